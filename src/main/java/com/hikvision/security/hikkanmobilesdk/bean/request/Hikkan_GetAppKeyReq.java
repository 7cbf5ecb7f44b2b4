/*
 * Request body for fetching the app key and access token; it carries only the session token.
 */
package com.hikvision.security.hikkanmobilesdk.bean.request;

public class Hikkan_GetAppKeyReq {

    public String token;
}
