/*
 * Holds four strings and an int id behind plain getter and setter pairs, with no other logic. No
 * setter checks its input, so any string may be null or empty, and id reads 0 until it is set.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class AddressBean {

    /**
     * climename, parentcode and climecode are independent values, and nothing in this class ties
     * one bean's parentcode to another bean's climecode.
     */
    private String climename;
    private String parentcode;
    private String climecode;
    private String shengshxxc;
    private int id;

    public String getClimename() {
        return climename;
    }

    public void setClimename(String climename) {
        this.climename = climename;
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

    public String getShengshxxc() {
        return shengshxxc;
    }

    public void setShengshxxc(String shengshxxc) {
        this.shengshxxc = shengshxxc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
