/*
 * Wraps a list of entries, each with a month String and three int counts: shoulnum, shangbnum and
 * chuzhnum. Accessors only: nothing sorts the entries or checks month.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

public class YanPanBean {


    /**
     * Null until set; getData returns the stored reference, not a copy.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    public static class DataMyMessageBean {
        private int shoulnum;
        private int shangbnum;
        private int chuzhnum;
        private String month;

        public int getChuzhnum() {
            return chuzhnum;
        }

        public void setChuzhnum(int chuzhnum) {
            this.chuzhnum = chuzhnum;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getShoulnum() {
            return shoulnum;
        }

        public void setShoulnum(int shoulnum) {
            this.shoulnum = shoulnum;
        }

        public int getShangbnum() {
            return shangbnum;
        }

        public void setShangbnum(int shangbnum) {
            this.shangbnum = shangbnum;
        }
    }
}
