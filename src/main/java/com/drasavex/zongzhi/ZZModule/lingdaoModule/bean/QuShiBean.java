/*
 * Holds two int counts, banj and shangb, through plain accessors, and both read 0 until they are
 * set.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

public class QuShiBean {

    private int banj;
    private int shangb;

    public int getBanj() {
        return banj;
    }

    public void setBanj(int banj) {
        this.banj = banj;
    }

    public int getShangb() {
        return shangb;
    }

    public void setShangb(int shangb) {
        this.shangb = shangb;
    }
}
