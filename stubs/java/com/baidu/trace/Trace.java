/*
 * Stand-in for Trace of the Baidu trace (Yingyan) SDK: which service and entity a trace is for.
 */
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    public Trace(long serviceId, String entityName) {
    }

    public void setNotification(Notification notification) {
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
    }
}
