/*
 * Converts date strings by parsing with one pattern and formatting with another. All three public
 * methods share one helper, so null input gives an empty string and text that will not parse comes
 * back unchanged.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期字符串转换：接口用 yyyyMMdd，界面显示 yyyy-MM-dd 或 yyyy年M月d日；无法解析时原样返回
 */
public class MyDateUtils {

    /**
     * 界面日期（yyyy-M-d，可不补零）转成接口的 yyyyMMdd
     */
    public static String StringToData(String date) {
        // For example, "2023-1-5" and "2023-01-05" both become "20230105", because single-letter M
        // and d accept one or two digits when parsing.
        return format(date, "yyyy-M-d", "yyyyMMdd");
    }

    /**
     * 接口的 yyyyMMdd 转成 yyyy-MM-dd
     */
    public static String strToDateString(String date) {
        return format(date, "yyyyMMdd", "yyyy-MM-dd");
    }

    /**
     * 接口的 yyyyMMdd 转成 yyyy年M月d日
     */
    public static String strToDateString2(String date) {
        return format(date, "yyyyMMdd", "yyyy年M月d日");
    }

    private static String format(String date, String from, String to) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(to, Locale.CHINA).format(new SimpleDateFormat(from, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
