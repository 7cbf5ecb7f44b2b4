/*
 * Builds the home screen of the lingdaoModule_shi module. When the view is created it binds the
 * layout, starts a MapUtil location request and shows the reported city through a Handler. It also
 * fills a five-tile grid whose taps open five activities, and loads statistics that fill three
 * counters and three progress widgets. Article sections come from two chained requests: the
 * article classes are fetched first, and their ids then drive one request that returns a list of
 * articles per class. Both the statistics request and the class request use the Staff config, the
 * bound views and the finalOkGo client, so view binding and config loading must happen before
 * either request runs.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
import com.dvp.base.view.NestedListView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.mikephil.charting.data.Entry;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.MyScrollView;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.MainBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.PaiMingActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.DongTaiJianGuanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuangActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.ShiJianYuJingActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.YanPanFenXiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView_xuxian;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.HomeGridViewBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.ArticleListBean;
import com.drasavex.zongzhi.packageModule.domain.LanMuListBean;
import com.drasavex.zongzhi.packageModule.domain.MainRecyleViewBean;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.XinWenActivity;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页
 */
public class MyHomeFragment extends CommonFragment  implements NavigationView.OnNavigationItemSelectedListener,LoctionResponse {
    /**
     * Tapping this view opens PaiMingActivity through onViewClicked.
     */
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    /**
     * Shows the sb count from the statistics response, which is also the denominator of both bars.
     */
    @BindView(R.id.tv_sbs)
    TextView tvSbs;
    @Nullable
    @BindView(R.id.tv_wbj)
    TextView tvWbj;
    @Nullable
    @BindView(R.id.tv_ybs)
    TextView tvYbs;
    /**
     * Shows wbj as a whole-number percentage of sb, as computed by bs.
     */
    @Nullable
    @BindView(R.id.shangbao_progressbar)
    RoundCornerProgressBar shangbaoProgressBar;
    /**
     * Shows bj as a whole-number percentage of sb, as computed by bs.
     */
    @Nullable
    @BindView(R.id.shangbao_progressbar2)
    RoundCornerProgressBar shangbaoProgressBar2;
    /**
     * Ring widget whose progress is set from the bjl value of the statistics response.
     */
    @Nullable
    @BindView(R.id.rp2)
    RingProgressView_xuxian rp2;

