/*
 * Deletes a file or a whole directory tree, removing children first because File.delete only
 * removes empty directories.
 */
package com.drasavex.zongzhi.main.util;

import java.io.File;

/**
 * 删除文件或整个文件夹
 */
public class DeleteFileUtil {

    /**
     * 删除 path 指向的文件或文件夹（连同其中的内容），不存在时返回 false
     */
    public static boolean delete(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return deleteFile(file);
    }

    private static boolean deleteFile(File file) {
        // listFiles returns null for a plain file, which goes straight to delete; children's
        // results are ignored, so if any child stays, the parent delete fails and false is
        // returned.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
