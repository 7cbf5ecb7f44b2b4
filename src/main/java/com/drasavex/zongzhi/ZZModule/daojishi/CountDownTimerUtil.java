/*
 * Holds three int state constants, 0 to 2, with no logic.
 */
package com.drasavex.zongzhi.ZZModule.daojishi;

public class CountDownTimerUtil {
    /**
     * 准备
     */
    public static final int PREPARE = 0;
    /**
     * 开始
     */
    public static final int START = 1;
    /**
     * 暂停
     */
    public static final int PASUSE = 2;

}
