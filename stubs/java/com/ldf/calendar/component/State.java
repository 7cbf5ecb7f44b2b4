/* Stand-in for the ldf CalendarView (com.ldf.calendar): how a day cell relates to its month page. */
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
