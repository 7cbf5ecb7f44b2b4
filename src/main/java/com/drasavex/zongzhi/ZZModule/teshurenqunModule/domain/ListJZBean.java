/*
 * Wraps a data list whose entries each carry six strings, read through getters that return them
 * unchanged.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 居住地变更列表
 */
public class ListJZBean {
    /**
     * getData returns the list reference itself, null until set, so callers see any change made to
     * it and must handle null.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Each entry is independent, and fields left unset read null.
     */
    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String bianGYY;
        private String juZhD;
        private String bianGShJ;
        private String zhuangT;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBianGYY() {
            return bianGYY;
        }

        public String getJuZhD() {
            return juZhD;
        }

        public String getBianGShJ() {
            return bianGShJ;
        }

        public String getZhuangT() {
            return zhuangT;
        }
    }
}
