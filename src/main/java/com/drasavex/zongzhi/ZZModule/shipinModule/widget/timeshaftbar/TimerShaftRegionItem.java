package com.drasavex.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

/**
 * 时间轴上的一段录像
 */
public class TimerShaftRegionItem {
}
