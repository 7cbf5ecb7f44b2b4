/*
 * Wraps a data list whose DataMyMessageBean entries each pair an id with a name. The list reads
 * null when never set.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

/**
 * 按姓名查到的收件人
 */
public class ShoujianBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
