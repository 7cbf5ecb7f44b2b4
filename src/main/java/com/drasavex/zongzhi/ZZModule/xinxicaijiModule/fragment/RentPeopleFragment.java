/*
 * Lists the tenants of one house record together with their accompanying persons, and lets the
 * user open, add or delete them. initFangWuInfo fetches the tenant list for the house id, turns
 * each tenant's companions into extra rows appended to that same list, and hands the list to
 * initAdapterZF, which builds a fresh adapter and attaches the long-press delete menu. Rows are
 * told apart by renkV.count: a count of 1 marks a companion row, and that choice sets the row
 * label, the screen a tap opens and the delete endpoint. The list is fetched again when the view
 * is created, on every resume, when the fragment is marked visible, and after each successful
 * delete.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.NewXinxiZhanshiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentHouseSuiXingRenYuanActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiZhanshiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleSuiXingBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RentPeopleFragment extends Fragment {
    /**
     * Loading dialog shown while a request runs and dismissed in both the success and failure
     * callbacks; it is created in onCreateView, so no request may start before that.
     */
    protected JiaZaiDialog pd;
    /**
     * Created in onCreateView only if still null; setUserVisibleHint checks it for null to skip
     * fetching before the view exists.
     */
    protected FinalOkGo finalOkGo;
    @BindView(R.id.recyclerview_jingnei)
    MyRecycleView mRecyclerviewJingnei;
    @BindView(R.id.mAddZfprople)
    LinearLayout mAddZfprople;
    @BindView(R.id.mScrollview)
    ScrollView mScrollview;
    /**
     * The list the adapter currently shows, companion rows included; long-press delete indexes it
     * by adapter position, so it must be the same list object the adapter was built on.
     */
    private List<RentPeopleBean.ZfryListBean> zfryList;
    MyQuickAdapter adapter_jingnei;
    Unbinder unbinder;
    List<PeopleBean.ZfryListBean> mDataList_jingnei = new ArrayList<>();
    private String fangWXXId;//房屋信息id
    private Staff staff;
    private List<RentPeopleBean.ZfryListBean> mZfryListBeans = new ArrayList<>();
    private String mTag = "";
    private int mSum = 0;

    /**
     * Stores the house id both in the field and in the argument bundle; the bundle survives
     * fragment recreation, and onCreateView restores the field from it when the field is null.
     */
    public static RentPeopleFragment getInstance(String fangWXXId) {
        RentPeopleFragment nevFragment = new RentPeopleFragment();
        nevFragment.fangWXXId = fangWXXId;
        Bundle args = new Bundle();
        args.putString("fangWXXId", fangWXXId);
        nevFragment.setArguments(args);
        return nevFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rent_people, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Posted so the scroll to the top runs after the layout pass, when the content height is
        // known.
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(View.FOCUS_UP);// 滚动到顶部
            }
        });
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        if (fangWXXId == null && getArguments() != null) {
            fangWXXId = getArguments().getString("fangWXXId");
        }
        // First fetch; onResume, which follows onCreateView, starts another one.
        initFangWuInfo(fangWXXId);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife unbinding sets the bound views to null, and the request callback checks
        // mRecyclerviewJingnei for null to notice this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the tenants of the given house id and rebuilds the list. Each companion in a
     * tenant's suiXRYList becomes a new ZfryListBean appended after all tenants: its renkV.count
     * is 1, its row id is the owning tenant's id, and the companion's own id goes into renkV.id.
     * Example: tenants A with two companions and B with none give the rows A, B, A's first
     * companion, A's second companion.
     */
    private void initFangWuInfo(String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Shown only if not already visible, because onResume and setUserVisibleHint can start
        // fetches that overlap.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        map.put("id", id);
        OkBase okBase = new OkBase .Builder()
                .setRequestType("get")
                .setRequestUrl("https://backend.example/rest/hljb/client/getZuFRYXX")
                .setParams(map)
                .build();
        // The cache mode is set through a static call right before the request, so this fetch asks
        // the server rather than a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RentPeopleBean>() {
            @Override
            public void onSuccess(RentPeopleBean peopleBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The view may have been destroyed while the request ran; unbinding nulls this
                // field, and building the adapter on a null view would fail.
                if (mRecyclerviewJingnei == null) {
                    return;
                }
                if (peopleBean.getZfryList() != null) {
                    // The response list is kept and extended in place, so the companion rows added
                    // below end up in the same object the adapter receives.
                    zfryList = peopleBean.getZfryList();
                    if (peopleBean.getZfryList().size() >= 0) {
                        for (int i = 0; i < peopleBean.getZfryList().size(); i++) {
                            List<RentPeopleSuiXingBean.ListBean> suiXRYList = peopleBean.getZfryList().get(i).getSuiXRYList();
                            if (suiXRYList != null) {
                                for (int i1 = 0; i1 < suiXRYList.size(); i1++) {
                                    RentPeopleBean.ZfryListBean zfryListBean = new RentPeopleBean.ZfryListBean();
                                    RentPeopleBean.ZfryListBean.RenkVBean renkV = new RentPeopleBean.ZfryListBean.RenkVBean();
                                    // A count of 1 marks a companion row; convert, the click
                                    // handler and delete all branch on it.
                                    renkV.setCount(1);
                                    renkV.setXingm(suiXRYList.get(i1).getXingM());
                                    // A gender code of "1" becomes "男" and "0" becomes "女"; the
                                    // click handler maps the text back to a code.
                                    renkV.setXingb("1".endsWith(suiXRYList.get(i1).getXingB()) ? "男" : "女");
                                    // Stored already formatted for display, and the click handler
                                    // passes this formatted string back as the birth date.
                                    renkV.setChushrqStr(MyDateUtils.strToDateString2(suiXRYList.get(i1).getChuShRQ()));
                                    renkV.setId(suiXRYList.get(i1).getId());
                                    renkV.setGuanX(suiXRYList.get(i1).getGuanX());
                                    renkV.setYouWYFJZhZh(suiXRYList.get(i1).getYouWYFJZhZh());
                                    renkV.setShiFBShJX(suiXRYList.get(i1).getShiFBShJX());
                                    zfryListBean.setRenkV(renkV);
                                    // The row id is the owning tenant's id, which the companion
                                    // screen receives as mId; the companion's own id stays in
                                    // renkV.id.
                                    zfryListBean.setId(peopleBean.getZfryList().get(i).getId());
                                    zfryList.add(zfryListBean);
                                }
                            }
                        }
                        Log.e("www", "" + peopleBean.getZfryList().size());
                        initAdapterZF(zfryList);
                    }
                }
            }
            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * Builds a new adapter over the given list on every fetch instead of updating the old one,
     * then attaches the long-press menu again, because that listener belongs to the adapter
     * instance.
     */
    private void initAdapterZF(final List<RentPeopleBean.ZfryListBean> jwryList) {
        // The RecyclerView sits inside a ScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        mRecyclerviewJingnei.setNestedScrollingEnabled(false);
        mRecyclerviewJingnei.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingnei = new MyQuickAdapter<RentPeopleBean.ZfryListBean>(R.layout.item_people, jwryList) {

            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final RentPeopleBean.ZfryListBean zfryListBean) {
                super.convert(baseViewHolder, zfryListBean);
                // Companion rows get their own title, text color, icon and background and hide
                // lv_sfz; other rows show the tenant title.
                if (zfryListBean.getRenkV().getCount() == 1) {
                    baseViewHolder.setText(R.id.txt_title, "随行人员");
                    baseViewHolder.setTextColor(R.id.txt_title, getActivity().getResources().getColor(R.color.tip));
                    baseViewHolder.setGone(R.id.lv_sfz, false);
                    Drawable drawable = getResources().getDrawable(R.mipmap.user_img2);
                    ((TextView) baseViewHolder.getView(R.id.txt_title)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    baseViewHolder.setBackgroundRes(R.id.layout, R.mipmap.jingwaipeople2);
                } else {
                    baseViewHolder.setText(R.id.txt_title, "租房人员");
                }
                baseViewHolder.setText(R.id.name, zfryListBean.getRenkV().getXingm());
                baseViewHolder.setText(R.id.zhengjiantype, "身份证号：");
                baseViewHolder.setText(R.id.shenhgri, zfryListBean.getRenkV().getChushrqStr());
                baseViewHolder.setText(R.id.shengfenz, zfryListBean.getRenkV().getShenfzhhStr());
                baseViewHolder.setText(R.id.sex, zfryListBean.getRenkV().getXingb());
                LinearLayout layout = baseViewHolder.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!NoFastClickUtils.isFastClick()) {
                            // A count of 0 opens the tenant detail screen with the tenant id and
                            // the house id; any other count is treated as a companion, and its
                            // data is rebuilt into a RentPeopleSuiXingBean.ListBean for the
                            // companion screen.
                            if (zfryListBean.getRenkV().getCount() == 0) {
                                Intent intent = new Intent(getActivity(), XinxiZhanshiActivity.class);
                                intent.putExtra("mId", zfryListBean.getId());
                                intent.putExtra("fangWXXId", fangWXXId);
                                startActivity(intent);
                            } else {
                                RentPeopleSuiXingBean.ListBean listBean = new RentPeopleSuiXingBean.ListBean();
                                listBean.setXingM(zfryListBean.getRenkV().getXingm());
                                // Reverses the mapping made on load: "男" becomes "1" and "女"
                                // becomes "0".
                                listBean.setXingB("男".endsWith(zfryListBean.getRenkV().getXingb())?"1":"0");
                                listBean.setChuShRQ(zfryListBean.getRenkV().getChushrqStr());
                                listBean.setId(zfryListBean.getRenkV().getId());
                                listBean.setGuanX(zfryListBean.getRenkV().getGuanX());
                                listBean.setYouWYFJZhZh(zfryListBean.getRenkV().getYouWYFJZhZh());
                                listBean.setShiFBShJX(zfryListBean.getRenkV().getShiFBShJX());
                                Intent intent = new Intent(getActivity(), RentHouseSuiXingRenYuanActivity.class);
                                intent.putExtra("mId", zfryListBean.getId());
                                intent.putExtra("RentPeopleSuiXingBean.ListBean", listBean);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        mRecyclerviewJingnei.setAdapter(adapter_jingnei);
        letPopMenu();
    }

    /**
     * A long press asks for confirmation and then deletes the row at that position; the position
     * indexes zfryList because that list backs the adapter.
     */
    private void letPopMenu() {
        adapter_jingnei.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete(zfryList.get(position));
                    }
                }).show();
                return false;
            }
        });
    }

    /**
     * Companion rows, with a count of 1, are deleted through delSuiXRY using the companion's own
     * id from renkV; other rows go through delRenYXX using the row id. Both send a POST that
     * carries _method=DELETE, and on success they show a toast and fetch the whole list again.
     */
    private void delete(RentPeopleBean.ZfryListBean zfryListBean) {
        if (zfryListBean.getRenkV().getCount() == 1) {
            pd.show();
            final HashMap<String, Object> map = new HashMap();
            map.put("id", zfryListBean.getRenkV().getId());
            map.put("_method", "DELETE");
            OkBase okBase = new OkBase .Builder()
                    .setRequestType("postForString")
                    .setRequestUrl("https://backend.example/rest/hljb/client/delSuiXRY")
                    .setParams(map)
                    .build();
            FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
            finalOkGo.request(okBase, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                    ToastUtils.showShortToast("删除成功");
                    // The new fetch builds a new adapter, so the deleted row disappears and
                    // adapter positions line up with the new zfryList.
                    initFangWuInfo(fangWXXId);
                }
                @Override
                public void onFailed(ErrorInfo error) {
                    super.onFailed(error);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });

        } else {
            pd.show();
            final HashMap<String, Object> map = new HashMap();
            map.put("id", zfryListBean.getId());
            map.put("_method", "DELETE");
            OkBase okBase = new OkBase .Builder()
                    .setRequestType("postForString")
                    .setRequestUrl("https://backend.example/rest/hljb/client/delRenYXX")
                    .setParams(map)
                    .build();
            FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
            finalOkGo.request(okBase, new Callback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                    ToastUtils.showShortToast("删除成功");
                    initFangWuInfo(fangWXXId);
                }
                @Override
                public void onFailed(ErrorInfo error) {
                    super.onFailed(error);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Fetches on every resume, so changes made in the detail, companion or add screens appear on
     * return; the fetch is skipped only when the id is an empty string.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!"".equals(fangWXXId)){
            initFangWuInfo(fangWXXId);
        }
        // Posted after layout, as in onCreateView, to bring the outer scroll view back to the top.
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(View.FOCUS_UP);// 滚动到顶部
            }
        });
    }

    /**
     * Fetches when the fragment is marked visible; this call can arrive before onCreateView, so
     * the null checks skip it until the view and the client exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mRecyclerviewJingnei != null && finalOkGo != null&&!"".equals(fangWXXId)) {
                initFangWuInfo(fangWXXId);
            }
        }
    }

    /**
     * Opens the new-person screen with an empty mId and the current house id; the new entry shows
     * up through the fetch in onResume on return.
     */
    @OnClick(R.id.mAddZfprople)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), NewXinxiZhanshiActivity.class);
        intent.putExtra("mId","");
        intent.putExtra("fangWXXId",fangWXXId);
        startActivity(intent);
    }
}
