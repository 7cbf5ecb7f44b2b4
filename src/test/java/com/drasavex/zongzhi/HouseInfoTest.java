package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.HomeownersActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiCaijiActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.Arrays;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Information collection on houses: the address tree, a house's record, its owners and its people. */
public class HouseInfoTest extends AppTest {
    static final String HOUSE = "fw5201020010010011";

    /** The dictionaries as CommonHomeActivity caches them: the raw reply of getAllDictData under "alldictbean". */
    void cacheDicts() throws Exception {
        String token = ProjectNameApp.getInstance().getAppConfig().getConfig(com.drasavex.zongzhi.main.domain.Staff.class).getAccess_token();
        try (InputStream in = new URL(server.baseUrl() + "rest/wggl/rkzf/xxcj/getAllDictData?access_token=" + token).openStream()) {
            ProjectNameApp.getInstance().getAppConfig().setString("alldictbean",
                    new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** A tap (down, then up) on row i of a RecyclerView, as BRVAH's touch listeners want it. */
    static void tap(RecyclerView list, int i) {
        View row = list.getLayoutManager().findViewByPosition(i);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the tree row that shows the name (its tree_item). */
    void tapNode(FangWuAddressActivity tree, String name) throws Exception {
        waitUntil(() -> find(tree, name) != null);
        ((View) find(tree, name).getParent()).performClick();
    }

    @Test
    public void addressTreeOpensAHouseFromTheHomeAndFromTheSpecialGroupsMenu() throws Exception {
        loggedIn("wanggy");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent());
        MyHomeFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyHomeFragment) {
                tab = (MyHomeFragment) f;
            }
        }
        RecyclerView cells = tab.getView().findViewById(R.id.gridview);
        idleFor(100);
        assertTrue(find(cells.getLayoutManager().findViewByPosition(3), "信息采集") != null);
        tap(cells, 3);
        FangWuAddressActivity tree = next(home);
        tapNode(tree, "一号网格");
        tapNode(tree, "幸福小区1号楼");
        tapNode(tree, "1单元3层301");
        Intent house = shadowOf(tree).getNextStartedActivity();
        assertEquals(XinxiCaijiActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(HOUSE, house.getStringExtra("mId"));

        TeShuMenuActivity menu = open(TeShuMenuActivity.class, new Intent());
        menu.findViewById(R.id.lin_xinxicaiji).performClick();
        FangWuAddressActivity tree2 = next(menu);
        tapNode(tree2, "一号网格");
        tapNode(tree2, "幸福小区1号楼");
        tapNode(tree2, "2单元5层502");
        Intent list = shadowOf(tree2).getNextStartedActivity();
        assertEquals(XSInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("fw5201020010010012", list.getStringExtra("mId"));
    }

    /** The row (item layout) that shows the text. */
    static View row(Activity activity, String text, int rowId) {
        View v = find(activity, text);
        while (v != null && v.getId() != rowId) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void houseRecordShowsAddressCountsOwnersResidentsAndForeigners() throws Exception {
        loggedIn("wanggy");
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        View root = record.getWindow().getDecorView();
        waitUntil(() -> "幸福小区1号楼1单元3层301".equals(text(root, R.id.xiangxi_address)));
        waitUntil(() -> find(record, "户籍1") != null && find(record, "王大山") != null);
        for (String tag : new String[]{"流入0", "留守0", "租赁0", "境外1"}) {
            assertTrue(tag, find(record, tag) != null);
        }
        assertEquals("520102198003120013", text(row(record, "王大山", R.id.fangzhu_ll), R.id.sfz_value));
        assertEquals(View.VISIBLE, record.findViewById(R.id.rightbtn2).getVisibility());

        ((android.support.v4.view.ViewPager) record.findViewById(R.id.vp)).setCurrentItem(1);
        waitUntil(() -> find(record, "SMITH") != null && find(record, "李秀英") != null);
        assertEquals(View.VISIBLE, row(record, "SMITH", R.id.layout).findViewById(R.id.jingwai).getVisibility());
        assertEquals("P12345678", text(row(record, "SMITH", R.id.layout), R.id.shengfenz));
        View resident = row(record, "李秀英", R.id.layout);
        assertEquals("女", text(resident, R.id.sex));
        assertEquals("1985-06-07", text(resident, R.id.shenhgri));
        assertEquals(View.VISIBLE, resident.findViewById(R.id.huji).getVisibility());
        assertEquals(View.GONE, resident.findViewById(R.id.liuru).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.rightbtn).getVisibility());
    }

    static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the picker shown last to the option (null: leaves it) and confirms. */
    static void pick(String option) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (option != null) {
            NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        }
        dialog.findViewById(R.id.picker_sub).performClick();
    }

    /** Confirms the MaterialDialog shown last. */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the rows of a region chooser's list one after another, then taps 确定. */
    void chooseRegions(Activity chooser, String... names) throws Exception {
        for (String name : names) {
            waitUntil(() -> find(chooser, name) != null);
            ((View) find(chooser, name).getParent()).performClick();
        }
        chooser.findViewById(R.id.right_text).performClick();
    }

    JsonObject person(String shenfzhh) {
        return server.store.find("people", "shenfzhh", shenfzhh);
    }

    @Test
    public void ownerIsAddedEditedAndDeleted() throws Exception {
        loggedIn("wanggy");
        cacheDicts();
        ActivityController<XinxiCaijiActivity> controller = Robolectric.buildActivity(XinxiCaijiActivity.class,
                new Intent().putExtra("mId", HOUSE)).setup();
        XinxiCaijiActivity record = controller.get();
        waitUntil(() -> find(record, "王大山") != null);
        record.findViewById(R.id.addfangzhuxx).performClick();
        HomeownersActivity form = next(record);
        type(form, R.id.jben_shenfenzheng, "520102199001010034");
        form.findViewById(R.id.sousuo).performClick();
        waitUntil(() -> "赵小明".equals(text(form.getWindow().getDecorView(), R.id.jben_name)));
        View root = form.getWindow().getDecorView();
        assertEquals("山西省太原市迎泽区", text(root, R.id.jben_huji));
        assertEquals("回族", text(root, R.id.xuantian_minzhu));
        assertEquals("1990-01-01", text(root, R.id.jiben_shengri));
        form.findViewById(R.id.xuantian_minzhu).performClick();
        SideMainActivity nations = next(form);
        shadowOf((android.widget.ListView) nations.findViewById(R.id.listView)).performItemClick(3);
        assertEquals("藏族", text(root, R.id.xuantian_minzhu));
        form.findViewById(R.id.jben_huji).performClick();
        chooseRegions(next(form), "示范省", "示范市", "示范县");
        assertEquals("示范省示范市示范县", text(root, R.id.jben_huji));
        form.findViewById(R.id.xuantian_xueli).performClick();
        pick("研究生");
        form.findViewById(R.id.right_text).performClick();
        waitUntil(() -> "保存信息成功".equals(toast()));
        assertTrue(form.isFinishing());
        JsonObject zhao = person("520102199001010034");
        assertEquals("04", zhao.get("minz").getAsString());
        assertEquals("520102", zhao.get("hujd").getAsString());
        assertEquals("10", zhao.get("wenhchd").getAsString());
        assertEquals("03", zhao.get("zhengzhmm").getAsString());

        controller.pause().resume();
        waitUntil(() -> find(record, "赵小明") != null);
        row(record, "赵小明", R.id.fangzhu_ll).performClick();
        HomeownersActivity edit = next(record);
        waitUntil(() -> "赵小明".equals(text(edit.getWindow().getDecorView(), R.id.jben_name)));
        assertEquals(View.GONE, edit.findViewById(R.id.sousuo).getVisibility());
        type(edit, R.id.jben_phone, "13700000000");
        edit.findViewById(R.id.right_text).performClick();
        waitUntil(() -> "修改信息成功".equals(toast()));
        assertEquals("13700000000", person("520102199001010034").get("shoujh").getAsString());
        assertEquals(2, server.store.table("owners").size());

        controller.pause().resume();
        waitUntil(() -> "13700000000".equals(text(row(record, "赵小明", R.id.fangzhu_ll), R.id.phone_value)));
        record.findViewById(R.id.rightbtn2).performClick();
        waitUntil(() -> row(record, "赵小明", R.id.fangzhu_ll).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        row(record, "赵小明", R.id.fangzhu_ll).findViewById(R.id.del).performClick();
        confirm();
        waitUntil(() -> "删除成功".equals(toast()) && find(record, "赵小明") == null);
        assertTrue(find(record, "王大山") != null);
        assertEquals(1, server.store.table("owners").size());
    }
}
