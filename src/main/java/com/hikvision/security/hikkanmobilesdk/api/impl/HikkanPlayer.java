/*
 * Wraps one EZPlayer for a single device channel and forwards live view, voice talk, sound,
 * capture, local recording and playback calls to it, turning a missing player into false, null, 0
 * or an error callback. The four callback-based starts (live view, talk, and the two file
 * playbacks) first send HikkanLoader.checkDevicePrivilege a permission name, the cached token and
 * the channel index code. They touch the player only after that request emits a response, and they
 * report request errors through the same callback. The other methods act on the player at once.
 * After releasePlayer clears the player, later calls on this instance take the missing-player
 * path.
 */
package com.hikvision.security.hikkanmobilesdk.api.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.hikvision.security.hikkanmobilesdk.api.IHikkanCallback;
import com.hikvision.security.hikkanmobilesdk.api.IHikkanPlayer;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_CheckDevicePrivilegeRsp;
import com.hikvision.security.hikkanmobilesdk.constant.Hikkan_HttpConstant;
import com.hikvision.security.hikkanmobilesdk.http.Fault;
import com.hikvision.security.hikkanmobilesdk.loader.HikkanLoader;
import com.hikvision.security.hikkanmobilesdk.model.Hikkan_HttpCache;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * Holds one player, the channel's index code and a lazily built loader, so each instance serves
 * exactly one device channel for its lifetime.
 */
public class HikkanPlayer implements IHikkanPlayer {

    private static final String TAG = "HikkanPlayer";
    /**
     * Null until the constructor runs and again after releasePlayer; every method below checks it
     * before use, so a failed or released player never throws from these entry points.
     */
    private EZPlayer ezPlayer = null;
    private String indexCode = null;    //设备编号
    /**
     * Created on the first privilege-checked start and reused by every later one; the plain
     * pass-through methods never need it.
     */
    private HikkanLoader loader = null;
    /**
     * Read once from the shared cache when the instance is built, so a token refreshed in the
     * cache afterwards is not seen by this player.
     */
    private String token = Hikkan_HttpCache.getInstance().token;

    public HikkanPlayer(String deviceSerial, int cameraNo) {
        // Joins serial and channel with a hash, for example serial "D100" with camera 2 gives
        // "D100#2"; this is the key sent with every privilege request.
        indexCode = deviceSerial + "#" + cameraNo;
        // The result is not checked here; a null player is caught later by the per-method null
        // checks.
        ezPlayer = EZOpenSDK.getInstance().createPlayer(deviceSerial, cameraNo);
    }

    public void releasePlayer() {
        if (null == ezPlayer) {
            return;
        }

        // The field is cleared only when the SDK instance exists; if it does not, the player
        // reference is kept and nothing is released.
        if (EZOpenSDK.getInstance() != null) {
            EZOpenSDK.getInstance().releasePlayer(ezPlayer);
            ezPlayer = null;
        }
    }

    @Override
    public boolean setSurfaceHolder(SurfaceHolder surfaceHolder) {
        // A null holder is rejected with false instead of being passed to the player.
        if (ezPlayer == null || surfaceHolder == null)
            return false;
        return ezPlayer.setSurfaceHold(surfaceHolder);
    }

    @Override
    public boolean setHandler(Handler handler) {
        // Returns false for a missing player or handler, otherwise whatever the player reports.
        if (ezPlayer == null || handler == null) {
            return false;
        }
        return ezPlayer.setHandler(handler);
    }

    @Override
    public void setPlayVerifyCode(String deviceVerifyCode) {
        if (null == ezPlayer) {
            return;
        }
        ezPlayer.setPlayVerifyCode(deviceVerifyCode);
    }

