/*
 * A single int result; because it is primitive, it reads 0 when the field is absent from the
 * source.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 校验结果：0 可以保存，其他值表示人员已存在
 */
public class SuccessCodeBean {
    private int code;

    public int getCode() {
        return code;
    }
}
