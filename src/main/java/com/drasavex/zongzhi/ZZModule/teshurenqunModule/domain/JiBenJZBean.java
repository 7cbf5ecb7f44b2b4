/*
 * Holds one person's basic record as private fields with getters only. Each getter returns its
 * field unchanged, and three fields are small nested objects that each wrap one string.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 社区矫正人员基本信息
 */
public class JiBenJZBean {
    /**
     * The string fields read null, not empty, when never set.
     */
    private String xingM;
    /**
     * The nested objects are null until set, so a chain like getXingB().getXingb() throws
     * NullPointerException when the record lacks that part.
     */
    private XingBBean xingB;
    private String shenFZhH;
    private ClimeVBean climeV;
    private String lianXFSh;
    private String zuiM;
    private JiaoZhLXBean jiaoZhLX;
    private String jiaoZhQX;
    private String jiaoZhQZhRQ;
    private String jiaoZhJZhRQ;
    private String siFSMCh;
    private String juZhDZh;
    private String beiZh;

    public String getXingM() {
        return xingM;
    }

    public XingBBean getXingB() {
        return xingB;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public ClimeVBean getClimeV() {
        return climeV;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public String getZuiM() {
        return zuiM;
    }

    public JiaoZhLXBean getJiaoZhLX() {
        return jiaoZhLX;
    }

    public String getJiaoZhQX() {
        return jiaoZhQX;
    }

    public String getJiaoZhQZhRQ() {
        return jiaoZhQZhRQ;
    }

    public String getJiaoZhJZhRQ() {
        return jiaoZhJZhRQ;
    }

    public String getSiFSMCh() {
        return siFSMCh;
    }

    public String getJuZhDZh() {
        return juZhDZh;
    }

    public String getBeiZh() {
        return beiZh;
    }

    /**
     * Each nested class wraps a single string and, like the outer class, has no setter.
     */
    public static class XingBBean {
        private String xingb;

        public String getXingb() {
            return xingb;
        }
    }

    public static class ClimeVBean {
        private String climename;

        public String getClimename() {
            return climename;
        }
    }

    public static class JiaoZhLXBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
