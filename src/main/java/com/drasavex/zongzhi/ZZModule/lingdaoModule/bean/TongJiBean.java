/*
 * Carries a name and six int counts, with a list of nested entries that hold the same seven values
 * plus a code String. Members are plain accessors with no checks, so values are stored exactly as
 * set, and total is never computed from the other counts. Only the nested entries have a code; the
 * outer bean has none.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

public class TongJiBean {

    private String name;
    /**
     * Unset ints read 0 and unset references read null, and that includes name and the data list.
     */
    private int total;
    private int shangbaonum;
    private int wuxiaonum;
    private int shoulinum;
    private int chuzhinum;
    private int daichuzhinum;

    private List<DataMyMessageBean> data;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getShangbaonum() {
        return shangbaonum;
    }

    public void setShangbaonum(int shangbaonum) {
        this.shangbaonum = shangbaonum;
    }

    public int getWuxiaonum() {
        return wuxiaonum;
    }

    public void setWuxiaonum(int wuxiaonum) {
        this.wuxiaonum = wuxiaonum;
    }

    public int getShoulinum() {
        return shoulinum;
    }

    public void setShoulinum(int shoulinum) {
        this.shoulinum = shoulinum;
    }

    public int getChuzhinum() {
        return chuzhinum;
    }

    public void setChuzhinum(int chuzhinum) {
        this.chuzhinum = chuzhinum;
    }

    public int getDaichuzhinum() {
        return daichuzhinum;
    }

    public void setDaichuzhinum(int daichuzhinum) {
        this.daichuzhinum = daichuzhinum;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        // Keeps the list reference itself, so the caller and the bean share one list, and later
        // edits on either side are seen by both.
        this.data = data;
    }

    /**
     * A static nested type, so it is created without an outer TongJiBean and is never linked back
     * to one.
     */
    public static class DataMyMessageBean {

        private String name;
        private int total;
        private int shangbaonum;
        private int wuxiaonum;
        private int shoulinum;
        private int chuzhinum;
        private int daichuzhinum;
        /**
         * A String, so unlike the int counts it reads null when never set.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getShangbaonum() {
            return shangbaonum;
        }

        public void setShangbaonum(int shangbaonum) {
            this.shangbaonum = shangbaonum;
        }

        public int getWuxiaonum() {
            return wuxiaonum;
        }

        public void setWuxiaonum(int wuxiaonum) {
            this.wuxiaonum = wuxiaonum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShoulinum() {
            return shoulinum;
        }

        public void setShoulinum(int shoulinum) {
            this.shoulinum = shoulinum;
        }

        public int getChuzhinum() {
            return chuzhinum;
        }

        public void setChuzhinum(int chuzhinum) {
            this.chuzhinum = chuzhinum;
        }

        public int getDaichuzhinum() {
            return daichuzhinum;
        }

        public void setDaichuzhinum(int daichuzhinum) {
            this.daichuzhinum = daichuzhinum;
        }
    }
}
