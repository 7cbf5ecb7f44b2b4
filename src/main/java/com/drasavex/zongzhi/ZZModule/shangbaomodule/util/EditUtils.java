package com.drasavex.zongzhi.ZZModule.shangbaomodule.util;

import java.io.File;

public class EditUtils {

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }
}
