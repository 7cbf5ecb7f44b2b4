/*
 * A read-only id and name pair, set once in the constructor and usable for any list of named
 * choices.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 名称和编号：紧急程度，也用于调解中心、护路办
 */
public class JinJiChengDu {

    private String id;
    private String name;

    public JinJiChengDu(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
