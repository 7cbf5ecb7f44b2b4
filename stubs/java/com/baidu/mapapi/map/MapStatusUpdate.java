/*
 * Stand-in for MapStatusUpdate of the Baidu map SDK: a change to apply to the map status.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        MapStatus.Builder builder = new MapStatus.Builder(status);
        if (target != null) {
            builder.target(target);
        }
        if (zoom > 0) {
            builder.zoom(zoom);
        }
        return builder.build();
    }
}
