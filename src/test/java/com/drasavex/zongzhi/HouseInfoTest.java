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
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiCaijiActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;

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
}
