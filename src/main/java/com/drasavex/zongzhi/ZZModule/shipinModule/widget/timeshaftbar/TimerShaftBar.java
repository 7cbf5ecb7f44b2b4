package com.drasavex.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

import android.content.Context;
import android.view.View;

/**
 * 录像回放时间轴
 */
public class TimerShaftBar extends View {

    public TimerShaftBar(Context context) {
        super(context);
    }

    public interface TimerShaftBarListener {
    }
}
