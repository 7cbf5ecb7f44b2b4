/*
 * Wraps one int count from a response; it reads 0 when the field is absent.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 手机号已被使用的个数
 */
public class CountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
