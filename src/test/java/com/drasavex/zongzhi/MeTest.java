/*
 * Drives the Me page and the screens it leads to: favourites, notices with attachments, about and
 * logout, the staff's case counts, and a leader's dashboard. Each test builds the home screen for
 * one login through AppTest helpers and reaches the Me page and home fragment through mePage and
 * fragment. Records put straight into server.store are followed by loaded(). Where the page must
 * recount, a SaveInfoEvent is posted on the EventBus. Lists are read through their layout managers
 * after a short idle, since rows exist only once laid out.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.collegeModule.CollegeActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;

import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Me page, the favourites, the notices, the settings. */
public class MeTest extends AppTest {

    /** Row i of the Me page's menu, tapped; the screen it opens. */
    private Activity openMenu(CommonHomeActivity home, int i) throws Exception {
        // The menu rows open in a fixed order: special groups, favourites, feedback, rental
        // addresses, then settings, as the counts test checks for rows 0 to 4.
        tap(mePage(home).findViewById(R.id.grideview), i);
        return next(home);
    }

    private RecyclerView page(ViewPager pager, int i) {
        // Gets the fragment at index i through the pager adapter and returns its recycleview_lv
        // list.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.recycleview_lv);
    }

    @Test
    public void articleAndEventFavouredOnTheirPagesAreListedAndOpenAgain() throws Exception {
        CommonHomeActivity home = home("wanggy");
        CollegeActivity favourites = (CollegeActivity) openMenu(home, 1);
        ViewPager tabs = favourites.findViewById(R.id.vp_2);
        View news = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        // Before anything is favoured, the news tab shows img_nodata.
        waitUntil(() -> news.findViewById(R.id.img_nodata).getVisibility() == View.VISIBLE);

        Intent fromHome = new Intent(app, ArticleInfoActivity.class).putExtra("articleId", "a2").putExtra("title", "矛盾纠纷排查化解工作部署")
                .putExtra("content", "<p>对排查出的矛盾纠纷逐件登记。</p>").putExtra("imgurl", "").putExtra("name", "文章详情");
        ArticleInfoActivity article = open(ArticleInfoActivity.class, fromHome);
        View right = article.findViewById(R.id.right_text);
        // The right_text button reads 收藏 while the article is not favoured and changes to 取消收藏
        // after the click stores it.
        waitUntil(() -> "收藏".equals(((TextView) right).getText().toString()));
        click(right);
        waitUntil(() -> "取消收藏".equals(((TextView) right).getText().toString()));

        // A fresh favourites screen is opened so the list reloads from the store with the new
        // favourite.
        CollegeActivity again = open(CollegeActivity.class, new Intent());
        RecyclerView list = page(again.findViewById(R.id.vp_2), 0);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The short idle lets the list lay out its rows; without it findViewByPosition(0) can
        // return null.
        idleFor(100);
        click(list.getLayoutManager().findViewByPosition(0));
        ArticleInfoActivity opened = next(again);
        waitUntil(() -> "矛盾纠纷排查化解工作部署".equals(text(opened.getWindow().getDecorView(), R.id.title))
                && "取消收藏".equals(text(opened.getWindow().getDecorView(), R.id.right_text)));
        click(opened, R.id.right_text);
        // Unfavouring from the reopened article removes the only record, leaving the shouc table
        // empty.
        waitUntil(() -> server.store.table("shouc").isEmpty());

        // an event favoured on its detail page is listed under 事件 and opens its detail again
        Intent fromList = new Intent(app, DaiBanXQActivity.class).putExtra("id", "520102202405100001").putExtra("name", "我的上报");
        DaiBanXQActivity event = open(DaiBanXQActivity.class, fromList);
        TextView college = event.findViewById(R.id.college_btn);
        // The click waits for the case description, so the favourite is made only after the detail
        // has loaded.
        waitUntil(() -> text(event.getWindow().getDecorView(), R.id.xiangqing_miaoshu).length() > 0);
        click(college);
        waitUntil(() -> "取消收藏".equals(college.getText().toString()));
        CollegeActivity third = open(CollegeActivity.class, new Intent());
        // Page 1 of the favourites pager lists events, and it shows the favoured case's
        // description.
        RecyclerView events = page(third.findViewById(R.id.vp_2), 1);
        waitUntil(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertEquals("三号楼两户因楼上漏水发生争执", text(events.getLayoutManager().findViewByPosition(0), R.id.tv_wenti));
        click(events.getLayoutManager().findViewByPosition(0));
        // Tapping the event row opens its detail with the case id under the id extra.
        assertEquals("520102202405100001", next(third).getIntent().getStringExtra("id"));
    }

    @Test
    public void noticeOfTheRegionOpensAndItsAttachmentIsDownloadedAndOpened() throws Exception {
        CommonHomeActivity home = home("wanggy");
        click(fragment(home, MyHomeFragment.class).getView(), R.id.img_gonggao);
        Activity notices = next(home);
        RecyclerView list = notices.findViewById(R.id.recycleview_lv);
        waitUntil(() -> list.getAdapter() != null);
        idleFor(100);
        // The region has two notices, and the second row is checked by title.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("网格员季度培训安排", text(list.getLayoutManager().findViewByPosition(1), R.id.tv_title));
        click(list.getLayoutManager().findViewByPosition(0));
        Activity notice = next(notices);
        View attachments = notice.findViewById(R.id.tv_fujian);
        waitUntil(() -> attachments.getVisibility() == View.VISIBLE);
        assertEquals("关于做好汛期值班工作的通知", text(notice.getWindow().getDecorView(), R.id.tv_title));
        // tv_fujian shows the attachment count in brackets once the notice has loaded.
        assertEquals("附件（1）", text(notice.getWindow().getDecorView(), R.id.tv_fujian));
        click(attachments);
        Activity files = next(notice);
        RecyclerView rows = files.findViewById(R.id.appRecycleView);
        idleFor(100);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("汛期值班表.txt", text(row, R.id.appTitle));
        click(row, R.id.tv_xiazai);
        waitUntil(() -> row.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        click(row, R.id.tv_open);
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The file the viewer receives holds the stored notice attachment's text exactly.
        assertEquals("5月13日 张网格\n5月14日 吴在线\n", new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aboutShowsTheVersionAndSettingsLogOut() throws Exception {
        CommonHomeActivity home = home("xieban");
        RecyclerView grid = home.findViewById(R.id.gridview);
        idleFor(100);
        // For this login, row 3 of the home grid opens the about screen.
        tap(grid, 3);
        Activity about = next(home);
        // The version line is built from the installed package's versionName.
        assertEquals("版本 " + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                text(about.getWindow().getDecorView(), R.id.tv_version));

        click(mePage(home), R.id.img_setting);
        Activity settings = next(home);
        click(settings, R.id.tv_tuichu);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen, finishes home and leaves an empty password in the
        // saved Staff config.
        assertTrue(home.isFinishing());
        assertEquals("", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getPassword());
    }

    @Test
    public void mePageCountsTheStaffsCasesAndOpensItsEntries() throws Exception {
        CommonHomeActivity home = home("wanggy");
        View me = mePage(home);
        // This staff has three reports, and img_read1 marks that one of them has a step not yet
        // seen.
        waitUntil(() -> "3".equals(text(me, R.id.tv_wodeshangbao)) && me.findViewById(R.id.img_read1).getVisibility() == View.VISIBLE);
        assertEquals("0", text(me, R.id.tv_daibanshijian));
        assertEquals("张网格", text(me, R.id.tv_xm));
        // the report with a step not yet seen puts a dot on the Me tab
        assertEquals(View.VISIBLE, ((CommonTabLayout) home.findViewById(R.id.tabLayout_father)).getMsgView(1).getVisibility());

        // a report stored elsewhere reaches the page with the refresh the report screens post
        JsonObject reported = server.store.table("cases").get(0).deepCopy();
        reported.addProperty("id", "520102202405200009");
        server.store.insert("cases", reported);
        loaded();
        // The page recounts only when the report screens' event arrives, which takes the count
        // from 3 to 4.
        EventBus.getDefault().post(new SaveInfoEvent("1", "1"));
        waitUntil(() -> "4".equals(text(me, R.id.tv_wodeshangbao)));

        RecyclerView menu = me.findViewById(R.id.grideview);
        // the region's notices not yet read are counted on the first row
        waitUntil(() -> menu.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_num).getVisibility() == View.VISIBLE);
        // The two region notices not yet read show as 2 on the first row.
        assertEquals("2", text(menu.getLayoutManager().findViewByPosition(0), R.id.tv_num));
        String[] opens = {"TeShuMenuActivity", "CollegeActivity", "NewYJFKActivity", "RentAddressActivity", "SettingActivity"};
        for (int i = 0; i < opens.length; i++) {
            Activity entry = openMenu(home, i);
            assertEquals(opens[i], entry.getClass().getSimpleName());
        }
        assertEquals("特殊人群", text(menu.getLayoutManager().findViewByPosition(0), R.id.item_views));
    }

    @Test
    public void leaderSeesTheRegionsTrendAndTheMajorEventsCounts() throws Exception {
        // Dates are written as yyyyMMdd, and each case's chuangJShJ is that day at 080000, giving
        // two cases yesterday and three today.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(System.currentTimeMillis() - 86_400_000L));
        String[] days = {yesterday, yesterday, today, today, today};
        for (int i = 0; i < days.length; i++) {
            JsonObject c = server.store.table("cases").get(0).deepCopy();
            c.addProperty("id", "new" + i);
            c.addProperty("chuangJShJ", days[i] + "080000");
            server.store.insert("cases", c);
        }
        CommonHomeActivity home = home("xianld");
        View dashboard = fragment(home, MyHomeFragment.class).getView();
        // With two cases yesterday and three today the rate shows 50.00%; with none on either day
        // it is 0.00%, as the last test checks.
        waitUntil(() -> "50.00%".equals(text(dashboard, R.id.fashenglv)));
        LineChart chart = dashboard.findViewById(R.id.linechart);
        // The trend line has seven entries.
        assertEquals(7, chart.getData().getEntryCount());
        // The lin_yjjy section is hidden on this leader's dashboard.
        assertEquals(View.GONE, dashboard.findViewById(R.id.lin_yjjy).getVisibility());

        View me = mePage(home);
        waitUntil(() -> "1".equals(text(me, R.id.tv_yibanshijian)));
        assertEquals("已经办结", text(me, R.id.tv2));
        // For the leader the Me page counts one finished and one pending case, labels the second
        // box 已经办结 and counts no own reports.
        assertEquals("1", text(me, R.id.tv_daibanshijian));
        assertEquals("0", text(me, R.id.tv_wodeshangbao));
    }

    @Test
    public void leaderWithNoCasesYesterdayOrTodaySeesNoChange() throws Exception {
        CommonHomeActivity home = home("xianld");
        View dashboard = fragment(home, MyHomeFragment.class).getView();
        LineChart chart = dashboard.findViewById(R.id.linechart);
        // The chart having data marks the dashboard load as done, so the rate is read only after
        // it.
        waitUntil(() -> chart.getData() != null);
        assertEquals("0.00%", text(dashboard, R.id.fashenglv));
    }
}
