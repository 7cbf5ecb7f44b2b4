/*
 * Stand-in for Utils of EZOpenSDK (com.videogo): the player view's size and the device clock
 * text.
 */
package com.videogo.util;

import android.content.pm.ActivityInfo;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {
    /**
     * Portrait: the local width at the given height/width ratio. Landscape: the largest box of that
     * ratio inside the screen, centred.
     */
    public static RelativeLayout.LayoutParams getPlayViewLp(double ratio, int orientation, int localWidth,
                                                            int localHeight, int screenWidth, int screenHeight) {
        RelativeLayout.LayoutParams lp;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            lp = new RelativeLayout.LayoutParams(localWidth, (int) (localWidth * ratio));
        } else if (screenWidth * ratio <= screenHeight) {
            lp = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * ratio));
        } else {
            lp = new RelativeLayout.LayoutParams((int) (screenHeight / ratio), screenHeight);
        }
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }

    public static String OSD2Time(Calendar osdTime) {
        if (osdTime == null) {
            return null;
        }
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(osdTime.getTime());
    }
}
