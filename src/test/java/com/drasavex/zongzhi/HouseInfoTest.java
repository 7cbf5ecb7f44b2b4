/*
 * Drives the house information screens against the test server: the address tree reached from the
 * home grid and from the special groups menu, the house record with its two pager pages, and the
 * owner form. Each test logs in as wanggy, opens a screen, waits for its asynchronous load, then
 * checks the views and the rows left in server.store. The owner and resident tests change the
 * store as they go, so their later assertions depend on the earlier steps of the same test.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.HomeownersActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiCaijiActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Information collection on houses: the address tree, a house's record, its owners and its people. */
public class HouseInfoTest extends InfoTest {

    @Test
    public void addressTreeOpensAHouseFromTheHomeAndFromTheSpecialGroupsMenu() throws Exception {
        // The grid needs time to lay out its cells, so the test idles before asking the layout
        // manager for position 3, the 信息采集 cell; a RecyclerView returns null for a position it has
        // not laid out.
        CommonHomeActivity home = home("wanggy");
        RecyclerView cells = fragment(home, MyHomeFragment.class).getView().findViewById(R.id.gridview);
        idleFor(100);
        assertTrue(find(cells.getLayoutManager().findViewByPosition(3), "信息采集") != null);
        tap(cells, 3);
        FangWuAddressActivity tree = next(home);
        tapText(tree, "一号网格");
        tapText(tree, "幸福小区1号楼");
        tapText(tree, "1单元3层301");
        // The tree's leaf target depends on the screen that opened it: from the home cell the unit
        // starts XinxiCaijiActivity and passes the house id as mId.
        Intent house = shadowOf(tree).getNextStartedActivity();
        assertEquals(XinxiCaijiActivity.class.getName(), house.getComponent().getClassName());
        assertEquals(HOUSE, house.getStringExtra("mId"));

        // From the special groups menu the same three levels end in XSInfoListActivity instead,
        // here for the 502 unit with its own id.
        TeShuMenuActivity menu = open(TeShuMenuActivity.class, new Intent());
        click(menu, R.id.lin_xinxicaiji);
        FangWuAddressActivity tree2 = next(menu);
        tapText(tree2, "一号网格");
        tapText(tree2, "幸福小区1号楼");
        tapText(tree2, "2单元5层502");
        Intent list = shadowOf(tree2).getNextStartedActivity();
        assertEquals(XSInfoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("fw5201020010010012", list.getStringExtra("mId"));
    }

    @Test
    public void houseRecordShowsAddressCountsOwnersResidentsAndForeigners() throws Exception {
        loggedIn("wanggy");
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        View root = record.getWindow().getDecorView();
        // The address and the count tags fill in only after the load, so each is awaited rather
        // than asserted at once.
        waitUntil(() -> "幸福小区1号楼1单元3层301".equals(text(root, R.id.xiangxi_address)));
        waitUntil(() -> find(record, "户籍1") != null && find(record, "王大山") != null);
        // Each tag joins a label and its count, so at the start only 户籍 and 境外 are 1 and the other
        // three are 0.
        for (String tag : new String[]{"流入0", "留守0", "租赁0", "境外1"}) {
            assertTrue(tag, find(record, tag) != null);
        }
        assertEquals("520102198003120013", text(row(record, "王大山", R.id.fangzhu_ll), R.id.sfz_value));
        // rightbtn2 toggles the delete buttons of the owner rows on page 0; rightbtn, checked at
        // the end, does the same for page 1.
        assertEquals(View.VISIBLE, record.findViewById(R.id.rightbtn2).getVisibility());

        ((android.support.v4.view.ViewPager) record.findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 lists residents and foreigners together; the foreigner SMITH carries the jingwai
        // mark and shows P12345678 in the shengfenz field where residents show an ID number.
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

    @Test
    public void ownerIsAddedEditedAndDeleted() throws Exception {
        loggedIn("wanggy");
        // This test never passes through the home screen, so the dictionaries that home would
        // cache are stored here for the form's pickers.
        cacheDicts();
        // The controller is kept so that pause().resume() can later send the record back through
        // its resume callbacks, after which the test expects the changed owners to be listed.
        ActivityController<XinxiCaijiActivity> controller = Robolectric.buildActivity(XinxiCaijiActivity.class,
                new Intent().putExtra("mId", HOUSE)).setup();
        XinxiCaijiActivity record = controller.get();
        waitUntil(() -> find(record, "王大山") != null);
        click(record, R.id.addfangzhuxx);
        HomeownersActivity form = next(record);
        type(form, R.id.jben_shenfenzheng, "520102199001010034");
        // Searching by ID number fills the form from the stored person 赵小明, so name, huji, nation
        // and birthday are checked before anything is edited.
        click(form, R.id.sousuo);
        waitUntil(() -> "赵小明".equals(text(form.getWindow().getDecorView(), R.id.jben_name)));
        View root = form.getWindow().getDecorView();
        assertEquals("山西省太原市迎泽区", text(root, R.id.jben_huji));
        assertEquals("回族", text(root, R.id.xuantian_minzhu));
        assertEquals("1990-01-01", text(root, R.id.jiben_shengri));
        click(form, R.id.xuantian_minzhu);
        SideMainActivity nations = next(form);
        // Item 3 of the nation list is 藏族, which the save stores as minz "04"; the region chooser
        // likewise ends in hujd "520102", and 研究生 is stored as wenhchd "10".
        clickItem(nations.findViewById(R.id.listView), 3);
        assertEquals("藏族", text(root, R.id.xuantian_minzhu));
        click(form, R.id.jben_huji);
        chooseRegions(next(form), "示范省", "示范市", "示范县");
        assertEquals("示范省示范市示范县", text(root, R.id.jben_huji));
        click(form, R.id.xuantian_xueli);
        pick("研究生");
        click(form, R.id.right_text);
        waitUntil(() -> "保存信息成功".equals(toast()));
        assertTrue(form.isFinishing());
        JsonObject zhao = person("520102199001010034");
        assertEquals("04", zhao.get("minz").getAsString());
        assertEquals("520102", zhao.get("hujd").getAsString());
        assertEquals("10", zhao.get("wenhchd").getAsString());
        // zhengzhmm is never touched in the form, so "03" is expected to carry over from the
        // person the search found.
        assertEquals("03", zhao.get("zhengzhmm").getAsString());

        controller.pause().resume();
        waitUntil(() -> find(record, "赵小明") != null);
        click(row(record, "赵小明", R.id.fangzhu_ll));
        HomeownersActivity edit = next(record);
        waitUntil(() -> "赵小明".equals(text(edit.getWindow().getDecorView(), R.id.jben_name)));
        // Opened from an existing row, the form is in edit mode: the search button is hidden and
        // saving reports 修改信息成功.
        assertEquals(View.GONE, edit.findViewById(R.id.sousuo).getVisibility());
        type(edit, R.id.jben_phone, "13700000000");
        click(edit, R.id.right_text);
        waitUntil(() -> "修改信息成功".equals(toast()));
        assertEquals("13700000000", person("520102199001010034").get("shoujh").getAsString());
        // Two owners still stored shows that the edit changed 赵小明 in place instead of adding a
        // third row.
        assertEquals(2, server.store.table("owners").size());

        controller.pause().resume();
        waitUntil(() -> "13700000000".equals(text(row(record, "赵小明", R.id.fangzhu_ll), R.id.phone_value)));
        // The delete goes through only after the confirm dialog that the del button opens.
        click(record, R.id.rightbtn2);
        waitUntil(() -> row(record, "赵小明", R.id.fangzhu_ll).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        click(row(record, "赵小明", R.id.fangzhu_ll), R.id.del);
        confirm();
        waitUntil(() -> "删除成功".equals(toast()) && find(record, "赵小明") == null);
        assertTrue(find(record, "王大山") != null);
        // Only 赵小明 is removed: 王大山 stays on screen and one owner row is left in the store.
        assertEquals(1, server.store.table("owners").size());
    }

    @Test
    public void residentAndForeignerAreDeleted() throws Exception {
        loggedIn("wanggy");
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        ((android.support.v4.view.ViewPager) record.findViewById(R.id.vp)).setCurrentItem(1);
        waitUntil(() -> find(record, "SMITH") != null && find(record, "李秀英") != null);
        click(record, R.id.rightbtn);
        // In edit mode the label of rightbtn becomes 完成 while the delete buttons are shown.
        assertEquals("完成", text(record.getWindow().getDecorView(), R.id.rightbtn));
        waitUntil(() -> row(record, "李秀英", R.id.layout).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        click(row(record, "李秀英", R.id.layout), R.id.del);
        confirm();
        waitUntil(() -> "删除成功".equals(toast()) && find(record, "李秀英") == null);
        // Deleting the resident removes only the residents row zf2; the person 李秀英 stays in the
        // people table.
        assertTrue(server.store.find("residents", "id", "zf2") == null);
        assertTrue(person("52010219850607002X") != null);

        waitUntil(() -> row(record, "SMITH", R.id.layout).findViewById(R.id.del).getVisibility() == View.VISIBLE);
        click(row(record, "SMITH", R.id.layout), R.id.del);
        confirm();
        waitUntil(() -> find(record, "SMITH") == null);
        // Once the foreigner is deleted the foreigners table is empty, while the owner on page 0
        // is untouched.
        assertTrue(server.store.table("foreigners").isEmpty());
        assertTrue(find(record, "王大山") != null);
        // the house page has reloaded its counts
        ((android.support.v4.view.ViewPager) record.findViewById(R.id.vp)).setCurrentItem(0);
        // Both counts that were 1 when the record first opened are now 0.
        waitUntil(() -> find(record, "户籍0") != null && find(record, "境外0") != null);
    }
}
