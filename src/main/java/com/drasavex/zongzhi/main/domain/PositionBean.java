/*
 * Immutable wrapper around the index of the home tab to switch to.
 */
package com.drasavex.zongzhi.main.domain;

/**
 * 首页要切换到的标签位置
 */
public class PositionBean {
    private int position;

    public PositionBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
