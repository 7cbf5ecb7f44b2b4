/*
 * Carries one id string, read unchanged through getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 日常报告保存结果
 */
public class RiChangBean {
    private String id;

    public String getId() {
        return id;
    }
}
