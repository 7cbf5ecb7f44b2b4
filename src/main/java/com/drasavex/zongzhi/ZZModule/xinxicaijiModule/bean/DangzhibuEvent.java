/*
 * All three values are fixed by the constructor; the class has no setters, so an event cannot
 * change after it is built.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 选中的党组织：名称、id 和标记
 */
public class DangzhibuEvent {
    private String name;
    private String code;
    private String tag;

    public DangzhibuEvent(String name, String code, String tag) {
        this.name = name;
        this.code = code;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
