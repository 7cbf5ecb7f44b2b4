/*
 * Holds a single id string, which is null unless set from outside by reflection.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class DangYuanRtnId {
    private String id;

    public String getId() {
        return id;
    }
}
