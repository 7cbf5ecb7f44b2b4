/*
 * Drives the information collection screens for people against the test server, then checks both
 * the server's store and what each screen shows when it is opened again. Most tests log in, cache
 * the dictionaries, and open the house record or a resident. They then switch tabs with page and
 * fill and save each tab, delete it, save it again and read it back. The login decides which
 * screen a resident opens: wanggy gets RenFangWgActivity, while zaixian gets the one-tab
 * RenFangOneActivity for a new person and the seven-tab RenFangBhActivity afterwards. A person
 * from abroad opens JingwaiActivity. Picks and tapItem serve the chooser test, which reads what
 * the choosers post on EventBus.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseLydActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.ChooseDYActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.ChooseLouyuanActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.JingwaiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangBhActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangOneActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangWgActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiCaijiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.LaiYuanDiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.AddressBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.DangYuanFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.HuJiFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiBenFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JianKangFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuRuFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuShouFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.PeopleFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.ZuLinFragment;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Information collection on people: a person's record tabs, a person from abroad, the region choosers. */
public class PersonInfoTest extends InfoTest {

    /** The view of the record tab at index i, shown. */
    View page(FragmentActivity host, int i, Class<? extends Fragment> cls) throws Exception {
        ((ViewPager) host.findViewById(R.id.vp)).setCurrentItem(i);
        // The short idle lets the pager attach the fragment for the new page before the fragment
        // manager is searched.
        idleFor(100);
        // A fragment counts only if it is of the wanted class and already has a view, because the
        // manager can also hold fragments whose views are gone or not yet created; the first match
        // wins.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // Failing with the class name shows which tab never appeared.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void newPersonIsLookedUpByIdNumberSavedAndReadBack() throws Exception {
        // For wanggy the add button opens RenFangWgActivity; the people page must list the
        // existing resident before the button is used.
        loggedIn("wanggy");
        cacheDicts();
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        ((ViewPager) record.findViewById(R.id.vp)).setCurrentItem(1);
        waitUntil(() -> find(record, "李秀英") != null);
        click(record, R.id.add_people1);
        RenFangWgActivity form = next(record);
        View basic = page(form, 0, JiBenFragment.class);
        // a number nobody has fills nothing
        type(basic, R.id.jben_shenfenzheng, "520102199508150052");
        click(basic, R.id.sousuo);
        // The closing of the lookup's progress dialog marks the end of the request, so the name
        // that is still empty shows that no match was filled in.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(basic, R.id.jben_name));
        type(basic, R.id.jben_shenfenzheng, "140106197511200044");
        click(basic, R.id.sousuo);
        // A known number fills the name, sex and place fields from the server's person.
        waitUntil(() -> "陈桂兰".equals(text(basic, R.id.jben_name)));
        assertEquals("女", text(basic, R.id.bitan_xingbie));
        assertEquals("山西省太原市迎泽区", text(basic, R.id.xuantian_jianguan));
        click(basic, R.id.xuantian_jianguan);
        // Choosing three regions replaces the looked-up place text with the chosen path.
        chooseRegions(next(form), "示范省", "示范市", "示范县");
        assertEquals("示范省示范市示范县", text(basic, R.id.xuantian_jianguan));
        click(basic, R.id.xuantian_minzhu);
        SideMainActivity nations = next(form);
        // Nation item 1 is the one later stored as 02 and shown again as 蒙古族.
        clickItem(nations.findViewById(R.id.listView), 1);
        click(basic, R.id.xuantian_xueli);
        pick("高中");
        click(basic, R.id.xuantian_hunyin);
        pick("已婚");
        // One save does several things: it writes the people record with the region, nation,
        // education and marriage codes and no hukxzh field at all; it adds a residents row tying
        // person rk4 to the house; it finishes this form and opens a new one for the resident.
        click(basic, R.id.btn_save);
        waitUntil(() -> ShadowToast.showedToast("保存信息成功"));
        assertTrue(form.isFinishing());
        JsonObject chen = server.store.find("people", "shenfzhh", "140106197511200044");
        assertEquals("520102", chen.get("hujd").getAsString());
        assertEquals("02", chen.get("minz").getAsString());
        assertEquals("60", chen.get("wenhchd").getAsString());
        assertEquals("20", chen.get("hunyzhk").getAsString());
        assertFalse(chen.has("hukxzh"));
        JsonObject resident = server.store.find("residents", "renkid", "rk4");
        assertEquals(HOUSE, resident.get("fangWXXId").getAsString());

        // the record opens again for the new resident and shows what was saved
        RenFangWgActivity saved = next(form);
        // The new form is keyed by the id of the residents row, not by the person id.
        assertEquals(resident.get("id").getAsString(), saved.getIntent().getStringExtra("mId"));
        View again = page(saved, 0, JiBenFragment.class);
        waitUntil(() -> "陈桂兰".equals(text(again, R.id.jben_name)));
        assertEquals("蒙古族", text(again, R.id.xuantian_minzhu));
        assertEquals("示范省示范市示范县", text(again, R.id.xuantian_jianguan));
        assertEquals("高中", text(again, R.id.xuantian_xueli));
        // Once a record is loaded the button becomes the update button, and saving changes the
        // same person.
        assertEquals("修改基本信息", text(again, R.id.btn_save));
        type(again, R.id.xuantian_lianxi, "13600000000");
        click(again, R.id.btn_save);
        waitUntil(() -> ShadowToast.showedToast("修改信息成功"));
        assertEquals("13600000000", server.store.find("people", "id", "rk4").get("shoujh").getAsString());
        assertEquals(3, server.store.table("residents").size());
    }

