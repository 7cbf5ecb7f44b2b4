/*
 * Holds one person's details split into two nested objects: houseV with five strings and renKV
 * with six, each read through getters only.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 刑释人员采集详情
 */
public class XSDetailsBean {
    /**
     * Either nested object can be null if the record lacks it, so chains like
     * getHouseV().getXingm() need a check.
     */
    private HouseVBean houseV;
    private RenKVBean renKV;

    public HouseVBean getHouseV() {
        return houseV;
    }

    public RenKVBean getRenKV() {
        return renKV;
    }

    /**
     * This HouseVBean is separate from XSaddListBean.DataMyMessageBean.HouseVBean, even though the
     * two share four field names.
     */
    public static class HouseVBean {
        private String shenfzhh;
        private String xingm;
        private String chushrq;
        private String gongzdw;
        private String shoujh;

        public String getShenfzhh() {
            return shenfzhh;
        }

        public String getXingm() {
            return xingm;
        }

        public String getChushrq() {
            return chushrq;
        }

        public String getGongzdw() {
            return gongzdw;
        }

        public String getShoujh() {
            return shoujh;
        }
    }

    /**
     * Six string fields, each null until set and returned unchanged.
     */
    public static class RenKVBean {
        private String minz;
        private String xingb;
        private String hujd;
        private String wenhchd;
        private String hukxzh;
        private String zhengzhmm;

        public String getMinz() {
            return minz;
        }

        public String getXingb() {
            return xingb;
        }

        public String getHujd() {
            return hujd;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }
    }
}
