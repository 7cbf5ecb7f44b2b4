/*
 * Holds twelve code lists of DictBean entries, each pairing an id with a name, exposed through
 * getters only. No code here assigns the fields, so any list is null until it is set from outside
 * by reflection, and callers must null-check it before iterating.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * 出租房人员的字典（缓存在 AppConfig 的 "alldictbean2" 下），每项为名称 name 和 id
 */
public class AllDictBean2 {
    private List<DictBean> canbqk;
    private List<DictBean> danwlx;
    private List<DictBean> huaiybyqk;
    private List<DictBean> hylbList;
    private List<DictBean> jiankzhk;
    private List<DictBean> juzhfsh;
    private List<DictBean> juzhshy;
    private List<DictBean> laodht;
    private List<DictBean> shenlyy;
    private List<DictBean> xuex;
    private List<DictBean> zhich;
    private List<DictBean> zyjnList;

    public List<DictBean> getCanbqk() {
        return canbqk;
    }

    public List<DictBean> getDanwlx() {
        return danwlx;
    }

    public List<DictBean> getHuaiybyqk() {
        return huaiybyqk;
    }

    /**
     * Two of the twelve fields, this one and zyjnList, end in List; the getter names follow the
     * field names exactly.
     */
    public List<DictBean> getHylbList() {
        return hylbList;
    }

    public List<DictBean> getJiankzhk() {
        return jiankzhk;
    }

    public List<DictBean> getJuzhfsh() {
        return juzhfsh;
    }

    public List<DictBean> getJuzhshy() {
        return juzhshy;
    }

    public List<DictBean> getLaodht() {
        return laodht;
    }

    public List<DictBean> getShenlyy() {
        return shenlyy;
    }

    public List<DictBean> getXuex() {
        return xuex;
    }

    public List<DictBean> getZhich() {
        return zhich;
    }

    public List<DictBean> getZyjnList() {
        return zyjnList;
    }

    /**
     * Not interchangeable with AllDictBean.DictBean: that type pairs mc with code, while this one
     * uses id and name.
     */
    public static class DictBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
