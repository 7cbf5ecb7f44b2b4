/*
 * Read-only record holder with getters only, so its fields can be set only by reflection, such as
 * JSON deserialization.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 配偶信息
 */
public class RentPeoplePeiOuBean {
    private String id;
    private String xingm;
    private String shenfzhh;
    private String xianzhzh;
    private String gongzdw;
    private String shoujh;
    /**
     * This field holds an object, not text: read it through getName() after checking that the
     * wrapper itself is not null.
     */
    private NameBean peiojiuyzhk;

    public String getId() {
        return id;
    }

    public String getXingm() {
        return xingm;
    }

    public String getShenfzhh() {
        return shenfzhh;
    }

    public String getXianzhzh() {
        return xianzhzh;
    }

    public String getGongzdw() {
        return gongzdw;
    }

    public String getShoujh() {
        return shoujh;
    }

    public NameBean getPeiojiuyzhk() {
        return peiojiuyzhk;
    }

    /**
     * It has the same shape as the NameBean classes in the other beans, but it is a distinct type
     * and cannot be assigned to them.
     */
    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
