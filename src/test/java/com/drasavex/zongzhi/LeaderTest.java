package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.lingdaoModule.ChooseMaoDunActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoMainActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoMaodunActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoTongJiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoWanggeActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoYanpanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.LingdaoZhongdaActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.CunAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XianAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils.XiangAddressChooseActivity2;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TestActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.UserFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The county leader's statistics, reached from the home dashboard, and the region choosers. */
public class LeaderTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A tap (down, then up) on row i, as BRVAH's touch listeners want it; fast-click guard reset. */
    static void tap(RecyclerView list, int i) throws Exception {
        Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        View row = list.getLayoutManager().findViewByPosition(i);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Row i of a list once the list shows n rows. */
    View row(RecyclerView list, int n, int i) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The home of a logged-in staff member: its screen and its dashboard's view. */
    CommonHomeActivity home(String login) {
        loggedIn(login);
        return open(CommonHomeActivity.class, new Intent());
    }

    static View dashboard(CommonHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserFragment)) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens grid cell i of the dashboard and returns the screen it started. */
    <A extends Activity> A cell(CommonHomeActivity home, int i) throws Exception {
        RecyclerView grid = dashboard(home).findViewById(R.id.gridview);
        row(grid, grid.getAdapter().getItemCount(), i);
        tap(grid, i);
        return next(home);
    }

    /** A copy of a seeded case with a new id, reported at the given time (yyyyMMddHHmmss). */
    JsonObject caseAt(String seedId, String id, String time) {
        JsonObject c = server.store.find("cases", "id", seedId).deepCopy();
        c.addProperty("id", id);
        c.addProperty("chuangJShJ", time);
        return server.store.insert("cases", c);
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    @Test
    public void staffStatisticsDrillDownAndChooseARegion() throws Exception {
        CommonHomeActivity home = home("xianld");
        LingdaoMainActivity staff = cell(home, 0);
        // 5201: seven staff, three of them on the establishment
        waitUntil(() -> "7".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("3", text(staff, R.id.zaibianrenshu));
        assertEquals("42.86%", text(staff, R.id.zaibianzaibi));
        View chip = row(staff.findViewById(R.id.mZZZBRecyclerView), 1, 0);
        assertEquals("示范县", text(chip, R.id.note));
        chip.findViewById(R.id.lin).performClick();
        waitUntil(() -> "6".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("示范县", text(staff, R.id.sheng));

        // the region label opens the city chooser (the staff's code has 4 characters)
        staff.findViewById(R.id.sheng).performClick();
        Activity chooser = next(staff);
        RecyclerView towns = chooser.findViewById(R.id.rvList);
        row(towns, 1, 0).performClick();
        chooser.findViewById(R.id.right_text).performClick();
        waitUntil(() -> "4".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("一号街道", text(staff, R.id.sheng));
    }

    @Test
    public void gridStatisticsOpenTheRegionBelowARow() throws Exception {
        CommonHomeActivity home = home("xianld");
        LingdaoWanggeActivity grids = cell(home, 1);
        RecyclerView rows = grids.findViewById(R.id.recyclerView);
        View first = row(rows, 2, 0);
        assertEquals("示范市", text(first, R.id.shengtv));
        assertEquals("4", text(first, R.id.total));
        assertEquals("3", text(first, R.id.shoulinum));
        assertEquals("1", text(first, R.id.chuzhinum));
        assertEquals("3", text(first, R.id.wangge));
        assertEquals("2", text(first, R.id.renkou));
        assertEquals("2", text(first, R.id.zhufang));
        assertEquals("张网格,吴在线,郑新人", text(first, R.id.wanggezhang));

        rows.getLayoutManager().findViewByPosition(1).performClick();
        LingdaoWanggeActivity county = next(grids);
        View street = row(county.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("一号街道", text(street, R.id.shengtv));
        assertEquals("网格", text(street, R.id.frist));
    }

    static void assertCounts(View v, String... counts) {
        int[] ids = {R.id.total, R.id.wuxiaonum, R.id.shoulinum, R.id.chuzhinum, R.id.daichuzhinum};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(v, ids[i]));
        }
    }

    @Test
    public void eventStatisticsByDayRangeRegionAndType() throws Exception {
        Calendar c = Calendar.getInstance();
        caseAt("520102202405020004", "A", now()).addProperty("climecode", "520102");
        c.add(Calendar.DAY_OF_MONTH, -1);
        caseAt("520102202405120002", "C", new SimpleDateFormat("yyyyMMdd").format(c.getTime()) + "080000");
        caseAt("520102202405100001", "B", "20240520100000").addProperty("climecode", "520102");
        CommonHomeActivity home = home("xianld");
        LingdaoTongJiActivity stats = cell(home, 3);
        View top = stats.getWindow().getDecorView();
        // yesterday and today
        waitUntil(() -> "2".equals(text(top, R.id.total)));
        assertEquals("全部事件", text(top, R.id.name));
        assertEquals("矛盾纠纷", text(row(stats.findViewById(R.id.recyclerView), 5, 0), R.id.name));

        // today, in the week calendar
        ViewGroup days = (ViewGroup) ((ViewGroup) stats.findViewById(R.id.week_calendar)).getChildAt(2);
        days.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).performClick();
        waitUntil(() -> "1".equals(text(top, R.id.total)));
        assertEquals("1", text(top, R.id.chuzhinum));

        // May 2024, picked in the date range dialog
        stats.findViewById(R.id.center_text).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.date_picker)).updateDate(2024, 4, 1);
        range.findViewById(R.id.tv_end).performClick();
        ((DatePicker) range.findViewById(R.id.date_picker)).updateDate(2024, 4, 31);
        range.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "5".equals(text(top, R.id.total)));
        assertCounts(top, "5", "0", "3", "1", "4");
        assertEquals("2024.05.01 - 2024.05.31", text(top, R.id.center_text));

        // the region label opens the city chooser: 示范县, then 一号街道
        stats.findViewById(R.id.sheng).performClick();
        Activity chooser = next(stats);
        RecyclerView regions = chooser.findViewById(R.id.rvList);
        row(regions, 1, 0).performClick();
        waitUntil(() -> "一号街道".equals(text(regions.getLayoutManager().findViewByPosition(0), R.id.itemTvTitle)));
        regions.getLayoutManager().findViewByPosition(0).performClick();
        chooser.findViewById(R.id.right_text).performClick();
        waitUntil(() -> "4".equals(text(top, R.id.total)));
        assertEquals("一号街道", text(top, R.id.sheng));

        // a type opens its sub-types, for the same region and dates
        RecyclerView types = stats.findViewById(R.id.recyclerView);
        row(types, 5, 0).findViewById(R.id.layout).performClick();
        LingdaoTongJiActivity disputes = next(stats);
        View sub = disputes.getWindow().getDecorView();
        waitUntil(() -> "矛盾纠纷".equals(text(sub, R.id.name)));
        assertCounts(sub, "2", "0", "1", "0", "2");
        assertEquals("邻里纠纷", text(row(disputes.findViewById(R.id.recyclerView), 3, 1), R.id.name));
    }

    @Test
    public void disputesOfTodayAndMajorEventsThatOpenTheirDetail() throws Exception {
        caseAt("520102202405100001", "D", now());
        CommonHomeActivity home = home("xianld");
        LingdaoMaodunActivity disputes = cell(home, 2);
        View top = disputes.getWindow().getDecorView();
        waitUntil(() -> "1".equals(text(top, R.id.total)));
        assertEquals("矛盾纠纷", text(top, R.id.name));
        assertEquals("1", text(row(disputes.findViewById(R.id.recyclerView), 3, 0), R.id.total));

        dashboard(home).findViewById(R.id.lay_zhongda).performClick();
        LingdaoZhongdaActivity major = next(home);
        RecyclerView rows = major.findViewById(R.id.mRecycleview_lv);
        assertEquals("两村村民因土地边界发生冲突，涉及三十余人", text(row(rows, 2, 0), R.id.tv_shijianneirong));
        rows.getLayoutManager().findViewByPosition(0).performClick();
        DuBanXiangQingActivity detail = next(major);
        assertEquals("520102202405150003", detail.getIntent().getStringExtra("id"));
        waitUntil(() -> "重大".equals(text(detail, R.id.tv_jinjichengdu)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_woyaoduban).getVisibility());
    }

    @Test
    public void trendsByMonthsAndEventType() throws Exception {
        caseAt("520102202405020004", "E", now());
        caseAt("520102202405100001", "F", now());
        CommonHomeActivity home = home("xianld");
        waitUntil(() -> !ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "").isEmpty());
        dashboard(home).findViewById(R.id.lay_yanpan).performClick();
        LingdaoYanpanActivity trend = next(home);
        LineChart chart = trend.findViewById(R.id.mLineChart);
        waitUntil(() -> "6".equals(text(trend, R.id.gongzuorenyuan)) && chart.getData() != null);
        assertEquals("2", text(trend, R.id.zaibianrenshu));
        // 上报, 受理, 办结 of the last three months; this month: two reported, one finished
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        assertEquals(1f, chart.getData().getDataSetByIndex(2).getEntryForIndex(2).getY(), 0);
        trend.findViewById(R.id.month_12).performClick();
        waitUntil(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 12);

        // the type chooser: the 矛盾纠纷 tab, the whole type
        trend.findViewById(R.id.sheng).performClick();
        ChooseMaoDunActivity types = next(trend);
        ((TabLayout) types.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View whole = row(types.findViewById(R.id.rv_list), 4, 0);
        assertEquals("矛盾纠纷", text(whole, R.id.itemTvTitle));
        whole.findViewById(R.id.layout).performClick();
        waitUntil(() -> "3".equals(text(trend, R.id.gongzuorenyuan)));
        assertEquals("0", text(trend, R.id.zaibianrenshu));
        assertEquals("矛盾纠纷", text(trend, R.id.sheng));
    }

    /** Receives what a chooser posts. */
    public static class Picked {
        final List<MaodunAddressBean> beans = new ArrayList<>();

        @Subscribe
        public void on(MaodunAddressBean bean) {
            beans.add(bean);
        }
    }

    /** Taps the row of a chooser's list that shows the name, once it shows. */
    void pick(Activity chooser, String name) throws Exception {
        RecyclerView list = chooser.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getLayoutManager().findViewByPosition(0) != null
                && name.equals(text(list.getLayoutManager().findViewByPosition(0), R.id.itemTvTitle)));
        list.getLayoutManager().findViewByPosition(0).performClick();
    }

    static String tab(Activity chooser, int i) {
        return ((TabLayout) chooser.findViewById(R.id.mTabLayout)).getTabAt(i).getText().toString();
    }

    @Test
    public void regionChoosersWalkDownTheLevels() throws Exception {
        loggedIn("zhenzp");
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // the county chooser, as the statistics open it for a staff member of a county
        Intent county = new Intent().putExtra("code", "520102").putExtra("xianname", "示范县").putExtra("xiancode", "520102");
        for (String extra : new String[]{"xiangname", "xiangcode", "cunname", "cuncode"}) {
            county.putExtra(extra, "");
        }
        XianAddressChooseActivity xian = open(XianAddressChooseActivity.class, county);
        pick(xian, "一号街道");
        pick(xian, "一号社区");
        assertEquals("一号街道", tab(xian, 1));
        assertEquals("一号社区", tab(xian, 2));
        xian.findViewById(R.id.right_text).performClick();
        assertEquals("520102001001", picked.beans.get(0).getCode());
        assertEquals("一号街道", picked.beans.get(0).getXiangname());

        // the choosers nothing opens yet, from a province down
        for (Class<? extends Activity> cls : Arrays.asList(CunAddressChooseActivity.class, XiangAddressChooseActivity.class,
                XiangAddressChooseActivity2.class, LingdaoAddressChooseActivity.class)) {
            Activity chooser = open(cls, new Intent().putExtra("code", "52").putExtra("name", "示范省"));
            pick(chooser, "示范市");
            pick(chooser, "示范县");
            pick(chooser, "一号街道");
            assertEquals(cls.getSimpleName(), "示范市,示范县", tab(chooser, 1) + "," + tab(chooser, 2));
        }
    }

    @Test
    public void chartScreenDrawsItsThreeSeries() {
        TestActivity test = open(TestActivity.class, new Intent());
        LineChart chart = test.findViewById(R.id.chart);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals("收缩压", chart.getData().getDataSetByIndex(1).getLabel());
        assertEquals(53f, chart.getData().getDataSetByIndex(1).getEntryForIndex(13).getY(), 0);
    }
}
