/*
 * Stand-in for GeoCodeResult of the Baidu search SDK: the point of an address. The stand-in
 * makes no forward geocode, so none is ever delivered.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private LatLng location;
    private String address;

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
