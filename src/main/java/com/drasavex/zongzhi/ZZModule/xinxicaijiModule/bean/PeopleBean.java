/*
 * Holds the two person lists of one house and the types nested inside them, all read through
 * getters with no setters. JwryListBean and every type nested in it implement Serializable, so a
 * whole entry can be passed where a Serializable is required. ZfryListBean and HousevBean do not
 * implement it and cannot be passed that way. Either outer list may be null when unset.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一套房屋的人员：境外人员 jwryList 和住房人员 zfryList
 */
public class PeopleBean {
    private List<JwryListBean> jwryList;
    /**
     * zfryList entries are ZfryListBean, each wrapping a HousevBean plus int flags; jwryList
     * entries are flat beans with nested pairs.
     */
    private List<ZfryListBean> zfryList;

    public List<JwryListBean> getJwryList() {
        return jwryList;
    }

    public List<ZfryListBean> getZfryList() {
        return zfryList;
    }

    /**
     * Serializable requires every non-transient field to be serializable as well. The nested types
     * here implement it and String already does, so adding a field of any other type would make
     * serializing an entry fail with NotSerializableException.
     */
    public static class JwryListBean implements Serializable {
        private String id;
        private String fangWXXId;
        private String xingMEN;
        private String xingEN;
        private String xingMCH;
        /**
         * xingB and the other nested fields (guoJ, zhengJZhL, laiHMD, zhiYLB, zongJXYEntity) are
         * objects that may each be null, so check each one before calling its getters.
         */
        private XingBBean xingB;
        private String chuShRQ;
        private GuoJBean guoJ;
        private ZhengJZhLBean zhengJZhL;
        private String zhengJHM;
        private String zhengJYXQ;
        private NameCodeBean laiHMD;
        private String xianZhXZh;
        private String daoDShJ;
        private String yuJLKShJ;
        private NameCodeBean zhiYLB;
        private String shiFZhDGZhRY;
        private ZongJXYEntityBean zongJXYEntity;
        private String fuWChS;
        private String lianXFSh;

        public String getId() {
            return id;
        }

        public String getFangWXXId() {
            return fangWXXId;
        }

        public String getXingMEN() {
            return xingMEN;
        }

        public String getXingEN() {
            return xingEN;
        }

        public String getXingMCH() {
            return xingMCH;
        }

        public XingBBean getXingB() {
            return xingB;
        }

        public String getChuShRQ() {
            return chuShRQ;
        }

        public GuoJBean getGuoJ() {
            return guoJ;
        }

        public ZhengJZhLBean getZhengJZhL() {
            return zhengJZhL;
        }

        public String getZhengJHM() {
            return zhengJHM;
        }

        public String getZhengJYXQ() {
            return zhengJYXQ;
        }

        public NameCodeBean getLaiHMD() {
            return laiHMD;
        }

        public String getXianZhXZh() {
            return xianZhXZh;
        }

        public String getDaoDShJ() {
            return daoDShJ;
        }

        public String getYuJLKShJ() {
            return yuJLKShJ;
        }

        public NameCodeBean getZhiYLB() {
            return zhiYLB;
        }

        public String getShiFZhDGZhRY() {
            return shiFZhDGZhRY;
        }

        public ZongJXYEntityBean getZongJXYEntity() {
            return zongJXYEntity;
        }

        public String getFuWChS() {
            return fuWChS;
        }

        public String getLianXFSh() {
            return lianXFSh;
        }

        /**
         * Wraps a single xingb string, so reading it takes getXingB().getXingb(), with a null
         * check on the wrapper first.
         */
        public static class XingBBean implements Serializable {
            private String xingb;

            public String getXingb() {
                return xingb;
            }
        }

        /**
         * Keeps its first value in nameCH rather than in a field called name, so it is not
         * interchangeable with NameCodeBean.
         */
        public static class GuoJBean implements Serializable {
            private String nameCH;
            private String code;

            public String getNameCH() {
                return nameCH;
            }

            public String getCode() {
                return code;
            }
        }

        /**
         * Unlike its sibling types, this pair has no code field; it holds mc and zzgb.
         */
        public static class ZhengJZhLBean implements Serializable {
            private String mc;
            private String zzgb;

            public String getMc() {
                return mc;
            }

            public String getZzgb() {
                return zzgb;
            }
        }

        /**
         * Shared by laiHMD and zhiYLB; it differs from LiuRuInfoBean.NameCodeBean only in being
         * Serializable.
         */
        public static class NameCodeBean implements Serializable {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }

        /**
         * Same two-string shape as GuoJBean, with xinYZJMCh in place of nameCH.
         */
        public static class ZongJXYEntityBean implements Serializable {
            private String xinYZJMCh;
            private String code;

            public String getXinYZJMCh() {
                return xinYZJMCh;
            }

            public String getCode() {
                return code;
            }
        }
    }

    /**
     * Holds six int fields beside housev; each reads 0 when absent, so 0 cannot be told apart from
     * a missing value. Unlike JwryListBean, this type is not Serializable.
     */
    public static class ZfryListBean {
        private HousevBean housev;
        private int dyxx;
        private int jkzk;
        private int lshry;
        private int zuf;
        private int liudrk;
        private int hujrk;

        public HousevBean getHousev() {
            return housev;
        }

        public int getDyxx() {
            return dyxx;
        }

        public int getJkzk() {
            return jkzk;
        }

        public int getLshry() {
            return lshry;
        }

        public int getZuf() {
            return zuf;
        }

        public int getLiudrk() {
            return liudrk;
        }

        public int getHujrk() {
            return hujrk;
        }

        /**
         * Carries an id and a renkid as separate strings; shenfzhh and chushrq are plain strings
         * with no checks in this class.
         */
        public static class HousevBean {
            private String id;
            private String renkid;
            private String xingm;
            private String xingb;
            private String chushrq;
            private String shenfzhh;

            public String getId() {
                return id;
            }

            public String getRenkid() {
                return renkid;
            }

            public String getXingm() {
                return xingm;
            }

            public String getXingb() {
                return xingb;
            }

            public String getChushrq() {
                return chushrq;
            }

            public String getShenfzhh() {
                return shenfzhh;
            }
        }
    }
}
