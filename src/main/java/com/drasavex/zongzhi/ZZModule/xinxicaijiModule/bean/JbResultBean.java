/*
 * Fields are read through getters only; hujrk is an int, so an absent value reads as 0 and cannot
 * be told apart from an explicit 0.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 保存基本信息后的返回：住房人员 id、房屋 id、人口 id 和户籍标记
 */
public class JbResultBean {
    private String id;
    private String fangWXXId;
    private String renkid;
    private int hujrk;

    public String getId() {
        return id;
    }

    public String getFangWXXId() {
        return fangWXXId;
    }

    public String getRenkid() {
        return renkid;
    }

    public int getHujrk() {
        return hujrk;
    }
}
