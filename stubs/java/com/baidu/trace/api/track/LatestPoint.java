/*
 * Stand-in for LatestPoint of the Baidu trace (Yingyan) SDK: an entity's last known position.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

public class LatestPoint extends Point {
    public LatestPoint(LatLng location, long locTime) {
        super(location, locTime);
    }
}
