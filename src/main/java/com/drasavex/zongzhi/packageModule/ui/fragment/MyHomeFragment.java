/*
 * Builds the home tab: a banner carousel, a four-cell shortcut grid, a leader trend panel, a list
 * of the latest articles for each category, and the current city from map location. onCreateView
 * binds the views, starts location through MapUtil, loads the Staff config and then calls init().
 * Every later choice depends on that Staff: its user type (YongHLB) and the length of its
 * climecode decide which panel shows, which grid cells appear and where each cell leads. init()
 * starts the network calls: the leader index (leader view only), the banner through
 * initHeadAnimation(), and the article categories, whose ids feed a second request in initLanMu().
 * Clicks on the banner, grid cells and article rows open activities with Bundles of string extras,
 * and a Handler carries the located city into the location text.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedListView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.MyScrollView;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.ui.GongGaoListActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoMainActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoMaodunActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoTongJiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoWanggeActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoYanpanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoZhongdaActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.IndexBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.utils.DateUtil;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.WoDeRiZhiListActivity;
import com.drasavex.zongzhi.ZZModule.usermodule.ui.ui.AboutUsActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.LineChartItem;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.HomeGridViewBean;
import com.drasavex.zongzhi.main.domain.LunBoBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.ArticleListBean;
import com.drasavex.zongzhi.packageModule.domain.LanMuListBean;
import com.drasavex.zongzhi.packageModule.domain.MainRecyleViewBean;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Handles banner clicks, navigation item selection and location results; only the banner and
 * location callbacks do any work.
 */
