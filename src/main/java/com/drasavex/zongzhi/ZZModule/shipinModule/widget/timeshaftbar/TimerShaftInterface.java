/*
 * Contract for a timeline bar: set its listener, region items and play calendar, and refresh its
 * play time from the player.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.widget.timeshaftbar;

import java.util.ArrayList;
import java.util.Calendar;

public interface TimerShaftInterface {

    void setTimerShaftLayoutListener(TimerShaftBar.TimerShaftBarListener listener);

    void setTimeShaftItems(ArrayList<TimerShaftRegionItem> arraylist);

    void setPlayCalendar(Calendar calendar);

    void setRefereshPlayTimeWithPlayer();

}
