/* Stand-in for the ldf CalendarView (com.ldf.calendar): one month page, six weeks of day cells
 * made from the adapter's IDayRenderer; a tapped cell goes to the adapter. */
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

import java.util.ArrayList;
import java.util.List;

public class Calendar extends LinearLayout {
    private final CalendarViewAdapter adapter;
    private final List<IDayRenderer> cells = new ArrayList<>();
    private CalendarDate seedDate;
    private int position = -1;

    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        setOrientation(VERTICAL);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final IDayRenderer cell = renderer.copy();
                cells.add(cell);
                View view = (View) cell;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Calendar.this.adapter.onDayClick(((DayView) cell).day);
                    }
                });
                week.addView(view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public int getPosition() {
        return position;
    }

    /** Shows the month of seedDate as page position. */
    public void showDate(int position, CalendarDate seedDate) {
        this.position = position;
        this.seedDate = seedDate;
        refresh();
    }

    public void refresh() {
        if (seedDate == null) {
            return;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(seedDate.year, seedDate.month - 1, 1);
        int firstDay = adapter.getWeekArrayType() == com.ldf.calendar.component.CalendarAttr.WeekArrayType.Monday
                ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -((calendar.get(java.util.Calendar.DAY_OF_WEEK) - firstDay + 7) % 7));
        for (IDayRenderer cell : cells) {
            CalendarDate date = new CalendarDate(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (date.year * 12 + date.month < seedDate.year * 12 + seedDate.month) {
                state = State.PAST_MONTH;
            } else if (date.year * 12 + date.month > seedDate.year * 12 + seedDate.month) {
                state = State.NEXT_MONTH;
            } else {
                state = date.equals(adapter.getSelectedDate()) ? State.SELECT : State.CURRENT_MONTH;
            }
            cell.setDay(new Day(state, date));
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
