/*
 * Immutable pair of an int image value and a name for one home grid cell, both fixed by the
 * constructor.
 */
package com.drasavex.zongzhi.main.domain;

/**
 * 首页宫格的一项：图标和名称
 */
public class HomeGridViewBean {

    private int img;
    private String name;

    public HomeGridViewBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
