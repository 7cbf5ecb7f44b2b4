/*
 * Read-only record holder: the private fields have getters only, so they are filled by reflection,
 * such as JSON deserialization. Several fields are objects rather than strings. NameBean wrappers
 * each carry one name, and a ZhiYJNDJBean carries one string. Callers therefore read two levels
 * deep and must check the outer object for null first.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 就业信息
 */
public class RentPeopleJiuYeBean {
    private String id;
    private String yongGDWMCh;
    private NameBean danWLX;
    private NameBean hangYLB;
    private String danWDZh;
    private String zuZhJGDM;
    private String faRDB;
    private String lianXDH;
    private String danWShBH;
    private NameBean laoDHT;
    /**
     * This is a boxed Integer, so it is null when absent; check it before unboxing.
     */
    private Integer yongGRSh;
    private String canBQKName;
    private String canBQKId;
    private NameBean zhiCh;
    private ZhiYJNDJBean zhiYJNDJ;
    private String zhiY;

    public String getId() {
        return id;
    }

    public String getYongGDWMCh() {
        return yongGDWMCh;
    }

    public NameBean getDanWLX() {
        return danWLX;
    }

    public NameBean getHangYLB() {
        return hangYLB;
    }

    public String getDanWDZh() {
        return danWDZh;
    }

    public String getZuZhJGDM() {
        return zuZhJGDM;
    }

    public String getFaRDB() {
        return faRDB;
    }

    public String getLianXDH() {
        return lianXDH;
    }

    public String getDanWShBH() {
        return danWShBH;
    }

    public NameBean getLaoDHT() {
        return laoDHT;
    }

    public Integer getYongGRSh() {
        return yongGRSh;
    }

    public String getCanBQKName() {
        return canBQKName;
    }

    public String getCanBQKId() {
        return canBQKId;
    }

    public NameBean getZhiCh() {
        return zhiCh;
    }

    public ZhiYJNDJBean getZhiYJNDJ() {
        return zhiYJNDJ;
    }

    public String getZhiY() {
        return zhiY;
    }

    public static class NameBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * This is a one-field wrapper, and getZhiYJNDJ() returns null when the whole object is absent,
     * so guard against that before calling getZhiYZGDJ().
     */
    public static class ZhiYJNDJBean {
        private String zhiYZGDJ;

        public String getZhiYZGDJ() {
            return zhiYZGDJ;
        }
    }
}
