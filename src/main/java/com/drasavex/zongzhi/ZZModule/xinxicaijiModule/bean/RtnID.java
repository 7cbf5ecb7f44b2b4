/*
 * Carries the single id that a save request returns; it has no setter, so reflection fills it.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class RtnID {
    private String id;

    public String getId() {
        return id;
    }
}
