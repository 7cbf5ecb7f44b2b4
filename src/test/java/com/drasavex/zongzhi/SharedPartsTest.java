/*
 * Drives the shared screens and helpers of the app and checks what each one produces. The two
 * chooser screens report their result on the default EventBus, not through an activity result. So
 * an Events subscriber is registered before every test, and its fields hold the last HuJiEvent and
 * InfoEvent posted. Each screen test opens its activity with a prepared Intent, uses waitUntil
 * where data arrives asynchronously, and then checks the posted event, the shown texts or whether
 * the activity is finishing. The last test calls the ID-number, password and date helpers
 * directly.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The shared screens and utilities: the 户籍 chooser, an article by id, the 民族 list, the image pager,
 * ID numbers and dates.
 */
public class SharedPartsTest extends AppTest {
    private final Events events = new Events();

    /**
     * Each handler overwrites one field, so a test sees only the most recent event of that kind,
     * or null if none was posted to this instance.
     */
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

    /**
     * Logging in and registering the subscriber before any screen opens means no event posted
     * during the test is missed.
     */
    @Before
    public void setUp() {
        loggedIn("wanggy");
        EventBus.getDefault().register(events);
    }

    /**
     * Returns the first current row whose itemTvTitle text equals name exactly, or null, so
     * waitUntil can poll until a level of the chooser has loaded.
     */
    private static View listRow(RecyclerView list, String name) {
        for (View row : rows(list)) {
            if (text(row, R.id.itemTvTitle).equals(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void huJiChooserPostsTheChosenPlace() throws Exception {
        AddressChooseActivity activity = open(AddressChooseActivity.class, new Intent());
        final RecyclerView list = activity.findViewById(R.id.rvList);
        waitUntil(() -> listRow(list, "山西省") != null);
        click(listRow(list, "山西省"), R.id.layout);
        waitUntil(() -> listRow(list, "太原市") != null);
        click(listRow(list, "太原市"), R.id.layout);
        waitUntil(() -> listRow(list, "迎泽区") != null);

        // Confirming before the third level is chosen must post nothing, so events.huJi is still
        // null. Only after the district row is tapped does confirming post the joined names and
        // the code and finish the screen.
        click(activity, R.id.right_text);
        assertEquals(null, events.huJi);
        click(listRow(list, "迎泽区"), R.id.layout);
        click(activity, R.id.right_text);
        assertNotNull(events.huJi);
        assertEquals("山西省太原市迎泽区", events.huJi.getMsg());
        assertEquals("140106", events.huJi.getSum());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleLoadsByIdWhenOnlyTheIdIsGiven() throws Exception {
        // Title and content are passed empty while articleId is set, so any text that appears can
        // only come from loading the article by its id; name is what the header shows.
        Intent intent = new Intent().putExtra("articleId", "a2").putExtra("title", "").putExtra("content", "")
                .putExtra("imgurl", "").putExtra("name", "文章详情");
        ArticleInfoActivity activity = open(ArticleInfoActivity.class, intent);
        final TextView title = activity.findViewById(R.id.title);
        // The title starts empty and becomes non-empty only when the load has finished.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("矛盾纠纷排查化解工作部署", title.getText().toString());
        assertTrue(text(activity, R.id.content).contains("逐件登记"));
        assertEquals("文章详情", text(activity, R.id.center_text));
    }

    @Test
    public void nationPickerPostsTheChosenName() throws Exception {
        // The picker reads its entries from the dictionary JSON stored under alldictbean. The minz
        // array has two entries, which is why the list count is 2 for tag minzu, while the guoj
        // entry is not listed.
        ProjectNameApp.getInstance().getAppConfig().setString("alldictbean",
                "{\"minz\":[{\"mc\":\"汉族\",\"code\":\"01\"},{\"mc\":\"回族\",\"code\":\"03\"}],\"guoj\":[{\"mc\":\"中国\",\"code\":\"156\"}]}");
        Intent intent = new Intent().putExtra("tag", "minzu");
        SideMainActivity activity = open(SideMainActivity.class, intent);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        clickItem(list, 1);
        // The posted InfoEvent carries the tag as its code and the chosen entry's mc, here from
        // the second minz entry.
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
        // image_index is zero-based, so index 1 of three images is shown as 2/3.
        Intent intent = new Intent().putStringArrayListExtra("image_urls", urls).putExtra("image_index", 1)
                .putExtra("tag", "shangbao");
        ImagePagerActivity activity = open(ImagePagerActivity.class, intent);
        assertEquals("2/3", text(activity, R.id.indicator));
    }

    @Test
    public void idNumbersAndDates() throws Exception {
        // IDCardValidate returns an empty string for an accepted number and a non-empty message
        // otherwise. The next three cases change the last character, digits in the middle, and the
        // length (ten characters).
        assertEquals("", OtherUtils.IDCardValidate("11010519491231002X"));
        assertTrue(OtherUtils.IDCardValidate("110105194912310021").length() > 0);
        assertTrue(OtherUtils.IDCardValidate("110105194913310028").length() > 0);
        assertTrue(OtherUtils.IDCardValidate("1101051949").length() > 0);
        assertTrue(OtherUtils.isWeakPassword("Abcdef12345!"));
        assertTrue(!OtherUtils.isWeakPassword("abcdef123456"));
        // Converts between 1990-1-5, 19900105, 1990-01-05 and 1990年1月5日: packing and the dashed
        // form zero-pad month and day, while the 年月日 form leaves them unpadded.
        assertEquals("19900105", MyDateUtils.StringToData("1990-1-5"));
        assertEquals("1990-01-05", MyDateUtils.strToDateString("19900105"));
        assertEquals("1990年1月5日", MyDateUtils.strToDateString2("19900105"));
    }
}
