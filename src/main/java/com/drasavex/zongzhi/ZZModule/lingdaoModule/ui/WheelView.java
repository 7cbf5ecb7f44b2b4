package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

/**
 * 滚轮控件，OnWheelChangedListener、OnWheelScrollListener 回调时用来区分是哪一个滚轮
 */
public class WheelView {
}
