/*
 * Nests three groups of person data plus an int flag, all read through getters with no setters.
 * Nothing in the class assigns a field, so each group stays null until set from outside by
 * reflection. Callers must null-check getRkxx, getRkappend and getAppend before reading inside
 * them. The int fields wuzhbj, hujrk and lshry default to 0, so a missing value looks the same as
 * an explicit 0.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 住房人员的基本信息：人口信息 rkxx、人口附加信息 rkappend、住房信息 append 和屋主标记 wuzhbj
 */
public class JiBenBean {
    private RkxxBean rkxx;
    private RkappendBean rkappend;
    private AppendBean append;
    private int wuzhbj;

    public RkxxBean getRkxx() {
        return rkxx;
    }

    public RkappendBean getRkappend() {
        return rkappend;
    }

    public AppendBean getAppend() {
        return append;
    }

    /**
     * wuzhbj is an int flag on the outer bean, separate from the two int flags inside AppendBean.
     */
    public int getWuzhbj() {
        return wuzhbj;
    }

    /**
     * Several fields are paired with a matching code field: minz and minzcode, zhengzhmm and
     * zhengzhmmcode, wenhchd and wenhchdcode, hujd and hujdcode, jiuyzhk and jiuyzhkcode, hukxzh
     * and hukxzhcode. Each pair is stored as two separate fields, and the class itself does not
     * tie the two together.
     */
    public static class RkxxBean {
        private String cengym;
        private String shenfzhh;
        private String xingm;
        private String xingb;
        private String attachmentphotoid;
        private String chushrq;
        private String minz;
        private String minzcode;
        private String zhengzhmm;
        private String zhengzhmmcode;
        private String wenhchd;
        private String wenhchdcode;
        private String zhiwcode;
        private String shoujh;
        private String hujd;
        private String hujdcode;
        private String gongzdw;
        private String jiuyzhk;
        private String jiuyzhkcode;
        private String hukxzh;
        private String hukxzhcode;

        public String getCengym() {
            return cengym;
        }

        /**
         * shenfzhh is a plain String; this class checks neither its length nor its format.
         */
        public String getShenfzhh() {
            return shenfzhh;
        }

        public String getXingm() {
            return xingm;
        }

        public String getXingb() {
            return xingb;
        }

        public String getAttachmentphotoid() {
            return attachmentphotoid;
        }

        /**
         * chushrq is held as a String, so no date format is checked here.
         */
        public String getChushrq() {
            return chushrq;
        }

        public String getMinz() {
            return minz;
        }

        public String getMinzcode() {
            return minzcode;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public String getZhengzhmmcode() {
            return zhengzhmmcode;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public String getWenhchdcode() {
            return wenhchdcode;
        }

        /**
         * zhiwcode has no matching field without the code suffix, unlike the other code fields in
         * this type.
         */
        public String getZhiwcode() {
            return zhiwcode;
        }

        public String getShoujh() {
            return shoujh;
        }

        public String getHujd() {
            return hujd;
        }

        public String getHujdcode() {
            return hujdcode;
        }

        public String getGongzdw() {
            return gongzdw;
        }

        public String getJiuyzhk() {
            return jiuyzhk;
        }

        public String getJiuyzhkcode() {
            return jiuyzhkcode;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public String getHukxzhcode() {
            return hukxzhcode;
        }
    }

    /**
     * Sits beside RkxxBean and repeats renkid, which JbResultBean also returns. zhiylb, xinyzj and
     * hunyzhk each pair with a code field, in the same way as the pairs in RkxxBean.
     */
    public static class RkappendBean {
        private String renkid;
        private String zhiylb;
        private String zhiylbcode;
        private String zhiy;
        private String techah;
        private String bingyzhk;
        private String hujxzh;
        private String xinyzj;
        private String xinyzjcode;
        private String hunyzhk;
        private String hunyzhkcode;
        private String shifzhdgzhry;

        public String getRenkid() {
            return renkid;
        }

        public String getZhiylb() {
            return zhiylb;
        }

        public String getZhiylbcode() {
            return zhiylbcode;
        }

        public String getZhiy() {
            return zhiy;
        }

        public String getTechah() {
            return techah;
        }

        public String getBingyzhk() {
            return bingyzhk;
        }

        public String getHujxzh() {
            return hujxzh;
        }

        public String getXinyzj() {
            return xinyzj;
        }

        public String getXinyzjcode() {
            return xinyzjcode;
        }

        public String getHunyzhk() {
            return hunyzhk;
        }

        public String getHunyzhkcode() {
            return hunyzhkcode;
        }

        public String getShifzhdgzhry() {
            return shifzhdgzhry;
        }
    }

    /**
     * Holds two int flags and one string; hujrk and lshry read 0 when absent. hujrk also appears
     * in JbResultBean and in PeopleBean.ZfryListBean.
     */
    public static class AppendBean {
        private int hujrk;
        private String zhufid;
        private int lshry;

        public int getHujrk() {
            return hujrk;
        }

        public String getZhufid() {
            return zhufid;
        }

        public int getLshry() {
            return lshry;
        }
    }
}
