/*
 * Wraps a data list whose entries hold an id string and a nested houseV object of five strings.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 刑释人员采集列表
 */
public class XSaddListBean {
    /**
     * data is null until set, so check it before looping over getData().
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        /**
         * houseV may be null for an entry, so getHouseV().getXingm() needs a check.
         */
        private HouseVBean houseV;

        public String getId() {
            return id;
        }

        public HouseVBean getHouseV() {
            return houseV;
        }

        /**
         * Unlike XSDetailsBean's class of the same name, it has xingb but no gongzdw.
         */
        public static class HouseVBean {
            private String xingm;
            private String xingb;
            private String chushrq;
            private String shenfzhh;
            private String shoujh;

            public String getXingm() {
                return xingm;
            }

            public String getXingb() {
                return xingb;
            }

            public String getChushrq() {
                return chushrq;
            }

            public String getShenfzhh() {
                return shenfzhh;
            }

            public String getShoujh() {
                return shoujh;
            }
        }
    }
}
