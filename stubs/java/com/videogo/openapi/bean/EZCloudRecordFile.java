/*
 * Stand-in for EZCloudRecordFile of EZOpenSDK (com.videogo): a recording kept in the cloud.
 */
package com.videogo.openapi.bean;

public class EZCloudRecordFile {
}
