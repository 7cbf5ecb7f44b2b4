/*
 * Reformats time strings between two SimpleDateFormat patterns using Chinese locale formats.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间字符串格式转换
 */
public class TimeUtil {

    /**
     * 把 fromPattern 格式的时间转成 toPattern 格式，无法解析时原样返回
     */
    public static String formatTime(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return "";
        }
        try {
            // parse reads from the start of value and may ignore trailing text, so input longer
            // than fromPattern still converts.
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
