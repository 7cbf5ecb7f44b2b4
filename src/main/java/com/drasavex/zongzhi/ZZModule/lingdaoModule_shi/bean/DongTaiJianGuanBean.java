/*
 * Holds a total count and a list of per-person records, each with a name, two string fields, four
 * int counts and a string bjl. Fields are private with getters only, so only reflection-based
 * deserialization can fill them; omitted lists stay null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 动态监管（网格员工作量）
 */
public class DongTaiJianGuanBean {
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * One record per row; an omitted int reads as 0 and an omitted string as null, so 0 and
     * missing look the same.
     */
    public static class DataMyMessageBean {
        private String name;
        private String shich;
        private String lich;
        private int sjcount;
        private int sjbjcount;
        private String bjl;
        private int rhcount;
        private int xxcount;

        public String getName() {
            return name;
        }

        public String getShich() {
            return shich;
        }

        public String getLich() {
            return lich;
        }

        public int getSjcount() {
            return sjcount;
        }

        public int getSjbjcount() {
            return sjbjcount;
        }

        public String getBjl() {
            return bjl;
        }

        public int getRhcount() {
            return rhcount;
        }

        public int getXxcount() {
            return xxcount;
        }
    }
}
