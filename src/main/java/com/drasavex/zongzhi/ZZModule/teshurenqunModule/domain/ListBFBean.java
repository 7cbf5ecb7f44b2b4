/*
 * Wraps a list named data whose entries each hold six strings with plain getters.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 帮扶需求列表
 */
public class ListBFBean {
    /**
     * data is null, not empty, until set, so loops over getData() need a null check first.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * The entries have no setters and no nested objects.
     */
    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String bangFXQ;
        private String leiX;
        private String weiLShYY;
        private String shiFLSh;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBangFXQ() {
            return bangFXQ;
        }

        public String getLeiX() {
            return leiX;
        }

        public String getWeiLShYY() {
            return weiLShYY;
        }

        public String getShiFLSh() {
            return shiFLSh;
        }
    }
}
