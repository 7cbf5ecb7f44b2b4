/*
 * Shows a Baidu map centred on the device's location and loads devices inside the visible area
 * each time the map stops moving. Each device is drawn as a marker and also listed in a
 * RecyclerView below the map. onCreate registers this activity with MapUtil and calls stardw. When
 * a location arrives in OnLoctionResponse, the map is centred and a status-change listener is
 * installed. From then on, each finished move runs searchMoveFinish (a reverse geocode into mlist)
 * and initBound (the HTTP device query). Tapping a marker fills a detail panel, whose image opens
 * CameraRealPlayActivity for that device; tapping empty map hides the panel.
 */
package com.drasavex.zongzhi.ZZModule.epluseModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.epluseModule.bean.SheBeiBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.MapBean;
import com.drasavex.zongzhi.ZZModule.shipinModule.view.CameraRealPlayActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGoSP;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements LoctionResponse so that it can pass itself to mapUtil.addResponseListener and receive
 * OnLoctionResponse callbacks.
 */
public class EPlusEMapActivity extends CommonWithToolbarActivity implements LoctionResponse {

    //地图
    @BindView(R.id.mapview)
    MapView mapview;

    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    private MapUtil mapUtil;
    private BaiduMap mBaidumap;
    private LatLng latLng;
    private ReverseGeoCodeOption reverseGeoCodeOption;
    private GeoCoder geoCoder;
    /**
     * Boxed Doubles that stay null until the first location callback sets them.
     */
    private Double jingdu;
    private Double weidu;
    private MyQuickAdapter<SheBeiBean.DataMyMessageBean> adapter;
    /**
     * Both are replaced on every reverse-geocode result, so they only hold the points of interest
     * around the latest map centre.
     */
    private List<PoiInfo> poiInfos;
    private List<MapBean> mlist;
    Staff staff;


    @BindView(R.id.item_num)
    TextView itemNum;
    @BindView(R.id.item_xinghao)
    TextView itemXinghao;
    @BindView(R.id.item_wangge)
    TextView itemWangge;
    @BindView(R.id.jiankong_img)
    ImageView jiankongImg;
    @BindView(R.id.guankanLay)
    RelativeLayout guankanLay;


