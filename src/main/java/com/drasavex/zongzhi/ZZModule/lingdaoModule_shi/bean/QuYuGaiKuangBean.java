/*
 * Holds area overview figures: an int zhuf, a population breakdown in RenkBean, a male and female
 * breakdown in NannBean, and a list of ranked entries borrowed from PaiMingBean.
 * QuYuGaiKuang_ZhuFangActivity reads only zhuf and data; renk and nann stay null unless the source
 * supplies them.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 区域概况
 */
public class QuYuGaiKuangBean {
    private int zhuf;
    private RenkBean renk;
    private NannBean nann;
    /**
     * 住房：下级区域的住房数（quygk/zhuf）
     */
    private List<PaiMingBean.DataMyMessageBean> data;

    public int getZhuf() {
        return zhuf;
    }

    public RenkBean getRenk() {
        return renk;
    }

    public NannBean getNann() {
        return nann;
    }

    public List<PaiMingBean.DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Four int counts, each 0 when absent; nothing here checks that they add up.
     */
    public static class RenkBean {
        private int renk;
        private int huj;
        private int liud;
        private int liush;

        public int getRenk() {
            return renk;
        }

        public int getHuj() {
            return huj;
        }

        public int getLiud() {
            return liud;
        }

        public int getLiush() {
            return liush;
        }
    }

    /**
     * The ratio and both shares are strings while the two counts are ints; nothing derives the
     * strings from the counts, so they need not agree.
     */
    public static class NannBean {
        private String bili;
        private String zhanb_nan;
        private String zhanb_nv;
        private int num_nan;
        private int num_nv;

        public String getBili() {
            return bili;
        }

        public String getZhanb_nan() {
            return zhanb_nan;
        }

        public String getZhanb_nv() {
            return zhanb_nv;
        }

        public int getNum_nan() {
            return num_nan;
        }

        public int getNum_nv() {
            return num_nv;
        }
    }
}
