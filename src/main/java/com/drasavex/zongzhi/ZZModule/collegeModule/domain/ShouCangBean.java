/*
 * Models a favorites list response. Each entry in data pairs an entity id with a display title.
 * CollegeThingFragment shows the titles in its list and passes the tapped entry to open, which
 * uses the id to launch a detail screen.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule.domain;

import java.util.List;

/**
 * 收藏列表，entityId 为收藏的新闻或事件的编号
 */
public class ShouCangBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String entityId;
        private String title;

        public String getEntityId() {
            return entityId;
        }

        public String getTitle() {
            return title;
        }
    }
}
