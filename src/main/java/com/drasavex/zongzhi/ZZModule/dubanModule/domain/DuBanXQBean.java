/*
 * Holds one record with the same fields as DuBanBean.DataMyMessageBean, except that huiFus is
 * typed as a list of HuiFusMyMessageBean entries. Each entry carries its own caoZR, department,
 * huiFShJ and neiR strings. None of these classes implements Serializable, so Java serialization
 * of an instance throws NotSerializableException.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule.domain;

import java.util.List;

public class DuBanXQBean {

    private String duBShJ;
    /**
     * A primitive boolean, so an absent value reads as false rather than null.
     */
    private boolean canReply;
    private String duBYJ;
    private String caoZR;
    private String id;
    private DeptMyMessageBean dept;
    /**
     * Null until set. The getter hands back the same list object, so callers that modify it modify
     * this record.
     */
    private List<HuiFusMyMessageBean> huiFus;

    public String getDuBShJ() {
        return duBShJ;
    }

    public void setDuBShJ(String duBShJ) {
        this.duBShJ = duBShJ;
    }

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

    public List<HuiFusMyMessageBean> getHuiFus() {
        return huiFus;
    }

    public void setHuiFus(List<HuiFusMyMessageBean> huiFus) {
        this.huiFus = huiFus;
    }

    /**
     * A separate type from DuBanBean's nested class of the same name, although it has the same two
     * fields. Moving a department between the two beans means copying name and description.
     */
    public static class DeptMyMessageBean {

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
    /**
     * The type of each entry in huiFus. It has its own caoZR and dept, independent of the outer
     * record's fields with the same names.
     */
    public static class HuiFusMyMessageBean {

        private String caoZR;
        private DeptMyMessageBeanX dept;
        private String huiFShJ;
        private String neiR;

        public String getNeiR() {
            return neiR;
        }

        public void setNeiR(String neiR) {
            this.neiR = neiR;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public void setCaoZR(String caoZR) {
            this.caoZR = caoZR;
        }

        public DeptMyMessageBeanX getDept() {
            return dept;
        }

        public void setDept(DeptMyMessageBeanX dept) {
            this.dept = dept;
        }

        public String getHuiFShJ() {
            return huiFShJ;
        }

        public void setHuiFShJ(String huiFShJ) {
            this.huiFShJ = huiFShJ;
        }

        /**
         * A third class with the same name/description pair. Because it is distinct from the outer
         * DeptMyMessageBean, a department can't be shared between a record and its entries without
         * copying the fields.
         */
        public static class DeptMyMessageBeanX {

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
