/*
 * Immutable two-string message: both values are fixed in the constructor and only read afterwards.
 * JianKangFragment posts it with code "1" after a save and "0" after a delete, both with tag
 * "jiankang".
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 保存或选择的结果：code（如 "1" 已保存、"0" 未保存，或选中的类型编码）和 tag（哪一项，或选中的名称）
 */
public class SaveInfoEvent {

    private String code;
    private String tag;

    public SaveInfoEvent(String code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
