package com.drasavex.zongzhi.main.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.drasavex.zongzhi.common.util.ToastUtils;

import java.io.File;

/**
 * 用系统中能查看该类型的应用打开本地文件：按类型构造 ACTION_VIEW 的 intent 并启动，返回该 intent
 */
public class OpenFileIntent {

    public static Intent getAllIntent(String path, Context context) {
        return open(path, "*/*", context);
    }

    public static Intent getApkFileIntent(String path, Context context) {
        return open(path, "application/vnd.android.package-archive", context);
    }

    public static Intent getImageFileIntent(String path, Context context) {
        return open(path, "image/*", context);
    }

    public static Intent getPptFileIntent(String path, Context context) {
        return open(path, "application/vnd.ms-powerpoint", context);
    }

    public static Intent getExcelFileIntent(String path, Context context) {
        return open(path, "application/vnd.ms-excel", context);
    }

    public static Intent getWordFileIntent(String path, Context context) {
        return open(path, "application/msword", context);
    }

    public static Intent getPdfFileIntent(String path, Context context) {
        return open(path, "application/pdf", context);
    }

    /**
     * paramBoolean 为 true 时 path 是网址，否则是本地文件
     */
    public static Intent getTextFileIntent(String path, boolean paramBoolean, Context context) {
        Uri uri = paramBoolean ? Uri.parse(path) : Uri.fromFile(new File(path));
        return start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain"), context);
    }

    private static Intent open(String path, String type, Context context) {
        return start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), type), context);
    }

    private static Intent start(Intent intent, Context context) {
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a non-Activity context such as the application context start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 以 file:// 交给其他应用查看
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // The empty VmPolicy set above replaces the policy for the whole process, not only for
        // this call. If no app handles the type, a toast replaces the crash and the intent is
        // still returned.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("没有可以打开此文件的应用");
        }
        return intent;
    }
}
