/*
 * Holds eight string fields behind plain getter and setter pairs, with no other behaviour. The
 * times chuangJShJ and xiuGShJ are kept as strings, with no parsing, so comparing them compares
 * text.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class HuzhuSuccessBean {

    private String id;
    private String chuangJShJ;
    private String fangWXXId;
    private String xiuGShJ;
    private String xiuGR;
    private String climesysid;
    /**
     * This field is spelled renKId, so its accessors are getRenKId and setRenKId. That differs
     * from getRenKID in HuJiRtnID and HuJiInFoBean, and code moving the value between these beans
     * must use each class's own spelling.
     */
    private String renKId;
    private String chuangJR;

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getFangWXXId() {
        return fangWXXId;
    }

    public void setFangWXXId(String fangWXXId) {
        this.fangWXXId = fangWXXId;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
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

    public String getRenKId() {
        return renKId;
    }

    public void setRenKId(String renKId) {
        this.renKId = renKId;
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

}
