/*
 * Stand-in for PushMessage of the Baidu trace (Yingyan) SDK: a message pushed by the trace
 * service. The stand-in has no service, so none is pushed.
 */
package com.baidu.trace.model;

import com.baidu.trace.api.fence.FenceAlarmPushInfo;

public class PushMessage {
    private String message;
    private FenceAlarmPushInfo fenceAlarmPushInfo;

    public String getMessage() {
        return message;
    }

    public FenceAlarmPushInfo getFenceAlarmPushInfo() {
        return fenceAlarmPushInfo;
    }
}
