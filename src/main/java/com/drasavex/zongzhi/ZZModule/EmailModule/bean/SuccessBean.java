/*
 * Carries msg, code and id. The only constructor sets msg and code, so id stays null unless it is
 * filled directly.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

/**
 * 成功的结果：作为 EventBus 事件（msg "1" 表示需要刷新），也作为保存接口的返回（code "1000" 为成功，id 为新记录）
 */
public class SuccessBean {

    private String msg;
    private String code;
    private String id;

    public SuccessBean(String msg, String code) {
        this.msg = msg;
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }
}
