/*
 * Holds one page of log entries with the total count used for paging. Each entry has string
 * fields, an int isupdate and a list of attachments that expose only a file name.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

import java.util.List;

/**
 * 日志列表
 */
public class RiZhiListBean {
    /**
     * An int, so it is 0 unless the parsed data sets it.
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
        private String id;
        private String shangBShJ;
        private String xingq;
        private String shangBNR;
        private String time;
        private String shangBDQXXDZ;
        /**
         * Also an int, so an entry that never received a value reads as 0.
         */
        private int isupdate;
        private List<AttListBean> attList;

        public String getId() {
            return id;
        }

        public String getShangBShJ() {
            return shangBShJ;
        }

        public String getXingq() {
            return xingq;
        }

        public String getShangBNR() {
            return shangBNR;
        }

        public String getTime() {
            return time;
        }

        public String getShangBDQXXDZ() {
            return shangBDQXXDZ;
        }

        public int getIsupdate() {
            return isupdate;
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
