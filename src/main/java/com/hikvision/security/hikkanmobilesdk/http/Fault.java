/*
 * Runtime exception that carries a numeric error code alongside its message, so failures can be
 * told apart by code rather than by text.
 */
package com.hikvision.security.hikkanmobilesdk.http;

public class Fault extends RuntimeException {

    private int errorCode;

    public Fault(int errorCode, String msg) {
        super(msg);

        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
