package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.lang.reflect.Field;

/** Case lists and case handling: the lists, the detail and each step that moves a case. */
public class CaseTest extends AppTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on a row: DOWN then UP at its centre, as the rows' touch listeners read it. */
    static void tap(RecyclerView rv, int position) throws Exception {
        Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycleview_lv);
    }

    ShangBaoListActivity list(String name, int count) throws Exception {
        Intent intent = new Intent().putExtra("name", name);
        ShangBaoListActivity list = open(ShangBaoListActivity.class, intent);
        waitUntil(() -> rows(list).getAdapter().getItemCount() == count);
        idleFor(100);
        return list;
    }

    @Test
    public void myReportsShowWhereEachCaseStandsPageAndOpen() throws Exception {
        loggedIn("wanggy");
        ShangBaoListActivity mine = list("我的上报", 3);
        RecyclerView rv = rows(mine);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("盗窃", text(first, R.id.tv_title));
        assertEquals("已处理", text(first, R.id.status2));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_red).getVisibility());
        assertEquals("未处理", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.status2));
        assertEquals("已结束", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.status2));

        // Twelve more reports: a refresh shows the first ten, load-more the rest.
        JsonObject seed = server.store.find("cases", "id", "520102202405100001");
        for (int i = 0; i < 12; i++) {
            JsonObject more = seed.deepCopy();
            more.addProperty("id", "52010220240601" + (1000 + i));
            more.addProperty("chuangJShJ", "202406010900" + (10 + i));
            server.store.insert("cases", more);
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) mine.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        idleFor(300);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        idleFor(10);
        refresh.autoLoadMore();
        idleFor(300);
        waitUntil(() -> rv.getAdapter().getItemCount() == 15);
        idleFor(1000);
        assertEquals(15, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        idleFor(100);
        tap(rv, 0);
        DaiBanXQActivity detail = next(mine);
        assertEquals("52010220240601" + 1011, detail.getIntent().getStringExtra("id"));
        assertEquals("我的上报", detail.getIntent().getStringExtra("name"));
    }
}
