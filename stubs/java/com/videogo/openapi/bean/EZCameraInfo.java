/*
 * Stand-in for EZCameraInfo of EZOpenSDK (com.videogo): one channel of a device.
 */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;

public class EZCameraInfo {
    private final int cameraNo;
    private EZConstants.EZVideoLevel videoLevel;
    private final ArrayList<EZVideoQualityInfo> videoQualityInfos;

    public EZCameraInfo(int cameraNo, EZConstants.EZVideoLevel videoLevel,
                        ArrayList<EZVideoQualityInfo> videoQualityInfos) {
        this.cameraNo = cameraNo;
        this.videoLevel = videoLevel;
        this.videoQualityInfos = videoQualityInfos;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public EZConstants.EZVideoLevel getVideoLevel() {
        return videoLevel;
    }

    public ArrayList<EZVideoQualityInfo> getVideoQualityInfos() {
        return videoQualityInfos;
    }
}
