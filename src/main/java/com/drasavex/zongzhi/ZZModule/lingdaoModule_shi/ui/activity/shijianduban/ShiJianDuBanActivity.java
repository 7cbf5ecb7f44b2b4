/*
 * Shows a paged list of supervision cases fetched for the staff member's climecode, pageSize rows
 * at a time. Every onResume and every pull-to-refresh resets page to 1. A page-1 response replaces
 * the list, records the server total and builds a new adapter; later pages are appended. Load-more
 * waits delayMillis, then stops once mCurrentCounter reaches TOTAL_COUNTER or fetches the next
 * page, and isErr turns the first attempt after a failed page into a failure display. A row tap
 * opens DuBanXiangQingActivity in the mode that shows the submit button, and the right toolbar
 * text opens WoDeDuBanActivity.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.DuBanBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShiJianDuBanActivity extends CommonWithToolbarActivity {

    @BindView(R.id.mRecycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * Rebuilt on every page-1 response; later pages and the load-more callback use whichever
     * instance is current.
     */
    MyQuickAdapter adapter;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Number of rows loaded so far; compared with TOTAL_COUNTER to decide whether more pages
     * exist.
     */
    private int mCurrentCounter = 0;
    /**
     * Server-reported total from the last page-1 response; as a static field it is shared by all
     * instances of this screen.
     */
    private static int TOTAL_COUNTER;
    /**
     * True means the next load-more fetches. A failed page sets it false, so the following attempt
     * shows the error and calls loadMoreFail, then sets it back to true.
     */
    private boolean isErr = true;
    /**
     * Delay in milliseconds before a load-more request is evaluated.
     */
    private int delayMillis = 1000;
    boolean isShowDialog = true;
    /**
     * Passed as the gone flag of loadMoreEnd, so false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;
    public int page = 1;
    public int pageSize = 10;
    List<DuBanBean.DataMyMessageBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban);
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("事件督办");
        setRightText("我的督办");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShiJianDuBanActivity.this,WoDeDuBanActivity.class));
            }
        });

        init();
    }

    /**
     * Sets the layout manager and pull-to-refresh handler; it runs on every onResume, so both are
     * replaced each time.
     */
    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list and rewinds to page 1 before requesting, so the response takes
                // the replace branch instead of appending.
                mDataList = new ArrayList<>();
                page = 1;
                beginRequest();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * The first load happens here, not in onCreate, and it repeats whenever the screen returns to
     * the foreground, so changes made on the detail screen appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
        mDataList = new ArrayList<>();
        page = 1;
        beginRequest();
    }

    /**
     * Requests the current page; the response either replaces the data (page 1) or appends to it.
     */
    private void beginRequest() {
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        map.put("climecode", config.getClimecode());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.casehub.example/rest/zhihzhl/lingdt/shijdb").setParams(map).build();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(final DuBanBean personalData) {
                // Ends the refresh animation 2000 ms later; this also runs for load-more
                // responses, where no refresh is in progress.
                mRefreshLayout.finishRefresh(2000);
                if (personalData != null) {
                    // Example with a total of 23 and pageSize 10: page 1 gives 10 rows, page 2
                    // gives 20, page 3 gives 23, and the next load-more sees 23 >= 23 and ends.
                    if(page == 1){
                        mDataList = personalData.getData();
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        // With no rows, the whole refresh layout is hidden, so pull-to-refresh is
                        // unavailable until onResume loads again.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        adapter = new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, DuBanBean.DataMyMessageBean personalDataBean) {
                                super.convert(baseViewHolder, personalDataBean);
                                TextView time = baseViewHolder.getView(R.id.tv_time);
                                Drawable drawable;
                                    // Every row uses the same icon whatever the item's fields are.
                                    drawable= getResources().getDrawable(R.mipmap.sjyj_hong);
                                // setCompoundDrawables draws using the drawable's existing bounds,
                                // so they are set to its intrinsic size first.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                time.setCompoundDrawables(drawable,null,null,null);
                                // The case type is wrapped in 【】 brackets; creation time uses the
                                // same 14-digit conversion as the detail screen.
                                baseViewHolder.setText(R.id.tv_time, TimeUtil.formatTime(personalDataBean.getChuangJShJ(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss"))
                                        .setText(R.id.tv_shijianleixing, "【" + personalDataBean.getParentLX() + "】")
                                        .setText(R.id.tv_shijianneirong, personalDataBean.getShiJMSh())
                                        .setText(R.id.tv_weizhi, personalDataBean.getShiFWZhMSh())
                                        .setText(R.id.tv_shijianzhuangtai, personalDataBean.getShiJZhT())
                                        .setText(R.id.tv_jinjichengdu, personalDataBean.getJinJChD());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    }else{
                        // Appends the new page to the list the adapter already holds and
                        // recomputes the loaded count from it.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                    // Removing before adding keeps exactly one copy of the click listener, even
                    // though this code runs on every response.
                    mRecycleviewLv.removeOnItemTouchListener(listenerre);
                    mRecycleviewLv.addOnItemTouchListener(listenerre);
                    // The load-more listener is set again on each response, so a freshly built
                    // adapter always has one.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Once everything reported by the server is loaded, the footer
                                    // switches to its end state and no further requests are made.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);
                                    } else {
                                        if (isErr) {
                                            // Advancing page before the request makes the response
                                            // take the append branch.
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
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
                mRefreshLayout.finishRefresh();
                // Rewinds to the failed page so the next load-more asks for it again. A failure on
                // page 1 only stops the refresh animation.
                if (page > 1) {
                    page--;
                    isErr = false;
                    if (adapter != null) {
                        adapter.loadMoreComplete();
                    }
                }
            }
        });

    }

    OnItemClickListener listenerre = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(ShiJianDuBanActivity.this, DuBanXiangQingActivity.class);
            intent.putExtra("name", "事件详情");
            // position indexes the list the adapter displays.
            intent.putExtra("id", ((DuBanBean.DataMyMessageBean) adapter.getItem(position)).getId());
            startActivity(intent);
        }
    };

}
