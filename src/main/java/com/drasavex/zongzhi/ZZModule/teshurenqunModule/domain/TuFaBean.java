/*
 * Carries one id string, read unchanged through getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 突发事件保存结果
 */
public class TuFaBean {
    private String id;

    public String getId() {
        return id;
    }
}
