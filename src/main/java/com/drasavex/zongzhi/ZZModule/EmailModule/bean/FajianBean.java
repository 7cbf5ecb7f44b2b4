/*
 * Holds one page of the outbox listing: total, page and a data list of DataMyMessageBean rows.
 * Each row has an id, five String values and an int attchidarrcount.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

/**
 * 发件箱
 */
public class FajianBean {
    private int total;
    private int page;
    /**
     * Null when never set. getData returns this same list, not a copy.
     */
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public int getPage() {
        return page;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String zhut;
        private String shoujrname;
        private String fasshj;
        private String neir;
        private String replyid;
        /**
         * An int, so it reads 0 when never set, while the String fields of the row read null.
         */
        private int attchidarrcount;

        public String getId() {
            return id;
        }

        public String getZhut() {
            return zhut;
        }

        public String getShoujrname() {
            return shoujrname;
        }

        public String getFasshj() {
            return fasshj;
        }

        public String getNeir() {
            return neir;
        }

        public String getReplyid() {
            return replyid;
        }

        public int getAttchidarrcount() {
            return attchidarrcount;
        }
    }
}
