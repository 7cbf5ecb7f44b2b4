/*
 * Carries a single total count through getTotal. It reads 0 when it was never set.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

public class CountBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
