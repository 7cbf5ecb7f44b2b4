package com.drasavex.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

/**
 * 录像回放时间轴
 */
public class TimerShaftBar {

    public interface TimerShaftBarListener {
    }
}
