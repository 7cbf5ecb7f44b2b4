/*
 * Shows a paged list of per-person work statistics for the staff member's area code, with
 * pull-to-refresh and load-more. page and mDataList are shared state. onResume and a refresh reset
 * page to 1 and call beginRequest. A page-1 response replaces the list and builds a new adapter,
 * while later pages are appended. Load-more runs after delayMillis and compares mCurrentCounter
 * with TOTAL_COUNTER to decide whether to request the next page. A failed later page rolls page
 * back and sets isErr, so the next load-more attempt only reports failure. Tapping a row opens
 * XunLuoZouFangActivity.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.DongTaiJianGuanBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**

 *  动态监管
 */

public class DongTaiJianGuanActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Number of rows loaded so far, compared with TOTAL_COUNTER to detect the end.
     */
    private int mCurrentCounter = 0;
    /**
     * Set to false by onFailed when a later page fails, and back to true after the failure has
     * been reported.
     */
    private boolean isErr = true;
    /**
     * Delay in milliseconds before a load-more request is handled.
     */
    private int delayMillis = 1000;
    boolean isShowDialog = true;
    MyQuickAdapter adapter;
    /**
     * Passed as the gone flag to loadMoreEnd.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Static, so it is shared by all instances; it is set only from a page-1 response.
     */
    private static int TOTAL_COUNTER;
    /**
     * 1-based page number sent with each request.
     */
    public int page = 1;
    public int pageSize = 10;
    List<DongTaiJianGuanBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_dongtaijianguan);
        ButterKnife.bind(this);
        setCenterText("工作情况");
        init();
    }

    /**
     * Called from both onCreate and onResume; each call sets the layout manager and replaces the
     * refresh listener.
     */
    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh discards the list and restarts at page 1. The page-1 response then
                // builds a fresh adapter.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }


    //itemclick监听事件
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
            // Every row opens the same screen whatever its position.
            startActivity(XunLuoZouFangActivity.class);

        }
    };

    private void beginRequest() {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        // Sends the page size, the 1-based page and the area code.
        map.put("pageSize",pageSize);
        map.put("page",page);
        map.put("climecode",staff.getClimecode());
        OkBase base = new OkBase.Builder()

                .setRequestType("get")
                .setRequestUrl("https://api.portal.example/rest/zhihzhl/xunlzf/xunlqk/wgygz")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<DongTaiJianGuanBean>() {
            @Override
            public void onSuccess(final DongTaiJianGuanBean personalData) {
                // Closes the refresh header after a 2000 ms delay.
                mRefreshLayout.finishRefresh(2000);
                // A null response leaves the list and page unchanged.
                if (personalData != null) {
                        if (page == 1) {
                            mDataList = personalData.getData();
                            // A null data list is treated as empty, so size() is safe below.
                            if (mDataList == null) {
                                mDataList = new ArrayList<>();
                            }
                            mCurrentCounter = mDataList.size();
                            // The total comes only from the first page and is reused for every
                            // later end check.
                            TOTAL_COUNTER = personalData.getTotal();
                            // With no rows, the no-data view replaces the refresh layout.
                            // Pull-to-refresh is hidden then, so only onResume reloads.
                            if (mDataList == null || mDataList.size() == 0) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);

                            } else {
                                mImgNodata.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);

                            }
                            adapter = new MyQuickAdapter<DongTaiJianGuanBean.DataMyMessageBean>(R.layout.ld_shi_dongtaijianguan_item, mDataList) {
                                @Override
                                protected void convert(BaseViewHolder helper, DongTaiJianGuanBean.DataMyMessageBean item) {
                                    super.convert(helper, item);
                                    helper.setText(R.id.tv_name, item.getName());
                                    // The rank shown is the row position plus 1, so it depends on
                                    // the server's order.
                                    helper.setText(R.id.tv_paiming, (helper.getLayoutPosition() + 1) + "");
                                    helper.setText(R.id.tv_xlsc, (item.getShich()));
                                    helper.setText(R.id.tv_xllc, item.getLich() + "");
                                    helper.setText(R.id.tv_sbs, item.getSjcount() + "");
                                    helper.setText(R.id.tv_bjs, item.getSjbjcount() + "");
                                    helper.setText(R.id.tv_bjl, item.getBjl());
                                    helper.setText(R.id.tv_rhcjs, item.getRhcount() + "");
                                    helper.setText(R.id.tv_cjs, item.getXxcount() + "");
                                }
                            };
                            mRecycleviewLv.setAdapter(adapter);

                        } else {
                            // Later pages are appended to the list the current adapter holds.
                            mDataList.addAll(personalData.getData());
                            mCurrentCounter = mDataList.size();

                        }

                        adapter.notifyDataSetChanged();
                        //itemclick监听事件
                        mRecycleviewLv.removeOnItemTouchListener(listener);
                        // The listener is removed just before this, so repeated responses leave
                        // exactly one registration.
                        mRecycleviewLv.addOnItemTouchListener(listener);
                        //加载更多
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {

                                // Runs after delayMillis. With a total of 23 and a page size of
                                // 10, pages load 10, 20 and then 23 rows, and the next trigger
                                // ends loading because 23 >= 23.
                                mRecycleviewLv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mCurrentCounter >= TOTAL_COUNTER) {
                                            //数据全部加载完毕
                                            adapter.loadMoreEnd(mLoadMoreEndGone);

                                        } else {
                                            // isErr true means the last page request did not fail,
                                            // so the next page is requested.
                                            if (isErr) {
                                                //成功获取更多数据
                                                isShowDialog=false;
                                                page++;
                                                beginRequest();
                                                // Marked complete as soon as the request starts,
                                                // without waiting for its response.
                                                adapter.loadMoreComplete();
                                            } else {
                                                //获取更多数据失败
                                                isErr = true;
                                                // isErr has just been reset to true, so the next
                                                // load-more attempt requests the page again.
                                                ToastUtils.showShortToast("网络错误！");
                                                adapter.loadMoreFail();

                                            }
                                        }
                                    }
                                }, delayMillis);
                            }
                        });





                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only a later page is rolled back, so a retry asks for the same page. A page-1
                // failure changes nothing.
                if (page > 1) {
                    page--;
                    isErr = false;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate on first start too, so the list is reloaded from page 1 every
        // time the screen returns to the front.
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();

    }
}