    /** The house's people page, and the record of the resident with the name opened from it. */
    <A extends FragmentActivity> A openResident(String name) throws Exception {
        // The caller's variable type fixes A, so a resident who opens a different screen fails
        // with a ClassCastException at that assignment.
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        View people = page(record, 1, PeopleFragment.class);
        waitUntil(() -> find(people, name) != null);
        click(row(people, name, R.id.layout));
        return next(record);
    }

    /**
     * Throws ClassCastException if the view with that id is not a RadioButton.
     */
    static boolean checked(View root, int id) {
        return ((RadioButton) root.findViewById(id)).isChecked();
    }

    JsonObject record(String table, String field, String value) {
        // Gives the matching store row, or null when there is none; the delete checks wait for
        // that null.
        return server.store.find(table, field, value);
    }

    @Test
    public void hujiInflowLeftBehindAndRentalTabsSaveDeleteAndReadBack() throws Exception {
        // Walks tabs 1 to 4 of an existing resident: each tab is saved, deleted where shown, saved
        // anew, and finally read back from a fresh screen.
        loggedIn("wanggy");
        cacheDicts();
        RenFangWgActivity person = openResident("李秀英");
        View huji = page(person, 1, HuJiFragment.class);
        // The household tab loads the resident's existing record before it is changed.
        waitUntil(() -> "H0001".equals(text(huji, R.id.huji_hubian)));
        assertEquals("配偶", text(huji, R.id.huji_guanxi));
        type(huji, R.id.huji_hubian, "H0002");
        click(huji, R.id.huji_guanxi);
        pick("子女");
        click(huji, R.id.baocun);
        // The new household number and the relation are stored on the hujis row of person rk2,
        // with 子女 under relation code 20.
        waitUntil(() -> "H0002".equals(record("hujis", "renKID", "rk2").get("huH").getAsString()));
        assertEquals("20", record("hujis", "renKID", "rk2").get("yuHZhGX.code").getAsString());
        click(huji, R.id.delect);
        confirm();
        // After the delete the button reads 保存户籍信息 again, so the next save creates a record.
        waitUntil(() -> record("hujis", "renKID", "rk2") == null && "保存户籍信息".equals(text(huji, R.id.baocun)));
        // a new record needs its relation chosen again
        type(huji, R.id.huji_shenfenzheng, "520102198003120013");
        type(huji, R.id.huji_hubian, "H0003");
        type(huji, R.id.huji_name, "王大山");
        click(huji, R.id.baocun);
        // The toast is checked right after the click, with no wait.
        assertEquals("与户主关系未选择！", toast());

        View liuru = page(person, 2, LiuRuFragment.class);
        click(liuru, R.id.liuru_yuanyin);
        pick("经商");
        click(liuru, R.id.liuru_type);
        pick("借住");
        click(liuru, R.id.zhengjian2);
        type(liuru, R.id.liuru_zhenhjianhm, "JZ2024001");
        // The inflow reason, the residence type and the second certificate choice are stored as
        // codes 02, 03 and 02, in the row keyed by the resident's zhuFGLId zf2.
        click(liuru, R.id.save_liuru);
        waitUntil(() -> "修改流入信息".equals(text(liuru, R.id.save_liuru)));
        JsonObject inflow = record("liuru", "zhuFGLId", "zf2");
        assertEquals("02", inflow.get("liuRYY.code").getAsString());
        assertEquals("03", inflow.get("zhuSLX.code").getAsString());
        assertEquals("02", inflow.get("banZhLX.code").getAsString());

        // 留守 and 租赁: saved, deleted, and saved again as new records
        View liushou = page(person, 3, LiuShouFragment.class);
        // Each pass fills a contact and saves; the first contact's record is then deleted, so the
        // second pass must create a fresh record instead of updating one.
        for (String contact : new String[]{"王小红", "王小兰"}) {
            click(liushou, R.id.renyuan3);
            type(liushou, R.id.liushou_xingming, contact);
            type(liushou, R.id.liushou_phone, "13500000000");
            type(liushou, R.id.liushou_shenfenzheng, "520102198802280064");
            click(liushou, R.id.baocun);
            waitUntil(() -> record("liushou", "jinJLXRXM", contact) != null && "修改留守信息".equals(text(liushou, R.id.baocun)));
            if (contact.equals("王小红")) {
                click(liushou, R.id.delect);
                confirm();
                // Before the next pass starts, the table must be empty and the button back to its
                // save label.
                waitUntil(() -> server.store.table("liushou").isEmpty() && "保存留守信息".equals(text(liushou, R.id.baocun)));
            }
        }
        View zulin = page(person, 4, ZuLinFragment.class);
        // The rental tab opens with two names already filled in from existing records.
        waitUntil(() -> "王大山".equals(text(zulin, R.id.jben_name)));
        assertEquals("李秀英", text(zulin, R.id.chengzhu_name));
        // As with the contacts, the first use is saved and then deleted, and the second is saved
        // as a new record.
        for (String use : new String[]{"经营", "居住"}) {
            click(zulin, R.id.fangwu_chuyong);
            pick(use);
            type(zulin, R.id.fangwu_mianji, "95");
            click(zulin, R.id.btn_save);
            // Waiting for exactly one zulin row confirms that each save leaves no extra row
            // behind.
            waitUntil(() -> "修改租赁信息".equals(text(zulin, R.id.btn_save)) && server.store.table("zulin").size() == 1);
            if (use.equals("经营")) {
                click(zulin, R.id.delect);
                confirm();
                waitUntil(() -> server.store.table("zulin").isEmpty() && "保存租赁信息".equals(text(zulin, R.id.btn_save)));
            }
        }
        // Only the second use survives, and its area is also written to the mianj field of the
        // house record.
        assertEquals("01", record("zulin", "zhuFGLId", "zf2").get("zfxx.chuZYT.code").getAsString());
        assertEquals("95", record("houses", "id", HOUSE).get("mianj").getAsString());

        // opened again, the record shows each tab as saved
        RenFangWgActivity again = openResident("李秀英");
        View liuru2 = page(again, 2, LiuRuFragment.class);
        waitUntil(() -> "经商".equals(text(liuru2, R.id.liuru_yuanyin)));
        assertEquals("借住", text(liuru2, R.id.liuru_type));
        assertTrue(checked(liuru2, R.id.zhengjian2));
        assertEquals("JZ2024001", text(liuru2, R.id.liuru_zhenhjianhm));
        View liushou2 = page(again, 3, LiuShouFragment.class);
        // Only the second contact survives, and its radio choice renyuan3 is restored.
        waitUntil(() -> "王小兰".equals(text(liushou2, R.id.liushou_xingming)));
        assertTrue(checked(liushou2, R.id.renyuan3));
        View zulin2 = page(again, 4, ZuLinFragment.class);
        waitUntil(() -> "居住".equals(text(zulin2, R.id.fangwu_chuyong)));
        assertEquals("95", text(zulin2, R.id.fangwu_mianji));
        // The household tab stays empty because its record was deleted and the new one was
        // refused.
        assertEquals("保存户籍信息", text(page(again, 1, HuJiFragment.class), R.id.baocun));
    }

