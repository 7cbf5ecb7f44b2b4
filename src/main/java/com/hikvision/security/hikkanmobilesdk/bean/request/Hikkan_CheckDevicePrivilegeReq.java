/*
 * Request body for the device privilege check: session token, device index code and the privilege
 * code to test.
 */
package com.hikvision.security.hikkanmobilesdk.bean.request;

public class Hikkan_CheckDevicePrivilegeReq {

    public String token;
    public String indexCode;
    public String privilege;
}
