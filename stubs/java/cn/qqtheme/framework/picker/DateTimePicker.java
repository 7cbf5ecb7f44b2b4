/* Stand-in for AndroidPicker (cn.qqtheme.framework): year/month/day wheels and, unless the time
 * mode is NONE, hour/minute wheels, kept inside the set range. The getters give the chosen numbers
 * as text, without leading zeros (2024, 3, 5). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int dateMode;
    private final int timeMode;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private int year, month, day, hour, minute;
    private boolean resetWhileWheel = true;
    private NumberPicker yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    public void setDateRangeStart(int startYear, int startMonth) {
        setDateRangeStart(startYear, startMonth, 1);
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setDateRangeEnd(int endYear, int endMonth) {
        setDateRangeEnd(endYear, endMonth, 31);
    }

    public void setTimeRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setTimeRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        this.hour = hour;
        this.minute = minute;
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public String getSelectedYear() {
        read();
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        read();
        return String.valueOf(month);
    }

    public String getSelectedDay() {
        read();
        return String.valueOf(day);
    }

    public String getSelectedHour() {
        read();
        return String.valueOf(hour);
    }

    public String getSelectedMinute() {
        read();
        return String.valueOf(minute);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private int minMinute() {
        return hour == startHour ? startMinute : 0;
    }

    private int maxMinute() {
        return hour == endHour ? endMinute : 59;
    }

    private static int within(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Takes the values the wheels show, then keeps them in range. */
    private void read() {
        if (yearWheel != null) {
            year = startYear + yearWheel.getValue();
            month = minMonth() + monthWheel.getValue();
            if (dayWheel != null) {
                day = minDay() + dayWheel.getValue();
            }
            if (hourWheel != null) {
                hour = startHour + hourWheel.getValue();
                minute = minMinute() + minuteWheel.getValue();
            }
        }
        clamp();
    }

    private void clamp() {
        year = within(year, startYear, endYear);
        month = within(month, minMonth(), maxMonth());
        day = within(day, minDay(), maxDay());
        hour = within(hour, startHour, endHour);
        minute = within(minute, minMinute(), maxMinute());
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        clamp();
        yearWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                if (resetWhileWheel) {
                    month = minMonth();
                    day = minDay();
                }
                refill();
            }
        });
        monthWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = minMonth() + newVal;
                if (resetWhileWheel) {
                    day = minDay();
                }
                refill();
            }
        });
        if (dateMode == YEAR_MONTH_DAY) {
            dayWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    day = minDay() + newVal;
                }
            });
        }
        if (timeMode != NONE) {
            hourWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    hour = startHour + newVal;
                    refill();
                }
            });
            minuteWheel = addWheel(row, new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    minute = minMinute() + newVal;
                }
            });
        }
        refill();
    }

    private void refill() {
        clamp();
        fill(yearWheel, labels(startYear, endYear, "年"), year - startYear);
        fill(monthWheel, labels(minMonth(), maxMonth(), "月"), month - minMonth());
        if (dayWheel != null) {
            fill(dayWheel, labels(minDay(), maxDay(), "日"), day - minDay());
        }
        if (hourWheel != null) {
            fill(hourWheel, labels(startHour, endHour, "时"), hour - startHour);
            fill(minuteWheel, labels(minMinute(), maxMinute(), "分"), minute - minMinute());
        }
    }

    private static List<String> labels(int from, int to, String unit) {
        List<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            labels.add((unit.equals("年") ? String.valueOf(i) : twoDigits(i)) + unit);
        }
        return labels;
    }

    /**
     * Empty in this stub, so 确定 only closes the dialog and callers must read the getters.
     * AndroidPicker's DateTimePicker instead reports the chosen values to its pick listener.
     */
    @Override
    protected void onSubmit() {
    }
}
