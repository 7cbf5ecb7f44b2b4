/*
 * Holds a name and six int counts, plus a list of nested entries that each carry the same seven
 * values. Every member is a plain getter or setter with no checks. Any int, including a negative
 * one, is kept as given, and nothing ties total to the other counts. The nested entries are
 * separate objects with no link back to the outer bean.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

public class MaoDunBean {
    private String name;
    /**
     * On a new instance the int fields read 0 and the String field reads null, so an unset count
     * looks the same as a real zero.
     */
    private int total;
    private int shangbaonum;
    private int wuxiaonum;
    private int shoulinum;
    private int chuzhinum;
    private int daichuzhinum;

    /**
     * Stays null until setData is called, so a caller of getData has to handle null as well as an
     * empty list.
     */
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

    /**
     * Stores the reference it is given, not a copy, so changes made through the caller's list or
     * through getData show up in this bean.
     */
    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry is built without an outer MaoDunBean. It mirrors the outer fields one to
     * one, and setting a value on the outer bean never changes any entry.
     */
    public static class DataMyMessageBean {
        private String name;
        private int total;
        private int shangbaonum;
        private int wuxiaonum;
        private int shoulinum;
        private int chuzhinum;
        private int daichuzhinum;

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
