/*
 * Stand-in for EZDeviceRecordFile of EZOpenSDK (com.videogo): a recording kept on the device.
 */
package com.videogo.openapi.bean;

public class EZDeviceRecordFile {
}
