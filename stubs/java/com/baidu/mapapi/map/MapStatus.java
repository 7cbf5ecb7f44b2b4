/*
 * Stand-in for MapStatus of the Baidu map SDK: what the map shows, its centre (target), zoom
 * level and the box it covers (bound, worked out from the centre and zoom at a 256-pixel tile
 * scale, for the map view's size, or 1080 x 1920 when none is known).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom) {
        this(target, zoom, 1080, 1920);
    }

    MapStatus(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        double perPixel = degreesPerPixel();
        double halfLng = perPixel * width / 2;
        double halfLat = perPixel * height / 2 * Math.cos(Math.toRadians(target.latitude));
        this.bound = new LatLngBounds.Builder()
                .include(new LatLng(target.latitude + halfLat, target.longitude + halfLng))
                .include(new LatLng(target.latitude - halfLat, target.longitude - halfLng))
                .build();
    }

    /** Degrees of longitude per pixel. */
    double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    public static final class Builder {
        private LatLng target = new LatLng(39.915, 116.404);
        private float zoom = 12;

        public Builder() {
        }

        public Builder(MapStatus status) {
            target = status.target;
            zoom = status.zoom;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
