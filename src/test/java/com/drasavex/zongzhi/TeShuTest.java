/*
 * Walks the special-population screens end to end against the test server: the Me page menu, the
 * two people lists, one person's forms and their record lists, and the collection of a released
 * person. Most tests open a person through person(), fill one form fragment of the returned
 * TSPeopleInfoListActivity, save and wait for the 保存成功 toast. They then open that person's records
 * with records(), which expects an exact row count. Rows are compared as strings from rowTexts,
 * each row's texts joined by "|", so assertions match substrings of those strings. Some tests also
 * read the saved record from a server store table to check fields the list does not show.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TSMianActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TSPeopleInfoListActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoAddActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSInfoListActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.XSMianActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.BangfuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.JuZhuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListBangfuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListJuzhuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListRichangFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListShequFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListTufaFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListWaichuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListXinliFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ShequFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.TufaFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.WaichuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.ChooseLouyuanActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Special population groups: the menu, the people and their records, and the released people's collection. */
public class TeShuTest extends AppTest {

    /** The texts of a list's rows, each row's texts joined by "|". */
    private static List<String> rowTexts(RecyclerView list) {
        // Rows are taken in the order rows() gives them; a list with no rows yields an empty
        // result.
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(texts(row));
        }
        return texts;
    }

    /** The records of one kind: the screen's 记录 opens the same person's lists. */
    private RecyclerView records(TSPeopleInfoListActivity forms, Class<? extends Fragment> cls, int count) throws Exception {
        // right_text starts a second TSPeopleInfoListActivity, and the wanted fragment is looked
        // up in that new screen, not in forms.
        click(forms, R.id.right_text);
        TSPeopleInfoListActivity lists = next(forms);
        RecyclerView list = fragment(lists, cls).getView().findViewById(R.id.recyclerView);
        // Waits for exactly count rows, so a leftover row from another save would keep this
        // waiting instead of passing.
        waitUntil(() -> rowTexts(list).size() == count);
        return list;
    }

    /** Taps the rows of the given names in turn, each once the list shows it. */
    private void choose(Activity chooser, int listId, String... names) throws Exception {
        // Each tap may load the next level, so the wait is repeated for every name. contains
        // compares whole joined row texts with the name, so only a row whose joined text is
        // exactly that name matches.
        RecyclerView list = chooser.findViewById(listId);
        for (String name : names) {
            waitUntil(() -> rowTexts(list).contains(name));
            click(list.getChildAt(rowTexts(list).indexOf(name)), R.id.layout);
        }
    }

    /** Picks one photo from the gallery for the form's image grid. */
    private void pickPhoto(Activity activity, View form) throws Exception {
        GridView grid = form.findViewById(R.id.gridview);
        // The last grid cell is tapped, and item 1 of the dialog it shows starts a request for a
        // result.
        clickItem(grid, grid.getAdapter().getCount() - 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The pending request is read back and answered with RESULT_OK and a file Uri for
        // picture(). This must come after the dialog tap, since before it no request exists.
        Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }

    /** One person's screen, opened from the list of the given menu entry. */
    private TSPeopleInfoListActivity person(Class<? extends TSMianActivity> listScreen, String name) throws Exception {
        // Logs in itself, so callers need no login step.
        loggedIn("wanggy");
        TSMianActivity people = open(listScreen, new Intent());
        RecyclerView list = people.findViewById(R.id.recyclerview);
        waitUntil(() -> !rowTexts(list).isEmpty());
        // Every row whose joined texts contain the name is clicked, and next(people) then takes
        // the screen that was started.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                click(list.getChildAt(i));
            }
        }
        return next(people);
    }

    @Test
    public void menuOpensTheTwoGroupsAndCollection() throws Exception {
        CommonHomeActivity home = home("wanggy");
        // Cell 0 of the Me page grid is the entry that opens TeShuMenuActivity.
        RecyclerView menuRows = laidOut(mePage(home).findViewById(R.id.grideview));
        tap(menuRows, menuRows.getChildAt(0));
        TeShuMenuActivity menu = next(home);

        // All three entries are clicked on the same menu screen, and next(menu) is taken right
        // after each click.
        click(menu, R.id.lin_jiaozheng);
        TSMianActivity jiaozheng = next(menu);
        RecyclerView list = jiaozheng.findViewById(R.id.recyclerview);
        waitUntil(() -> !rowTexts(list).isEmpty());
        assertEquals(1, rowTexts(list).size());
        assertTrue(rowTexts(list).get(0).contains("刘建军|身份证号|520102198503120031"));

        click(menu, R.id.lin_xingshi);
        XSMianActivity xingshi = next(menu);
        RecyclerView list2 = xingshi.findViewById(R.id.recyclerview);
        waitUntil(() -> !rowTexts(list2).isEmpty());
        assertEquals(1, rowTexts(list2).size());
        assertTrue(rowTexts(list2).get(0).contains("王志强"));

        click(menu, R.id.lin_xinxicaiji);
        // The collection entry passes type "2" in its intent and opens FangWuAddressActivity.
        Intent caiji = shadowOf(menu).peekNextStartedActivity();
        assertEquals("2", caiji.getStringExtra("type"));
        assertTrue(next(menu) instanceof FangWuAddressActivity);
    }

    @Test
    public void basicDetailsOfBothGroups() throws Exception {
        TSPeopleInfoListActivity jz = person(TSMianActivity.class, "刘建军");
        // The details are shown inside the vp view, so the wait polls its joined texts until the
        // loaded values appear.
        View jiben = jz.findViewById(R.id.vp);
        waitUntil(() -> texts(jiben).contains("缓刑"));
        assertTrue(texts(jiben).contains("盗窃罪|") && texts(jiben).contains("2025-01-10"));

        TSPeopleInfoListActivity xs = person(XSMianActivity.class, "王志强");
        View jiben2 = xs.findViewById(R.id.vp);
        waitUntil(() -> texts(jiben2).contains("故意伤害罪"));
        assertTrue(texts(jiben2).contains("赵司法") && texts(jiben2).contains("2028-06-30"));
    }

    @Test
    public void supportNeedIsRecordedAndListed() throws Exception {
        TSPeopleInfoListActivity forms = person(TSMianActivity.class, "刘建军");
        View form = fragment(forms, BangfuFragment.class).getView();
        type(form, R.id.teshu_yuanyin, "需要就业培训");
        // pick() confirms the date picker opened by the date field. After a successful save the
        // reason field is cleared, as checked below.
        click(form, R.id.teshu_riqi);
        pick();
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        assertEquals("", ((TextView) form.findViewById(R.id.teshu_yuanyin)).getText().toString());
        String row = rowTexts(records(forms, ListBangfuFragment.class, 1)).get(0);
        // The listed row must show the staff name, the typed reason and the pending status text.
        assertTrue(row, row.contains("张网格") && row.contains("需要就业培训") && row.contains("待落实"));
    }

    @Test
    public void dailyReportIsRecordedAndListed() throws Exception {
        TSPeopleInfoListActivity forms = person(TSMianActivity.class, "刘建军");
        View form = fragment(forms, RichangFragment.class).getView();
        click(form, R.id.teshu_fangshi);
        // Option 1 of the manner picker is listed as 书面报告 in the saved row.
        pick(1);
        type(form, R.id.teshu_biaoxian, "按时报到，表现良好");
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        String row = rowTexts(records(forms, ListRichangFragment.class, 1)).get(0);
        assertTrue(row, row.contains("按时报到，表现良好") && row.contains("书面报告"));
    }

    @Test
    public void communityServiceWithAPhotoAfterTheDateCheck() throws Exception {
        TSPeopleInfoListActivity forms = person(TSMianActivity.class, "刘建军");
        View form = fragment(forms, ShequFragment.class).getView();
        // The first service date is rejected with the not-in-period toast and nothing is written
        // to tsrq_sqgyfw. Only the date is retyped afterwards, so the other fields and the photo
        // stay as filled for the second save.
        type(form, R.id.teshu_fuwuriqi, "2024-12-1");
        type(form, R.id.teshu_fuwushichang, "4");
        type(form, R.id.teshu_fuwudidian, "一号社区广场");
        type(form, R.id.teshu_fuwuneirong, "清扫卫生");
        type(form, R.id.teshu_neirong, "积极");
        type(form, R.id.teshu_kaopingdengji, "优");
        type(form, R.id.teshu_canyuren, "刘建军");
        pickPhoto(forms, form);
        click(form, R.id.baocun);
        waitUntil(() -> "服务日期不在矫正期内".equals(toast()));
        assertTrue(server.store.table("tsrq_sqgyfw").isEmpty());

        type(form, R.id.teshu_fuwuriqi, "2026-5-20");
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        RecyclerView list = records(forms, ListShequFragment.class, 1);
        assertTrue(rowTexts(list).get(0).contains("清扫卫生"));
        // The stored record's first attachment has a server path under uploads/tsrq/gyfw/, and the
        // row shows its image view.
        String fileName = server.store.table("tsrq_sqgyfw").get(0).getAsJsonArray("attList").get(0)
                .getAsJsonObject().get("fileName").getAsString();
        assertTrue(fileName, fileName.startsWith("uploads/tsrq/gyfw/"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img).getVisibility());
    }

    @Test
    public void tripOutIsRecordedWithItsDays() throws Exception {
        TSPeopleInfoListActivity forms = person(TSMianActivity.class, "刘建军");
        View form = fragment(forms, WaichuFragment.class).getView();
        click(form, R.id.teshu_shenqing);
        // The first argument is written as 2026 − 2018, that is 8, for the application-time
        // picker.
        pick(2026 - 2018, 4, 19, 9, 30);
        type(form, R.id.teshu_waichuriqi, "2026-5-21  8:0:00");
        type(form, R.id.teshu_biaoxian, "探亲");
        type(form, R.id.teshu_waichudidian, "示范市");
        type(form, R.id.teshu_yujishijian, "2026-5-23  18:0:00");
        type(form, R.id.teshu_fanhuishijian, "2026-5-23  17:30:00");
        type(form, R.id.teshu_riqi, "2026-5-20");
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        String row = rowTexts(records(forms, ListWaichuFragment.class, 1)).get(0);
        // The row holds 3 between separators: the trip runs from the 21st to the 23rd, three days
        // when counted inclusively.
        assertTrue(row, row.contains("2026-5-21  8:0:00") && row.contains("|3|") && row.contains("示范市"));
    }

    @Test
    public void counsellingIsRecordedAndListed() throws Exception {
        TSPeopleInfoListActivity forms = person(TSMianActivity.class, "刘建军");
        View form = fragment(forms, XinliFragment.class).getView();
        type(form, R.id.teshu_fuwuriqi, "2026-6-2");
        type(form, R.id.teshu_fuwushichang, "1");
        type(form, R.id.teshu_zixundidian, "司法所");
        click(form, R.id.teshu_fuwufangshi);
        // Option 2 of the service manner picker is listed as 主动申请咨询.
        pick(2);
        type(form, R.id.teshu_zixunneirong, "焦虑");
        type(form, R.id.teshu_zixunjieguo, "已缓解");
        type(form, R.id.teshu_zixunjigou, "心理服务中心");
        type(form, R.id.teshu_zixunshi, "李老师");
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        String row = rowTexts(records(forms, ListXinliFragment.class, 1)).get(0);
        assertTrue(row, row.contains("焦虑") && row.contains("主动申请咨询") && row.contains("李老师"));
    }

    @Test
    public void emergencyWithAPhotoIsRecordedAndListed() throws Exception {
        TSPeopleInfoListActivity forms = person(XSMianActivity.class, "王志强");
        View form = fragment(forms, TufaFragment.class).getView();
        click(form, R.id.teshu_fuwuriqi);
        pick();
        type(form, R.id.teshu_fuwuneirong, "与邻居发生争执");
        type(form, R.id.teshu_bianhua, "情绪激动");
        type(form, R.id.teshu_jieguo, "经调解平息");
        click(form, R.id.teshu_address);
        // Two photos are attached; the pager opened from the row must start at the image whose URL
        // ends with the first stored attachment's file name.
        pickPhoto(forms, form);
        pickPhoto(forms, form);
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        RecyclerView list = records(forms, ListTufaFragment.class, 1);
        assertTrue(rowTexts(list).get(0).contains("经调解平息"));
        click(list.getChildAt(0), R.id.img);
        // The row's context is the hosting records activity, so its shadow holds the image pager
        // intent.
        Intent pager = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        String first = server.store.table("tsrq_tfsjqk").get(0).getAsJsonArray("attList").get(0)
                .getAsJsonObject().get("fileName").getAsString();
        // image_index selects the URL inside image_urls; the default -1 would make get throw if
        // the extra were missing.
        assertTrue(pager.getStringArrayListExtra("image_urls").get(pager.getIntExtra("image_index", -1)).endsWith(first));
    }

    @Test
    public void releasedPersonIsCollectedWithTheLookupAndViewed() throws Exception {
        loggedIn("wanggy");
        open(CommonHomeActivity.class, new Intent());
        // Opening the home screen stores the alldictbean dictionary that the nation picker reads,
        // so the test waits until it is non-empty before opening the list.
        waitUntil(() -> !ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", "").isEmpty());
        // The list is opened for the id passed as mId, and the no-data image appearing shows that
        // it loaded empty.
        ActivityController<XSInfoListActivity> lists = Robolectric.buildActivity(XSInfoListActivity.class,
                new Intent().putExtra("mId", "fw5201020010010012")).setup();
        XSInfoListActivity list = lists.get();
        waitUntil(() -> list.findViewById(R.id.img_nodata).getVisibility() == View.VISIBLE);

        click(list, R.id.right_text);
        XSInfoAddActivity add = next(list);
        type(add.findViewById(R.id.jiben_lay), R.id.jben_shenfenzheng, "520102199001010034");
        // The search button looks up the typed ID number, and the name field filling in shows the
        // reply arrived.
        click(add, R.id.sousuo);
        waitUntil(() -> "赵小明".equals(((TextView) add.findViewById(R.id.jben_name)).getText().toString()));
        click(add, R.id.jben_huji);
        AddressChooseActivity huji = next(add);
        // The 户籍 chooser walks three levels, and right_text confirms the choice back to the add
        // screen.
        choose(huji, R.id.rvList, "示范省", "示范市", "示范县");
        click(huji, R.id.right_text);
        click(add, R.id.xuantian_minzhu);
        SideMainActivity minzu = next(add);
        // Item 1 of the nation list is chosen here and later shown as 蒙古族 on the view screen.
        clickItem(minzu.findViewById(R.id.listView), 1);
        // right_text saves; the screen finishes on success, and the toast is read only after that.
        click(add, R.id.right_text);
        waitUntil(add::isFinishing);
        assertEquals("保存成功", toast());

        // Pausing and resuming the list screen makes it load again, which the wait for one row
        // below depends on.
        lists.pause().resume();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitUntil(() -> rowTexts(rows).size() == 1);
        assertTrue(rowTexts(rows).get(0), rowTexts(rows).get(0).contains("赵小明|性别|男|出生日期|1990-01-01"));
        click(rows.getChildAt(0), R.id.fangzhu_ll);
        // The saved row opens in the same add screen, filled with the chosen 户籍, nation and an
        // education value, with the name field disabled.
        XSInfoAddActivity view = next(list);
        TextView hujd = view.findViewById(R.id.jben_huji);
        waitUntil(() -> hujd.getText().length() > 0);
        assertEquals("示范省示范市示范县", hujd.getText().toString());
        assertEquals("蒙古族", ((TextView) view.findViewById(R.id.xuantian_minzhu)).getText().toString());
        assertEquals("大学专科", ((TextView) view.findViewById(R.id.xuantian_xueli)).getText().toString());
        assertEquals(false, view.findViewById(R.id.jben_name).isEnabled());
    }

    @Test
    public void changeOfResidenceToAChosenHouse() throws Exception {
        TSPeopleInfoListActivity forms = person(XSMianActivity.class, "王志强");
        View form = fragment(forms, JuZhuFragment.class).getView();
        type(form, R.id.teshu_yuanyin, "租住到期");
        click(form, R.id.teshu_riqi);
        pick();
        click(form, R.id.teshu_fuwushichang);
        // Tapping the new-residence field opens the address chooser from the forms screen.
        AddressChoose2Activity place = next(forms);
        choose(place, R.id.rvList, "示范省", "示范市", "示范县");
        click(place, R.id.right_text);
        // Confirming the third level opens the building chooser. The first house row's joined text
        // must equal the field text set by the tap, so that row holds only the address.
        ChooseLouyuanActivity house = next(place);
        RecyclerView houses = house.findViewById(R.id.recyclerView);
        waitUntil(() -> !rowTexts(houses).isEmpty());
        String address = rowTexts(houses).get(0);
        click(houses.getChildAt(0), R.id.layout);
        assertEquals(address, ((TextView) form.findViewById(R.id.teshu_fuwushichang)).getText().toString());
        click(form, R.id.baocun);
        waitUntil(() -> "保存成功".equals(toast()));
        // The saved change record keeps the chosen house's id in fangWid, which the form does not
        // display.
        assertEquals("fw5201020010010011", server.store.table("tsrq_jzdbg").get(0).get("fangWid").getAsString());
        String row = rowTexts(records(forms, ListJuzhuFragment.class, 1)).get(0);
        // A new change is listed with the 未审核 status.
        assertTrue(row, row.contains("租住到期") && row.contains(address) && row.contains("未审核"));
    }
}
