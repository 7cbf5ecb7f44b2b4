/*
 * Stand-in for MyLocationOverlay of the Tianditu map SDK. It has no GPS: enableMyLocation() takes
 * the configured place (system properties zongzhi.lat and zongzhi.lng, default the centre of
 * Taiyuan) as the last known position at once, and reports it to onLocationChanged later on the
 * main thread, as a fix arrives.
 */
package com.tianditu.android.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class MyLocationOverlay extends Overlay {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapView mapView;
    private GeoPoint myLocation;
    private boolean enabled;
    private boolean gpsFollow;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.mapView = mapView;
    }

    public boolean enableMyLocation() {
        enabled = true;
        final Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(Double.parseDouble(System.getProperty("zongzhi.lat", "37.8706")));
        location.setLongitude(Double.parseDouble(System.getProperty("zongzhi.lng", "112.5489")));
        location.setTime(System.currentTimeMillis());
        myLocation = toGeoPoint(location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    onLocationChanged(location);
                }
            }
        });
        return true;
    }

    public void disableMyLocation() {
        enabled = false;
    }

    public void setGpsFollow(boolean gpsFollow) {
        this.gpsFollow = gpsFollow;
    }

    public GeoPoint getMyLocation() {
        return myLocation;
    }

    public void onLocationChanged(Location location) {
        myLocation = toGeoPoint(location);
        if (gpsFollow) {
            mapView.getController().setCenter(myLocation);
        }
    }

    private static GeoPoint toGeoPoint(Location location) {
        return new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
    }
}
