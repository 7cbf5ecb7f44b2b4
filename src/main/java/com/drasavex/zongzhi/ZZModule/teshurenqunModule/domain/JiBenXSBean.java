/*
 * Holds one basic record as twelve strings plus a nested object xb, each read through a getter
 * that returns the field unchanged.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 刑满释放人员基本信息
 */
public class JiBenXSBean {
    private String xingM;
    /**
     * xb is null until set, so getXb().getXingb() throws NullPointerException when the record has
     * no such part.
     */
    private XbBean xb;
    private String shenFZhH;
    private String huJDZh;
    private String lianXFSh;
    private String zuiM;
    private String jieChBJRQ;
    private String jieChJZhRQ;
    private String shiFRQ;
    private String siFSMCh;
    private String siFSChXM;
    private String siFSChLXFSh;
    private String juZhDZh;

    public String getXingM() {
        return xingM;
    }

    public XbBean getXb() {
        return xb;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public String getHuJDZh() {
        return huJDZh;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public String getZuiM() {
        return zuiM;
    }

    public String getJieChBJRQ() {
        return jieChBJRQ;
    }

    public String getJieChJZhRQ() {
        return jieChJZhRQ;
    }

    public String getShiFRQ() {
        return shiFRQ;
    }

    public String getSiFSMCh() {
        return siFSMCh;
    }

    public String getSiFSChXM() {
        return siFSChXM;
    }

    public String getSiFSChLXFSh() {
        return siFSChLXFSh;
    }

    public String getJuZhDZh() {
        return juZhDZh;
    }

    /**
     * Its single string field shares the name xingb with JiBenJZBean.XingBBean, but the two
     * classes are separate types.
     */
    public static class XbBean {
        private String xingb;

        public String getXingb() {
            return xingb;
        }
    }
}
