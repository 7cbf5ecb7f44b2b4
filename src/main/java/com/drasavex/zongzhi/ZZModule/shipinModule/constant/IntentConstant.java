package com.drasavex.zongzhi.ZZModule.shipinModule.constant;

/**
 * Intent跳转构造传参使用常量<br/>
 */
public class IntentConstant {

    // 摄像头信息存储
    public static final String INTENT_KEY_CAMERA_INFO = "intent_camera_info";

}
