/*
 * Drives the attendance screen as a logged-in staff member. The screen is reached from the home
 * screen's third button. A sign-in is sent and then checked on screen, in the calendar library's
 * static mark data and in the server's signIns table. Calendar day cells are tapped to show a past
 * day's record. The screen is opened afresh each time through fromHome, so a second opening shows
 * what the server returns and not what an earlier screen held.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.QianDaoModule.ui.NewKaoQinJiLuActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonObject;
import com.ldf.calendar.Utils;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.DayView;
import com.ldf.calendar.view.MonthPager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Attendance: signing in at the located place and the month's marks. */
public class AttendanceTest extends OfficeTest {

    /**
     * Opens the home screen, taps its third floating button and opens the screen that tap started.
     * It then runs the main looper until the dialog shown last is no longer showing, so the
     * returned screen has already bound the month's records.
     */
    private NewKaoQinJiLuActivity fromHome() throws Exception {
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        click(home.findViewById(R.id.fb_three));
        NewKaoQinJiLuActivity attendance = next(home);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return attendance;
    }

    /** Taps the day on the calendar, after a swipe back when it lies in the month before the one shown. */
    private void tapDay(NewKaoQinJiLuActivity attendance, LocalDate date) throws Exception {
        // Of all Calendar pages under the pager, only the one whose position equals the pager's
        // current item is searched, because the pager may hold pages for other months as well.
        MonthPager pager = attendance.findViewById(R.id.calendar_view);
        CalendarDate wanted = new CalendarDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        for (Calendar page : all(pager, Calendar.class)) {
            if (page.getPosition() == pager.getCurrentItem()) {
                // Only the month is compared. The pager steps back one page per call, and the
                // recursive call searches again once the screen has loaded. On the first of a
                // month, for example, yesterday lies in the previous month and takes one swipe.
                if (page.getSeedDate().month != wanted.month) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                    loaded();
                    tapDay(attendance, date);
                    return;
                }
                for (DayView cell : all(page, DayView.class)) {
                    // A DayView keeps its Day in a private field named day, read here by
                    // reflection. Its date is compared with equals against the wanted
                    // CalendarDate.
                    if (((Day) field(cell, "day")).getDate().equals(wanted)) {
                        click(cell);
                        return;
                    }
                }
            }
        }
        // Reached when no cell on the current page holds the date.
        throw new AssertionError("no " + date);
    }

    @Test
    public void signInAtTheLocatedPlaceMarksToday() throws Exception {
        loggedIn("wanggy");
        String today = LocalDate.now().toString();
        NewKaoQinJiLuActivity attendance = fromHome();
        // Before the tap, today carries no mark in the calendar's mark data.
        assertFalse(Utils.loadMarkData().containsKey(today));
        click(attendance.findViewById(R.id.tv_isqiandao));
        // The success words appear only once the sign-in reply has arrived, so the test waits for
        // them rather than reading the text at once.
        waitUntil(() -> text(attendance, R.id.tv_qiandao).endsWith("签到成功"));
        assertEquals("1", Utils.loadMarkData().get(today));
        assertFalse(attendance.findViewById(R.id.tv_isqiandao).isEnabled());
        // The row stored for staff s1 carries today in yyyyMMdd form and the located coordinates
        // as strings.
        JsonObject row = server.store.find("signIns", "staffid", "s1");
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), row.get("qianDRQ").getAsString());
        assertEquals("37.8706", row.get("lat").getAsString());
        assertEquals("112.5489", row.get("lng").getAsString());

        // Clearing the static mark map shows that the second opening fills it again from the
        // server's record, not from what the first screen left behind.
        Utils.setMarkData(new HashMap<String, String>());
        NewKaoQinJiLuActivity again = fromHome();
        assertEquals("1", Utils.loadMarkData().get(today));
        assertTrue(text(again, R.id.tv_qiandao).endsWith("签到成功"));
        assertFalse(again.findViewById(R.id.tv_isqiandao).isEnabled());
    }

    @Test
    public void pastDaysShowTheirSignInWhileTodayIsNotSigned() throws Exception {
        loggedIn("wanggy");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Yesterday's sign-in is stored with its creation time at 08:30:00 in the compact
        // yyyyMMddHHmmss form. The screen shows it as the ISO date, then 08:30:00, four spaces and
        // the success words.
        JsonObject signed = new JsonObject();
        signed.addProperty("staffid", "s1");
        signed.addProperty("qianDRQ", yesterday.format(DateTimeFormatter.BASIC_ISO_DATE));
        signed.addProperty("chuangJShJ", yesterday.format(DateTimeFormatter.BASIC_ISO_DATE) + "083000");
        server.store.insert("signIns", signed);
        NewKaoQinJiLuActivity attendance = fromHome();
        TextView status = attendance.findViewById(R.id.tv_qiandao);
        // With today unsigned, the status line starts hidden and shows only after a day is tapped.
        assertEquals(View.GONE, status.getVisibility());

        tapDay(attendance, yesterday);
        assertEquals(yesterday + " 08:30:00    签到成功", status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());

        // A fresh screen is used for the day before yesterday. That day has no stored row, so the
        // status shows the not-signed text.
        NewKaoQinJiLuActivity again = fromHome();
        tapDay(again, yesterday.minusDays(1));
        assertEquals("未签到", text(again, R.id.tv_qiandao));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_qiandao).getVisibility());
    }
}
