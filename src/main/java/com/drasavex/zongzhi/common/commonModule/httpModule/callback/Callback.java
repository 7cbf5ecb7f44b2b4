/*
 * The base for request callbacks. Subclasses must handle the parsed success result, failures are
 * only logged at error level unless overridden, and download progress is ignored by default.
 */
package com.drasavex.zongzhi.common.commonModule.httpModule.callback;

import android.util.Log;

import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

/**
 * 请求回调，返回内容按 T 的类型解析（T 为 String 或未指定时为原文，下载时为文件）
 */
public abstract class Callback<T> {

    public abstract void onSuccess(T t);

    public void onFailed(ErrorInfo errorInfo) {
        Log.e("Callback", String.valueOf(errorInfo));
    }

    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
