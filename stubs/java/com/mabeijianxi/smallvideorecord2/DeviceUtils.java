/*
 * Stand-in for DeviceUtils of the small-video recorder (com.mabeijianxi.smallvideorecord2).
 */
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

import java.util.Locale;

public class DeviceUtils {
    public static boolean isZte() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("zte");
    }
}
