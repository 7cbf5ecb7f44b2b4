/*
 * Value object whose three fields are all set once in the constructor and never reassigned.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog;

/**
 * 地区对话框选中的地址、区划代码和标记（1 沿用上次保存的名称，0 新选的地址）
 */
public class AddressBean {
    private String address;
    private String pid;
    private int flag;

    public AddressBean(String address, String pid, int flag) {
        this.address = address;
        this.pid = pid;
        this.flag = flag;
    }
}
