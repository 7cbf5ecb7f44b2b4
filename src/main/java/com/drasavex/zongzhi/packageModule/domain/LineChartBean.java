/*
 * Read-only chart data for one event type: its type code and name, a pending count, a comparison
 * value kept as text, and a list of per-day entries. Only getters exist, so nothing shown sets the
 * fields.
 */
package com.drasavex.zongzhi.packageModule.domain;

import java.util.List;

/**
 * 某类事件的待办数、同比和每日数量
 */
public class LineChartBean {
    private String lx;
    private String lxname;
    private int daib;
    private String compare;
    private List<ArrBean> arr;

    public String getLx() {
        return lx;
    }

    public String getLxname() {
        return lxname;
    }

    public int getDaib() {
        return daib;
    }

    public String getCompare() {
        return compare;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    /**
     * One day's point, pairing an integer count with its date as a string.
     */
    public static class ArrBean {
        private int cnt;
        private String riq;

        public int getCnt() {
            return cnt;
        }

        public String getRiq() {
            return riq;
        }
    }
}
