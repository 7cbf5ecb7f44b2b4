/*
 * Entry point for the two service calls. Each method fills a request bean, calls the HikkanService
 * proxy and maps the BaseResponse stream through PayLoad to the bare payload type, then hands it
 * to the inherited observable() wrapper. The proxy is created once, in the constructor, so it
 * stays bound to the base URL cached at that moment; a loader built before the URL changes keeps
 * calling the old server.
 */
package com.hikvision.security.hikkanmobilesdk.loader;

import com.hikvision.security.hikkanmobilesdk.bean.request.Hikkan_CheckDevicePrivilegeReq;
import com.hikvision.security.hikkanmobilesdk.bean.request.Hikkan_GetAppKeyReq;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_CheckDevicePrivilegeRsp;
import com.hikvision.security.hikkanmobilesdk.bean.response.Hikkan_GetAppKeyRsp;
import com.hikvision.security.hikkanmobilesdk.http.ObjectLoader;
import com.hikvision.security.hikkanmobilesdk.http.PayLoad;
import com.hikvision.security.hikkanmobilesdk.http.RetrofitServiceManager;
import com.hikvision.security.hikkanmobilesdk.service.HikkanService;

import rx.Observable;

public class HikkanLoader extends ObjectLoader {

    private HikkanService hikkanService;

    public HikkanLoader() {
        hikkanService = RetrofitServiceManager.getInstance().create(HikkanService.class);
    }

    public Observable<Hikkan_GetAppKeyRsp> getAppKey(String token) {
        Hikkan_GetAppKeyReq req = new Hikkan_GetAppKeyReq();
        req.token = token;

        // The service Observable is cold, so the request is sent on subscription, not when this
        // method returns.
        return observable(hikkanService.getAppKey(req).map(new PayLoad<Hikkan_GetAppKeyRsp>()));
    }

    public Observable<Hikkan_CheckDevicePrivilegeRsp> checkDevicePrivilege(String token, String indexCode,
                                                                           String privilege) {
        Hikkan_CheckDevicePrivilegeReq req = new Hikkan_CheckDevicePrivilegeReq();
        req.token = token;
        req.indexCode = indexCode;
        req.privilege = privilege;

        return observable(hikkanService.checkDevicePrivilege(req).map(new PayLoad<Hikkan_CheckDevicePrivilegeRsp>()));
    }

}
