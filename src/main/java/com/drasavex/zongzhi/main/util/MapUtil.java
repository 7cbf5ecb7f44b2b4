/*
 * Wraps one BaiduMap and one LocationClient. The constructor configures high-accuracy bd09ll fixes
 * with address data and registers a listener that stops the client after each result, so every
 * stardw call yields one fix. A successful fix sets the my-location data and recentres the map
 * before the registered LoctionResponse listeners run; a failure skips the map update but still
 * notifies them. The marker and info-window helpers take latitude and longitude in the same
 * coordinates.
 */
package com.drasavex.zongzhi.main.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.drasavex.zongzhi.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图工具：定位一次（stardw），把地图移到当前位置并通知 LoctionResponse；移动地图中心、加标注、显示信息窗
 */
public class MapUtil {
    private final BaiduMap mBaiduMap;
    private final LocationClient mLocationClient;
    /**
     * Kept in registration order; addResponseListener ignores duplicates, so each listener is
     * called once per fix.
     */
    private final List<LoctionResponse> responses = new ArrayList<>();

    public MapUtil(MapView mapView, Context context) {
        mBaiduMap = mapView.getMap();
        // Must be on for setMyLocationData to show the current position on the map.
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping here ends the request, so the next stardw call finds the client stopped
                // and starts it again.
                mLocationClient.stop();
                // 61 GPS、161 网络、66 离线定位为成功
                boolean success = location != null && (location.getLocType() == 61
                        || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == 66);
                // When location is null, success is false and the listeners still receive null.
                if (success) {
                    mBaiduMap.setMyLocationData(new MyLocationData.Builder()
                            .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
                    setMapCenter(location.getLatitude(), location.getLongitude());
                }
                // Iterates over a copy so a listener may register another listener during the
                // callback without a ConcurrentModificationException.
                for (LoctionResponse response : new ArrayList<>(responses)) {
                    response.OnLoctionResponse(success, location);
                }
            }
        });
    }

    public void addResponseListener(LoctionResponse response) {
        if (!responses.contains(response)) {
            responses.add(response);
        }
    }

    /**
     * 开始定位
     */
    public void stardw() {
        // A running client gets a fresh request through requestLocation; a stopped one is started,
        // and the listener stops it again after the result.
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void setMapCenter(double latitude, double longitude) {
        // Moves only the centre; the zoom level stays as it was.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * 在地图上加一个标注，info 放在标注的附加信息 "info" 中
     */
    public void setpoint(double latitude, double longitude, int icon, Serializable info) {
        Bundle bundle = new Bundle();
        // The marker carries info under the key "info"; a marker click handler gets it back with
        // marker.getExtraInfo().getSerializable("info").
        bundle.putSerializable("info", info);
        mBaiduMap.addOverlay(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .extraInfo(bundle));
    }

    /**
     * 在该位置显示信息窗：布局 layout 中显示名称和编号
     */
    public void showdialog(double latitude, double longitude, Context context, int layout, String name, String code) {
        // The layout must contain TextViews with ids marker_name and marker_code, otherwise
        // findViewById returns null and setText throws.
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(R.id.marker_name)).setText(name);
        ((TextView) view.findViewById(R.id.marker_code)).setText(code);
        mBaiduMap.showInfoWindow(new InfoWindow(view, new LatLng(latitude, longitude), -60));
    }
}
