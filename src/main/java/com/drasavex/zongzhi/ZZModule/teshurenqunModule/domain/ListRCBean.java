/*
 * Wraps a data list of entries with three strings and one nested object, whose single name string
 * is read through getBaoGFSh().getName().
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 日常报告列表
 */
public class ListRCBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String riChBX;
        /**
         * baoGFSh is null when unset, so the chained getName call needs a check.
         */
        private BaoGFShBean baoGFSh;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getRiChBX() {
            return riChBX;
        }

        public BaoGFShBean getBaoGFSh() {
            return baoGFSh;
        }

        /**
         * Wraps one string only.
         */
        public static class BaoGFShBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
