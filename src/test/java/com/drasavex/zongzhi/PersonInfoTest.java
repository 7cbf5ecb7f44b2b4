package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangWgActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiCaijiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiBenFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Information collection on people: a person's record tabs, a person from abroad, the region choosers. */
public class PersonInfoTest extends InfoTest {

    /** The view of the record tab at index i, shown. */
    View page(FragmentActivity host, int i, Class<? extends Fragment> cls) throws Exception {
        ((ViewPager) host.findViewById(R.id.vp)).setCurrentItem(i);
        idleFor(100);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void newPersonIsLookedUpByIdNumberSavedAndReadBack() throws Exception {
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
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(basic, R.id.jben_name));
        type(basic, R.id.jben_shenfenzheng, "140106197511200044");
        click(basic, R.id.sousuo);
        waitUntil(() -> "陈桂兰".equals(text(basic, R.id.jben_name)));
        assertEquals("女", text(basic, R.id.bitan_xingbie));
        assertEquals("山西省太原市迎泽区", text(basic, R.id.xuantian_jianguan));
        click(basic, R.id.xuantian_jianguan);
        chooseRegions(next(form), "示范省", "示范市", "示范县");
        assertEquals("示范省示范市示范县", text(basic, R.id.xuantian_jianguan));
        click(basic, R.id.xuantian_minzhu);
        SideMainActivity nations = next(form);
        shadowOf((android.widget.ListView) nations.findViewById(R.id.listView)).performItemClick(1);
        click(basic, R.id.xuantian_xueli);
        pick("高中");
        click(basic, R.id.xuantian_hunyin);
        pick("已婚");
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
        assertEquals(resident.get("id").getAsString(), saved.getIntent().getStringExtra("mId"));
        View again = page(saved, 0, JiBenFragment.class);
        waitUntil(() -> "陈桂兰".equals(text(again, R.id.jben_name)));
        assertEquals("蒙古族", text(again, R.id.xuantian_minzhu));
        assertEquals("示范省示范市示范县", text(again, R.id.xuantian_jianguan));
        assertEquals("高中", text(again, R.id.xuantian_xueli));
        assertEquals("修改基本信息", text(again, R.id.btn_save));
        type(again, R.id.xuantian_lianxi, "13600000000");
        click(again, R.id.btn_save);
        waitUntil(() -> ShadowToast.showedToast("修改信息成功"));
        assertEquals("13600000000", server.store.find("people", "id", "rk4").get("shoujh").getAsString());
        assertEquals(3, server.store.table("residents").size());
    }
}
