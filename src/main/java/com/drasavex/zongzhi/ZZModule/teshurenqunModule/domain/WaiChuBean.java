/*
 * Carries one id string, read unchanged through getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 外出情况保存结果
 */
public class WaiChuBean {
    private String id;

    public String getId() {
        return id;
    }
}
