/*
 * Shows short or long toasts with the application context, so the toast does not depend on any one
 * activity being alive.
 */
package com.drasavex.zongzhi.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.drasavex.zongzhi.common.ProjectNameApp;

public class ToastUtils {

    public static void showShortToast(String msg) {
        // Toast needs a thread with a Looper, so this must be called on the main thread.
        // Background callers use showLongToastSafe.
        Toast.makeText(ProjectNameApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ProjectNameApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 可在任意线程调用
     */
    public static void showLongToastSafe(final String msg) {
        // Posting to the main looper moves the toast off the calling thread, so the message
        // appears slightly later than the call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showLongToast(msg);
            }
        });
    }
}
