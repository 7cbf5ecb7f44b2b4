package com.drasavex.zongzhi.packageModule.domain;

import java.util.List;

/**
 * 首页新闻的一个栏目：该栏目下最新的文章
 */
public class MainRecyleViewBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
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
