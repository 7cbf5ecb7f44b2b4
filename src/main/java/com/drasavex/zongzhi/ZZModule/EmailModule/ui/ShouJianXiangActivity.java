/*
 * Shows the signed-in staff member's received mail as a swipeable list. initData fetches one page
 * from the inbox endpoint, and when the response carries a non-zero page, request wraps the
 * returned list in a new adapter whose rows open the detail screen. A right-swipe delete posts a
 * DELETE for the row and reloads on success. Pull-to-refresh and a SuccessBean event with msg "1"
 * also rerun initData. Row clicks and deletes index the datalist field by adapter position, so it
 * must hold the list last given to the adapter.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.ListBean;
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
public class ShouJianXiangActivity extends CommonWithToolbarActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.mImgNodata)
    RelativeLayout mImgNodata;
    private MyQuickAdapter adapter;
    /**
     * Page size sent as pageSize with every load and passed to request, where it seeds
     * mCurrentCounter.
     */
    private int count = 20;
    private int start = 0;
    private int mStart = 0;
    /**
     * Sent as page with every load; nothing here changes it from 1, so request always takes its
     * adapter-building branch.
     */
    private int page = 1;
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;
    private boolean isErr = true;
    private int delayMillis = 1000;
    /**
     * Last loaded inbox rows. Each load with a non-zero page replaces this list rather than
     * appending to it, and row clicks and deletes read from it.
     */
    private List<ListBean.DataMyMessageBean> datalist = new ArrayList<>();
    /**
     * Signed-in staff from the app config; its id is sent as staffid, so it must be set before
     * initData runs.
     */
    private Staff mStaff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_jian_xiang);
        ButterKnife.bind(this);
        setCenterText("收件箱");
        setRightText("写邮件");
        // EventBus rejects a second registration of the same subscriber, hence the guard;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id opens the compose screen for a new message, and finishing takes this
                // screen off the back stack.
                Intent intent = new Intent(ShouJianXiangActivity.this, AddEmailActivity.class);
                intent.putExtra("id","");
                startActivity(intent);
                finish();
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        // Unlike the sent-mail screen, the layout manager and swipe menu are set before the first
        // load starts.
        initRecyclerView();
        initData();
    }

    /**
     * Fetches the first page of received mail with pageSize, page and staffid; the dialog shown
     * here is dismissed on success and on failure. Unlike the sent screen, datalist is not cleared
     * first, so the old rows stay until a response replaces them.
     */
    private void initData() {
        pd.show();
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageSize", count);
        params.put("page", page);
        params.put("staffid", mStaff.getId());
        OkBase mHttpRequestDomain = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.city-portal.example/rest/email/shoujx/getShouJList")
                .setParams(params)
                .build();

        finalOkGo.request(mHttpRequestDomain, new Callback<ListBean>() {
            @Override
            public void onSuccess(ListBean listBean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The empty view depends on the returned list itself: null or zero rows show the
                // placeholder and hide the swipe layout, and with it the list and pull-to-refresh.
                if (listBean.getData() == null||listBean.getData().size()==0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mSwipeLayout.setVisibility(View.VISIBLE);
                }
                // With page 0 nothing is rebound, so the spinner has to be stopped here; on a
                // non-zero page, request stops it instead.
                if (listBean.getPage()!=0){
                    datalist = listBean.getData();
                    request(count,start);
                } else if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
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
     * Binds the freshly loaded datalist; the parameters shadow the count and start fields and
     * carry the same values.
     */
    private void request(final int count, final int start) {
        // The toast appears only when a pull-to-refresh started this load, not on the first load
        // or on reloads after a delete or an event.
        if (mSwipeLayout != null&&mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
            Toast.makeText(this,"刷新完成",Toast.LENGTH_SHORT).show();
        }
        TOTAL_COUNTER = 10000;
        if (page == 1) {
            // With count 20 this records 20 rows, whatever the size of the returned list.
            mCurrentCounter = count;
            adapter = new MyQuickAdapter<ListBean.DataMyMessageBean>(R.layout.shoujianxiang_item, datalist) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, ListBean.DataMyMessageBean dataMyMessageBean) {
                    super.convert(baseViewHolder, dataMyMessageBean);
                    ImageView isFujian = ((ImageView) baseViewHolder.getView(R.id.isfujian));
                    ImageView isRead = ((ImageView) baseViewHolder.getView(R.id.isread));
                    ImageView isReturn = ((ImageView) baseViewHolder.getView(R.id.return1));
                    baseViewHolder.setText(R.id.name, dataMyMessageBean.getName());
                    baseViewHolder.setText(R.id.time, dataMyMessageBean.getShoudrq());
                    baseViewHolder.setText(R.id.context, dataMyMessageBean.getNeir());
                    // The attachment icon appears for a count of 1 or more and is removed from the
                    // layout otherwise.
                    if (dataMyMessageBean.getAttchidarrcount() > 0) {
                        isFujian.setVisibility(View.VISIBLE);
                    } else {
                        isFujian.setVisibility(View.GONE);
                    }
                    // An xinjzht of 0 shows the marker in the isread slot; any other value hides
                    // it with INVISIBLE, so the row keeps its layout.
                    if (dataMyMessageBean.getXinjzht() == 0) {
                        isRead.setVisibility(View.VISIBLE);
                    } else {
                        isRead.setVisibility(View.INVISIBLE);
                    }
                    // replyid must be non-null, because equals is called on it. For the subject
                    // "Plan" with replyid "1", the title reads "RE:回复：Plan" and the reply icon
                    // shows; otherwise the plain subject is shown.
                    if (dataMyMessageBean.getReplyid().equals("1")) {
                        isReturn.setVisibility(View.VISIBLE);
                        baseViewHolder.setText(R.id.title, "RE:回复：" + dataMyMessageBean.getZhut());
                    } else {
                        isReturn.setVisibility(View.GONE);
                        baseViewHolder.setText(R.id.title, dataMyMessageBean.getZhut());
                    }

                }
            };
            // Without the bound RecyclerView, the new adapter is never attached.
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                adapter.setNewData(datalist);
            }
        } else {
            adapter.notifyDataSetChanged();
            mCurrentCounter = adapter.getData().size();
        }
        // Set again on each call so the listener sits on the adapter just built. The id comes from
        // datalist at the clicked position, and tag "1" is what this screen sends, while the sent
        // screen sends "2".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(ShouJianXiangActivity.this, EmailDetailsActivity.class);
                intent.putExtra("id", datalist.get(i).getId());
                intent.putExtra("tag", "1");
                startActivity(intent);
            }
        });

    }


    /**
     * 初始化RecyclerView。
     */
    private void initRecyclerView() {
        // One vertical row per message. The creator and listener fields are already set here,
        // because field initializers run before onCreate.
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
            SwipeMenuItem delete = new SwipeMenuItem(ShouJianXiangActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // This single right-side item is what the listener's check for the right direction and
            // position 0 matches.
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
            // Posts the row's id with searchtable 1 and _method DELETE; adapterPosition must still
            // index datalist, or another message's id is sent.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                HashMap<String,Object> params = new HashMap<>();
                params.put("id", datalist.get(adapterPosition).getId());
                params.put("searchtable", 1);
                params.put("_method", "DELETE");
                OkBase mHttpRequestDomain = new OkBase.Builder()
                        .setRequestType("postForString")
                        .setRequestUrl("https://www.city-portal.example/rest/email/shoujx")
                        .setParams(params)
                        .build();
                finalOkGo.request(mHttpRequestDomain, new Callback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Success reloads the whole first page from the server instead of removing
                        // the row locally; initData shows the progress dialog itself.
                        initData();
                    }
                    @Override
                    public void onFailed(ErrorInfo mErrorInfo) {
                        // On failure the row stays and no reload happens.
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
