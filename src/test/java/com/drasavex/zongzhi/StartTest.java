/*
 * Exercises the app's start-up paths against the test server: the splash screen with a saved
 * account, leaving the splash early, and logging in from the login screen. Each case ends by
 * checking which activity was started next, what Staff is saved in the app config and which tokens
 * the server store holds. Login replies arrive asynchronously, so tests wait on the next started
 * activity or on the toast before asserting.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;
import com.drasavex.zongzhi.main.ui.activity.SplashActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: splash, silent re-login, the login screen and the home screen it opens. */
public class StartTest extends AppTest {

    /**
     * Returns as soon as the button is clicked, so callers must wait for the outcome themselves.
     */
    private LoginActivity typeLogin(String name, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.username_et, name);
        type(login, R.id.password_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void savedStaffIsLoggedInAgainFromTheSplash() throws Exception {
        Staff saved = loggedIn("wanggy");
        saved.setPassword("wgy123456");
        // The Staff is saved with a password in the config so that the splash can log in again
        // without the login screen.
        ProjectNameApp.getInstance().getAppConfig().setConfig(saved);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launcher intent, so asSubclass also checks that the app's
        // launcher activity is a SplashActivity, throwing ClassCastException if not.
        SplashActivity splash = (SplashActivity) open(Class.forName(launch.getComponent().getClassName())
                .asSubclass(SplashActivity.class), launch);
        networkUp();
        idleFor(2000);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        CommonHomeActivity home = next(splash);
        assertTrue(splash.isFinishing());
        assertTrue(dashboard(home) instanceof MyHomeFragment);
        Staff now = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        assertEquals("s1", now.getId());
        // A token different from the saved one shows that a fresh login reached the server instead
        // of the saved session being reused.
        assertFalse(now.getAccess_token().equals(saved.getAccess_token()));
    }

    @Test
    public void backOnTheSplashBeforeTheLoginStartsNothing() throws Exception {
        loggedIn("wanggy").setPassword("wgy123456");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        networkUp();
        idle();
        // Back is pressed after the network is up but before the idle period passes. The activity
        // is then destroyed and the clock run on for 3000 ms, and no activity may have been
        // started in that time.
        splash.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        idleFor(3000);
        loaded();
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void newUserLogsInAndGetsTheHomeOfItsRole() throws Exception {
        LoginActivity login = typeLogin("shild", "sld123456");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        assertEquals("s3", staff.getId());
        // The token saved on the device must be one the server issued.
        assertTrue(server.store.tokens.containsKey(staff.getAccess_token()));
        CommonHomeActivity home = next(login);
        // This role gets the leader module's MyHomeFragment, written out in full because it shares
        // its simple name with the imported packageModule fragment.
        assertTrue(dashboard(home) instanceof com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.fragment.MyHomeFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = typeLogin("wanggy", "wrong-password");
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a rejected login the saved Staff has an empty id, so no account was stored.
        assertEquals("", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getId());
    }

    @Test
    public void emptyUserNameSendsNothing() throws Exception {
        LoginActivity login = typeLogin("", "wgy123456");
        idleFor(1000);
        // An empty token map means no login was answered; the 1000 ms idle gives any request time
        // to arrive first.
        assertTrue(server.store.tokens.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
