/*
 * Stand-in for LocRequest of the Baidu trace (Yingyan) SDK: asks for the device's real-time
 * position.
 */
package com.baidu.trace.api.entity;

public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }
}
