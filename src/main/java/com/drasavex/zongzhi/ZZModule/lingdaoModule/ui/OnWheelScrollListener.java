package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

/**
 * Start and finish arrive as separate calls, so a listener can track the scroll state between
 * them.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
