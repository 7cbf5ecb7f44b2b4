/*
 * An immutable pair for a selected dictionary item: the kind of choice made and the chosen name,
 * both set once in the constructor.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 选中的字典项：code 为选择的种类（"minzu" 民族、"guoji" 国籍），mc 为选中的名称
 */
public class InfoEvent {

    private String code;
    private String mc;

    public InfoEvent(String code, String mc) {
        this.code = code;
        this.mc = mc;
    }

    public String getCode() {
        return code;
    }

    public String getMc() {
        return mc;
    }
}
