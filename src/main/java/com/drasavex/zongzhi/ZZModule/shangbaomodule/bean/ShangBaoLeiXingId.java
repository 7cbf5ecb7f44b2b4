/*
 * Holds one event-type id string, which is read and written through a plain getter and setter.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 事件类型id
 *
 */
public class ShangBaoLeiXingId {

    private String shiJLXId;

    public String getShiJLXId() {
        return shiJLXId;
    }

    public void setShiJLXId(String shiJLXId) {
        this.shiJLXId = shiJLXId;
    }
}
