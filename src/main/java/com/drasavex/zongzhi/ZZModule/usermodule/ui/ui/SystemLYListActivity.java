/*
 * Shows a paged list of article entries fetched over HTTP, with their titles in a RecyclerView and
 * load-more paging at the bottom. onCreate binds the views and calls init, which sets up the list
 * and sends the first beginRequest for page 1. Each successful response either replaces the list
 * and builds a new adapter (page 1) or appends to mDataList (later pages). It then registers the
 * item click listener and the load-more listener again. Load-more compares mCurrentCounter with
 * TOTAL_COUNTER and, while rows remain, increments page and calls beginRequest again; tapping a
 * row opens ArticleInfoActivity with that row's id.
 */
package com.drasavex.zongzhi.ZZModule.usermodule.ui.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.GongKaiLiuYan;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemLYListActivity extends CommonWithToolbarActivity {


    RecyclerView mRecycleviewLv;
    SwipeRefreshLayout mSwipeLayout;
    RelativeLayout mImgNodata;
    /**
     * Number of rows now held in mDataList; compared with TOTAL_COUNTER to decide when paging
     * stops.
     */
    private int mCurrentCounter = 0;
    /**
     * Total row count taken from the page-1 response; being static, it is shared by every instance
     * of this activity.
     */
    private static int TOTAL_COUNTER;
    /**
     * True unless the previous page request failed; when false, the next load-more shows an error
     * toast and calls loadMoreFail instead of requesting, then resets to true so the attempt after
     * that requests again.
     */
    private boolean isErr = true;
    /**
     * Delay in milliseconds before a load-more trigger is acted on.
     */
    private int delayMillis = 1000;
    /**
     * Cleared before each load-more request, so pd.show() runs only for the first page.
     */
    boolean isShowDialog = true;
    private boolean mLoadMoreEndGone = false;

    /**
     * Page number sent with each request, starting at 1; incremented before a load-more request
     * and decremented again if that request fails.
     */
    public int page = 1;

    List<GongKaiLiuYan.DataBean> mDataList = new ArrayList<>();

    public int pageSize = 10;

    MyQuickAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_lylist);
        ButterKnife.bind(this);
        init();

    }

    /**
     * Must run after ButterKnife.bind so the view fields are set; disables pull-to-refresh and
     * starts the first request.
     */
    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        setCenterText("公开意见建议");

        mSwipeLayout.setRefreshing(false);
        mSwipeLayout.setEnabled(false);

        beginRequest();


    }

    /**
     * Sends a GET with page, pageSize and a fixed type through finalOkGo; the callback uses the
     * current value of page to tell a first-page result from a later one.
     */
    private void beginRequest() {
        if (isShowDialog)
            pd.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("type", "xz");
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://www.portal.example/rest/cms/append/article/cjwt").setParams(paramsMap).build();
        finalOkGo.request(base, new Callback<GongKaiLiuYan>() {
            @Override
            public void onSuccess(final GongKaiLiuYan personalData) {
                // A null body skips all list handling, but pd is still dismissed below.
                if (personalData != null) {
                    if (page == 1) {
                        // Page 1 replaces the data: with 10 rows and a total of 25,
                        // mCurrentCounter becomes 10 and paging continues until the count reaches
                        // 25.
                        mDataList = personalData.getData();

                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();

                        // A null or empty first page shows the empty-state view instead of the
                        // list.
                        if (mDataList == null || mDataList.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mSwipeLayout.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mSwipeLayout.setVisibility(View.VISIBLE);
                        }
                        adapter = new MyQuickAdapter<GongKaiLiuYan.DataBean>(R.layout.zz_my_ly_gongkai_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, GongKaiLiuYan.DataBean s) {
                                super.convert(baseViewHolder, s);
                                ((TextView) baseViewHolder.getView(R.id.tv_wenti)).setText(s.getTitle());
                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);

                    } else {
                        // Later pages append: pages of 10, 10 and 5 rows give counts of 10, 20 and
                        // 25, and the next load-more then calls loadMoreEnd.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        adapter.loadMoreComplete();
                    }

                    adapter.notifyDataSetChanged();

                    // Removing before adding keeps a single registration of the click listener,
                    // even though this runs after every page.
                    mRecycleviewLv.removeOnItemTouchListener(listener);
                    mRecycleviewLv.addOnItemTouchListener(listener);

                    // Set again after each success; the callback waits delayMillis before deciding
                    // whether to end, fail or fetch the next page.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mSwipeLayout.setEnabled(false);
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(SystemLYListActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }

                                }
                            }, delayMillis);
                        }

                    });

                }
                if (pd != null && pd.isShowing())
                    pd.dismiss();

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only a failed later page rolls back page and sets isErr, so the next load-more
                // reports the error instead of requesting; a failed first page only dismisses pd.
                if (page > 1 && adapter != null) {
                    page--;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }

        });

    }

    /**
     * 跳转到详情
     */
    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
            Bundle bundle = new Bundle();
            // position indexes mDataList directly, so the list must hold the same rows, in the
            // same order, as the adapter shows.
            bundle.putString("articleId", mDataList.get(position).getId());
            bundle.putString("title", "");
            bundle.putString("imgurl", "");
            bundle.putString("content", "");
            bundle.putString("name", "详情");
            startActivity(ArticleInfoActivity.class, bundle);
        }
    };


    String search = "";


}
