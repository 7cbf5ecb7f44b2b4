/*
 * Validates ID card numbers, mobile numbers and password strength. Each check works on the whole
 * string, and all three expect a non-null argument.
 */
package com.drasavex.zongzhi.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号、手机号和密码强度的校验
 */
public class OtherUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验居民身份证号（15 位或 18 位）：长度、出生日期、18 位的校验码。合法时返回 ""，否则返回原因
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard.length() != 15 && idCard.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // A 15-digit number becomes 17 characters by inserting "19" before its six-digit date, so
        // both lengths share the same layout. For an 18-digit number the last character is left
        // out here and checked separately below.
        String body = idCard.length() == 18 ? idCard.substring(0, 17) : idCard.substring(0, 6) + "19" + idCard.substring(6);
        if (!body.matches("\\d+")) {
            return "身份证号码除最后一位外都应为数字";
        }
        // Characters 6 to 13 of the 17-digit body hold the birth date as yyyyMMdd.
        String birthday = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        // The round-trip comparison and the non-lenient format reject dates such as 20230230. The
        // date must also not be in the future and not before 19000101.
        if (!format.format(date).equals(birthday) || date.after(new Date()) || date.before(format.parse("19000101"))) {
            return "身份证出生日期无效";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each of the 17 digits is multiplied by its weight and the products are summed.
                // The remainder of the sum divided by 11 picks the expected last character from
                // CHECK_CODES.
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // For example, a sum of 189 leaves 189 % 11 = 2, which selects 'X'. Upper-casing lets
            // a lowercase x pass.
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证号码校验位错误";
            }
        }
        return "";
    }

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        // The whole string must match, so "13" followed by nine digits passes, while "12…" or a
        // 12-digit number fails.
        return mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码是否够强（为 true 时可用）：12-16 位，同时含大写字母、小写字母、数字和特殊字符
     */
    public static boolean isWeakPassword(String password) {
        // Lengths 12 and 16 both count. Any character that is not an ASCII letter or digit, such
        // as a space or a Chinese character, counts as special. Because "." skips line breaks, a
        // password containing one fails every pattern.
        return password.length() >= 12 && password.length() <= 16
                && password.matches(".*[A-Z].*") && password.matches(".*[a-z].*")
                && password.matches(".*\\d.*") && password.matches(".*[^A-Za-z0-9].*");
    }
}
