/*
 * A lazily created singleton that caches screen density from the application context. dp2px adds
 * 0.5 so that a caller casting to int rounds; for example, 10 dp at density 1.5 gives 15.5.
 */
package com.drasavex.zongzhi.ZZModule.yinshipin.other;

import android.content.Context;

/**
 * 尺寸换算
 */
public class Utils {
    private static Utils instance;
    private final float density;

    private Utils(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static Utils getInstance(Context context) {
        if (instance == null) {
            instance = new Utils(context.getApplicationContext());
        }
        return instance;
    }

    public float dp2px(int dp) {
        return dp * density + 0.5f;
    }
}
