/*
 * Robolectric tests that drive the account screens against the test server's store. Each test
 * opens or reaches an activity, types and clicks through it, then checks that the server rows and
 * the locally saved Staff agree. Helpers read the saved Staff, find a staff row, read the
 * text-message code stored for a mobile, pick an item in the latest list dialog, and reach the
 * personal centre from the home screen's Me page. Server calls finish asynchronously, so
 * assertions that depend on them sit behind waitUntil.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ChangePhoneActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.UserActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The personal centre, the mobile, the profile completion, the forgotten password and the login screen. */
public class AccountTest extends AppTest {

    /**
     * Reads the Staff saved in the app config, which the screens update after server calls.
     */
    private Staff saved() {
        return ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
    }

    /**
     * Looks up the server's staff row by login name, to check what was stored on the server side.
     */
    private JsonObject staffRow(String loginName) {
        return server.store.find("staff", "loginName", loginName);
    }

    /** The code the server texted to a mobile (the user reads it off the phone). */
    private String sms(String mobile) {
        // Returns the first stored code for the mobile. A resend is therefore only seen once the
        // first matching row carries the new code.
        for (JsonObject row : server.store.table("yanzhm")) {
            if (row.get("mobile").getAsString().equals(mobile)) {
                return row.get("code").getAsString();
            }
        }
        // A missing code fails the test at once instead of returning null.
        throw new AssertionError("no code sent to " + mobile);
    }