    protected FinalOkGoSP finalOkGoSP;
    /**
     * The device list from the most recent successful response; it is null until then, or when the
     * response carries no data.
     */
    List<SheBeiBean.DataMyMessageBean> dataMyMessageBeans;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eplus_emap);
        ButterKnife.bind(this);
        setCenterText("视频监控");
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mBaidumap = mapview.getMap();
        geoCoder = GeoCoder.newInstance();

        if (mapUtil == null) {
            mapUtil = new MapUtil(mapview, EPlusEMapActivity.this);
        }

        if (finalOkGoSP == null)
            finalOkGoSP = new FinalOkGoSP(EPlusEMapActivity.this);

        // Registering before stardw means any location result it produces already finds this
        // activity as its listener.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        //初始化覆盖物点击事件
        initOverlayListener();

        // A RecyclerView lays out no rows without a layout manager, so this must be set before
        // initAdapter attaches an adapter.
        recyleview.setLayoutManager(new LinearLayoutManager(this));

    }

    //初始化覆盖物点击事件
    private void initOverlayListener() {
        //设置markers点击事件监听
        mBaidumap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // The cast expects each marker's extra Bundle to hold a
                // SheBeiBean.DataMyMessageBean under the key "info". A marker without one ends in
                // a NullPointerException here.
                final SheBeiBean.DataMyMessageBean dataMyMessageBean = (SheBeiBean.DataMyMessageBean) marker.getExtraInfo().get("info");
                mapUtil.showdialog(marker.getPosition().latitude, marker.getPosition().longitude, EPlusEMapActivity.this, R.layout.dialog_marker, dataMyMessageBean.getShebmch(), dataMyMessageBean.getBianm());
                // The panel stays visible until an empty part of the map is tapped, which hides it
                // in onMapClick.
                guankanLay.setVisibility(View.VISIBLE);
                itemNum.setText(dataMyMessageBean.getShebmch());
                itemXinghao.setText(dataMyMessageBean.getShebm());
                // The grid label is a fixed string, not a value read from the device.
                itemWangge.setText("迎泽区第一网格");
                // The click listener is replaced on each marker tap, so the image always opens the
                // camera of the most recently tapped device.
                jiankongImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EPlusEMapActivity.this, CameraRealPlayActivity.class);
                        intent.putExtra("intent_camera_info", dataMyMessageBean);
                        startActivity(intent);
                    }
                });
                // Returning true consumes the tap so the map does not handle it further.
                return true;
            }
        });

        mBaidumap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                guankanLay.setVisibility(View.GONE);

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps unhandled by this activity.
                return false;
            }
        });
    }


    /**
     * Called on every successful device response, so each map move builds a fresh adapter and
     * replaces the previous one on the RecyclerView.
     */
    private void initAdapter(final List<SheBeiBean.DataMyMessageBean> list) {
        adapter = new MyQuickAdapter<SheBeiBean.DataMyMessageBean>(R.layout.shebeiitem, list) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, SheBeiBean.DataMyMessageBean item) {
                super.convert(baseViewHolder, item);
                baseViewHolder.setText(R.id.item_num, item.getShebmch());
                baseViewHolder.setText(R.id.item_xinghao, item.getShebm());
                ((ImageView) baseViewHolder.getView(R.id.jiankong_img)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the device by the row's current layout position in the list
                        // captured when this adapter was created, rather than using the item
                        // passed to convert.
                        SheBeiBean.DataMyMessageBean dataMyMessageBean = list.get(baseViewHolder.getLayoutPosition());
                        Intent intent = new Intent(EPlusEMapActivity.this, CameraRealPlayActivity.class);
                        intent.putExtra("intent_camera_info", dataMyMessageBean);
                        startActivity(intent);
                    }
                });
            }


        };

        recyleview.setAdapter(adapter);

    }


    @Override
    public void OnLoctionResponse(Boolean issuscess, BDLocation location) {
        weidu = location.getLatitude();
        jingdu = location.getLongitude();

        mapUtil.setMapCenter(weidu, jingdu);

        // Runs one reverse geocode for the located point right away, without waiting for the user
        // to move the map.
        searchMoveFinish(new MapStatus.Builder().target(new LatLng(weidu, jingdu)).build());

        // Installed only after a location arrives, so map moves before that trigger no device
        // loading. A later location callback replaces this listener instead of adding a second
        // one.
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each time the map stops moving, both lookups run. For a view spanning latitudes
                // 37.85–37.88 and longitudes 112.54–112.58, northeast is (37.88, 112.58) and
                // southwest is (37.85, 112.54).
                searchMoveFinish(mapStatus);
                LatLng target = mapStatus.target;
                LatLngBounds bound = mapStatus.bound;
                LatLng northeast = bound.northeast;
                LatLng southwest = bound.southwest;
                initBound(northeast, southwest
                );
            }
        });

        //初始化反编码对象
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        // Sends a reverse geocode for the located point on the activity-wide geoCoder, which lives
        // until onDestroy.
        reverseGeoCodeOption.location(new LatLng(weidu, jingdu));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);



    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder created in onCreate before the activity itself is torn down.
        geoCoder.destroy();
        super.onDestroy();
    }

    //按地图可视范围请求设备并打点

    private void initBound(LatLng northeast, LatLng southwest) {
        HashMap<String, Object> map = new HashMap<>();
        // pd is inherited; both callbacks below dismiss it, so the dialog does not stay on screen
        // after a failure.
        pd.show();
        // The bounding box is sent as four separate numbers, and climecode is always empty.
        map.put("climecode", "");
        map.put("lngNE", northeast.longitude);
        map.put("latNE", northeast.latitude);
        map.put("lngSW", southwest.longitude);
        map.put("latSW", southwest.latitude);
        OkBase okBase = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://203.0.113.10:8442/shprhpt/rest/shebeiguanli/getSheBei").
                setParams(map).build();

        // setCacheMode is called on the class, so NO_CACHE applies to FinalOkGoSP as a whole, not
        // just to this request. Every map stop therefore fetches fresh data.
        FinalOkGoSP.setCacheMode(CacheMode.NO_CACHE);
        finalOkGoSP.request(okBase, new Callback<SheBeiBean>() {
            @Override
            public void onSuccess(SheBeiBean userDLBean) {
                pd.dismiss();
                dataMyMessageBeans = userDLBean.getData();
                // initAdapter is given the list even when it is null, before the null check below.
                initAdapter(userDLBean.getData());
                if (userDLBean.getData() != null) {
                    for (int i = 0; i < userDLBean.getData().size(); i++) {
                        // A device whose bianm is "01" gets icon_marka; any other value gets
                        // icon_marka2. A null bianm throws, because equals is called on it.
                        if (userDLBean.getData().get(i).getBianm().equals("01")) {
                            // weidu and jingdu arrive as strings and are parsed in latitude,
                            // longitude order; "37.87" becomes 37.87, and a non-numeric value
                            // throws NumberFormatException.
                            mapUtil.setpoint(Double.parseDouble(userDLBean.getData().get(i).getWeidu()),
                                    Double.parseDouble(userDLBean.getData().get(i).getJingdu()),
                                    R.mipmap.icon_marka, userDLBean.getData().get(i));
                        } else {
                            mapUtil.setpoint(Double.parseDouble(userDLBean.getData().get(i).getWeidu()),
                                    Double.parseDouble(userDLBean.getData().get(i).getJingdu()),
                                    R.mipmap.icon_marka2, userDLBean.getData().get(i));
                        }

                    }
                }


            }

            //  请求失败情况
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The check avoids dismissing a dialog that is absent or already closed.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Each call makes its own GeoCoder and destroys it in its result callback, so overlapping map
     * moves never share a coder.
     */
    private void searchMoveFinish(MapStatus mapStatus) {
        final GeoCoder coder = GeoCoder.newInstance();
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(mapStatus.target);
        coder.reverseGeoCode(option);
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                mlist = new ArrayList<MapBean>();
                poiInfos = reverseGeoCodeResult.getPoiList();
                // A null or empty point-of-interest list leaves mlist as a new empty list.
                if (poiInfos != null && !poiInfos.isEmpty()) {
                    for (int i = 0; i < poiInfos.size(); i++) {

                        MapBean mapBean = new MapBean();
                        // Longitude goes into setjDu and latitude into setwDu.
                        mapBean.setjDu(poiInfos.get(i).location.longitude);
                        mapBean.setwDu(poiInfos.get(i).location.latitude);
                        mapBean.setName(poiInfos.get(i).name);
                        mapBean.setAddress(poiInfos.get(i).address);
                        mlist.add(mapBean);
                    }
                }
                coder.destroy();
            }
        });
    }

}
