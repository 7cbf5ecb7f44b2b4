/*
 * Two String values read through getters. Both stay null when never set.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.bean;

/**
 * 签到结果
 */
public class QianDaoBean {
    private String qianDRQ;
    private String chuangJShJ;

    public String getQianDRQ() {
        return qianDRQ;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }
}
