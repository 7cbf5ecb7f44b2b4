/*
 * Exercises the case screens of the app against the server's case store. List screens are opened
 * by name and waited on until they hold a given number of rows. Row 0 or row i is tapped to open
 * the case detail, and the detail's 下一步 list dialog leads to the form of each step. Most step
 * tests read the case's stored status code, department or fields back from server.store after the
 * form reports success by toast. nextStep first empties the queue of started intents and clears
 * the last toast, so each step's next() and toast wait see only what that step produced.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavex.zongzhi.ZZModule.dubanModule.DuBanListActivity;
import com.drasavex.zongzhi.ZZModule.dubanModule.DuBanReturnActivity;
import com.drasavex.zongzhi.ZZModule.dubanModule.LingdaoDuBanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoZhongdaActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.MaodunInfoActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.PiPeiLeiXingActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.shensu.SJShenSUActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.ZZModule.rizhimodule.ui.RiZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.WoDeRiZhiListActivity;
import java.time.LocalDate;
import android.widget.Button;
import java.io.File;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.HeChaFKActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.YiZhiHuLubanActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.YiZhiTiaoJieZhongXinActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhiJieBanJieActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DiaoDuActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.FenLiuZhiCYDWActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhiPaiZhiXJCYDWActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.widget.ExpandableListView;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.JieGuoFanKuiActivity;
import android.app.Dialog;
import android.widget.ListView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.flyco.dialog.widget.NormalListDialog;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.YiJingBanJieActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhengZaiBanLiActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DiTuXiangQingActivity;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonArray;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import server.Store;

/** Case lists and case handling: the lists, the detail and each step that moves a case. */
public class CaseTest extends AppTest {

    /** The list of a case list screen. */
    static RecyclerView caseRows(Activity a) {
        // Every case list screen used here (ShangBaoListActivity, ZhengZaiBanLiActivity and
        // YiJingBanJieActivity) keeps its rows in a RecyclerView under this id.
        return (RecyclerView) a.findViewById(R.id.recycleview_lv);
    }

    /**
     * Opens the case list selected by the name extra and waits until the adapter holds exactly
     * count rows. The 100 ms idle then lets the rows bind before a test reads their view holders.
     */
    ShangBaoListActivity list(String name, int count) throws Exception {
        Intent intent = new Intent().putExtra("name", name);
        ShangBaoListActivity list = open(ShangBaoListActivity.class, intent);
        waitUntil(() -> caseRows(list).getAdapter().getItemCount() == count);
        idleFor(100);
        return list;
    }

