/*
 * Adds a code string to the log-detail fields it inherits.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

/**
 * 某天的日志，code 为 1 时已有日志
 */
public class RiZhiDetailsBean2 extends RiZhiDetailsBean {
    private String code;

    public String getCode() {
        return code;
    }
}
