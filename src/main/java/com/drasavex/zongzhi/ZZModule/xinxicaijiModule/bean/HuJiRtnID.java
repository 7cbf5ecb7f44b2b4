/*
 * Carries one renKID string through a getter and setter, and it is null until set.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class HuJiRtnID {

    private String renKID;

    public String getRenKID() {
        return renKID;
    }

    public void setRenKID(String renKID) {
        this.renKID = renKID;
    }
}
