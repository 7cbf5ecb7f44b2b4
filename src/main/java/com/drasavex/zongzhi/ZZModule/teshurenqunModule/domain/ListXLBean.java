/*
 * Wraps a data list whose entries hold nine strings and one nested object, xinLZXFSh, that exposes
 * a single name string.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 心理咨询列表
 */
public class ListXLBean {
    /**
     * getData returns the stored list reference, which is null until set, so callers must check
     * before iterating.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String riQ;
        private String shiCh;
        private String diD;
        private String ziXWT;
        private String ziXJieG;
        /**
         * xinLZXFSh can be null even when the entry exists, so getXinLZXFSh().getName() needs its
         * own check.
         */
        private XinLZXFShBean xinLZXFSh;
        private String xinLZXJG;
        private String xinLZXSh;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getRiQ() {
            return riQ;
        }

        public String getShiCh() {
            return shiCh;
        }

        public String getDiD() {
            return diD;
        }

        public String getZiXWT() {
            return ziXWT;
        }

        public String getZiXJieG() {
            return ziXJieG;
        }

        public XinLZXFShBean getXinLZXFSh() {
            return xinLZXFSh;
        }

        public String getXinLZXJG() {
            return xinLZXJG;
        }

        public String getXinLZXSh() {
            return xinLZXSh;
        }

        /**
         * This has the same shape as ListRCBean's nested name object but is a separate type, so
         * the two cannot be passed for each other.
         */
        public static class XinLZXFShBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
