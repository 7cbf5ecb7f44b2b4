/* Stand-in for WeekCalendar (com.loonggg.weekcalendar): one week of days (Sunday first) under a
 * bar with the month and arrows to the weeks before and after. A tapped day is selected and given
 * to the OnDateClickListener as yyyy-MM-dd; the shown month goes to the OnCurrentMonthDateListener
 * when it is set and whenever the week changes. */
package com.loonggg.weekcalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WeekCalendar extends LinearLayout {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView monthView;
    private final TextView[] dayViews = new TextView[7];
    private final Calendar weekStart = Calendar.getInstance();
    private Calendar selected = Calendar.getInstance();
    private OnDateClickListener onDateClickListener;
    private OnCurrentMonthDateListener onCurrentMonthDateListener;

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell(context, "<");
        monthView = cell(context, "");
        TextView next = cell(context, ">");
        bar.addView(previous, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(monthView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5));
        bar.addView(next, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        LinearLayout names = new LinearLayout(context);
        LinearLayout days = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            names.addView(cell(context, WEEK_NAMES[i]), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final int index = i;
            dayViews[i] = cell(context, "");
            dayViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDay(index);
                }
            });
            days.addView(dayViews[i], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(names);
        addView(days);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveWeek(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveWeek(1);
            }
        });
        weekStart.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - weekStart.get(Calendar.DAY_OF_WEEK));
        showWeek();
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private Calendar dayAt(int index) {
        Calendar day = (Calendar) weekStart.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day;
    }

    private void showWeek() {
        monthView.setText(weekStart.get(Calendar.YEAR) + "年" + (weekStart.get(Calendar.MONTH) + 1) + "月");
        for (int i = 0; i < 7; i++) {
            Calendar day = dayAt(i);
            boolean isSelected = day.get(Calendar.YEAR) == selected.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == selected.get(Calendar.DAY_OF_YEAR);
            dayViews[i].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            dayViews[i].setTextColor(isSelected ? 0xFFFFFFFF : 0xFF333333);
            dayViews[i].setBackgroundColor(isSelected ? 0xFF2D8CF0 : 0x00000000);
        }
    }

    private void moveWeek(int weeks) {
        weekStart.add(Calendar.DAY_OF_MONTH, weeks * 7);
        showWeek();
        callbackMonth();
    }

    private void selectDay(int index) {
        selected = dayAt(index);
        showWeek();
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(selected.getTime()));
        }
    }

    private void callbackMonth() {
        if (onCurrentMonthDateListener != null) {
            onCurrentMonthDateListener.onCallbackMonthDate(String.valueOf(weekStart.get(Calendar.YEAR)),
                    String.valueOf(weekStart.get(Calendar.MONTH) + 1));
        }
    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public void setOnCurrentMonthDateListener(OnCurrentMonthDateListener onCurrentMonthDateListener) {
        this.onCurrentMonthDateListener = onCurrentMonthDateListener;
        callbackMonth();
    }

    public interface OnDateClickListener {
        void onDateClick(String date);
    }

    public interface OnCurrentMonthDateListener {
        void onCallbackMonthDate(String year, String month);
    }
}
