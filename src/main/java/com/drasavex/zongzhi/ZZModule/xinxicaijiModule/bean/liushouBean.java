/*
 * Flat data holder of fourteen String fields plus two nested objects, each exposed through a
 * getter/setter pair that stores and returns the value as given. No field is parsed or validated,
 * and any value not yet set stays null. The nested LiuShRYLXBean carries a code/id/name triple,
 * and HouseVBean carries an id and a climeid. houseId is a separate String from houseV's id, and
 * nothing here keeps the two equal. Likewise, qyrenKID and the jinJLXR… fields are plain Strings
 * with no format enforced, so any check of their content falls to the code that fills or reads the
 * bean.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class liushouBean {

    private String id;
    private String geRNSHR;
    private String xiuGR;
    private String jinJLXRGZDZH;
    private String yuLSHRYGX;
    private String chuangJShJ;
    /**
     * Stored independently of houseV; setting one never updates the other.
     */
    private String houseId;
    private String qyrenKID;
    private String jinJLXRDH;
    /**
     * Nested reference that stays null until setLiuShRYLX is called; callers must check it before
     * reading code or name.
     */
    private LiuShRYLXBean liuShRYLX;
    /**
     * chuangJShJ and xiuGShJ are both plain Strings; no date or time format is parsed or checked
     * here.
     */
    private String xiuGShJ;
    private String xianZhD;
    private String jinJLXRSHFHM;
    /**
     * Nested object whose id is kept apart from the houseId field above.
     */
    private HouseVBean houseV;
    private String jinJLXRXM;
    private String chuangJR;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGeRNSHR() {
        return geRNSHR;
    }

    public void setGeRNSHR(String geRNSHR) {
        this.geRNSHR = geRNSHR;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getJinJLXRGZDZH() {
        return jinJLXRGZDZH;
    }

    public void setJinJLXRGZDZH(String jinJLXRGZDZH) {
        this.jinJLXRGZDZH = jinJLXRGZDZH;
    }

    public String getYuLSHRYGX() {
        return yuLSHRYGX;
    }

    public void setYuLSHRYGX(String yuLSHRYGX) {
        this.yuLSHRYGX = yuLSHRYGX;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getQyrenKID() {
        return qyrenKID;
    }

    public void setQyrenKID(String qyrenKID) {
        this.qyrenKID = qyrenKID;
    }

    public String getJinJLXRDH() {
        return jinJLXRDH;
    }

    public void setJinJLXRDH(String jinJLXRDH) {
        this.jinJLXRDH = jinJLXRDH;
    }

    public LiuShRYLXBean getLiuShRYLX() {
        return liuShRYLX;
    }

    public void setLiuShRYLX(LiuShRYLXBean liuShRYLX) {
        this.liuShRYLX = liuShRYLX;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getXianZhD() {
        return xianZhD;
    }

    public void setXianZhD(String xianZhD) {
        this.xianZhD = xianZhD;
    }

    public String getJinJLXRSHFHM() {
        return jinJLXRSHFHM;
    }

    public void setJinJLXRSHFHM(String jinJLXRSHFHM) {
        this.jinJLXRSHFHM = jinJLXRSHFHM;
    }

    public HouseVBean getHouseV() {
        return houseV;
    }

    public void setHouseV(HouseVBean houseV) {
        this.houseV = houseV;
    }

    public String getJinJLXRXM() {
        return jinJLXRXM;
    }

    public void setJinJLXRXM(String jinJLXRXM) {
        this.jinJLXRXM = jinJLXRXM;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * Holds a code, an id and a name for one value; the code and the name are set separately, so
     * nothing keeps them matched.
     */
    public static class LiuShRYLXBean {

        private String code;
        private String id;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Holds only an id and a climeid; the rest of the record lives in the outer bean.
     */
    public static class HouseVBean {

        private String id;
        private String climeid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClimeid() {
            return climeid;
        }

        public void setClimeid(String climeid) {
            this.climeid = climeid;
        }
    }


}
