/* Stand-in for the ldf CalendarView (com.ldf.calendar): the month pages of a MonthPager. Three
 * Calendar views are reused (page p uses getPagers().get(p % 3)); it keeps the selected day
 * (today at first) and tells the OnSelectDateListener of taps. */
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private CalendarDate baseDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, this, dayView));
        }
    }

    public CalendarAttr.WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    private CalendarDate monthOf(int position) {
        return baseDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX);
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.showDate(position, monthOf(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Calendar calendar = (Calendar) object;
        if (calendar.getPosition() == position) {
            container.removeView(calendar);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }

    /** A tapped day becomes the selected one. */
    public void onDayClick(Day day) {
        selectedDate = day.getDate();
        refreshPagers();
        onSelectDateListener.onSelectDate(day.getDate());
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        refreshPagers();
    }

    /** Shows the month of date on the current page, with date selected. */
    public void notifyDataChanged(CalendarDate date) {
        baseDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        selectedDate = date;
        for (Calendar calendar : calendars) {
            if (calendar.getPosition() >= 0) {
                calendar.showDate(calendar.getPosition(), monthOf(calendar.getPosition()));
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        refreshPagers();
    }

    private void refreshPagers() {
        for (Calendar calendar : calendars) {
            calendar.refresh();
        }
    }
}
