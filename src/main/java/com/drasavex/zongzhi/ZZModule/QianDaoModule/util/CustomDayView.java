/*
 * Draws one day cell of the month calendar. The constructor looks up the date text, marker and
 * selection background once, and refreshContent restyles them from the current day. copy gives the
 * calendar a new cell built from the same layout.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * 月历中的一天：选中的日期加圆形背景，今天用主题色，不是本月的日期为灰色，签到过的日期下方有标记
 */
public class CustomDayView extends DayView {
    private TextView dateTv;
    private View marker;
    private View selectedBackground;
    /**
     * Made once per cell with no arguments. Comparing the cell's date against it picks the theme
     * colour.
     */
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        dateTv.setText(String.valueOf(date.day));
        // The selected state is checked first, so a selected today shows white text on the
        // background, not the theme colour.
        if (day.getState() == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(Color.WHITE);
        } else {
            selectedBackground.setVisibility(INVISIBLE);
            // Days outside the current month turn grey even when they equal today, because this
            // branch comes before the today check.
            if (day.getState() != State.CURRENT_MONTH) {
                dateTv.setTextColor(Color.parseColor("#BDBDBD"));
            } else if (date.equals(today)) {
                dateTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                dateTv.setTextColor(getResources().getColor(R.color.main_title));
            }
        }
        // Putting the literal first means a missing entry, which gives null, simply hides the
        // marker. Only the exact string "1" under date.toString() shows it.
        marker.setVisibility("1".equals(Utils.loadMarkData().get(date.toString())) ? VISIBLE : GONE);
    }

    @Override
    public IDayRenderer copy() {
        // Uses the same layout resource, so the new cell finds the same view ids.
        return new CustomDayView(context, layoutResource);
    }
}
