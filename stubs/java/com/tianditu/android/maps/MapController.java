/*
 * Stand-in for MapController of the Tianditu map SDK: sets the centre and zoom of its MapView.
 */
package com.tianditu.android.maps;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint center) {
        mapView.center = center;
        mapView.requestLayout();
        mapView.invalidate();
    }

    public int setZoom(int zoom) {
        mapView.zoom = zoom;
        mapView.requestLayout();
        mapView.invalidate();
        return zoom;
    }
}
