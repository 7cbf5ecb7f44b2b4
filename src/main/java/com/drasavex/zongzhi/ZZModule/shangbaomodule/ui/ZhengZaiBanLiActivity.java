/*
 * Shows a paged list of major events filtered by the position extra, which is sent as the
 * request's type, with pull-to-refresh and load-more. The page field is shared by the refresh,
 * load-more and resume paths: each sets it, then beginRequest() sends it, and the callback either
 * replaces the list (page 1) or appends to it, or on failure steps page back. Tapping a row opens
 * DaiBanXQActivity with that event's id, status code and isDuB flag.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.DaiBanBeans;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 领导查看辖区重大事件：position 1 正在办理，2 已经办结；点开进入可督办的事件详情
 */
public class ZhengZaiBanLiActivity extends CommonWithToolbarActivity {
    /**
     * These views are looked up by findViewById in onCreate rather than through a binding class.
     */
    RelativeLayout mImgNodata;
    RecyclerView mRecycleviewLv;
    SmartRefreshLayout mRefreshLayout;
    MyQuickAdapter<DaiBanBeans.DataBean> adapter;
    /**
     * The adapter holds this same list, so clearing or appending to it and then calling
     * notifyDataSetChanged() updates the rows.
     */
    List<DaiBanBeans.DataBean> mDataList = new ArrayList<>();
    String name;
    int position;
    /**
     * Pages are numbered from 1, with ten rows per request.
     */
    int page = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_daiban_liebiao);
        name = getIntent().getExtras().getString("name");
        position = getIntent().getExtras().getInt("position");
        setCenterText(name);
        mImgNodata = (RelativeLayout) findViewById(R.id.img_nodata);
        mRecycleviewLv = (RecyclerView) findViewById(R.id.recycleview_lv);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuickAdapter<DaiBanBeans.DataBean>(R.layout.zz_home_listitem, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, DaiBanBeans.DataBean item) {
                // The status label shows this screen's own title on every row.
                helper.setText(R.id.tv_title, item.getShiJLX())
                        .setText(R.id.shijiandalei, item.getParentLX())
                        .setText(R.id.tv_content, item.getShiJMSh())
                        .setText(R.id.txt_time, DateUtils.StringToData(item.getChuangJShJ()))
                        .setText(R.id.status2, name);
                // The marker shows when isDuB parses to a number above zero: "2" shows it, while
                // "0" or null hides it.
                helper.getView(R.id.dub).setVisibility(item.getIsDuB() != null && Integer.parseInt(item.getIsDuB()) > 0 ? View.VISIBLE : View.GONE);
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(i).getId());
                bundle.putString("name", "重大事件");
                bundle.putString("zhuangTCode", String.valueOf(mDataList.get(i).getZhuangTCode()));
                bundle.putString("isDuB", mDataList.get(i).getIsDuB());
                startActivity(DaiBanXQActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                beginRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onFailed rolls it back if the load fails.
                page += 1;
                beginRequest();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen resumes, including the first start after
        // onCreate.
        page = 1;
        beginRequest();
    }

    private void beginRequest() {
        // The staff record is read fresh on each request for its id.
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("type", position);
        params.put("clientStaffId", staff.getId());
        OkBase ok = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.ZDSJ)
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<DaiBanBeans>() {
            @Override
            public void onSuccess(DaiBanBeans beans) {
                // Page 1 replaces the list, so a refresh does not duplicate rows; later pages
                // append.
                if (page == 1) {
                    mDataList.clear();
                }
                mDataList.addAll(beans.getData());
                // With no rows, the empty view replaces the refresh layout.
                mImgNodata.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                mRefreshLayout.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
                // Load-more stays on while fewer rows are held than the server total: with a total
                // of 23, it stays on after pages 1 and 2 (20 rows) and turns off after page 3 (23
                // rows).
                mRefreshLayout.setEnableLoadMore(mDataList.size() < beans.getTotal());
                adapter.notifyDataSetChanged();
                // Both finish calls run, so whichever gesture started the request stops its
                // spinner.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed load-more steps back so the same page is asked for again next time:
                // page 3 failing returns page to 2, and the next load-more requests 3 again. Page
                // 1 is never lowered.
                if (page > 1) {
                    page -= 1;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }
}
