/*
 * Shows the logged-in staff member's logs in a sticky-header list, loaded 10 at a time from a GET
 * endpoint and filtered by a date from a picker and a type from a popup. onCreate binds the views,
 * wires refresh and reload, and requests the type list; onResume, refresh, reload and every filter
 * change reset page to 1 and call beginRequest, while reaching the list end calls OnLoadingMore,
 * which increments page. On page 1 the response replaces arraylist and builds a new
 * TestBaseAdapter; later pages are appended. page, arraylist, mCurrentCounter, TOTAL_COUNTER and
 * the static isJiaZaiMore are shared by all these paths.
 */
package com.drasavex.zongzhi.ZZModule.stickyListViewHeads;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiLeiXingBean;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiListBean;
import com.drasavex.zongzhi.ZZModule.rizhimodule.ui.RiZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.shijianxuanze.interfaces.MyTimePickerYearMonthDayListener;
import com.drasavex.zongzhi.ZZModule.shijianxuanze.utils.ShowTimePickerUtils;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.util.StickyListHeadersListView;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.adapter.callback.EmptyCallback;
import com.drasavex.zongzhi.common.adapter.callback.ErrorCallback;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.PostUtil;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 我的日志列表
 */
public class WoDeRiZhiListActivity extends CommonWithToolbarActivity implements MyTimePickerYearMonthDayListener,
        AdapterView.OnItemClickListener, StickyListHeadersListView.OnHeaderClickListener, StickyListHeadersListView.OnLoadingMoreLinstener {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so they are null
     * before it.
     */
    @BindView(R.id.spinner1)
    TextView mSpinner1;
    @BindView(R.id.tv_riqi)
    TextView mTvRiqi;
    @BindView(R.id.list)
    StickyListHeadersListView mList;
    @BindView(R.id.lin_top)
    LinearLayout mLinTop;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Starts true, so the first OnLoadingMore may send a request. Page-1 responses never touch it;
     * only later-page responses, dropped responses and failures set it back to true.
     */
    public static boolean isJiaZaiMore = true;
    /**
     * Set only from the total of a non-empty page-1 response, and compared with mCurrentCounter in
     * OnLoadingMore. An empty result leaves the previous total in place.
     */
    private static int TOTAL_COUNTER;
    //日志数据
    List<RiZhiListBean.DataBean> arraylist = new ArrayList<>();
    //加载提示布局
    View footview;
    /**
     * Pages are 1-based. Every reset path sets page to 1 before calling beginRequest, and
     * OnLoadingMore raises it by one; pageSize is sent unchanged with each request.
     */
    public int page = 1;
    public int pageSize = 10;
    //当前list个数
    private int mCurrentCounter = 0;
    /**
     * Built anew for each non-empty page-1 response and null until the first one arrives, which is
     * why onSuccess checks it for null.
     */
    private TestBaseAdapter mAdapter;
    private boolean isErr = true; // 为 false 时加载更多只提示网络错误
    protected LoadService mBaseLoadService;
    /**
     * Tracks whether the type popup is open. onViewClicked toggles on it, and every dismiss path
     * sets it back to false.
     */
    public boolean ispop = false;
    //日志筛选下拉
    PopupWindow popupWindow;
    //当前登录人员
    private Staff mStaff;
    // 筛选弹窗条目点击监听
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            // Index i is a position in spinnerlist, because the popup adapter is built from that
            // list.
            mSpinner1.setText(spinnerlist.get(i).getName());

            // The chosen type's code becomes lxcode on the next request; the date filter in
            // search_riqi is kept.
            search_leixing = spinnerlist.get(i).getCode();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            ispop = false;
            mSpinner1.setBackgroundResource(R.drawable.rizhi_shaixuan_yuanjiao);
            page = 1;
            arraylist = new ArrayList<>();
            // The footer is removed before it is re-added so only one copy stays attached, and it
            // comes back after OnLoadingMore removed it at the end of the data.
            mList.removeFooterView(footview);
            mList.addFooterView(footview);
            pd.show();
            beginRequest(search_riqi, search_leixing);

        }
    };
    //时间和类型
    String search_riqi = "", search_leixing = "";
    //日志筛选类型
    List<RiZhiLeiXingBean.DataBean> spinnerlist = new ArrayList<>();

    /**
     * The calendar is read once, when the activity is constructed, so years/months/days stay the
     * picker's starting date however often a date is chosen.
     */
    Calendar cal = Calendar.getInstance();
    int years = cal.get(Calendar.YEAR);//当前年月日
    int months = cal.get(Calendar.MONTH) + 1;//获取到的月份是从0开始计数
    int days = cal.get(Calendar.DAY_OF_MONTH);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound fields stay null.
        setContentView(R.layout.rizhi_main_list);
        ButterKnife.bind(this);
        // beginRequest reads mStaff.getId() on every request, so this config lookup must return a
        // staff object before the first load.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        setCenterText("我的日志");
        setRightImg(R.mipmap.rizhi_bianji);
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty id and isEdit open the report screen for a new entry, whereas onItemClick
                // passes the tapped log's id.
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("isEdit", "");
                startActivity(RiZhiShangBaoActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads page 1 with the current filters. The swipe spinner is stopped at
                // once and pd shows the progress instead; unlike onReload, the footer is not
                // re-added here.
                page = 1;
                arraylist = new ArrayList<>();
                pd.show();
                beginRequest(search_riqi, search_leixing);
                mRefreshLayout.setRefreshing(false);
            }
        });
        // LoadSir wraps mRefreshLayout. beginRequest passes this service to OkBase, and its
        // callbacks post the empty and error pages into it; onReload from those pages starts again
        // at page 1.
        mBaseLoadService = LoadSir.getDefault().register(mRefreshLayout, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                arraylist = new ArrayList<>();
                mList.removeFooterView(footview);
                mList.addFooterView(footview);
                pd.show();
                beginRequest(search_riqi, search_leixing);
            }
        });
        mLinTop.setBackgroundColor(getResources().getColor(R.color.white));
        // Registers this activity with the picker utility, so a chosen date reaches doYearMouthDay
        // and the reset choice reaches allData.
        ShowTimePickerUtils.setMyTimePickerYearMonthDayListener(this);
        initsetList();
        DiaoDuRenYuanData();

    }


    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the report screen returns, so this is also where
        // the first list load is sent, always page 1 with the current filters.
        super.onResume();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        pd.show();
        arraylist = new ArrayList<>();
        page = 1;
        beginRequest(search_riqi, search_leixing);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions outside arraylist are ignored, as the footer row can give, so get() cannot
        // throw.
        if (arraylist == null || position < 0 || position >= arraylist.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", arraylist.get(position).getId());
        // The update flag is passed on as a string by concatenating it with "".
        bundle.putString("isEdit", arraylist.get(position).getIsupdate() + "");
        startActivity(RiZhiShangBaoActivity.class, bundle);
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
        // The toast shows the header id and whether that header is currently pinned.
        Toast.makeText(this, "Header " + headerId + " currentlySticky ? " + currentlySticky, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnLoadingMore() {
        // Example: total 23 with pageSize 10. Page 1 gives 10, page 2 gives 20 and page 3 gives
        // 23; then 23 >= 23 removes the footer and no further request is sent.
        if (mCurrentCounter >= TOTAL_COUNTER) {
            footview.setVisibility(View.GONE);
            mList.removeFooterView(footview);
        } else {
            // This static flag blocks a second page request while one is in flight. A page > 1
            // response or a failed request sets it back to true, and being static it is shared by
            // every instance of this activity.
            if (isJiaZaiMore) {
                isJiaZaiMore = false;
                footview.setVisibility(View.VISIBLE);
                if (isErr) {
                    // page is raised before the request is sent. If a reset sets it back to 1
                    // before the response arrives, onSuccess sees requestPage != page and drops
                    // the response.
                    page++;
                    beginRequest(search_riqi, search_leixing);
                } else {
                    isErr = true;
                    Toast.makeText(this, "网络错误！", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * 设置列表
     */
    private void initsetList() {
        mList.setOnItemClickListener(this);
        mList.setOnLoadingMoreLinstener(this);
        mList.setAreHeadersSticky(true);
        mList.setFastScrollEnabled(false);
        // Inflated without a parent and hidden until a load-more request is running.
        footview = LayoutInflater.from(this).inflate(R.layout.zz_foot_jiazai_dialog, null);
        footview.setVisibility(View.GONE);
        mList.addFooterView(footview);
        mList.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {
            @Override
            public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId) {
                // The header layout is expected to hold a TextView with id text1. Its date text is
                // copied into the top label as headers scroll past.
                TextView view = (TextView) header.findViewById(R.id.text1);
                mTvRiqi.setText(view.getText().toString().trim());
            }
        });
    }

    /**
     * 日志类型筛选弹窗
     */
    private void showPopupWindow(View view, final List<RiZhiLeiXingBean.DataBean> mDataList, final TextView btn) {

        // A new popup, list and adapter are built on each open, and the popupWindow field is
        // replaced.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_login, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycleview_lv);
        recyclerView.setBackgroundResource(R.drawable.activity_lanse_bottomyuan);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows show each type's name. mDataList is spinnerlist as it was at open time, so if the
        // type request has not returned yet the popup is empty.
        MyQuickAdapter<RiZhiLeiXingBean.DataBean> quickAdapter = new MyQuickAdapter<RiZhiLeiXingBean.DataBean>(R.layout.item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, final RiZhiLeiXingBean.DataBean s) {
                super.convert(helper, s);
                helper.setText(R.id.textview, s.getName());
            }
        };
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.notifyDataSetChanged();
        recyclerView.removeOnItemTouchListener(listener);
        // The shared listener reads spinnerlist.get(i), so taps map to the same list the adapter
        // shows.
        recyclerView.addOnItemTouchListener(listener);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch on the content container closes the popup and restores the
                // spinner's background; returning true consumes the event.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        ispop = false;
                    }
                    mSpinner1.setBackgroundResource(R.drawable.rizhi_shaixuan_yuanjiao);
                }
                return true;
            }
        });
        // Focusable, outside-touchable and a background drawable together let a tap outside close
        // the popup, and that fires onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //点击外部关闭。
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismiss path ends here, so the spinner background, ispop and the
                // down-arrow drawable are reset in one place.
                mSpinner1.setBackgroundResource(R.drawable.rizhi_shaixuan_yuanjiao);
                ispop = false;
                Drawable drawable = getResources().getDrawable(R.mipmap.white_bottom);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btn.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // 设置好参数之后再show
        popupWindow.showAsDropDown(view, 0, 0);
    }


    /**
     * 查询日志列表
     */
    private void beginRequest(final String time, String leixing) {
        // The date is matched with "like" against w.shangBShJ (yyyy-MM-dd). It is empty when no date
        // is chosen.
        String searchCondition = "[{\"searchVal\":\"" + time + "\",\"isCaseSensitive\":true,\"searchPro\":\"w.shangBShJ\",\"proDType\":\"String\",\"searchBy\":\"like\",\"searchLink\":\"and\"}]";
        // The server pages with page and pageSize, filters by staffid and lxcode, and applies the
        // date through searchCondition.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("page", page);
        // page is captured at send time so the callback can tell whether this response still
        // belongs to the current load.
        final int requestPage = page;
        map.put("staffid", mStaff.getId());
        map.put("searchCondition", searchCondition);
        // lxcode is empty when no type is chosen or after allData.
        map.put("lxcode", leixing);
        // The built-in loading indicator is off because the activity's own pd dialog shows
        // progress.
        OkBase build = new OkBase.Builder()
                .setRequestType("get")// 请求方式
                .setRequestUrl("https://portal.example/rest/wggl/wgyrz/getByStaff")
                .setParams(map)// 请求参数
                .setIsLoading(false)
                .setLoadSir(mBaseLoadService)
                .build();
        finalOkGo.request(build, new Callback<RiZhiListBean>() {

            @Override
            public void onSuccess(final RiZhiListBean personalData) {
                // A later page's response that no longer matches the current page is out of date
                // and is dropped.
                if (requestPage > 1 && requestPage != page) {
                    // Example: page 2 is in flight and the user pulls to refresh, so page becomes
                    // 1. The page-2 response arrives with requestPage 2, which is not 1, so it is
                    // dropped and the flag reopens load-more. Page-1 responses are never dropped,
                    // so when two overlap the last one to arrive wins.
                    isJiaZaiMore = true;
                    return;
                }
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                if (personalData != null) {
                    if (requestPage == 1) {
                        // Page 1 replaces the whole list with the response's list, so earlier
                        // filter results are discarded.
                        arraylist = personalData.getData();
                        if (arraylist.size() == 0) {
                            mList.setVisibility(View.GONE);
                            // An empty result hides the list and shows LoadSir's empty page
                            // through a delayed post.
                            PostUtil.postCallbackDelayed(mBaseLoadService, EmptyCallback.class);
                            mLinTop.setBackgroundColor(getResources().getColor(R.color.white));
                        } else {
                            mList.setVisibility(View.VISIBLE);
                            //当前条数和数据总数
                            mCurrentCounter = arraylist.size();
                            TOTAL_COUNTER = personalData.getTotal();
                            mAdapter = new TestBaseAdapter();
                            //选取对应的 日期
                            if (time.equals("")) {
                                // Without a date filter the label is shangBShJ cut at its last
                                // '-', so yyyy-MM-dd becomes yyyy-MM. With a date filter the first
                                // item's full date is shown.
                                mTvRiqi.setText(arraylist.get(0).getShangBShJ().substring(0, arraylist.get(0).getShangBShJ().lastIndexOf("-")));
                            } else {
                                mTvRiqi.setText(arraylist.get(0).getShangBShJ());
                            }
                            // The adapter receives the label text as its third argument; later
                            // pages call the two-argument init on the same adapter.
                            mAdapter.init(WoDeRiZhiListActivity.this, arraylist, mTvRiqi.getText().toString());
                            mList.setAdapter(mAdapter);
                            mLinTop.setBackground(getResources().getDrawable(R.drawable.jianbian_wodedizhi));
                        }

                    } else {
                        mList.setVisibility(View.VISIBLE);
                        mLinTop.setBackground(getResources().getDrawable(R.drawable.jianbian_wodedizhi));
                        arraylist.addAll(personalData.getData());
                        //当前条数
                        mCurrentCounter = arraylist.size();
                        mAdapter.init(WoDeRiZhiListActivity.this, arraylist);
                        // Hiding the footer and reopening the flag lets the next scroll to the end
                        // fetch the following page.
                        footview.setVisibility(View.GONE);
                        isJiaZaiMore = true;
                    }
                    // 首次加载为空时还没有适配器
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }

                    System.out.println("rizhi===page--" + page
                            + "---arraylist==" + arraylist.size()
                            + "---mCurrentCounter==" + mCurrentCounter
                            + "----TOTAL_COUNTER==" + TOTAL_COUNTER);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                // A failure on any page hides the list and shows the error page, whose reload
                // starts again from page 1; the flag is reopened so load-more is not blocked.
                isJiaZaiMore = true;
                mList.setVisibility(View.GONE);
                PostUtil.postCallbackDelayed(mBaseLoadService, ErrorCallback.class);
            }
        });
    }


    /**
     * 日志分类列表
     */
    private void DiaoDuRenYuanData() {
        // Takes no parameters and returns the type list shown in the filter popup.
        OkBase build = new OkBase.Builder()
                .setRequestType("get")// 请求方式
                .setRequestUrl("https://portal.example/rest/wggl/wgyrz/getLX")
                .build();
        finalOkGo.request(build, new Callback<RiZhiLeiXingBean>() {

            @Override
            public void onSuccess(final RiZhiLeiXingBean staff) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                // The server list replaces spinnerlist, and an extra entry labelled 全部事件 with an
                // empty first argument is appended at the end.
                spinnerlist = staff.getData();

                spinnerlist.add(new RiZhiLeiXingBean.DataBean("", "全部事件"));
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure, the message from the error info is shown as a toast.
                Toast.makeText(WoDeRiZhiListActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }


    @OnClick({R.id.spinner1, R.id.tv_riqi})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.spinner1:    //日志类型筛选
                // The same spinner click opens the popup with the up arrow, or closes it and
                // restores the down arrow, depending on ispop.
                if (!ispop) {
                    mSpinner1.setBackgroundResource(R.drawable.activity_lanse_topyuan);
                    showPopupWindow(mSpinner1, spinnerlist, mSpinner1);
                    Drawable drawable = getResources().getDrawable(R.mipmap.white_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSpinner1.setCompoundDrawables(null, null, drawable, null);
                    ispop = true;
                } else if (ispop) {
                    mSpinner1.setBackgroundResource(R.drawable.rizhi_shaixuan_yuanjiao);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    ispop = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.white_bottom);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSpinner1.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case R.id.tv_riqi:
                // The picker always opens on the date the activity was created, not on the last
                // date chosen.
                new ShowTimePickerUtils(this).showTimePickerYearMonthDay(years, months, days);
                break;
        }
    }

    @Override
    public void doYearMouthDay(String year, String month, String day) {
        // The label uses dots; search_riqi takes the yyyy-MM-dd form of shangBShJ.
        mTvRiqi.setText(year + "." + month + "." + day);
        // arraylist is not cleared here, but the page-1 response replaces it; the type filter is
        // kept.
        search_riqi = year + "-" + month + "-" + day;
        page = 1;
        pd.show();
        beginRequest(search_riqi, search_leixing);

    }

    @Override
    public void allData() {
        // Both filters are cleared and page 1 is reloaded. The date label is not reset here; the
        // page-1 response rewrites it from the first item's date.
        mSpinner1.setText("全部事件");
        search_leixing = "";
        search_riqi = "";
        page = 1;
        pd.show();
        beginRequest(search_riqi, search_leixing);

    }
}
