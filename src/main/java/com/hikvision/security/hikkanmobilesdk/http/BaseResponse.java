/*
 * Generic envelope for every service reply: a status code, a message and a typed data payload that
 * Gson fills from the JSON body.
 */
package com.hikvision.security.hikkanmobilesdk.http;

import com.hikvision.security.hikkanmobilesdk.constant.Hikkan_HttpConstant;

public class BaseResponse<T> {

    public T data;

    public int code;

    public String msg;

    /**
     * True only for code 200; if the JSON has no code field the int stays 0 and this returns
     * false.
     */
    public boolean isSuccess() {
        return code == Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS;
    }
}
