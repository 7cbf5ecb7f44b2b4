/*
 * Holds an id, three NameCodeBean values and four more strings, all read through getters only.
 * Every string field stays a String, so no format is checked in this class.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 流入人口信息
 */
public class LiuRuInfoBean {
    private String id;
    private NameCodeBean liuRYY;
    private NameCodeBean zhuSLX;
    private NameCodeBean banZhLX;
    private String zhengJHM;
    private String dengJRQ;
    private String zhengJDQRQ;
    private String yuJJZhShJ;

    public String getId() {
        return id;
    }

    public NameCodeBean getLiuRYY() {
        return liuRYY;
    }

    public NameCodeBean getZhuSLX() {
        return zhuSLX;
    }

    public NameCodeBean getBanZhLX() {
        return banZhLX;
    }

    public String getZhengJHM() {
        return zhengJHM;
    }

    public String getDengJRQ() {
        return dengJRQ;
    }

    public String getZhengJDQRQ() {
        return zhengJDQRQ;
    }

    public String getYuJJZhShJ() {
        return yuJJZhShJ;
    }

    /**
     * Its own name/code pair, separate from the like-named type nested in PeopleBean.JwryListBean.
     * A null nested bean means that value is absent, so check it before calling getName or
     * getCode.
     */
    public static class NameCodeBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
