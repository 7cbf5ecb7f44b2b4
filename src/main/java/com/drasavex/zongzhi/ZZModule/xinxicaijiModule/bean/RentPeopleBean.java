/*
 * Models a list of records as plain mutable beans that only store and return values. The outer
 * class wraps one list of ZfryListBean entries, and each entry holds strings, id strings and
 * nested beans that go down several levels: entry, ChuZFBean, FangDXXBean, CzClimeBean. Data moves
 * in through setters and out through getters. No method computes, validates or copies anything,
 * and no field is kept in step with another, so there is no required call order. Every class
 * implements Serializable without declaring serialVersionUID, so Java serialization writes the
 * whole reachable graph and computes each class's stream id from its current structure; adding,
 * removing or retyping a field changes that id.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The only state is the list reference. A new instance returns null from getZfryList until
 * setZfryList is called, so a caller that iterates the result has to handle null as well as an
 * empty list.
 */
public class RentPeopleBean implements Serializable{

    /**
     * Serializing this object works only if the List implementation stored here, and every element
     * reachable from it, is serializable. All the nested beans declared below implement
     * Serializable, but entries can also reach lists whose element types are declared elsewhere or
     * left open.
     */
    private List<ZfryListBean> zfryList;

    /**
     * Returns the stored reference itself rather than a copy, so adding or removing elements
     * through the returned list changes what this bean holds.
     */
    public List<ZfryListBean> getZfryList() {
        return zfryList;
    }

    /**
     * Stores the caller's list as it is, with no copy, so later edits the caller makes to that
     * list show through getZfryList. Passing null clears the field; an empty list and null stay
     * distinguishable afterwards.
     */
    public void setZfryList(List<ZfryListBean> zfryList) {
        this.zfryList = zfryList;
    }

    /**
     * Static nested, so it can be created as new RentPeopleBean.ZfryListBean() through the
     * implicit no-argument constructor, and it serializes without any hidden reference to an outer
     * RentPeopleBean. One instance can sit in several lists, or twice in one list, and is then
     * shared, so a setter call through either position changes both.
     */
    public static class ZfryListBean implements Serializable {

        /**
         * Null until setAppend is called, so a chain such as getAppend().getHuH() throws
         * NullPointerException on an entry whose append was never set.
         */
        private AppendBean append;
        /**
         * Every String field in this class accepts any text, an empty string or null, and stores
         * it unchanged; no setter trims, checks length or checks format.
         */
        private String id;
        /**
         * Kept apart from the laiYD object declared below. Setting this string leaves laiYD
         * untouched, including its climecode, and replacing laiYD leaves this string as it was.
         */
        private String laiYDCode;
        private String chuangJR;
        /**
         * Only the Str form of this stem exists in this class, so there is no companion field
         * without the suffix for it to be compared with.
         */
        private String jinJLXRYDDHStr;
        /**
         * Each of these id strings shares its stem with one of the object fields declared later:
         * chuZFId with chuZF, juZhSHYId with juZhSHY, jiShXXId with jiShXX, jiuYXXId with jiuYXX,
         * jianKZhKId with jianKZhK, shenLYYId with shenLYY, juZhFSHId with juZhFSH. They are
         * independent fields, and nothing compares, for example, chuZFId with chuZF.getId(). Code
         * that reads both has to set both.
         */
        private String chuZFId;
        private String juZhSHYId;
        private String jiShXXId;
        private String jiuYXXId;
        private String jianKZhKId;
        private String shenLYYId;
        private String juZhFSHId;
        /**
         * The stem is written renK here, renk for the object field and renKID in AppendBean. Under
         * JavaBeans naming, taken from the accessor names, these give three distinct properties:
         * renKId, renk and renKID.
         */
        private String renKId;
        private String weiM16ZhS;
        /**
         * The names xiuGShJ, chuangJShJ and xiuGR recur in nested beans such as AppendBean,
         * FangDXXBean and FangWXXBean. Each class keeps its own copy, and a value set here never
         * reaches the nested objects.
         */
        private String xiuGShJ;
        private String chuangJShJ;
        private String xiuGR;


        /**
         * Each nested sub-object starts as null. Its setter replaces the reference outright
         * instead of merging, so setChuZF(x) drops the previous ChuZFBean and all its children in
         * one step.
         */
        private ChuZFBean chuZF;
        private LaiYDBean laiYD;
        private JianKZhKBean jianKZhK;
        private ShenLYYBean shenLYY;
        private JuZhSHYBean juZhSHY;
        private JuZhFSHBean juZhFSH;
        private RenkBean renk;
        private JiShXXBean jiShXX;
        private JiuYXXBean jiuYXX;
        /**
         * renkV and renk are separate objects of different types. RenkVBean has every field
         * RenkBean has except wuzhbj, and adds eight more, yet no code copies values between the
         * two, so they can disagree.
         */
        private RenkVBean renkV;
        /**
         * The wildcard element type means readers get each element only as Object and have to cast
         * it. Code holding a List<?> cannot add anything but null, so the contents are changed by
         * passing a new list to setAttchArr.
         */
        private List<?> attchArr;
        /**
         * The element type is the nested ListBean of RentPeopleSuiXingBean, so this class depends
         * on that one at compile time. Java serialization of a ZfryListBean also writes each of
         * these elements and fails if one of them is not serializable.
         */
        private List<RentPeopleSuiXingBean.ListBean> suiXRYList;

        public List<RentPeopleSuiXingBean.ListBean> getSuiXRYList() {
            return suiXRYList;
        }

        /**
         * Keeps the given reference without copying. Null and an empty list are both accepted and
         * both come back unchanged from the getter.
         */
        public void setSuiXRYList(List<RentPeopleSuiXingBean.ListBean> suiXRYList) {
            this.suiXRYList = suiXRYList;
        }

        public String getJiShXXId() {
            return jiShXXId;
        }

