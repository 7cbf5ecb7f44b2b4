/*
 * Lets the user pick where an event happened. onCreate starts device location through MapUtil, and
 * OnLoctionResponse centres the map on the fix. searchMoveFinish then reverse-geocodes the map
 * centre, at the fix and again each time a pan or zoom finishes, and lists the nearby points of
 * interest. Tapping a row returns the address plus name and the latitude and longitude as strings,
 * with result code 111, and closes the screen. mlist always holds the latest list, and the item
 * click reads from it by position.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.MapBean;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapdwActivity extends CommonWithToolbarActivity implements LoctionResponse {
    MapView mapview;
    RecyclerView recyleview;
    private BaiduMap mBaidumap;
    private GeoCoder geoCoder;
    private List<PoiInfo> poiInfos;
    private ReverseGeoCodeOption reverseGeoCodeOption;
    private MapUtil mapUtil;
    /**
     * Latitude and longitude from the latest location fix; they are boxed Doubles and stay null
     * until the first OnLoctionResponse.
     */
    private Double weidu;
    private Double jingdu;
    /**
     * The latest POI list, replaced whole on each non-empty geocode result and passed straight to
     * initAdapter, so click positions line up with the rows shown.
     */
    private List<MapBean> mlist;
    private MyQuickAdapter<MapBean> adapter;


    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapdw);
        // ButterKnife fills mapview and recyleview here, so this must come before mapview.getMap()
        // on the next lines.
        ButterKnife.bind(this);
        setCenterText("事件发生位置");
        mBaidumap = mapview.getMap();
        geoCoder = GeoCoder.newInstance();

        //  初始化mapUtil类对象
        if (mapUtil == null) {
            mapUtil = new MapUtil(mapview, this);
        }
        //  对定位方法添加监听者
        mapUtil.addResponseListener(this);
        //  开始地图定位
        mapUtil.stardw();
        // The layout manager is set now because no adapter exists until the first geocode result
        // arrives.
        recyleview.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each search result
     * replaces the whole list.
     */
    private void initAdapter(final List<MapBean> list) {

        adapter = new MyQuickAdapter<MapBean>(R.layout.mapitem, list) {
            @Override
            protected void convert(BaseViewHolder helper,final MapBean item) {
                super.convert(helper, item);
                TextView name=helper.getView(R.id.name);
                TextView address=helper.getView(R.id.name_address);
                // Only the first row, the first POI the geocoder returned, is drawn in
                // colorPrimary; every other row uses color_5a.
                if ( helper.getLayoutPosition()==0){
                    name.setTextColor(getResources().getColor(R.color.colorPrimary));
                }else{
                    name.setTextColor(getResources().getColor(R.color.color_5a));

                }
              name.setText(item.getName());
                address.setText(item.getAddress());
            }
        };
        recyleview.setAdapter(adapter);
        // Removing the listener before adding it keeps repeated initAdapter calls from stacking
        // copies, which would run setResult and finish once per copy.
        recyleview.removeOnItemTouchListener(listener);
        recyleview.addOnItemTouchListener(listener);

    }

    OnItemClickListener listener = new OnItemClickListener() {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // Joins address then name with no separator; for example, address "12 Road" and
                // name "Park" give "12 RoadPark".
                String name=mlist.get(position).getAddress()+mlist.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("name",name);
                // The coordinates are sent as strings built from the doubles, so the caller must
                // parse them back.
                intent.putExtra("weidu",""+mlist.get(position).getwDu());
                intent.putExtra("jingdu",""+mlist.get(position).getjDu());
                System.out.println("------------------传递时----------------------纬度："+mlist.get(position).getwDu()+"经度："+mlist.get(position).getjDu());
                System.out.println("---------------------------------------------------------------------------------");
                // The caller has to check for result code 111 to know a place was chosen.
                setResult(111, intent);
                finish();


        }
    };

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation bdLocation) {
        // The fix is read whatever isSuccess says.
        weidu=bdLocation.getLatitude();
        jingdu=bdLocation.getLongitude();
        //      更新地图中心位置
        mapUtil.setMapCenter(weidu,jingdu);
        // Runs a search at the fix at once, so the list fills before the user moves the map.
        searchMoveFinish(new MapStatus.Builder().target(new com.baidu.mapapi.model.LatLng(weidu,jingdu)).build());
        // This is set again on every location response; setting a new listener replaces the old
        // one, so only one stays active.
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                searchMoveFinish(status);
            }
        });
        //  设置反地理信息查询的条件
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(weidu, jingdu));

        if (geoCoder != null) {
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }

    }

    @Override
    protected void onDestroy() {
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }
    /**
     * Creates its own GeoCoder per call and destroys it in its callback. Overlapping searches
     * therefore do not interfere, and whichever result arrives last sets mlist.
     */
    private void searchMoveFinish(MapStatus status) {
        final GeoCoder mSearch = GeoCoder.newInstance();
        //获取到中心点的反向地理编码结果
        ReverseGeoCodeOption mGetGeoCodeOption =new ReverseGeoCodeOption();
        mGetGeoCodeOption .location(status.target);
        mSearch.reverseGeoCode(mGetGeoCodeOption);
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                List<MapBean> newList=new ArrayList<>();

                poiInfos=reverseGeoCodeResult.getPoiList();
                // A null or empty POI list leaves the previous mlist and adapter in place instead
                // of clearing the screen.
                if ( poiInfos!=null && !poiInfos.isEmpty()){
                    for (int i=0;i<poiInfos.size();i++){
                        MapBean mapBean=new MapBean();
                        mapBean.setjDu(poiInfos.get(i).location.longitude);
                        mapBean.setwDu(poiInfos.get(i).location.latitude);
                        mapBean.setName(poiInfos.get(i).name);
                        mapBean.setAddress(poiInfos.get(i).address);
                        newList.add(mapBean);
                    }
                    mlist=newList;
                    initAdapter(mlist);
                }
                // The per-search coder is destroyed whether or not any POIs came back, so every
                // search frees its own coder.
                mSearch.destroy();
            }

        });
    }

}
