/*
 * Stand-in for OnlyCompressOverBean of the small-video recorder (com.mabeijianxi.smallvideorecord2):
 * the result of a compression.
 */
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private final String videoPath;

    public OnlyCompressOverBean(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
