/*
 * Holds an address as code, name and addressname, plus five name/code String pairs: sheng, shi,
 * xian, xiang and cun. The bean can be built empty and filled through setters, or filled at once
 * by the twelve-argument constructor, which sets every field except addressname. No field is
 * checked or derived from another, so the pairs can disagree with each other or with code and
 * name.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.bean;

public class MaodunAddressBean {

    private String code;
    private String name;
    /**
     * Both constructors leave this null; only setAddressname gives it a value.
     */
    private String addressname;

    private String shengname;
    private String shengcode;
    private String shiname;
    private String shicode;
    private String xianname;
    private String xiancode;
    private String xiangname;
    private String xiangcode;
    private String cunname;
    private String cuncode;

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getShengname() {
        return shengname;
    }

    public void setShengname(String shengname) {
        this.shengname = shengname;
    }

    public String getShengcode() {
        return shengcode;
    }

    public void setShengcode(String shengcode) {
        this.shengcode = shengcode;
    }

    public String getShiname() {
        return shiname;
    }

    public void setShiname(String shiname) {
        this.shiname = shiname;
    }

    public String getShicode() {
        return shicode;
    }

    public void setShicode(String shicode) {
        this.shicode = shicode;
    }

    public String getXianname() {
        return xianname;
    }

    public void setXianname(String xianname) {
        this.xianname = xianname;
    }

    public String getXiancode() {
        return xiancode;
    }

    public void setXiancode(String xiancode) {
        this.xiancode = xiancode;
    }

    public String getXiangname() {
        return xiangname;
    }

    public void setXiangname(String xiangname) {
        this.xiangname = xiangname;
    }

    public String getXiangcode() {
        return xiangcode;
    }

    public void setXiangcode(String xiangcode) {
        this.xiangcode = xiangcode;
    }

    public String getCunname() {
        return cunname;
    }

    public void setCunname(String cunname) {
        this.cunname = cunname;
    }

    public String getCuncode() {
        return cuncode;
    }

    public void setCuncode(String cuncode) {
        this.cuncode = cuncode;
    }

    /**
     * Leaves all thirteen fields null until their setters are called.
     */
    public MaodunAddressBean() {
    }

    /**
     * All twelve parameters are Strings, so a swapped pair still compiles. The order is code and
     * name first, then for each level the name before its code, for example shengname then
     * shengcode, down to cunname and cuncode.
     */
    public MaodunAddressBean(String code, String name, String shengname, String shengcode, String shiname, String shicode, String xianname, String xiancode, String xiangname, String xiangcode, String cunname, String cuncode) {
        this.code = code;
        this.name = name;
        this.shengname = shengname;
        this.shengcode = shengcode;
        this.shiname = shiname;
        this.shicode = shicode;
        this.xianname = xianname;
        this.xiancode = xiancode;
        this.xiangname = xiangname;
        this.xiangcode = xiangcode;
        this.cunname = cunname;
        this.cuncode = cuncode;
    }
}
