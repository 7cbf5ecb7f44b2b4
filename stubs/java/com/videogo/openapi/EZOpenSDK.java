/*
 * Stand-in for EZOpenSDK (com.videogo), the camera cloud SDK. There is no camera service: every
 * device serial names a plain device with one channel (no. 1) that can talk (full duplex) and takes
 * pan-tilt commands (it has no head to turn); its video level is kept per channel. Players are
 * EZPlayer stand-ins.
 */
package com.videogo.openapi;

import android.app.Application;
import android.text.TextUtils;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EZOpenSDK {
    private static EZOpenSDK instance;
    private final Map<String, EZConstants.EZVideoLevel> videoLevels = new HashMap<>();

    /**
     * Does no setup and returns true whatever it is given; the real SDK initialises itself with
     * the application and app key here.
     */
    public static boolean initLib(Application application, String appKey) {
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    /**
     * The token is ignored here; the real SDK uses it for its cloud calls.
     */
    public void setAccessToken(String accessToken) {
    }

    /**
     * The serial and camera number are ignored, so every player is the same kind of EZPlayer stub.
     */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer();
    }

    public void releasePlayer(EZPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    public synchronized EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        if (TextUtils.isEmpty(deviceSerial)) {
            throw new BaseException("设备序列号为空");
        }
        ArrayList<EZVideoQualityInfo> qualities = new ArrayList<>();
        qualities.add(new EZVideoQualityInfo(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()));
        qualities.add(new EZVideoQualityInfo(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()));
        qualities.add(new EZVideoQualityInfo(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()));
        ArrayList<EZCameraInfo> cameras = new ArrayList<>();
        cameras.add(new EZCameraInfo(1, videoLevel(deviceSerial, 1), qualities));
        return new EZDeviceInfo(cameras, true, EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex);
    }

    public synchronized boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        if (TextUtils.isEmpty(deviceSerial)) {
            throw new BaseException("设备序列号为空");
        }
        for (EZConstants.EZVideoLevel level : EZConstants.EZVideoLevel.values()) {
            if (level.getVideoLevel() == videoLevel) {
                videoLevels.put(deviceSerial + "#" + cameraNo, level);
                return true;
            }
        }
        return false;
    }

    /**
     * Sends nothing and returns true for any arguments; the real SDK passes the command to the
     * device and throws on failure.
     */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action, int speed) throws BaseException {
        return true;
    }

    private EZConstants.EZVideoLevel videoLevel(String deviceSerial, int cameraNo) {
        EZConstants.EZVideoLevel level = videoLevels.get(deviceSerial + "#" + cameraNo);
        return level != null ? level : EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    }
}
