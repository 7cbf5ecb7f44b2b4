/*
 * A mutable holder of string fields plus two nested objects, SuoShDZZhMyMessageBean and
 * XueWMyMessageBean, each reached through a getter and setter that store or return the value
 * unchanged. No method validates, converts or derives a field, so the caller must keep related
 * fields consistent. The object fields start as null, so a chained read such as getXueW().getId()
 * needs a null check on the first step.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class DangYuanBean {

    private String yueJNDF;
    /**
     * suoShDZZh is a nested object, while suoShDZZhMCh is a separate plain string. No code here
     * copies the nested dangZZhMCh into it, so the two names can disagree.
     */
    private SuoShDZZhMyMessageBean suoShDZZh;
    private String dangNZhW;
    private String chuangJShJ;
    private String chuangJR;
    private String shiFChGChJ;
    private String id;
    /**
     * shiFZC is matched by name to shiFZCStr, but both are independent strings with separate
     * setters. Changing one does not touch the other, so a caller that updates one must update
     * both.
     */
    private String shiFZC;
    private String ruDRQ;

    private String suoShDZZhMCh;
    private String dangYLX;
    private String jiangChQK;
    private String canJZZhShHQK;
    private String xiuGR;
    /**
     * shiFChGChJStr and shiFJGQLDYStr mirror shiFChGChJ and shiFJGQLDY by name only. The same rule
     * applies: each pair is set separately.
     */
    private String shiFChGChJStr;
    private String shiFJGQLDYStr;
    private String shiFZCStr;
    private String shiFJGQLDY;
    private XueWMyMessageBean xueW;

    public String getSuoShDZZhMCh() {
        return suoShDZZhMCh;
    }

    public void setSuoShDZZhMCh(String suoShDZZhMCh) {
        this.suoShDZZhMCh = suoShDZZhMCh;
    }

    public String getDangYLX() {
        return dangYLX;
    }

    public void setDangYLX(String dangYLX) {
        this.dangYLX = dangYLX;
    }

    public String getJiangChQK() {
        return jiangChQK;
    }

    public void setJiangChQK(String jiangChQK) {
        this.jiangChQK = jiangChQK;
    }

    public String getCanJZZhShHQK() {
        return canJZZhShHQK;
    }

    public void setCanJZZhShHQK(String canJZZhShHQK) {
        this.canJZZhShHQK = canJZZhShHQK;
    }

    public String getDangNZhW() {
        return dangNZhW;
    }

    public void setDangNZhW(String dangNZhW) {
        this.dangNZhW = dangNZhW;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getYueJNDF() {
        return yueJNDF;
    }

    public void setYueJNDF(String yueJNDF) {
        this.yueJNDF = yueJNDF;
    }

    public String getShiFChGChJStr() {
        return shiFChGChJStr;
    }

    public void setShiFChGChJStr(String shiFChGChJStr) {
        this.shiFChGChJStr = shiFChGChJStr;
    }

    public String getShiFJGQLDYStr() {
        return shiFJGQLDYStr;
    }

    public void setShiFJGQLDYStr(String shiFJGQLDYStr) {
        this.shiFJGQLDYStr = shiFJGQLDYStr;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getShiFJGQLDY() {
        return shiFJGQLDY;
    }

    public void setShiFJGQLDY(String shiFJGQLDY) {
        this.shiFJGQLDY = shiFJGQLDY;
    }

    /**
     * Returns the stored nested instance itself, so changes made through the returned object are
     * seen by this bean.
     */
    public SuoShDZZhMyMessageBean getSuoShDZZh() {
        return suoShDZZh;
    }

    public void setSuoShDZZh(SuoShDZZhMyMessageBean suoShDZZh) {
        this.suoShDZZh = suoShDZZh;
    }


    /**
     * Returns the stored XueWMyMessageBean, or null if setXueW was never called.
     */
    public XueWMyMessageBean getXueW() {
        return xueW;
    }

    public void setXueW(XueWMyMessageBean xueW) {
        this.xueW = xueW;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShiFZCStr() {
        return shiFZCStr;
    }

    public void setShiFZCStr(String shiFZCStr) {
        this.shiFZCStr = shiFZCStr;
    }

    public String getRuDRQ() {
        return ruDRQ;
    }

    public void setRuDRQ(String ruDRQ) {
        this.ruDRQ = ruDRQ;
    }

    public String getShiFZC() {
        return shiFZC;
    }

    public void setShiFZC(String shiFZC) {
        this.shiFZC = shiFZC;
    }

    public String getShiFChGChJ() {
        return shiFChGChJ;
    }

    public void setShiFChGChJ(String shiFChGChJ) {
        this.shiFChGChJ = shiFChGChJ;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * This class is static, so it can be created and filled without an outer DangYuanBean
     * instance. Its id is a String, like the outer class's id.
     */
    public static class SuoShDZZhMyMessageBean {

        private String dangZZhMCh;
        private String id;

        public String getDangZZhMCh() {
            return dangZZhMCh;
        }

        public void setDangZZhMCh(String dangZZhMCh) {
            this.dangZZhMCh = dangZZhMCh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Here id and orderBy are ints that default to 0, unlike the outer id, which is a String that
     * defaults to null. A 0 therefore cannot be told apart from "never set". Its String field xueW
     * shares a name with the outer object field of type XueWMyMessageBean, but the two are
     * unrelated.
     */
    public static class XueWMyMessageBean {

        private String code;
        private String xueW;
        private int orderBy;
        private int id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getXueW() {
            return xueW;
        }

        public void setXueW(String xueW) {
            this.xueW = xueW;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
