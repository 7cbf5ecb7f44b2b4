/*
 * Helpers for track points. isZeroPoint treats both coordinates within 1e-6 of zero as the empty
 * point, and getHMS formats a millisecond timestamp in the device's default time zone.
 */
package com.drasavex.zongzhi.ZZModule.yingyan.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 鹰眼轨迹用到的工具方法
 */
public class CommonUtil {

    /**
     * 经纬度都为 0 的点是无效点
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    /**
     * 毫秒时间戳转成 HH:mm:ss
     */
    public static String getHMS(long timestamp) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(timestamp));
    }
}
