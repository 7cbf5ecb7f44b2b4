/*
 * A mapping step that unwraps a response. An unsuccessful one is thrown into the stream as a Fault
 * with its code and message; otherwise its data is returned.
 */
package com.hikvision.security.hikkanmobilesdk.http;

import rx.functions.Func1;

/**
 * 取出返回的data，code不是200时抛出Fault
 */
public class PayLoad<T> implements Func1<BaseResponse<T>, T> {

    @Override
    public T call(BaseResponse<T> response) {
        if (!response.isSuccess()) {
            throw new Fault(response.code, response.msg);
        }
        return response.data;
    }
}