    @Test
    public void hujiDeletedWithoutPickingKeepsNoRelationForTheNextSave() throws Exception {
        loggedIn("wanggy");
        cacheDicts();
        RenFangWgActivity person = openResident("李秀英");
        View huji = page(person, 1, HuJiFragment.class);
        waitUntil(() -> "H0001".equals(text(huji, R.id.huji_hubian)));
        click(huji, R.id.delect);
        confirm();
        waitUntil(() -> record("hujis", "renKID", "rk2") == null && "保存户籍信息".equals(text(huji, R.id.baocun)));
        type(huji, R.id.huji_shenfenzheng, "520102198003120013");
        type(huji, R.id.huji_hubian, "H0003");
        type(huji, R.id.huji_name, "王大山");
        // No relation was picked after the delete, so the save is refused and no hujis row comes
        // back.
        click(huji, R.id.baocun);
        loaded();
        assertNull(record("hujis", "renKID", "rk2"));
        assertEquals("与户主关系未选择！", toast());
    }

    @Test
    public void collectorAddsAPersonOnTheOneTabFormAndGetsTheSevenTabRecord() throws Exception {
        // zaixian adds people through the one-tab RenFangOneActivity, which opens the seven-tab
        // RenFangBhActivity after the first save.
        loggedIn("zaixian");
        cacheDicts();
        XinxiCaijiActivity record = open(XinxiCaijiActivity.class, new Intent().putExtra("mId", HOUSE));
        page(record, 1, PeopleFragment.class);
        click(record, R.id.add_people1);
        RenFangOneActivity form = next(record);
        // Tapping tv3 before the basic information is saved only shows a toast.
        click(form, R.id.tv3);
        assertEquals("请先完善基本信息", toast());
        View basic = page(form, 0, JiBenFragment.class);
        type(basic, R.id.jben_shenfenzheng, "520102199001010034");
        click(basic, R.id.sousuo);
        waitUntil(() -> "赵小明".equals(text(basic, R.id.jben_name)));
        click(basic, R.id.baoxianType2);
        click(basic, R.id.btn_save);
        waitUntil(() -> "保存信息成功".equals(toast()));
        RenFangBhActivity person = next(form);
        JsonObject resident = record("residents", "renkid", "rk3");
        // The new screen gets the id of the residents row as mId and the person id rk3 as
        // renkouid.
        assertEquals(resident.get("id").getAsString(), person.getIntent().getStringExtra("mId"));
        assertEquals("rk3", person.getIntent().getStringExtra("renkouid"));
        assertEquals(7, ((ViewPager) person.findViewById(R.id.vp)).getAdapter().getCount());
        View again = page(person, 0, JiBenFragment.class);
        waitUntil(() -> "赵小明".equals(text(again, R.id.jben_name)));
    }

