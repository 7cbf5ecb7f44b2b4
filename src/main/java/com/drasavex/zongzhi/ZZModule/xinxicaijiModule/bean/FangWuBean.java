/*
 * Groups three parts behind getters and setters: one FwxxBean, one RyxxBean and a list of
 * WzhxxBean. The nested static classes go deeper. Each WzhxxBean carries a RenkBean, and FwxxBean
 * carries a ZhuFXZhEntityBean and a CzClimeBean, so a full read walks paths such as
 * getWzhxx().get(0).getRenk().getXingm(). No class here computes or checks anything. Every
 * reference field is null until set, and every int is 0. The getters return the stored objects and
 * list themselves, so edits made through them change this bean.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

public class FangWuBean {

    /**
     * fwxx and ryxx are single nested objects, and either may be null when read.
     */
    private FwxxBean fwxx;
    private RyxxBean ryxx;
    /**
     * setWzhxx keeps the caller's list reference, and getWzhxx returns that same list, so adding
     * or removing elements on either side changes this bean. The field is null until set and may
     * also hold an empty list.
     */
    private List<WzhxxBean> wzhxx;

    public FwxxBean getFwxx() {
        return fwxx;
    }

    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    public RyxxBean getRyxx() {
        return ryxx;
    }

    public void setRyxx(RyxxBean ryxx) {
        this.ryxx = ryxx;
    }

    public List<WzhxxBean> getWzhxx() {
        return wzhxx;
    }

    public void setWzhxx(List<WzhxxBean> wzhxx) {
        this.wzhxx = wzhxx;
    }

    /**
     * Each list element pairs its own id and climesysid with a fangWXXId string and one RenkBean.
     * Nothing here checks that fangWXXId matches the id of the enclosing fwxx.
     */
    public static class WzhxxBean {

        private String fangWXXId;
        private RenkBean renk;
        private String id;
        private String climesysid;

        public String getFangWXXId() {
            return fangWXXId;
        }

        public void setFangWXXId(String fangWXXId) {
            this.fangWXXId = fangWXXId;
        }

        /**
         * Returns the stored RenkBean or null, so reading a person field through an element needs
         * a null check first.
         */
        public RenkBean getRenk() {
            return renk;
        }

        public void setRenk(RenkBean renk) {
            this.renk = renk;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClimesysid() {
            return climesysid;
        }

        public void setClimesysid(String climesysid) {
            this.climesysid = climesysid;
        }

        /**
         * Stores all fifteen of its values as strings, with no parsing or format check. Any
         * numeric or ordered meaning must be applied by the caller. For example, comparing two of
         * these strings as text puts "10" before "9".
         */
        public static class RenkBean {

            private String chushrq;
            private String xinzshj;
            private String wenhchd;
            private String xingm;
            private String xingb;
            private String shoujh;
            private String id;
            private String zhengzhmm;
            private String shenfzhh;
            private String juzhd;
            /**
             * A blank line separates the last four fields from the rest, but they behave like the
             * others: plain strings, null until set.
             */
            private String minz;

            private String jiuyzhk;
            private String hukxzh;
            private String zhiw;
            private String hujd;

            public String getChushrq() {
                return chushrq;
            }

            public void setChushrq(String chushrq) {
                this.chushrq = chushrq;
            }

            public String getZhiw() {
                return zhiw;
            }

            public void setZhiw(String zhiw) {
                this.zhiw = zhiw;
            }

            public String getJuzhd() {
                return juzhd;
            }

            public void setJuzhd(String juzhd) {
                this.juzhd = juzhd;
            }

            public String getXinzshj() {
                return xinzshj;
            }

            public void setXinzshj(String xinzshj) {
                this.xinzshj = xinzshj;
            }

            public String getWenhchd() {
                return wenhchd;
            }

            public void setWenhchd(String wenhchd) {
                this.wenhchd = wenhchd;
            }

            public String getXingm() {
                return xingm;
            }

            public void setXingm(String xingm) {
                this.xingm = xingm;
            }

            public String getJiuyzhk() {
                return jiuyzhk;
            }

            public void setJiuyzhk(String jiuyzhk) {
                this.jiuyzhk = jiuyzhk;
            }

            public String getHukxzh() {
                return hukxzh;
            }

            public void setHukxzh(String hukxzh) {
                this.hukxzh = hukxzh;
            }

            public String getXingb() {
                return xingb;
            }

            public void setXingb(String xingb) {
                this.xingb = xingb;
            }

            public String getShenfzhh() {
                return shenfzhh;
            }

            public void setShenfzhh(String shenfzhh) {
                this.shenfzhh = shenfzhh;
            }

            public String getHujd() {
                return hujd;
            }

            public void setHujd(String hujd) {
                this.hujd = hujd;
            }

            public String getZhengzhmm() {
                return zhengzhmm;
            }

            public void setZhengzhmm(String zhengzhmm) {
                this.zhengzhmm = zhengzhmm;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMinz() {
                return minz;
            }

            public void setMinz(String minz) {
                this.minz = minz;
            }

            public String getShoujh() {
                return shoujh;
            }

            public void setShoujh(String shoujh) {
                this.shoujh = shoujh;
            }
        }
    }

    /**
     * Holds seven int fields that each default to 0. A bean whose setters were never called
     * therefore reads 0 for every count, the same as one set to 0 explicitly. No setter rejects
     * negative values.
     */
    public static class RyxxBean {

        private int dyxx;
        private int jkzk;
        private int ldrk;
        private int jwry;
        private int zfry;
        private int hjrk;
        private int lsry;

        public int getDyxx() {
            return dyxx;
        }

        public void setDyxx(int dyxx) {
            this.dyxx = dyxx;
        }

        public int getJkzk() {
            return jkzk;
        }

        public void setJkzk(int jkzk) {
            this.jkzk = jkzk;
        }

        public int getLdrk() {
            return ldrk;
        }

        public void setLdrk(int ldrk) {
            this.ldrk = ldrk;
        }

        public int getJwry() {
            return jwry;
        }

        public void setJwry(int jwry) {
            this.jwry = jwry;
        }

        public int getZfry() {
            return zfry;
        }

        public void setZfry(int zfry) {
            this.zfry = zfry;
        }

        public int getHjrk() {
            return hjrk;
        }

        public void setHjrk(int hjrk) {
            this.hjrk = hjrk;
        }

        public int getLsry() {
            return lsry;
        }

        public void setLsry(int lsry) {
            this.lsry = lsry;
        }
    }

    /**
     * Mixes strings, one int and two nested objects. The string zhuFXZh and the object
     * zhuFXZhEntity are separate fields with no code keeping them in step.
     */
    public static class FwxxBean {

        /**
         * shunXH, menPH, louC and danY are strings, so sorting beans by them compares text. "2"
         * sorts after "10" unless the caller converts the values to numbers first.
         */
        private String shunXH;
        private ZhuFXZhEntityBean zhuFXZhEntity;
        private CzClimeBean czClime;
        private String menPH;
        private String louC;
        private String xianjbm;
        private String zhuFXZh;
        private String danY;
        /**
         * chuZF is the only int in this class, so it reads 0 when unset rather than null.
         */
        private int chuZF;
        private String id;
        private String chuangJShJ;
        /**
         * climesysid also appears on WzhxxBean as a separate field, and no code links the two
         * values.
         */
        private String climesysid;

        public String getShunXH() {
            return shunXH;
        }

        public void setShunXH(String shunXH) {
            this.shunXH = shunXH;
        }

        public String getMenPH() {
            return menPH;
        }

        public void setMenPH(String menPH) {
            this.menPH = menPH;
        }

        public String getLouC() {
            return louC;
        }

        public void setLouC(String louC) {
            this.louC = louC;
        }

        public String getXianjbm() {
            return xianjbm;
        }

        public void setXianjbm(String xianjbm) {
            this.xianjbm = xianjbm;
        }

        public String getZhuFXZh() {
            return zhuFXZh;
        }

        public void setZhuFXZh(String zhuFXZh) {
            this.zhuFXZh = zhuFXZh;
        }

        public String getDanY() {
            return danY;
        }

        public void setDanY(String danY) {
            this.danY = danY;
        }

        public int getChuZF() {
            return chuZF;
        }

        public void setChuZF(int chuZF) {
            this.chuZF = chuZF;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored CzClimeBean reference or null.
         */
        public CzClimeBean getCzClime() {
            return czClime;
        }

        public void setCzClime(CzClimeBean czClime) {
            this.czClime = czClime;
        }

        public ZhuFXZhEntityBean getZhuFXZhEntity() {
            return zhuFXZhEntity;
        }

        public void setZhuFXZhEntity(ZhuFXZhEntityBean zhuFXZhEntity) {
            this.zhuFXZhEntity = zhuFXZhEntity;
        }

        public String getClimesysid() {
            return climesysid;
        }

        public void setClimesysid(String climesysid) {
            this.climesysid = climesysid;
        }

        /**
         * Its id is an int, while paix is a String. Ordering by paix compares text, so "10" comes
         * before "2".
         */
        public static class ZhuFXZhEntityBean {

            private String code;
            private String paix;
            private int id;
            private String mingch;

            public String getMingch() {
                return mingch;
            }

            public void setMingch(String mingch) {
                this.mingch = mingch;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPaix() {
                return paix;
            }

            public void setPaix(String paix) {
                this.paix = paix;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Shares the climename, parentcode and climecode names with AddressBean, but it is a
         * separate class with no conversion between the two. cengsh and danysh are ints that
         * default to 0.
         */
        public static class CzClimeBean {

            private int cengsh;
            private String id;
            private String climename;
            private String shixxqklp;
            private String quklpname;
            private String parentcode;
            private int danysh;
            private String climecode;
            /**
             * xiangcode is one more independent string with no link to climecode or parentcode.
             */
            private String xiangcode;
            public int getCengsh() {
                return cengsh;
            }

            public void setCengsh(int cengsh) {
                this.cengsh = cengsh;
            }

            public int getDanysh() {
                return danysh;
            }

            public void setDanysh(int danysh) {
                this.danysh = danysh;
            }

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
            }

            public String getQuklpname() {
                return quklpname;
            }

            public void setQuklpname(String quklpname) {
                this.quklpname = quklpname;
            }

            public String getParentcode() {
                return parentcode;
            }

            public void setParentcode(String parentcode) {
                this.parentcode = parentcode;
            }

            public String getClimecode() {
                return climecode;
            }

            public void setClimecode(String climecode) {
                this.climecode = climecode;
            }

            public String getShixxqklp() {
                return shixxqklp;
            }

            public void setShixxqklp(String shixxqklp) {
                this.shixxqklp = shixxqklp;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Like every getter here, this returns the field as stored, which may be null.
             */
            public String getXiangcode() {
                return xiangcode;
            }

            public void setXiangcode(String xiangcode) {
                this.xiangcode = xiangcode;
            }
        }
    }
}
