/*
 * Stand-in for Trace of the Baidu trace (Yingyan) SDK: which service and entity a trace is for.
 */
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    private final long serviceId;
    private final String entityName;
    private Notification notification;
    private boolean needObjectStorage;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
        this.needObjectStorage = needObjectStorage;
    }
}
