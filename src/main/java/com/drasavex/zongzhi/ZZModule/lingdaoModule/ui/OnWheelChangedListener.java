package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

/**
 * The wheel is passed in so one listener can tell several wheels apart.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel    the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
