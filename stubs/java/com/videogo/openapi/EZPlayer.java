/*
 * Stand-in for EZPlayer of EZOpenSDK (com.videogo). It decodes no stream: starting live view
 * posts MSG_REALPLAY_PLAY_SUCCESS (102) to the handler, or MSG_REALPLAY_PLAY_FAIL (103) with error
 * 400035 (no verify code) or 400036 (wrong code) while the system property zongzhi.verifyCode
 * names a device verify code that the player was not given; starting and stopping talk post
 * MSG_REALPLAY_VOICETALK_SUCCESS (113) and MSG_REALPLAY_VOICETALK_STOP (115), a screenshot is a
 * blank frame, the device clock is the phone's, and no bytes flow.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

public class EZPlayer {
    private Handler handler;
    private String verifyCode;
    private boolean released;
    private boolean playing;
    private boolean talking;
    private boolean recording;

    void release() {
        released = true;
        playing = false;
        talking = false;
        recording = false;
    }

    private void send(int what) {
        send(what, null);
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /**
     * The surface holder is ignored, so nothing is ever drawn on it, whereas the SDK's player
     * renders the stream into the given surface.
     */
    public boolean setSurfaceHold(SurfaceHolder surfaceHolder) {
        return true;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public boolean startRealPlay() {
        if (released) {
            return false;
        }
        String deviceCode = System.getProperty("zongzhi.verifyCode", "");
        if (!deviceCode.isEmpty() && !deviceCode.equals(verifyCode)) {
            boolean none = verifyCode == null || verifyCode.isEmpty();
            send(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, new ErrorInfo(none ? 400035 : 400036,
                    none ? "设备已加密" : "设备验证码错误", "请输入设备验证码"));
            return true;
        }
        playing = true;
        send(EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS);
        return true;
    }

    public boolean stopRealPlay() {
        playing = false;
        return true;
    }

    /**
     * Opening and closing sound only return true and change nothing, unlike the SDK, which turns
     * the live audio on and off.
     */
    public boolean openSound() {
        return true;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean startVoiceTalk() {
        if (released) {
            return false;
        }
        talking = true;
        send(EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS);
        return true;
    }

    public boolean stopVoiceTalk() {
        if (!talking) {
            return false;
        }
        talking = false;
        send(EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP);
        return true;
    }

    public void setVoiceTalkStatus(boolean speaking) {
    }

    public Bitmap capturePicture() {
        if (!playing) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    public boolean startLocalRecordWithFile(String filePath) {
        if (!playing) {
            return false;
        }
        recording = true;
        return true;
    }

    public boolean startLocalRecord(EZOpenSDKListener.EZStandardFlowCallback callback) {
        if (!playing) {
            return false;
        }
        recording = true;
        return true;
    }

    public boolean stopLocalRecord() {
        if (!recording) {
            return false;
        }
        recording = false;
        return true;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        playing = !released;
        return playing;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        playing = !released;
        return playing;
    }

    public boolean startPlayback(Calendar startTime, Calendar endTime) {
        playing = !released;
        return playing;
    }

    public boolean stopPlayback() {
        playing = false;
        return true;
    }

    /**
     * Pause, resume and seek change no state and only report whether playback was started, while
     * the SDK pauses, resumes or moves the playback stream.
     */
    public boolean pausePlayback() {
        return playing;
    }

    public boolean resumePlayback() {
        return playing;
    }

    public boolean seekPlayback(Calendar time) {
        return playing;
    }

    public Calendar getOSDTime() {
        return playing ? Calendar.getInstance() : null;
    }

    public long getStreamFlow() {
        return 0;
    }
}
