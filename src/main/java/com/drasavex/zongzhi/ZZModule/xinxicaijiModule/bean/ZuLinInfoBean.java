/*
 * Plain data holder that groups four nested record types, keeping one reference to each, with
 * getters and setters that store and return values unchanged. Every leaf value is a String and
 * nothing is validated. Any field or nested object stays null until its setter runs. WzxxBean and
 * CzxxBean declare the same four field names, yet they are separate types, so an instance of one
 * cannot be passed where the other is expected. Several fields come in name/code pairs, such as
 * jianzhyt/jianzhytcode, yinhlx/yinhlxcode and chuzyt/chuzytcode; nothing here keeps a pair in
 * step, so callers must set both halves together.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class ZuLinInfoBean {

    /**
     * The four nested references are independent: setting one never creates, copies or clears
     * another, and a freshly built holder has all four null.
     */
    private FwxxBean fwxx;
    private WzxxBean wzxx;
    private ZfxxBean zfxx;
    private CzxxBean czxx;

    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    public WzxxBean getWzxx() {
        return wzxx;
    }

    public void setWzxx(WzxxBean wzxx) {
        this.wzxx = wzxx;
    }

    public ZfxxBean getZfxx() {
        return zfxx;
    }

    public void setZfxx(ZfxxBean zfxx) {
        this.zfxx = zfxx;
    }

    public CzxxBean getCzxx() {
        return czxx;
    }

    public void setCzxx(CzxxBean czxx) {
        this.czxx = czxx;
    }

    /**
     * Six String fields, two of them name/code pairs; every accessor is a direct field read or
     * write.
     */
    public static class FwxxBean {

        private String id;
        /**
         * jianzhyt and jianzhytcode are stored separately, so updating only one leaves the pair
         * inconsistent.
         */
        private String jianzhyt;
        private String jianzhytcode;
        /**
         * mianj is kept as a String, so no numeric parsing or range check happens here.
         */
        private String mianj;
        private String yinhlx;
        private String yinhlxcode;

        public String getMianj() {
            return mianj;
        }

        public void setMianj(String mianj) {
            this.mianj = mianj;
        }

        public String getYinhlx() {
            return yinhlx;
        }

        public void setYinhlx(String yinhlx) {
            this.yinhlx = yinhlx;
        }

        public String getYinhlxcode() {
            return yinhlxcode;
        }

        public void setYinhlxcode(String yinhlxcode) {
            this.yinhlxcode = yinhlxcode;
        }

        public String getJianzhytcode() {
            return jianzhytcode;
        }

        public void setJianzhytcode(String jianzhytcode) {
            this.jianzhytcode = jianzhytcode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJianzhyt() {
            return jianzhyt;
        }

        public void setJianzhyt(String jianzhyt) {
            this.jianzhyt = jianzhyt;
        }
    }

    /**
     * Same field set as CzxxBean but a distinct class, so values must be copied field by field
     * between them.
     */
    public static class WzxxBean {

        private String shenfzhh;
        private String shoujh;
        private String sysid;
        private String xingm;

        public String getShoujh() {
            return shoujh;
        }

        public void setShoujh(String shoujh) {
            this.shoujh = shoujh;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }
    }

    /**
     * Holds a chuzyt/chuzytcode pair plus its own sysid, which is not linked to the sysid of the
     * other nested objects.
     */
    public static class ZfxxBean {

        private String chuzyt;
        private String chuzytcode;
        private String sysid;

        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getChuzytcode() {
            return chuzytcode;
        }

        public void setChuzytcode(String chuzytcode) {
            this.chuzytcode = chuzytcode;
        }

        public String getChuzyt() {
            return chuzyt;
        }

        public void setChuzyt(String chuzyt) {
            this.chuzyt = chuzyt;
        }
    }

    /**
     * Mirrors WzxxBean field for field; its sysid is an independent value.
     */
    public static class CzxxBean {

        private String shoujh;
        private String shenfzhh;
        private String sysid;
        private String xingm;

        public String getShoujh() {
            return shoujh;
        }

        public void setShoujh(String shoujh) {
            this.shoujh = shoujh;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }
    }
}
