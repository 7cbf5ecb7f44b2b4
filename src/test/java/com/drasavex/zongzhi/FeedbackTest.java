/*
 * Drives the feedback screens through the inherited test helpers. In the first test a logged-in
 * user fills in the suggestion form, submits it and lands on the history list. In the second the
 * user opens the public suggestions and then one of their articles. Both tests wait for the lists
 * to load before reading rows.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drasavex.zongzhi.ZZModule.usermodule.ui.ui.LiShiLiuYanActivity;
import com.drasavex.zongzhi.ZZModule.usermodule.ui.ui.NewYJFKActivity;
import com.drasavex.zongzhi.ZZModule.usermodule.ui.ui.SystemLYListActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

import org.junit.Test;

/** Feedback: a new suggestion, the history with its replies, the public suggestions. */
public class FeedbackTest extends OfficeTest {

    @Test
    public void sentFeedbackShowsInTheHistoryBesideAnAnsweredOne() throws Exception {
        loggedIn("wanggy");
        NewYJFKActivity form = open(NewYJFKActivity.class, new Intent(app, NewYJFKActivity.class));
        assertEquals("13800000001", text(form, R.id.tv_tel));
        type(form, R.id.editText, "建议夜间增加巡逻次数。");
        // The counter reads 989 after the 11-character text, which matches a remaining count of
        // 1000 minus 11.
        assertEquals("989", text(form, R.id.tv_num));
        click(form.findViewById(R.id.right_text));
        // The history screen is only read after the success toast appears, so the submission has
        // finished first.
        waitUntil(() -> "提交成功".equals(toast()));

        LiShiLiuYanActivity history = next(form);
        RecyclerView list = history.findViewById(R.id.recycleview_lv);
        // Two rows are expected: the suggestion just sent, placed first, and an older one that
        // already has a reply.
        waitUntil(() -> rows(list).size() == 2);
        View mine = rows(list).get(0);
        assertEquals("建议夜间增加巡逻次数。", text(mine, R.id.tv_wenti));
        assertEquals("联系电话：13800000001", text(mine, R.id.tv_tel));
        // A suggestion without a reply hides its reply field instead of showing it empty.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_huifu).getVisibility());
        View answered = rows(list).get(1);
        assertEquals("2024-05-02 09:30:00", text(answered, R.id.tv_time));
        assertEquals("回复：已转社区办理，公示栏将于下月安装。", text(answered, R.id.tv_huifu));
        assertEquals(View.VISIBLE, answered.findViewById(R.id.tv_huifu).getVisibility());
    }

    @Test
    public void publicSuggestionOpensItsArticle() throws Exception {
        loggedIn("wanggy");
        NewYJFKActivity form = open(NewYJFKActivity.class, new Intent(app, NewYJFKActivity.class));
        click(form.findViewById(R.id.rel_gongkai));
        SystemLYListActivity suggestions = next(form);
        RecyclerView list = suggestions.findViewById(R.id.recycleview_lv);
        waitUntil(() -> rows(list).size() == 2);
        assertEquals("网格员如何反映群众诉求？", text(rows(list).get(0), R.id.tv_wenti));
        assertEquals("关于调整网格日志填报时间的建议", text(rows(list).get(1), R.id.tv_wenti));

        // Tapping the second suggestion has to open the article with that same title, which ties
        // each row to its own article.
        tap(list, rows(list).get(1));
        ArticleInfoActivity article = next(suggestions);
        waitUntil(() -> text(article, R.id.title).equals("关于调整网格日志填报时间的建议"));
        // The content is trimmed so that surrounding whitespace in the rendered body does not
        // break the comparison.
        assertEquals("日志可补填当天及前两天的内容，超过时间的日志只能查看。", text(article, R.id.content).trim());
    }
}
