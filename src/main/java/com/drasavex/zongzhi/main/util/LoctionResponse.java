/*
 * Receives each location result from MapUtil; when isSuccess is false, location may be null.
 */
package com.drasavex.zongzhi.main.util;

import com.baidu.location.BDLocation;

/**
 * MapUtil 的定位回调
 */
public interface LoctionResponse {
    void OnLoctionResponse(Boolean isSuccess, BDLocation location);
}
