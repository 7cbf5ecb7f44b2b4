/*
 * Throttles clicks across the whole app with one static timestamp shared by every caller; only a
 * click judged not fast moves that timestamp forward.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils;

/**
 * 防止连续点击：距上次有效点击不足 1 秒的点击算作快速点击
 */
public class NoFastClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
