/*
 * Payload of the app key request, filled by Gson from the reply's data: an app key and an access
 * token.
 */
package com.hikvision.security.hikkanmobilesdk.bean.response;

public class Hikkan_GetAppKeyRsp {

    public String ysAppKey;
    public String ysAccessToken;

}
