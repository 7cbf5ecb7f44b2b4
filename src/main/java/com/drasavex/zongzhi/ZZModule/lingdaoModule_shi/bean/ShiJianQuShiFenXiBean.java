/*
 * Holds a list of trend entries, each pairing two int counts, shangbnum and chuzhnum, with two
 * string fields, shangbzhb and chuzhzhb; nothing here derives the strings from the counts, and
 * missing counts read as 0.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 事件趋势分析
 */
public class ShiJianQuShiFenXiBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String shangbzhb;
        private String chuzhzhb;
        private int shangbnum;
        private int chuzhnum;

        public String getShangbzhb() {
            return shangbzhb;
        }

        public String getChuzhzhb() {
            return chuzhzhb;
        }

        public int getShangbnum() {
            return shangbnum;
        }

        public int getChuzhnum() {
            return chuzhnum;
        }
    }
}
