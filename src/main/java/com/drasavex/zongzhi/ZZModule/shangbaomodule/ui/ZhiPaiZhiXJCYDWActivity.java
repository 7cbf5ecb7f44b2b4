/*
 * Lists member units fetched from the server and hands the one the user taps to the next step.
 * onCreate reads the extras name, yonghuleibie and shijianid, and ZhiPaiXiaJiData picks the
 * endpoint from them before filling the list. The search button filters that list by name.
 * issearch records whether the adapter shows the full list mList or the filtered searchmList, and
 * the tap listener reads the same flag to index the right list. A tap calls IsHasYHData, which
 * asks the server whether the unit has users. If it has, the unit is either returned to the caller
 * with result code 116 or passed to DiaoDuActivity, depending on whether shijianid is empty.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.LanMuListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "CanBeFinal"})
public class ZhiPaiZhiXJCYDWActivity extends CommonWithToolbarActivity {


    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.edt)
    EditText mEdt;
    @BindView(R.id.tv_sousuo)
    TextView mTvSousuo;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    // mList holds the full server result and searchmList the filtered subset; the tap handler
    // relies on issearch to decide which of the two a position refers to.
    List<LanMuListBean.DataBean> mList;
    List<LanMuListBean.DataBean> searchmList;

    MyQuickAdapter adapter;

    boolean issearch = false;  //是否是搜索  搜索时的数据

    String yonghuleibie;
    String shijianid;  //事件ID
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_tjzx1);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);  //将本activity 存入到Activity堆栈中...
        // The starting intent must carry extras; shijianid in particular is later compared with ""
        // and so must not be null.
        name = this.getIntent().getExtras().getString("name");
        yonghuleibie = this.getIntent().getExtras().getString("yonghuleibie");
        shijianid = this.getIntent().getExtras().getString("shijianid");
        setCenterText(name);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // The unit list is requested as soon as the screen is created.
        ZhiPaiXiaJiData();
    }


    private void ZhiPaiXiaJiData() {

        // The stored Staff supplies the id sent with every request and, on one path, the climecode
        // used in the URL.
        Staff user = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        pd.show();
        String url = null;
        // The title decides the endpoint. For example, "指派至下级成员单位" appends the user's climecode as
        // a path segment. Any other title uses the "sub" endpoint only for the 县级 or 村级
        // categories, and otherwise url remains null.
        if (name.equals("分流至成员单位")) {
            url = "https://www.casehub.example" + "/rest/case/info/chengYDW";
        } else if (name.equals("指派至下级成员单位")) {
            url = "https://www.casehub.example" + "/rest/case/info/subChengYDW/" + user.getClimecode();
        } else {
            if (yonghuleibie != null && !yonghuleibie.equals("")) {
                if (yonghuleibie.equals("县级") || yonghuleibie.equals("村级")) {
                    url = "https://www.casehub.example" + "/rest/case/info/sub";
                }
            }

        }


        Map<String, Object> params = new HashMap<>();


        params.put("clientStaffId", user.getId());

        OkBase baseBean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(baseBean, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                // The response is parsed as a JSON array; a null or empty result switches to the
                // no-data view.
                mList = GsonUtil.stringToList(resultBean, LanMuListBean.DataBean.class);

                if (mList == null || mList.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecycleviewLv.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecycleviewLv.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for each response; each row shows only the unit name.
                adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {

                    @SuppressWarnings("deprecation")
                    @Override
                    public void convert(BaseViewHolder recyclerHolder, final LanMuListBean.DataBean resultBean) {
                        recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                    }
                };
                mRecycleviewLv.setAdapter(adapter);
                // The listener is removed before it is added, so repeated loads don't stack copies
                // that would call IsHasYHData several times for one tap.
                mRecycleviewLv.removeOnItemTouchListener(listener);
                mRecycleviewLv.addOnItemTouchListener(listener);

            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                // On failure the server message is shown and the current list is left as it was.
                Toast.makeText(ZhiPaiZhiXJCYDWActivity.this, e.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }

    //-------------------监听item事件-------------------
    @SuppressWarnings("ConstantConditions")
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
            if (issearch) {
                IsHasYHData(searchmList.get(i).getId(), searchmList.get(i).getName());              //----------------------检查所选单位是否有登录用户
            } else {
                IsHasYHData(mList.get(i).getId(), mList.get(i).getName());
            }

        }

    };

    @OnClick(R.id.tv_sousuo)
    public void onViewClicked() {
        // A fresh list on every search keeps earlier matches from piling up.
        searchmList = new ArrayList<>();
        //搜索逻辑，根据edittext的内容模糊搜索


        if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() < 1) {
            // Blank input after trimming clears filtering and rebuilds the adapter on the full
            // list.
            issearch = false;
            if (mList == null || mList.size() == 0) {
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            } else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }
            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, mList) {
                @Override
                public void convert(BaseViewHolder recyclerHolder, LanMuListBean.DataBean resultBean) {
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                }

            };
            mRecycleviewLv.setAdapter(adapter);
        } else {
            issearch = true;
            if (mList != null) {
                // This is a case-sensitive substring match on the trimmed text: "局" keeps every
                // unit whose name contains 局. If mList is still null, searchmList stays empty and
                // the no-data view shows.
                for (LanMuListBean.DataBean bean : mList) {
                    if (bean.getName().contains(mEdt.getText().toString().trim()))
                        searchmList.add(bean);
                }
            }
            if (searchmList == null || searchmList.size() == 0) {
                mImgNodata.setVisibility(View.VISIBLE);
                mRecycleviewLv.setVisibility(View.GONE);
            } else {
                mImgNodata.setVisibility(View.GONE);
                mRecycleviewLv.setVisibility(View.VISIBLE);
            }

            adapter = new MyQuickAdapter<LanMuListBean.DataBean>(R.layout.shangbao_tjzx_or_zrdw_item, searchmList) {

                @Override
                public void convert(BaseViewHolder recyclerHolder, LanMuListBean.DataBean resultBean) {
                    recyclerHolder.setText(R.id.tv_dwmc, resultBean.getName());
                }

            };
            mRecycleviewLv.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();
        mRecycleviewLv.removeOnItemTouchListener(listener);
        // The listener is registered again here so taps keep working after the adapter has been
        // swapped.
        mRecycleviewLv.addOnItemTouchListener(listener);
    }


    // Asks the server whether unit id has any users and, if it does, forwards id and name to the
    // next step.
    private void IsHasYHData(final String id, final String name) {

        pd.show();

        String url = "https://www.casehub.example" + "/rest/casemanage/ifHasYH";

        Map<String, Object> params = new HashMap<>();

        params.put("deptid", id);

        OkBase baseBean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(url)
                .setParams(params)
                .build();

        finalOkGo.request(baseBean, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {

                if (pd != null && pd.isShowing())
                    pd.dismiss();

                // The zero-user case is detected by a raw text match rather than by parsing the
                // JSON: a body containing "count":0 only shows the toast, while "count":3 goes on.
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    // An empty shijianid means this screen was opened to pick a unit, so the
                    // choice goes back to the caller; otherwise the event id is passed to
                    // DiaoDuActivity and this screen stays open.
                    if (shijianid.equals("")) {


                        Intent intent = new Intent();
                        intent.putExtra("name", name);
                        intent.putExtra("danweiId", id);

                        // The caller must check result code 116 to read the name and danweiId
                        // extras.
                        ZhiPaiZhiXJCYDWActivity.this.setResult(116, intent);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putString("danweiId", id);
                        bundle.putString("shijianID", shijianid);
                        startActivity(DiaoDuActivity.class, bundle);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                }


            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                Toast.makeText(ZhiPaiZhiXJCYDWActivity.this, e.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }


}
