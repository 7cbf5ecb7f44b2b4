/* Stand-in for the ldf CalendarView (com.ldf.calendar): calendar options. */
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType {
        WEEK, MONTH
    }

    public enum WeekArrayType {
        Sunday, Monday
    }
}
