/*
 * A callback with a success path that carries a code and a result object, and an error path that
 * carries a code and a message.
 */
package com.hikvision.security.hikkanmobilesdk.api;

/**
 * 接口调用结果回调
 */
public interface IHikkanCallback {

    void onSuccess(int code, Object object);

    void onError(int errCode, String errMsg);
}
