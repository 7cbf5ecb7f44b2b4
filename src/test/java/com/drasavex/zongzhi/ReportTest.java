/*
 * Drives the event-reporting screens end to end under Robolectric: each test logs in as a staff
 * account, opens a screen, fills it through the shared AppTest helpers, then checks what the app
 * wrote into server.store. report primes the two type caches and enables the GPS provider before
 * opening a screen, then blocks until the screen's mJingdu field is set, so later steps can count
 * on a location fix. Child screens follow one order: click, peek the started intent, open it with
 * next, act on it, then feed its result back through returned. reported reads the last row of the
 * cases table, so each check assumes its own submission was the last row stored.
 */
package com.drasavex.zongzhi;

import static com.drasavex.zongzhi.CaseTest.caseRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.AlarmListActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.AlarmRecordListActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.IncindentReport2Activity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.IncindentReportActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.IncindentReportDialog;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.MapdwActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBao_FenLiuZhiCYDWActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianXZActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianZPActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.YiZhiHuLubanActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZiXingChuZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianSBActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** Reporting an event: the report screens, the map, type and unit pickers, on-duty staff and alarms, the help screens. */
public class ReportTest extends AppTest {

    /** A report screen of the staff, once its location fix has passed the area check. */
    <A extends Activity> A report(String staff, Class<A> cls) throws Exception {
        // Delegates with an empty Intent, so the screen starts with no extras.
        return report(staff, cls, new Intent());
    }

    <A extends Activity> A report(String staff, Class<A> cls, Intent intent) throws Exception {
        // Logs in before priming the caches and opening the screen; the two cache calls store the
        // type trees under the keys AllLeiXing and AllLeiXing3, the same pair
        // roadTypesArePickedFromTheirOwnTrees primes by hand.
        loggedIn(staff);
        cache("AllLeiXing", "rest/case/sjlx/all");
        cache("AllLeiXing3", "rest/case/sjlx/hlhxlx?type=hlhx");
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider on the LocationManager shadow before the screen opens, so the
        // screen finds an enabled provider when it starts.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        A screen = open(cls, intent);
        // Polls the private field mJingdu until it is no longer the empty string; a null also
        // passes, because "".equals(null) is false.
        waitUntil(() -> !"".equals(field(screen, "mJingdu")));
        return screen;
    }

    /**
     * Delivers the picker's result code and data to the screen that started it, as if the picker
     * had returned; asked must be the intent the screen started so the result matches that
     * request, and the 100 ms idle lets the screen handle it.
     */
    void returned(Activity from, Intent asked, Activity picker) {
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleFor(100);
    }

    /** Picks a type from the tree the button opens: top level, then leaf. */
    void chooseType(Activity screen, int button, String... names) throws Exception {
        click(screen, button);
        // The intent is peeked before next opens the picker, so the same request can later be
        // passed to returned.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity picker = next(screen);
        pickType(picker, names);
        returned(screen, asked, picker);
    }

    /** A picture from the gallery (the TakePhoto stand-in's request answered with a small jpg). */
    void photo(Activity screen) throws Exception {
        click(screen, R.id.shijian_photo);
        // Item index 1 of the latest alert dialog is the choice that starts the request peeked on
        // the next line.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        // The request is answered directly on the screen with RESULT_OK and the file URI from
        // picture(); no picker activity is opened.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        idleFor(100);
    }

    /** The place from the map picker: its first point of interest. */
    void place(Activity screen) throws Exception {
        click(screen, R.id.shangbao_addressBtn);
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        MapdwActivity map = next(screen);
        RecyclerView places = map.findViewById(R.id.recyleview);
        // Waits for at least one place row, then idles so the RecyclerView lays that row out
        // before it is tapped at position 0.
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        idleFor(100);
        tap(places, 0);
        // Tapping a place row is expected to finish the map picker; the result it set is then
        // delivered back.
        assertTrue(map.isFinishing());
        returned(screen, asked, map);
    }

    /** The case the last report made. */
    JsonObject reported() {
        // Takes the last row of the cases table, which is the case the latest submission stored.
        return server.store.table("cases").get(server.store.table("cases").size() - 1);
    }

