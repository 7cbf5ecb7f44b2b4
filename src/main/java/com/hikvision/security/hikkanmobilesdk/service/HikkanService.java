/*
 * Retrofit interface with two JSON POST endpoints. Each takes a request bean as its body and
 * replies with a BaseResponse envelope wrapped in an RxJava Observable.
 */
package com.hikvision.security.hikkanmobilesdk.service;

import com.hikvision.security.hikkanmobilesdk.bean.request.Hikkan_CheckDevicePrivilegeReq;
import com.hikvision.security.hikkanmobilesdk.bean.request.Hikkan_GetAppKeyReq;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_CheckDevicePrivilegeRsp;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_GetAppKeyRsp;
import com.hikvision.security.hikkanmobilesdk.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Both paths begin with a slash, so Retrofit resolves them from the host root and drops any path
 * in the base URL; for example, a base ending in /app/ still posts to /api/ys/token/get.
 */
public interface HikkanService {

    /**
     * 获取萤石云Appkey和Token
     */
    @POST("/api/ys/token/get")
    Observable<BaseResponse<Hikkan_GetAppKeyRsp>> getAppKey(@Body Hikkan_GetAppKeyReq req);

    /**
     * 校验设备指定权限编码的权限，例如校验设备是否有预览、录像回放、语音对讲等权限
     */
    @POST("/api/cmr/c/hplg")
    Observable<BaseResponse<Hikkan_CheckDevicePrivilegeRsp>> checkDevicePrivilege(@Body Hikkan_CheckDevicePrivilegeReq req);

}
