/*
 * Carries three strings fixed at construction; the class has no setters, so each event keeps the
 * values it was built with.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 新增人员后发出本人的身份证号、姓名和手机号
 */
public class BenRenEvent {
    private String shenfzhh;
    private String xingm;
    private String shoujh;

    public BenRenEvent(String shenfzhh, String xingm, String shoujh) {
        this.shenfzhh = shenfzhh;
        this.xingm = xingm;
        this.shoujh = shoujh;
    }
}