    /**
     * Holds one row per article class; its adapter is replaced each time the article-list request
     * succeeds.
     */
    @BindView(R.id.recyleview)
    MyRecycleView mRecyleview;
    /**
     * Kept present but switched off in init, so pull-to-refresh never starts a reload on this
     * screen.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it ties the
     * bound fields to the current view's lifetime.
     */
    Unbinder unbinder;
    /**
     * Receives the city name from the location callback, routed through handler2.
     */
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Handed to MapUtil, which also takes the activity and reports results back to this fragment.
     */
    @BindView(R.id.mMapview)
    MapView mMapview;
    /**
     * Rebuilt for every new view, because it wraps the MapView of that view.
     */
    private MapUtil mapUtil;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.line_left)
    LinearLayout linLeft;

    /**
     * Shows the five navigation tiles in a five-column grid, so all of them sit in one row.
     */
    @BindView(R.id.grideview)
    MyRecycleView mGridview;
    /**
     * Read from the app config in onCreateView before mainsData, which needs its climecode.
     */
    private Staff staff;
    /**
     * Static, so its value is shared by every instance of this fragment; init resets it to 0 each
     * time a view is created.
     */
    private static int TOTAL_COUNTER;

    private double a;
    private double b;
    private int beda;
    private String beforSt;
    private String da;
    private String mo;

    private int mCurrentCounter = 0;
    private boolean isErr = true;
    private int delayMillis = 1000;
    boolean isShowDialog = true;
    private boolean mLoadMoreEndGone = false;

    /**
     * Reset to 1 by init whenever a view is created.
     */
    public int page = 1;
    public int pageSize = 10;
    String search = "";
    private String title = "";
    private String titleid = "";
    MyQuickAdapter adapter;
    MyQuickAdapter adapter2;
    List<ArticleListBean.DataBean> mDataList;

    /**
     * Stores the title straight into mTitle on a new instance; it is not put into a Bundle.
     */
    public static MyHomeFragment getInstance(String title) {
        MyHomeFragment shuJuFenXiFragment = new MyHomeFragment();
        shuJuFenXiFragment.mTitle = title;
        return shuJuFenXiFragment;
    }

    List<String> xList = new ArrayList<>();
    List<Entry> yList1 = new ArrayList<>();
    /**
     * Tile models for the grid; init replaces the list with a new one each time it runs.
     */
    List<HomeGridViewBean> mDataBeanList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.ld_shi_fragment_home, container, false);
        // Binding must come first, since the map, grid and request callbacks below all use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        // A new MapUtil is made for each created view, because onDestroyView clears it.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview,getActivity());
        }
        // Registered before the request is started, so a location result has a receiver.
        mapUtil.addResponseListener(this);// 设置定位回调
        mapUtil.stardw();
        // Must be loaded before mainsData runs, because mainsData reads the climecode straight
        // from this object.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // Builds the grid and starts the article-class request. mainsData then starts the
        // statistics request, and the two run independently.
        init();
        mainsData();
        return view;
    }

    /**
     * Sets up both lists, wires the grid taps and resets paging state, then starts the first
     * article request.
     */
    private void init() {
        initHeadAnimation();
        // A vertical list, with one item per article class section.
        mRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stops any refresh indicator and disables the gesture, so the layout never triggers a
        // refresh.
        mSwipeLayout.setRefreshing(false);
        mSwipeLayout.setEnabled(false);
        mGridview.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mDataBeanList = new ArrayList<>();
        mDataBeanList.add(new HomeGridViewBean(R.mipmap.qygk, "区域概况"));//区域概况
        mDataBeanList.add(new HomeGridViewBean(R.mipmap.ypfx, "研判分析"));//研判分析
        mDataBeanList.add(new HomeGridViewBean(R.mipmap.sjyj, "事件预警"));//事件预警
        mDataBeanList.add(new HomeGridViewBean(R.mipmap.sjdb, "事件督办"));//事件督办
        mDataBeanList.add(new HomeGridViewBean(R.mipmap.dtjg, "动态监管"));//动态监管
        // Each tile shows a mipmap icon and a label, and the tiles stay in the order the click
        // listener's positions rely on: 0 to 4 match the five add calls above.
        MyQuickAdapter gridAdapter = new MyQuickAdapter<HomeGridViewBean>(R.layout.main_gridview_item, mDataBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, HomeGridViewBean item) {
                super.convert(helper, item);
                ImageView img = helper.getView(R.id.img);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                // The values are in pixels, because LayoutParams take raw pixel sizes, so the
                // icon's size on screen depends on the device's density.
                linearParams.width = 150;// 控件的宽强制设成150
                linearParams.height = 150;// 控件的高强制设成150
                img.setLayoutParams(linearParams);
                TextView text = helper.getView(R.id.tv_title);
                text.setText(item.getName());
                // The single-argument setTextSize uses scaled pixels, so this label follows the
                // user's font-size setting.
                text.setTextSize(13);
                // Glide loads the resource id from the bean and falls back to main_center_gridview
                // if the load fails.
                Glide.with(getActivity()).load(item.getImg()).error(R.mipmap.main_center_gridview).into(img);
            }
        };
        mGridview.setAdapter(gridAdapter);
        // Removing the listener before adding it keeps exactly one copy attached, even if init
        // runs again on the same grid; otherwise one tap would open the activity twice.
        mGridview.removeOnItemTouchListener(listener);
        mGridview.addOnItemTouchListener(listener);
        // Resets the article list and paging counters, so a new view starts from the first page
        // with no count carried over.
        mDataList = new ArrayList<>();
        page = 1;
        mCurrentCounter = 0;
        TOTAL_COUNTER = 0;
        // Starts the request chain that fills mRecyleview: first the class list, then the articles
        // for those classes.
        initRecyView();
    }

    //data with decimal.
    private static String formattedDecimalToPercentage(double decimal) {
        //获取格式化对象
        NumberFormat nt = NumberFormat.getPercentInstance();
        //设置百分数精确度2即保留两位小数
        nt.setMinimumFractionDigits(2);
        return nt.format(Math.abs(decimal));
    }

    /**
     * Only initializes Fresco with the hosting activity; it runs at the start of every init.
     */
    private void initHeadAnimation() {
        Fresco.initialize(getActivity());

    }

    /**
     * Clearing mapUtil makes the next onCreateView build a MapUtil for the new MapView. Unbinding
     * drops the bound views, which is why handler2 checks location for null before writing to it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapUtil = null;
        unbinder.unbind();
    }

    /**
     * Requests the article classes for a fixed site id with type 1. Only a non-empty result moves
     * on to the second request, and either outcome closes the pd dialog if it is showing.
     */
    private void initRecyView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        params.put("type", "1");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridcenter.example/rest/cms/append/getArticleClass")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(final LanMuListBean result) {
                // A null or empty class list ends the chain here, so the article list keeps
                // whatever adapter it had, or none.
                if (result.getData() != null && !result.getData().isEmpty()) {
                    initLanMu(result.getData());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo result) {
                super.onFailed(result);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Precondition: datalists is non-empty, which initRecyView checks; an empty list would leave
     * url empty and make substring(0, -1) throw.
     */
    private void initLanMu(final List<LanMuListBean.DataBean> datalists) {
        String url = "";
        for (int j = 0; j < datalists.size(); j++) {
            // The same parameter name is repeated once per class. For ids A and B this builds
            // "classIdArr=A&classIdArr=B&", and the next step cuts the trailing "&".
            url = url + "classIdArr=" + datalists.get(j).getId() + "&";
        }
        url = url.substring(0, url.length() - 1);
        // getForString hands the body back as a raw String, which is then parsed below instead of
        // being mapped to a bean by the client.
        OkBase okBase2 = new OkBase.Builder().setRequestType("getForString").setRequestUrl("https://www.gridcenter.example/rest/cms/append/article/newarticlelist?" + url).build();
        finalOkGo.request(okBase2, new Callback<String>() {

            @Override
            public void onSuccess(String result) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Each parsed element is one section, and section i is matched to class i of
                // datalists purely by position.
                List<MainRecyleViewBean> itemsBeanList = GsonUtil.stringToList(result, MainRecyleViewBean.class);
                MyQuickAdapter<MainRecyleViewBean> boutiqueQuickAdapter = new MyQuickAdapter<MainRecyleViewBean>(R.layout.main_recyleview_item, itemsBeanList) {

                    @Override
                    protected void convert(final BaseViewHolder helper, final MainRecyleViewBean item) {
                        super.convert(helper, item);
                        TextView viewcolor = helper.getView(R.id.view_color);
                        viewcolor.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        TextView title = helper.getView(R.id.title);
                        title.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TextView more = helper.getView(R.id.tv_more);
                        LinearLayout layout = helper.getView(R.id.layout);
                        NestedListView list = helper.getView(R.id.childrecyleview);
                        // Sections without articles are hidden with GONE, so they take no space;
                        // their title is never set.
                        if (item.getData().size() == 0) {
                            layout.setVisibility(View.GONE);
                        } else {
                            layout.setVisibility(View.VISIBLE);
                            layout.setPadding(0, 0, 0, 0);
                            // The title comes from the class at the same adapter position, so this
                            // depends on the response listing sections in the same order as the
                            // classes.
                            title.setText(datalists.get(helper.getLayoutPosition()).getName());
                        }
                        more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(getActivity(), XinWenActivity.class);
                                // XinWenActivity receives the section's position under
                                // "positionid", not a class id.
                                intent.putExtra("positionid", helper.getLayoutPosition());
                                startActivity(intent);

                            }
                        });


                        // Each section's nested list shows its own articles, using the same item
                        // layout and fields as the article rows.
                        list.setAdapter(new QuickAdapter<MainRecyleViewBean.DataBean>(getContext(), R.layout.zz_list_fragment_item, item.getData()) {
                            @Override
                            protected void convert(BaseAdapterHelper baseAdapterHelper, MainRecyleViewBean.DataBean dataBean) {
                                baseAdapterHelper.setText(R.id.contentview, dataBean.getTitle());
                                baseAdapterHelper.setText(R.id.timeview, dataBean.getIssueTime());
                                ImageView imageView = baseAdapterHelper.getView(R.id.img_bg);
                                // The thumbnail name is appended to the preview path. Glide is
                                // given the application context, so these loads follow the app's
                                // lifetime rather than this fragment's, and zz_msg1_img is shown
                                // if a load fails.
                                String imgurl = "https://www.gridcenter.example/rest/upload/previewImg/" + dataBean.getThumbnail();
                                Glide.with(getActivity().getApplication().getApplicationContext()).load(imgurl).error(R.mipmap.zz_msg1_img).into(imageView);
                            }
                        });

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                // NoFastClickUtils filters repeated taps, and a detail page opens
                                // only when the tap is not flagged as fast.
                                if (!NoFastClickUtils.isFastClick()) {
                                    Bundle bundle = new Bundle();
                                    // ArticleInfoActivity receives the article id, title, content,
                                    // full preview-image URL and a fixed page name under these
                                    // keys.
                                    bundle.putString("articleId", item.getData().get(position).getId());
                                    bundle.putString("title", item.getData().get(position).getTitle());
                                    bundle.putString("content", item.getData().get(position).getContent());
                                    bundle.putString("imgurl", "https://www.gridcenter.example/rest/upload/previewImg/" + item.getData().get(position).getThumbnail());
                                    bundle.putString("name", "文章详情");
                                    startActivity(ArticleInfoActivity.class, bundle);
                                }
                            }
                        });
                    }
                };
                // Replaces any earlier adapter, so a new response fully redraws the sections.
                mRecyleview.setAdapter(boutiqueQuickAdapter);
            }

            @Override
            public void onFailed(ErrorInfo result) {
                super.onFailed(result);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Written only by getInstance.
     */
    String mTitle;

    /**
     * No navigation item is handled; returning false means the tapped item is not shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    /**
     * Only tv_txt is bound to this handler, and it opens PaiMingActivity.
     */
    @OnClick({R.id.tv_txt})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_txt) {
            startActivity(PaiMingActivity.class);
        }
    }

    /**
     * Stores the city and posts message 1, so the TextView is changed through handler2 rather than
     * directly inside the location callback.
     */
    @Override
    public void OnLoctionResponse(Boolean aBoolean, BDLocation bdLocation) {
        saddress = bdLocation.getCity();
        handler2.sendEmptyMessage(1);
    }

    /**
     * Written by the location callback and read by handler2.
     */
    String saddress;
    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * created this fragment.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // location is null once the view has been unbound, and a null or empty city leaves the
            // current text unchanged.
            if (msg.what == (1) && location != null) {
                if (saddress != null && !saddress.equals("")) {
                    location.setText(saddress);
                }
            }
        }
    };


    /**
     * Maps each tile position to its activity: 0 QuYuGaiKuangActivity, 1 YanPanFenXiActivity, 2
     * ShiJianYuJingActivity, 3 ShiJianDuBanActivity, 4 DongTaiJianGuanActivity. Any other position
     * does nothing, and each case first filters fast repeated taps.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {


            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), QuYuGaiKuangActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 1:
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), YanPanFenXiActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), ShiJianYuJingActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 3:
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), ShiJianDuBanActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 4:
                    if (!NoFastClickUtils.isFastClick()) {
                        Intent intent = new Intent(getActivity(), DongTaiJianGuanActivity.class);
                        startActivity(intent);

                    }
                    break;
            }
        }
    };

    List<String> list = new ArrayList<>();
    BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }
    };


    private void beginRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentArticleClassId", "ff8081815d2bedba015d2c0058a10006");
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridcenter.example/rest/cms/append/getArticle")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ArticleListBean>() {
            @Override
            public void onSuccess(final ArticleListBean articleListBean) {
                if (articleListBean.getData() != null && !articleListBean.getData().isEmpty()) {
                    if (page == 1) {
                        mDataList = articleListBean.getData();
                        mCurrentCounter = mDataList.size();
                        TOTAL_COUNTER = articleListBean.getTotal();
                        adapter = new MyQuickAdapter<ArticleListBean.DataBean>(R.layout.zz_list_fragment_item, mDataList) {

                            @Override
                            public void convert(final BaseViewHolder recyclerHolder, final ArticleListBean.DataBean resultBean) {
                                recyclerHolder.setText(R.id.contentview, resultBean.getTitle());
                                recyclerHolder.setText(R.id.timeview, resultBean.getIssueTime());
                                ImageView imageView = recyclerHolder.getView(R.id.img_bg);
                                String imgurl = "https://www.gridcenter.example/rest/upload/previewImg/" + resultBean.getThumbnail();
                                Glide.with(getActivity().getApplication().getApplicationContext()).load(imgurl).error(R.mipmap.zz_msg1_img).into(imageView);
                            }
                        };
                        mRecyleview.setAdapter(adapter);
                    } else {
                        mDataList.addAll(articleListBean.getData());
                        mCurrentCounter = mDataList.size();
                    }
                    adapter.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                    mRecyleview.removeOnItemTouchListener(listenerre);
                    mRecyleview.addOnItemTouchListener(listenerre);
                    if (mCurrentCounter >= pageSize) {
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                mSwipeLayout.setEnabled(false);
                                mRecyleview.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mCurrentCounter >= TOTAL_COUNTER) {
                                            adapter.loadMoreEnd(mLoadMoreEndGone);
                                        } else {
                                            if (isErr) {
                                                isShowDialog = false;
                                                page++;
                                                beginRequest();
                                            } else {
                                                isErr = true;
                                                Toast.makeText(getActivity(), "网络错误！", Toast.LENGTH_LONG).show();
                                                adapter.loadMoreFail();
                                            }
                                        }

                                    }
                                }, delayMillis);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo result) {
                super.onFailed(result);
            }
        });
    }

    com.chad.library.adapter.base.listener.OnItemClickListener listenerre = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
            if (!NoFastClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("articleId", mDataList.get(position).getId());
                bundle.putString("title", mDataList.get(position).getTitle());
                bundle.putString("content", mDataList.get(position).getContent());
                bundle.putString("imgurl", "https://www.gridcenter.example/rest/upload/previewImg/" + mDataList.get(position).getThumbnail());
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class, bundle);
            }
        }
    };

    /**
     * Requests the statistics for the staff member's climecode and writes them into the counters,
     * the two bars and the ring. A failure only closes the pd dialog if it is showing, and the
     * widgets keep their previous values.
     */
    private void mainsData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridcenter.example/rest/zhihzhl/lingdt/indexNum")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<MainBean>() {
            @Override
            public void onSuccess(MainBean indexBean) {
                // Appending "" turns the int into text; setText with a bare int would instead be
                // read as a string resource id.
                tvSbs.setText(indexBean.getSb()+"");
                tvWbj.setText(indexBean.getWbj()+"");
                tvYbs.setText(indexBean.getBj()+"");
                // For example, bj 3 and sb 8 give 3/8 = 0.375, which bs rounds to 0.38 and returns
                // as about 38.
                shangbaoProgressBar2.setProgress(bs(indexBean.getBj(),indexBean.getSb()));
                shangbaoProgressBar.setProgress(bs(indexBean.getWbj(),indexBean.getSb()));
                // The ring takes an integer, so bjl is converted with Integer.valueOf before it is
                // set.
                rp2.setCurrentProgress(Integer.valueOf(indexBean.getBjl()));
            }

            @Override
            public void onFailed(ErrorInfo result) {
                super.onFailed(result);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * Turns current out of max into a percentage rounded to a whole number. The division is done
     * in float, rounded to two decimal places with HALF_UP, then multiplied by 100. For example, 1
     * and 3 give 0.3333…, which rounds to 0.33 and returns about 33; a current larger than max
     * gives a result above 100.
     */
    public static float bs(int current, int max) {
        // no reports yet: a ratio of 0/0 cannot be turned into a BigDecimal
        if (max == 0) {
            return 0f;
        }
        // The float quotient is widened to double for the BigDecimal constructor, so rounding
        // works on that binary value and not on an exact fraction.
        BigDecimal bigDecimal = new BigDecimal((float) current / max);
        return (float) (bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
    }
}
