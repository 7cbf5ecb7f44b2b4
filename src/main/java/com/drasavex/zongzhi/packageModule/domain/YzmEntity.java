/*
 * Read-only result of a verification-code request: a status code, the code value and its id.
 */
package com.drasavex.zongzhi.packageModule.domain;

/**
 * 验证码请求的结果
 */
public class YzmEntity {
    private String code;
    private String yanzhm;
    private String yanzhid;

    public String getCode() {
        return code;
    }

    public String getYanzhm() {
        return yanzhm;
    }

    public String getYanzhid() {
        return yanzhid;
    }
}
