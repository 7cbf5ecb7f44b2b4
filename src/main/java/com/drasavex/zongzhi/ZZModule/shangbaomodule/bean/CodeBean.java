/*
 * Carries a code string and a message. The constructor sets only the code, so msg stays null in
 * instances built locally.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 接口返回的结果码和提示（code 如 "0"、"1000"），也作为 EventBus 事件传递一个操作码（如 "del"、"guanli"）
 */
public class CodeBean {

    private String code;
    private String msg;

    public CodeBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
