/*
 * Drives the mail screens under Robolectric against the in-memory server store: the inbox, the
 * sent list, a mail's detail and the compose screen. Each test logs in, opens a screen by intent
 * and waits for its list to load. It then clicks and types, and checks both the views and the
 * records left in server.store. The mail helper writes a record straight into the store, and a
 * test that inserts mid-screen calls loaded() before refreshing. Screens a click starts are picked
 * up with next(), so each check follows the activity the app actually opened.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.drasavex.zongzhi.ZZModule.EmailModule.ui.AddEmailActivity;
import com.drasavex.zongzhi.ZZModule.EmailModule.ui.EmailDetailsActivity;
import com.drasavex.zongzhi.ZZModule.EmailModule.ui.FaJianXiangActivity;
import com.drasavex.zongzhi.ZZModule.EmailModule.ui.ShouJianXiangActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** Mail between staff: inbox, sent list, a mail's detail, writing and replying. */
public class MailTest extends OfficeTest {

    /**
     * The inbox and the sent list both keep their rows in the RecyclerView under mRecyclerView, so
     * one lookup serves both.
     */
    private RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    /** Swipes a row open and taps its 删除. */
    private void swipeDelete(View row) throws Exception {
        ((SwipeMenuLayout) row).smoothOpenRightMenu();
        // The menu opens by a smooth scroll, so the clock is advanced and computeScroll is run
        // once to move the row into its opened position before the first child of swipe_right is
        // clicked.
        idleFor(1000);
        row.computeScroll();
        click(((android.view.ViewGroup) row.findViewById(R.id.swipe_right)).getChildAt(0));
    }

    /**
     * Stores a mail with xinjzht 0 and both deletion flags false. The tests read flags the app
     * later sets through the returned object (see the inbox test), so they rely on insert
     * returning the record the store keeps.
     */
    private JsonObject mail(String from, String to, String subject, JsonArray files, JsonArray images) {
        JsonObject mail = new JsonObject();
        mail.addProperty("fajr", from);
        mail.addProperty("shoujr", to);
        mail.addProperty("zhut", subject);
        // The content is the subject plus a fixed suffix, which the detail test checks as the
        // content text.
        mail.addProperty("neir", subject + "的内容");
        mail.addProperty("reply", "");
        mail.add("attchIdArr", files);
        mail.add("imgArr", images);
        mail.addProperty("fasshj", "2024-06-01 08:00:00");
        mail.addProperty("xinjzht", 0);
        mail.addProperty("shouJDeleted", false);
        mail.addProperty("faJDeleted", false);
        return server.store.insert("mails", mail);
    }

