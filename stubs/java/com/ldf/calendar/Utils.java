/* Stand-in for the ldf CalendarView (com.ldf.calendar): sizes and the marks shown on days
 * (keys are CalendarDate texts, yyyy-MM-dd). */
package com.ldf.calendar;

import android.content.Context;

import java.util.HashMap;

public class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    public static int dpi2px(Context context, float dpi) {
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
