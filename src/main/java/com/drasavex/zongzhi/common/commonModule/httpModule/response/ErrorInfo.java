/*
 * Holds a failure code and message. FinalOkGo uses "-1" for I/O errors, "-2" for parse errors, or
 * a server-sent or HTTP-status code.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.response;

/**
 * 请求失败信息，也用作只含 code 和 msg 的返回
 */
public class ErrorInfo {
    private String code;
    private String msg;

    public ErrorInfo(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Used for logging. A null code or msg prints as the text null.
        return "ErrorInfo{code='" + code + "', msg='" + msg + "'}";
    }
}
