/*
 * Wraps a list of nested entries and holds no other state. Each entry has two Strings, climename
 * and climecode, six int counts, and wgynum, which is a String and not an int. All members are
 * plain accessors with no checks, so a value is read back exactly as it was set.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

public class WangGeBean {


    /**
     * Null until setData runs. The given reference is stored as it is, so it stays shared with the
     * caller.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    public static class DataMyMessageBean {
        private String climename;
        private int shoul;
        private int chuzh;
        private int wangg;
        private int renk;
        private int zhufnum;
        private int shangb;
        /**
         * Held as a String, so using it as a number needs parsing, and an unset value reads null
         * rather than 0.
         */
        private String wgynum;
        private String climecode;

        public String getClimename() {
            return climename;
        }

        public void setClimename(String climename) {
            this.climename = climename;
        }

        public int getShoul() {
            return shoul;
        }

        public void setShoul(int shoul) {
            this.shoul = shoul;
        }

        public int getRenk() {
            return renk;
        }

        public void setRenk(int renk) {
            this.renk = renk;
        }

        public int getZhufnum() {
            return zhufnum;
        }

        public void setZhufnum(int zhufnum) {
            this.zhufnum = zhufnum;
        }

        public String getClimecode() {
            return climecode;
        }

        public void setClimecode(String climecode) {
            this.climecode = climecode;
        }

        public int getShangb() {
            return shangb;
        }

        public void setShangb(int shangb) {
            this.shangb = shangb;
        }

        public String getWgynum() {
            return wgynum;
        }

        public void setWgynum(String wgynum) {
            this.wgynum = wgynum;
        }

        public int getChuzh() {
            return chuzh;
        }

        public void setChuzh(int chuzh) {
            this.chuzh = chuzh;
        }

        public int getWangg() {
            return wangg;
        }

        public void setWangg(int wangg) {
            this.wangg = wangg;
        }
    }
}
