package com.drasavex.zongzhi.ZZModule.shipinModule.constant;

/**
 * 后台任务处理Handler使用常量<br/>
 */
public class HandlerConstant {

    // 视频播放界面UI刷新
    public static final int MSG_KEY_REALPLAY_UPDATE_UI = 0x96;
    // 视频播放界面截图成功
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS = 0x97;
    // 视频播放界面截图失败
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_FAIL = 0x98;

    // 录像回放处理进度条
    public static final int MSG_KEY_PLAYBACK_UPDATE_PROGRESS = 0xa1;

}
