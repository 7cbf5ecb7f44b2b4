/*
 * Drives the rental housing screens against the test server's store, logged in as wanggy. It
 * covers the address tree reached from the me page, a rental's address, owner and landlord, the
 * owner form, the renter list, and a renter's detail tabs. Tests open screens by Intent with the
 * ids of fixture rows such as fw0000000001 and rp01, act on views, and then check the stored JSON
 * and what a reopened screen shows. rental, people, renter and tab wrap the opening of screens and
 * the reaching of pager fragments.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddLandlordActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseLydActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.NewXinxiZhanshiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.PickerFDFZhActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentHouseXinxiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiZhanshiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentHouseSuiXingRenYuanActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JibenZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JishengZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiuyeZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JvzhuZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.PeiouZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.SuixingrenyuanZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.RentPeopleFragment;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Rental housing: the address tree, a rental's owner and landlord, its renters and their detail tabs. */
public class RentTest extends AppTest {

    private JsonObject record(String table, String id) {
        // Looks rows up by id; gives null when there is none, which the delete checks assert.
        return server.store.find(table, "id", id);
    }

    private RentHouseXinxiActivity rental(String id) {
        // mId carries the rental house id.
        return open(RentHouseXinxiActivity.class, new Intent().putExtra("mId", id));
    }

    /** The rental's 人员 tab. */
    private RentPeopleFragment people(RentHouseXinxiActivity rental) {
        ((ViewPager) rental.findViewById(R.id.vp_2)).setCurrentItem(1);
        return fragment(rental, RentPeopleFragment.class);
    }

    /** What the home screen caches when it starts: the dictionaries the renter forms read. */
    private void dictionaries() throws Exception {
        cache("alldictbean", "rest/wggl/rkzf/xxcj/getAllDictData");
        cache("alldictbean2", "rest/hljb/client/dicList");
    }

