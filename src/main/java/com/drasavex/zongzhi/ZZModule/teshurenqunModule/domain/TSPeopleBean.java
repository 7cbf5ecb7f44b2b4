/*
 * Wraps a data list of people, each holding id, xingM, shenFZhH and juZhDZh strings.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 特殊人群人员列表
 */
public class TSPeopleBean {
    /**
     * data is null until set, so check it before looping over getData().
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String xingM;
        private String shenFZhH;
        private String juZhDZh;

        public String getId() {
            return id;
        }

        public String getXingM() {
            return xingM;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        public String getJuZhDZh() {
            return juZhDZh;
        }
    }
}
