/*
 * Holds one page of alarm records together with the total count used for paging. Every record
 * field is a plain string, so any formatting or comparison is left to the code that reads it.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 报警记录
 */
public class AlarmRecordBean {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String baoJShJ;
        private String baoJDX;
        private String shiFJT;
        private String tongHShChStr;
        private String tongHKShShJ;
        private String tongHJShShJ;

        public String getBaoJShJ() {
            return baoJShJ;
        }

        public String getBaoJDX() {
            return baoJDX;
        }

        public String getShiFJT() {
            return shiFJT;
        }

        public String getTongHShChStr() {
            return tongHShChStr;
        }

        public String getTongHKShShJ() {
            return tongHKShShJ;
        }

        public String getTongHJShShJ() {
            return tongHJShShJ;
        }
    }
}
