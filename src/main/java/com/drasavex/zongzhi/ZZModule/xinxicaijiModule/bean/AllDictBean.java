/*
 * Holds eighteen code lists, each a list of DictBean entries, and exposes them through plain
 * getters. Nothing in the class assigns a field, so a list stays null unless it is set from
 * outside by reflection. Callers must therefore check for null as well as for an empty list before
 * indexing.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * 人房信息采集的全部字典（getAllDictData 的返回，缓存在 AppConfig 的 "alldictbean" 下），每项为名称 mc 和编码 code
 */
public class AllDictBean {

    private List<DictBean> chuzyt;
    private List<DictBean> guoj;
    private List<DictBean> hukxzh;
    private List<DictBean> hyzk;
    private List<DictBean> jianzhyt;
    private List<DictBean> jiuyzhk;
    private List<DictBean> laihmd;
    private List<DictBean> minz;
    private List<DictBean> shenfzhjlx;
    private List<DictBean> wenhchd;
    private List<DictBean> xinyzj;
    private List<DictBean> xuew;
    private List<DictBean> yinhlx;
    private List<DictBean> yirych;
    private List<DictBean> yubrgx;
    private List<DictBean> zhengzhmm;
    private List<DictBean> zhiylb;
    private List<DictBean> zhuslx;

    /**
     * Each getter returns the stored list reference, not a copy, so a change a caller makes to
     * that list is seen by every later reader of the same instance.
     */
    public List<DictBean> getChuzyt() {
        return chuzyt;
    }

    public List<DictBean> getGuoj() {
        return guoj;
    }

    public List<DictBean> getHukxzh() {
        return hukxzh;
    }

    public List<DictBean> getHyzk() {
        return hyzk;
    }

    public List<DictBean> getJianzhyt() {
        return jianzhyt;
    }

    public List<DictBean> getJiuyzhk() {
        return jiuyzhk;
    }

    public List<DictBean> getLaihmd() {
        return laihmd;
    }

    public List<DictBean> getMinz() {
        return minz;
    }

    public List<DictBean> getShenfzhjlx() {
        return shenfzhjlx;
    }

    public List<DictBean> getWenhchd() {
        return wenhchd;
    }

    public List<DictBean> getXinyzj() {
        return xinyzj;
    }

    public List<DictBean> getXuew() {
        return xuew;
    }

    public List<DictBean> getYinhlx() {
        return yinhlx;
    }

    public List<DictBean> getYirych() {
        return yirych;
    }

    public List<DictBean> getYubrgx() {
        return yubrgx;
    }

    public List<DictBean> getZhengzhmm() {
        return zhengzhmm;
    }

    public List<DictBean> getZhiylb() {
        return zhiylb;
    }

    public List<DictBean> getZhuslx() {
        return zhuslx;
    }

    /**
     * Entry type shared by all eighteen lists; both strings have no setters and default to null.
     * It is a different type from AllDictBean2.DictBean, which pairs an id with a name instead of
     * using these two fields.
     */
    public static class DictBean {
        private String mc;
        private String code;

        public String getMc() {
            return mc;
        }

        public String getCode() {
            return code;
        }
    }
}
