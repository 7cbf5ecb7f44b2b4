/*
 * Stand-in for LatestPointResponse of the Baidu trace (Yingyan) SDK.
 */
package com.baidu.trace.api.track;

/**
 * Holds a status code and latest point.
 */
public class LatestPointResponse {
    private final int status;
    private final LatestPoint latestPoint;

    public LatestPointResponse(int status, LatestPoint latestPoint) {
        this.status = status;
        this.latestPoint = latestPoint;
    }

    public int getStatus() {
        return status;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }
}
