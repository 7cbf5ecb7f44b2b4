/*
 * Holds a list of name and code pairs; the nested class has only getters, so entries cannot be
 * changed after parsing.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 化解方式
 */
public class HJFShBean {

    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
