/*
 * Stand-in for EZDeviceInfo of EZOpenSDK (com.videogo): a device, its channels and abilities.
 */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.List;

public class EZDeviceInfo {
    private final List<EZCameraInfo> cameraInfoList;
    private final boolean supportPTZ;
    private final EZConstants.EZTalkbackCapability supportTalk;

    public EZDeviceInfo(List<EZCameraInfo> cameraInfoList, boolean supportPTZ,
                        EZConstants.EZTalkbackCapability supportTalk) {
        this.cameraInfoList = cameraInfoList;
        this.supportPTZ = supportPTZ;
        this.supportTalk = supportTalk;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return supportTalk;
    }
}
