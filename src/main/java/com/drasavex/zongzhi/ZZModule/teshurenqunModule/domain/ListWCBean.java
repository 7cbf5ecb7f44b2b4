/*
 * Wraps a data list whose entries each hold six strings, read through getters that return them
 * unchanged.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 外出情况列表
 */
public class ListWCBean {
    /**
     * data stays null until set, so a loop over getData() must check for null first.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Unlike the sibling list beans, entries here carry no tianBRY or tianBRQ fields.
     */
    public static class DataMyMessageBean {
        private String waiChShJ;
        private String fanHShJ;
        private String waiChTSh;
        private String wcmddszs;
        private String wcmddszd;
        private String wcmddszx;

        public String getWaiChShJ() {
            return waiChShJ;
        }

        public String getFanHShJ() {
            return fanHShJ;
        }

        public String getWaiChTSh() {
            return waiChTSh;
        }

        public String getWcmddszs() {
            return wcmddszs;
        }

        public String getWcmddszd() {
            return wcmddszd;
        }

        public String getWcmddszx() {
            return wcmddszx;
        }
    }
}