public class MyHomeFragment extends CommonFragment implements NavigationView.OnNavigationItemSelectedListener, OnBannerListener, LoctionResponse {
    /**
     * Set by getInstance; the fragment does not read it from Bundle arguments.
     */
    String mTitle;
    @BindView(R.id.img_gonggao)
    ImageView mImgGonggao;
    @BindView(R.id.middle_title_tv)
    ImageView mMiddleTitleTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fashenglv)
    TextView fashenglv;
    @BindView(R.id.linechart)
    LineChart linechart;
    @BindView(R.id.lay_yanpan)
    LinearLayout mLinLingdao;
    @BindView(R.id.lin_yjjy)
    LinearLayout mLinYjjy;
    @BindView(R.id.recyleview)
    MyRecycleView mRecyleview;
    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.scroll)
    MyScrollView mScroll;
    @BindView(R.id.gridview)
    MyRecycleView mGridview;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Created once per fragment instance and reused if the view is rebuilt; it drives the map view
     * and reports location back through OnLoctionResponse.
     */
    private MapUtil mapUtil;
    MyQuickAdapter adapter2;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Loaded in onCreateView before init() runs, because init() and the grid click listener both
     * read its user type and climecode.
     */
    private Staff staff;
    /**
     * City name written by the location callback and read by handler2 when it updates the location
     * text.
     */
    String saddress = "";
    /**
     * Number of articles held in mDataList. It is compared with pageSize to decide whether
     * load-more is enabled, and with TOTAL_COUNTER to decide when to stop.
     */
    private int mCurrentCounter = 0;
    /**
     * While true, a load-more request advances the page. When false, the next load-more shows an
     * error toast, marks loading as failed and sets the flag back to true.
     */
    private boolean isErr = true;
    /**
     * Delay in milliseconds between a load-more trigger and the request or end check it runs.
     */
    private int delayMillis = 1000;
    boolean isShowDialog = true;
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible instead of hiding it.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * One-based page number sent with pageSize as query parameters; init() resets it to 1.
     */
    public int page = 1;
    public int pageSize = 10;
    String search = "";
    private String title = "";
    private String titleid = "";

    /**
     * Zero-padded month and day strings, filled in by grid case 3 when it builds the statistics
     * date range.
     */
    private String monthStr;
    private String dayStr;
    /**
     * Day of month and dotted date string of the day before today, set by grid case 3.
     */
    private int beda;
    private String beforSt;
    /**
     * X-axis labels and chart entries for the leader trend line, rebuilt from each index response.
     */
    List<String> xList = new ArrayList<>();
    List<Entry> yList1 = new ArrayList<>();

    /**
     * Backing list of the paged article adapter; listenerre reads it by click position.
     */
    List<ArticleListBean.DataBean> mDataList;
    /**
     * Static, so every instance of this fragment shares it; init() sets it back to 0, and the
     * first page of results stores the server total in it.
     */
    private static int TOTAL_COUNTER;//总条数

    /**
     * The last two values of the leader index series; they feed the change rate shown in
     * fashenglv.
     */
    private double previousNum = 0;
    private double currentNum = 0;

    /**
     * Factory that stores the title directly on the new instance.
     */
    public static MyHomeFragment getInstance(String title) {
        MyHomeFragment sf = new MyHomeFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Grid cells built in init(); the index of each cell is the switch case that listener handles
     * for it.
     */
    List<HomeGridViewBean> mDataBeanList = new ArrayList<>();
    /**
     * Banner items from the server. Only set when the server returned data, and indexed by banner
     * position in OnBannerClick.
     */
    List<LunBoBean.DataBean> lunbos;


    /**
     * Order matters here: the views must be bound before MapUtil gets the map view, and staff must
     * be loaded before init() reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, getActivity());
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        init();
        return view;
    }

    /**
     * Banner image URLs, cleared before each refill so a reload does not duplicate slides.
     */
    List<String> list = new ArrayList<>();
    BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return null;
        }
    };

    /**
     * The listener is only attached to server banners, so position lines up with lunbos: both are
     * filled in the same order.
     */
    @Override
    public void OnBannerClick(int position) {
        // Only items marked "1" are clickable; the article detail opens with just the id and empty
        // title, image and content.
        if (lunbos.get(position).getIsclick().equals("1")) {
            Bundle bundle = new Bundle();
            bundle.putString("articleId", lunbos.get(position).getId());
            bundle.putString("title", "");
            bundle.putString("imgurl", "");
            bundle.putString("content", "");
            bundle.putString("name", "文章详情");
            startActivity(ArticleInfoActivity.class, bundle);
        }
    }

    /**
     * Shows pd and loads the banner list. Server items become preview URLs; an empty or missing
     * response falls back to three bundled images.
     */
    private void initLunBo() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/cms/append/article/banner")
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<LunBoBean>() {
            @Override
            public void onSuccess(LunBoBean bean) {
                // On null or empty data, lunbos stays as it was and the fallback banner gets no
                // click listener.
                if (bean != null && bean.getData() != null && !bean.getData().isEmpty()) {
                    lunbos = bean.getData();
                    list.clear();
                    for (LunBoBean.DataBean dataBean : bean.getData()) {
                        // Each thumbnail id is appended to the image preview path to form the
                        // slide URL.
                        list.add("https://portal.example/rest/upload/previewImg/" + dataBean.getThumbnail());
                    }
                    mBanner.setImages(list)
                            .setImageLoader(new GlideImageLoader())
                            .setOnBannerListener(MyHomeFragment.this)
                            .start();
                } else {
                    // This local list of resource ids shadows the field of URLs, so the fallback
                    // images never reach the field.
                    List<Integer> list = new ArrayList<>();
                    list.add(R.mipmap.zz_banner);
                    list.add(R.mipmap.zz_banner_img2);
                    list.add(R.mipmap.zz_msg1_img);
                    mBanner.setImages(list)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                }
                // Applied in both branches, after start().
                mBanner.setBannerAnimation(Transformer.Default);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Builds the whole home layout from staff. It picks the leader panel or the log entry,
     * requests the leader index for leaders, starts the banner load, builds exactly four grid
     * cells, wires their clicks, resets paging and loads the article categories.
     */
    private void init() {

        // Leader view: user type "0" with a climecode shorter than 6 characters. Cell 0 of the
        // grid in the lines below and case 0 of listener use the same test.
        if (staff.getYongHLB().equals("0") && (staff.getClimecode().length() < 6)) {
            // Leaders see the trend panel instead of the log entry.
            mLinYjjy.setVisibility(View.GONE);
            mLinLingdao.setVisibility(View.VISIBLE);
            HashMap<String, Object> params = new HashMap<>();
            params.put("climecode", staff.getClimecode());
            OkBase base = new OkBase.Builder()
                    .setRequestType("get")
                    .setRequestUrl("https://portal.example/rest/lingd/shij/index")
                    .setParams(params)
                    .build();
            finalOkGo.request(base, new Callback<IndexBean>() {
                @Override
                public void onSuccess(IndexBean bean) {
                    // Reads the last two entries, so the index data must hold at least two; the
                    // second to last is the previous value and the last is the current one.
                    previousNum = bean.getData().get(bean.getData().size() - 2).getNum();
                    currentNum = bean.getData().get(bean.getData().size() - 1).getNum();

                    // Relative change, for example previous 20 and current 25 give (25 - 20) / 20
                    // = 0.25. A previous value of 0 forces rate 0 so there is no division by zero.
                    double rate = previousNum == 0 ? 0 : (currentNum - previousNum) / previousNum;
                    // Rising, flat and falling each get their own arrow icon and text colour; the
                    // percentage itself is shown without a sign.
                    if(rate > 0){
                        Drawable bottomDrawable = getResources().getDrawable(R.mipmap.shanghome);
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its minimum size first or the icon would not show at a usable size.
                        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                        fashenglv.setCompoundDrawables(null,null,bottomDrawable,null);
                        fashenglv.setTextColor(getActivity().getResources().getColor(R.color.coloe_F97373));
                    }else if(rate == 0){
                        Drawable bottomDrawable = getResources().getDrawable(R.mipmap.henghome);
                        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                        fashenglv.setCompoundDrawables(null,null,bottomDrawable,null);
                        fashenglv.setTextColor(getActivity().getResources().getColor(R.color.coloe_FF9900));
                    }else{
                        Drawable bottomDrawable = getResources().getDrawable(R.mipmap.main_xiajiang);
                        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                        fashenglv.setCompoundDrawables(null,null,bottomDrawable,null);
                        fashenglv.setTextColor(getActivity().getResources().getColor(R.color.color_5CDC87));
                    }
                    // With rate 0.25 this yields "25.00%" (its form depends on the default
                    // locale), and -0.25 gives the same text next to the falling icon.
                    String result = formattedDecimalToPercentage(rate);
                    fashenglv.setText(result+"");

                    // Cleared first so that a repeated response replaces the series instead of
                    // adding to it.
                    xList.clear();
                    yList1.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        xList.add(bean.getData().get(i).getDay());
                        // The X value is the entry's index as a float; the day strings in xList
                        // serve as its labels.
                        yList1.add(new Entry((float) i, (float) bean.getData().get(i).getNum()));
                        LineChartItem.getInstance().Content(getContext()).setWidget(linechart)
                                .setCubic(true)
                                .XValue(xList).YValue(yList1).setText("111").show();
                        linechart.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // A failure only closes the progress dialog, and the panel keeps whatever it
                    // showed before.
                    super.onFailed(errorInfo);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            });
        } else {
            // Everyone else gets the log entry and no trend panel.
            mLinYjjy.setVisibility(View.VISIBLE);
            mLinLingdao.setVisibility(View.GONE);


        }
        // Starts the banner request, which shows pd; the category and banner callbacks dismiss it,
        // each checking isShowing first.
        initHeadAnimation();
        mRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is switched off; the load-more listener also keeps it disabled.
        mSwipeLayout.setRefreshing(false);
        mSwipeLayout.setEnabled(false);
        // Four columns, so the four cells built below fill a single row.
        mGridview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mDataBeanList = new ArrayList<>();
        // Cell 0: leaders with a short climecode get the team cell; other type "0" users get
        // assignments; every other type gets their own reports.
        if (staff.getYongHLB().equals("0")) {
            if (staff.getClimecode().length() < 6) {
                mDataBeanList.add(new HomeGridViewBean(R.mipmap.duiwu, "综治队伍"));
            } else {
                mDataBeanList.add(new HomeGridViewBean(R.mipmap.wodeshangbao, "我的指派"));
            }
        } else {
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.wodeshangbao, "我的上报"));
        }

        // Cells 1 to 3: a short climecode gets grid, dispute and statistics cells; a longer one
        // gets to-do, dispute, then either information collection (type "1") or the about page.
        if (staff.getClimecode().length() < 6) {
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.guanli, "网格管理"));
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.jiufen, "矛盾纠纷"));
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.tongji, "事件统计"));
        } else {
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.daibanshijian, "待办事件"));
            mDataBeanList.add(new HomeGridViewBean(R.mipmap.maodunjiufen, "矛盾纠纷"));
            if (staff.getYongHLB().equals("1")) {
                mDataBeanList.add(new HomeGridViewBean(R.mipmap.xinxicaijicon, "信息采集"));
            } else {
                mDataBeanList.add(new HomeGridViewBean(R.mipmap.guanyuapp, "关于APP"));
            }

        }

        // Binds each cell's label and loads its icon resource with Glide, showing a default grid
        // image if loading fails.
        MyQuickAdapter o = new MyQuickAdapter<HomeGridViewBean>(R.layout.main_gridview_item, mDataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final HomeGridViewBean item) {
                super.convert(helper, item);
                ImageView img = helper.getView(R.id.img);
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(item.getName());
                Glide.with(getActivity())
                        .load(item.getImg())
                        .error(R.mipmap.main_center_gridview)  //异常时候显示的图片
                        .into(img);
            }
        };
        mGridview.setAdapter(o);

        // Removing before adding keeps one registration of listener if init() runs again on the
        // same view.
        mGridview.removeOnItemTouchListener(listener);
        mGridview.addOnItemTouchListener(listener);

        mDataList = new ArrayList<>();


        // Paging state is reset before the category load so that a rebuilt view starts from the
        // first page.
        page = 1;
        mCurrentCounter = 0;
        TOTAL_COUNTER = 0;
        initRecyView();

    }

    /**
     * getPercentInstance multiplies by 100, and two minimum fraction digits also raise the maximum
     * to two, so 0.25 becomes "25.00%".
     */
    private static String formattedDecimalToPercentage(double decimal) {
        // 获取格式化对象
        NumberFormat nt = NumberFormat.getPercentInstance();
        // 设置百分数精确度2即保留两位小数
        nt.setMinimumFractionDigits(2);
        // The absolute value drops the sign; the caller shows direction with an icon and colour.
        return nt.format(Math.abs(decimal));
    }

    /**
     * Initializes Fresco with the activity, then starts the banner request.
     */
    private void initHeadAnimation() {
        Fresco.initialize(getActivity());
        initLunBo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife sets the bound view fields to null, which is why handler2
        // checks mLocation before using it.
        unbinder.unbind();
    }


    /**
     * Requests the article categories for a fixed site id and type. A non-empty list is handed to
     * initLanMu; in every case the dialog is then closed.
     */
    private void initRecyView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        params.put("type", "1");
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/cms/append/getArticleClass")
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(final LanMuListBean lmBean) {
                // With no categories, no article request is made and the list stays empty.
                if (lmBean.getData() != null && !lmBean.getData().isEmpty()) {
                    initLanMu(lmBean.getData());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Builds one request carrying every category id, then shows one section per category, each
     * with its own nested list of articles.
     */
    private void initLanMu(final List<LanMuListBean.DataBean> data) {
        String articleClassId = "";
        // For ids a and b this builds "classIdArr=a&classIdArr=b&"; the substring below removes
        // the trailing "&".
        for (int i = 0; i < data.size(); i++) {
            articleClassId += "classIdArr=" + data.get(i).getId() + "&";
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://portal.example/rest/cms/append/article/newarticlelist?" + articleClassId.substring(0, articleClassId.length() - 1))
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String sss) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The raw JSON string is parsed into one MainRecyleViewBean per category section.
                List<MainRecyleViewBean> resultBeanslist = GsonUtil.stringToList(sss, MainRecyleViewBean.class);
                // Outer adapter: each row is a category section with a title, a More link and a
                // nested article list.
                final MyQuickAdapter adapter = new MyQuickAdapter<MainRecyleViewBean>(R.layout.main_recyleview_item, resultBeanslist) {

                    @Override
                    protected void convert(final BaseViewHolder helper, final MainRecyleViewBean item) {
                        super.convert(helper, item);
                        TextView mTitle = helper.getView(R.id.title);
                        TextView mMore = helper.getView(R.id.tv_more);
                        LinearLayout mLayout = helper.getView(R.id.layout);
                        // This local is the row's nested list; it shadows the fragment's
                        // mRecyleview field, which gets the outer adapter below.
                        NestedListView mRecyleview = helper.getView(R.id.childrecyleview);
                        // Sections with no articles are hidden entirely.
                        if (item.getData().size() == 0) {
                            mLayout.setVisibility(View.GONE);
                        } else {
                            mLayout.setVisibility(View.VISIBLE);
                            // The title is taken from the category at the same position, so
                            // sections are taken to come back in the same order as the categories
                            // sent.
                            mTitle.setText(data.get(helper.getLayoutPosition()).getName());
                        }
                        // More opens the news list with this section's position as positionid.
                        mMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), XinWenActivity.class);
                                intent.putExtra("positionid", helper.getLayoutPosition());
                                startActivity(intent);
                            }
                        });
                        // Inner adapter over the section's articles, binding title, issue time and
                        // thumbnail.
                        QuickAdapter adapter = new QuickAdapter<MainRecyleViewBean.DataBean>(getContext(), R.layout.zz_list_fragment_item, item.getData()) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, MainRecyleViewBean.DataBean item) {
                                helper.setText(R.id.contentview, item.getTitle());
                                helper.setText(R.id.timeview, item.getIssueTime());
                                ImageView img_bg = helper.getView(R.id.img_bg);
                                String IMG_URL = "https://portal.example/rest/upload/previewImg/" + item.getThumbnail();
                                // Glide is given the application context rather than the activity.
                                Glide.with(getActivity().getApplication().getApplicationContext())
                                        .load(IMG_URL)
                                        .error(R.mipmap.zz_msg1_img)
                                        .into(img_bg);
                            }
                        };
                        mRecyleview.setAdapter(adapter);

                        mRecyleview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                // NoFastClickUtils drops rapid repeat taps, so one tap starts the
                                // detail page once.
                                if (!NoFastClickUtils.isFastClick()) {
                                    Bundle bundle = new Bundle();
                                    // Here item is the section bean from the outer convert, so
                                    // position indexes that section's article list.
                                    bundle.putString("articleId", item.getData().get(position).getId());
                                    bundle.putString("title", item.getData().get(position).getTitle());
                                    bundle.putString("content", item.getData().get(position).getContent());
                                    bundle.putString("imgurl", "https://portal.example/rest/upload/previewImg/" + item.getData().get(position).getThumbnail());
                                    bundle.putString("name", "文章详情");
                                    startActivity(ArticleInfoActivity.class, bundle);
                                }
                            }
                        });


                    }
                };
                mRecyleview.setAdapter(adapter);


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Paged article adapter, replaced each time the first page loads and reused to append later
     * pages.
     */
    MyQuickAdapter adapter;
    /**
     * Routes grid taps by cell position. Each case repeats the staff tests that init() used to
     * choose that cell's label, and fast repeat taps are ignored.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            Bundle bundle = new Bundle();
            // Positions 0 to 3 match the four cells that init() adds.
            switch (position) {
                case 0:
                    if (!NoFastClickUtils.isFastClick()) {
                        // Short climecode with type "0" opens the leader main page. Every other
                        // user goes to the report list.
                        if (staff.getClimecode().length() < 6 && staff.getYongHLB().equals("0")) {
                            startActivity(LingdaoMainActivity.class);
                        } else if (staff.getClimecode().length() < 6 && staff.getYongHLB().equals("6")) {
                            if (staff.getYongHLB().equals("6")) {
                                bundle.putString("name", "我的上报");
                                startActivity(ShangBaoListActivity.class, bundle);
                            }
                        } else {
                            bundle.putString("name", "我的上报");
                            startActivity(ShangBaoListActivity.class, bundle);
                        }
                    }
                    break;
                // Short climecode, type not "6": opens the grid page for that climecode. Every
                // other user opens the report list named "待办".
                case 1:
                    if (!NoFastClickUtils.isFastClick()) {
                        if (staff.getClimecode().length() < 6 && !staff.getYongHLB().equals("6")) {
                            Intent intent = new Intent(getActivity(), LingdaoWanggeActivity.class);
                            intent.putExtra("code", staff.getClimecode());
                            startActivity(intent);
                        } else if (staff.getClimecode().length() >= 6 && !staff.getYongHLB().equals("6")) {
                            bundle.putString("name", "待办");
                            startActivity(ShangBaoListActivity.class, bundle);
                        } else if (staff.getYongHLB().equals("6")) {
                            bundle.putString("name", "待办");
                            startActivity(ShangBaoListActivity.class, bundle);
                        }
                    }
                    break;
                // Short climecode, type not "6": opens the dispute page. Every other user opens
                // the report list named "矛盾纠纷".
                case 2:
                    if (!NoFastClickUtils.isFastClick()) {
                        if (staff.getClimecode().length() < 6 && !staff.getYongHLB().equals("6")) {
                            startActivity(LingdaoMaodunActivity.class);
                        } else if (staff.getClimecode().length() >= 6 && !staff.getYongHLB().equals("6")) {
                            bundle.putString("name", "矛盾纠纷");
                            startActivity(ShangBaoListActivity.class, bundle);
                        } else if (staff.getYongHLB().equals("6")) {
                            bundle.putString("name", "矛盾纠纷");
                            startActivity(ShangBaoListActivity.class, bundle);
                        }
                    }
                    break;
                case 3:
                    if (!NoFastClickUtils.isFastClick()) {
                        // Short climecode opens event statistics, as labelled in init(). Otherwise
                        // type "1" opens the address page with type "1", and all others open the about page.
                        if (staff.getClimecode().length() < 6) {
                            // Start of the range, from DateUtil; mEnddate below is the matching
                            // end value for today.
                            final String mStartdate = DateUtil.getDayBefore();
                            Calendar c = Calendar.getInstance();
                            int mYear = c.get(Calendar.YEAR); // 获取当前年份
                            int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
                            // Month is one-based after the +1 and padded to two digits, so 3
                            // becomes "03".
                            if (mMonth < 10) {
                                monthStr = "0" + mMonth;
                            } else {
                                monthStr = String.valueOf(mMonth);
                            }
                            int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                            // beda is the previous day's date, which may fall in the previous
                            // month or year.
                            Calendar b = (Calendar) c.clone();
                            b.add(Calendar.DAY_OF_MONTH, -1);
                            beda = b.get(Calendar.DAY_OF_MONTH);
                            // Uses the moved calendar's own year and month, so the 1st of a month
                            // yields the last day of the previous month; day 9 becomes "09".
                            beforSt = String.format(Locale.US, "%d.%02d.%02d", b.get(Calendar.YEAR), b.get(Calendar.MONTH) + 1, beda);
                            if (mDay < 10) {//小于10前面加上0
                                dayStr = "0" + mDay;
                            } else {
                                dayStr = mDay + "";
                            }
                            // mEnddate is today as yyyyMMdd, like mStartdate.
                            final String mEnddate = mYear + "" + monthStr + dayStr;
                            // Today in dotted form, matching the format of beforSt.
                            final String onClickSt1 = mYear + "." + monthStr + "." + dayStr;
                            // The statistics page gets an empty event type, the staff area code
                            // and name, today and yesterday as display strings, and the compact
                            // start and end dates.
                            Intent intent = new Intent(getActivity(), LingdaoTongJiActivity.class);
                            intent.putExtra("shijlx", "");
                            intent.putExtra("code", staff.getClimecode());
                            intent.putExtra("name", staff.getClimename());
                            intent.putExtra("todaySt", onClickSt1);
                            intent.putExtra("beforSt", beforSt);
                            intent.putExtra("mStartdate", mStartdate);
                            intent.putExtra("mEnddate", mEnddate);
                            startActivity(intent);
                        } else if (staff.getYongHLB().equals("1")) {
                            Intent intent = new Intent(getActivity(), FangWuAddressActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        } else {
                            startActivity(AboutUsActivity.class);
                        }
                    }
                    break;

            }
        }
    };


    /**
     * Opens the announcement list or the log list, depending on the clicked view's id; other ids
     * do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gonggao:
                startActivity(GongGaoListActivity.class);
                break;
            case R.id.lin_yjjy:
                startActivity(WoDeRiZhiListActivity.class);
                break;

        }
    }

    /**
     * Opens the forecast or major-events page for the two leader panel views; any other id is
     * ignored.
     */
    public void onViewClickedLindao(View view) {
        switch (view.getId()) {
            case R.id.lay_yanpan:
                startActivity(LingdaoYanpanActivity.class);
                break;
            case R.id.lay_zhongda:
                startActivity(LingdaoZhongdaActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Stores the located city and posts message 1 so handler2 updates the text.
     */
    @Override
    public void OnLoctionResponse(Boolean bDef, BDLocation location) {
        saddress = location.getCity();
        handler2.sendEmptyMessage(1);
    }

    /**
     * Created with the no-arg constructor, so it runs on the looper of the thread that builds the
     * fragment, and the text update happens there.
     */
    private Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Skips null or empty cities, and views that are already unbound.
                    if (saddress != null && !saddress.equals("") && mLocation != null) {
                        mLocation.setText(saddress);
                    }
                    break;
            }
        }
    };

    /**
     * Fetches one page of articles under a fixed parent class. Page 1 rebuilds the adapter, later
     * pages append to mDataList, and load-more chains further calls.
     */
    private void beginRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentArticleClassId", "ff8081815d2bedba015d2c0058a10006");
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/cms/append/getArticle")
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<ArticleListBean>() {
            @Override
            public void onSuccess(final ArticleListBean bean) {
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    // The first page replaces the list, records the server total and installs a
                    // new adapter on the main list.
                    if (page == 1) {
                        mDataList = bean.getData();
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = bean.getTotal();
                        adapter = new MyQuickAdapter<ArticleListBean.DataBean>(R.layout.zz_list_fragment_item, mDataList) {
                            @Override
                            public void convert(final BaseViewHolder helper, final ArticleListBean.DataBean item) {
                                helper.setText(R.id.contentview, item.getTitle());
                                helper.setText(R.id.timeview, item.getIssueTime());
                                ImageView img_bg = helper.getView(R.id.img_bg);
                                String IMG_URL = "https://portal.example/rest/upload/previewImg/" + item.getThumbnail();
                                Glide.with(getActivity().getApplication().getApplicationContext())
                                        .load(IMG_URL)
                                        .error(R.mipmap.zz_msg1_img)
                                        .into(img_bg);
                            }
                        };
                        mRecyleview.setAdapter(adapter);
                    } else {
                        // Later pages append in place, so positions in listenerre still index
                        // mDataList.
                        mDataList.addAll(bean.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    // Ends the load-more spinner from the previous trigger before the list
                    // refreshes.
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    // Removed before being added so the item listener is registered once, however
                    // many pages load.
                    mRecyleview.removeOnItemTouchListener(listenerre);
                    mRecyleview.addOnItemTouchListener(listenerre);
                    // Example with total 23: page 1 gives 10, which reaches pageSize, so load-more
                    // is enabled; page 2 brings 20, page 3 brings 23, and the next trigger finds
                    // 23 >= 23 and ends loading.
                    if (mCurrentCounter >= pageSize) {
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                mSwipeLayout.setEnabled(false);
                                mRecyleview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Once every item the server reported is loaded,
                                        // loadMoreEnd is called and no more requests are made.
                                        if (mCurrentCounter >= TOTAL_COUNTER) {
                                            // 全部加载完后不再请求
                                            adapter.loadMoreEnd(mLoadMoreEndGone);
                                        } else if (isErr) {
                                            isShowDialog = false;
                                            // Advancing page before the call makes beginRequest
                                            // fetch the next page and append it.
                                            page++;
                                            beginRequest();
                                        } else {
                                            isErr = true;
                                            Toast.makeText(getActivity(), "网络错误！", Toast.LENGTH_LONG).show();
                                            adapter.loadMoreFail();
                                        }
                                    }
                                }, delayMillis);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }


    /**
     * Opens article detail for a tapped row in the paged list, reading the article by position
     * from mDataList and passing its thumbnail as a full preview URL.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listenerre = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            if (!NoFastClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("articleId", mDataList.get(position).getId());
                bundle.putString("title", mDataList.get(position).getTitle());
                bundle.putString("content", mDataList.get(position).getContent());
                bundle.putString("imgurl", "https://portal.example/rest/upload/previewImg/" + mDataList.get(position).getThumbnail());
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class, bundle);
            }
        }
    };

}
