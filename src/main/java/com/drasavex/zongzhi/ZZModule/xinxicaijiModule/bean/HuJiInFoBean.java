/*
 * A mutable holder with string fields and three nested objects: HuiYZhKBean, YuHZhGXBean and
 * AppendBean, the last carrying a further ZongJXYBean. All are reached through plain getters and
 * setters with no logic, and every reference starts as null. Several names recur at different
 * levels, such as renKID and chuangJR on both the outer class and AppendBean. Each occurrence is a
 * separate field that no code keeps equal to the others.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class HuJiInFoBean {

    /**
     * huH, houseId, renKID and the three huZh strings are stored as given, with no format or
     * length check.
     */
    private String huH;
    private String id;
    private HuiYZhKBean huiYZhK;
    private YuHZhGXBean yuHZhGX;
    private String houseId;
    private String renKID;
    private String huZhXM;
    private String huZhShFZhHM;
    private String huZhLXFSh;
    /**
     * append is a nested AppendBean, so its renKID and chuangJR are read via getAppend() and need
     * a null check on append first.
     */
    private AppendBean append;
    private String chuangJR;
    /**
     * qyHZHRENKID is a distinct field from renKID, and its accessors keep the field's exact
     * capitalisation, getQyHZHRENKID and setQyHZHRENKID.
     */
    private String qyHZHRENKID;

    public String getQyHZHRENKID() {
        return qyHZHRENKID;
    }

    public void setQyHZHRENKID(String qyHZHRENKID) {
        this.qyHZHRENKID = qyHZHRENKID;
    }

    public String getHuH() {
        return huH;
    }

    public void setHuH(String huH) {
        this.huH = huH;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HuiYZhKBean getHuiYZhK() {
        return huiYZhK;
    }

    public void setHuiYZhK(HuiYZhKBean huiYZhK) {
        this.huiYZhK = huiYZhK;
    }

    public YuHZhGXBean getYuHZhGX() {
        return yuHZhGX;
    }

    public void setYuHZhGX(YuHZhGXBean yuHZhGX) {
        this.yuHZhGX = yuHZhGX;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getRenKID() {
        return renKID;
    }

    public void setRenKID(String renKID) {
        this.renKID = renKID;
    }

    public String getHuZhXM() {
        return huZhXM;
    }

    public void setHuZhXM(String huZhXM) {
        this.huZhXM = huZhXM;
    }

    public String getHuZhShFZhHM() {
        return huZhShFZhHM;
    }

    public void setHuZhShFZhHM(String huZhShFZhHM) {
        this.huZhShFZhHM = huZhShFZhHM;
    }

    public String getHuZhLXFSh() {
        return huZhLXFSh;
    }

    public void setHuZhLXFSh(String huZhLXFSh) {
        this.huZhLXFSh = huZhLXFSh;
    }

    public AppendBean getAppend() {
        return append;
    }

    public void setAppend(AppendBean append) {
        this.append = append;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * All four fields are strings, including id, so an unset id is null rather than 0.
     */
    public static class HuiYZhKBean {

        private String hunyzhk;
        private String code;
        private String gb;
        private String id;

        public String getHunyzhk() {
            return hunyzhk;
        }

        public void setHunyzhk(String hunyzhk) {
            this.hunyzhk = hunyzhk;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGb() {
            return gb;
        }

        public void setGb(String gb) {
            this.gb = gb;
        }
    }

    /**
     * id here is an int that defaults to 0, unlike HuiYZhKBean's String id. Code reading ids from
     * both nested beans cannot treat them the same way.
     */
    public static class YuHZhGXBean {

        private String yubrgx;
        private String code;
        private int id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getYubrgx() {
            return yubrgx;
        }

        public void setYubrgx(String yubrgx) {
            this.yubrgx = yubrgx;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Its own renKID and chuangJR sit beside the outer bean's fields of the same names. Setting
     * one level leaves the other unchanged.
     */
    public static class AppendBean {

        private String chuangJR;
        private String huJXZh;
        private String fuWChS;
        private String shiFZhDGZhRY;
        /**
         * zongJXY is a further nested object, so a full read is getAppend().getZongJXY() with a
         * null check at each step.
         */
        private ZongJXYBean zongJXY;
        private String renKID;

        public String getRenKID() {
            return renKID;
        }

        public void setRenKID(String renKID) {
            this.renKID = renKID;
        }

        public String getHuJXZh() {
            return huJXZh;
        }

        public void setHuJXZh(String huJXZh) {
            this.huJXZh = huJXZh;
        }

        public String getFuWChS() {
            return fuWChS;
        }

        public void setFuWChS(String fuWChS) {
            this.fuWChS = fuWChS;
        }

        public String getShiFZhDGZhRY() {
            return shiFZhDGZhRY;
        }

        public void setShiFZhDGZhRY(String shiFZhDGZhRY) {
            this.shiFZhDGZhRY = shiFZhDGZhRY;
        }

        public ZongJXYBean getZongJXY() {
            return zongJXY;
        }

        public void setZongJXY(ZongJXYBean zongJXY) {
            this.zongJXY = zongJXY;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        /**
         * paiX is a String and id is an int, so ordering by paiX is textual. "10" sorts before
         * "2".
         */
        public static class ZongJXYBean {

            private String code;
            private String paiX;
            private String xinYZJMCh;
            private int id;
            private String gb;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPaiX() {
                return paiX;
            }

            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getXinYZJMCh() {
                return xinYZJMCh;
            }

            public void setXinYZJMCh(String xinYZJMCh) {
                this.xinYZJMCh = xinYZJMCh;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * gb appears both here and in HuiYZhKBean as separate fields, and no code connects
             * them.
             */
            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }
        }
    }
}
