package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StubServer;

/**
 * The shared screens and utilities: the 户籍 chooser, an article by id, the 民族 list, the image pager,
 * ID numbers and dates.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest {
    private StubServer server;
    private final Events events = new Events();

    public static class Events {
        HuJiEvent huJi;
        InfoEvent info;

        @Subscribe
        public void on(HuJiEvent event) {
            huJi = event;
        }

        @Subscribe
        public void on(InfoEvent event) {
            info = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("zongzhi.server", server.baseUrl());
        Staff staff = new Staff();
        staff.setId("s1");
        staff.setAccess_token(server.store.issue("s1").value);
        ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        server.stop();
        System.clearProperty("zongzhi.server");
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static void clickRow(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.itemTvTitle)).getText().toString().equals(name)) {
                row.findViewById(R.id.layout).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean listShows(RecyclerView list, String name) {
        if (list.getAdapter() == null) {
            return false;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.itemTvTitle)).getText().toString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void huJiChooserPostsTheChosenPlace() throws Exception {
        AddressChooseActivity activity = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rvList);
        waitFor(() -> listShows(list, "山西省"));
        clickRow(list, "山西省");
        waitFor(() -> listShows(list, "太原市"));
        clickRow(list, "太原市");
        waitFor(() -> listShows(list, "迎泽区"));

        activity.findViewById(R.id.right_text).performClick();
        assertEquals(null, events.huJi);
        clickRow(list, "迎泽区");
        activity.findViewById(R.id.right_text).performClick();
        assertNotNull(events.huJi);
        assertEquals("山西省太原市迎泽区", events.huJi.getMsg());
        assertEquals("140106", events.huJi.getSum());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleLoadsByIdWhenOnlyTheIdIsGiven() throws Exception {
        Intent intent = new Intent().putExtra("articleId", "a2").putExtra("title", "").putExtra("content", "")
                .putExtra("imgurl", "").putExtra("name", "文章详情");
        ArticleInfoActivity activity = Robolectric.buildActivity(ArticleInfoActivity.class, intent).setup().get();
        final TextView title = activity.findViewById(R.id.title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("矛盾纠纷排查化解工作部署", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.content)).getText().toString().contains("逐件登记"));
        assertEquals("文章详情", ((TextView) activity.findViewById(R.id.center_text)).getText().toString());
    }

    @Test
    public void nationPickerPostsTheChosenName() {
        ProjectNameApp.getInstance().getAppConfig().setString("alldictbean",
                "{\"minz\":[{\"mc\":\"汉族\",\"code\":\"01\"},{\"mc\":\"回族\",\"code\":\"03\"}],\"guoj\":[{\"mc\":\"中国\",\"code\":\"156\"}]}");
        Intent intent = new Intent().putExtra("tag", "minzu");
        SideMainActivity activity = Robolectric.buildActivity(SideMainActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("minzu", events.info.getCode());
        assertEquals("回族", events.info.getMc());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePagerStartsAtTheGivenImage() {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("/sdcard/a.jpg");
        urls.add("/sdcard/b.jpg");
        urls.add("/sdcard/c.jpg");
        Intent intent = new Intent().putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1)
                .putExtra("tag", "shangbao");
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.indicator)).getText().toString());
    }

    @Test
    public void idNumbersAndDates() throws Exception {
        assertEquals("", OtherUtils.IDCardValidate("11010519491231002X"));
        assertTrue(OtherUtils.IDCardValidate("110105194912310021").length() > 0);
        assertTrue(OtherUtils.IDCardValidate("110105194913310028").length() > 0);
        assertTrue(OtherUtils.IDCardValidate("1101051949").length() > 0);
        assertTrue(OtherUtils.isWeakPassword("Abcdef12345!"));
        assertTrue(!OtherUtils.isWeakPassword("abcdef123456"));
        assertEquals("19900105", MyDateUtils.StringToData("1990-1-5"));
        assertEquals("1990-01-05", MyDateUtils.strToDateString("19900105"));
        assertEquals("1990年1月5日", MyDateUtils.strToDateString2("19900105"));
    }
}