    @Test
    public void myReportsShowWhereEachCaseStandsPageAndOpen() throws Exception {
        loggedIn("wanggy");
        ShangBaoListActivity mine = list("我的上报", 3);
        RecyclerView rv = caseRows(mine);
        // Rows are read through findViewHolderForAdapterPosition, which returns a holder only for
        // rows that are bound. This is why list() idles after the count is reached.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("违法犯罪线索", text(first, R.id.tv_title));
        assertEquals("已处理", text(first, R.id.status2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red).getVisibility());
        assertEquals("未处理", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.status2));
        assertEquals("已结束", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.status2));

        // Twelve more reports: a refresh shows the first ten, load-more the rest.
        JsonObject seed = server.store.find("cases", "id", "520102202405100001");
        // Twelve copies of a seeded case are given ids suffixed 1000 to 1011 and creation times
        // ending 10 to 21. For i = 11 the id ends in 1011 and the time ends in 21, the latest of
        // the batch, and that is the row opened at the end of the test.
        for (int i = 0; i < 12; i++) {
            JsonObject more = seed.deepCopy();
            more.addProperty("id", "52010220240601" + (1000 + i));
            more.addProperty("chuangJShJ", "202406010900" + (10 + i));
            server.store.insert("cases", more);
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) mine.findViewById(R.id.refreshLayout);
        loaded();
        // The refresh reloads from the first page. With 15 matching cases only ten arrive, and
        // load-more then adds the remaining five for 15.
        refresh.autoRefresh();
        idleFor(300);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        loaded();
        refresh.autoLoadMore();
        idleFor(300);
        waitUntil(() -> rv.getAdapter().getItemCount() == 15);
        // A further second lets any late load-more reply land. The count must still be 15
        // afterwards.
        idleFor(1000);
        assertEquals(15, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        idleFor(100);
        tap(rv, 0);
        DaiBanXQActivity detail = next(mine);
        // The first row after load-more is the case with the newest creation time, so its id ends
        // in 1011 and the list name is passed on as an extra.
        assertEquals("52010220240601" + 1011, detail.getIntent().getStringExtra("id"));
        assertEquals("我的上报", detail.getIntent().getStringExtra("name"));
    }

    /** A stored upload as the case rows list it; audio gets a minute's length on the device. */
    JsonObject upload(String name) throws Exception {
        // Stores a three-byte file under upload/test. Its fileName is the folder, the new id and
        // the extension taken from the name.
        Store.StoredFile f = stored("upload/test", name, "123");
        String url = "https://www.server.example/" + f.fileName;
        // Robolectric's media shadows answer only for sources registered with them. Registering
        // the file's url with 60000 ms makes an audio clip read as one minute, which the detail
        // shows as 00:01:00.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        JsonObject a = new JsonObject();
        a.addProperty("attachName", f.attachName);
        a.addProperty("fileName", f.fileName);
        a.addProperty("physicalName", f.fileName);
        return a;
    }

    DaiBanXQActivity openFirst(ShangBaoListActivity list) throws Exception {
        tap(caseRows(list), 0);
        DaiBanXQActivity detail = next(list);
        // A non-empty description marks that the detail's reply has been bound to the screen.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsTheCaseItsMediaPlaceAndProcess() throws Exception {
        // Before case 520102202405150003 is opened, it is given a picture, an audio clip and a
        // video as scene files, and one audio clip as its result.
        JsonObject c3 = server.store.find("cases", "id", "520102202405150003");
        JsonArray scene = new JsonArray();
        scene.add(upload("现场.jpg"));
        scene.add(upload("现场.mp3"));
        scene.add(upload("现场.mp4"));
        c3.add("shangBTP", scene);
        JsonArray result = new JsonArray();
        result.add(upload("结果.mp3"));
        c3.add("jieGTP", result);
        loggedIn("xieban");
        DaiBanXQActivity detail = openFirst(list("待办", 1));
        View root = detail.getWindow().getDecorView();
        assertEquals("待办详情", text(root, R.id.center_text));
        assertEquals("周巡防", text(root, R.id.xiangqing_name));
        assertEquals("一号街道东村", text(root, R.id.xiangqing_address));
        assertEquals("土地纠纷", text(root, R.id.shijianleixing_view));
        assertEquals("调度", text(root, R.id.xiangqing_type));
        assertEquals("尽快组织调解", text(root, R.id.xiangqing_view));
        assertEquals("1", text(root, R.id.xiangqing_info_num));
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_right).getVisibility());

        // Both clips: the second plays even while the first is playing.
        waitUntil(() -> text(root, R.id.xiangqing_info_yintime2).equals("00:01:00"));
        click(root, R.id.xiangqing_info_yinBtn);
        idleFor(100);
        assertTrue(MediaManager.isPlaying());
        click(root, R.id.xiangqing_info_yinBtn2);
        idleFor(100);
        assertTrue(MediaManager.isPlaying());
        MediaManager.release();

        // Only the intents of the image and video taps are checked: image_urls starts with the
        // .jpg file, and the url extra of the video ends in .mp4. Neither screen is opened.
        click(root, R.id.xiangqing_info_img);
        Intent pager = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(pager.getStringArrayListExtra("image_urls").get(0).endsWith(".jpg"));
        // Each 100 ms pause moves the main looper's clock on before the next tap, so work the last
        // tap delayed can run first.
        idleFor(100);
        click(root, R.id.xiangqing_info_videoBtn);
        assertTrue(shadowOf(detail).getNextStartedActivity().getStringExtra("url").endsWith(".mp4"));

        idleFor(100);
        // The progress tap fills a second list with the case's two process entries. The first
        // entry names the dispatch to 司法所.
        click(root, R.id.xiangqing_jindu);
        RecyclerView proc = (RecyclerView) root.findViewById(R.id.recycleview_xq);
        waitUntil(() -> proc.getAdapter() != null && proc.getVisibility() == View.VISIBLE);
        idleFor(100);
        assertEquals(2, proc.getAdapter().getItemCount());
        assertTrue(text(proc.findViewHolderForAdapterPosition(0).itemView, R.id.liucheng_text).contains("调度至 司法所"));

        idleFor(100);
        // The call button starts a dial intent with the phone number of the case as a tel: uri.
        click(root, R.id.xiangqing_callBtn);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13800000006"), dial.getData());

        idleFor(100);
        click(root, R.id.xiangqing_addressBtn);
        DiTuXiangQingActivity map = next(detail);
        MapView mapView = (MapView) map.findViewById(R.id.mapview);
        idleFor(100);
        // The map screen centres on the case's latitude, matched within 1e-6.
        assertEquals(37.8801, mapView.getMap().getMapStatus().target.latitude, 1e-6);
    }

    <A extends Activity> A listOf(Class<A> cls, Intent intent, int count) throws Exception {
        // Same as list() for screens whose intent carries more than a name.
        A list = open(cls, intent);
        waitUntil(() -> caseRows(list).getAdapter().getItemCount() == count);
        idleFor(100);
        return list;
    }

    @Test
    public void eachListHoldsTheCasesOfItsName() throws Exception {
        loggedIn("zhenzp");
        ShangBaoListActivity todo = list("待办", 1);
        assertEquals("邻里纠纷", text(caseRows(todo).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // The 已办 screen is titled 已办事件, and zhenzp's 我的上报 screen is titled 我的指派 and holds no rows.
        assertEquals("已办事件", text(list("已办", 3).getWindow().getDecorView(), R.id.center_text));
        assertEquals("我的指派", text(list("我的上报", 0).getWindow().getDecorView(), R.id.center_text));
        loggedIn("wanggy");
        list("矛盾纠纷", 1);
        loggedIn("xianld");
        // The in-progress and finished lists are separate screens, each opened with its name and a
        // position extra.
        Intent open = new Intent().putExtra("name", "正在办理").putExtra("position", 1);
        ZhengZaiBanLiActivity doing = listOf(ZhengZaiBanLiActivity.class, open, 1);
        assertEquals("土地纠纷", text(caseRows(doing).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        Intent done = new Intent().putExtra("name", "已经办结").putExtra("position", 2);
        YiJingBanJieActivity ended = listOf(YiJingBanJieActivity.class, done, 1);
        assertEquals("安全生产隐患", text(caseRows(ended).findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
    }

    @Test
    public void leaderSupervisesAMajorCaseFromTheMajorEventsList() throws Exception {
        loggedIn("xianld");
        LingdaoZhongdaActivity major = open(LingdaoZhongdaActivity.class, new Intent());
        RecyclerView rv = (RecyclerView) major.findViewById(R.id.mRecycleview_lv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        idleFor(100);
        // Row 1 is a case whose detail hides the supervise button. Row 0's detail shows it and
        // leads to the supervision form.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        DaiBanXQActivity ended = next(major);
        waitUntil(() -> text(ended.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        assertEquals(View.GONE, ended.findViewById(R.id.duban_btn).getVisibility());
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        DaiBanXQActivity detail = next(major);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        assertEquals("重大事件详情", text(detail.getWindow().getDecorView(), R.id.center_text));
        click(detail, R.id.duban_btn);
        LingdaoDuBanActivity duban = next(detail);
        type(duban, R.id.edt, "请本周内化解");
        click(duban, R.id.sure);
        waitUntil(() -> "事件督办成功".equals(toast()));
        assertTrue(duban.isFinishing());
        // The dubs table already holds one supervision, so the new one is at index 1. It carries
        // the opinion, department d4 and the case id.
        JsonObject dub = server.store.table("dubs").get(1);
        assertEquals("请本周内化解", dub.get("duBYJ").getAsString());
        assertEquals("d4", dub.get("duBDeptId").getAsString());
        assertEquals("520102202405150003", dub.get("shiJXXId").getAsString());
    }

    @Test
    public void supervisedUnitReadsTheSupervisionAndReplies() throws Exception {
        loggedIn("xieban");
        DaiBanXQActivity detail = openFirst(list("待办", 1));
        click(detail, R.id.img_right);
        DuBanListActivity dubs = next(detail);
        RecyclerView rv = (RecyclerView) dubs.findViewById(R.id.recyclerView);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        idleFor(100);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("涉及人数多，务必三日内化解", text(row, R.id.duban_content));
        // Tapping the row's layout opens the reply screen for that supervision.
        click(row, R.id.layout);
        DuBanReturnActivity reply = next(dubs);
        type(reply, R.id.shangbao_miaoshu, "已组织两村座谈");
        click(reply, R.id.right_text);
        RecyclerView replies = (RecyclerView) reply.findViewById(R.id.recyclerView);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertEquals("已组织两村座谈", text(replies.findViewHolderForAdapterPosition(0).itemView, R.id.duban_content));
        // After sending, the reply list shows the one reply and the input box is cleared.
        assertEquals("", text(reply.getWindow().getDecorView(), R.id.shangbao_miaoshu));
    }

    /** Picks the entry of the latest list dialog (下一步) whose label is given. */
    void choose(String label) {
        // All shown dialogs are scanned, and the ListView of the last one still showing is kept.
        // Earlier list dialogs stay in the shadow's list, so the latest showing dialog is the one
        // the user sees.
        ListView list = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), ListView.class) != null) {
                list = find(dialog.getWindow().getDecorView(), ListView.class);
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched on their toString, which must equal the step name exactly.
            if (list.getAdapter().getItem(i).toString().equals(label)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /** Opens the first case of the staff's 待办 and takes the next step of the given name. */
    DaiBanXQActivity nextStep(String staff, int todo, int row, String step) throws Exception {
        // Empties the queue of started intents, so the next() calls in and after this method get
        // the screen this step opens, not one an earlier step left queued.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the last steps opened
        }
        // Clears the latest toast, so a wait for a success text cannot match one shown by an
        // earlier step.
        ShadowToast.reset();
        loggedIn(staff);
        ShangBaoListActivity list = list("待办", todo);
        tap(caseRows(list), row);
        DaiBanXQActivity detail = next(list);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        idleFor(100);
        click(detail, R.id.xiangqing_btn);
        // The 下一步 button opens a NormalListDialog of the steps the case allows. Waiting for it
        // keeps choose from reading an older dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormalListDialog);
        choose(step);
        return detail;
    }

    /**
     * The case's status code as the server stores it now. The tests compare it with fixed numbers
     * after each step.
     */
    int code(String caseId) {
        return server.store.find("cases", "id", caseId).get("zhuangTCode").getAsInt();
    }

    @Test
    public void assigneeFeedsBackAndTheCentreFinishes() throws Exception {
        DaiBanXQActivity detail = nextStep("zaixian", 1, 0, "反馈");
        JieGuoFanKuiActivity feedback = next(detail);
        type(feedback, R.id.edt_shuoming, "已协助派出所追回两辆");
        click(feedback, R.id.btn_shangBao);
        waitUntil(() -> "反馈成功".equals(toast()));
        // The feedback moves case 520102202405120002 to 22. It then appears among zhenzp's two
        // to-dos, where 办结 moves it to 31.
        assertEquals(22, code("520102202405120002"));

        detail = nextStep("zhenzp", 2, 0, "办结");
        HuiTuiActivity finish = next(detail);
        type(finish, R.id.edt, "已处理完毕");
        click(finish, R.id.sure);
        waitUntil(() -> "办结成功".equals(toast()));
        assertEquals(31, code("520102202405120002"));

        // After the finish, wanggy's first report reads 已结束, and zaixian has two handled cases and
        // none to do.
        loggedIn("wanggy");
        View row = caseRows(list("我的上报", 3)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("违法犯罪线索", text(row, R.id.tv_title));
        assertEquals("已结束", text(row, R.id.status2));
        loggedIn("zaixian");
        list("已办", 2);
        list("待办", 0);
    }

    /** Picks an entry of the latest single-choice MaterialDialog (调度去向) and confirms. */
    void choose(int index) throws Exception {
        // Sets the selected index on the dialog itself instead of tapping a row, then confirms
        // with the positive button.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(index);
        click(dialog.getActionButton(DialogAction.POSITIVE));
        idleFor(100);
    }

    /**
     * Fills in the opinion, submits, and waits for the dispatch toast.
     */
    DiaoDuActivity dispatch(DiaoDuActivity diaodu, String opinion) throws Exception {
        type(diaodu, R.id.edt, opinion);
        click(diaodu, R.id.sure);
        waitUntil(() -> "调度成功".equals(toast()));
        return diaodu;
    }

    @Test
    public void centreDispatchesDownTheLevelsToAGrid() throws Exception {
        DaiBanXQActivity detail = nextStep("zhenzp", 1, 0, "调度");
        // Entry 1 of the direction dialog opens the member units. The second unit, 城管局, has no
        // valid user, so tapping it only shows a toast.
        choose(1);
        ZhiPaiZhiXJCYDWActivity units = next(detail);
        assertEquals("分流至成员单位", text(units.getWindow().getDecorView(), R.id.center_text));
        waitUntil(() -> caseRows(units).getAdapter() != null && caseRows(units).getAdapter().getItemCount() == 2);
        idleFor(100);
        assertEquals("城管局", text(caseRows(units).findViewHolderForAdapterPosition(1).itemView, R.id.tv_dwmc));
        tap(caseRows(units), 1);
        waitUntil(() -> "所选单位尚未配置有效用户信息.".equals(toast()));

        // The step is started again from the same detail. Entry 0 now lists four lower-level
        // units, and tapping the first opens the dispatch form, after which the case sits with d7.
        click(detail, R.id.xiangqing_btn);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormalListDialog && ShadowDialog.getLatestDialog().isShowing());
        choose("调度");
        choose(0);
        ZhiPaiZhiXJCYDWActivity sub = next(detail);
        waitUntil(() -> caseRows(sub).getAdapter() != null && caseRows(sub).getAdapter().getItemCount() == 4);
        idleFor(100);
        assertEquals("一号街道巡防队", text(caseRows(sub).findViewHolderForAdapterPosition(0).itemView, R.id.tv_dwmc));
        tap(caseRows(sub), 0);
        dispatch(next(sub), "请巡防队核实");
        assertEquals("d7", server.store.find("cases", "id", "520102202405100001").get("deptId").getAsString());

        // xunfang, now holding the case, dispatches again. Entry 1 opens a tree of three groups.
        detail = nextStep("xunfang", 1, 0, "调度");
        choose(1);
        FenLiuZhiCYDWActivity tree = next(detail);
        ExpandableListView groups = (ExpandableListView) tree.findViewById(R.id.expand_listview);
        waitUntil(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 3);
        idleFor(100);
        // The click passes the tree's second child view at flat position 1. The form it leads to
        // names 二号网格.
        groups.performItemClick(groups.getChildAt(1), 1, 1);
        click(tree, R.id.right_text);
        DiaoDuActivity diaodu = next(tree);
        assertEquals("二号网格", text(diaodu.getWindow().getDecorView(), R.id.tv_danweimingcheng));
        dispatch(diaodu, "请二号网格处理");

        JsonObject c1 = server.store.find("cases", "id", "520102202405100001");
        assertEquals("d9", c1.get("deptId").getAsString());
        // The route lists the departments that held the case before, d1 then d7, while deptId
        // moves to d9. Afterwards zaixian has two to-dos and zhenzp none.
        assertEquals("[\"d1\",\"d7\"]", c1.get("route").toString());
        loggedIn("zaixian");
        list("待办", 2);
        loggedIn("zhenzp");
        list("待办", 0);
    }

    @Test
    public void centreHandsOverToTheMediationCentreAndTheRoadOffice() throws Exception {
        // A copy of case 1 gets its own id, an earlier creation time and a road-line hazard type,
        // giving zhenzp two to-dos. The road office form shows the pair as 铁路沿线-违章建筑.
        JsonObject road = server.store.find("cases", "id", "520102202405100001").deepCopy();
        road.addProperty("id", "520102202405110005");
        road.addProperty("chuangJShJ", "20240511080000");
        road.addProperty("shiJLXId", "0302");
        road.addProperty("shiJLX", "护路护线隐患");
        road.addProperty("parentLX", "风险隐患");
        road.addProperty("shiJEJLXId", "2101");
        road.addProperty("shiJEJLX", "违章建筑");
        road.addProperty("shiJEJLXP", "铁路沿线");
        server.store.insert("cases", road);

        // Row 1 of zhenzp's two to-dos is case 520102202405100001, which is handed to the
        // mediation centre.
        YiZhiTiaoJieZhongXinActivity mediate = next(nextStep("zhenzp", 2, 1, "移交调解中心"));
        View root = mediate.getWindow().getDecorView();
        assertEquals("示范县矛盾纠纷调解中心", text(root, R.id.tv_tiaojiezhongxin));
        assertEquals("邻里纠纷", text(root, R.id.tv_shijianleixing));
        click(root, R.id.tv_shijianleixing);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("土地纠纷", types.getItems().get(2).toString());
        // The dialog's item callback is called directly with index 2 to choose 土地纠纷. The server
        // then stores that type on the case, with department d2.
        types.onItemSelected(types, new View(mediate), 2, types.getItems().get(2), false);
        type(root, R.id.edt, "请调解中心介入");
        click(root, R.id.sure);
        waitUntil(() -> "调度成功".equals(toast()));
        JsonObject c1 = server.store.find("cases", "id", "520102202405100001");
        assertEquals("d2", c1.get("deptId").getAsString());
        assertEquals("土地纠纷", c1.get("shiJLX").getAsString());

        YiZhiHuLubanActivity hlb = next(nextStep("zhenzp", 1, 0, "移交护路办"));
        root = hlb.getWindow().getDecorView();
        assertEquals("铁路沿线-违章建筑", text(root, R.id.tv_shijianleixing));
        type(root, R.id.edt, "请护路办处理");
        click(root, R.id.sure);
        waitUntil(() -> "调度成功".equals(toast()));
        assertEquals("d3", road.get("deptId").getAsString());
    }

    @Test
    public void holderReturnsSuspendsMovesAndFinishesDirectly() throws Exception {
        HuiTuiActivity back = next(nextStep("zaixian", 1, 0, "退回"));
        type(back, R.id.edt, "不属于本网格");
        click(back, R.id.sure);
        waitUntil(() -> "退回成功".equals(toast()));
        // The return moves the case to 11 and gives it back to department d1. zhenzp then holds
        // two to-dos, and suspending row 0 sets 23.
        assertEquals(11, code("520102202405120002"));
        assertEquals("d1", server.store.find("cases", "id", "520102202405120002").get("deptId").getAsString());

        HuiTuiActivity hold = next(nextStep("zhenzp", 2, 0, "挂起"));
        type(hold, R.id.edt, "等待派出所结论");
        click(hold, R.id.sure);
        waitUntil(() -> "挂起成功".equals(toast()));
        assertEquals(23, code("520102202405120002"));

        // Row 1 of zhenzp's two to-dos is case 520102202405100001. Moving it to the grid log asks
        // for confirmation in a MaterialDialog and stores code 33.
        nextStep("zhenzp", 2, 1, "移至网格员日志");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(() -> "移至网格员日志成功".equals(toast()));
        assertEquals(33, code("520102202405100001"));
        // its reporter's 我的日志 lists it for today and opens it
        loggedIn("wanggy");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        click(home, R.id.fb_four);
        WoDeRiZhiListActivity logs = next(home);
        waitUntil(() -> shows(logs, "三号楼两户因楼上漏水发生争执"));
        // The first log entry opens the log form with the case description and today's date.
        clickItem(find(logs.findViewById(R.id.list), ListView.class), 0);
        RiZhiShangBaoActivity log = next(logs);
        waitUntil(() -> text(log, R.id.editText).equals("三号楼两户因楼上漏水发生争执"));
        assertEquals(LocalDate.now().toString(), text(log, R.id.tv_rq));

        // The suspended case is the one to-do left. Finishing it directly stores 31 and empties
        // zhenzp's list.
        ZhiJieBanJieActivity finish = next(nextStep("zhenzp", 1, 0, "直接办结"));
        type(finish, R.id.edt, "派出所已立案");
        click(finish, R.id.sure);
        waitUntil(() -> "直接办结成功".equals(toast()));
        assertEquals(31, code("520102202405120002"));
        loggedIn("zhenzp");
        list("待办", 0);
    }

    @Test
    public void checkFeedbackGoesBackAndClosesTheDetail() throws Exception {
        DaiBanXQActivity detail = nextStep("xieban", 1, 0, "核查反馈");
        // The request intent is kept before next() takes it from the queue, so the form's result
        // can be handed to the detail for that same request.
        Intent asked = shadowOf(detail).peekNextStartedActivity();
        HeChaFKActivity check = next(detail);
        type(check, R.id.edt, "现场核查属实");
        click(check, R.id.sure);
        waitUntil(() -> "核查反馈成功".equals(toast()));
        assertEquals(24, code("520102202405150003"));
        assertTrue(check.isFinishing());
        // Robolectric does not deliver results between screens by itself. The check form's result
        // code is passed to the detail, which then finishes.
        shadowOf(detail).receiveResult(asked, shadowOf(check).getResultCode(), null);
        assertTrue(detail.isFinishing());
    }

    DaiBanXQActivity openRow(String name, int count, int row) throws Exception {
        ShangBaoListActivity list = list(name, count);
        tap(caseRows(list), row);
        DaiBanXQActivity detail = next(list);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        idleFor(100);
        return detail;
    }

    @Test
    public void aCaseIsFavouredAndUnfavoured() throws Exception {
        loggedIn("wanggy");
        DaiBanXQActivity detail = openRow("我的上报", 3, 1);
        Button college = (Button) detail.findViewById(R.id.college_btn);
        click(college);
        waitUntil(() -> "收藏成功！".equals(toast()));
        assertEquals("取消收藏", college.getText().toString());
        // Favouring stores a row in shouc whose entityId is the case id. Unfavouring empties the
        // table again.
        assertEquals("520102202405100001", server.store.table("shouc").get(0).get("entityId").getAsString());

        // A freshly opened detail reads the favoured state from the server, so its button already
        // says 取消收藏.
        detail = openRow("我的上报", 3, 1);
        Button again = (Button) detail.findViewById(R.id.college_btn);
        waitUntil(() -> again.getText().toString().equals("取消收藏"));
        click(again);
        waitUntil(() -> "取消收藏成功！".equals(toast()));
        assertEquals("收藏", again.getText().toString());
        assertTrue(server.store.table("shouc").isEmpty());
    }

    @Test
    public void holderChangesTheEventTypeOfAToDoCase() throws Exception {
        loggedIn("xieban");
        // The whole event type tree is put into the app config under AllLeiXing before the detail
        // opens, without the home screen having run.
        cache("AllLeiXing", "rest/case/sjlx/all");
        DaiBanXQActivity detail = openRow("待办", 1, 0);
        View type = detail.findViewById(R.id.shijianleixing_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        click(type);
        // The picker taps 矛盾纠纷 and then 婚姻家庭纠纷 in its tree and finishes. Its result intent is
        // handed to the detail, which shows the new type and sends code 0101 to the server.
        Intent asked = shadowOf(detail).peekNextStartedActivity();
        PiPeiLeiXingActivity picker = next(detail);
        pickType(picker, "矛盾纠纷", "婚姻家庭纠纷");
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("婚姻家庭纠纷", text(detail.getWindow().getDecorView(), R.id.shijianleixing_view));
        waitUntil(() -> "0101".equals(server.store.find("cases", "id", "520102202405150003").get("shiJLXId").getAsString()));
        assertEquals("婚姻家庭纠纷", server.store.find("cases", "id", "520102202405150003").get("shiJLX").getAsString());

        loggedIn("wanggy");
        // On wanggy's own report, which wanggy does not hold, the type change control is hidden.
        assertEquals(View.GONE, openRow("我的上报", 3, 1).findViewById(R.id.shijianleixing_type).getVisibility());
    }

    @Test
    public void reporterWithdrawsANewCaseAndAppealsAFinishedOne() throws Exception {
        loggedIn("wanggy");
        DaiBanXQActivity detail = openRow("我的上报", 3, 1);
        // A new report offers withdrawal but not appeal. Confirming the system AlertDialog stores
        // code 32.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_shensu_check).getVisibility());
        click(detail, R.id.btn_withdraw_check);
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitUntil(() -> "提交事件撤回成功！".equals(toast()));
        assertEquals(32, code("520102202405100001"));

        // Row 2 is a finished report: withdrawal is hidden, and the appeal stores code 12 and puts
        // the case back among zhenzp's to-dos.
        detail = openRow("我的上报", 3, 2);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_withdraw_check).getVisibility());
        click(detail, R.id.btn_shensu_check);
        SJShenSUActivity appeal = next(detail);
        type(appeal, R.id.edt, "通道又被堵了");
        click(appeal, R.id.sure);
        waitUntil(() -> "审核提交成功".equals(toast()));
        assertEquals(12, code("520102202405020004"));
        loggedIn("zhenzp");
        View row = caseRows(list("待办", 1)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("安全生产隐患", text(row, R.id.tv_title));
    }

    @Test
    public void disputeSupplementIsCompletedBeforeTheCaseIsFinished() throws Exception {
        // A document is stored under a nested folder and added to case 1's dispute supplement as
        // an attachment, with its id and name.
        Store.StoredFile doc = stored("upload/520102/20240510/0001", "调解协议.doc", "协议");
        JsonObject attach = new JsonObject();
        attach.addProperty("id", doc.id);
        attach.addProperty("attachName", doc.attachName);
        server.store.find("cases", "id", "520102202405100001").getAsJsonObject("mdjfbcxx").getAsJsonArray("attchIdArr").add(attach);

        DaiBanXQActivity detail = nextStep("zhenzp", 1, 0, "直接办结");
        // 直接办结 is refused with a toast while the supplement is incomplete. The supplement form
        // opens with info set to finish and the seeded party name.
        waitUntil(() -> "请完善矛盾纠纷类事件补充信息".equals(toast()));
        MaodunInfoActivity form = next(detail);
        assertEquals("finish", form.getIntent().getStringExtra("info"));
        View root = form.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.edt_dangshirenxingming).equals("李某"));
        RecyclerView files = (RecyclerView) root.findViewById(R.id.appRecycleView);
        idleFor(100);
        View file = files.findViewHolderForAdapterPosition(0).itemView;
        click(file, R.id.tv_xiazai);
        waitUntil(() -> file.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        // The download writes the attachment under the app's download folder, in its zz subfolder,
        // by its attachment name.
        assertTrue(new File(CommonHomeActivity.filename + "/zz", "调解协议.doc").exists());

        type(root, R.id.edt_dangshirenshenfenzhenghao, "520102198507060034");
        type(root, R.id.edt_xiangxidizhi, "一号社区三号楼502");
        type(root, R.id.edt_huajiezuzhi, "一号社区调委会");
        type(root, R.id.edt_huajierenxingming, "王调解");
        type(root, R.id.edt_huajierenlianxifangshi, "13900000031");
        type(root, R.id.edt_huajieqingkuang, "双方达成赔偿协议");
        // The form waits until its private list field holds entries before opening the resolution
        // method choice. Entry 0 of that choice is saved as 人民调解.
        waitUntil(() -> !((java.util.List<?>) field(form, "list")).isEmpty());
        click(root, R.id.edt_huajiefangshi);
        choose(0);
        click(root, R.id.sure);
        waitUntil(() -> "保存信息成功".equals(toast()));
        JsonObject saved = server.store.find("cases", "id", "520102202405100001").getAsJsonObject("mdjfbcxx");
        assertEquals("人民调解", saved.getAsJsonObject("huaJFShEntity").get("name").getAsString());
        assertEquals(doc.id, saved.getAsJsonArray("attchIdArr").get(0).getAsJsonObject().get("id").getAsString());

        // With the supplement saved, the same step opens the direct finish form instead of the
        // supplement form.
        assertTrue(next(nextStep("zhenzp", 1, 0, "直接办结")) instanceof com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhiJieBanJieActivity);
    }
}
