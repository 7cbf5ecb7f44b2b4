/*
 * A menu entry whose name and image are fixed at construction; the count is its only mutable part.
 */
package com.drasavex.zongzhi.main.domain;

/**
 * “我的”页面的菜单项：名称、图标和数量
 */
public class ViewPagerBean {
    private String name;
    private int img;
    /**
     * num starts at 0 and changes only through setNum, so the item shows zero until a count is
     * set.
     */
    private int num;

    public ViewPagerBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
