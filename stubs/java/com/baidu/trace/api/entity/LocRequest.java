/*
 * Stand-in for LocRequest of the Baidu trace (Yingyan) SDK: asks for the device's real-time
 * position.
 */
package com.baidu.trace.api.entity;

public class LocRequest {
    public LocRequest(long serviceId) {
    }
}
