/*
 * Nests a house address and two person records under one id, all read through getters only.
 * fangZhXX and fangDXX share the FangDFZhBean type, so the same code can read either one. Any
 * nested bean may be null when unset. Reaching quklpname takes a null check at each step:
 * getFangWXX(), then getCzClime(), then the value itself.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 出租房屋信息：房屋地址、房主 fangZhXX 和房东 fangDXX
 */
public class RentHouseBean {
    private String id;
    private FangWXXBean fangWXX;
    private FangDFZhBean fangZhXX;
    private FangDFZhBean fangDXX;

    public String getId() {
        return id;
    }

    public FangWXXBean getFangWXX() {
        return fangWXX;
    }

    public FangDFZhBean getFangZhXX() {
        return fangZhXX;
    }

    public FangDFZhBean getFangDXX() {
        return fangDXX;
    }

    /**
     * danY, louC and menPH are strings, not numbers, so each value is kept exactly as received.
     */
    public static class FangWXXBean {
        private CzClimeBean czClime;
        private String danY;
        private String louC;
        private String menPH;

        public CzClimeBean getCzClime() {
            return czClime;
        }

        public String getDanY() {
            return danY;
        }

        public String getLouC() {
            return louC;
        }

        public String getMenPH() {
            return menPH;
        }

        public static class CzClimeBean {
            private String quklpname;

            public String getQuklpname() {
                return quklpname;
            }
        }
    }

    /**
     * Every field here carries the fangZh prefix even when the bean fills fangDXX; the names
     * follow the fields, not the role the record plays.
     */
    public static class FangDFZhBean {
        private String id;
        private String fangZhXm;
        private FangZhXBBean fangZhXB;
        private String fangZhShFZhHStr;
        private String fangZhLXDHStr;

        public String getId() {
            return id;
        }

        public String getFangZhXm() {
            return fangZhXm;
        }

        public FangZhXBBean getFangZhXB() {
            return fangZhXB;
        }

        public String getFangZhShFZhHStr() {
            return fangZhShFZhHStr;
        }

        public String getFangZhLXDHStr() {
            return fangZhLXDHStr;
        }

        /**
         * Wraps one xingb string, in the same way as the XingBBean in PeopleBean.
         */
        public static class FangZhXBBean {
            private String xingb;

            public String getXingb() {
                return xingb;
            }
        }
    }
}
