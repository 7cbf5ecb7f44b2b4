/*
 * Wraps a data list whose entries hold six strings and an attList of objects that each carry one
 * fileName.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 突发事件列表
 */
public class ListTFBean {
    /**
     * getData can return null, and callers must treat an empty list and a missing one as different
     * cases.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String jieG;
        private String shiJBHQK;
        private String neiR;
        private String shiJ;
        /**
         * attList is a separate nested list for each entry and is null when unset. Its AttListBean
         * is distinct from ListSQBean's class of the same name.
         */
        private List<AttListBean> attList;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getJieG() {
            return jieG;
        }

        public String getShiJBHQK() {
            return shiJBHQK;
        }

        public String getNeiR() {
            return neiR;
        }

        public String getShiJ() {
            return shiJ;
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