    /** The file kinds of a case's attachments, sorted (uploads finish in any order). */
    static String kinds(JsonArray attachments) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            String name = attachments.get(i).getAsJsonObject().get("fileName").getAsString();
            // Keeps the text after the last dot of each fileName; a name with no dot yields the
            // whole name, since lastIndexOf gives -1 and substring(0) follows.
            out.add(name.substring(name.lastIndexOf('.') + 1));
        }
        // Sorting makes the result independent of upload order: attachments b.mp4, a.jpg, c.mp3
        // give "jpg mp3 mp4".
        java.util.Collections.sort(out);
        return String.join(" ", out);
    }

    @Test
    public void gridWorkerReportsAnEventWithPictureVideoAndVoice() throws Exception {
        ShiJianSBActivity sb = report("wanggy", ShiJianSBActivity.class);
        View root = sb.getWindow().getDecorView();
        // A submit before any type is chosen must be refused with a toast.
        click(root, R.id.shangbao_btn);
        assertEquals("请选择事件类型", toast());

        chooseType(sb, R.id.shangbao_typeBtn, "治安问题", "治安隐患");
        assertEquals("治安问题-治安隐患", text(root, R.id.shangbao_type));
        type(root, R.id.shangbao_miaoshu, "小区门口路灯损坏多日");
        click(root, R.id.shangbao_chengduBtn);
        MaterialDialog urgency = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Calls the urgency dialog's selection callback directly with index 2; the label asserted
        // next is what that index shows.
        urgency.onItemSelected(urgency, new View(sb), 2, urgency.getItems().get(2), false);
        assertEquals("重大", text(root, R.id.shangbao_chengdu));
        place(sb);
        // The address is read back after place, so the stored case is compared with whatever the
        // map picker filled in.
        String address = text(root, R.id.shangbao_address);

        photo(sb);
        click(root, R.id.shijian_shipin);
        Intent asked = shadowOf(sb).peekNextStartedActivity();
        // The video request gets the opened activity's own result unchanged; the wait then depends
        // on the screen revealing its video result panel.
        returned(sb, asked, next(sb));
        waitUntil(() -> root.findViewById(R.id.rel_shipin_jieguo).getVisibility() == View.VISIBLE);
        View voice = root.findViewById(R.id.shipin_yinpin);
        long t = SystemClock.uptimeMillis();
        // A press held about 1100 ms: both events carry down time t, the up event is stamped
        // t+1100, and the real sleep covers any check of elapsed real time between them.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(1100);
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 1, 1, 0));
        // Writes three bytes to the path in the screen's AUDIO_PATH field, so a recording file
        // with content exists when the report uploads its media.
        try (FileOutputStream out = new FileOutputStream((String) field(sb, "AUDIO_PATH"))) {
            out.write(new byte[] {1, 2, 3});
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.yinpin_lin).getVisibility());

        click(root, R.id.shangbao_btn);
        waitUntil(() -> "上报成功".equals(toast()));
        // After a successful submit this screen starts the report list instead of only finishing,
        // which is why submitted is not used here.
        assertEquals(ShangBaoListActivity.class.getName(), shadowOf(sb).getNextStartedActivity().getComponent().getClassName());
        JsonObject c = reported();
        assertEquals("0201", c.get("shiJLXId").getAsString());
        assertEquals("治安问题", c.get("parentLX").getAsString());
        assertEquals("重大", c.get("jinJChD").getAsString());
        assertEquals(address, c.get("shiFWZhMSh").getAsString());
        // Three attachments, one per media kind; kinds sorts them, so upload order does not
        // matter.
        assertEquals("jpg mp3 mp4", kinds(c.getAsJsonArray("shangBTP")));
        assertEquals("[\"s4\"]", c.get("todoStaffIds").toString());
        assertEquals(10, c.get("zhuangTCode").getAsInt());
    }

    void describe(Activity screen, String text) throws Exception {
        // Fills the description field through the screen itself rather than its decor view.
        type(screen, R.id.shangbao_miaoshu, text);
    }

    void submitted(Activity screen) throws Exception {
        // Success means the toast appeared and the screen is finishing.
        waitUntil(() -> "上报成功".equals(toast()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void memberUnitReportsACoHandledEventToItsCentre() throws Exception {
        ShiJianXZActivity xz = report("xieban", ShiJianXZActivity.class);
        // Waits until xieBanXiaYiBuBeans is set, so the next-level label asserted below has been
        // loaded.
        waitUntil(() -> field(xz, "xieBanXiaYiBuBeans") != null);
        chooseType(xz, R.id.shangbao_typeBtn, "治安问题", "治安隐患");
        assertEquals("示范县综治中心", text(xz.getWindow().getDecorView(), R.id.xiayiji));
        describe(xz, "商铺占道经营");
        photo(xz);
        // On this screen submit goes through right_text, not shangbao_btn.
        click(xz, R.id.right_text);
        submitted(xz);
        JsonObject c = reported();
        assertEquals("GONGZXB", c.get("shiJLY").getAsString());
        assertEquals("d1", c.get("deptId").getAsString());
        assertEquals("[\"s4\"]", c.get("todoStaffIds").toString());
    }

    @Test
    public void centreReportsAndAssignsToAGrid() throws Exception {
        ShiJianZPActivity zp = report("zhenzp", ShiJianZPActivity.class);
        chooseType(zp, R.id.shangbao_typeBtn, "治安问题", "治安隐患");
        // The next-level button opens a dialog first; its positive button starts the unit picker
        // peeked below.
        click(zp, R.id.shangbao_xiayiji);
        MaterialDialog where = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(where.getActionButton(DialogAction.POSITIVE));
        Intent asked = shadowOf(zp).peekNextStartedActivity();
        ZhiPaiZhiXJCYDWActivity units = next(zp);
        // Waits for exactly four unit rows, then taps index 1; the picker finishes after the tap
        // and its result is handed back.
        waitUntil(() -> caseRows(units).getAdapter() != null && caseRows(units).getAdapter().getItemCount() == 4);
        idleFor(100);
        tap(caseRows(units), 1);
        waitUntil(units::isFinishing);
        returned(zp, asked, units);
        assertEquals("一号网格", text(zp.getWindow().getDecorView(), R.id.xiayiji));
        describe(zp, "三号楼外墙脱落");
        photo(zp);
        click(zp, R.id.right_text);
        // Submitting here first opens an input dialog for an opinion; the report is sent after its
        // positive button is clicked.
        MaterialDialog opinion = (MaterialDialog) ShadowDialog.getLatestDialog();
        opinion.getInputEditText().setText("请网格员现场处置");
        click(opinion.getActionButton(DialogAction.POSITIVE));
        submitted(zp);
        JsonObject c = reported();
        assertEquals("d8", c.get("deptId").getAsString());
        assertEquals(21, c.get("zhuangTCode").getAsInt());
        assertEquals("[\"s1\"]", c.get("todoStaffIds").toString());
        assertEquals("[\"s4\"]", c.get("doneStaffIds").toString());
    }

    /** A picture filed by the self-handled screen's dialog as scene (现场) or result (结果). */
    void photoAs(Activity zx, int slot) throws Exception {
        photo(zx);
        // slot is a button id inside the latest dialog's window, btn_xianchang or btn_jieguo in
        // these tests; clicking it files the picture just chosen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), slot);
    }

    /** As the home's add menu opens the self-handled report screen. */
    static Intent self() {
        // Both extras are strings, including yongHLB.
        return new Intent().putExtra("yongHLB", "1").putExtra("name", "自行处置上报");
    }

    @Test
    public void selfHandledReportCarriesSceneAndResultPictures() throws Exception {
        ZiXingChuZhiShangBaoActivity zx = report("wanggy", ZiXingChuZhiShangBaoActivity.class, self());
        chooseType(zx, R.id.shangbao_typeBtn, "治安问题", "治安隐患");
        describe(zx, "劝离聚集人员");
        photoAs(zx, R.id.btn_xianchang);
        photoAs(zx, R.id.btn_jieguo);
        click(zx, R.id.right_text);
        submitted(zx);
        JsonObject c = reported();
        // A self-handled case is stored with status 31, with the scene picture in shangBTP and the
        // result picture in jieGTP, one jpg each.
        assertEquals(31, c.get("zhuangTCode").getAsInt());
        assertEquals("jpg", kinds(c.getAsJsonArray("shangBTP")));
        assertEquals("jpg", kinds(c.getAsJsonArray("jieGTP")));
        assertEquals("[\"s1\"]", c.get("doneStaffIds").toString());
    }

    @Test
    public void selfHandledRoadEventWithoutMediaIsSubmitted() throws Exception {
        ZiXingChuZhiShangBaoActivity zx = report("wanggy", ZiXingChuZhiShangBaoActivity.class, self());
        chooseType(zx, R.id.shangbao_typeBtn, "风险隐患", "护路护线隐患");
        // After the road-protection main type, the road sub-type is chosen from its own button and
        // tree.
        chooseType(zx, R.id.huluhuxian_typeBtn, "铁路沿线", "违章建筑");
        describe(zx, "铁路旁私搭棚屋已拆除");
        click(zx, R.id.right_text);
        submitted(zx);
        // Checks that the progress dialog in field pd was dismissed after a submit with no media.
        assertTrue(!((android.app.Dialog) field(zx, "pd")).isShowing());
        JsonObject c = reported();
        // The main type id and the road sub-type name are stored in separate fields.
        assertEquals("0302", c.get("shiJLXId").getAsString());
        assertEquals("违章建筑", c.get("shiJEJLX").getAsString());
    }

    @Test
    public void roadTypesArePickedFromTheirOwnTrees() throws Exception {
        // This test opens the to-do list directly, so it logs in and primes the type caches itself
        // instead of calling report.
        loggedIn("zhenzp");
        cache("AllLeiXing", "rest/case/sjlx/all");
        cache("AllLeiXing3", "rest/case/sjlx/hlhxlx?type=hlhx");
        ShangBaoListActivity list = open(ShangBaoListActivity.class, new Intent().putExtra("name", "待办"));
        // Waits for the single to-do row; the detail screen loads asynchronously, hence the wait
        // on its description text.
        waitUntil(() -> caseRows(list).getAdapter().getItemCount() == 1);
        idleFor(100);
        tap(caseRows(list), 0);
        DaiBanXQActivity detail = next(list);
        waitUntil(() -> !text(detail.getWindow().getDecorView(), R.id.xiangqing_miaoshu).isEmpty());
        // Clicking the type on the detail screen opens two pickers in turn, the main tree then the
        // road tree, each taken with next from the detail screen.
        click(detail, R.id.shijianleixing_type);
        pickType(next(detail), "风险隐患", "护路护线隐患");
        pickType(next(detail), "铁路沿线", "违章建筑");
        idleFor(100);
        assertEquals("违章建筑", text(detail.getWindow().getDecorView(), R.id.shijianleixing_view));
        // The type change is written to the server: the wait polls the stored case until its
        // sub-type id reads 2101.
        waitUntil(() -> "2101".equals(server.store.find("cases", "id", "520102202405100001").get("shiJEJLXId").getAsString()));

        // The hand-over screen is opened with the case id, urgency, and target unit name and id as
        // extras.
        Intent handOver = new Intent().putExtra("shijianID", "520102202405100001").putExtra("jinjichengdu", "1")
                .putExtra("tiaojiezhongxin_name", "示范县护路办").putExtra("tiaojiezhongxin_id", "d3");
        YiZhiHuLubanActivity hlb = open(YiZhiHuLubanActivity.class, handOver);
        chooseType(hlb, R.id.tv_shijianleixing, "公路沿线", "占道经营");
        assertEquals("公路沿线-占道经营", text(hlb.getWindow().getDecorView(), R.id.tv_shijianleixing));
    }

    @Test
    public void subordinateAndMemberUnitsArePicked() throws Exception {
        loggedIn("xunfang");
        ShangBao_FenLiuZhiCYDWActivity tree = open(ShangBao_FenLiuZhiCYDWActivity.class, new Intent());
        ExpandableListView groups = (ExpandableListView) tree.findViewById(R.id.expand_listview);
        waitUntil(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 3);
        idleFor(100);
        // Clicks the group at flat position 2 with id 2, then confirms with right_text; the tree
        // returns the chosen unit id in danweiId.
        groups.performItemClick(groups.getChildAt(2), 2, 2);
        click(tree, R.id.right_text);
        waitUntil(tree::isFinishing);
        assertEquals("d10", shadowOf(tree).getResultIntent().getStringExtra("danweiId"));

        // The same picker class serves both uses, distinguished by the name extra: here three
        // member units load, below one subordinate unit loads for another account; shijianid is
        // empty in both.
        Intent divert = new Intent().putExtra("name", "分流至成员单位").putExtra("shijianid", "");
        ZhiPaiZhiXJCYDWActivity members = open(ZhiPaiZhiXJCYDWActivity.class, divert);
        waitUntil(() -> caseRows(members).getAdapter() != null && caseRows(members).getAdapter().getItemCount() == 3);
        idleFor(100);
        tap(caseRows(members), 0);
        waitUntil(members::isFinishing);
        assertEquals("司法所", shadowOf(members).getResultIntent().getStringExtra("name"));

        loggedIn("xieban");
        ZhiPaiZhiXJCYDWActivity sub = open(ZhiPaiZhiXJCYDWActivity.class, new Intent().putExtra("name", "指派至下级成员单位").putExtra("shijianid", ""));
        waitUntil(() -> caseRows(sub).getAdapter() != null && caseRows(sub).getAdapter().getItemCount() == 1);
        idleFor(100);
        // Reads the unit name from row 0's view holder, which needs the idle above to have laid
        // the list out.
        assertEquals("一号街道司法所", text(caseRows(sub).findViewHolderForAdapterPosition(0).itemView, R.id.tv_dwmc));
    }

    @Test
    public void onDutyStaffAreCalledAndAlarmRecordsListed() throws Exception {
        loggedIn("wanggy");
        AlarmListActivity duty = open(AlarmListActivity.class, new Intent());
        RecyclerView levels = (RecyclerView) duty.findViewById(R.id.recyclerView);
        // The outer list holds two unit levels; each row carries its own nested RecyclerView of
        // on-duty staff.
        waitUntil(() -> levels.getAdapter().getItemCount() == 2);
        idleFor(100);
        View town = levels.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一号街道", text(town, R.id.txt_type));
        RecyclerView people = (RecyclerView) town.findViewById(R.id.recyclerView);
        // The nested list needs its own idle before its first view holder exists.
        idleFor(100);
        View xunfang = people.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周巡防", text(xunfang, R.id.txt_name));
        // The call button starts an ACTION_CALL intent with a tel: URI; it is peeked until it
        // appears, then taken.
        click(xunfang, R.id.txt_call);
        waitUntil(() -> shadowOf(duty).peekNextStartedActivity() != null);
        Intent call = shadowOf(duty).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800000006"), call.getData());

        // img_right opens the alarm record list; row 0 is checked against the staff member called
        // above.
        click(duty, R.id.img_right);
        AlarmRecordListActivity records = next(duty);
        RecyclerView rv = (RecyclerView) records.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        idleFor(100);
        View last = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("周巡防", text(last, R.id.txt_bjdx));
        assertEquals("否", text(last, R.id.txt_sfjt));
    }

    @Test
    public void helpCardsFlipAndTheHelpDialogShows() throws Exception {
        IncindentReportActivity help = open(IncindentReportActivity.class, new Intent());
        RecyclerView cards = (RecyclerView) help.findViewById(R.id.recyerView);
        idleFor(100);
        // Six help cards; help on card 0 flips it to its back face and txt_help flips it back,
        // with 1000 ms idles so each flip finishes before visibility is read.
        assertEquals(6, cards.getAdapter().getItemCount());
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        click(card, R.id.help);
        idleFor(1000);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_fanmian).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_zhengmian).getVisibility());
        click(card, R.id.txt_help);
        idleFor(1000);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_zhengmian).getVisibility());

        // The second help screen is just opened; the dialog is built on the first help activity
        // and closed with btn_shut_down.
        open(IncindentReport2Activity.class, new Intent());
        IncindentReportDialog dialog = new IncindentReportDialog(help, "故障上报", "拍照并说明故障位置");
        dialog.show();
        assertEquals("拍照并说明故障位置", text(dialog.getWindow().getDecorView(), R.id.txt_content));
        click(dialog.getWindow().getDecorView(), R.id.btn_shut_down);
        assertTrue(!dialog.isShowing());
    }
}
