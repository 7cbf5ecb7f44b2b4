/*
 * Stand-in for LatestPointRequest of the Baidu trace (Yingyan) SDK: asks for an entity's last
 * position.
 */
package com.baidu.trace.api.track;

public class LatestPointRequest {
    public LatestPointRequest(int tag, long serviceId, String entityName) {
    }
}
