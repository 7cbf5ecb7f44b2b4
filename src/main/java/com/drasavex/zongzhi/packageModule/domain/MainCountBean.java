/*
 * Read-only holder of three integer counts for notices, reports and pending items; an unset count
 * reads as 0.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 通知公告、上报、待办的数量
 */
public class MainCountBean {
    private int tzggCount;
    private int shangBCount;
    private int daibCount;

    public int getTzggCount() {
        return tzggCount;
    }

    public int getShangBCount() {
        return shangBCount;
    }

    public int getDaibCount() {
        return daibCount;
    }
}
