/*
 * Lists the signed-in staff member's alarm records ten at a time, with pull-to-refresh and
 * load-more. onResume, which also follows onCreate, and pull-to-refresh both clear mDataList,
 * reset page to 1 and call beginRequest; load-more increments page and calls it again. Every
 * response appends to mDataList, and comparing mCurrentCounter with TOTAL_COUNTER decides when
 * load-more stops. requestSeq tags each request so that only the newest response touches the list.
 * isErr carries a failed page load over to the next load-more attempt.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.AlarmRecordBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmRecordListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_nodata)
    @Nullable
    RelativeLayout mImgNodata;

    /**
     * Rows loaded so far; set to mDataList.size() after every successful response.
     */
    private int mCurrentCounter = 0;
    /**
     * Record total taken from the first-page response. Because it is static, all instances share
     * it, and it keeps its value until the next first page overwrites it.
     */
    private static int TOTAL_COUNTER = 0;

    MyQuickAdapter adapter;

    /**
     * True means the last page load did not fail. onFailed for a later page sets it false, and the
     * next load-more sets it back to true.
     */
    private boolean isErr = true;
    private int delayMillis = 1000;

    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zz_alarm_liebiao);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("报警记录");
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initView();
	}

    private void initView() {

        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));

        // Binds records straight to mDataList. The three times arrive as 14-digit yyyyMMddHHmmss
        // strings and TimeUtil shows them as yyyy-MM-dd HH:mm:ss.
        adapter = new MyQuickAdapter<AlarmRecordBean.DataBean>(R.layout.zz_alarm_record_listitem, mDataList) {

            @Override
            public void convert(final BaseViewHolder recyclerHolder, final AlarmRecordBean.DataBean resultBean) {
                recyclerHolder.setText(R.id.txt_bjsj, TimeUtil.formatTime(resultBean.getBaoJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                recyclerHolder.setText(R.id.txt_bjdx, resultBean.getBaoJDX());
                // Only the exact string "0" shows 否; any other value, null included, shows 是.
                if ("0".equals(resultBean.getShiFJT())) {
                    recyclerHolder.setText(R.id.txt_sfjt, "否");
                } else {
                    recyclerHolder.setText(R.id.txt_sfjt, "是");
                }
                recyclerHolder.setText(R.id.txt_thsj, resultBean.getTongHShChStr());
                recyclerHolder.setText(R.id.txt_thkssj, TimeUtil.formatTime(resultBean.getTongHKShShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
                recyclerHolder.setText(R.id.txt_thjssj, TimeUtil.formatTime(resultBean.getTongHJShShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mDataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                beginRequest();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecycleviewLv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With pageSize 10 and a total of 23, pages 1 to 3 bring the counter to
                        // 10, 20 and 23. At 23 >= 23 the footer shows the end instead of
                        // requesting page 4.
                        if (mCurrentCounter >= TOTAL_COUNTER) {
                            adapter.loadMoreEnd(mLoadMoreEndGone);
                        } else {
                            // If the previous page load failed, this attempt only resets the flag
                            // and reports the failure. Since onFailed already rolled page back,
                            // the following load-more requests the same page again.
                            if (isErr) {
                                isShowDialog = false;
                                page++;
                                beginRequest();
                                // The footer is reset when the page arrives.
                            } else {
                                isErr = true;
                                Toast.makeText(AlarmRecordListActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }, delayMillis);
            }
        });

    }

    public int page = 1;
    public int pageSize = 10;
    /**
     * Incremented for each request. A callback whose captured seq differs was overtaken by a later
     * request and returns without touching the list.
     */
    private int requestSeq = 0;
    List<AlarmRecordBean.DataBean> mDataList = new ArrayList<>();
    Staff staff;

    /**
     * Call only after staff is set and page is positioned. When page is 1 the caller is expected
     * to have cleared mDataList.
     */
    private void beginRequest() {
        if (pd != null) {
            pd.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        params.put("staffid", staff.getId());
        // Example: a load-more with seq 3 is still pending when a refresh sends seq 4. When the
        // seq 3 response arrives it is dropped, so old rows are not appended to the fresh list.
        final int seq = ++requestSeq;
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.grid-service.example/rest/shjcfw/wgyyjbj/yjbj")
                .setParams(params)
                .build();
        finalOkGo.request(request, new Callback<AlarmRecordBean>() {
            @Override
            public void onSuccess(AlarmRecordBean personalData) {
                if (seq != requestSeq) {
                    return;
                }
                mRefreshLayout.finishRefresh(1);
                // Resets the load-more footer so the next scroll to the end can trigger another
                // load.
                adapter.loadMoreComplete();
                if (personalData!=null) {
                    // Only the first page sets TOTAL_COUNTER and the empty-state views; later
                    // pages just append and recount.
                    if (page == 1) {
                        //首次请求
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
                        mCurrentCounter = mDataList.size();

                    }
                    adapter.notifyDataSetChanged();
                }
                if (pd!=null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // The stale check comes after the base handling, so an overtaken failure cannot
                // roll back a page that a newer request owns.
                if (seq != requestSeq) {
                    return;
                }
                mRefreshLayout.finishRefresh(1);
                // A failed later page is undone: page goes back so a retry asks for it again, and
                // isErr=false makes the next load-more report the error. A failed first page
                // leaves the list unchanged.
                if (page > 1) {
                    page--;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Returning to this screen discards loaded pages and reloads from page 1. This is also the
     * first load after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        beginRequest();
    }

    @Override
    public void OnMessageResponse(String requestIdentify, String result) {

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            if (NoFastClickUtils.isFastClick()) {

            } else {

            }
        }
    };
}
