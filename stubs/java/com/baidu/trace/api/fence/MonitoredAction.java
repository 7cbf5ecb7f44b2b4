/*
 * Stand-in for MonitoredAction of the Baidu trace (Yingyan) SDK: entering or leaving a fence.
 */
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter, exit
}
