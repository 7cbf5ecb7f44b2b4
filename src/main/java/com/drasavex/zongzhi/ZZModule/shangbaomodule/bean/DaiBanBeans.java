/*
 * Holds one page of event rows with the total count used for paging. Each row holds an id, several
 * string fields, two int fields and a nested list of file entries, each giving a physicalName and
 * a fileName.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 事件列表（待办、我的上报、已办、矛盾纠纷）
 */
public class DaiBanBeans {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * isDuB and isCuiB are strings while isNew is an int, so the strings are compared with
         * equals and the int by value.
         */
        private String isDuB;
        private String isCuiB;
        private String shiJEJLXId;
        private String shiJEJLXP;
        private String shiJEJLX;
        private String parentLX;
        private String shiJLX;
        private int isNew;
        private String shiJMSh;
        private String chuangJShJ;
        /**
         * An int, as isNew is, so it reads as 0 whenever the parsed data leaves it unset.
         */
        private int zhuangTCode;
        private List<ShangBTPBean> shangBTP;

        public String getId() {
            return id;
        }

        public String getIsDuB() {
            return isDuB;
        }

        public String getIsCuiB() {
            return isCuiB;
        }

        public String getShiJEJLXId() {
            return shiJEJLXId;
        }

        public String getShiJEJLXP() {
            return shiJEJLXP;
        }

        public String getShiJEJLX() {
            return shiJEJLX;
        }

        public String getParentLX() {
            return parentLX;
        }

        public String getShiJLX() {
            return shiJLX;
        }

        public int getIsNew() {
            return isNew;
        }

        public String getShiJMSh() {
            return shiJMSh;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public int getZhuangTCode() {
            return zhuangTCode;
        }

        public List<ShangBTPBean> getShangBTP() {
            return shangBTP;
        }

        public static class ShangBTPBean {
            private String physicalName;
            private String fileName;

            public String getPhysicalName() {
                return physicalName;
            }

            public String getFileName() {
                return fileName;
            }
        }
    }
}
