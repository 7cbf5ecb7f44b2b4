/*
 * Checks the home shell for several login roles. It covers the dashboard tab's city, banner and
 * news columns, the floating add menu and its entries, the double-back exit with the location
 * trace, the four dashboard cells, and the dictionaries the home caches into AppConfig. Most
 * checks either wait for an asynchronous load and then read a view, or read the next Intent
 * recorded by the Robolectric shadow. The helpers config, ids, started and cells keep those
 * lookups in one place.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZiXingChuZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean2;
import com.drasavex.zongzhi.common.AppConfig;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;
import com.drasavex.zongzhi.packageModule.ui.fragment.XinWenActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.qqtheme.framework.entity.Province;

/** The home shell, the home dashboard and the Me page. */
public class HomeTest extends AppTest {

    /**
     * Shared AppConfig of the application singleton, where the cached dictionaries are stored as
     * JSON strings under fixed keys.
     */
    private AppConfig config() {
        return ProjectNameApp.getInstance().getAppConfig();
    }

    /**
     * Flattens only the top level of a type tree into its ids, in order, so a whole level can be
     * compared as one string such as "[01, 02, 03, 05, 99]".
     */
    private static List<String> ids(List<DATA> nodes) {
        List<String> ids = new ArrayList<>();
        for (DATA node : nodes) {
            ids.add(node.getId());
        }
        return ids;
    }

    @Test
    public void dashboardShowsTheCityBannerAndNewsThatOpenArticles() throws Exception {
        CommonHomeActivity home = home("wanggy");
        View tab = fragment(home, MyHomeFragment.class).getView();
        waitUntil(() -> "太原市".equals(text(tab, R.id.location)));
        RecyclerView news = tab.findViewById(R.id.recyleview);
        waitUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 2);
        // Gives the RecyclerView time to lay out its rows so that findViewByPosition(0) returns a
        // view.
        idleFor(100);
        View row = news.getLayoutManager().findViewByPosition(0);
        assertEquals("工作动态", text(row, R.id.title));
        ListView articles = row.findViewById(R.id.childrecyleview);
        assertEquals(2, articles.getAdapter().getCount());
        // Item 1 is the second article of the first column, and the title checked next belongs to
        // it.
        clickItem(articles, 1);
        ArticleInfoActivity article = next(home);
        assertEquals("矛盾纠纷排查化解工作部署", text(article.getWindow().getDecorView(), R.id.title));

        // the banner holds the two marked articles; a tap on the clickable one loads it by id
        Banner banner = tab.findViewById(R.id.banner);
        // The cast relies on the Banner keeping its ViewPager as its first child.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        pages.setCurrentItem(0);
        idleFor(100);
        click(pages.getChildAt(0));
        ArticleInfoActivity bannerArticle = next(home);
        waitUntil(() -> "全面推进网格化服务管理".equals(text(bannerArticle.getWindow().getDecorView(), R.id.title)));

