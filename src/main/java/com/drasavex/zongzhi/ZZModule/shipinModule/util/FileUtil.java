/*
 * Builds the app's folder tree on storage and creates any missing level, names capture files by
 * device and time, and writes bitmaps as JPEG. Each directory getter calls the one above it.
 * Asking for the crash folder therefore creates the root, base, log and crash folders in turn. The
 * root is shared external storage when it is mounted, and otherwise the app's cache dir.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.drasavex.zongzhi.ZZModule.shipinModule.constant.FileConstant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Picks the storage root: the external storage path when its state is mounted, else the
     * internal cache. The result of mkdirs is not checked.
     */
    private static File getAppDir(Context context) {
        String state = Environment.getExternalStorageState(); // 判断是否有外部存储卡
        String filesDir = null;
        if (Environment.MEDIA_MOUNTED.equals(state) == true) { // 如果有外部存储卡
            filesDir = Environment.getExternalStorageDirectory().getAbsolutePath(); // 获取外部存储的路径
        } else { // 如果没有外部存储卡
            filesDir = context.getCacheDir().getAbsolutePath(); // 获取内部存储的缓存路径
        }
        File fileDir = new File(filesDir);
        if (!fileDir.exists()) { // 文件不存在，则创建文件夹
            fileDir.mkdirs();
        }
        return fileDir;
    }

    public static File getBaseDir(Context context) {
        File fileDir = new File(getAppDir(context), FileConstant.APP_BASE_DIR_NAME);
        if (!fileDir.exists()) { // 文件不存在，则创建文件夹
            fileDir.mkdirs();
        }
        return fileDir;
    }


    /**
     * Resolves to <root>/HikkanMobile/Album and creates each missing level on the way.
     */
    public static File getAlbumDir(Context context) {
        File fileDir = new File(getBaseDir(context), FileConstant.APP_ALBUM_DIR_NAME_DEFAULT);
        if (!fileDir.exists()) { // 文件不存在，则创建文件夹
            fileDir.mkdirs();
        }
        return fileDir;
    }

    /**
     * Joins serial, channel and local time down to milliseconds with zero padding, so names for
     * one device sort by time. The year has 4 digits; month, day, hour, minute and second have 2
     * each; milliseconds have 3. That gives 17 digits after the channel. Month gets +1 because
     * Calendar months start at 0.
     */
    public static String getFileName(String deviceSerial, int channelNo) {
        Calendar calendar = Calendar.getInstance();

        int year         = calendar.get(Calendar.YEAR);
        int month        = calendar.get(Calendar.MONTH) + 1;
        int day          = calendar.get(Calendar.DAY_OF_MONTH);
        int hour         = calendar.get(Calendar.HOUR_OF_DAY);
        int minute       = calendar.get(Calendar.MINUTE);
        int second       = calendar.get(Calendar.SECOND);
        int millisSecond = calendar.get(Calendar.MILLISECOND);

        return String.format("%s_%s_%04d%02d%02d%02d%02d%02d%03d", deviceSerial, channelNo, year, month, day, hour, minute, second, millisSecond);
    }

    public static File getLogDir(Context context) {
        File fileDir = new File(getBaseDir(context), FileConstant.APP_LOG_DIR_NAME);
        if (!fileDir.exists()) { // 文件不存在，则创建文件夹
            fileDir.mkdirs();
        }
        return fileDir;
    }

    /**
     * Resolves to <root>/HikkanMobile/Log/Crash.
     */
    public static File getCrashDir(Context context) {
        File fileDir = new File(getLogDir(context), FileConstant.APP_LOG_CRASH_DIR_NAME);
        if (!fileDir.exists()) { // 文件不存在，则创建文件夹
            fileDir.mkdirs();
        }
        return fileDir;
    }

    /**
     * 保存图片<br/>
     * @param bmp
     * @param filePath
     */
    public static void saveScreenShotFile(Bitmap bmp, String filePath) {
        // A null bitmap or a null or empty path is ignored with no output.
        if (bmp == null || TextUtils.isEmpty(filePath)) {
            return;
        }

        try {
            File file = new File(filePath);
            // Creates missing parent folders and the empty file before opening it. An existing
            // file is overwritten by the stream.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Quality 100 keeps the most detail the JPEG encoder allows.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
