/*
 * Shared constants for the HTTP layer: URL scheme prefixes, a default base URL, numeric status
 * codes for replies and for each device function, and the device function code strings.
 */
package com.hikvision.security.hikkanmobilesdk.constant;

public class Hikkan_HttpConstant {

    /**
     * Scheme prefixes; Retrofit's baseUrl rejects a URL without an http or https scheme.
     */
    public static final String HIKKAN_REQ_URL_PREFIX_HTTP = "http://";
    public static final String HIKKAN_REQ_URL_PREFIX_HTTPS = "https://";

    public static final String HIKKAN_DEFAULT_URL = "https://10.7.132.24";

    /**
     * Only this value counts as success in BaseResponse.isSuccess; the per-function codes below
     * are not compared there.
     */
    public static final int HIKKAN_RSP_STATUS_SUCCESS = 200;
    /**
     * Per-function success codes run from 61 to 64, and each matching error code is the negation,
     * e.g. PTZ is 63 and its error is -63.
     */
    public static final int HIKKAN_RSP_STATUS_SUCCESS_REALPLAY = 61;
    public static final int HIKKAN_RSP_STATUS_SUCCESS_PLAYBACK = 62;
    public static final int HIKKAN_RSP_STATUS_SUCCESS_PTZ = 63;
    public static final int HIKKAN_RSP_STATUS_SUCCESS_TALK = 64;

    /**
     * Timeout is 0, the same as an int field's default, so by value alone an unset code reads the
     * same as a timeout.
     */
    public static final int HIKKAN_RSP_STATUS_ERROR_NETWORK_TIMEOUT = 0;
    public static final int HIKKAN_RSP_STATUS_ERROR_NETWORK = -2;
    public static final int HIKKAN_RSP_STATUS_ERROR_REALPLAY = -61;
    public static final int HIKKAN_RSP_STATUS_ERROR_PLAYBACK = -62;
    public static final int HIKKAN_RSP_STATUS_ERROR_PTZ = -63;
    public static final int HIKKAN_RSP_STATUS_ERROR_TALK = -64;
    public static final int HIKKAN_RSP_STATUS_ERROR_PARAMS = -5;
    public static final int HIKKAN_RSP_STATUS_ERROR_INIT_SDK = -6;

    // 功能码
    public static final String HIKKAN_DEVICE_FUNCTION_REALPLAY = "PREVIEW";
    /**
     * The realplay function above uses the string PREVIEW; the others match their constant names.
     */
    public static final String HIKKAN_DEVICE_FUNCTION_PLAYBACK = "PLAYBACK";
    public static final String HIKKAN_DEVICE_FUNCTION_PTZ = "PTZ";
    public static final String HIKKAN_DEVICE_FUNCTION_TALK = "TALK";

}
