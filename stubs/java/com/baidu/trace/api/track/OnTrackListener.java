/*
 * Stand-in for OnTrackListener of the Baidu trace (Yingyan) SDK: answers of track queries.
 */
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
