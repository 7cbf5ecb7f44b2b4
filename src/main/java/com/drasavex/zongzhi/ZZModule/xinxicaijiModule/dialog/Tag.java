/*
 * Mutable pair of a row index and a flag; AdressDialog adds one per bound row and flags the row it
 * scrolls back to.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog;

/**
 * 使用说明
 * Tag旨在新建一个通用的pojo类,其作用是标记勾选
 *
 *传入两个参数:一个int position,一个是boolean
 */
public class Tag {
    public int position;
    public boolean tag;

    public Tag(int position, boolean tag) {
        this.position = position;
        this.tag = tag;
    }
}
