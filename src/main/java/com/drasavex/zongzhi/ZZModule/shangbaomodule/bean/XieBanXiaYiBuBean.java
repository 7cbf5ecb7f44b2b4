/*
 * Holds two department entries of the same nested name/id shape; either can be null, so check each
 * one before reading its name or id.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 协办事件的下一级：调解中心（tjzx）和综治中心（zzzx）
 */
public class XieBanXiaYiBuBean {

    private DeptBean tjzx;
    private DeptBean zzzx;

    public DeptBean getTjzx() {
        return tjzx;
    }

    public DeptBean getZzzx() {
        return zzzx;
    }

    public static class DeptBean {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
