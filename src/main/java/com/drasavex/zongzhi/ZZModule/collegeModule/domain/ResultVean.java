/*
 * Wraps a single boolean result that callers read through isResult.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule.domain;

/**
 * 是否已收藏
 */
public class ResultVean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
