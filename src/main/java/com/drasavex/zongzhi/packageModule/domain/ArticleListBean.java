/*
 * Holds a parsed page of articles along with the overall total; with getters only, the fields are
 * filled by a reflective parser.
 */
package com.drasavex.zongzhi.packageModule.domain;

import java.util.List;

/**
 * 文章分页列表：本页文章和总数；一篇文章的详情也按 DataBean 解析
 */
public class ArticleListBean {

    private List<DataBean> data;
    /**
     * total is stored apart from data and need not equal data.size().
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        /**
         * issueTime and the other values stay strings as received; no date parsing happens here.
         */
        private String issueTime;
        private String thumbnail;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
