/*
 * Holds three int counts and a string bjl; absent counts read as 0 and an absent bjl as null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

/**
 * 首页上报、未办结、办结数与办结率
 */
public class MainBean {
    private int sb;
    private int wbj;
    private int bj;
    private String bjl;

    public int getSb() {
        return sb;
    }

    public int getWbj() {
        return wbj;
    }

    public int getBj() {
        return bj;
    }

    public String getBjl() {
        return bjl;
    }
}
