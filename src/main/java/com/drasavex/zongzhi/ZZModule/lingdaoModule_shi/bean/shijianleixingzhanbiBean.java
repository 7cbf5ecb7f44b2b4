/*
 * Holds a list of entries, each with an int cnt, a string zhanb and a display name; zhanb is
 * stored as text and not computed from cnt.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 事件类型占比
 */
public class shijianleixingzhanbiBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private int cnt;
        private String zhanb;
        private String name;

        public int getCnt() {
            return cnt;
        }

        public String getZhanb() {
            return zhanb;
        }

        public String getName() {
            return name;
        }
    }
}
