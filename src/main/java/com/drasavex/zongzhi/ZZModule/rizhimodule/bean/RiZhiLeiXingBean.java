/*
 * Holds a list of log types as code and name pairs; each DataBean can also be built directly
 * through its constructor and is read-only afterwards.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

import java.util.List;

/**
 * 日志类型
 */
public class RiZhiLeiXingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public DataBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
