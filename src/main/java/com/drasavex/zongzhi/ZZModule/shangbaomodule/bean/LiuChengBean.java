/*
 * Holds one step as a time string and a text string, both read-only.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 事件处理流程中的一步
 */
public class LiuChengBean {

    private String time;
    private String text;

    public String getTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}
