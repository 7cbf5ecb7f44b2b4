/*
 * Global log switch; RetrofitServiceManager reads it once, when its client is built, so it must be
 * set before the first HTTP call.
 */
package com.hikvision.security.hikkanmobilesdk.constant;

public class Hikkan_Config {

    /**
     * 日志开关
     */
    public static boolean showLog = false;

}
