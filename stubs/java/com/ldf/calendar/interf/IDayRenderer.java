/* Stand-in for the ldf CalendarView (com.ldf.calendar): the view of one day cell. The month page
 * makes one copy() per cell, hands each its Day with setDay, and the cell shows it in
 * refreshContent. Implementations extend view.DayView. */
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {
    void setDay(Day day);

    void refreshContent();

    IDayRenderer copy();
}
