/*
 * Carries one id string, read unchanged through getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 心理咨询保存结果
 */
public class XinLiBean {
    private String id;

    public String getId() {
        return id;
    }
}