    @Test
    public void partyMemberAndHealthTabsSaveDeleteAndReadBack() throws Exception {
        loggedIn("zaixian");
        cacheDicts();
        RenFangBhActivity person = openResident("王大山");
        View party = page(person, 2, DangYuanFragment.class);
        // Tab 2 loads the resident's existing party record, with its branch, member type and join
        // date.
        waitUntil(() -> "一号社区党支部".equals(text(party, R.id.dy_zhibuName)));
        assertEquals("直管党员", text(party, R.id.dy_dangyuantype));
        assertEquals("2005-07-01", text(party, R.id.dy_rudangshijian));
        click(party, R.id.dy_zhibuName);
        ChooseDYActivity branches = next(person);
        type(branches, R.id.search_edit, "幸福");
        // Typing in search_edit filters the branch list until the wanted branch shows and the
        // other one is gone.
        waitUntil(() -> find(branches, "幸福小区党支部") != null && find(branches, "一号社区党支部") == null);
        // Tapping a branch returns it to the tab, and saving stores its id dzb2 under
        // suoShDZZh.id.
        tapText(branches, "幸福小区党支部");
        assertEquals("幸福小区党支部", text(party, R.id.dy_zhibuName));
        click(party, R.id.shifouzaice);
        click(party, R.id.shifouchuguo);
        click(party, R.id.baocun);
        waitUntil(() -> "dzb2".equals(record("dangyuan", "id", "dy1").get("suoShDZZh.id").getAsString()));
        click(party, R.id.delect);
        confirm();
        // After the delete the tab is empty again, so the next save creates a new record.
        waitUntil(() -> server.store.table("dangyuan").isEmpty() && "保存党员基本信息".equals(text(party, R.id.baocun)));
        click(party, R.id.dy_dangyuantype);
        pick("在职党员");
        type(party, R.id.dy_zhibuName_edt, "示范县供销社党支部");
        click(party, R.id.dy_rudangshijian);
        // pick() with no argument confirms the date picker; the stored date is then checked as
        // 19900101.
        pick();
        click(party, R.id.baocun);
        waitUntil(() -> "修改党员基本信息".equals(text(party, R.id.baocun)));
        JsonObject member = record("dangyuan", "renKV.id", "rk1");
        // The member type 在职党员 is stored as 2, and the branch typed into dy_zhibuName_edt comes
        // back when the screen is reopened.
        assertEquals("2", member.get("dangYLX").getAsString());
        assertEquals("19900101", member.get("ruDRQ").getAsString());
        // the deleted record's answers are not carried over
        assertNull(member.get("shiFZC"));
        assertNull(member.get("shiFChGChJ"));

        View health = page(person, 3, JianKangFragment.class);
        // Saving the health tab without a disease type is refused with a toast; once the type and
        // blood group are filled in, it saves and the button switches to update.
        click(health, R.id.baocun);
        assertEquals("疾病类型未选择！", toast());
        click(health, R.id.jk_jibingtype);
        pick("高血压");
        type(health, R.id.jk_xuexing, "A");
        click(health, R.id.baocun);
        waitUntil(() -> "修改健康信息".equals(text(health, R.id.baocun)));

        RenFangBhActivity again = openResident("王大山");
        View party2 = page(again, 2, DangYuanFragment.class);
        waitUntil(() -> "示范县供销社党支部".equals(text(party2, R.id.dy_zhibuName_edt)));
        assertEquals("在职党员", text(party2, R.id.dy_dangyuantype));
        View health2 = page(again, 3, JianKangFragment.class);
        waitUntil(() -> "高血压".equals(text(health2, R.id.jk_jibingtype)));
        assertEquals("A", text(health2, R.id.jk_xuexing));
    }

