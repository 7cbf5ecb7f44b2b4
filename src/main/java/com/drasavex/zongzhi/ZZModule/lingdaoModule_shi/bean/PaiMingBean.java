/*
 * Holds a ranked list whose entries pair an int position paim with a display name climename and a
 * string value shuzh. QuYuGaiKuangBean reuses this entry type for its own data list.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * 排名
 */
public class PaiMingBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private int paim;
        private String climename;
        private String shuzh;

        public int getPaim() {
            return paim;
        }

        public String getClimename() {
            return climename;
        }

        public String getShuzh() {
            return shuzh;
        }
    }
}
