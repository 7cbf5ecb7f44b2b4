package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drasavex.zongzhi.ZZModule.QianDaoModule.ui.NewKaoQinJiLuActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonObject;
import com.ldf.calendar.Utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Attendance: signing in at the located place and the month's marks. */
public class AttendanceTest extends OfficeTest {

    private NewKaoQinJiLuActivity fromHome() throws Exception {
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        click(home.findViewById(R.id.fb_three));
        NewKaoQinJiLuActivity attendance = next(home);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return attendance;
    }

    @Test
    public void signInAtTheLocatedPlaceMarksToday() throws Exception {
        loggedIn("wanggy");
        String today = LocalDate.now().toString();
        NewKaoQinJiLuActivity attendance = fromHome();
        assertFalse(Utils.loadMarkData().containsKey(today));
        click(attendance.findViewById(R.id.tv_isqiandao));
        waitUntil(() -> text(attendance, R.id.tv_qiandao).endsWith("签到成功"));
        assertEquals("1", Utils.loadMarkData().get(today));
        assertFalse(attendance.findViewById(R.id.tv_isqiandao).isEnabled());
        JsonObject row = server.store.find("signIns", "staffid", "s1");
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), row.get("qianDRQ").getAsString());
        assertEquals("37.8706", row.get("lat").getAsString());
        assertEquals("112.5489", row.get("lng").getAsString());

        Utils.setMarkData(new HashMap<String, String>());
        NewKaoQinJiLuActivity again = fromHome();
        assertEquals("1", Utils.loadMarkData().get(today));
        assertTrue(text(again, R.id.tv_qiandao).endsWith("签到成功"));
        assertFalse(again.findViewById(R.id.tv_isqiandao).isEnabled());
    }
}