        public void setJiShXXId(String jiShXXId) {
            this.jiShXXId = jiShXXId;
        }

        public LaiYDBean getLaiYD() {
            return laiYD;
        }

        public void setLaiYD(LaiYDBean laiYD) {
            this.laiYD = laiYD;
        }

        public String getRenKId() {
            return renKId;
        }

        public void setRenKId(String renKId) {
            this.renKId = renKId;
        }

        public JuZhFSHBean getJuZhFSH() {
            return juZhFSH;
        }

        public void setJuZhFSH(JuZhFSHBean juZhFSH) {
            this.juZhFSH = juZhFSH;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public RenkBean getRenk() {
            return renk;
        }

        public void setRenk(RenkBean renk) {
            this.renk = renk;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public ShenLYYBean getShenLYY() {
            return shenLYY;
        }

        public void setShenLYY(ShenLYYBean shenLYY) {
            this.shenLYY = shenLYY;
        }

        public JuZhSHYBean getJuZhSHY() {
            return juZhSHY;
        }

        public void setJuZhSHY(JuZhSHYBean juZhSHY) {
            this.juZhSHY = juZhSHY;
        }

        public String getChuZFId() {
            return chuZFId;
        }

        public void setChuZFId(String chuZFId) {
            this.chuZFId = chuZFId;
        }

        public RenkVBean getRenkV() {
            return renkV;
        }

        public void setRenkV(RenkVBean renkV) {
            this.renkV = renkV;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJinJLXRYDDHStr() {
            return jinJLXRYDDHStr;
        }

        public void setJinJLXRYDDHStr(String jinJLXRYDDHStr) {
            this.jinJLXRYDDHStr = jinJLXRYDDHStr;
        }

        public JianKZhKBean getJianKZhK() {
            return jianKZhK;
        }

        public void setJianKZhK(JianKZhKBean jianKZhK) {
            this.jianKZhK = jianKZhK;
        }

        public JiuYXXBean getJiuYXX() {
            return jiuYXX;
        }

        public void setJiuYXX(JiuYXXBean jiuYXX) {
            this.jiuYXX = jiuYXX;
        }

        public String getJiuYXXId() {
            return jiuYXXId;
        }

        public void setJiuYXXId(String jiuYXXId) {
            this.jiuYXXId = jiuYXXId;
        }

        public String getJianKZhKId() {
            return jianKZhKId;
        }

        public void setJianKZhKId(String jianKZhKId) {
            this.jianKZhKId = jianKZhKId;
        }

        public JiShXXBean getJiShXX() {
            return jiShXX;
        }

        public void setJiShXX(JiShXXBean jiShXX) {
            this.jiShXX = jiShXX;
        }

        public String getWeiM16ZhS() {
            return weiM16ZhS;
        }

        public void setWeiM16ZhS(String weiM16ZhS) {
            this.weiM16ZhS = weiM16ZhS;
        }

        public String getLaiYDCode() {
            return laiYDCode;
        }

        public void setLaiYDCode(String laiYDCode) {
            this.laiYDCode = laiYDCode;
        }

        public String getShenLYYId() {
            return shenLYYId;
        }

        public void setShenLYYId(String shenLYYId) {
            this.shenLYYId = shenLYYId;
        }

        public String getJuZhFSHId() {
            return juZhFSHId;
        }

        public void setJuZhFSHId(String juZhFSHId) {
            this.juZhFSHId = juZhFSHId;
        }

        public ChuZFBean getChuZF() {
            return chuZF;
        }

        public void setChuZF(ChuZFBean chuZF) {
            this.chuZF = chuZF;
        }

        public String getJuZhSHYId() {
            return juZhSHYId;
        }

        public void setJuZhSHYId(String juZhSHYId) {
            this.juZhSHYId = juZhSHYId;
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

        public List<?> getAttchArr() {
            return attchArr;
        }

        /**
         * Accepts a list of any element type. If the list holds something that is not
         * Serializable, for example a Thread, then serializing the enclosing RentPeopleBean or
         * entry throws NotSerializableException; storing it here does not.
         */
        public void setAttchArr(List<?> attchArr) {
            this.attchArr = attchArr;
        }

        /**
         * Static, so it is created as new RentPeopleBean.ZfryListBean.AppendBean() and keeps no
         * link back to the entry that holds it. Setting the same instance on two entries makes
         * them share it, so an edit through one entry shows through the other.
         */
        public static class AppendBean implements Serializable {

            /**
             * Its JavaBeans property name, derived from getRenKID, is renKID. That differs from
             * the renKId property of ZfryListBean only in the case of the final letter, so the two
             * are separate values.
             */
            private String renKID;
            private String shiFZhDGZhRY;
            private String xiuGR;
            private String huZhXM;
            /**
             * Each base string here has a twin with the Str suffix: huZhLXFSh with huZhLXFShStr,
             * and huZhShFZhHM with huZhShFZhHMStr. They are set through separate setters and
             * nothing derives one from the other, so changing one leaves its twin as it was.
             */
            private String huZhLXFSh;
            private String huZhShFZhHMStr;
            private String chuangJShJ;
            private String huZhShFZhHM;
            /**
             * jiGuan, yuHZhGX and zongJXY start as null. Once set, the int id inside yuHZhGX or
             * zongJXY reads 0 if it was never assigned, while their String fields read null.
             */
            private JiGuanBean jiGuan;
            private YuHZhGXBean yuHZhGX;
            private String xiuGShJ;
            private String huH;
            private ZongJXYBean zongJXY;
            private String chuangJR;
            private String huZhLXFShStr;

            public String getRenKID() {
                return renKID;
            }

            public void setRenKID(String renKID) {
                this.renKID = renKID;
            }

            public String getShiFZhDGZhRY() {
                return shiFZhDGZhRY;
            }

            public void setShiFZhDGZhRY(String shiFZhDGZhRY) {
                this.shiFZhDGZhRY = shiFZhDGZhRY;
            }

            public String getXiuGR() {
                return xiuGR;
            }

            public void setXiuGR(String xiuGR) {
                this.xiuGR = xiuGR;
            }

            public String getHuZhXM() {
                return huZhXM;
            }

            public void setHuZhXM(String huZhXM) {
                this.huZhXM = huZhXM;
            }

            public String getHuZhLXFSh() {
                return huZhLXFSh;
            }

            public void setHuZhLXFSh(String huZhLXFSh) {
                this.huZhLXFSh = huZhLXFSh;
            }

            public String getHuZhShFZhHMStr() {
                return huZhShFZhHMStr;
            }

            public void setHuZhShFZhHMStr(String huZhShFZhHMStr) {
                this.huZhShFZhHMStr = huZhShFZhHMStr;
            }

            public String getChuangJShJ() {
                return chuangJShJ;
            }

            public void setChuangJShJ(String chuangJShJ) {
                this.chuangJShJ = chuangJShJ;
            }

            public String getHuZhShFZhHM() {
                return huZhShFZhHM;
            }

            public void setHuZhShFZhHM(String huZhShFZhHM) {
                this.huZhShFZhHM = huZhShFZhHM;
            }


            public JiGuanBean getJiGuan() {
                return jiGuan;
            }

            public void setJiGuan(JiGuanBean jiGuan) {
                this.jiGuan = jiGuan;
            }

            public YuHZhGXBean getYuHZhGX() {
                return yuHZhGX;
            }

            public void setYuHZhGX(YuHZhGXBean yuHZhGX) {
                this.yuHZhGX = yuHZhGX;
            }

            public String getXiuGShJ() {
                return xiuGShJ;
            }

            public void setXiuGShJ(String xiuGShJ) {
                this.xiuGShJ = xiuGShJ;
            }

            public String getHuH() {
                return huH;
            }

            public void setHuH(String huH) {
                this.huH = huH;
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

            public String getHuZhLXFShStr() {
                return huZhLXFShStr;
            }

            public void setHuZhLXFShStr(String huZhLXFShStr) {
                this.huZhLXFShStr = huZhLXFShStr;
            }

            /**
             * Only stores five values and has no behaviour. The int id cannot be null, so it
             * cannot record a missing value; a fresh instance returns 0 from getId() and null from
             * getCode().
             */
            public static class ZongJXYBean implements Serializable {

                private String code;
                /**
                 * A String here, while JianZhYTBean declares paiX as an int, so moving a value
                 * between them needs conversion. Integer.parseInt("3") gives 3, but a non-numeric
                 * string or null throws an exception.
                 */
                private String paiX;
                private String xinYZJMCh;
                /**
                 * Because this is a primitive int, an unset value reads 0 and cannot be told apart
                 * from an explicit 0. FangWLBBean and similar classes use a String id instead,
                 * which reads null when unset.
                 */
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

                public String getGb() {
                    return gb;
                }

                public void setGb(String gb) {
                    this.gb = gb;
                }
            }

            /**
             * Has the same code and int id pair as ZongJXYBean, with yubrgx as its only other
             * field. Being a distinct type, a ZongJXYBean cannot be passed where this is expected,
             * even though the shared fields line up.
             */
            public static class YuHZhGXBean implements Serializable {

                private String code;
                private String yubrgx;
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
             * Twelve String fields and no numbers, so every value, climeid included, is null until
             * set. LaiYDBean shares nine of these field names and adds the int isTongB, but the
             * two have no common supertype other than Object and Serializable, so copying between
             * them takes one call pair per field.
             */
            public static class JiGuanBean implements Serializable {

                private String xian;
                /**
                 * xianxc and shengshxxc are stored separately from xian and sheng. Setting either
                 * one of a pair never changes the other, so a maintainer who updates one and needs
                 * both to agree must set both.
                 */
                private String xianxc;
                private String climeid;
                private String sheQLX;
                private String climename;
                private String climecode;
                private String shi;
                private String cun;
                private String parentcode;
                private String xiang;
                private String sheng;
                private String shengshxxc;

                public String getShengshxxc() {
                    return shengshxxc;
                }

                public void setShengshxxc(String shengshxxc) {
                    this.shengshxxc = shengshxxc;
                }

                public String getXianxc() {
                    return xianxc;
                }

                public void setXianxc(String xianxc) {
                    this.xianxc = xianxc;
                }

                public String getClimename() {
                    return climename;
                }

                public void setClimename(String climename) {
                    this.climename = climename;
                }

                public String getShi() {
                    return shi;
                }

                public void setShi(String shi) {
                    this.shi = shi;
                }

                public String getXiang() {
                    return xiang;
                }

                public void setXiang(String xiang) {
                    this.xiang = xiang;
                }

                public String getParentcode() {
                    return parentcode;
                }

                public void setParentcode(String parentcode) {
                    this.parentcode = parentcode;
                }

                public String getXian() {
                    return xian;
                }

                public void setXian(String xian) {
                    this.xian = xian;
                }

                public String getClimecode() {
                    return climecode;
                }

                public void setClimecode(String climecode) {
                    this.climecode = climecode;
                }

                public String getSheQLX() {
                    return sheQLX;
                }

                public void setSheQLX(String sheQLX) {
                    this.sheQLX = sheQLX;
                }

                public String getClimeid() {
                    return climeid;
                }

                public void setClimeid(String climeid) {
                    this.climeid = climeid;
                }

                public String getSheng() {
                    return sheng;
                }

                public void setSheng(String sheng) {
                    this.sheng = sheng;
                }

                public String getCun() {
                    return cun;
                }

                public void setCun(String cun) {
                    this.cun = cun;
                }
            }
        }

        /**
         * The largest sub-object: 24 fields, made up of 13 Strings, five primitive ints and six
         * nested beans. Several names repeat in its fangDXX child (fangZhXm, fangZhLXDH,
         * fangZhLXDHStr, fangZhShFZhH, fangZhShFZhHStr, fangZhQDZhAZRBZhSh, fangZhXB). The parent
         * and child copies are separate fields that no method keeps in step, so the reader picks
         * which level to read.
         */
        public static class ChuZFBean implements Serializable {

            /**
             * Null until setFangDXX is called. A chain like
             * getChuZF().getFangDXX().getCzClime().getLat() therefore needs a null check at every
             * link, because any of the three objects may be unset.
             */
            private FangDXXBean fangDXX;
            private String fangZhShFZhH;
            /**
             * These int fields default to 0 and cannot hold null, so 0 comes back both when a
             * value was set to 0 and when it was never set. A freshly constructed ChuZFBean
             * returns 0 from getShiFZZh(), getXiaoFShSh(), getFangZhQDZhAZRBZhSh(),
             * getFangDFZhYZh() and getFangChChZDJBA().
             */
            private int shiFZZh;
            private int xiaoFShSh;
            private String fangChChZDJBAZhH;
            private int fangZhQDZhAZRBZhSh;
            /**
             * Typed FangZhXBBeanX, whereas fangDXX.fangZhXB is a FangZhXBBean. The classes have
             * identical fields but are unrelated types, so passing getFangDXX().getFangZhXB() to
             * setFangZhXB here does not compile.
             */
            private FangZhXBBeanX fangZhXB;
            /**
             * Written with a lower-case w, unlike the fangWXX field, so the JavaBeans properties
             * are fangwxxId and fangWXX. The string is not tied to fangWXX.getId(): changing
             * either leaves the other as it was.
             */
            private String fangwxxId;
            private int fangDFZhYZh;
            private FangWLBBean fangWLB;
            /**
             * Spelled with a lower-case j, unlike chuangJShJ in the other classes, so
             * getChuangjShJ and getChuangJShJ are different method names. Code that calls
             * getChuangJShJ on a ChuZFBean does not compile, and the exact spelling is what
             * name-based access matches.
             */
            private String chuangjShJ;
            private String fangZhLXDHStr;
            private String chuangW;
            /**
             * An int beside the String fangChChZDJBAZhH declared above. They share a stem but are
             * set independently, so a value of 0 here says nothing about whether that string is
             * null, empty or filled.
             */
            private int fangChChZDJBA;
            /**
             * Stored as text, as is chuZJSh below. Any numeric use needs parsing first:
             * Double.parseDouble("35.5") yields 35.5, an empty string throws
             * NumberFormatException, and null throws NullPointerException.
             */
            private String chuZhMJ;
            private String fangZhXm;
            private FangWXXBean fangWXX;
            private String xiuGShJ;
            private String id;
            private String fangZhLXDH;
            private String fangZhShFZhHStr;
            private FangWYTBean fangWYT;
            private String chuZJSh;
            private ChuZFLBBean chuZFLB;

            public String getFangZhShFZhHStr() {
                return fangZhShFZhHStr;
            }

            public void setFangZhShFZhHStr(String fangZhShFZhHStr) {
                this.fangZhShFZhHStr = fangZhShFZhHStr;
            }

            public FangWYTBean getFangWYT() {
                return fangWYT;
            }

            public void setFangWYT(FangWYTBean fangWYT) {
                this.fangWYT = fangWYT;
            }

            public int getXiaoFShSh() {
                return xiaoFShSh;
            }

            public void setXiaoFShSh(int xiaoFShSh) {
                this.xiaoFShSh = xiaoFShSh;
            }

            public FangWLBBean getFangWLB() {
                return fangWLB;
            }

            public void setFangWLB(FangWLBBean fangWLB) {
                this.fangWLB = fangWLB;
            }

            public int getFangChChZDJBA() {
                return fangChChZDJBA;
            }

            public void setFangChChZDJBA(int fangChChZDJBA) {
                this.fangChChZDJBA = fangChChZDJBA;
            }

            public String getChuZhMJ() {
                return chuZhMJ;
            }

            public void setChuZhMJ(String chuZhMJ) {
                this.chuZhMJ = chuZhMJ;
            }

            public String getFangZhXm() {
                return fangZhXm;
            }

            public void setFangZhXm(String fangZhXm) {
                this.fangZhXm = fangZhXm;
            }

            public ChuZFLBBean getChuZFLB() {
                return chuZFLB;
            }

            public void setChuZFLB(ChuZFLBBean chuZFLB) {
                this.chuZFLB = chuZFLB;
            }

            public String getChuZJSh() {
                return chuZJSh;
            }

            public void setChuZJSh(String chuZJSh) {
                this.chuZJSh = chuZJSh;
            }

            public FangDXXBean getFangDXX() {
                return fangDXX;
            }

            public void setFangDXX(FangDXXBean fangDXX) {
                this.fangDXX = fangDXX;
            }

            public int getFangDFZhYZh() {
                return fangDFZhYZh;
            }

            public void setFangDFZhYZh(int fangDFZhYZh) {
                this.fangDFZhYZh = fangDFZhYZh;
            }

            public String getFangwxxId() {
                return fangwxxId;
            }

            public void setFangwxxId(String fangwxxId) {
                this.fangwxxId = fangwxxId;
            }

            public String getFangChChZDJBAZhH() {
                return fangChChZDJBAZhH;
            }

            public void setFangChChZDJBAZhH(String fangChChZDJBAZhH) {
                this.fangChChZDJBAZhH = fangChChZDJBAZhH;
            }

            public String getChuangW() {
                return chuangW;
            }

            public void setChuangW(String chuangW) {
                this.chuangW = chuangW;
            }

            public FangZhXBBeanX getFangZhXB() {
                return fangZhXB;
            }

            public void setFangZhXB(FangZhXBBeanX fangZhXB) {
                this.fangZhXB = fangZhXB;
            }

            public String getFangZhLXDH() {
                return fangZhLXDH;
            }

            public void setFangZhLXDH(String fangZhLXDH) {
                this.fangZhLXDH = fangZhLXDH;
            }



            public String getXiuGShJ() {
                return xiuGShJ;
            }

            public void setXiuGShJ(String xiuGShJ) {
                this.xiuGShJ = xiuGShJ;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }



            public int getShiFZZh() {
                return shiFZZh;
            }

            public void setShiFZZh(int shiFZZh) {
                this.shiFZZh = shiFZZh;
            }



            public FangWXXBean getFangWXX() {
                return fangWXX;
            }

            public void setFangWXX(FangWXXBean fangWXX) {
                this.fangWXX = fangWXX;
            }

            public String getFangZhLXDHStr() {
                return fangZhLXDHStr;
            }

            public void setFangZhLXDHStr(String fangZhLXDHStr) {
                this.fangZhLXDHStr = fangZhLXDHStr;
            }

            public String getFangZhShFZhH() {
                return fangZhShFZhH;
            }

            public void setFangZhShFZhH(String fangZhShFZhH) {
                this.fangZhShFZhH = fangZhShFZhH;
            }

            public String getChuangjShJ() {
                return chuangjShJ;
            }

            public void setChuangjShJ(String chuangjShJ) {
                this.chuangjShJ = chuangjShJ;
            }


            public int getFangZhQDZhAZRBZhSh() {
                return fangZhQDZhAZRBZhSh;
            }

            public void setFangZhQDZhAZRBZhSh(int fangZhQDZhAZRBZhSh) {
                this.fangZhQDZhAZRBZhSh = fangZhQDZhAZRBZhSh;
            }

            /**
             * A child of ChuZFBean with its own climesysId and czClime. Its czClime is a
             * CzClimeBean, while fangWXX holds a CzClimeBeanX with the same thirteen fields, so
             * the two objects cannot be assigned to each other's fields by reference.
             */
            public static class FangDXXBean implements Serializable {

                private String id;
                private String climesysId;
                private FangZhXBBean fangZhXB;
                private String fangZhLXDH;
                private String fangZhLXDHStr;
                private String chuangJShJ;
                private String fangZhShFZhH;
                private String fangZhShFZhHStr;
                /**
                 * The int twin of the field with the same name on the parent ChuZFBean. It reads 0
                 * when unset and is never filled from the parent value.
                 */
                private int fangZhQDZhAZRBZhSh;
                private String fangZhXm;
                private CzClimeBean czClime;

                public String getFangZhShFZhHStr() {
                    return fangZhShFZhHStr;
                }

                public void setFangZhShFZhHStr(String fangZhShFZhHStr) {
                    this.fangZhShFZhHStr = fangZhShFZhHStr;
                }

                public FangZhXBBean getFangZhXB() {
                    return fangZhXB;
                }

                public void setFangZhXB(FangZhXBBean fangZhXB) {
                    this.fangZhXB = fangZhXB;
                }

                public String getFangZhLXDH() {
                    return fangZhLXDH;
                }

                public void setFangZhLXDH(String fangZhLXDH) {
                    this.fangZhLXDH = fangZhLXDH;
                }

                public String getFangZhXm() {
                    return fangZhXm;
                }

                public void setFangZhXm(String fangZhXm) {
                    this.fangZhXm = fangZhXm;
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

                public CzClimeBean getCzClime() {
                    return czClime;
                }

                public void setCzClime(CzClimeBean czClime) {
                    this.czClime = czClime;
                }

                public String getFangZhLXDHStr() {
                    return fangZhLXDHStr;
                }

                public void setFangZhLXDHStr(String fangZhLXDHStr) {
                    this.fangZhLXDHStr = fangZhLXDHStr;
                }

                public String getClimesysId() {
                    return climesysId;
                }

                public void setClimesysId(String climesysId) {
                    this.climesysId = climesysId;
                }

                public String getFangZhShFZhH() {
                    return fangZhShFZhH;
                }

                public void setFangZhShFZhH(String fangZhShFZhH) {
                    this.fangZhShFZhH = fangZhShFZhH;
                }

                public int getFangZhQDZhAZRBZhSh() {
                    return fangZhQDZhAZRBZhSh;
                }

                public void setFangZhQDZhAZRBZhSh(int fangZhQDZhAZRBZhSh) {
                    this.fangZhQDZhAZRBZhSh = fangZhQDZhAZRBZhSh;
                }

                /**
                 * Has the same four members as FangZhXBBeanX, and only the type differs. That
                 * matters wherever a field or parameter names one of the two, as the two fangZhXB
                 * fields do.
                 */
                public static class FangZhXBBean implements Serializable {

                    private String code;
                    private String gb;
                    private int id;
                    private String xingb;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getXingb() {
                        return xingb;
                    }

                    public void setXingb(String xingb) {
                        this.xingb = xingb;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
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
                 * Thirteen fields. lng and lat are doubles that default to 0.0, so an unset
                 * instance reports 0.0 for both and a caller cannot tell that from a stored zero.
                 * mianj, danysh and cengsh are ints that follow the same default-zero rule.
                 */
                public static class CzClimeBean implements Serializable {

                    /**
                     * No range check exists, so any double set here is kept as given, including
                     * negative values, NaN and infinity, and comes back unchanged from the getter.
                     */
                    private double lng;
                    private double lat;
                    private String climecode;
                    private String climename;
                    private String id;
                    private int mianj;
                    private int danysh;
                    private int cengsh;
                    private String parentcode;
                    private String quklpname;
                    private String xiangcode;
                    private String shixxqklp;
                    private String suozdxzh;

                    public int getCengsh() {
                        return cengsh;
                    }

                    public void setCengsh(int cengsh) {
                        this.cengsh = cengsh;
                    }

                    public String getClimename() {
                        return climename;
                    }

                    public void setClimename(String climename) {
                        this.climename = climename;
                    }

                    public double getLng() {
                        return lng;
                    }

                    public void setLng(double lng) {
                        this.lng = lng;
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

                    public String getXiangcode() {
                        return xiangcode;
                    }

                    public void setXiangcode(String xiangcode) {
                        this.xiangcode = xiangcode;
                    }

                    public int getMianj() {
                        return mianj;
                    }

                    public void setMianj(int mianj) {
                        this.mianj = mianj;
                    }

                    public int getDanysh() {
                        return danysh;
                    }

                    public void setDanysh(int danysh) {
                        this.danysh = danysh;
                    }

                    public String getQuklpname() {
                        return quklpname;
                    }

                    public void setQuklpname(String quklpname) {
                        this.quklpname = quklpname;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public double getLat() {
                        return lat;
                    }

                    public void setLat(double lat) {
                        this.lat = lat;
                    }

                    public String getSuozdxzh() {
                        return suozdxzh;
                    }

                    public void setSuozdxzh(String suozdxzh) {
                        this.suozdxzh = suozdxzh;
                    }
                }
            }

            /**
             * A distinct class from FangZhXBBean despite identical members. Editing the fields of
             * one leaves the other as it is, and an instance of one is never an instance of the
             * other.
             */
            public static class FangZhXBBeanX implements Serializable {

                private String code;
                private String gb;
                private int id;
                private String xingb;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getXingb() {
                    return xingb;
                }

                public void setXingb(String xingb) {
                    this.xingb = xingb;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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
             * Three String fields. FangWYTBean and ChuZFLBBean have the same code/name/id shape,
             * all with a String id, unlike the int id of JianZhYTBean and ZhuFXZhEntityBean; an
             * unset id here reads null rather than 0.
             */
            public static class FangWLBBean implements Serializable {

                private String code;
                private String name;
                private String id;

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
             * Same shape as FangWLBBean but a separate type, so a FangWLBBean cannot be passed to
             * setFangWYT, and converting one into the other means copying the three strings one by
             * one.
             */
            public static class FangWYTBean implements Serializable {

                private String code;
                private String name;
                private String id;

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
             * Fifteen fields: eleven Strings, one int and three nested beans (jianZhYT,
             * zhuFXZhEntity, czClime) that start as null.
             */
            public static class FangWXXBean implements Serializable {

                private String id;
                private String climesysid;
                /**
                 * An int here, while ZfryListBean.chuZF is a whole ChuZFBean. Both classes
                 * therefore have a getChuZF method, one returning int and one returning an object,
                 * and code moved between the two classes has to change its types to match.
                 */
                private int chuZF;
                /**
                 * A String here, while the mianj field of CzClimeBeanX is an int. The names differ
                 * only in the case of J and hold independent values.
                 */
                private String mianJ;
                private String louC;
                private String xianjbm;
                private String xiuGShJ;
                private String danY;
                /**
                 * The zhuFXZh text and the zhuFXZhEntity object are set through separate setters
                 * and nothing fills one from the other, so either may be null while the other
                 * holds a value.
                 */
                private String zhuFXZh;
                private String menPH;
                private String chuangJR;
                private JianZhYTBean jianZhYT;
                private String chuangJShJ;
                private ZhuFXZhEntityBean zhuFXZhEntity;
                private CzClimeBeanX czClime;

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



                public String getChuangJShJ() {
                    return chuangJShJ;
                }

                public void setChuangJShJ(String chuangJShJ) {
                    this.chuangJShJ = chuangJShJ;
                }

                public String getMianJ() {
                    return mianJ;
                }

                public void setMianJ(String mianJ) {
                    this.mianJ = mianJ;
                }



                public String getXianjbm() {
                    return xianjbm;
                }

                public void setXianjbm(String xianjbm) {
                    this.xianjbm = xianjbm;
                }

                public int getChuZF() {
                    return chuZF;
                }

                public void setChuZF(int chuZF) {
                    this.chuZF = chuZF;
                }

                public String getXiuGShJ() {
                    return xiuGShJ;
                }

                public void setXiuGShJ(String xiuGShJ) {
                    this.xiuGShJ = xiuGShJ;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }



                public CzClimeBeanX getCzClime() {
                    return czClime;
                }

                public void setCzClime(CzClimeBeanX czClime) {
                    this.czClime = czClime;
                }

                public ZhuFXZhEntityBean getZhuFXZhEntity() {
                    return zhuFXZhEntity;
                }

                public void setZhuFXZhEntity(ZhuFXZhEntityBean zhuFXZhEntity) {
                    this.zhuFXZhEntity = zhuFXZhEntity;
                }

                public JianZhYTBean getJianZhYT() {
                    return jianZhYT;
                }

                public void setJianZhYT(JianZhYTBean jianZhYT) {
                    this.jianZhYT = jianZhYT;
                }

                public String getClimesysid() {
                    return climesysid;
                }

                public void setClimesysid(String climesysid) {
                    this.climesysid = climesysid;
                }

                public String getChuangJR() {
                    return chuangJR;
                }

                public void setChuangJR(String chuangJR) {
                    this.chuangJR = chuangJR;
                }

                /**
                 * paiX and id are both int here, so both read 0 until set. Ordering instances by
                 * getPaiX() puts every never-set instance at 0 together with any set to 0.
                 */
                public static class JianZhYTBean implements Serializable {

                    private String code;
                    private String name;
                    private int paiX;
                    private int id;




                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public int getPaiX() {
                        return paiX;
                    }

                    public void setPaiX(int paiX) {
                        this.paiX = paiX;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }
                }

                public static class ZhuFXZhEntityBean implements Serializable {

                    private String code;
                    /**
                     * Lower-case x and a String here, while JianZhYTBean has an int paiX. Compared
                     * as strings, "10" sorts before "9"; compared as ints, 9 comes first.
                     */
                    private String paix;
                    private String mingch;
                    private int id;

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
                 * Repeats CzClimeBean's member list as its own type, nested under FangWXXBean.
                 * Converting between the two means calling all thirteen setter pairs, for example
                 * target.setLng(source.getLng()), since no shared supertype or copy method exists.
                 */
                public static class CzClimeBeanX implements Serializable {

                    private double lng;
                    private double lat;
                    private String climecode;
                    private String climename;
                    private String id;
                    private int mianj;
                    private int danysh;
                    private int cengsh;
                    private String parentcode;
                    private String quklpname;
                    private String xiangcode;
                    private String shixxqklp;
                    private String suozdxzh;

                    public int getCengsh() {
                        return cengsh;
                    }

                    public void setCengsh(int cengsh) {
                        this.cengsh = cengsh;
                    }

                    public String getClimename() {
                        return climename;
                    }

                    public void setClimename(String climename) {
                        this.climename = climename;
                    }

                    public double getLng() {
                        return lng;
                    }

                    public void setLng(double lng) {
                        this.lng = lng;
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

                    public String getXiangcode() {
                        return xiangcode;
                    }

                    public void setXiangcode(String xiangcode) {
                        this.xiangcode = xiangcode;
                    }

                    public int getMianj() {
                        return mianj;
                    }

                    public void setMianj(int mianj) {
                        this.mianj = mianj;
                    }

                    public int getDanysh() {
                        return danysh;
                    }

                    public void setDanysh(int danysh) {
                        this.danysh = danysh;
                    }

                    public String getQuklpname() {
                        return quklpname;
                    }

                    public void setQuklpname(String quklpname) {
                        this.quklpname = quklpname;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public double getLat() {
                        return lat;
                    }

                    public void setLat(double lat) {
                        this.lat = lat;
                    }

                    public String getSuozdxzh() {
                        return suozdxzh;
                    }

                    public void setSuozdxzh(String suozdxzh) {
                        this.suozdxzh = suozdxzh;
                    }
                }
            }

            /**
             * A third class with the code/name/id String shape. All three fields start as null and
             * accept any text.
             */
            public static class ChuZFLBBean implements Serializable {

                private String code;
                private String name;
                private String id;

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
        }

        /**
         * ziNShNv and ziNShNan are separate int fields with no combined total stored. A caller
         * wanting their sum adds them itself, so values 2 and 1 give 3, and an unset field adds 0.
         */
        public static class JiShXXBean implements Serializable {

            private String id;
            private int ziNShNv;
            private int ziNShNan;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getZiNShNv() {
                return ziNShNv;
            }

            public void setZiNShNv(int ziNShNv) {
                this.ziNShNv = ziNShNv;
            }

            public int getZiNShNan() {
                return ziNShNan;
            }

            public void setZiNShNan(int ziNShNan) {
                this.ziNShNan = ziNShNan;
            }
        }

        /**
         * yongGRSh is an int that reads 0 until set, and the id is a String that reads null.
         */
        public static class JiuYXXBean implements Serializable {

            private String id;
            private int yongGRSh;
            /**
             * Only the Str variant exists in this class, with no base field beside it as other
             * classes have, so there is nothing here to compare it with.
             */
            private String lianXDHStr;

            public String getLianXDHStr() {
                return lianXDHStr;
            }

            public void setLianXDHStr(String lianXDHStr) {
                this.lianXDHStr = lianXDHStr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getYongGRSh() {
                return yongGRSh;
            }

            public void setYongGRSh(int yongGRSh) {
                this.yongGRSh = yongGRSh;
            }

        }

        /**
         * Has the same id/name String pair as JuZhSHYBean, ShenLYYBean and JuZhFSHBean. The four
         * are separate types, so each ZfryListBean setter accepts only its own class.
         */
        public static class JianKZhKBean implements Serializable {

            private String id;
            private String name;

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
         * Twenty fields: nineteen Strings plus an int count. Several values come in pairs, some
         * with the Str suffix (shenfzhh/shenfzhhStr, shoujh/shoujhStr, chushrq/chushrqStr) and
         * some with a code companion (xingb/xingbcode, juzhd/juzhdcode, hujd/hujdcode). Each
         * member of a pair is set on its own and can disagree with its partner.
         */
        public static class RenkVBean implements Serializable {

            /**
             * The explicit 0 matches the default Java gives an int field anyway. Java
             * deserialization of this Serializable class restores the stored value without running
             * the initialiser, so a serialized count of 5 comes back as 5.
             */
            private int count=0;
            private String id;
            private String xingm;
            private String xingb;
            private String xingbcode;
            private String shenfzhh;
            private String shenfzhhStr;
            private String shoujh;
            private String shoujhStr;
            private String zhengzhmm;
            private String hujd;
            private String juzhd;
            private String juzhdcode;
            private String chushrq;
            private String chushrqStr;
            private String cengym;
            private String guanX;
            private String hujdcode;
            /**
             * Both are Strings, so any text is accepted; no check limits them to a fixed set of
             * values.
             */
            private String shiFBShJX;
            private String youWYFJZhZh;


            public String getShiFBShJX() {
                return shiFBShJX;
            }

            public void setShiFBShJX(String shiFBShJX) {
                this.shiFBShJX = shiFBShJX;
            }

            public String getYouWYFJZhZh() {
                return youWYFJZhZh;
            }

            public void setYouWYFJZhZh(String youWYFJZhZh) {
                this.youWYFJZhZh = youWYFJZhZh;
            }

            public String getGuanX() {
                return guanX;
            }

            public void setGuanX(String guanX) {
                this.guanX = guanX;
            }

            public int getCount() {
                return count;
            }

            /**
             * Accepts any int, including negatives and Integer.MIN_VALUE; no bound is checked.
             */
            public void setCount(int  count) {
                this.count = count;
            }

            public String getShoujhStr() {
                return shoujhStr;
            }

            public void setShoujhStr(String shoujhStr) {
                this.shoujhStr = shoujhStr;
            }



            public String getChushrq() {
                return chushrq;
            }

            public void setChushrq(String chushrq) {
                this.chushrq = chushrq;
            }

            public String getJuzhd() {
                return juzhd;
            }

            public void setJuzhd(String juzhd) {
                this.juzhd = juzhd;
            }

            public String getJuzhdcode() {
                return juzhdcode;
            }

            public void setJuzhdcode(String juzhdcode) {
                this.juzhdcode = juzhdcode;
            }

            public String getXingm() {
                return xingm;
            }

            public void setXingm(String xingm) {
                this.xingm = xingm;
            }



            public String getChushrqStr() {
                return chushrqStr;
            }

            public void setChushrqStr(String chushrqStr) {
                this.chushrqStr = chushrqStr;
            }

            public String getHujdcode() {
                return hujdcode;
            }

            public void setHujdcode(String hujdcode) {
                this.hujdcode = hujdcode;
            }

            public String getShoujh() {
                return shoujh;
            }

            public void setShoujh(String shoujh) {
                this.shoujh = shoujh;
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

            public String getXingbcode() {
                return xingbcode;
            }

            public void setXingbcode(String xingbcode) {
                this.xingbcode = xingbcode;
            }

            public String getHujd() {
                return hujd;
            }

            public void setHujd(String hujd) {
                this.hujd = hujd;
            }

            public String getShenfzhhStr() {
                return shenfzhhStr;
            }

            public void setShenfzhhStr(String shenfzhhStr) {
                this.shenfzhhStr = shenfzhhStr;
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

            public String getCengym() {
                return cengym;
            }

            public void setCengym(String cengym) {
                this.cengym = cengym;
            }



        }

        /**
         * Two String fields with no link to the juZhSHYId string on the parent entry: setting this
         * object's id leaves that string as it was.
         */
        public static class JuZhSHYBean implements Serializable {

            private String id;
            private String name;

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
         * Likewise not linked to shenLYYId on ZfryListBean, so the two ids can differ.
         */
        public static class ShenLYYBean implements Serializable {

            private String id;
            private String name;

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
         * wuzhbj is the only int and the one field RenkVBean lacks, so it reads 0 until set. All
         * other fields are Strings that start as null.
         */
        public static class RenkBean implements Serializable {

            private String shoujh;
            private String xingm;
            private String xingb;
            private String chushrq;
            private String shenfzhh;
            private String hujd;
            private String juzhd;
            private String zhengzhmm;
            private String id;
            private int wuzhbj;
            private String shenfzhhStr;
            private String shoujhStr;

            public String getShoujhStr() {
                return shoujhStr;
            }

            public void setShoujhStr(String shoujhStr) {
                this.shoujhStr = shoujhStr;
            }

            public String getShoujh() {
                return shoujh;
            }

            public void setShoujh(String shoujh) {
                this.shoujh = shoujh;
            }

            public String getChushrq() {
                return chushrq;
            }

            public void setChushrq(String chushrq) {
                this.chushrq = chushrq;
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

            public String getJuzhd() {
                return juzhd;
            }

            public void setJuzhd(String juzhd) {
                this.juzhd = juzhd;
            }

            public String getShenfzhhStr() {
                return shenfzhhStr;
            }

            public void setShenfzhhStr(String shenfzhhStr) {
                this.shenfzhhStr = shenfzhhStr;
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

            public int getWuzhbj() {
                return wuzhbj;
            }

            public void setWuzhbj(int wuzhbj) {
                this.wuzhbj = wuzhbj;
            }

            public String getXingm() {
                return xingm;
            }

            public void setXingm(String xingm) {
                this.xingm = xingm;
            }
        }

        /**
         * Has the same two fields as JuZhSHYBean, and its id is independent of the parent's
         * juZhFSHId.
         */
        public static class JuZhFSHBean implements Serializable {

            private String id;
            private String name;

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
         * Ten fields: nine Strings and the int isTongB. ZfryListBean holds it in laiYD next to a
         * separate laiYDCode string.
         */
        public static class LaiYDBean implements Serializable {

            private String xian;
            private String climecode;
            private String climeid;
            private String climename;
            private int isTongB;
            private String shi;
            private String parentcode;
            private String sheng;
            private String shengshxxc;
            private String xianxc;

            public String getShengshxxc() {
                return shengshxxc;
            }

            public void setShengshxxc(String shengshxxc) {
                this.shengshxxc = shengshxxc;
            }

            public String getXianxc() {
                return xianxc;
            }

            public void setXianxc(String xianxc) {
                this.xianxc = xianxc;
            }

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
            }

            public String getParentcode() {
                return parentcode;
            }

            public void setParentcode(String parentcode) {
                this.parentcode = parentcode;
            }

            public String getXian() {
                return xian;
            }

            public void setXian(String xian) {
                this.xian = xian;
            }

            public String getClimecode() {
                return climecode;
            }

            public void setClimecode(String climecode) {
                this.climecode = climecode;
            }

            /**
             * isTongB is an int rather than a boolean, so JavaBeans introspection takes the
             * property name isTongB from getIsTongB. The setter stores any int, not only 0 and 1,
             * for example 7 or -1.
             */
            public int getIsTongB() {
                return isTongB;
            }

            public void setIsTongB(int isTongB) {
                this.isTongB = isTongB;
            }

            public String getClimeid() {
                return climeid;
            }

            public void setClimeid(String climeid) {
                this.climeid = climeid;
            }

            public String getSheng() {
                return sheng;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }
        }
    }
}
