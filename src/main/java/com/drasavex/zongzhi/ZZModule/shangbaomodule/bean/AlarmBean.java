/*
 * Holds one duty level: its jib and clime strings and the list of staff on duty, each with a name,
 * mobile number and id, all read through getters.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 一级值班人员：级别、区划名称和人员
 */
public class AlarmBean {

    private String jib;
    private String clime;
    private List<StaffsBean> staffs;

    public String getJib() {
        return jib;
    }

    public String getClime() {
        return clime;
    }

    public List<StaffsBean> getStaffs() {
        return staffs;
    }

    public static class StaffsBean {
        private String staffName;
        private String staffMobile;
        private String staffId;

        public String getStaffName() {
            return staffName;
        }

        public String getStaffMobile() {
            return staffMobile;
        }

        public String getStaffId() {
            return staffId;
        }
    }
}
