/*
 * Shows the current staff member's past messages and their replies as a paged list, ten per
 * request. beginRequest sends page, pageSize and staffid. A response for page 1 replaces
 * mDataList, builds a new adapter over it and switches between the list and the empty placeholder.
 * A response for a later page appends to that same list. Each success registers a load-more
 * listener. After a one-second delay it compares the loaded count with the server total, then
 * raises page and calls beginRequest again without the dialog. A failed later page rolls page back
 * and sets isErr, so the next load-more shows an error.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.library.bubbleview.BubbleTextView;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.LiShiLiuYan;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiShiLiuYanActivity extends CommonWithToolbarActivity {
    @BindView(R.id.recycleview_lv)
    RecyclerView mRecycleviewLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    MyQuickAdapter adapter;
    /**
     * Static, so every instance of this activity shares it; it is only set from the total in a
     * page-1 response and is the bound checked by the load-more listener.
     */
    private static int TOTAL_COUNTER;

    private int mCurrentCounter = 0;
    /**
     * Set false only by onFailed for a later page; the next load-more attempt consumes it and
     * resets it.
     */
    private boolean isErr = true;//为true时表示没有错误
    /**
     * Wait before the load-more listener acts on a request.
     */
    private int delayMillis = 1000;
    /**
     * Starts true so the first load shows the dialog; the load-more path sets it false and nothing
     * shown sets it back, so every later fetch runs silently.
     */
    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd when all rows are loaded; nothing shown changes it from false.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * One-based; page 1 means replace the list, any higher page means append.
     */
    public int page = 1;
    List<LiShiLiuYan.DataBean> mDataList = new ArrayList<>();
    public int pageSize = 10;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_lylist);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
        setCenterText("历史意见建议");
        // Pull-to-refresh stays off; this list only grows through load-more.
        mSwipeLayout.setRefreshing(false);
        mSwipeLayout.setEnabled(false);
        beginRequest();
    }

    private void beginRequest() {
        if (isShowDialog)
            pd.show();
        // The logged-in staff record supplies the id sent as staffid.
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        map.put("staffid",config.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.portal.example/rest/mess/liuygl/getliuy")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<LiShiLiuYan>() {
            @Override
            public void onSuccess(final LiShiLiuYan personalData) {
                if (personalData != null) {
                    if (page == 1) {
                        mDataList = personalData.getData();
                        // A null data list counts as zero rows, which also selects the empty
                        // placeholder below.
                        mCurrentCounter = mDataList == null ? 0 : mDataList.size();
                        TOTAL_COUNTER = personalData.getTotal();
                        if (mDataList != null && mDataList.size() != 0) {
                            mImgNodata.setVisibility(View.GONE);
                            mSwipeLayout.setVisibility(View.VISIBLE);
                        } else {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mSwipeLayout.setVisibility(View.GONE);
                        }
                        // The adapter holds the mDataList reference, so later appends to that list
                        // show after notifyDataSetChanged without a new adapter.
                        adapter = new MyQuickAdapter<LiShiLiuYan.DataBean>(R.layout.zz_my_ly_lishi_item, mDataList) {
                            @Override
                            protected void convert(BaseViewHolder helper, LiShiLiuYan.DataBean item) {
                                super.convert(helper, item);
                                TextView tvWenti = helper.getView(R.id.tv_wenti);
                                TextView tvTel = helper.getView(R.id.tv_tel);
                                TextView tvTime = helper.getView(R.id.tv_time);
                                BubbleTextView tvHuifu = helper.getView(R.id.tv_huifu);
                                tvWenti.setText(item.getNeiR());
                                // The number is shown only when it is non-null, not the literal
                                // text "null" and not empty.
                                if (item.getLianXDH() != null && !item.getLianXDH().equals("null") && !item.getLianXDH().equals("")) {
                                    tvTel.setText("联系电话：" + item.getLianXDH());
                                } else {
                                    tvTel.setText("暂无联系电话");
                                }
                                tvTime.setText(DateUtils.StringToData(item.getChuangJShJ()));

                                // Shifhf 0 hides the reply bubble and 1 shows it; any other value
                                // leaves whatever visibility the recycled view already had.
                                if (item.getShifhf() == 0 ) {
                                    tvHuifu.setVisibility(View.GONE);
                                } else if (item.getShifhf() == 1) {
                                    tvHuifu.setVisibility(View.VISIBLE);
                                    tvHuifu.setText("回复：" + item.getReply());
                                }

                            }
                        };
                        mRecycleviewLv.setAdapter(adapter);
                    } else {
                        // Mutates the list the adapter already wraps, so the new rows follow the
                        // old ones.
                        mDataList.addAll(personalData.getData());
                        mCurrentCounter = mDataList.size();
                        adapter.loadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();

                    // Set again on every successful response, replacing the previous listener on
                    // the same adapter.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            mSwipeLayout.setEnabled(false);
                            mRecycleviewLv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // With a total of 23 the counts go 10, 20, 23; at 23 the check
                                    // passes and the footer switches to the end state.
                                    if (mCurrentCounter >= TOTAL_COUNTER) {
                                        adapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
                                    } else {
                                        if (isErr) {
                                            isShowDialog = false;
                                            // page is incremented before the call so the request
                                            // fetches the next page. loadMoreComplete runs when
                                            // its response arrives.
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(LiShiLiuYanActivity.this, "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }
                            }, delayMillis);
                        }
                    });
                }


                // Runs whether or not the response was null, so the dialog never stays up after a
                // reply.
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Only later pages roll back. If page 3 fails, page returns to 2 and isErr becomes
                // false. The next load-more then shows the toast and loadMoreFail and resets
                // isErr. The attempt after that raises page to 3 again and retries it.
                if (page > 1) {
                    page--;
                    isErr = false;
                    adapter.loadMoreComplete();
                }
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }
}
