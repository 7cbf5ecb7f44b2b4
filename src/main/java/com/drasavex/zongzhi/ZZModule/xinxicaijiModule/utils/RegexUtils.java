/*
 * String checks. checkMobile needs the whole string to match, since String.matches anchors the
 * pattern. replaceAll removes every whitespace character and maps null to an empty string.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils;

/**
 * 正则相关的校验和处理
 */
public class RegexUtils {

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 去掉字典名称中的空白（层级字典的名称带缩进）
     */
    public static String replaceAll(String str) {
        return str == null ? "" : str.replaceAll("\\s*", "");
    }
}
