package com.drasavex.zongzhi.ZZModule.shangbaomodule.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件类型判断
 */
public class CodeUtils {
    private static final List<String> BITMAP_FORMATS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    /**
     * 路径是否为图片（按扩展名）
     */
    public static boolean BitmapFormats(String path) {
        if (path == null || !path.contains(".")) {
            return false;
        }
        return BITMAP_FORMATS.contains(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US));
    }
}
