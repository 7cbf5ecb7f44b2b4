/*
 * Holds two groups of string values side by side: an RkxxBean and an RkappendBean, each a static
 * nested class made only of private String fields with public accessors and no logic. Callers
 * build the nested beans on their own and attach them through setRkxx and setRkappend. The outer
 * object keeps the same references it was given, so later changes made through a nested bean show
 * through getRkxx or getRkappend. Nothing here validates, converts or links the values, and every
 * field starts as null until set.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

public class ShenfenBean {

    /**
     * Null until setRkxx is called; getRkxx returns it as is, so code reading a nested value must
     * handle a null holder first.
     */
    private RkxxBean rkxx;

    /**
     * Set independently of rkxx: either one, both or neither may be present, and nothing here
     * requires them together.
     */
    private RkappendBean rkappend;

    public RkappendBean getRkappend() {
        return rkappend;
    }

    /**
     * Stores the passed reference itself, not a copy; passing null clears it, and a second call
     * replaces the first object without merging its fields.
     */
    public void setRkappend(RkappendBean rkappend) {
        this.rkappend = rkappend;
    }

    public RkxxBean getRkxx() {
        return rkxx;
    }

    public void setRkxx(RkxxBean rkxx) {
        this.rkxx = rkxx;
    }

    /**
     * Static nested, so it can be created without an outer ShenfenBean; every value, including
     * those whose names end in code, stays a String with no parsing, trimming or range check.
     */
    public static class RkxxBean {
        /**
         * Several fields come in pairs, a name and the same name ending in code, such as juzhd and
         * juzhdcode; nothing keeps a pair in step, so setting one leaves its partner unchanged and
         * the two can disagree.
         */
        private String cengym;
        private String chushrq;
        private String zhiw;
        private String gongzdw;
        private String juzhd;
        private String juzhdcode;
        private String hukxzhcode;
        private String wenhchd;
        private String xingm;
        private String hujdcode;
        private String shoujh;
        private String hukxzh;
        private String xingb;
        private String shenfzhh;
        private String xingbcode;
        private String hujd;
        private String zhiwcode;
        private String zhengzhmm;
        /**
         * Held as a String like the rest, with no uniqueness, format or non-empty check, so an
         * empty string and null are both kept as given.
         */
        private String id;
        private String minz;
        private String minzcode;
        private String zhengzhmmcode;
        private String wenhchdcode;

        /**
         * Each getter below returns its field unchanged, or null if its setter was never called or
         * was passed null.
         */
        public String getCengym() {
            return cengym;
        }

        public void setCengym(String cengym) {
            this.cengym = cengym;
        }

        public String getChushrq() {
            return chushrq;
        }

        public void setChushrq(String chushrq) {
            this.chushrq = chushrq;
        }

        public String getZhiw() {
            return zhiw;
        }

        public void setZhiw(String zhiw) {
            this.zhiw = zhiw;
        }

        public String getGongzdw() {
            return gongzdw;
        }

        public void setGongzdw(String gongzdw) {
            this.gongzdw = gongzdw;
        }

        public String getJuzhd() {
            return juzhd;
        }

        public void setJuzhd(String juzhd) {
            this.juzhd = juzhd;
        }

        public String getJuzhdcode() {
            return juzhdcode;
        }

        public void setJuzhdcode(String juzhdcode) {
            this.juzhdcode = juzhdcode;
        }

        public String getHukxzhcode() {
            return hukxzhcode;
        }

        public void setHukxzhcode(String hukxzhcode) {
            this.hukxzhcode = hukxzhcode;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public void setWenhchd(String wenhchd) {
            this.wenhchd = wenhchd;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }

        public String getHujdcode() {
            return hujdcode;
        }

        public void setHujdcode(String hujdcode) {
            this.hujdcode = hujdcode;
        }

        public String getShoujh() {
            return shoujh;
        }

        public void setShoujh(String shoujh) {
            this.shoujh = shoujh;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public void setHukxzh(String hukxzh) {
            this.hukxzh = hukxzh;
        }

        public String getXingb() {
            return xingb;
        }

        public void setXingb(String xingb) {
            this.xingb = xingb;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getXingbcode() {
            return xingbcode;
        }

        public void setXingbcode(String xingbcode) {
            this.xingbcode = xingbcode;
        }

        public String getHujd() {
            return hujd;
        }

        public void setHujd(String hujd) {
            this.hujd = hujd;
        }

        public String getZhiwcode() {
            return zhiwcode;
        }

        public void setZhiwcode(String zhiwcode) {
            this.zhiwcode = zhiwcode;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public void setZhengzhmm(String zhengzhmm) {
            this.zhengzhmm = zhengzhmm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMinz() {
            return minz;
        }

        public void setMinz(String minz) {
            this.minz = minz;
        }

        public String getMinzcode() {
            return minzcode;
        }

        public void setMinzcode(String minzcode) {
            this.minzcode = minzcode;
        }

        public String getZhengzhmmcode() {
            return zhengzhmmcode;
        }

        public void setZhengzhmmcode(String zhengzhmmcode) {
            this.zhengzhmmcode = zhengzhmmcode;
        }

        public String getWenhchdcode() {
            return wenhchdcode;
        }

        public void setWenhchdcode(String wenhchdcode) {
            this.wenhchdcode = wenhchdcode;
        }
    }

    /**
     * Attached through setRkappend; its values are never copied from or checked against an
     * RkxxBean, even where names look alike.
     */
    public static class RkappendBean {
        private String techah;

        private String bingyzhk;
        /**
         * Follows the same name and code pairing as RkxxBean, as do zhiylb with zhiylbcode and
         * xinyzj with xinyzjcode; none of these pairs is kept consistent here.
         */
        private String hunyzhkcode;
        private String hunyzhk;
        private String zhiy;
        private String renkid;
        private String shifzhdgzhry;
        private String hujxzh;
        private String zhiylbcode;
        private String xinyzjcode;
        private String xinyzj;
        private String zhiylb;

        /**
         * Returns the stored value, or null if nothing has written the field.
         */
        public String getTechah() {
            return techah;
        }
        public String getBingyzhk() {
            return bingyzhk;
        }

        public String getHunyzhkcode() {
            return hunyzhkcode;
        }

        public void setHunyzhkcode(String hunyzhkcode) {
            this.hunyzhkcode = hunyzhkcode;
        }

        public String getHunyzhk() {
            return hunyzhk;
        }

        public void setHunyzhk(String hunyzhk) {
            this.hunyzhk = hunyzhk;
        }

        public String getZhiy() {
            return zhiy;
        }

        public void setZhiy(String zhiy) {
            this.zhiy = zhiy;
        }

        public String getRenkid() {
            return renkid;
        }

        public void setRenkid(String renkid) {
            this.renkid = renkid;
        }

        public String getShifzhdgzhry() {
            return shifzhdgzhry;
        }

        public void setShifzhdgzhry(String shifzhdgzhry) {
            this.shifzhdgzhry = shifzhdgzhry;
        }

        public String getHujxzh() {
            return hujxzh;
        }

        public void setHujxzh(String hujxzh) {
            this.hujxzh = hujxzh;
        }

        public String getZhiylbcode() {
            return zhiylbcode;
        }

        public void setZhiylbcode(String zhiylbcode) {
            this.zhiylbcode = zhiylbcode;
        }

        public String getXinyzjcode() {
            return xinyzjcode;
        }

        public void setXinyzjcode(String xinyzjcode) {
            this.xinyzjcode = xinyzjcode;
        }

        public String getXinyzj() {
            return xinyzj;
        }

        public void setXinyzj(String xinyzj) {
            this.xinyzj = xinyzj;
        }

        public String getZhiylb() {
            return zhiylb;
        }

        /**
         * Like every setter here, it overwrites the previous value outright and does not notify
         * the ShenfenBean that holds this object.
         */
        public void setZhiylb(String zhiylb) {
            this.zhiylb = zhiylb;
        }
    }
}
