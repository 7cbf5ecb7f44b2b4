package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.collegeModule.CollegeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;
import com.drasavex.zongzhi.packageModule.ui.fragment.UserFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Me page, the favourites, the notices, the settings. */
public class MeTest extends AppTest {

    private View mePage(CommonHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me page");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of the Me page's menu, tapped; the screen it opens. */
    private Activity openMenu(CommonHomeActivity home, int i) throws Exception {
        RecyclerView menu = mePage(home).findViewById(R.id.grideview);
        idleFor(100);
        HomeTest.tap(menu, i);
        return next(home);
    }

    private RecyclerView page(ViewPager pager, int i) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.recycleview_lv);
    }

    @Test
    public void articleFavouredOnItsPageIsListedUnderNewsAndOpensAgain() throws Exception {
        loggedIn("wanggy");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent());
        CollegeActivity favourites = (CollegeActivity) openMenu(home, 1);
        ViewPager tabs = favourites.findViewById(R.id.vp_2);
        View news = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        waitUntil(() -> news.findViewById(R.id.img_nodata).getVisibility() == View.VISIBLE);

        Intent fromHome = new Intent(app, ArticleInfoActivity.class).putExtra("articleId", "a2").putExtra("title", "矛盾纠纷排查化解工作部署")
                .putExtra("content", "<p>对排查出的矛盾纠纷逐件登记。</p>").putExtra("imgurl", "").putExtra("name", "文章详情");
        ArticleInfoActivity article = open(ArticleInfoActivity.class, fromHome);
        View right = article.findViewById(R.id.right_text);
        waitUntil(() -> "收藏".equals(((TextView) right).getText().toString()));
        right.performClick();
        waitUntil(() -> "取消收藏".equals(((TextView) right).getText().toString()));

        CollegeActivity again = open(CollegeActivity.class, new Intent());
        RecyclerView list = page(again.findViewById(R.id.vp_2), 0);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        idleFor(100);
        list.getLayoutManager().findViewByPosition(0).performClick();
        ArticleInfoActivity opened = next(again);
        waitUntil(() -> "矛盾纠纷排查化解工作部署".equals(text(opened.getWindow().getDecorView(), R.id.title))
                && "取消收藏".equals(text(opened.getWindow().getDecorView(), R.id.right_text)));
        opened.findViewById(R.id.right_text).performClick();
        waitUntil(() -> server.store.table("shouc").isEmpty());
    }

    @Test
    public void noticeOfTheRegionOpensAndItsAttachmentIsDownloadedAndOpened() throws Exception {
        loggedIn("wanggy");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyHomeFragment) {
                f.getView().findViewById(R.id.img_gonggao).performClick();
            }
        }
        Activity notices = next(home);
        RecyclerView list = notices.findViewById(R.id.recycleview_lv);
        waitUntil(() -> list.getAdapter() != null);
        idleFor(100);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("网格员季度培训安排", text(list.getLayoutManager().findViewByPosition(1), R.id.tv_title));
        list.getLayoutManager().findViewByPosition(0).performClick();
        Activity notice = next(notices);
        View attachments = notice.findViewById(R.id.tv_fujian);
        waitUntil(() -> attachments.getVisibility() == View.VISIBLE);
        assertEquals("关于做好汛期值班工作的通知", text(notice.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("附件（1）", text(notice.getWindow().getDecorView(), R.id.tv_fujian));
        attachments.performClick();
        Activity files = next(notice);
        RecyclerView rows = files.findViewById(R.id.appRecycleView);
        idleFor(100);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("汛期值班表.txt", text(row, R.id.appTitle));
        row.findViewById(R.id.tv_xiazai).performClick();
        waitUntil(() -> row.findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        row.findViewById(R.id.tv_open).performClick();
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("5月13日 张网格\n5月14日 吴在线\n", new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()), StandardCharsets.UTF_8));
    }
}
