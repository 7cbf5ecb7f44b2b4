/*
 * Holds the parsed history of submitted suggestions: a total plus one DataBean per entry with four
 * string fields and the int flag shifhf, all read through getters.
 */
package com.drasavex.zongzhi.main.domain;

import java.util.List;

/**
 * 历史意见建议列表，shifhf 为 1 时有回复
 */
public class LiShiLiuYan {
    /**
     * total comes separately from data and need not match data.size().
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String neiR;
        private String lianXDH;
        private String chuangJShJ;
        /**
         * An int rather than a boolean, so test it with == 1 instead of treating any non-zero
         * value as having a reply.
         */
        private int shifhf;
        private String reply;

        public String getNeiR() {
            return neiR;
        }

        public String getLianXDH() {
            return lianXDH;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public int getShifhf() {
            return shifhf;
        }

        public String getReply() {
            return reply;
        }
    }
}
