/*
 * Pairs a button label with an int id, both read-only.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 待办事件的下一步操作按钮
 */
public class DaiBanButtonsBean {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
