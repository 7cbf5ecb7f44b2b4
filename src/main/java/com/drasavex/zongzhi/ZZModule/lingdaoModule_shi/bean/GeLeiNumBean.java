/*
 * Holds a list of entries that each carry only an int cnt; a missing cnt reads as 0.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 各类事件数量
 */
public class GeLeiNumBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private int cnt;

        public int getCnt() {
            return cnt;
        }
    }
}
