/*
 * Wraps a data list whose entries hold eight strings and a nested attList of objects, each
 * exposing one fileName string.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 社区公益服务列表
 */
public class ListSQBean {
    /**
     * Both data and each entry's attList are null when unset, not empty, so each level needs its
     * own null check before iterating.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String biaoX;
        private String shiCh;
        private String riQ;
        private String diD;
        private String neiR;
        private String kaoPDJ;
        /**
         * attList may hold any number of items, including zero. getAttList returns the list
         * reference itself.
         */
        private List<AttListBean> attList;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBiaoX() {
            return biaoX;
        }

        public String getShiCh() {
            return shiCh;
        }

        public String getRiQ() {
            return riQ;
        }

        public String getDiD() {
            return diD;
        }

        public String getNeiR() {
            return neiR;
        }

        public String getKaoPDJ() {
            return kaoPDJ;
        }

        public List<AttListBean> getAttList() {
            return attList;
        }

        public static class AttListBean {
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
