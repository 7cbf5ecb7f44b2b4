/*
 * Stand-in for LocalMediaCompress of the small-video recorder (com.mabeijianxi.smallvideorecord2).
 * It has no video encoder: the video is kept as it is, and the result points at the same file
 * (succeed when the file exists).
 */
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

import java.io.File;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        String path = config.getVideoPath();
        boolean exists = path != null && new File(path).isFile();
        return new OnlyCompressOverBean(exists, path, null);
    }
}
