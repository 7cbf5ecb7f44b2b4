/*
 * Converts a compact timestamp string into a separated display form. It returns an empty string
 * for null and the input unchanged when it does not parse.
 */
package com.drasavex.zongzhi.packageModule.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 接口时间（yyyyMMddHHmmss）转成显示用的 yyyy-MM-dd HH:mm:ss，无法解析时原样返回
 */
public class DateUtils {

    public static String StringToData(String time) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(format.parse(time));
        } catch (ParseException e) {
            // Any ParseException gives back the original string, so a bad time is still shown
            // rather than raising an error.
            return time;
        }
    }
}
