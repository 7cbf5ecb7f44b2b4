/*
 * Checks the leader screens of a county leader (xianld) and a city leader (shild). Each test seeds
 * extra cases or regions into server.store, opens a dashboard cell or link, waits for the
 * asynchronous load, and compares the shown counts, chart data and list rows with numbers worked
 * out from the seed. caseAt and now build dated cases, cell and page reach screens and pager
 * pages, and choose, tab and the Picked subscriber drive the region choosers. Drill-downs go
 * through next, so each step works on the screen the step before started, and one test checks that
 * a pick on a sub-screen leaves the screen below it unchanged.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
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
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.PaiMingActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.DongTaiJianGuanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan.KaiShiXunLuoActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.DiTuActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuangActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_NanNvBiLiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_RenKouActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_TeShuRenQunActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.QuYuGaiKuang_ZhuFangActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang.RuHuCaiJiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.WoDeDuBanActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.ShiJianYuJingActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.YanPanFenXiActivity;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RingProgressView_xuxian;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;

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

/** The leaders' statistics, county and city, reached from their home dashboards, and the region choosers. */
public class LeaderTest extends AppTest {

    /** Opens grid cell i of the dashboard and returns the screen it started. */
    <A extends Activity> A cell(CommonHomeActivity home, int i) throws Exception {
        // row is given the grid's live item count and cell i before the tap; next then yields the
        // activity that the tap started from home.
        RecyclerView grid = dashboard(home).getView().findViewById(R.id.gridview);
        row(grid, grid.getAdapter().getItemCount(), i);
        tap(grid, i);
        return next(home);
    }

    /** A copy of a seeded case with a new id, reported at the given time (yyyyMMddHHmmss). */
    JsonObject caseAt(String seedId, String id, String time) {
        // The seed is deep-copied, so the seeded case keeps its id and time; only the copy gets
        // the new id and chuangJShJ, and callers change it further through the returned object,
        // for example its climecode.
        JsonObject c = server.store.find("cases", "id", seedId).deepCopy();
        c.addProperty("id", id);
        c.addProperty("chuangJShJ", time);
        return server.store.insert("cases", c);
    }

