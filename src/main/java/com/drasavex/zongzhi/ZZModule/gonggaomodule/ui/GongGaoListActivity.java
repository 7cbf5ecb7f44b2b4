/*
 * Lists announcements for the current staff member and opens GongGaoDetailsActivity with the
 * tapped row's id. The first load starts from onCreate, and pull-to-refresh reloads through
 * onRefresh. Each response is a raw string parsed into TongzhggBean items, which become both the
 * adapter data and mDataList. The click handler reads mDataList by position, so the two always
 * hold the same list.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.bean.GongGaoDetailsBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;
import java.util.List;

/**
 * 通知公告列表，点击进入公告详情
 */
public class GongGaoListActivity extends CommonWithToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView mRecycleviewLv;
    SwipeRefreshLayout mSwipeLayout;
    View mImgNodata;
    /**
     * Replaced on every load; row clicks index into it, so it must hold the same list the adapter
     * was given.
     */
    private List<GongGaoDetailsBean.TongzhggBean> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_lylist);
        setCenterText("通知公告");
        mRecycleviewLv = findViewById(R.id.recycleview_lv);
        mSwipeLayout = findViewById(R.id.swipeLayout);
        mImgNodata = findViewById(R.id.img_nodata);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        // A pull gesture calls onRefresh, which runs the same initData as the first load.
        mSwipeLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    private void initData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl(Urls.mgonggaolist)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                // The refresh spinner is stopped on both success and failure; otherwise it would
                // keep spinning after a pull.
                mSwipeLayout.setRefreshing(false);
                mDataList = GsonUtil.stringToList(s, GongGaoDetailsBean.TongzhggBean.class);
                // An empty result shows the no-data view but, unlike the favorites fragment,
                // leaves the list container visible and still sets an (empty) adapter.
                mImgNodata.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                // A fresh adapter is set on each load, so a refresh replaces the whole list.
                MyQuickAdapter adapter = new MyQuickAdapter<GongGaoDetailsBean.TongzhggBean>(R.layout.gonggao_list_item, mDataList) {
                    @Override
                    protected void convert(BaseViewHolder helper, GongGaoDetailsBean.TongzhggBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.tv_title, item.getBiaoT());
                        helper.setText(R.id.tv_time, item.getFaBR() + "  " + item.getFaBRQ());
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent(GongGaoListActivity.this, GongGaoDetailsActivity.class);
                        // The details screen reads this under the key "id".
                        intent.putExtra("id", mDataList.get(position).getId());
                        startActivity(intent);
                    }
                });
                mRecycleviewLv.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                pd.dismiss();
                mSwipeLayout.setRefreshing(false);
            }
        });
    }
}
