/*
 * Stand-in for Marker of the Baidu map SDK: an icon at a point; the stand-in map view shows it as
 * an image that can be tapped.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }
}
