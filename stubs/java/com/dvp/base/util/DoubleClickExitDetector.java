/* Stand-in for the in-house com.dvp.base library: the first press shows the hint, a second press
 * within two seconds reports true (the caller then exits). */
package com.dvp.base.util;

import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

public class DoubleClickExitDetector {
    private static final long INTERVAL = 2000;

    private final Context context;
    private final String hint;
    private long lastClick;

    public DoubleClickExitDetector(Context context, String hint) {
        this.context = context;
        this.hint = hint;
    }

    public boolean click() {
        long now = SystemClock.uptimeMillis();
        if (lastClick != 0 && now - lastClick <= INTERVAL) {
            lastClick = 0;
            return true;
        }
        lastClick = now;
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        return false;
    }
}
