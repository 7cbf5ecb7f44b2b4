/*
 * Carries a chosen type's name and id together with its first-level name and id, all fixed in the
 * constructor.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 选中的事件类型（EventBus 事件）
 */
public class LeixingBean {

    private String leixingName;
    private String leixingId;
    private String firstleixingName;
    private String fristId;

    /**
     * Arguments go in this order: chosen name, chosen id, first-level name, first-level id. All
     * four are strings, so swapping them still compiles.
     */
    public LeixingBean(String leixingName, String leixingId, String firstleixingName, String fristId) {
        this.leixingName = leixingName;
        this.leixingId = leixingId;
        this.firstleixingName = firstleixingName;
        this.fristId = fristId;
    }

    public String getLeixingName() {
        return leixingName;
    }

    public String getLeixingId() {
        return leixingId;
    }

    public String getFirstleixingName() {
        return firstleixingName;
    }
}
