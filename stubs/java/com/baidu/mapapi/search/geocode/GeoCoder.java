/*
 * Stand-in for GeoCoder of the Baidu search SDK. There is no search service: a reverse geocode
 * answers, later on the main thread (to the listener set by then), with the one configured place
 * (BDLocation.fromSetting: zongzhi.lat/lng/city/address) as its address and only POI.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                BDLocation place = BDLocation.fromSetting();
                PoiInfo poi = new PoiInfo();
                poi.name = place.getAddrStr();
                poi.address = "";
                poi.location = new LatLng(place.getLatitude(), place.getLongitude());
                List<PoiInfo> pois = new ArrayList<>();
                pois.add(poi);
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(pois));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
