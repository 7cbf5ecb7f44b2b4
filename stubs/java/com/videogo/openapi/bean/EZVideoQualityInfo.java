/*
 * Stand-in for EZVideoQualityInfo of EZOpenSDK (com.videogo): one video level a camera offers.
 */
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {
    private final int videoLevel;
    private final int streamType;

    public EZVideoQualityInfo(int videoLevel, int streamType) {
        this.videoLevel = videoLevel;
        this.streamType = streamType;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public int getStreamType() {
        return streamType;
    }
}
