/*
 * Holds the home carousel entries, each with an id, a thumbnail and an isclick value, read through
 * getters only.
 */
package com.drasavex.zongzhi.main.domain;

import java.util.List;

/**
 * 首页轮播图
 */
public class LunBoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String thumbnail;
        /**
         * isclick is kept as a String, so compare it as text, not as a boolean.
         */
        private String isclick;

        public String getId() {
            return id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getIsclick() {
            return isclick;
        }
    }
}
