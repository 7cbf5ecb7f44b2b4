/*
 * A Java-serializable holder for a list of records under data. Each record carries string fields,
 * a canReply flag, an id, a nested department with a name and a description, and an untyped huiFus
 * list.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule.domain;

import java.io.Serializable;
import java.util.List;

public class DuBanBean implements Serializable{

    /**
     * Stays null until setData is called. The setter keeps the caller's list reference, so later
     * changes to that list show through getData.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Static, so a record can be built without an outer DuBanBean. It implements Serializable so
     * that the records inside data serialize along with the outer bean.
     */
    public static class DataMyMessageBean implements Serializable{

        private String duBShJ;
        private boolean canReply;
        private String duBYJ;
        private String caoZR;
        private String id;
        private DeptMyMessageBean dept;
        /**
         * Untyped here, so serializing a record with a non-null huiFus succeeds only if the list
         * and every element in it are serializable.
         */
        private List<?> huiFus;

        public String getDuBShJ() {
            return duBShJ;
        }

        public void setDuBShJ(String duBShJ) {
            this.duBShJ = duBShJ;
        }

        /**
         * A primitive, so it reads false when the value was never set.
         */
        public boolean isCanReply() {
            return canReply;
        }

        public void setCanReply(boolean canReply) {
            this.canReply = canReply;
        }

        public String getDuBYJ() {
            return duBYJ;
        }

        public void setDuBYJ(String duBYJ) {
            this.duBYJ = duBYJ;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public void setCaoZR(String caoZR) {
            this.caoZR = caoZR;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DeptMyMessageBean getDept() {
            return dept;
        }

        public void setDept(DeptMyMessageBean dept) {
            this.dept = dept;
        }

        public List<?> getHuiFus() {
            return huiFus;
        }

        public void setHuiFus(List<?> huiFus) {
            this.huiFus = huiFus;
        }

        /**
         * Also implements Serializable; otherwise serializing a record with a non-null dept would
         * throw NotSerializableException.
         */
        public static class DeptMyMessageBean implements Serializable{

            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
