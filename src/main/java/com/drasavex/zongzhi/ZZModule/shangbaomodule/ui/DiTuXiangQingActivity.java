/*
 * Shows one location on a Baidu map. It reads two string extras from the launching intent, parses
 * them as doubles, centres the map there, and adds one marker at the same point. The list and icon
 * views from the shared layout are hidden, because only the map is used.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.util.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class DiTuXiangQingActivity extends CommonWithToolbarActivity {

    @BindView(R.id.mapview)
    MapView mMapview;
    @BindView(R.id.recyleview)
    RecyclerView mRecyleview;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;

    private MapUtil mapUtil;
    private List<Marker> markelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapdw);
        // Binding must follow setContentView so that the annotated views exist. mMapview is then
        // non-null when MapUtil is built below.
        ButterKnife.bind(this);
        markelist = new ArrayList<>();

        setCenterText("具体地址");
        mRecyleview.setVisibility(View.GONE);
        mImgIcon.setVisibility(View.GONE);
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        // Both extras are needed. A missing extras bundle, a missing key or non-numeric text makes
        // the parsing below throw, and the activity fails to start.
        String jingdu = getIntent().getExtras().getString("jingdu");
        String weidu = getIntent().getExtras().getString("weidu");

        mapUtil.setMapCenter(Double.valueOf(weidu), Double.valueOf(jingdu));

        //在传入的经纬度处添加标记
        BaiduMap mBaiduMap = mMapview.getMap();
        // 'weidu' goes into LatLng's latitude position and 'jingdu' into its longitude, in the
        // same argument order as setMapCenter above.
        LatLng latlng = new LatLng(Double.valueOf(weidu), Double.valueOf(jingdu));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_mouble_map);
        Marker overlay = (Marker) (mBaiduMap.addOverlay(new MarkerOptions().position(latlng).icon(bitmap)));
        markelist.add(overlay);
    }
}