    /** Chooses item i of the list dialog shown last. */
    private void choose(int item) throws Exception {
        // Casts the latest dialog to an AlertDialog and clicks the list item at the zero-based
        // position.
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), item);
    }

    /** The personal centre, reached from the Me page of the home screen. */
    private UserActivity personalCentre(String loginName) throws Exception {
        // Opens the home screen as the given user, clicks the personal-info entry on the Me page,
        // and returns the activity that click started.
        CommonHomeActivity home = home(loginName);
        click(mePage(home), R.id.grxx);
        return next(home);
    }

    @Test
    public void newAvatarFromTheCameraAndAnotherSexAreSaved() throws Exception {
        // Choosing item 0 starts an image capture for a result. The test writes a picture to the
        // requested output file and returns RESULT_OK, which triggers the upload and the profile
        // save.
        UserActivity user = personalCentre("wanggy");
        assertEquals("一号网格", text(user, R.id.gzdw));
        click(user.findViewById(R.id.iv_user_head));
        choose(0);
        Intent camera = shadowOf(user).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so the test waits for the saved head to take the upload
        // prefix, then checks that the server row matches.
        waitUntil(() -> saved().getHead().startsWith("uploads/head/"));
        assertEquals(saved().getHead(), staffRow("wanggy").get("head").getAsString());
        // The uploaded file is looked up by the head path with every non-digit removed.
        assertTrue(server.store.files.get(saved().getHead().replaceAll("\\D", "")) != null);

        // Choosing item 1 in the sex dialog stores 2 on the server and shows the female label.
        click(user.findViewById(R.id.rel_sex));
        choose(1);
        waitUntil(() -> "2".equals(staffRow("wanggy").get("sex").getAsString()));
        loaded();
        assertEquals("女", text(user, R.id.sex));
        assertEquals("2", saved().getSex());
    }

    @Test
    public void newMobileWithItsCodeIsShownAndKeptThroughALaterChange() throws Exception {
        UserActivity user = personalCentre("wanggy");
        click(user.findViewById(R.id.rel_shoujihao));
        ChangePhoneActivity change = next(user);
        assertEquals("13800000001", text(change, R.id.edt_jiushoujihao));
        // Asking for a code with an empty new mobile is refused on the device with a toast, so
        // this check does not wait.
        click(change.findViewById(R.id.tv_daojishi));
        assertEquals("请输入手机号", toast());
        type(change, R.id.edt_xinmima, "13800000002");
        click(change.findViewById(R.id.tv_daojishi));
        // A mobile already bound to another staff row is refused by the server, so this toast has
        // to be waited for.
        waitUntil(() -> "该手机号已绑定".equals(toast()));
        type(change, R.id.edt_xinmima, "13912345678");
        click(change.findViewById(R.id.tv_daojishi));
        waitUntil(() -> "验证码发送成功".equals(toast()));
        // Types a code certain to differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(change, R.id.edt_yanzhengma, "000000".equals(sms("13912345678")) ? "111111" : "000000");
        click(change.findViewById(R.id.confirm_btn));
        waitUntil(() -> "验证码不正确".equals(toast()));
        type(change, R.id.edt_yanzhengma, sms("13912345678"));
        click(change.findViewById(R.id.confirm_btn));
        // On success the change screen finishes, the server row holds the new mobile, and the
        // personal centre shows it without reopening.
        waitUntil(change::isFinishing);
        assertEquals("13912345678", staffRow("wanggy").get("mobile").getAsString());
        assertEquals("13912345678", text(user, R.id.sjh));

        // a sex change afterwards saves the profile with the new mobile
        click(user.findViewById(R.id.rel_sex));
        choose(1);
        waitUntil(() -> "2".equals(saved().getSex()));
        // The saved Staff holds the new mobile, so the later profile save does not send the old
        // one.
        assertEquals("13912345678", saved().getMobile());
    }

    @Test
    public void staffWithoutMobileCompletesTheProfileBeforeUsingTheHome() throws Exception {
        // A staff member without a mobile gets a completion prompt on home; confirming it closes
        // home and opens the mobile entry screen.
        loggedIn("xinren");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent());
        MaterialDialog dialog = null;
        // Keeps the last MaterialDialog among all the dialogs shown, so another kind of dialog
        // shown later is not picked.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof MaterialDialog ? (MaterialDialog) shown : dialog;
        }
        assertEquals("请完善个人信息", dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(home.isFinishing());
        Activity first = next(home);
        // A seven-digit number is refused on the device before any request is sent.
        type(first, R.id.edt_tel, "1391234");
        click(first.findViewById(R.id.bt_yanzhengma));
        assertEquals("请输入正确的手机号！", toast());
        type(first, R.id.edt_tel, "13912340008");
        click(first.findViewById(R.id.bt_yanzhengma));
        Activity second = next(first);
        assertEquals("验证码已发送至13912340008", text(second, R.id.tv_tel));
        // The verify view's first child is its EditText, so the code is typed into it directly.
        EditText code = (EditText) ((android.view.ViewGroup) second.findViewById(R.id.verify_code_view)).getChildAt(0);
        code.setText(sms("13912340008"));
        click(second.findViewById(R.id.btn_xiayibu));
        waitUntil(() -> "13912340008".equals(saved().getMobile()));
        assertEquals("13912340008", staffRow("xinren").get("mobile").getAsString());
        // Once the code is accepted, the mobile is saved locally and on the server, home starts
        // again, and both entry screens finish.
        assertEquals(CommonHomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThroughCaptchaAndTextMessageAndThenLogsIn() throws Exception {
        // The flow goes through the captcha screen, the mobile screen filled from the account, the
        // text code, and the new password, then back to login.
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.forgetpsw_btn));
        Activity captchaScreen = next(login);
        // the picture the server drew, not the error placeholder
        ImageView captcha = captchaScreen.findViewById(R.id.img_yanzhenma);
        waitUntil(() -> captcha.getDrawable() instanceof GlideDrawable);
        // Reads the answer straight from the server's first captcha row, as a user would read it
        // from the picture.
        String picture = server.store.table("captchas").get(0).get("code").getAsString();
        type(captchaScreen, R.id.edt_tel, "wanggy");
        type(captchaScreen, R.id.edt_yanzhm, picture);
        click(captchaScreen.findViewById(R.id.bt_yanzhengma));
        Activity mobile = next(captchaScreen);
        // The mobile screen shows the account's registered mobile, found from the login name
        // entered.
        assertEquals("13800000001", text(mobile, R.id.edt_tel));
        click(mobile.findViewById(R.id.bt_yanzhengma));
        Activity code = next(mobile);
        // resend, as the countdown's end allows, goes out with the first step's token and sends a new code
        String first = sms("13800000001");
        // Enables the resend button directly instead of waiting for the countdown to end.
        code.findViewById(R.id.tv_fasong).setEnabled(true);
        click(code.findViewById(R.id.tv_fasong));
        waitUntil(() -> !first.equals(sms("13800000001")));
        ((EditText) ((android.view.ViewGroup) code.findViewById(R.id.verify_code_view)).getChildAt(0)).setText(sms("13800000001"));
        click(code.findViewById(R.id.btn_xiayibu));
        Activity password = next(code);
        // A seven-character password is refused on the device with the too-short toast before any
        // request is sent.
        type(password, R.id.edt_pwd, "short1!");
        click(password.findViewById(R.id.bt_sure));
        assertEquals("密码太短，请重新输入", toast());
        type(password, R.id.edt_pwd, "Wanggy#2024new");
        click(password.findViewById(R.id.bt_sure));
        LoginActivity again = next(password);
        assertEquals("Wanggy#2024new", staffRow("wanggy").get("password").getAsString());
        // Every step screen finishes after the reset, leaving the new login screen on top.
        assertTrue(captchaScreen.isFinishing() && mobile.isFinishing() && code.isFinishing() && password.isFinishing());

        // The saved login name survives the reset, and logging in with the new password stores the
        // staff id s1 and starts home.
        assertEquals("wanggy", saved().getLoginName());
        type(again, R.id.username_et, "wanggy");
        type(again, R.id.password_et, "Wanggy#2024new");
        click(again.findViewById(R.id.login_btn));
        waitUntil(() -> "s1".equals(saved().getId()));
        assertEquals(CommonHomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginScreenOffersTheNamesUsedBeforeDeletesOneAndShowsThePassword() throws Exception {
        // Two failed logins are enough to record both names in the saved list, even though the
        // password is wrong.
        for (String name : new String[]{"wanggy", "xianld"}) {
            LoginActivity login = open(LoginActivity.class, new Intent());
            type(login, R.id.username_et, name);
            type(login, R.id.password_et, "wrong-password");
            click(login.findViewById(R.id.login_btn));
        }
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.img_baocun));
        RecyclerView names = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview_lv);
        // The popup's list is measured and laid out by hand so that its rows exist to tap and look
        // up.
        names.measure(0, 0);
        names.layout(0, 0, 400, 400);
        assertEquals(2, names.getAdapter().getItemCount());
        // Tapping row 1 fills the name field with the second name entered and closes the popup.
        tap(names, 1);
        assertEquals("xianld", text(login, R.id.username_et));
        assertTrue(!shadowOf(app).getLatestPopupWindow().isShowing());

        click(login.findViewById(R.id.img_baocun));
        names = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycleview_lv);
        names.measure(0, 0);
        names.layout(0, 0, 400, 400);
        // Deleting row 0 through its delete icon shrinks the list to one. A fresh login screen
        // still shows one, so the deletion was stored.
        click(names.getLayoutManager().findViewByPosition(0), R.id.img_shanchu);
        assertEquals(1, names.getAdapter().getItemCount());
        LoginActivity later = open(LoginActivity.class, new Intent());
        click(later.findViewById(R.id.img_baocun));
        assertEquals(1, ((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycleview_lv)).getAdapter().getItemCount());

        EditText password = later.findViewById(R.id.password_et);
        // The eye icon switches the password field between the visible and hidden input types on
        // each click.
        click(later.findViewById(R.id.img_mima));
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(later.findViewById(R.id.img_mima));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
