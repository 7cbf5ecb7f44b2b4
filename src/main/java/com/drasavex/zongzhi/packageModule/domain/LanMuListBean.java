/*
 * Holds a list of columns as id and name entries, with only getters and no setters, so nothing in
 * the shown code sets its fields.
 */
package com.drasavex.zongzhi.packageModule.domain;

import java.util.List;

/**
 * 栏目列表（新闻栏目，也用于单位列表）：每项 id 和名称
 */
public class LanMuListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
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
