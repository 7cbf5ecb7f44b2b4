/*
 * Stand-in for LocationMode of the Baidu trace (Yingyan) SDK.
 */
package com.baidu.trace.model;

public enum LocationMode {
    High_Accuracy, Battery_Saving, Device_Sensors
}
