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

import com.drasavex.zongzhi.ZZModule.rizhimodule.ui.RiZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.WoDeRiZhiListActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My work logs: the list by date and type with paging; writing, changing and viewing a log. */
public class WorkLogTest extends OfficeTest {

    private WoDeRiZhiListActivity fromHome() throws Exception {
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        click(home.findViewById(R.id.fb_four));
        return next(home);
    }

    private static ListView listView(WoDeRiZhiListActivity logs) {
        ListView list = (ListView) ((android.view.ViewGroup) logs.findViewById(R.id.list)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of the logs the list shows. */
    private static String texts(WoDeRiZhiListActivity logs) {
        ListView list = listView(logs);
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return "";
        }
        ListAdapter rows = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            texts.append(text(rows.getView(i, null, list), R.id.tv_nr)).append('|');
        }
        return texts.toString();
    }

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

    private RiZhiShangBaoActivity located(RiZhiShangBaoActivity log) throws Exception {
        Field lng = RiZhiShangBaoActivity.class.getDeclaredField("mJingdu");
        lng.setAccessible(true);
        waitUntil(() -> !lng.get(log).equals("") && !ShadowDialog.getLatestDialog().isShowing());
        return log;
    }

    @Test
    public void listPagesAndFiltersByDateAndType() throws Exception {
        loggedIn("wanggy");
        for (int day = 1; day <= 10; day++) {
            addLog(String.format("2024-03-%02d", day), "三月巡查" + day, "1");
        }
        WoDeRiZhiListActivity logs = fromHome();
        waitUntil(() -> {
            listView(logs).setSelection(listView(logs).getCount() - 1);
            return texts(logs).split("\\|").length == 13;
        });
        assertEquals("巡查一号网格主干道，未发现安全隐患。", texts(logs).split("\\|")[0]);
        assertEquals("三月巡查1", texts(logs).split("\\|")[12]);

        click(logs.findViewById(R.id.tv_riqi));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> texts(logs).equals("走访独居老人5户，了解生活情况。|"));

        click(logs.findViewById(R.id.tv_riqi));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> texts(logs).split("\\|").length == 10);

        click(logs.findViewById(R.id.spinner1));
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview_lv);
        assertEquals("全部事件", text(rows(types).get(3), R.id.textview));
        tap(types, rows(types).get(2));
        waitUntil(() -> texts(logs).equals("调解邻里噪音纠纷一起，双方达成谅解。|"));
        assertEquals("矛盾调解", text(logs, R.id.spinner1));
    }

    @Test
    public void newLogOfTodayWithTypeAndPicture() throws Exception {
        loggedIn("wanggy");
        WoDeRiZhiListActivity logs = fromHome();
        logs.findViewById(R.id.img_right).performClick();
        RiZhiShangBaoActivity log = located(next(logs));
        assertEquals("编辑日志", text(log, R.id.center_text));
        assertEquals(LocalDate.now().toString(), text(log, R.id.tv_rq));
        ((EditText) log.findViewById(R.id.editText)).setText("入户走访8户，登记流动人口2人。");

        click(log.findViewById(R.id.tv_leixing));
        waitUntil(() -> findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        ListView types = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("走访入户", text(log, R.id.tv_leixing));

        GridView pictures = log.findViewById(R.id.gridview);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        takePhoto(log);
        click(log.findViewById(R.id.rizhishangbao_btn));
        waitUntil(log::isFinishing);

        JsonObject saved = server.store.find("workLogs", "shangBShJ", LocalDate.now().toString());
        assertEquals("入户走访8户，登记流动人口2人。", saved.get("shangBNR").getAsString());
        assertEquals("2", saved.get("lxcode").getAsString());
        assertEquals(1, saved.getAsJsonArray("attchIdArr").size());
        WoDeRiZhiListActivity again = fromHome();
        waitUntil(() -> texts(again).startsWith("入户走访8户，登记流动人口2人。|"));
    }

    @Test
    public void todaysLogIsChangedAndAnOldOneOnlyViewed() throws Exception {
        loggedIn("wanggy");
        addLog(LocalDate.now().toString(), "上午巡查", "1");
        WoDeRiZhiListActivity logs = fromHome();
        waitUntil(() -> texts(logs).startsWith("上午巡查|"));
        listView(logs).performItemClick(null, 0, 0);
        RiZhiShangBaoActivity today = located(next(logs));
        assertEquals("上午巡查", ((EditText) today.findViewById(R.id.editText)).getText().toString());
        assertEquals("日常巡查", text(today, R.id.tv_leixing));
        ((EditText) today.findViewById(R.id.editText)).setText("上午巡查，下午走访");
        click(today.findViewById(R.id.rizhishangbao_btn));
        waitUntil(today::isFinishing);
        assertEquals("上午巡查，下午走访", server.store.find("workLogs", "shangBShJ", LocalDate.now().toString()).get("shangBNR").getAsString());

        listView(logs).performItemClick(null, 1, 0);
        RiZhiShangBaoActivity old = next(logs);
        waitUntil(() -> ((EditText) old.findViewById(R.id.editText)).getText().toString().equals("巡查一号网格主干道，未发现安全隐患。"));
        assertEquals("日志详情", text(old, R.id.center_text));
        assertEquals("2024-05-10", text(old, R.id.tv_rq));
        assertEquals(View.GONE, old.findViewById(R.id.rizhishangbao_btn).getVisibility());
        assertEquals(false, old.findViewById(R.id.editText).isEnabled());
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
