/*
 * Shows the signed-in staff member's sent mail as a swipeable list. initData fetches one page from
 * the sent-mail endpoint, and when the response carries a non-zero page, request wraps the
 * returned list in a new adapter whose rows open the detail screen. A right-swipe menu posts a
 * DELETE for the row's message and reloads on success. Pull-to-refresh and a SuccessBean event
 * whose msg is "1" also rerun initData. The list field, the adapter and the progress dialog are
 * shared by these paths, and each load replaces the whole list rather than appending to it.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.FajianBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives pull-to-refresh callbacks through OnRefreshListener, which onCreate registers on
 * mSwipeLayout.
 */
public class FaJianXiangActivity extends CommonWithToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.mImgNodata)
    RelativeLayout mImgNodata;
    private MyQuickAdapter adapter;
    /**
     * Page size sent as pageSize with every load; it is also passed to request, where it seeds
     * mCurrentCounter.
     */
    private int count = 20;
    /**
     * Passed to request as its start argument; nothing in this class changes it from 0.
     */
    private int start = 0;
    private int mStart = 0;
    /**
     * Page number sent with every load; this class never changes it from 1, so request always
     * takes its adapter-building branch.
     */
    private int page = 1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    private boolean isErr = true;
    private int delayMillis = 1000;
    private List<FajianBean.DataMyMessageBean> datalist = new ArrayList<>(); //发件箱解析
    /**
     * Signed-in staff read from the app config in onCreate; its id is sent as staffid, so it must
     * be set before initData runs.
     */
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_jian_xiang);
        ButterKnife.bind(this);
        setCenterText("已发送");
        setRightText("写邮件");
        // EventBus rejects registering the same subscriber twice, which is why registration is
        // guarded; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id extra opens the compose screen for a new message, and finishing here
                // takes the sent list off the back stack.
                Intent intent = new Intent(FaJianXiangActivity.this, AddEmailActivity.class);
                intent.putExtra("id", "");
                startActivity(intent);
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        initData();
        initRecyclerView();
    }

    /**
     * Reloads the first page from scratch: the list is reset, and a GET with pageSize, page and
     * staffid goes to the sent-mail endpoint. The response decides the empty view and, when its
     * page is non-zero, hands the new list to request. The dialog shown here is dismissed on both
     * success and failure.
     */
    private void initData() {
        pd.show();
        datalist = new ArrayList<>();
        HashMap<String, Object> params1 = new HashMap<>();
        params1.put("pageSize", count);
        params1.put("page", page);
        params1.put("staffid", mStaff.getId());
        OkBase mHttpRequestDomain1 = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.city-portal.example/rest/email/shoujx/getFaJList")
                .setParams(params1)
                .build();

        finalOkGo.request(mHttpRequestDomain1, new Callback<FajianBean>() {
            @Override
            public void onSuccess(FajianBean fajianBean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The empty view is chosen by the server's total, not by the list size; with total
                // 0 the swipe layout, and the list inside it, is hidden.
                if (fajianBean.getTotal() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                }
                if (fajianBean.getData() != null) {
                    pd.dismiss();
                }
                // With page 0 the adapter is not rebuilt and keeps the list it was created with,
                // so the previous rows stay on screen.
                if (fajianBean.getPage() != 0) {
                    datalist = fajianBean.getData();
                    request(count, start);
                }
            }

            @Override
            public void onFailed(ErrorInfo mErrorInfo) {
                super.onFailed(mErrorInfo);
                // The null checks let the failure path run even when the bound views or the dialog
                // are absent.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (pd != null) {
                    if (pd.isShowing()){
                        pd.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Binds the list that initData just stored in datalist; the count and start parameters shadow
     * the fields of the same names and carry the same values.
     */
    private void request(final int count, final int start) {

        // The pull-to-refresh spinner is stopped here and when a load fails, so it runs until a
        // load with a non-zero page arrives or a load fails.
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
        TOTAL_COUNTER = 10000;
        // Because page stays 1, each call builds a new adapter over the current datalist and
        // attaches it; the else branch, which refreshes an existing adapter and recounts its rows,
        // is not taken.
        if (page == 1) {
            // With count 20 this records 20 rows, whatever the size of the returned list.
            mCurrentCounter = count;
            // The click and delete handlers index the adapter's own data by adapter position.
            adapter = new MyQuickAdapter<FajianBean.DataMyMessageBean>(R.layout.shoujianxiang_item, datalist) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, FajianBean.DataMyMessageBean dataMyMessageBean) {
                    super.convert(baseViewHolder, dataMyMessageBean);
                    ImageView isFujian = ((ImageView) baseViewHolder.getView(R.id.isfujian));
                    ImageView isRead = ((ImageView) baseViewHolder.getView(R.id.isread));
                    ImageView isReturn = ((ImageView) baseViewHolder.getView(R.id.return1));
                    baseViewHolder.setText(R.id.title, dataMyMessageBean.getZhut());
                    baseViewHolder.setText(R.id.name, dataMyMessageBean.getShoujrname());
                    baseViewHolder.setText(R.id.time, dataMyMessageBean.getFasshj());
                    baseViewHolder.setText(R.id.context, dataMyMessageBean.getNeir());
                    // INVISIBLE rather than GONE keeps the read marker's space, so sent rows line
                    // up like inbox rows, which use the same item layout.
                    isRead.setVisibility(View.INVISIBLE);
                    // replyid must be non-null, because equals is called on it. For the subject
                    // "Plan" with replyid "1", the title becomes "RE:回复：Plan" and the reply icon
                    // shows. Any other value shows the plain subject, overwriting the title text
                    // set above.
                    if (dataMyMessageBean.getReplyid().equals("1")) {
                        isReturn.setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.title, "RE:回复：" + dataMyMessageBean.getZhut());
                    } else {
                        isReturn.setVisibility(View.GONE);
                        baseViewHolder.setText(R.id.title, dataMyMessageBean.getZhut());
                    }
                    // The attachment icon shows for a count of 1 or more; a count of 0 or less
                    // removes it from the layout with GONE.
                    if (dataMyMessageBean.getAttchidarrcount() > 0) {
                        isFujian.setVisibility(View.VISIBLE);
                    } else {
                        isFujian.setVisibility(View.GONE);
                    }
                }
            };
            // Without the bound RecyclerView, the adapter is built but never attached.
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                adapter.setNewData(datalist);
            }
        } else {
            adapter.notifyDataSetChanged();
            mCurrentCounter = adapter.getData().size();
        }
        // The listener is set again on each call so that it sits on the adapter just built; tag
        // "2" is what this screen sends, while the inbox screen sends "1".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(FaJianXiangActivity.this, EmailDetailsActivity.class);
                intent.putExtra("id", ((FajianBean.DataMyMessageBean) adapter.getData().get(i)).getId());
                intent.putExtra("tag", "2");
                startActivity(intent);
            }
        });

    }


    /**
     * 初始化RecyclerView。
     */
    private void initRecyclerView() {
        // A vertical LinearLayoutManager gives one row per message. The creator and listener
        // fields registered here are already set, because field initializers run before onCreate.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    /**
     * 侧滑删除的Item
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The delete button's width borrows the login_img_width dimension, and its height
            // fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.login_img_width);
            SwipeMenuItem delete = new SwipeMenuItem(FaJianXiangActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a right-side menu with a single item is built, so the listener's check for the
            // right direction and position 0 matches exactly this delete button.
            swipeRightMenu.addMenuItem(delete);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // On the delete button, posts the row's id with searchtable 2 and _method DELETE to
            // the mail endpoint; the inbox screen sends searchtable 1.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                HashMap<String, Object> params = new HashMap<>();
                // adapterPosition must still match the adapter's data, or the wrong message id is sent.
                params.put("id", ((FajianBean.DataMyMessageBean) adapter.getData().get(adapterPosition)).getId());
                params.put("searchtable", 2);
                params.put("_method", "DELETE");
                OkBase mHttpRequestDomain = new OkBase.Builder()
                        .setRequestType("postForString")
                        .setRequestUrl("https://www.city-portal.example/rest/email/shoujx")
                        .setParams(params)
                        .build();
                finalOkGo.request(mHttpRequestDomain, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // On success the whole first page is fetched again instead of the row
                        // being removed locally, so the list follows the server.
                        pd.show();
                        initData();
                    }

                    @Override
                    public void onFailed(ErrorInfo mErrorInfo) {
                        // A failed delete leaves the row in place and triggers no reload.
                        super.onFailed(mErrorInfo);
                    }
                });
            }
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full first-page load.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads on the main thread when a SuccessBean carries msg "1"; msg must be non-null because
     * equals is called on it, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessBean successBean) {
        String str = successBean.getMsg();
        if (str.equals("1")) {
            initData();
        }
    }

}
