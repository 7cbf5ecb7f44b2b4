/*
 * Drives the work-log screens under Robolectric against a server whose store the tests fill and
 * then read back. Each test logs in and opens the log list from the home screen through fromHome.
 * It reads the list through shownLogs, which joins each row's tv_nr text with a '|' after it. The
 * first test pages through the list and narrows it by date and by type. The second writes today's
 * log with a type and a photo and checks the stored record. The third edits today's log, then
 * opens an older one that can only be viewed.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drasavex.zongzhi.ZZModule.rizhimodule.ui.RiZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.WoDeRiZhiListActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My work logs: the list by date and type with paging; writing, changing and viewing a log. */
public class WorkLogTest extends OfficeTest {

    /**
     * Opens the home screen, presses its fb_four button and takes the activity started by that
     * press as the log list.
     */
    private WoDeRiZhiListActivity fromHome() throws Exception {
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        click(home.findViewById(R.id.fb_four));
        return next(home);
    }

    private static ListView listView(WoDeRiZhiListActivity logs) {
        // The ListView is the first child of the view with id list, not that view itself, and
        // laidOut is applied before the tests read or scroll it.
        return laidOut((ListView) ((android.view.ViewGroup) logs.findViewById(R.id.list)).getChildAt(0));
    }

    /** The texts of the logs the list shows. */
    private static String shownLogs(WoDeRiZhiListActivity logs) {
        ListView list = listView(logs);
        // Returns an empty string while the list has no adapter or is not visible. Since
        // "".split("\\|") gives one element, the length checks for 13 or 10 cannot pass on this
        // result.
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Header or footer views added to a ListView wrap its adapter in a HeaderViewListAdapter,
        // so rows are read from the wrapped adapter and such extra views are not counted.
        ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built anew by getView with no recycled view, so rows scrolled off screen
            // are read too. A '|' follows every text, so logs a, b and c give "a|b|c|", which
            // split turns into three parts because trailing empty strings are dropped.
            texts.append(text(rows.getView(i, null, list), R.id.tv_nr)).append('|');
        }
        return texts.toString();
    }

    /**
     * Puts one log record straight into the server's store with the given date, text and type
     * code, the id s1, the grid name 一号网格 and an empty attachment array.
     */
    private void addLog(String date, String text, String type) {
        JsonObject log = new JsonObject();
        log.addProperty("shangBRID", "s1");
        log.addProperty("shangBShJ", date);
        log.addProperty("shangBNR", text);
        log.addProperty("lxcode", type);
        log.addProperty("wangGYDZh", "一号网格");
        log.add("attchIdArr", new JsonArray());
        server.store.insert("workLogs", log);
    }

    /**
     * Waits until the screen's mJingdu field is no longer empty and the latest dialog has closed,
     * then returns the same screen, so a test types and saves only after both.
     */
    private RiZhiShangBaoActivity located(RiZhiShangBaoActivity log) throws Exception {
        waitUntil(() -> !field(log, "mJingdu").equals("") && !ShadowDialog.getLatestDialog().isShowing());
        return log;
    }

    @Test
    public void listPagesAndFiltersByDateAndType() throws Exception {
        loggedIn("wanggy");
        // The store already holds three other logs, so these ten make 13 in all. A seeded log
        // comes first, and 三月巡查1, dated 2024-03-01, comes last at index 12.
        for (int day = 1; day <= 10; day++) {
            addLog(String.format("2024-03-%02d", day), "三月巡查" + day, "1");
        }
        WoDeRiZhiListActivity logs = fromHome();
        // Each poll scrolls to the last row, which lets further pages load, until all 13 texts are
        // shown.
        waitUntil(() -> {
            listView(logs).setSelection(listView(logs).getCount() - 1);
            return shownLogs(logs).split("\\|").length == 13;
        });
        assertEquals("巡查一号网格主干道，未发现安全隐患。", shownLogs(logs).split("\\|")[0]);
        assertEquals("三月巡查1", shownLogs(logs).split("\\|")[12]);

        click(logs.findViewById(R.id.tv_riqi));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 2024, 4, 9 means 9 May 2024, a day with
        // exactly one stored log.
        picker.updateDate(2024, 4, 9);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> shownLogs(logs).equals("走访独居老人5户，了解生活情况。|"));

        click(logs.findViewById(R.id.tv_riqi));
        // The neutral button drops the date filter. Ten rows are expected, not 13, so the list
        // starts again from its first page rather than keeping the pages loaded by scrolling.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        waitUntil(() -> shownLogs(logs).split("\\|").length == 10);

        click(logs.findViewById(R.id.spinner1));
        // The type choices open in a popup window, and its RecyclerView is reached through
        // Robolectric's latest popup.
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview_lv);
        assertEquals("全部事件", text(rows(types).get(3), R.id.textview));
        // Tapping row 2 narrows the list to a single log and puts that type's name, 矛盾调解, on the
        // spinner.
        tap(types, rows(types).get(2));
        waitUntil(() -> shownLogs(logs).equals("调解邻里噪音纠纷一起，双方达成谅解。|"));
        assertEquals("矛盾调解", text(logs, R.id.spinner1));
    }

    @Test
    public void newLogOfTodayWithTypeAndPicture() throws Exception {
        loggedIn("wanggy");
        WoDeRiZhiListActivity logs = fromHome();
        // img_right on the list opens a blank log screen for today.
        click(logs, R.id.img_right);
        RiZhiShangBaoActivity log = located(next(logs));
        assertEquals("编辑日志", text(log, R.id.center_text));
        // LocalDate.toString gives the yyyy-MM-dd form, which the screen shows and which the store
        // is searched by below.
        assertEquals(LocalDate.now().toString(), text(log, R.id.tv_rq));
        type(log, R.id.editText, "入户走访8户，登记流动人口2人。");

        click(log.findViewById(R.id.tv_leixing));
        // The type list is taken from the latest dialog only once a ListView exists in it. Item 1
        // is 走访入户, which is stored as type code 2.
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null);
        clickItem(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), 1);
        assertEquals("走访入户", text(log, R.id.tv_leixing));

        GridView pictures = log.findViewById(R.id.gridview);
        // Grid item 0 starts adding a picture and takePhoto supplies it, so the saved log must
        // carry exactly one attachment id.
        clickItem(pictures, 0);
        takePhoto(log);
        // a look at the dates, left with back, keeps the picture
        click(log.findViewById(R.id.tv_rq));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ShadowDialog.getLatestDialog().onBackPressed();
        // Waiting for isFinishing keeps the store check below from running before the save has
        // finished.
        click(log.findViewById(R.id.rizhishangbao_btn));
        waitUntil(log::isFinishing);

        // The new log is looked up by today's date, and this test stores no other log under that
        // date.
        JsonObject saved = server.store.find("workLogs", "shangBShJ", LocalDate.now().toString());
        assertEquals("入户走访8户，登记流动人口2人。", saved.get("shangBNR").getAsString());
        assertEquals("2", saved.get("lxcode").getAsString());
        assertEquals(1, saved.getAsJsonArray("attchIdArr").size());
        // A fresh list opened from the home screen must show the new log first.
        WoDeRiZhiListActivity again = fromHome();
        waitUntil(() -> shownLogs(again).startsWith("入户走访8户，登记流动人口2人。|"));
    }

    @Test
    public void todaysLogIsChangedAndAnOldOneOnlyViewed() throws Exception {
        loggedIn("wanggy");
        // Type code 1 shows as 日常巡查, and a log dated today opens for editing.
        addLog(LocalDate.now().toString(), "上午巡查", "1");
        WoDeRiZhiListActivity logs = fromHome();
        waitUntil(() -> shownLogs(logs).startsWith("上午巡查|"));
        // Row 0 is today's log because it is the newest.
        clickItem(listView(logs), 0);
        RiZhiShangBaoActivity today = located(next(logs));
        assertEquals("上午巡查", ((EditText) today.findViewById(R.id.editText)).getText().toString());
        assertEquals("日常巡查", text(today, R.id.tv_leixing));
        type(today, R.id.editText, "上午巡查，下午走访");
        click(today.findViewById(R.id.rizhishangbao_btn));
        waitUntil(today::isFinishing);
        // The record stored under today's date must now hold the edited text.
        assertEquals("上午巡查，下午走访", server.store.find("workLogs", "shangBShJ", LocalDate.now().toString()).get("shangBNR").getAsString());

        // Row 1 is a stored log dated 2024-05-10. It opens as 日志详情, with the save button gone and
        // the text field disabled.
        clickItem(listView(logs), 1);
        // This screen is not passed to located; the test only waits for its text to load.
        RiZhiShangBaoActivity old = next(logs);
        waitUntil(() -> ((EditText) old.findViewById(R.id.editText)).getText().toString().equals("巡查一号网格主干道，未发现安全隐患。"));
        assertEquals("日志详情", text(old, R.id.center_text));
        assertEquals("2024-05-10", text(old, R.id.tv_rq));
        assertEquals(View.GONE, old.findViewById(R.id.rizhishangbao_btn).getVisibility());
        assertEquals(false, old.findViewById(R.id.editText).isEnabled());
    }

}
