/*
 * Stand-in for JianXiCamera of the small-video recorder (com.mabeijianxi.smallvideorecord2): where
 * recordings go.
 */
package com.mabeijianxi.smallvideorecord2;

public class JianXiCamera {
    private static String videoCachePath;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static String getVideoCachePath() {
        return videoCachePath;
    }

    public static void initialize(boolean isDebug, String logPath) {
    }
}
