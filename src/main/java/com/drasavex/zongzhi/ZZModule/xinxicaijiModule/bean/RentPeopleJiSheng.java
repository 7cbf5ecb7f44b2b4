/*
 * Read-only record holder: its private fields have getters but no setters and no constructor that
 * assigns them, so values can only arrive by reflection, as a JSON mapper does. One field is a
 * nested NameBean that wraps a single name string, so callers read it two levels deep.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 计划生育信息
 */
public class RentPeopleJiSheng {
    private String id;
    private String fuQTX;
    private String hunYZhM;
    private String hunYZhBH;
    private NameBean huaiYBYQK;
    /**
     * The counts are boxed Integers, so they are null when absent, and unboxing one into an int
     * without a check throws NullPointerException.
     */
    private Integer ziNShNan;
    private Integer ziNShNv;
    private Integer zhengCN;
    private Integer zhengCW;
    private String duShZNZh;
    private String sheHFYFZhSh;

    public String getId() {
        return id;
    }

    public String getFuQTX() {
        return fuQTX;
    }

    public String getHunYZhM() {
        return hunYZhM;
    }

    public String getHunYZhBH() {
        return hunYZhBH;
    }

    public NameBean getHuaiYBYQK() {
        return huaiYBYQK;
    }

    public Integer getZiNShNan() {
        return ziNShNan;
    }

    public Integer getZiNShNv() {
        return ziNShNv;
    }

    public Integer getZhengCN() {
        return zhengCN;
    }

    public Integer getZhengCW() {
        return zhengCW;
    }

    public String getDuShZNZh() {
        return duShZNZh;
    }

    public String getSheHFYFZhSh() {
        return sheHFYFZhSh;
    }

    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
