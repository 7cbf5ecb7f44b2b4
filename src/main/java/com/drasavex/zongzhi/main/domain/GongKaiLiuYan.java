/*
 * Holds one parsed list of public suggestions as a total plus entries, each an id and a title,
 * exposed only through getters.
 */
package com.drasavex.zongzhi.main.domain;

import java.util.List;

/**
 * 公开意见建议列表
 */
public class GongKaiLiuYan {
    /**
     * total is stored apart from data, so it need not equal data.size().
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
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
