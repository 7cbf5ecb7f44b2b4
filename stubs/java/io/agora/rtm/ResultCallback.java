/*
 * Stand-in for ResultCallback of the Agora RTM SDK (io.agora.rtm): the outcome of a call.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
