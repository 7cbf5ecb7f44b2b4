/*
 * An entry point that checks the platform address and token and stores them in a shared cache. It
 * then requests the cloud app key and access token, uses them to initialise the EZOpenSDK, and
 * reports success. It also keeps at most one player, since creating a new one releases the
 * previous one. The device-info and video-level calls pass straight to the EZOpenSDK instance, so
 * they rely on initLib having set it up first.
 */
package com.hikvision.security.hikkanmobilesdk.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.hikvision.security.hikkanmobilesdk.api.IHikkanCallback;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_GetAppKeyRsp;
import com.hikvision.security.hikkanmobilesdk.constant.Hikkan_HttpConstant;
import com.hikvision.security.hikkanmobilesdk.http.Fault;
import com.hikvision.security.hikkanmobilesdk.loader.HikkanLoader;
import com.hikvision.security.hikkanmobilesdk.model.Hikkan_HttpCache;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import rx.functions.Action1;

/**
 * SDK入口：initLib 保存平台地址和token，取得萤石云appKey和accessToken后初始化萤石SDK
 */
public class HikkanOpenSDK {

    private static HikkanOpenSDK instance;
    private HikkanPlayer hikkanPlayer;

    /**
     * Created lazily on the first call and reused after that.
     */
    public static HikkanOpenSDK getInstance() {
        if (instance == null) {
            instance = new HikkanOpenSDK();
        }
        return instance;
    }

    public static void initLib(final Application application, String httpUrl, String token, final IHikkanCallback callback) {
        // Rejects an empty token, an empty address, or an address that starts with neither the
        // http nor the https prefix. It reports the parameter error code and returns before
        // anything is stored.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(httpUrl)
                || !(httpUrl.startsWith(Hikkan_HttpConstant.HIKKAN_REQ_URL_PREFIX_HTTP)
                || httpUrl.startsWith(Hikkan_HttpConstant.HIKKAN_REQ_URL_PREFIX_HTTPS))) {
            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_PARAMS, "参数错误！");
            return;
        }
        // RetrofitServiceManager 和 HikkanPlayer 创建时读取这两个值，必须先保存
        Hikkan_HttpCache.getInstance().httpUrl = httpUrl;
        Hikkan_HttpCache.getInstance().token = token;

        // Order matters here: initLib runs with the app key, then the access token is set, and
        // only after that is success reported with the whole response.
        new HikkanLoader().getAppKey(token)
                .subscribe(new Action1<Hikkan_GetAppKeyRsp>() {
                    @Override
                    public void call(Hikkan_GetAppKeyRsp rsp) {
                        EZOpenSDK.initLib(application, rsp.ysAppKey);
                        EZOpenSDK.getInstance().setAccessToken(rsp.ysAccessToken);
                        callback.onSuccess(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS, rsp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A Fault from the request keeps its own error code and message; any other
                        // error is reported with the SDK-init error code.
                        if (throwable instanceof Fault) {
                            callback.onError(((Fault) throwable).getErrorCode(), throwable.getMessage());
                        } else {
                            callback.onError(Hikkan_HttpConstant.HIKKAN_RSP_STATUS_ERROR_INIT_SDK, "初始化SDK失败！");
                        }
                    }
                });
    }

    public HikkanPlayer createPlayer(String deviceSerial, int cameraNo) {
        // Releasing first keeps a single player, so opening another camera releases the old one.
        releasePlayer();
        hikkanPlayer = new HikkanPlayer(deviceSerial, cameraNo);
        return hikkanPlayer;
    }

    public void releasePlayer() {
        // The field is cleared after releasing, so a second call finds null and does nothing.
        if (hikkanPlayer != null) {
            hikkanPlayer.releasePlayer();
            hikkanPlayer = null;
        }
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        return EZOpenSDK.getInstance().setVideoLevel(deviceSerial, cameraNo, videoLevel);
    }
}
