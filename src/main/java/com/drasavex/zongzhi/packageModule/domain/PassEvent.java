/*
 * An immutable event of two strings; SettingActivity posts it on logout with msg "1" and an empty
 * password.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 个人信息修改后发出的事件，msg 为 "2" 时 password 里是新手机号
 */
public class PassEvent {
    private String password;
    private String msg;

    public PassEvent(String password, String msg) {
        this.password = password;
        this.msg = msg;
    }

    public String getPassword() {
        return password;
    }

    public String getMsg() {
        return msg;
    }
}