    static String now() {
        // Formats the current moment in the same 14-digit layout that caseAt takes, so a case
        // created with it falls on today.
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    @Test
    public void staffStatisticsDrillDownAndChooseARegion() throws Exception {
        CommonHomeActivity home = home("xianld");
        LingdaoMainActivity staff = cell(home, 0);
        // 5201: seven staff, three of them on the establishment
        waitUntil(() -> "7".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("3", text(staff, R.id.zaibianrenshu));
        // 3 on the establishment out of 7 staff gives 3 / 7 = 0.4286, shown with two decimals as
        // 42.86%.
        assertEquals("42.86%", text(staff, R.id.zaibianzaibi));
        View chip = row(staff.findViewById(R.id.mZZZBRecyclerView), 1, 0);
        assertEquals("示范县", text(chip, R.id.note));
        // Tapping the 示范县 chip narrows the figures to that county, from 7 down to 6 staff, and
        // moves its name into the region label.
        click(chip.findViewById(R.id.lin));
        waitUntil(() -> "6".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("示范县", text(staff, R.id.sheng));

        // the region label opens the city chooser (the staff's code has 4 characters)
        click(staff.findViewById(R.id.sheng));
        Activity chooser = next(staff);
        RecyclerView towns = chooser.findViewById(R.id.rvList);
        // Row 0 of the chooser is taken and confirmed with right_text; the label and the count
        // then follow 一号街道 with 4 staff.
        click(row(towns, 1, 0));
        click(chooser.findViewById(R.id.right_text));
        waitUntil(() -> "4".equals(text(staff, R.id.gongzuorenyuan)));
        assertEquals("一号街道", text(staff, R.id.sheng));
    }

    @Test
    public void gridStatisticsOpenTheRegionBelowARow() throws Exception {
        CommonHomeActivity home = home("xianld");
        LingdaoWanggeActivity grids = cell(home, 1);
        RecyclerView rows = grids.findViewById(R.id.recyclerView);
        // The first of two rows is 示范市; its totals are checked field by field, and wanggezhang
        // joins the grid heads' names with commas.
        View first = row(rows, 2, 0);
        assertEquals("示范市", text(first, R.id.shengtv));
        assertEquals("4", text(first, R.id.total));
        assertEquals("3", text(first, R.id.shoulinum));
        assertEquals("1", text(first, R.id.chuzhinum));
        assertEquals("3", text(first, R.id.wangge));
        assertEquals("2", text(first, R.id.renkou));
        assertEquals("2", text(first, R.id.zhufang));
        assertEquals("张网格,吴在线,郑新人", text(first, R.id.wanggezhang));

        // Tapping the row at position 1 opens another LingdaoWanggeActivity for the region below
        // it, whose second row is 一号街道 with 网格 as its frist text.
        click(rows.getLayoutManager().findViewByPosition(1));
        LingdaoWanggeActivity county = next(grids);
        View street = row(county.findViewById(R.id.recyclerView), 2, 1);
        assertEquals("一号街道", text(street, R.id.shengtv));
        assertEquals("网格", text(street, R.id.frist));
    }

    static void assertCounts(View v, String... counts) {
        // Reads the five counters in a fixed order: total, wuxiaonum, shoulinum, chuzhinum,
        // daichuzhinum. counts must hold at least five values or the loop throws
        // ArrayIndexOutOfBoundsException; any extra values are ignored.
        int[] ids = {R.id.total, R.id.wuxiaonum, R.id.shoulinum, R.id.chuzhinum, R.id.daichuzhinum};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(v, ids[i]));
        }
    }

    @Test
    public void eventStatisticsByDayRangeRegionAndType() throws Exception {
        Calendar c = Calendar.getInstance();
        // A is dated now and B on 20240520, and both are moved to climecode 520102 through the
        // returned case.
        caseAt("520102202405020004", "A", now()).addProperty("climecode", "520102");
        c.add(Calendar.DAY_OF_MONTH, -1);
        // C keeps its seed's climecode; since the calendar was stepped back one day, its time is
        // yesterday's yyyyMMdd followed by 080000, that is 08:00:00.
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
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
        // today's index in the day strip at child 2 of week_calendar; on a Wednesday that is 4 - 1
        // = 3.
        click(days.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        // Only A was created today, so the total drops to 1.
        waitUntil(() -> "1".equals(text(top, R.id.total)));
        assertEquals("1", text(top, R.id.chuzhinum));

        // May 2024, picked in the date range dialog
        click(stats.findViewById(R.id.center_text));
        // The center_text dialog is the latest one shown. DatePicker months count from 0, so month
        // 4 is May; the picker sets May 1 as the start and, after tv_end is tapped, May 31 as the
        // end.
        Dialog range = ShadowDialog.getLatestDialog();
        ((DatePicker) range.findViewById(R.id.date_picker)).updateDate(2024, 4, 1);
        click(range.findViewById(R.id.tv_end));
        ((DatePicker) range.findViewById(R.id.date_picker)).updateDate(2024, 4, 31);
        click(range.findViewById(R.id.tv_ok));
        waitUntil(() -> "5".equals(text(top, R.id.total)));
        assertCounts(top, "5", "0", "3", "1", "4");
        assertEquals("2024.05.01 - 2024.05.31", text(top, R.id.center_text));

        // the region label opens the city chooser: 示范县, then 一号街道
        click(stats.findViewById(R.id.sheng));
        Activity chooser = next(stats);
        RecyclerView regions = chooser.findViewById(R.id.rvList);
        // The first pick, row 0 (示范县), replaces the list with its children, so the test waits
        // until position 0 shows 一号街道 before picking it and confirming.
        click(row(regions, 1, 0));
        waitUntil(() -> "一号街道".equals(text(regions.getLayoutManager().findViewByPosition(0), R.id.itemTvTitle)));
        click(regions.getLayoutManager().findViewByPosition(0));
        click(chooser.findViewById(R.id.right_text));
        waitUntil(() -> "4".equals(text(top, R.id.total)));
        assertEquals("一号街道", text(top, R.id.sheng));

        // a type opens its sub-types, for the same region and dates
        RecyclerView types = stats.findViewById(R.id.recyclerView);
        // Tapping the layout of the first type row, 矛盾纠纷, opens a second LingdaoTongJiActivity for
        // that type with the same region and dates; its own list holds sub-types, and row 1 is
        // 邻里纠纷.
        click(row(types, 5, 0).findViewById(R.id.layout));
        LingdaoTongJiActivity disputes = next(stats);
        View sub = disputes.getWindow().getDecorView();
        waitUntil(() -> "矛盾纠纷".equals(text(sub, R.id.name)));
        assertCounts(sub, "2", "0", "1", "0", "2");
        assertEquals("邻里纠纷", text(row(disputes.findViewById(R.id.recyclerView), 3, 1), R.id.name));

        // a region picked on the sub-screen leaves the screen below it as it was
        click(disputes.findViewById(R.id.sheng));
        Activity subChooser = next(disputes);
        // choose waits for 一号社区 at position 0; after the confirm only the sub-screen narrows, to 1
        // case.
        choose(subChooser, "一号社区");
        click(subChooser.findViewById(R.id.right_text));
        waitUntil(() -> "1".equals(text(sub, R.id.total)));
        assertEquals("一号社区", text(sub, R.id.sheng));
        loaded();
        // The screen underneath still shows 一号街道 and 4, so the region picked on the sub-screen is
        // not passed back to it.
        assertEquals("一号街道", text(top, R.id.sheng));
        assertEquals("4", text(top, R.id.total));
    }

    @Test
    public void disputesOfTodayAndMajorEventsThatOpenTheirDetail() throws Exception {
        // The test expects D, added for today, to be the one case counted on the dispute screen
        // and in its row 1.
        caseAt("520102202405100001", "D", now());
        CommonHomeActivity home = home("xianld");
        LingdaoMaodunActivity disputes = cell(home, 2);
        View top = disputes.getWindow().getDecorView();
        waitUntil(() -> "1".equals(text(top, R.id.total)));
        assertEquals("矛盾纠纷", text(top, R.id.name));
        assertEquals("1", text(row(disputes.findViewById(R.id.recyclerView), 3, 1), R.id.total));

        // lay_zhongda on the dashboard opens the major events list; the first of its two rows
        // starts DaiBanXQActivity with that case's id, and the detail shows duban_btn once it has
        // loaded.
        click(dashboard(home).getView().findViewById(R.id.lay_zhongda));
        LingdaoZhongdaActivity major = next(home);
        RecyclerView rows = major.findViewById(R.id.mRecycleview_lv);
        assertEquals("两村村民因土地边界发生冲突，涉及三十余人", text(row(rows, 2, 0), R.id.tv_shijianneirong));
        click(rows.getLayoutManager().findViewByPosition(0));
        com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity detail = next(major);
        assertEquals("520102202405150003", detail.getIntent().getStringExtra("id"));
        waitUntil(() -> detail.findViewById(R.id.duban_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void trendsByMonthsAndEventType() throws Exception {
        // E and F are added now, so the current month, the last point of each series, has two
        // reports.
        caseAt("520102202405020004", "E", now());
        caseAt("520102202405100001", "F", now());
        CommonHomeActivity home = home("xianld");
        // The trend screen is opened only after home has stored a non-empty AllLeiXing in the app
        // config.
        waitUntil(() -> !ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "").isEmpty());
        click(dashboard(home).getView().findViewById(R.id.lay_yanpan));
        LingdaoYanpanActivity trend = next(home);
        LineChart chart = trend.findViewById(R.id.mLineChart);
        waitUntil(() -> "6".equals(text(trend, R.id.gongzuorenyuan)) && chart.getData() != null);
        assertEquals("2", text(trend, R.id.zaibianrenshu));
        // 上报, 受理, 办结 of the last three months; this month: two reported, one finished
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(3, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Index 2 is the latest of the three months; data set 0 holds the reports (2) and data set
        // 2 the finished cases (1).
        assertEquals(2f, chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        assertEquals(1f, chart.getData().getDataSetByIndex(2).getEntryForIndex(2).getY(), 0);
        // month_12 reloads the chart with twelve points per series.
        click(trend.findViewById(R.id.month_12));
        waitUntil(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == 12);

        // the type chooser: the 矛盾纠纷 tab, the whole type
        click(trend.findViewById(R.id.sheng));
        ChooseMaoDunActivity types = next(trend);
        ((TabLayout) types.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 of the type chooser is 矛盾纠纷, and row 0 of its four rows is the whole type; picking
        // it cuts the figures to 3 and 0 and moves the type name into the label.
        View whole = row(types.findViewById(R.id.rv_list), 4, 0);
        assertEquals("矛盾纠纷", text(whole, R.id.itemTvTitle));
        click(whole.findViewById(R.id.layout));
        waitUntil(() -> "3".equals(text(trend, R.id.gongzuorenyuan)));
        assertEquals("0", text(trend, R.id.zaibianrenshu));
        assertEquals("矛盾纠纷", text(trend, R.id.sheng));
    }

    /** Receives what a chooser posts. */
    public static class Picked {
        /**
         * Collects each MaodunAddressBean posted on the default EventBus in arrival order, so
         * beans.get(0) is the first pick; it receives only while registered.
         */
        final List<MaodunAddressBean> beans = new ArrayList<>();

        @Subscribe
        public void on(MaodunAddressBean bean) {
            beans.add(bean);
        }
    }

    /** Taps the row of a chooser's list that shows the name, once it shows. */
    void choose(Activity chooser, String name) throws Exception {
        // Waits until the adapter exists, has rows, and has position 0 laid out and showing name.
        // Only position 0 is compared, so name must be the first row of the current level, or the
        // wait never ends.
        RecyclerView list = chooser.findViewById(R.id.rvList);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getLayoutManager().findViewByPosition(0) != null
                && name.equals(text(list.getLayoutManager().findViewByPosition(0), R.id.itemTvTitle)));
        click(list.getLayoutManager().findViewByPosition(0));
    }

    static String tab(Activity chooser, int i) {
        // Reads the label of tab i in mTabLayout; a tab without text would throw
        // NullPointerException here.
        return ((TabLayout) chooser.findViewById(R.id.mTabLayout)).getTabAt(i).getText().toString();
    }

    @Test
    public void regionChoosersWalkDownTheLevels() throws Exception {
        loggedIn("zhenzp");
        Picked picked = new Picked();
        // Registered before the choosers open, so the bean posted on confirm is caught.
        EventBus.getDefault().register(picked);
        // the county chooser, as the statistics open it for a staff member of a county
        Intent county = new Intent().putExtra("code", "520102").putExtra("xianname", "示范县").putExtra("xiancode", "520102");
        for (String extra : new String[]{"xiangname", "xiangcode", "cunname", "cuncode"}) {
            county.putExtra(extra, "");
        }
        XianAddressChooseActivity xian = open(XianAddressChooseActivity.class, county);
        // Each choose moves one level down, and the tabs after the county take the picked names,
        // 一号街道 and then 一号社区.
        choose(xian, "一号街道");
        choose(xian, "一号社区");
        assertEquals("一号街道", tab(xian, 1));
        assertEquals("一号社区", tab(xian, 2));
        click(xian.findViewById(R.id.right_text));
        // The confirmed bean carries code 520102001001 and 一号街道 as its xiangname.
        assertEquals("520102001001", picked.beans.get(0).getCode());
        assertEquals("一号街道", picked.beans.get(0).getXiangname());

        // the choosers nothing opens yet, from a province down
        for (Class<? extends Activity> cls : Arrays.asList(CunAddressChooseActivity.class, XiangAddressChooseActivity.class,
                XiangAddressChooseActivity2.class, LingdaoAddressChooseActivity.class)) {
            // Each of the four choosers starts from province 52. After three picks, tab 1 and tab
            // 2 must hold 示范市 and 示范县, and the class name in the message tells which chooser
            // failed.
            Activity chooser = open(cls, new Intent().putExtra("code", "52").putExtra("name", "示范省"));
            choose(chooser, "示范市");
            choose(chooser, "示范县");
            choose(chooser, "一号街道");
            assertEquals(cls.getSimpleName(), "示范市,示范县", tab(chooser, 1) + "," + tab(chooser, 2));
        }
    }

    @Test
    public void chartScreenDrawsItsThreeSeries() {
        // TestActivity draws fixed data: three series, with series 1 labelled 收缩压 and its entry 13
        // at y 53.
        TestActivity test = open(TestActivity.class, new Intent());
        LineChart chart = test.findViewById(R.id.chart);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals("收缩压", chart.getData().getDataSetByIndex(1).getLabel());
        assertEquals(53f, chart.getData().getDataSetByIndex(1).getEntryForIndex(13).getY(), 0);
    }

    // ---- the city leader ----

    @Test
    public void cityDashboardCountsTheCasesAndOpensTheNews() throws Exception {
        CommonHomeActivity home = home("shild");
        View tab = dashboard(home).getView();
        // The city dashboard expects tv_sbs 4, tv_wbj 3 and tv_ybs 1, and rp2 at 25, which is 1 of
        // 4 as a percent.
        waitUntil(() -> "4".equals(text(tab, R.id.tv_sbs)));
        assertEquals("3", text(tab, R.id.tv_wbj));
        assertEquals("1", text(tab, R.id.tv_ybs));
        assertEquals(25, ((RingProgressView_xuxian) tab.findViewById(R.id.rp2)).getCurrentProgress());
        RecyclerView news = tab.findViewById(R.id.recyleview);
        View column = row(news, 2, 0);
        assertEquals("工作动态", text(column, R.id.title));
        ListView articles = column.findViewById(R.id.childrecyleview);
        // Item 0 of the first column, 工作动态, opens ArticleInfoActivity with articleId a1.
        clickItem(articles, 0);
        ArticleInfoActivity article = next(home);
        assertEquals("a1", article.getIntent().getStringExtra("articleId"));
        // tv_more of the column at position 1 starts a screen with positionid 1; the -1 default
        // would reveal a missing extra.
        click(news.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_more));
        assertEquals(1, next(home).getIntent().getIntExtra("positionid", -1));
    }

    @Test
    public void rankingByMonthAndCriterion() throws Exception {
        // A second city, 5202 under province 52, is stored so the ranking has two rows; P2 and P3
        // are moved to 520201, which the test expects to count for 示范二市.
        JsonObject city = new JsonObject();
        city.addProperty("climecode", "5202");
        city.addProperty("climename", "示范二市");
        city.addProperty("parentcode", "52");
        server.store.insert("regions", city);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // lastMonth is yyyyMM one month back; appending "05100000" gives day 05 at 10:00:00 in
        // chuangJShJ's layout.
        String lastMonth = new SimpleDateFormat("yyyyMM").format(c.getTime());
        caseAt("520102202405020004", "P1", lastMonth + "05100000");
        caseAt("520102202405100001", "P2", lastMonth + "06100000").addProperty("climecode", "520201");
        caseAt("520102202405100001", "P3", lastMonth + "07100000").addProperty("climecode", "520201");
        CommonHomeActivity home = home("shild");
        click(dashboard(home).getView().findViewById(R.id.tv_txt));
        PaiMingActivity ranking = next(home);
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        // last month by reports: 示范二市 2, 示范市 1
        assertEquals("1 示范二市 2", line(row(rows, 2, 0)));
        assertEquals("2 示范市 1", line(rows.getLayoutManager().findViewByPosition(1)));

        click(ranking.findViewById(R.id.right_text));
        MaterialDialog criteria = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Row 2 of the three criteria is 办结率; the ranking then shows percents, with 示范市 at 100%.
        click(row(criteria.getRecyclerView(), 3, 2));
        waitUntil(() -> "1 示范市 100%".equals(line(rows.getLayoutManager().findViewByPosition(0))));
        assertEquals("办结率", text(ranking, R.id.tv_txt));

        // May 2018 in the month picker (the wheels start at April 2018): 示范市 4 cases, 1 finished
        caseAt("520102202405020004", "P4", "20180515100000");
        caseAt("520102202405100001", "P5", "20180516100000");
        // P4 and P5 are dated May 2018, the month chosen through tv_xuanze, whose label then reads
        // 2018-5.
        click(ranking.findViewById(R.id.tv_xuanze));
        pick(0, 1);
        waitUntil(() -> "1 示范市 50%".equals(line(rows.getLayoutManager().findViewByPosition(0))));
        assertEquals("2018-5", text(ranking, R.id.tv_xuanze));
    }

    static String line(View row) {
        // Joins rank, place and value with single spaces, giving the form "1 示范二市 2" used in the
        // assertions.
        return text(row, R.id.tv_pm) + " " + text(row, R.id.tv_dizhi) + " " + text(row, R.id.tv_shuh);
    }

    static int progress(View ring) throws Exception {
        // Reads the ring's private field progress through field and unboxes it, so it fails if the
        // field is missing or is not an int.
        return (int) field(ring, "progress");
    }

    @Test
    public void areaOverviewItsScreensAndAnotherRegion() throws Exception {
        // A liuru row pointing at house zf1 is stored; the people screen then expects 1 in tv_1
        // and tv_2 and 0 in tv_3, and yuan2 at 50 is 1 of the area's 2 people.
        JsonObject floating = new JsonObject();
        floating.addProperty("zhuFGLId", "zf1");
        server.store.insert("liuru", floating);
        CommonHomeActivity home = home("shild");
        QuYuGaiKuangActivity area = cell(home, 0);
        waitUntil(() -> "2".equals(text(area, R.id.tv_zhufang)));
        assertEquals("2", text(area, R.id.tv_renkou));
        assertEquals("1:1", text(area, R.id.tv_nannvbili));

        click(area.findViewById(R.id.lin_renkou));
        QuYuGaiKuang_RenKouActivity people = next(area);
        waitUntil(() -> "1".equals(text(people, R.id.tv_2)));
        assertEquals("1", text(people, R.id.tv_1));
        assertEquals("0", text(people, R.id.tv_3));
        assertEquals(50, progress(people.findViewById(R.id.yuan2)));
        assertEquals(0, progress(people.findViewById(R.id.yuan3)));

        click(area.findViewById(R.id.lin_nannvbili));
        QuYuGaiKuang_NanNvBiLiActivity sexes = next(area);
        waitUntil(() -> "50%".equals(text(sexes, R.id.tv_nan_bili)));
        assertEquals(50, ((ProgressBar) sexes.findViewById(R.id.pbPic2)).getProgress());

        click(area.findViewById(R.id.lin_zhufang));
        QuYuGaiKuang_ZhuFangActivity houses = next(area);
        waitUntil(() -> "2".equals(text(houses, R.id.tv_zhufang)));
        assertEquals("1 示范市 2", line(row(houses.findViewById(R.id.recyclerView), 1, 0)));

        click(area.findViewById(R.id.lin_hushu));
        DiTuActivity map = next(area);
        ViewGroup mapView = map.findViewById(R.id.main_mapview);
        // Tapping the last child of main_mapview opens RuHuCaiJiActivity, whose first of two rows
        // is the seeded house address.
        click(mapView.getChildAt(mapView.getChildCount() - 1));
        RuHuCaiJiActivity visits = next(map);
        assertEquals("幸福小区1号楼1单元3层301", text(row(visits.findViewById(R.id.recyclerView), 2, 0), R.id.itemTvTitle));

        // the province chooser, down to 二号社区, where nothing is recorded
        click(area.findViewById(R.id.sousuo));
        Activity chooser = next(area);
        choose(chooser, "示范市");
        choose(chooser, "示范县");
        choose(chooser, "一号街道");
        RecyclerView communities = chooser.findViewById(R.id.rvList);
        // Below 一号街道 the list has two communities; position 1 is picked, the label then shows it
        // as 二号社区, and every count there is 0.
        waitUntil(() -> communities.getAdapter().getItemCount() == 2 && communities.getLayoutManager().findViewByPosition(1) != null);
        click(communities.getLayoutManager().findViewByPosition(1));
        click(chooser.findViewById(R.id.right_text));
        waitUntil(() -> "0".equals(text(area, R.id.tv_zhufang)));
        assertEquals("二号社区", text(area, R.id.txt_sousuo));
        click(area.findViewById(R.id.lin_renkou));
        QuYuGaiKuang_RenKouActivity none = next(area);
        waitUntil(() -> "0".equals(text(none, R.id.tv_1)));

        // Opened on its own with no extras, the special groups overview lists 10 rows.
        QuYuGaiKuang_TeShuRenQunActivity groups = open(QuYuGaiKuang_TeShuRenQunActivity.class, new Intent());
        assertEquals(10, ((RecyclerView) groups.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void analysisPagerCountsByTypeAndMonth() throws Exception {
        caseAt("520102202405100001", "G", now());
        CommonHomeActivity home = home("shild");
        YanPanFenXiActivity analysis = cell(home, 1);
        ViewPager pager = analysis.findViewById(R.id.main_viewPager);
        View counts = page(pager, 0);
        // With G added, page 0 totals 3, and its four other counters read 1, 1, 0 and 0.
        waitUntil(() -> "3".equals(text(counts, R.id.tv_num1)));
        assertEquals("1 1 0 0", text(counts, R.id.tv_num2) + " " + text(counts, R.id.tv_num3) + " "
                + text(counts, R.id.tv_num4) + " " + text(counts, R.id.tv_num5));
        assertEquals(60, ((RingProgressView_xuxian) counts.findViewById(R.id.rp1)).getCurrentProgress());

        View shares = page(pager, 1);
        PieChart pie = shares.findViewById(R.id.mZZZBPieChart);
        waitUntil(() -> pie.getData() != null);
        // Page 1's pie has three slices, the first at 60.
        assertEquals(3, pie.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(60f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        View months = page(pager, 2);
        // Page 2 has twelve month rows; row 11, the last, shows 1 with its bar at 100.
        View now = row(months.findViewById(R.id.recyclerView), 12, 11);
        assertEquals("1", text(now, R.id.txt_1));
        assertEquals("100", String.valueOf((int) ((RoundCornerProgressBar) now.findViewById(R.id.shangbaoProgressBar)).getProgress()));

        // seven top types with cases: a row and a swatch for each
        for (String[] type : new String[][]{{"04", "公共安全"}, {"06", "民生服务"}}) {
            // Two top-level types, 04 and 06, are stored with parentid "0"; each case added below
            // gets a shiJLXId made of its type plus "01", 05 and 99 included.
            JsonObject t = new JsonObject();
            t.addProperty("id", type[0]);
            t.addProperty("name", type[1]);
            t.addProperty("parentid", "0");
            t.addProperty("lb", "1,2");
            server.store.insert("eventTypes", t);
        }
        for (String type : new String[]{"04", "05", "06", "99"}) {
            caseAt("520102202405100001", "T" + type, now()).addProperty("shiJLXId", type + "01");
        }
        // A new YanPanFenXiActivity is opened so its pages load the added types and cases; on page
        // 1, row 6 of the seven rows is 民生服务.
        YanPanFenXiActivity again = cell(home, 1);
        View all = page(again.findViewById(R.id.main_viewPager), 1);
        assertEquals("民生服务", text(row(all.findViewById(R.id.recyclerView), 7, 6), R.id.txt2));
    }

    View page(ViewPager pager, int i) throws Exception {
        // Selects page i, waits until the fragment the adapter returns for i has a view, then
        // returns that view.
        pager.setCurrentItem(i);
        waitUntil(() -> ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView() != null);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    @Test
    public void supervisionOfACaseShowsInMySupervisions() throws Exception {
        CommonHomeActivity home = home("shild");
        ShiJianDuBanActivity list = cell(home, 3);
        RecyclerView rows = list.findViewById(R.id.mRecycleview_lv);
        // three open cases, and the load-more footer
        assertEquals("两村村民因土地边界发生冲突，涉及三十余人", text(row(rows, 4, 0), R.id.tv_shijianneirong));
        // Row 0's detail shows 重大; its tv_woyaoduban button opens a dialog where the reason is
        // typed.
        tap(rows, 0);
        DuBanXiangQingActivity detail = next(list);
        waitUntil(() -> "重大".equals(text(detail, R.id.tv_jinjichengdu)));
        click(detail.findViewById(R.id.tv_woyaoduban));
        Dialog reason = ShadowDialog.getLatestDialog();
        type(reason.getWindow().getDecorView(), R.id.edit, "请市司法局协助调解");
        click(reason.findViewById(R.id.queding));
        waitUntil(() -> "事件督办成功".equals(toast()));
        assertTrue(detail.isFinishing());
        // The record at index 1 of dubs is checked and must hold staffId s3, duBDeptId d4 and the
        // typed reason.
        JsonObject dub = server.store.table("dubs").get(1);
        assertEquals("s3 d4 请市司法局协助调解", dub.get("staffId").getAsString() + " " + dub.get("duBDeptId").getAsString()
                + " " + dub.get("duBYJ").getAsString());

        // right_text opens WoDeDuBanActivity; its single row opens a detail that shows lin_dbly
        // and the reason in its list.
        click(list.findViewById(R.id.right_text));
        WoDeDuBanActivity mine = next(list);
        RecyclerView mineRows = mine.findViewById(R.id.mRecycleview_lv);
        click(row(mineRows, 1, 0));
        DuBanXiangQingActivity view = next(mine);
        assertEquals(View.VISIBLE, view.findViewById(R.id.lin_dbly).getVisibility());
        assertEquals("请市司法局协助调解", text(row(view.findViewById(R.id.recyclerView), 2, 0), R.id.tv_liyou));
    }

    @Test
    public void workloadOfTheGridWorkers() throws Exception {
        CommonHomeActivity home = home("shild");
        DongTaiJianGuanActivity work = cell(home, 4);
        RecyclerView rows = work.findViewById(R.id.recycleview_lv);
        View first = row(rows, 4, 0);
        StringBuilder line = new StringBuilder();
        for (int id : new int[]{R.id.tv_paiming, R.id.tv_name, R.id.tv_xlsc, R.id.tv_xllc, R.id.tv_sbs, R.id.tv_bjs,
                R.id.tv_bjl, R.id.tv_rhcjs, R.id.tv_cjs}) {
            // A space follows every field, so the expected line ends with one as well.
            line.append(text(first, id)).append(' ');
        }
        assertEquals("1 张网格 2.5小时 7.7公里 3 1 33% 5 2 ", line.toString());
        // Tapping row 1 opens a screen titled 巡逻走访, the same title that KaiShiXunLuoActivity shows
        // when opened directly.
        tap(rows, 1);
        assertEquals("巡逻走访", text(next(work), R.id.center_text));
        assertEquals("巡逻走访", text(open(KaiShiXunLuoActivity.class, new Intent()), R.id.center_text));
    }

    @Test
    public void warningsListTheUrgentOpenCases() throws Exception {
        CommonHomeActivity home = home("shild");
        ShiJianYuJingActivity warnings = cell(home, 2);
        RecyclerView rows = warnings.findViewById(R.id.mRecycleview_lv);
        // The two rows show 重大 and then 紧急; the second opens DuBanXiangQingActivity with id
        // 520102202405120002.
        assertEquals("重大", text(row(rows, 2, 0), R.id.tv_jinjichengdu));
        assertEquals("紧急", text(rows.getLayoutManager().findViewByPosition(1), R.id.tv_jinjichengdu));
        click(rows.getLayoutManager().findViewByPosition(1));
        DuBanXiangQingActivity detail = next(warnings);
        assertEquals("520102202405120002", detail.getIntent().getStringExtra("id"));
    }
}
