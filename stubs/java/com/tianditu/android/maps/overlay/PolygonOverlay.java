/*
 * Stand-in for PolygonOverlay of the Tianditu map SDK: a filled polygon, drawn plainly by the
 * stand-in MapView.
 */
package com.tianditu.android.maps.overlay;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.PlaneOption;

import java.util.ArrayList;
import java.util.List;

public class PolygonOverlay extends Overlay {
    private PlaneOption option = new PlaneOption();
    private List<GeoPoint> points = new ArrayList<>();

    public void setOption(PlaneOption option) {
        this.option = option;
    }

    public PlaneOption getOption() {
        return option;
    }

    public void setPoints(List<GeoPoint> points) {
        this.points = points;
    }

    public List<GeoPoint> getPoints() {
        return points;
    }
}
