/*
 * Wraps a list of day/count pairs, a day string with an int num; data stays null if never filled.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * 近几天每天的事件数
 */
public class IndexBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String day;
        private int num;

        public String getDay() {
            return day;
        }

        public int getNum() {
            return num;
        }
    }
}
