/* Stand-in for the ldf CalendarView (com.ldf.calendar): told of a tapped day; a day of the month
 * before or after also gives onSelectOtherMonth(-1 or 1). */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