    @Test
    public void addressTreeFromTheMePageOpensARental() throws Exception {
        // home opens CommonHomeActivity for the user; the me page grid must be laid out first,
        // because findViewByPosition returns null for positions that have no view.
        CommonHomeActivity home = home("wanggy");
        RecyclerView items = mePage(home).findViewById(R.id.grideview);
        laidOut(home.getWindow().getDecorView());
        assertEquals("租房信息", text(items.getLayoutManager().findViewByPosition(3), R.id.item_views));
        tap(items, 3);
        RentAddressActivity tree = next(home);
        // The tree expands the community and then the building, listing only that building's
        // houses.
        tapText(tree, "一号社区");
        tapText(tree, "幸福小区1号楼");
        assertTrue(shows(tree, "2单元5层502"));
        assertFalse(shows(tree, "和平小区3号楼"));
        tapText(tree, "1单元3层301");
        // Tapping a house starts RentHouseXinxiActivity with the house id as mId.
        Intent opened = shadowOf(tree).getNextStartedActivity();
        assertEquals(RentHouseXinxiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("fw0000000001", opened.getStringExtra("mId"));
    }

    @Test
    public void rentalShowsItsAddressOwnerAndLandlord() throws Exception {
        loggedIn("wanggy");
        RentHouseXinxiActivity rental = rental("fw0000000001");
        // The address loads first; the owner and landlord appear with the middle of the id number
        // and of the phone masked.
        waitUntil(() -> shows(rental, "幸福小区1号楼1单元3层301"));
        assertTrue(shows(rental, "李房主"));
        assertTrue(shows(rental, "140105********0011"));
        assertTrue(shows(rental, "王房东"));
        assertTrue(shows(rental, "139****0013"));
    }

    @Test
    public void ownerIsPickedForARentalThatHasNone() throws Exception {
        loggedIn("wanggy");
        RentHouseXinxiActivity rental = rental("fw0000000002");
        waitUntil(() -> shows(rental, "幸福小区1号楼2单元5层502"));
        // This rental has no owner, so the screen offers the 选择房主 link.
        tapText(rental, "+ 选择房主");
        PickerFDFZhActivity picker = next(rental);
        waitUntil(() -> shows(picker, "赵房主"));
        assertEquals("房主选择", text(picker, R.id.center_text));
        // The picker lists owners only, so the landlord name is absent.
        assertFalse(shows(picker, "王房东"));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Position 1 is the second owner; picking it submits at once, shows a toast and closes the
        // picker, and the rental's fangZhXXId becomes fd02.
        click(list.getLayoutManager().findViewByPosition(1));
        waitUntil(picker::isFinishing);
        assertEquals("提交成功！", toast());
        assertEquals("fd02", record("rentHouses", "fw0000000002").get("fangZhXXId").getAsString());
        RentHouseXinxiActivity again = rental("fw0000000002");
        waitUntil(() -> shows(again, "赵房主"));
    }

    @Test
    public void landlordIsChangedAndTheOwnerEnteredOnTheOwnerForm() throws Exception {
        loggedIn("wanggy");
        // mFDxxID names the rental's current landlord fd03, which the form shows along with the
        // owner's fields.
        Intent intent = new Intent().putExtra("id", "fw0000000001").putExtra("mFDxxID", "fd03");
        AddLandlordActivity form = open(AddLandlordActivity.class, intent);
        waitUntil(() -> shows(form, "陈房东"));
        assertEquals("李房主", text(form, R.id.fzh_xingming));
        assertEquals("是", text(form, R.id.btn_qianding));
        RecyclerView list = form.findViewById(R.id.recyclerView);
        // Selecting list position 1 switches the landlord to fd04; the owner fields are then
        // overwritten with a new person.
        click(list.getLayoutManager().findViewByPosition(1));
        type(form, R.id.fzh_xingming, "周房主");
        pick(form.findViewById(R.id.jiben_xingbie), "女");
        type(form, R.id.liushou_shenfenzheng, "140105198808080061");
        type(form, R.id.edt_huajierenlianxifangshi, "13900000031");
        pick(form.findViewById(R.id.btn_qianding), "否");
        // right_text submits the form.
        click(form.findViewById(R.id.right_text));
        waitUntil(form::isFinishing);
        JsonObject house = record("rentHouses", "fw0000000001");
        assertEquals("fd04", house.get("fangDXXId").getAsString());
        // The owner row is found through the house's fangZhXXId; 女 is stored as 2 and the 否
        // signing answer as 0.
        JsonObject owner = record("rentOwners", house.get("fangZhXXId").getAsString());
        assertEquals("周房主", owner.get("fangZhXm").getAsString());
        assertEquals("2", owner.get("xingb").getAsString());
        assertEquals(0, owner.get("fangZhQDZhAZRBZhSh").getAsInt());

        RentHouseXinxiActivity rental = rental("fw0000000001");
        waitUntil(() -> shows(rental, "周房主"));
        assertTrue(shows(rental, "陈房东"));
        assertTrue(shows(rental, "女"));
    }

    @Test
    public void ownerFormWantsANameOnceAndTakesTheLandlordAsTheSamePerson() throws Exception {
        loggedIn("wanggy");
        AddLandlordActivity form = open(AddLandlordActivity.class, new Intent().putExtra("id", "fw0000000002").putExtra("mFDxxID", ""));
        waitUntil(() -> shows(form, "王房东"));
        click(form.findViewById(R.id.right_text));
        assertEquals("请填写房主姓名！", toast());
        // Exactly one toast: the refused submit shows its message once and keeps the form open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
        click(((RecyclerView) form.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0));
        // check_box_isone makes the chosen landlord the owner too, so both ids become fd03;
        // check_box_iszizhu stores shiFZZh as 1.
        click(form.findViewById(R.id.check_box_isone));
        click(form.findViewById(R.id.check_box_iszizhu));
        click(form.findViewById(R.id.right_text));
        waitUntil(form::isFinishing);
        JsonObject house = record("rentHouses", "fw0000000002");
        assertEquals("fd03", house.get("fangDXXId").getAsString());
        assertEquals("fd03", house.get("fangZhXXId").getAsString());
        assertEquals(1, house.get("shiFZZh").getAsInt());
    }

    @Test
    public void companionAndRenterAreListedAndDeleted() throws Exception {
        loggedIn("wanggy");
        RentHouseXinxiActivity rental = rental("fw0000000001");
        // The list is taken before the data loads; row 0 is the renter and row 1 the companion.
        RecyclerView list = people(rental).getView().findViewById(R.id.recyclerview_jingnei);
        waitUntil(() -> shows(rental, "孙小妹"));
        assertTrue(shows(rental, "孙租户"));
        assertTrue(shows(rental, "140106********0058"));
        assertTrue(shows(rental, "随行人员"));
        // A long press asks for confirmation; confirming deletes that row's record and drops the
        // row from the list.
        list.getLayoutManager().findViewByPosition(1).performLongClick();
        confirm();
        waitUntil(() -> !shows(rental, "孙小妹"));
        assertNull(record("rentCompanions", "rc01"));
        list.getLayoutManager().findViewByPosition(0).performLongClick();
        confirm();
        waitUntil(() -> !shows(rental, "孙租户"));
        assertNull(record("rentPeople", "rp01"));
    }

    @Test
    public void newRenterIsSavedThenEdited() throws Exception {
        loggedIn("wanggy");
        dictionaries();
        RentHouseXinxiActivity rental = rental("fw0000000002");
        // The add button opens an empty NewXinxiZhanshiActivity for this rental.
        click(people(rental).getView().findViewById(R.id.mAddZfprople));
        NewXinxiZhanshiActivity form = next(rental);
        View f = fragment(form, JibenZSFragment.class).getView();
        pick(f.findViewById(R.id.slyy), "首次申领");
        type(f, R.id.sfzh, "140105198808080061");
        type(f, R.id.xm, "钱新租");
        pick(f.findViewById(R.id.xb), "女");
        click(f.findViewById(R.id.csrq));
        // pick() with no argument confirms the date picker; the date later reads 1990年1月1日.
        pick();
        pick(f.findViewById(R.id.xx), "O型");
        click(f.findViewById(R.id.lyd));
        // The origin chooser opens for lyd; three taps and its right_text confirm write the full
        // path back into the field.
        AddressChooseLydActivity place = next(form);
        for (String name : new String[]{"山西省", "太原市", "迎泽区"}) {
            tapText(place, name);
        }
        click(place.findViewById(R.id.right_text));
        assertEquals("山西省太原市迎泽区", text(f, R.id.lyd));
        click(f.findViewById(R.id.btn_save));
        // Saving closes the form and opens XinxiZhanshiActivity for the new renter, whose fields
        // read back what was entered.
        waitUntil(form::isFinishing);
        assertEquals("保存信息成功", toast());

        XinxiZhanshiActivity renter = next(form);
        View g = fragment(renter, JibenZSFragment.class).getView();
        waitUntil(() -> text(g, R.id.xm).equals("钱新租"));
        assertEquals("女", text(g, R.id.xb));
        assertEquals("1990年1月1日", text(g, R.id.csrq));
        assertEquals("首次申领", text(g, R.id.slyy));
        assertEquals("O型", text(g, R.id.xx));
        assertEquals("山西省太原市迎泽区", text(g, R.id.lyd));
        type(g, R.id.yddh, "13900000041");
        click(g.findViewById(R.id.btn_save));
        waitUntil(() -> "修改信息成功".equals(toast()));
        // The renter row is found by name; chuZFId links it to the rental, and the phone edit is
        // stored under renk.shoujh.
        JsonObject stored = server.store.find("rentPeople", "renk.xingm", "钱新租");
        assertEquals("fw0000000002", stored.get("chuZFId").getAsString());
        assertEquals("13900000041", stored.get("renk.shoujh").getAsString());
    }

    /** The renter's detail screen on one of its tabs, once that tab's fragment is showing. */
    private <F extends Fragment> View tab(XinxiZhanshiActivity renter, int page, Class<F> cls) {
        ((ViewPager) renter.findViewById(R.id.vp)).setCurrentItem(page);
        // The idle lets the pager attach the tab's fragment before fragment looks it up.
        idle();
        return fragment(renter, cls).getView();
    }

    private XinxiZhanshiActivity renter(String id) {
        // fangWXXId is always the first rental, whose people list holds rp01.
        return open(XinxiZhanshiActivity.class, new Intent().putExtra("mId", id).putExtra("fangWXXId", "fw0000000001"));
    }

    @Test
    public void spouseFamilyPlanningAndEmploymentAreReadBack() throws Exception {
        loggedIn("wanggy");
        dictionaries();
        XinxiZhanshiActivity renter = renter("rp01");
        View spouse = tab(renter, 1, PeiouZSFragment.class);
        // Each tab starts in save mode, and its button switches to update once a record is stored.
        waitUntil(() -> text(spouse, R.id.btn_save).equals("保存配偶信息"));
        type(spouse, R.id.poxm, "孙妻");
        type(spouse, R.id.posfzh, "520102199001050044");
        pick(spouse.findViewById(R.id.cyzk), "在业");
        type(spouse, R.id.gzdw, "示范公司");
        click(spouse.findViewById(R.id.btn_save));
        waitUntil(() -> text(spouse, R.id.btn_save).equals("修改配偶信息"));

        View jiSheng = tab(renter, 2, JishengZSFragment.class);
        waitUntil(() -> text(jiSheng, R.id.btn_save).equals("保存计生信息"));
        pick(jiSheng.findViewById(R.id.fqtx), "是");
        pick(jiSheng.findViewById(R.id.hyzm), "有");
        pick(jiSheng.findViewById(R.id.hybyqk), "已采取避孕措施");
        type(jiSheng, R.id.syznsn, "1");
        pick(jiSheng.findViewById(R.id.zcn), "2胎");
        click(jiSheng.findViewById(R.id.btn_save));
        waitUntil(() -> text(jiSheng, R.id.btn_save).equals("修改计生信息"));

        View jiuYe = tab(renter, 4, JiuyeZSFragment.class);
        waitUntil(() -> text(jiuYe, R.id.btn_save).equals("保存就业信息"));
        type(jiuYe, R.id.ygdwmc, "示范工厂");
        pick(jiuYe.findViewById(R.id.dwlx), "企业");
        pick(jiuYe.findViewById(R.id.hylb), "制造业");
        type(jiuYe, R.id.ygrs, "50");
        click(jiuYe.findViewById(R.id.cbqk));
        AlertDialog insurance = ShadowAlertDialog.getLatestAlertDialog();
        // The insurance dialog allows several items to be ticked: item 0 is ticked and then
        // unticked again while item 1 stays, so the field shows only one insurance.
        for (int item : new int[]{0, 1, 0}) {
            shadowOf(insurance).clickOnItem(item);
        }
        click(insurance.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("医疗保险", text(jiuYe, R.id.cbqk));
        pick(jiuYe.findViewById(R.id.zyjndj), "中级工");
        click(jiuYe.findViewById(R.id.btn_save));
        waitUntil(() -> text(jiuYe, R.id.btn_save).equals("修改就业信息"));

        // A fresh screen reads all three tabs back from the store.
        XinxiZhanshiActivity again = renter("rp01");
        View s2 = tab(again, 1, PeiouZSFragment.class);
        waitUntil(() -> text(s2, R.id.poxm).equals("孙妻"));
        assertEquals("在业", text(s2, R.id.cyzk));
        assertEquals("示范公司", text(s2, R.id.gzdw));
        View j2 = tab(again, 2, JishengZSFragment.class);
        waitUntil(() -> text(j2, R.id.fqtx).equals("是"));
        assertEquals("已采取避孕措施", text(j2, R.id.hybyqk));
        assertEquals("1", text(j2, R.id.syznsn));
        assertEquals("2胎", text(j2, R.id.zcn));
        View e2 = tab(again, 4, JiuyeZSFragment.class);
        waitUntil(() -> text(e2, R.id.ygdwmc).equals("示范工厂"));
        assertEquals("企业", text(e2, R.id.dwlx));
        assertEquals("制造业", text(e2, R.id.hylb));
        assertEquals("50", text(e2, R.id.ygrs));
        assertEquals("中级工", text(e2, R.id.zyjndj));
        assertEquals("医疗保险", text(e2, R.id.cbqk));
    }

    @Test
    public void companionsAreAddedEditedAndDeleted() throws Exception {
        loggedIn("wanggy");
        dictionaries();
        XinxiZhanshiActivity renter = renter("rp01");
        // Tab 3 lists the renter's companions; linear_rz opens an empty companion form.
        View list = tab(renter, 3, SuixingrenyuanZSFragment.class);
        waitUntil(() -> shows(renter, "孙小妹"));
        click(list.findViewById(R.id.linear_rz));
        RentHouseSuiXingRenYuanActivity add = next(renter);
        type(add, R.id.gx, "儿子");
        type(add, R.id.xm, "孙小弟");
        pick(add.findViewById(R.id.xb), "男");
        click(add.findViewById(R.id.csrq));
        pick();
        click(add.findViewById(R.id.btn_save));
        waitUntil(add::isFinishing);
        assertEquals("保存信息成功", toast());

        // Tapping a listed companion opens the same form filled in, with a delete button.
        tapText(renter, "孙小妹");
        RentHouseSuiXingRenYuanActivity edit = next(renter);
        assertEquals("女儿", text(edit, R.id.gx));
        assertEquals("是", text(edit, R.id.sfzbdjx));
        click(edit.findViewById(R.id.delect));
        confirm();
        waitUntil(edit::isFinishing);
        // Deleting asks for confirmation, closes the form and removes rc01.
        assertNull(record("rentCompanions", "rc01"));

        XinxiZhanshiActivity again = renter("rp01");
        tab(again, 3, SuixingrenyuanZSFragment.class);
        waitUntil(() -> shows(again, "孙小弟"));
        assertFalse(shows(again, "孙小妹"));
        tapText(again, "孙小弟");
        RentHouseSuiXingRenYuanActivity change = next(again);
        // The reopened list shows only the new companion, whose form keeps the picked date;
        // changing the relation updates guanX.
        assertEquals("1990年1月1日", text(change, R.id.csrq));
        type(change, R.id.gx, "长子");
        click(change.findViewById(R.id.btn_save));
        waitUntil(change::isFinishing);
        assertEquals("修改信息成功", toast());
        assertEquals("长子", server.store.find("rentCompanions", "xingM", "孙小弟").get("guanX").getAsString());
    }

    @Test
    public void residenceShowsTheRental() throws Exception {
        loggedIn("wanggy");
        dictionaries();
        View residence = tab(renter("rp01"), 5, JvzhuZSFragment.class);
        // Tab 5 shows the residence details of the rental that rp01 belongs to.
        waitUntil(() -> text(residence, R.id.fwlx).equals("住宅"));
        assertEquals("有", text(residence, R.id.xfss));
        assertEquals("是", text(residence, R.id.fcczdjba));
        assertEquals("85", text(residence, R.id.czfmj));
        assertEquals("整租", text(residence, R.id.zlfwlb));
    }
}
