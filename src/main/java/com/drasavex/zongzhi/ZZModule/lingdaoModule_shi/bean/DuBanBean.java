/*
 * Holds a total and a list of supervision records, each with an id, six descriptive string fields
 * and an int status code. Fields are private and only readable, so they are set by
 * reflection-based deserialization; an omitted list stays null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 事件督办列表
 */
public class DuBanBean {
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String chuangJShJ;
        private String parentLX;
        private String shiJMSh;
        private String shiFWZhMSh;
        private String shiJZhT;
        private String jinJChD;
        /**
         * The only int in the record; it defaults to 0 when the source omits it, so 0 cannot be
         * told apart from a missing value.
         */
        private int zhuangTCode;

        public int getZhuangTCode() {
            return zhuangTCode;
        }

        public String getId() {
            return id;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getParentLX() {
            return parentLX;
        }

        public String getShiJMSh() {
            return shiJMSh;
        }

        public String getShiFWZhMSh() {
            return shiFWZhMSh;
        }

        public String getShiJZhT() {
            return shiJZhT;
        }

        public String getJinJChD() {
            return jinJChD;
        }
    }
}
