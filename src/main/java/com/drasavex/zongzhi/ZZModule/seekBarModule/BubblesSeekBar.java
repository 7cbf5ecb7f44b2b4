/*
 * A SeekBar fixed to a 0-100 range that also accepts float progress.
 */
package com.drasavex.zongzhi.ZZModule.seekBarModule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 录音播放进度条（0 到 100）
 */
public class BubblesSeekBar extends SeekBar {

    public BubblesSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    /**
     * The cast truncates toward zero, so 42.9 becomes 42.
     */
    public void setProgress(float progress) {
        setProgress((int) progress);
    }
}
