/*
 * Stand-in for EZDeviceInfo of EZOpenSDK (com.videogo): a device, its channels and abilities.
 */
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.List;

public class EZDeviceInfo {
    private final String deviceSerial;
    private final List<EZCameraInfo> cameraInfoList;
    private final boolean supportPTZ;
    private final EZConstants.EZTalkbackCapability supportTalk;

    public EZDeviceInfo(String deviceSerial, List<EZCameraInfo> cameraInfoList, boolean supportPTZ,
                        EZConstants.EZTalkbackCapability supportTalk) {
        this.deviceSerial = deviceSerial;
        this.cameraInfoList = cameraInfoList;
        this.supportPTZ = supportPTZ;
        this.supportTalk = supportTalk;
    }

    public String getDeviceSerial() {
        return deviceSerial;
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
