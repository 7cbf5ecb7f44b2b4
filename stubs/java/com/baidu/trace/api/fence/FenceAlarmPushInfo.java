/*
 * Stand-in for FenceAlarmPushInfo of the Baidu trace (Yingyan) SDK: a pushed fence alarm.
 */
package com.baidu.trace.api.fence;

import com.baidu.trace.model.Point;

public class FenceAlarmPushInfo {
    private String fenceName;
    private MonitoredAction monitoredAction;
    private Point currentPoint;

    public String getFenceName() {
        return fenceName;
    }

    public MonitoredAction getMonitoredAction() {
        return monitoredAction;
    }

    public Point getCurrentPoint() {
        return currentPoint;
    }
}
