/*
 * Nine fields, all of type String and read only through getters, including ones such as shenG and
 * tiZh. Any numeric parsing therefore falls to the caller, and a field that was never set reads as
 * null.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 健康档案
 */
public class JianKangBean {
    private String id;
    private String xueX;
    private String jiBLX;
    private String shenG;
    private String tiZh;
    private String fuYYW;
    private String tiJCSh;
    private String nianYLZhCh;
    private String beiZh;

    public String getId() {
        return id;
    }

    public String getXueX() {
        return xueX;
    }

    public String getJiBLX() {
        return jiBLX;
    }

    public String getShenG() {
        return shenG;
    }

    public String getTiZh() {
        return tiZh;
    }

    public String getFuYYW() {
        return fuYYW;
    }

    public String getTiJCSh() {
        return tiJCSh;
    }

    public String getNianYLZhCh() {
        return nianYLZhCh;
    }

    public String getBeiZh() {
        return beiZh;
    }
}