    @Test
    public void personFromAbroadIsShownEditedAndDeleted() throws Exception {
        loggedIn("wanggy");
        cacheDicts();
        // This resident opens the single-screen JingwaiActivity, so fields are read from the
        // window's decor view.
        JingwaiActivity form = openResident("SMITH");
        View root = form.getWindow().getDecorView();
        assertEquals("美国", text(root, R.id.jingwai_guoji));
        assertEquals("护照", text(root, R.id.jingwai_zhengjianType));
        assertEquals("1982-04-15", text(root, R.id.jingwai_shengri));
        assertEquals("史密斯", text(root, R.id.jingwai_zhongname));
        click(form, R.id.jingwai_guoji);
        SideMainActivity countries = next(form);
        // Country list item 2 shows 韩国 and is stored as KOR.
        clickItem(countries.findViewById(R.id.listView), 2);
        assertEquals("韩国", text(root, R.id.jingwai_guoji));
        type(root, R.id.jingwai_lianxi, "13900000019");
        type(root, R.id.jingwai_xianzhuzhi, "示范路9号");
        click(form, R.id.btn_save);
        waitUntil(() -> "修改境外信息成功".equals(toast()) && form.isFinishing());
        JsonObject smith = record("foreigners", "id", "jw1");
        assertEquals("KOR", smith.get("guoJ").getAsString());
        assertEquals("13900000019", smith.get("lianXFSh").getAsString());
        // The certificate type, never touched on screen, is stored along with the edited fields.
        assertEquals("414", smith.get("zhengJZhL").getAsString());
        assertEquals("示范路9号", smith.get("xianZhXZh").getAsString());

        JingwaiActivity again = openResident("SMITH");
        assertEquals("韩国", text(again.getWindow().getDecorView(), R.id.jingwai_guoji));
        assertEquals("示范路9号", text(again.getWindow().getDecorView(), R.id.jingwai_xianzhuzhi));
        click(again, R.id.delect);
        confirm();
        // Delete asks for confirmation, shows a toast, closes the form and removes the store row.
        waitUntil(() -> "删除成功".equals(toast()) && again.isFinishing());
        assertTrue(server.store.table("foreigners").isEmpty());
    }

