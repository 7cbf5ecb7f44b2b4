/*
 * Builds yesterday's date from the device clock and default time zone as an eight-digit string.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtil {

    /**
     * 前一天的日期，格式 yyyyMMdd
     */
    public static String getDayBefore() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting a day rolls back across month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }
}