    /**
     * Typing a prefix only searches; a recipient counts once a search row is tapped. The helper
     * waits until exactly one row shows the wanted name, taps it, then checks that the field holds
     * the full name and that the search list is hidden.
     */
    private void pickRecipient(AddEmailActivity compose, String typed, String name) throws Exception {
        type(compose, R.id.edit_shoujianren, typed);
        RecyclerView found = compose.findViewById(R.id.serch_recycler);
        // Checking the row's text as well as the count keeps the tap off a row left from an
        // earlier search.
        waitUntil(() -> rows(found).size() == 1 && text(rows(found).get(0), R.id.tv).equals(name));
        tap(found, rows(found).get(0));
        assertEquals(name, ((EditText) compose.findViewById(R.id.edit_shoujianren)).getText().toString());
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void inboxShowsUnreadMailRefreshesDeletesAndOpens() throws Exception {
        loggedIn("wanggy");
        ShouJianXiangActivity inbox = open(ShouJianXiangActivity.class, new Intent(app, ShouJianXiangActivity.class));
        // The logged-in staff starts with one fixture mail in the inbox, shown as unread by the
        // visible isread marker.
        waitUntil(() -> rows(list(inbox)).size() == 1);
        View row = rows(list(inbox)).get(0);
        assertEquals("五月份网格走访安排", text(row, R.id.title));
        assertEquals("李县长", text(row, R.id.name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.isread).getVisibility());

        // This mail is inserted after the screen has loaded, so it only appears after onRefresh,
        // and it then sorts ahead of the fixture mail.
        JsonObject later = mail("s3", "s1", "新的通知", new JsonArray(), new JsonArray());
        loaded();
        inbox.onRefresh();
        waitUntil(() -> rows(list(inbox)).size() == 2);
        assertEquals("新的通知", text(rows(list(inbox)).get(0), R.id.title));
        assertEquals("王市长", text(rows(list(inbox)).get(0), R.id.name));

        swipeDelete(rows(list(inbox)).get(0));
        waitUntil(() -> rows(list(inbox)).size() == 1);
        // A delete from the inbox sets shouJDeleted on the record, read here through the object
        // mail() returned.
        assertTrue(later.get("shouJDeleted").getAsBoolean());

        click(rows(list(inbox)).get(0));
        EmailDetailsActivity detail = next(inbox);
        waitUntil(() -> text(detail, R.id.title).equals("五月份网格走访安排"));
        assertEquals("李县长", text(detail, R.id.name));
        // Opening the mail from the inbox sets its xinjzht to 1, where new mail starts at 0.
        assertEquals(1, server.store.find("mails", "id", "m1").get("xinjzht").getAsInt());
    }

    @Test
    public void sentListShowsOpensAndDeletesOnlyForTheSender() throws Exception {
        loggedIn("wanggy");
        FaJianXiangActivity sent = open(FaJianXiangActivity.class, new Intent(app, FaJianXiangActivity.class));
        waitUntil(() -> rows(list(sent)).size() == 1);
        assertEquals("一号网格矛盾纠纷排查情况", text(rows(list(sent)).get(0), R.id.title));
        assertEquals("李县长", text(rows(list(sent)).get(0), R.id.name));

        click(rows(list(sent)).get(0));
        EmailDetailsActivity detail = next(sent);
        waitUntil(() -> text(detail, R.id.name).equals("李县长"));
        // The detail opened from the sent list hides the huifu button, so only received mail can
        // be answered.
        assertEquals(View.GONE, detail.findViewById(R.id.huifu).getVisibility());

        swipeDelete(rows(list(sent)).get(0));
        // With its only row deleted, the sent list shows mImgNodata instead.
        waitUntil(() -> sent.findViewById(R.id.mImgNodata).getVisibility() == View.VISIBLE);
        JsonObject m2 = server.store.find("mails", "id", "m2");
        assertTrue(m2.get("faJDeleted").getAsBoolean());
        // A sender's delete sets faJDeleted alone, and shouJDeleted stays false for the recipient.
        assertTrue(!m2.get("shouJDeleted").getAsBoolean());
    }

    @Test
    public void detailShowsPicturesDownloadsAttachmentRepliesAndDeletes() throws Exception {
        loggedIn("wanggy");
        // The attachment and the picture are stored as files, and their ids go into attchIdArr and
        // imgArr.
        Store.StoredFile doc = stored("uploads/email", "走访表.docx", "docx bytes");
        Store.StoredFile img = stored("uploads/email", "现场.jpg", "jpg bytes");
        JsonArray files = new JsonArray();
        files.add(doc.id);
        JsonArray images = new JsonArray();
        images.add(img.id);
        String id = mail("s2", "s1", "附件通知", files, images).get("id").getAsString();
        Intent intent = new Intent(app, EmailDetailsActivity.class).putExtra("id", id).putExtra("tag", "1");
        EmailDetailsActivity detail = open(EmailDetailsActivity.class, intent);
        RecyclerView attachments = detail.findViewById(R.id.apprecycle);
        waitUntil(() -> rows(attachments).size() == 1);
        assertEquals("附件通知的内容", text(detail, R.id.content));
        assertEquals("走访表.docx", text(rows(attachments).get(0), R.id.appTitle));

        GridView pictures = detail.findViewById(R.id.grid_View);
        clickItem(pictures, 0);
        Intent pager = shadowOf(detail).getNextStartedActivity();
        // The picture pager gets image_urls whose first entry is the portal base address joined
        // with the stored image's file name.
        assertEquals("https://www.portal.example/" + img.fileName, pager.getStringArrayListExtra("image_urls").get(0));

        click(rows(attachments).get(0), R.id.tv_xiazai);
        waitUntil(() -> rows(attachments).get(0).findViewById(R.id.tv_open).getVisibility() == View.VISIBLE);
        // The download is saved under CommonHomeActivity.filename plus /zz with the attachment's
        // own name, and its bytes must match the stored file.
        File saved = new File(CommonHomeActivity.filename + "/zz", "走访表.docx");
        assertArrayEquals(doc.bytes, Files.readAllBytes(saved.toPath()));
        click(rows(attachments).get(0), R.id.tv_open);
        // The viewer intent is read from the application's shadow, not the detail screen's.
        Intent view = shadowOf(app).getNextStartedActivity();
        // A .docx attachment opens with the application/msword type.
        assertEquals("application/msword", view.getType());
        assertEquals(saved.getPath(), view.getData().getPath());

        click(detail.findViewById(R.id.huifu));
        AddEmailActivity reply = next(detail);
        pickRecipient(reply, "李县", "李县长");
        type(reply, R.id.edit_zhuti, "回复：附件通知");
        type(reply, R.id.edit_content, "已收到");
        click(reply.findViewById(R.id.send));
        waitUntil(reply::isFinishing);
        // The reply is found by its reply field holding the original mail's id, and it goes to s2,
        // the original sender.
        JsonObject answer = server.store.find("mails", "reply", id);
        assertEquals("s2", answer.get("shoujr").getAsString());

        // Since this detail was opened as received mail, img_right deletes it on the recipient's
        // side and closes the screen.
        click(detail, R.id.img_right);
        waitUntil(detail::isFinishing);
        assertTrue(server.store.find("mails", "id", id).get("shouJDeleted").getAsBoolean());
    }

    @Test
    public void writtenMailWithPictureAndFileReachesTheRecipientsInbox() throws Exception {
        loggedIn("wanggy");
        ShouJianXiangActivity inbox = open(ShouJianXiangActivity.class, new Intent(app, ShouJianXiangActivity.class));
        click(inbox, R.id.right_text);
        AddEmailActivity compose = next(inbox);
        type(compose, R.id.edit_zhuti, "六月工作计划");
        type(compose, R.id.edit_content, "见附件和照片。");
        // a name typed over a picked one is no recipient until it is picked too
        pickRecipient(compose, "王市", "王市长");
        type(compose, R.id.edit_shoujianren, "李县长");
        click(compose.findViewById(R.id.send));
        // Send is refused with this toast while only a typed name sits in the field.
        assertEquals("收件人未选择！", toast());
        pickRecipient(compose, "李县", "李县长");

        click(compose.findViewById(R.id.tupian_shangchuan));
        takePhoto(compose);
        // One photo taken brings the picture grid's adapter count to 2.
        assertEquals(2, ((GridView) compose.findViewById(R.id.gridview)).getAdapter().getCount());

        click(compose.findViewById(R.id.fujian));
        ShadowActivity.IntentForResult picker = shadowOf(compose).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file("计划.docx", "plan").getPath());
        // The file picker's result is delivered by hand as a path list under Constant.RESULT_INFO.
        shadowOf(compose).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, paths));

        click(compose.findViewById(R.id.send));
        waitUntil(compose::isFinishing);
        // Once sent, the compose screen finishes and starts the sent list, which then holds the
        // fixture mail and the new one.
        FaJianXiangActivity sent = next(compose);
        waitUntil(() -> rows(list(sent)).size() == 2);
        assertEquals("六月工作计划", text(rows(list(sent)).get(0), R.id.title));
        // The isfujian marker shows for mail with an attachment.
        assertEquals(View.VISIBLE, rows(list(sent)).get(0).findViewById(R.id.isfujian).getVisibility());

        // After logging in as the recipient, the same mail shows as unread in that inbox.
        loggedIn("xianld");
        ShouJianXiangActivity theirs = open(ShouJianXiangActivity.class, new Intent(app, ShouJianXiangActivity.class));
        waitUntil(() -> rows(list(theirs)).size() == 2);
        View row = rows(list(theirs)).get(0);
        assertEquals("六月工作计划", text(row, R.id.title));
        assertEquals("张网格", text(row, R.id.name));
        assertEquals(View.VISIBLE, row.findViewById(R.id.isread).getVisibility());
        JsonObject stored = server.store.find("mails", "zhut", "六月工作计划");
        // The stored attachment keeps the picked file's name as attachName, and the one photo is
        // stored in imgArr.
        assertEquals("计划.docx", server.store.files.get(stored.getAsJsonArray("attchIdArr").get(0).getAsString()).attachName);
        assertEquals(1, stored.getAsJsonArray("imgArr").size());
    }
}

