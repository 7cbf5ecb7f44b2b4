/*
 * Switches a LoadSir LoadService to a given state page on the main thread after a fixed delay.
 */
package com.drasavex.zongzhi.common.util;

import android.os.Handler;
import android.os.Looper;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;

/**
 * 稍后在主线程把 LoadSir 切换到某个状态页
 */
public class PostUtil {
    /**
     * The delay is in milliseconds.
     */
    private static final int DELAY_TIME = 1000;

    public static void postCallbackDelayed(final LoadService loadService, final Class<? extends Callback> clazz) {
        // The posted change cannot be cancelled. It runs even if the page has changed state during
        // the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadService.showCallback(clazz);
            }
        }, DELAY_TIME);
    }
}
