/*
 * Holds one page of the inbox listing, a page number and a data list of DataMyMessageBean rows.
 * Unlike FajianBean it has no total field.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

/**
 * 收件箱，xinjzht 为 0 表示未读
 */
public class ListBean {
    private int page;
    private List<DataMyMessageBean> data;

    public int getPage() {
        return page;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String name;
        private String shoudrq;
        private String neir;
        private String zhut;
        private String replyid;
        private int attchidarrcount;
        /**
         * An unset value also reads 0, so by the rule above a row that lacks this field counts as
         * unread.
         */
        private int xinjzht;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShoudrq() {
            return shoudrq;
        }

        public String getNeir() {
            return neir;
        }

        public String getZhut() {
            return zhut;
        }

        public String getReplyid() {
            return replyid;
        }

        public int getAttchidarrcount() {
            return attchidarrcount;
        }

        public int getXinjzht() {
            return xinjzht;
        }
    }
}
