/*
 * Three strings from a response, code, mobile and msg, with getters only; code is a String, so
 * compare it as text.
 */
package com.drasavex.zongzhi.packageModule.domain;

public class GetMobileBean {
    private String code;
    private String mobile;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }
}
