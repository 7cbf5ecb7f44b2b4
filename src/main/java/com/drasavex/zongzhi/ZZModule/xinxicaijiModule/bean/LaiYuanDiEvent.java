/*
 * Same shape as HuJiEvent: both strings are fixed by the constructor and exposed only through
 * getters.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 来源地选择结果：msg 为名称，sum 为区划代码
 */
public class LaiYuanDiEvent {
    private String msg;
    private String sum;

    public LaiYuanDiEvent(String msg, String sum) {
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
