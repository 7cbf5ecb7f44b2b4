/*
 * Payload type for the privilege check; it has no fields, so nothing from the reply's data is
 * kept.
 */
package com.hikvision.security.hikkanmobilesdk.bean.response;

public class Hikkan_CheckDevicePrivilegeRsp {

}
