/*
 * Self-referencing tree node: children holds the same type, so units nest to any depth, and
 * nothing in the class guarantees that children is non-null.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 下级单位，children 为其所属单位
 */
public class TestBean {

    private String name;
    private String id;
    private List<TestBean> children;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<TestBean> getChildren() {
        return children;
    }
}
