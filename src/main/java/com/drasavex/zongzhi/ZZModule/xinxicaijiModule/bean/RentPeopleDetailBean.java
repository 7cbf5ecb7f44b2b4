/*
 * Gathers one person's fields from several nested types, all read through getters with no setters.
 * Choice fields use NameIdBean, which pairs an id with a name. RenkVBean, RenkBean, AppendBean,
 * LaiYDBean and ChuZFBean each group further values. Any of these objects may be null when unset,
 * so each level needs its own null check before a caller reads inside it.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 出租房人员详情：基本信息和居住信息 chuZF
 */
public class RentPeopleDetailBean {
    private NameIdBean shenLYY;
    private String weiM16ZhS;
    private RenkVBean renkV;
    private RenkBean renk;
    private AppendBean append;
    private String huJSZDPChS;
    /**
     * laiYD holds a nested object and laiYDCode a separate string; the two are independent, so one
     * can be set while the other is null.
     */
    private LaiYDBean laiYD;
    private String laiYDCode;
    /**
     * The three jinJLXR fields are independent strings; any of them can be null while the others
     * are set.
     */
    private String jinJLXRXM;
    private String jinJLXRGDDH;
    private String jinJLXRYDDH;
    private String shenG;
    private String tiZh;
    private NameIdBean xueX;
    /**
     * jianKZhK and xueX are NameIdBean here, whereas JianKangBean keeps its xueX as a plain
     * String.
     */
    private NameIdBean jianKZhK;
    private String canJZhBH;
    private NameIdBean jiuyzhk;
    private NameIdBean juZhFSH;
    private NameIdBean juZhSHY;
    private ChuZFBean chuZF;

    public NameIdBean getShenLYY() {
        return shenLYY;
    }

    public String getWeiM16ZhS() {
        return weiM16ZhS;
    }

    public RenkVBean getRenkV() {
        return renkV;
    }

    public RenkBean getRenk() {
        return renk;
    }

    public AppendBean getAppend() {
        return append;
    }

    public String getHuJSZDPChS() {
        return huJSZDPChS;
    }

    public LaiYDBean getLaiYD() {
        return laiYD;
    }

    public String getLaiYDCode() {
        return laiYDCode;
    }

    public String getJinJLXRXM() {
        return jinJLXRXM;
    }

    public String getJinJLXRGDDH() {
        return jinJLXRGDDH;
    }

    public String getJinJLXRYDDH() {
        return jinJLXRYDDH;
    }

    public String getShenG() {
        return shenG;
    }

    public String getTiZh() {
        return tiZh;
    }

    public NameIdBean getXueX() {
        return xueX;
    }

    public NameIdBean getJianKZhK() {
        return jianKZhK;
    }

    public String getCanJZhBH() {
        return canJZhBH;
    }

    public NameIdBean getJiuyzhk() {
        return jiuyzhk;
    }

    public NameIdBean getJuZhFSH() {
        return juZhFSH;
    }

    public NameIdBean getJuZhSHY() {
        return juZhSHY;
    }

    public ChuZFBean getChuZF() {
        return chuZF;
    }

    /**
     * Used by nine fields: six on the outer bean and three inside ChuZFBean. Both id and name are
     * strings and may be null.
     */
    public static class NameIdBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * RenkVBean and RenkBean both carry hujd and minz. The two copies are separate fields and can
     * differ, since nothing here ties them together.
     */
    public static class RenkVBean {
        private String shenfzhh;
        private String xingm;
        private String cengym;
        private String xingb;
        private String chushrqStr;
        private String hujd;
        private String minz;
        private String wenhchd;
        private String zhengzhmm;

        public String getShenfzhh() {
            return shenfzhh;
        }

        public String getXingm() {
            return xingm;
        }

        public String getCengym() {
            return cengym;
        }

        public String getXingb() {
            return xingb;
        }

        public String getChushrqStr() {
            return chushrqStr;
        }

        public String getHujd() {
            return hujd;
        }

        public String getMinz() {
            return minz;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }
    }

    public static class RenkBean {
        private String hujd;
        private String guddh;
        private String shoujh;
        private String minz;

        public String getHujd() {
            return hujd;
        }

        public String getGuddh() {
            return guddh;
        }

        public String getShoujh() {
            return shoujh;
        }

        public String getMinz() {
            return minz;
        }
    }

    /**
     * Reaching a value two levels down, such as getAppend().getZongJXY().getXinYZJMCh(), needs a
     * null check at each step.
     */
    public static class AppendBean {
        private String huJXZh;
        private ZongJXYBean zongJXY;
        private HunYZhKBean hunYZhK;

        public String getHuJXZh() {
            return huJXZh;
        }

        public ZongJXYBean getZongJXY() {
            return zongJXY;
        }

        public HunYZhKBean getHunYZhK() {
            return hunYZhK;
        }

        public static class ZongJXYBean {
            private String xinYZJMCh;

            public String getXinYZJMCh() {
                return xinYZJMCh;
            }
        }

        public static class HunYZhKBean {
            private String hunyzhk;

            public String getHunyzhk() {
                return hunyzhk;
            }
        }
    }

    /**
     * Wraps one shengshxxc string; the outer laiYDCode is kept apart from it.
     */
    public static class LaiYDBean {
        private String shengshxxc;

        public String getShengshxxc() {
            return shengshxxc;
        }
    }

    /**
     * xiaoFShSh is the only int in this detail bean, so 0 doubles as its unset value. chuZhMJ is a
     * String and needs parsing before any arithmetic.
     */
    public static class ChuZFBean {
        private NameIdBean fangWLB;
        private int xiaoFShSh;
        private NameIdBean fangWYT;
        /**
         * fangChChZDJBA and fangChChZDJBAZhH are both strings and are read independently.
         */
        private String fangChChZDJBA;
        private String fangChChZDJBAZhH;
        private String fangWChQZhH;
        private String chuZhMJ;
        private NameIdBean chuZFLB;

        public NameIdBean getFangWLB() {
            return fangWLB;
        }

        public int getXiaoFShSh() {
            return xiaoFShSh;
        }

        public NameIdBean getFangWYT() {
            return fangWYT;
        }

        public String getFangChChZDJBA() {
            return fangChChZDJBA;
        }

        public String getFangChChZDJBAZhH() {
            return fangChChZDJBAZhH;
        }

        public String getFangWChQZhH() {
            return fangWChQZhH;
        }

        public String getChuZhMJ() {
            return chuZhMJ;
        }

        public NameIdBean getChuZFLB() {
            return chuZFLB;
        }
    }
}
