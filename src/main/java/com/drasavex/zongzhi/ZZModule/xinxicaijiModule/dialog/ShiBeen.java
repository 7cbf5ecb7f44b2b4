/*
 * Reply model for the child-region request in AdressDialog: a list of DataBean entries. The dialog
 * shows each entry's climename as a row and sends its climecode as the next request's climeCode.
 * An empty list ends the drill-down there.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog;

import java.io.Serializable;
import java.util.List;

public class ShiBeen implements Serializable{


    /**
     * AdressDialog calls size() on this list without a null check and treats size 0 as "no deeper
     * level".
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String climename;
        /**
         * The length of this code decides which header AdressDialog fills (2, 4, 6, 9 or 12
         * characters).
         */
        private String climecode;
        private String parentcode;
        private String xxmc;
        private String climeid;

        public String getClimename() {
            return climename;
        }

        public void setClimename(String climename) {
            this.climename = climename;
        }

        public String getClimecode() {
            return climecode;
        }

        public void setClimecode(String climecode) {
            this.climecode = climecode;
        }

        public String getParentcode() {
            return parentcode;
        }

        public void setParentcode(String parentcode) {
            this.parentcode = parentcode;
        }

        public String getXxmc() {
            return xxmc;
        }

        public void setXxmc(String xxmc) {
            this.xxmc = xxmc;
        }

        public String getClimeid() {
            return climeid;
        }

        public void setClimeid(String climeid) {
            this.climeid = climeid;
        }
    }


}
