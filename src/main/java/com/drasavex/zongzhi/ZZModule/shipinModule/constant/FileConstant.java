package com.drasavex.zongzhi.ZZModule.shipinModule.constant;

/**
 * FileUtil文件工具使用常量<br/>
 */
public class FileConstant {

    public static final String APP_BASE_DIR_NAME = "HikkanMobile";

    // App Album文件夹名 App文件夹下的 Album文件夹 存放视频录制 截图文件
    public static final String APP_ALBUM_DIR_NAME_DEFAULT = "Album";

    // App文件夹名
    public static final String APP_DIR_NAME_DEFAULT = "Default";

    // App Log文件夹名 App文件夹下的 Log文件夹 存放LogX和Crash文件
    public static final String APP_LOG_DIR_NAME = "Log";

    // Crash文件夹名 App log文件夹下的 Crash文件夹 存放App Crash崩溃日志
    public static final String APP_LOG_CRASH_DIR_NAME = "Crash";

}
