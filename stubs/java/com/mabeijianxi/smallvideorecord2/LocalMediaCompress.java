/*
 * Stand-in for LocalMediaCompress of the small-video recorder (com.mabeijianxi.smallvideorecord2).
 * It has no video encoder: the video is kept as it is, and the result points at the same file.
 */
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        return new OnlyCompressOverBean(config.getVideoPath());
    }
}
