/*
 * Stand-in for BitmapDescriptorFactory of the Baidu map SDK.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