        // 更多 of the second column opens the news tabs there, each tab a page of its column
        click(news.getLayoutManager().findViewByPosition(1), R.id.tv_more);
        XinWenActivity columns = next(home);
        ViewPager tabs = columns.findViewById(R.id.main_viewPager);
        // The pager must settle on index 1, the column whose 更多 was clicked, not on the first tab.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getCurrentItem() == 1);
        // Takes the Fragment for tab 1 from the adapter and reads its list, so the check sees that
        // column's page.
        RecyclerView page = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView().findViewById(R.id.recycleview_lv);
        waitUntil(() -> page.getAdapter().getItemCount() >= 1);
        idleFor(100);
        assertEquals("平安建设宣传周活动", text(page.getLayoutManager().findViewByPosition(0), R.id.contentview));
    }

    /**
     * Pops the next started Intent from the shadow and strips everything up to the last dot, so
     * ".ui.ShiJianSBActivity" becomes "ShiJianSBActivity". Each call takes the following Intent,
     * so the calls must match the order of the clicks.
     */
    private static String started(CommonHomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void gridWorkersHomeRunsTheTraceOpensItsFourAddEntriesAndExitsOnDoubleBack() throws Exception {
        CommonHomeActivity home = home("wanggy");
        ProjectNameApp app = ProjectNameApp.getInstance();
        // Both flags must be set before the stored is_trace_started preference is checked.
        waitUntil(() -> app.isTraceStarted && app.isGatherStarted);
        assertTrue(app.trackConf.getBoolean("is_trace_started", false));
        assertEquals("事件上报", text(home.getWindow().getDecorView(), R.id.tv_txt));
        click(home.findViewById(R.id.fab01Add));
        // For this grid-worker login all four add entries are shown once the menu opens.
        for (int id : new int[]{R.id.lin_one, R.id.lin_two, R.id.lin_three, R.id.lin_four}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        click(home.findViewById(R.id.fb_one));
        assertEquals("ShiJianSBActivity", started(home));
        click(home.findViewById(R.id.fb_two));
        // This entry is followed with next rather than started, because its yongHLB extra has to
        // be inspected.
        ZiXingChuZhiShangBaoActivity own = next(home);
        assertEquals("1", own.getIntent().getStringExtra("yongHLB"));
        click(home.findViewById(R.id.fb_three));
        assertEquals("NewKaoQinJiLuActivity", started(home));
        click(home.findViewById(R.id.fb_four));
        assertEquals("WoDeRiZhiListActivity", started(home));

        // One ACTION_DOWN event is sent twice: the first back press leaves the activity running
        // and the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());

        // the next start of the home finds the trace running and keeps it running
        open(CommonHomeActivity.class, new Intent());
        // Lets the startup callbacks of the reopened home run before the trace flags are checked
        // again.
        idle();
        assertTrue(app.isTraceStarted && app.isGatherStarted);
        assertTrue(app.trackConf.getBoolean("is_trace_started", false));
    }

    @Test
    public void addMenuFollowsTheRole() throws Exception {
        // Each row holds a login name, the main button's label and the activity that button opens.
        String[][] roles = {{"xianld", "事件上报", "ShiJianSBActivity"}, {"zhenzp", "指派", "ShiJianZPActivity"},
                {"xieban", "协办", "ShiJianXZActivity"}, {"xunfang", "事件上报", "ShiJianSBActivity"}};
        for (String[] role : roles) {
            CommonHomeActivity home = home(role[0]);
            click(home.findViewById(R.id.fab01Add));
            // Only xunfang keeps the second entry. The role name is the assertion message, so a
            // failure names the role.
            assertEquals(role[0], role[0].equals("xunfang") ? View.VISIBLE : View.GONE, home.findViewById(R.id.lin_two).getVisibility());
            assertEquals(role[0], View.GONE, home.findViewById(R.id.lin_three).getVisibility());
            assertEquals(role[0], View.GONE, home.findViewById(R.id.lin_four).getVisibility());
            click(home.findViewById(R.id.tv_txt));
            assertEquals(role[0], role[2], started(home));
        }
    }

    /** The labels of the four cells, and what each opens (class, then the name or code extra). */
    private List<String> cells(String loginName) throws Exception {
        CommonHomeActivity home = home(loginName);
        RecyclerView grid = fragment(home, MyHomeFragment.class).getView().findViewById(R.id.gridview);
        idleFor(100);
        List<String> seen = new ArrayList<>();
        // Taps each of the four cells in turn and records "label>Class" plus ":extra", preferring
        // the name extra over code, for example "网格管理>LingdaoWanggeActivity:5201".
        for (int i = 0; i < 4; i++) {
            tap(grid, i);
            Intent intent = shadowOf(home).getNextStartedActivity();
            String extra = intent.hasExtra("name") ? intent.getStringExtra("name") : intent.getStringExtra("code");
            seen.add(text(grid.getLayoutManager().findViewByPosition(i), R.id.tv_title) + ">"
                    + intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : ":" + extra));
        }
        return seen;
    }

    @Test
    public void dashboardCellsFollowTheRole() throws Exception {
        // A grid worker gets list screens filtered by name, plus information gathering as the
        // fourth cell.
        assertEquals("[我的上报>ShangBaoListActivity:我的上报, 待办事件>ShangBaoListActivity:待办, 矛盾纠纷>ShangBaoListActivity:矛盾纠纷, "
                + "信息采集>FangWuAddressActivity]", cells("wanggy").toString());
        assertEquals("[综治队伍>LingdaoMainActivity, 网格管理>LingdaoWanggeActivity:5201, 矛盾纠纷>LingdaoMaodunActivity, "
                + "事件统计>LingdaoTongJiActivity:县综治中心]", cells("xianld").toString());
        assertEquals("[我的上报>ShangBaoListActivity:我的上报, 待办事件>ShangBaoListActivity:待办, 矛盾纠纷>ShangBaoListActivity:矛盾纠纷, "
                + "关于APP>AboutUsActivity]", cells("xieban").toString());
        // a 协办 staff member of a county: the cells do what their labels say
        JsonObject xieban = server.store.find("staff", "loginName", "xieban");
        // The stored staff record is edited before cells logs in again, so the new code and name
        // come back as the 5201 and 示范市 extras.
        xieban.addProperty("climecode", "5201");
        xieban.addProperty("climename", "示范市");
        assertEquals("[我的上报>ShangBaoListActivity:我的上报, 网格管理>LingdaoWanggeActivity:5201, 矛盾纠纷>LingdaoMaodunActivity, "
                + "事件统计>LingdaoTongJiActivity:示范市]", cells("xieban").toString());
    }

    @Test
    public void homeCachesTheDictionariesAndEventTypes() throws Exception {
        loggedIn("wanggy");
        open(CommonHomeActivity.class, new Intent());
        // Polls until these four cached strings are non-empty, since the home fills them in
        // asynchronously.
        waitUntil(() -> !config().getString("AllLeiXing3", "").isEmpty() && !config().getString("county", "").isEmpty()
                && !config().getString("alldictbean2", "").isEmpty() && !config().getString("AllLeiXing2", "").isEmpty());
        AllDictBean dict = GsonUtil.stringToObject(config().getString("alldictbean", ""), AllDictBean.class);
        assertEquals("汉族", dict.getMinz().get(0).getMc());
        AllDictBean2 dict2 = GsonUtil.stringToObject(config().getString("alldictbean2", ""), AllDictBean2.class);
        assertEquals("A型", dict2.getXuex().get(0).getName());
        Province province = GsonUtil.stringToList(config().getString("county", ""), Province.class).get(0);
        assertEquals("小店区", province.getCities().get(0).getCounties().get(0).getAreaName());
        ShaiXuanData all = GsonUtil.stringToObject(config().getString("AllLeiXing", ""), ShaiXuanData.class);
        // The full event-type tree keeps five top-level ids in order, and its first branch starts
        // with 0101.
        assertEquals("[01, 02, 03, 05, 99]", ids(all.getData()).toString());
        assertEquals("0101", all.getData().get(0).getChildrens().get(0).getId());
        ShaiXuanData worker = GsonUtil.stringToObject(config().getString("AllLeiXing2", ""), ShaiXuanData.class);
        // The tree cached for workers leaves out the 05 branch that the full tree has.
        assertFalse(ids(worker.getData()).contains("05"));
        ShaiXuanData hlhx = GsonUtil.stringToObject(config().getString("AllLeiXing3", ""), ShaiXuanData.class);
        // The third tree carries the hlhx type on its first child and includes top-level id 21.
        assertEquals("hlhx", hlhx.getData().get(0).getChildrens().get(0).getType());
        assertTrue(ids(hlhx.getData()).contains("21"));
    }
}
