/*
 * Stand-in for MyLocationData of the Baidu map SDK: the user's position shown on the map, which
 * the stand-in's map does not draw.
 */
package com.baidu.mapapi.map;

public class MyLocationData {

    public static class Builder {
        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
