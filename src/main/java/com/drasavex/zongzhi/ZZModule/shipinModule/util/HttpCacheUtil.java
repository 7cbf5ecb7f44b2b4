/*
 * Holds one process-wide token string, empty until some code assigns it.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.util;

public class HttpCacheUtil {
    public static String token="";

}
