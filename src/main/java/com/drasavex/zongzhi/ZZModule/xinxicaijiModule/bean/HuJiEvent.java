/*
 * Both strings are fixed by the constructor and only read afterwards; either may be null if the
 * sender passed null.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 选好的户籍地：msg 为地名，sum 为区划编码
 */
public class HuJiEvent {

    private String msg;
    private String sum;

    public HuJiEvent(String msg, String sum) {
        this.msg = msg;
        this.sum = sum;
    }

    public String getMsg() {
        return msg;
    }

    public String getSum() {
        return sum;
    }
}