    @Override
    public void startRealPlay(final IHikkanCallback callback) {

        // The callback must be non-null: it is called synchronously on this path, and no privilege
        // request is sent.
        if (null == ezPlayer) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_REALPLAY, "\u8c03\u7528\u9884\u89c8\u5931\u8d25\uff01");
            return;
        }

        // Builds the loader on first use so instances that never start a stream never create one.
        if (loader == null)
            loader = new HikkanLoader();

        // The response body is not inspected: any emitted response is treated as permission
        // granted, and only an error emission blocks the start.
        loader.checkDevicePrivilege(token, indexCode, "PREVIEW")
                .subscribe(new Action1<Hikkan_CheckDevicePrivilegeRsp>() {
                    @Override
                    public void call(Hikkan_CheckDevicePrivilegeRsp rsp) {
                        Log.i(TAG, "startRealPlay checkDevicePrivilege onSuccess!");
                        // The player's boolean result decides the callback: true sends the success
                        // code with an empty message, false sends the error code with a fixed
                        // message.
                        if (ezPlayer.startRealPlay()) {
                            callback.onSuccess(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_REALPLAY, "");
                        } else {
                            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_REALPLAY,
                                    "\u9884\u89c8\u5931\u8d25\uff01");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "startRealPlay checkDevicePrivilege onFail!" + throwable.getMessage());
                        int errorCode;
                        String msg;
                        // A Fault carries its own code and message, which are passed to the caller
                        // unchanged so server-side reasons reach the app.
                        if (throwable instanceof Fault) {
                            Fault fault = (Fault) throwable;
                            Log.e(TAG, fault.getErrorCode() + "-----" + fault.getMessage());
                            errorCode = fault.getErrorCode();
                            msg = fault.getMessage();
                        } else {
                            // Any other throwable, such as a network or parsing failure, collapses
                            // to the feature's own error constant and a fixed message.
                            errorCode = Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_REALPLAY;
                            msg = "\u9884\u89c8\u5931\u8d25\uff01\uff01\uff01";
                        }
                        callback.onError(errorCode, msg);
                    }
                });
    }

    @Override
    public boolean stopRealPlay() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.stopRealPlay();
    }

    @Override
    public boolean openSound() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.openSound();
    }

    @Override
    public boolean closeSound() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.closeSound();
    }

    @Override
    public void startVoiceTalk(final IHikkanCallback callback) {

        // Same gate-then-start pattern as live view, using the talk error and success constants.
        if (null == ezPlayer) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_TALK, "\u8c03\u7528\u5bf9\u8bb2\u5931\u8d25\uff01");
            return;
        }

        if (loader == null)
            loader = new HikkanLoader();

        // Asks for the "TALK" permission; the player's talk is started only after a response
        // arrives.
        loader.checkDevicePrivilege(token, indexCode, "TALK")
                .subscribe(new Action1<Hikkan_CheckDevicePrivilegeRsp>() {
                    @Override
                    public void call(Hikkan_CheckDevicePrivilegeRsp rsp) {
                        Log.i(TAG, "startVoiceTalk checkDevicePrivilege onSuccess!");
                        if (ezPlayer.startVoiceTalk()) {
                            callback.onSuccess(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_TALK, "");
                        } else {
                            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_TALK,
                                    "\u5bf9\u8bb2\u5931\u8d25\uff01");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "startVoiceTalk checkDevicePrivilege onFail!" + throwable.getMessage());
                        int errorCode;
                        String msg;
                        // Fault errors pass their own code and message through; everything else
                        // maps to the talk error constant below.
                        if (throwable instanceof Fault) {
                            Fault fault = (Fault) throwable;
                            Log.e(TAG, fault.getErrorCode() + "-----" + fault.getMessage());
                            errorCode = fault.getErrorCode();
                            msg = fault.getMessage();
                        } else {
                            errorCode = Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_TALK;
                            msg = "\u5bf9\u8bb2\u5931\u8d25\uff01\uff01\uff01";
                        }
                        callback.onError(errorCode, msg);
                    }
                });
    }

    @Override
    public boolean stopVoiceTalk() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.stopVoiceTalk();
    }

    @Override
    public void setVoiceTalkStatus(boolean isEnable) {
        if (null == ezPlayer) {
            return;
        }
        ezPlayer.setVoiceTalkStatus(isEnable);
    }

    @Override
    public Bitmap capturePicture() {
        if (null == ezPlayer) {
            return null;
        }
        return ezPlayer.capturePicture();
    }

    @Override
    public boolean startLocalRecordWithFile(String filePath) {
        // TextUtils.isEmpty rejects both null and "" paths before the player sees them.
        if (ezPlayer == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        return ezPlayer.startLocalRecordWithFile(filePath);
    }

    @Override
    public boolean startLocalRecord(EZOpenSDKListener.EZStandardFlowCallback callback) {
        // Streams recorded data to the given callback instead of a file; a null callback is
        // refused with false.
        if (ezPlayer == null || callback == null) {
            return false;
        }
        return ezPlayer.startLocalRecord(callback);
    }

    @Override
    public boolean stopLocalRecord() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.stopLocalRecord();
    }

    @Override
    public void startPlayback(final EZCloudRecordFile cloudFile, final IHikkanCallback callback) {

        if (null == ezPlayer) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK, "\u8c03\u7528\u56de\u653e\u5931\u8d25\uff01");
            return;
        }

        // A null file is refused before any privilege request, so the callback gets the parameter
        // error synchronously.
        if (cloudFile == null) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK, "\u56de\u653e\u53c2\u6570\u9519\u8bef\uff01");
            return;
        }

        if (loader == null)
            loader = new HikkanLoader();

        // Both file-based playback overloads ask for the same "PLAYBACK" permission.
        loader.checkDevicePrivilege(token, indexCode, "PLAYBACK")
                .subscribe(new Action1<Hikkan_CheckDevicePrivilegeRsp>() {
                    @Override
                    public void call(Hikkan_CheckDevicePrivilegeRsp rsp) {
                        Log.i(TAG, "startCloudPlayback checkDevicePrivilege onSuccess!");
                        // The file is captured as final so the response handler can start playback
                        // of exactly the file passed in.
                        if (ezPlayer.startPlayback(cloudFile)) {
                            callback.onSuccess(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_PLAYBACK, "");
                        } else {
                            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK,
                                    "\u56de\u653e\u5931\u8d25\uff01");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "startCloudPlayback checkDevicePrivilege onFail!" + throwable.getMessage());
                        int errorCode;
                        String msg;
                        // Fault code and message pass through; other throwables become the
                        // playback error constant.
                        if (throwable instanceof Fault) {
                            Fault fault = (Fault) throwable;
                            Log.e(TAG, fault.getErrorCode() + "-----" + fault.getMessage());
                            errorCode = fault.getErrorCode();
                            msg = fault.getMessage();
                        } else {
                            errorCode = Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK;
                            msg = "\u56de\u653e\u5931\u8d25\uff01\uff01\uff01";
                        }
                        callback.onError(errorCode, msg);
                    }
                });
    }

    @Override
    public void startPlayback(final EZDeviceRecordFile deviceFile, final IHikkanCallback callback) {

        if (null == ezPlayer) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK, "\u8c03\u7528\u56de\u653e\u5931\u8d25\uff01");
            return;
        }

        // Parameter check runs after the player check, so a missing player is reported first even
        // when the file is also null.
        if (deviceFile == null) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK, "\u56de\u653e\u53c2\u6570\u9519\u8bef\uff01");
            return;
        }

        if (loader == null)
            loader = new HikkanLoader();

        // Reuses the lazily built loader and the same "PLAYBACK" permission name as the cloud-file
        // overload.
        loader.checkDevicePrivilege(token, indexCode, "PLAYBACK")
                .subscribe(new Action1<Hikkan_CheckDevicePrivilegeRsp>() {
                    @Override
                    public void call(Hikkan_CheckDevicePrivilegeRsp rsp) {
                        Log.i(TAG, "startDevicePlayback checkDevicePrivilege onSuccess!");
                        if (ezPlayer.startPlayback(deviceFile)) {
                            callback.onSuccess(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_PLAYBACK, "");
                        } else {
                            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK,
                                    "\u56de\u653e\u5931\u8d25\uff01");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(TAG, "startDevicePlayback checkDevicePrivilege onFail!" + throwable.getMessage());
                        int errorCode;
                        String msg;
                        // Fault code and message pass through; other throwables become the
                        // playback error constant.
                        if (throwable instanceof Fault) {
                            Fault fault = (Fault) throwable;
                            Log.e(TAG, fault.getErrorCode() + "-----" + fault.getMessage());
                            errorCode = fault.getErrorCode();
                            msg = fault.getMessage();
                        } else {
                            errorCode = Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PLAYBACK;
                            msg = "\u56de\u653e\u5931\u8d25\uff01\uff01\uff01";
                        }
                        callback.onError(errorCode, msg);
                    }
                });
    }

    @Override
    public boolean startPlayback(Calendar startTime, Calendar endTime) {
        // Unlike the file-based overloads, this time-range playback sends no privilege request and
        // returns the player's result directly.
        if (ezPlayer == null || startTime == null || endTime == null) {
            return false;
        }
        return ezPlayer.startPlayback(startTime, endTime);
    }

    @Override
    public boolean stopPlayback() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.stopPlayback();
    }

    @Override
    public boolean pausePlayback() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.pausePlayback();
    }

    @Override
    public boolean resumePlayback() {
        if (null == ezPlayer) {
            return false;
        }
        return ezPlayer.resumePlayback();
    }

    @Override
    public Calendar getOSDTime() {
        if (null == ezPlayer) {
            return null;
        }
        return ezPlayer.getOSDTime();
    }

    @Override
    public boolean seekPlayback(final Calendar rec) {
        // A null seek target is refused with false rather than forwarded.
        if (ezPlayer == null || rec == null) {
            return false;
        }
        return ezPlayer.seekPlayback(rec);
    }

    @Override
    public long getStreamFlow() {
        // Returns 0 when there is no player, which callers cannot tell apart from a player that
        // has moved no data.
        if(null == ezPlayer) {
            return 0;
        }
        return ezPlayer.getStreamFlow();
    }
}
