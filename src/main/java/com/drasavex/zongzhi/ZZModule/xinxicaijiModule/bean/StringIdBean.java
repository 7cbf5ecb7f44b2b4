/*
 * Read-only holder for one id string; it has no setter, so reflection fills it.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class StringIdBean {
    private String id;

    public String getId() {
        return id;
    }
}
