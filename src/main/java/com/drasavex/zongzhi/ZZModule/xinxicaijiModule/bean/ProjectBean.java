/*
 * Each DataBean's subList holds further DataBean nodes, so a walk over the tree must recurse and
 * stop when subList is null or empty.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * 房屋地址树：每个节点有名称、id、是否可点（"1"/"0"）和下级节点
 */
public class ProjectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String id;
        /**
         * clickable is a String, so compare it with equals; == on strings compares references.
         */
        private String clickable;
        private List<DataBean> subList;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getClickable() {
            return clickable;
        }

        public List<DataBean> getSubList() {
            return subList;
        }
    }
}
