/*
 * A player contract covering live view, sound, two-way talk, snapshots, local recording, and
 * playback from cloud files, device files or a time range.
 */
package com.hikvision.security.hikkanmobilesdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * 播放器接口：预览、对讲、回放前先校验设备权限
 */
public interface IHikkanPlayer {

    boolean setSurfaceHolder(SurfaceHolder surfaceHolder);

    boolean setHandler(Handler handler);

    void setPlayVerifyCode(String deviceVerifyCode);

    /**
     * Live view, talk and file playback report asynchronously through the callback and return
     * nothing.
     */
    void startRealPlay(IHikkanCallback callback);

    /**
     * Stop, sound and record controls report their outcome as a boolean instead of through a
     * callback.
     */
    boolean stopRealPlay();

    boolean openSound();

    boolean closeSound();

    void startVoiceTalk(IHikkanCallback callback);

    boolean stopVoiceTalk();

    void setVoiceTalkStatus(boolean isEnable);

    Bitmap capturePicture();

    boolean startLocalRecordWithFile(String filePath);

    boolean startLocalRecord(EZOpenSDKListener.EZStandardFlowCallback callback);

    boolean stopLocalRecord();

    void startPlayback(EZCloudRecordFile cloudFile, IHikkanCallback callback);

    void startPlayback(EZDeviceRecordFile deviceFile, IHikkanCallback callback);

    /**
     * Time-range playback takes a start and an end Calendar and returns a boolean instead of using
     * a callback.
     */
    boolean startPlayback(Calendar startTime, Calendar endTime);

    boolean stopPlayback();

    boolean pausePlayback();

    boolean resumePlayback();

    Calendar getOSDTime();

    boolean seekPlayback(Calendar rec);

    long getStreamFlow();
}
