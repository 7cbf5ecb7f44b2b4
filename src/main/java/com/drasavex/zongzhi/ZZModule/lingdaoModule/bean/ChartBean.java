/*
 * Holds team statistics: two integer counts plus five lists of named entries, one list per
 * breakdown. The fields are private with getters only, so they can be filled only through
 * reflection-based deserialization, and any list the source omits stays null.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * 综治队伍统计
 */
public class ChartBean {
    private int total;
    private int org;
    private List<ClimepieMyMessageBean> climepie;
    private List<OrgpieMyMessageBean> orgpie;
    private List<SexualpieMyMessageBean> sexualpie;
    private List<AgebarMyMessageBean> agebar;
    private List<EdupieMyMessageBean> edupie;

    public int getTotal() {
        return total;
    }

    public int getOrg() {
        return org;
    }

    public List<ClimepieMyMessageBean> getClimepie() {
        return climepie;
    }

    public List<OrgpieMyMessageBean> getOrgpie() {
        return orgpie;
    }

    public List<SexualpieMyMessageBean> getSexualpie() {
        return sexualpie;
    }

    public List<AgebarMyMessageBean> getAgebar() {
        return agebar;
    }

    public List<EdupieMyMessageBean> getEdupie() {
        return edupie;
    }

    /**
     * Shared entry shape: an int value with a name and code; the org, sex and education lists
     * reuse it through empty subclasses, so each list keeps its own element type but reads the
     * same three getters.
     */
    public static class ClimepieMyMessageBean {
        private int value;
        private String name;
        private String code;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Adds nothing to its parent; only the type name differs.
     */
    public static class OrgpieMyMessageBean extends ClimepieMyMessageBean {
    }

    public static class SexualpieMyMessageBean extends ClimepieMyMessageBean {
    }

    /**
     * Age entry: it has no code but carries two extra ints, nan and nv, next to value; all three
     * default to 0 when absent, and nothing here requires nan plus nv to equal value.
     */
    public static class AgebarMyMessageBean {
        private int value;
        private String name;
        private int nan;
        private int nv;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getNan() {
            return nan;
        }

        public int getNv() {
            return nv;
        }
    }

    public static class EdupieMyMessageBean extends ClimepieMyMessageBean {
    }
}
