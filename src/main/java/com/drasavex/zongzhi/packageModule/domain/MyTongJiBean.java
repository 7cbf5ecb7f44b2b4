/*
 * Read-only holder of five integer statistics for the current user's events; each getter returns
 * its field as is, and an unset field reads as 0.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 我的事件统计
 */
public class MyTongJiBean {
    private int mine;
    private int zhengzbl;
    private int yibj;
    private int yib;
    private int daib;

    public int getMine() {
        return mine;
    }

    public int getZhengzbl() {
        return zhengzbl;
    }

    public int getYibj() {
        return yibj;
    }

    public int getYib() {
        return yib;
    }

    public int getDaib() {
        return daib;
    }
}
