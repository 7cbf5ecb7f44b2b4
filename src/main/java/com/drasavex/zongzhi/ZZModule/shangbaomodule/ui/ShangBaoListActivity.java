/*
 * Shows a paged list of case records whose source endpoint and toolbar title are chosen in
 * onCreate from the intent's "name" extra. init builds the row adapter over mDataList and wires
 * pull-to-refresh and load-more to beginRequest, which fetches one page for the current staff id
 * and optional tag. Page 1 replaces the list and toggles the empty-state view, while later pages
 * append to it. onResume resets to page 1 and reloads, so the list is refetched whenever the
 * screen returns, including after the detail screen opened by a row tap. The field name is shared
 * state: onCreate may rewrite it, and both row binding and the detail bundle read it.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShangBaoListActivity extends CommonWithToolbarActivity {
    RelativeLayout mImgNodata;
    String url;
    String name;
    String tag;
    RecyclerView mRecycleviewLv;
    SmartRefreshLayout mRefreshLayout;
    /**
     * Static, so one value is shared by every instance of this activity; it is overwritten with
     * the server's total on each successful page-1 load.
     */
    private static int TOTAL_COUNTER;
    /**
     * Row count after the most recent page-1 load; appended pages do not update it.
     */
    private int mCurrentCounter = 0;
    private boolean isErr = true;
    private int delayMillis = 1000;
    private boolean mLoadMoreEndGone = false;
    boolean isShowDialog = true;
    /**
     * Page to request next: refresh and onResume set it to 1, load-more adds 1, and a failed
     * load-more rolls it back.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place
     * rather than replaced, or the adapter would keep showing the old list.
     */
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    public MyQuickAdapter listadapter;
    MyQuickAdapter adapter;
    int position = -1;
    String search = "";
    Staff staff;
    /**
     * beginRequest shows the progress dialog only while this is false; onCreate sets it to true
     * before the first request.
     */
    private Boolean flag = false;
    private ArrayList<String> JGImageLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        // The launching intent must carry extras with a "name" value, because a missing bundle or
        // name throws on the calls below.
        name = getIntent().getExtras().getString("name");
        tag = getIntent().getExtras().getString("tag");
        flag = true;
        // Each recognised name selects an endpoint and a title; any other name leaves url null and
        // the title unset.
        if (name.equals("待办")) {
            url = "https://www.pingan.gov.cn/rest/case/daib";
            setCenterText(name + "事件");
        } else if (name.equals("我的上报")) {
            url = "https://www.pingan.gov.cn/rest/case/client/mine";
            staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
            // For 我的上报, a staff with YongHLB "0" and a climecode of six or more characters gets
            // the 我的指派 title and name, and everyone else keeps 我的上报. For example, a climecode of
            // length 4 gives 我的上报. The rewritten name later controls row badges and is passed to
            // the detail screen.
            if (staff.getYongHLB().equals("0")) {
                if (staff.getClimecode().length() < 6) {
                    setCenterText(name);
                    name = "我的上报";
                } else {
                    setCenterText("我的指派");
                    name = "我的指派";
                }
            } else {
                setCenterText(name);
                name = "我的上报";
            }
        } else if (name.equals("已办")) {
            url = "https://www.pingan.gov.cn/rest/case/client/yib";
            setCenterText(name + "事件");
        } else if (name.equals("矛盾纠纷")) {
            url = "https://www.pingan.gov.cn/rest/case/client/yibmdjf";
            setCenterText("矛盾纠纷");
        }
        init();
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // Binds one DataBean per row. Views are recycled, so any branch below that sets no
        // visibility leaves whatever the previous row set.
        adapter=new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem,mDataList) {
            @Override
            public void convert(final BaseViewHolder recyclerHolder, final DaiBanBeans.DataBean resultBean) {
                ImageView dub = (ImageView) recyclerHolder.getView(R.id.dub);
                ImageView cuib = (ImageView) recyclerHolder.getView(R.id.cuib);
                // isDuB must be null or numeric, because parseInt throws on other text. When it is
                // null, neither branch runs, and the flag keeps its recycled visibility. The same
                // holds for isCuiB below.
                if (resultBean.getIsDuB()!=null&&Integer.parseInt(resultBean.getIsDuB()) == 0) {
                    dub.setVisibility(View.GONE);
                } else if (resultBean.getIsDuB()!=null&&Integer.parseInt(resultBean.getIsDuB()) > 0) {
                    dub.setVisibility(View.VISIBLE);
                }
                if (resultBean.getIsCuiB()!=null&&resultBean.getIsCuiB().equals("1")) {
                    cuib.setVisibility(View.VISIBLE);
                } else if (resultBean.getIsCuiB()!=null&&!resultBean.getIsCuiB().equals("1")) {
                    cuib.setVisibility(View.GONE);
                }
                final TextView shijiandalei = (TextView) recyclerHolder.getView(R.id.shijiandalei);
                // A non-empty ShiJEJLXId means the record has a secondary type, so its parent and
                // own names fill the label and title. Otherwise ParentLX and ShiJLX are used.
                if (resultBean.getShiJEJLXId() != null && !resultBean.getShiJEJLXId().isEmpty()) {
                    shijiandalei.setText(resultBean.getShiJEJLXP());
                    recyclerHolder.setText(R.id.tv_title, resultBean.getShiJEJLX());
                } else {
                    shijiandalei.setText(resultBean.getParentLX());
                    recyclerHolder.setText(R.id.tv_title, resultBean.getShiJLX());
                }
                // Picks the coloured dot drawn before the category label from the parent type. A
                // string switch needs getParentLX to be non-null.
                switch (resultBean.getParentLX()) {
                    case "影响行车案（事）件":
                        Drawable orange = getResources().getDrawable(R.drawable.yuan_ju);
                        // setCompoundDrawables uses the drawable's current bounds as they are, so
                        // bounds must be set to the intrinsic minimum size first. Without them the
                        // dot has zero size and does not appear.
                        orange.setBounds(0, 0, orange.getMinimumWidth(), orange.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(orange, null, null, null);
                        break;
                    case "利益群体信访诉求":
                        Drawable lanshiyuan = getResources().getDrawable(R.drawable.yuan_lans);
                        lanshiyuan.setBounds(0, 0, lanshiyuan.getMinimumWidth(), lanshiyuan.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(lanshiyuan, null, null, null);
                        break;
                    case "矛盾纠纷":
                        Drawable lan = getResources().getDrawable(R.drawable.yuan_lan);
                        lan.setBounds(0, 0, lan.getMinimumWidth(), lan.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(lan, null, null, null);
                        break;
                    case "风险隐患":
                        Drawable zise = getResources().getDrawable(R.drawable.yuan_zi);
                        zise.setBounds(0, 0, zise.getMinimumWidth(), zise.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(zise, null, null, null);
                        break;
                    case "安全隐患":
                        Drawable fense = getResources().getDrawable(R.drawable.yuan_fen);
                        fense.setBounds(0, 0, fense.getMinimumWidth(), fense.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(fense, null, null, null);
                        break;
                    case "治安问题":
                        Drawable lvse = getResources().getDrawable(R.drawable.yuan_lv);
                        lvse.setBounds(0, 0, lvse.getMinimumWidth(), lvse.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(lvse, null, null, null);
                        break;
                    case "其他事件":
                        Drawable huangse = getResources().getDrawable(R.drawable.yuan_weidu_huang);
                        huangse.setBounds(0, 0, huangse.getMinimumWidth(), huangse.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(huangse, null, null, null);
                        break;
                    // Any parent type not listed above, including a new one from the server, gets
                    // the yuan_hong dot.
                    default:
                        Drawable hong = getResources().getDrawable(R.drawable.yuan_hong);
                        hong.setBounds(0, 0, hong.getMinimumWidth(), hong.getMinimumHeight());
                        shijiandalei.setCompoundDrawables(hong, null, null, null);
                        break;
                }
                TextView jingwei = (TextView) recyclerHolder.getView(R.id.tv_content);
                ImageView red = (ImageView) recyclerHolder.getView(R.id.tv_red);
                // The red "new" marker appears only when isNew is 1 and the list name contains
                // none of 已办, 待办 or 矛盾纠纷, which leaves the 我的上报 and 我的指派 lists.
                switch (resultBean.getIsNew()) {
                    case 1:
                        if(name.contains("已办")||name.contains("待办")||name.contains("矛盾纠纷")){
                            red.setVisibility(View.GONE);
                        }else{
                            red.setVisibility(View.VISIBLE);
                        }

                        break;
                    default:
                        red.setVisibility(View.GONE);
                        break;

                }
                if (resultBean.getShiJMSh() != null && !"".equals(resultBean.getShiJMSh())) {
                    jingwei.setText(resultBean.getShiJMSh());
                } else {
                    jingwei.setText("暂无描述");
                }
                // The time is written when a creation time is present, and cleared otherwise.
                if (resultBean.getChuangJShJ() != null && !resultBean.getChuangJShJ().equals("")) {
                    recyclerHolder.setText(R.id.txt_time, DateUtils.StringToData(resultBean.getChuangJShJ()));
                } else {
                    recyclerHolder.setText(R.id.txt_time, "");
                }
                final TextView status2 = (TextView) recyclerHolder.getView(R.id.status2);
                // The status badge appears only in lists other than 待办 and 已办.
                if (name.equals("待办") || name.equals("已办")) {
                    status2.setVisibility(View.GONE);
                } else {
                    status2.setVisibility(View.VISIBLE);
                }
                // Codes below 20 map to 未处理, 21–29 to 已处理, and above 30 to 已结束. Exactly 20 or 30
                // matches none of these, so the badge text and background are cleared.
                if (resultBean.getZhuangTCode() < 20) {
                    status2.setText("未处理");
                    status2.setTextColor(getResources().getColor(R.color.status_color_yellow));
                    status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huangse));
                } else if (resultBean.getZhuangTCode() < 30 && resultBean.getZhuangTCode() > 20) {
                    status2.setText("已处理");
                    status2.setTextColor(getResources().getColor(R.color.ybj));
                    status2.setBackground(getResources().getDrawable(R.drawable.ddbl_bg));
                } else if (resultBean.getZhuangTCode() > 30) {
                    status2.setText("已结束");
                    status2.setTextColor(getResources().getColor(R.color.status_color_huise));
                    status2.setBackground(getResources().getDrawable(R.drawable.shangbao_list_status_huise));
                } else {
                    status2.setText("");
                    status2.setBackground(null);
                }
                ImageView imagebg = (ImageView) recyclerHolder.getView(R.id.img_bg);
                // file extensions of the attachments; the thumbnail shows only if one is an image
                List<String> listFormat = new ArrayList<>();
                if (resultBean.getShangBTP()!=null&& !resultBean.getShangBTP().isEmpty()) {
                    for (DaiBanBeans.DataBean.ShangBTPBean item:resultBean.getShangBTP()) {
                        // Takes the text after the last dot as the extension; for example,
                        // "a.b.jpg" gives "jpg". A name with no dot gives the whole name, since
                        // lastIndexOf returns -1 and the substring then starts at 0.
                        String str = item.getPhysicalName().substring(item.getPhysicalName().lastIndexOf(".")+1,item.getPhysicalName().length());
                        if(str.contains("png")||str.contains("jpg")){
                            // Every image attachment starts a load into the same ImageView, so the
                            // last image request in the list is the one that ends up displayed.
                            Glide.with(getApplicationContext())
                                    .load("https://www.pingan.gov.cn/"+item.getFileName())
                                    .error(R.mipmap.zz_msg1_img)
                                    .into(imagebg);
                        }
                        listFormat.add(str);
                    }
                    // This is an exact list match, while the loop above uses a substring test. The
                    // view is shown only when some extension equals "png" or "jpg".
                    if(listFormat.contains("png")||listFormat.contains("jpg")){
                        imagebg.setVisibility(View.VISIBLE);
                    }else{
                        imagebg.setVisibility(View.GONE);
                    }

                }else{
                    imagebg.setVisibility(View.GONE);
                }
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so onSuccess replaces the list instead of
                // appending.
                page = 1;
                beginRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onFailed steps it back so the
                // next load-more asks for the same page again.
                page += 1;
                beginRequest();
            }
        });
        mRecycleviewLv.addOnItemTouchListener(listener);
    }

    private void beginRequest() {
        if (pd != null && !flag) {
            pd.show();
        }
        JGImageLists = new ArrayList<>();
        // This local variable hides the staff field and is read fresh from the app config on every
        // request.
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // The page is captured at send time, so the callback knows which page it answered even if
        // a refresh or another load-more changes page in the meantime.
        final int requestPage = page;
        params.put("page", requestPage);
        params.put("clientStaffId", staff.getId());
        if(tag!=null){
            params.put("fenL", tag);
        }
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans personalData) {
                if (personalData != null) {
                    // Only an answer for page 1 clears the list and sets the empty-state view. An
                    // answer for a later page appends, and an empty later page changes nothing
                    // visible.
                    if (requestPage == 1) {
                        mDataList.clear();
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mDataList.addAll(personalData.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // spinner is left running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Rolls back only when no newer request has moved page since. For example, if page
                // 3 fails, page becomes 2 and the next load-more asks for 3 again. If a refresh
                // has already set page to 1, it is left alone.
                if (requestPage > 1 && page == requestPage) {
                    page = requestPage - 1;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private String isDuB = "0";

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps that come too soon after the previous one are ignored, so a double tap does not
            // open the detail screen twice.
            if (NoFastClickUtils.isFastClick()) {

            } else {
                if (mDataList != null && mDataList.size() >= 1) {
                    // Keeps the tapped row index in the activity's field; the shadowing parameter
                    // requires the qualified name.
                    ShangBaoListActivity.this.position = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mDataList.get(position).getId());
                    // Passes the possibly rewritten name, so the detail screen sees 我的指派 when
                    // onCreate changed it.
                    bundle.putString("name", name);
                    bundle.putString("zhuangTCode", String.valueOf(mDataList.get(position).getZhuangTCode()));
                    bundle.putString("isDuB",mDataList.get(position).getIsDuB());
                    startActivity(DaiBanXQActivity.class, bundle);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and after returning from the detail screen, always reloading from
        // page 1 so changes made there are shown.
        page = 1;
        beginRequest();
    }


    @Override
    public void OnMessageResponse(String headerFromServer, String msgFromServer) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes an open progress dialog when the activity stops, so it does not stay up while the
        // screen is hidden.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
    }
}
