/*
 * Wraps one boolean, which is false unless the parsed data sets it.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 矛盾纠纷补充信息是否完整
 */
public class HJRetBean {

    private boolean hjxx;

    public boolean isHjxx() {
        return hjxx;
    }
}