    /** What the choosers post. */
    public static class Picks {
        /**
         * Holds the last LaiYuanDiEvent received; each post overwrites it.
         */
        LaiYuanDiEvent origin;
        /**
         * Holds the last HuJiEvent received; each post overwrites it.
         */
        HuJiEvent house;

        /**
         * With the default ThreadMode.POSTING, delivery runs on the posting thread, so the field
         * is set by the time post returns.
         */
        @Subscribe
        public void on(LaiYuanDiEvent event) {
            origin = event;
        }

        @Subscribe
        public void on(HuJiEvent event) {
            house = event;
        }
    }

    void tapItem(ListView list, String name) throws Exception {
        // Waits for the name to appear, then clicks the first child whose subtree contains it; if
        // no child matches, nothing is clicked.
        waitUntil(() -> find(list, name) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name) != null) {
                clickItem(list, i);
                return;
            }
        }
    }

    @Test
    public void placeOfOriginAddressDownToTheBuildingAndTheRegionDialog() throws Exception {
        loggedIn("wanggy");
        // Registered before any chooser opens, so that their posts are caught.
        Picks picks = new Picks();
        EventBus.getDefault().register(picks);
        AddressChooseLydActivity origin = open(AddressChooseLydActivity.class, new Intent());
        chooseRegions(origin, "山西省", "太原市");
        // Confirming at city level is refused with a toast; adding the district completes the
        // choice, which posts the path and its code and finishes the chooser.
        assertEquals("请选择至县区", toast());
        chooseRegions(origin, "迎泽区");
        assertEquals("山西省太原市迎泽区", picks.origin.getMsg());
        assertEquals("140106", picks.origin.getSum());
        assertTrue(origin.isFinishing());

        AddressChoose2Activity address = open(AddressChoose2Activity.class, new Intent());
        chooseRegions(address, "示范省", "示范市", "示范县", "一号街道", "一号社区", "一号网格", "幸福小区1号楼");
        // Choosing down to a building opens the house list for that building, passed as
        // SELIntentID 102.
        ChooseLouyuanActivity houses = next(address);
        assertEquals("102", houses.getIntent().getStringExtra("SELIntentID"));
        waitUntil(() -> find(houses, "幸福小区1号楼2单元5层502") != null);
        tapText(houses, "幸福小区1号楼1单元3层301");
        // The tapped house comes back as a HuJiEvent carrying HOUSE and the house address.
        assertEquals(HOUSE, picks.house.getSum());
        assertEquals("幸福小区1号楼1单元3层301", picks.house.getMsg());

        // The dialog starts from one hand-made province with code 14; each tap loads the next
        // level below it.
        List<ShiBeen.DataBean> provinces = new ArrayList<>();
        ShiBeen.DataBean shanxi = new ShiBeen.DataBean();
        shanxi.setClimecode("14");
        shanxi.setClimename("山西省");
        provinces.add(shanxi);
        AdressDialog dialog = AdressDialog.getInstance(address, provinces, "");
        dialog.show();
        // confirmed before any pick: the saved name stands, posted with flag 1
        click(dialog.findViewById(R.id.sure_dialog));
        assertFalse(dialog.isShowing());
        // flag is read from the sticky AddressBean through the field helper.
        assertEquals(1, field(EventBus.getDefault().getStickyEvent(AddressBean.class), "flag"));
        dialog.show();
        ListView list = dialog.findViewById(R.id.listview);
        tapItem(list, "山西省");
        tapItem(list, "太原市");
        tapItem(list, "迎泽区");
        // Picking a district loads the street level into the same list and sets the qu label.
        waitUntil(() -> find(list, "迎泽街道") != null);
        assertEquals("迎泽区", text(dialog.getWindow().getDecorView(), R.id.qu));
        click(dialog.findViewById(R.id.sure_dialog));
        // Confirming closes the dialog and stores the city and district names under
        // climeName_DoctorSigin, and the district code under pid, in the app config.
        assertEquals("太原市迎泽区", ProjectNameApp.getInstance().getAppConfig().getString("climeName_DoctorSigin", ""));
        assertEquals("140106", ProjectNameApp.getInstance().getAppConfig().getString("pid", ""));
        assertFalse(dialog.isShowing());
    }
}
