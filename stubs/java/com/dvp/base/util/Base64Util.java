/* Stand-in for the in-house com.dvp.base library: standard Base64 without line breaks (HTTP Basic
 * headers, AES texts). */
package com.dvp.base.util;

import java.util.Base64;

public class Base64Util {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
