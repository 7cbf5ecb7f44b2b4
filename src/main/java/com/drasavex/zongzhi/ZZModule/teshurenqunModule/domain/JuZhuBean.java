/*
 * Carries one id string, returned unchanged by getId and null until set.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 居住地变更保存结果
 */
public class JuZhuBean {
    private String id;

    public String getId() {
        return id;
    }
}
