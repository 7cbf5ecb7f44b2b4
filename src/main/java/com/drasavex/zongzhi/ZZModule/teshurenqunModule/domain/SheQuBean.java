/*
 * Carries one id string, read unchanged through getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 社区公益服务保存结果
 */
public class SheQuBean {
    private String id;

    public String getId() {
        return id;
    }
}
