/*
 * Holds a list of records whose fields are all plain Strings, with a getter and setter for each
 * field and no checks or conversion. The outer bean and the nested record type both implement
 * Serializable, so a whole list can be written as one object, for example into an Android Bundle;
 * Java serialization would fail at runtime on any nested value that is not Serializable. Nothing
 * is set up front: every field, including the list, stays null until its setter is called.
 */
package com.drasavex.zongzhi.ZZModule.epluseModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so it is built empty and filled through the
 * setters, the way reflective mappers and Java serialization expect.
 */
public class SheBeiBean implements Serializable{

    /**
     * Null until setData runs, so callers reading getData must handle null as well as an empty
     * list.
     */
    private List<DataMyMessageBean> data;

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * returned list changes this bean's contents.
     */
    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance carries no hidden reference to an enclosing SheBeiBean
     * and can be created and serialized on its own. Its Serializable marker is needed for the
     * outer list to serialize.
     */
    public static class DataMyMessageBean implements Serializable{

        /**
         * Every field is a String whatever it holds, so any numeric or time value must be parsed
         * by the reader, and a missing value is null rather than zero.
         */
        private String diaoqcsh;
        private String chuangjr;
        private String shebmch;
        private String gongzshch;
        private String tianjshj;
        private String bianm;
        private String chuangjshj;
        private String pinp;
        private String sheblx;
        private String tingyshj;
        private String jiankly;
        private String shebm;
        private String qiyshj;
        private String shebtdh;
        private String weidu;
        private String jingdu;
        private String xulh;
        private String id;
        private String tingqzht;
        private String xiugshj;
        private String xiugr;
        private String zhtmch;

        public String getShebtdh() {
            return shebtdh;
        }

        public void setShebtdh(String shebtdh) {
            this.shebtdh = shebtdh;
        }

        public String getDiaoqcsh() {
            return diaoqcsh;
        }

        public void setDiaoqcsh(String diaoqcsh) {
            this.diaoqcsh = diaoqcsh;
        }


        public String getXulh() {
            return xulh;
        }

        public void setXulh(String xulh) {
            this.xulh = xulh;
        }

        public String getShebmch() {
            return shebmch;
        }

        public void setShebmch(String shebmch) {
            this.shebmch = shebmch;
        }

        public String getXiugr() {
            return xiugr;
        }

        public void setXiugr(String xiugr) {
            this.xiugr = xiugr;
        }

        public String getTingyshj() {
            return tingyshj;
        }

        public void setTingyshj(String tingyshj) {
            this.tingyshj = tingyshj;
        }

        public String getJiankly() {
            return jiankly;
        }

        public void setJiankly(String jiankly) {
            this.jiankly = jiankly;
        }

        public String getQiyshj() {
            return qiyshj;
        }

        public void setQiyshj(String qiyshj) {
            this.qiyshj = qiyshj;
        }

        public String getXiugshj() {
            return xiugshj;
        }

        public void setXiugshj(String xiugshj) {
            this.xiugshj = xiugshj;
        }

        public String getPinp() {
            return pinp;
        }

        public void setPinp(String pinp) {
            this.pinp = pinp;
        }

        public String getTingqzht() {
            return tingqzht;
        }

        public void setTingqzht(String tingqzht) {
            this.tingqzht = tingqzht;
        }

        public String getBianm() {
            return bianm;
        }

        public void setBianm(String bianm) {
            this.bianm = bianm;
        }

        public String getWeidu() {
            return weidu;
        }

        public void setWeidu(String weidu) {
            this.weidu = weidu;
        }

        public String getTianjshj() {
            return tianjshj;
        }

        public void setTianjshj(String tianjshj) {
            this.tianjshj = tianjshj;
        }

        public String getZhtmch() {
            return zhtmch;
        }

        public void setZhtmch(String zhtmch) {
            this.zhtmch = zhtmch;
        }

        public String getJingdu() {
            return jingdu;
        }

        public void setJingdu(String jingdu) {
            this.jingdu = jingdu;
        }

        public String getSheblx() {
            return sheblx;
        }

        public void setSheblx(String sheblx) {
            this.sheblx = sheblx;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGongzshch() {
            return gongzshch;
        }

        public void setGongzshch(String gongzshch) {
            this.gongzshch = gongzshch;
        }

        public String getShebm() {
            return shebm;
        }

        public void setShebm(String shebm) {
            this.shebm = shebm;
        }

        public String getChuangjr() {
            return chuangjr;
        }

        public void setChuangjr(String chuangjr) {
            this.chuangjr = chuangjr;
        }
    }
}
