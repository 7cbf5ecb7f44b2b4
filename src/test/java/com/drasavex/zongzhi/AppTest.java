package com.drasavex.zongzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Starts the back-end stand-in for each test and points the app at it, as the device would be. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = StubServer.start(0);
        System.setProperty("zongzhi.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty("zongzhi.server");
        // Screens of this test stay registered on the default bus; the next test starts with a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The system's connectivity broadcast, which the splash waits for. */
    protected void networkUp() {
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** A staff member of the seed data who logged in earlier: saved with a token the server issued. */
    protected Staff loggedIn(String loginName) {
        Gson gson = new Gson();
        Staff staff = gson.fromJson(server.store.find("staff", "loginName", loginName), Staff.class);
        staff.setAccess_token(server.store.issue(staff.getId()).value);
        ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
        return staff;
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the given one started last, from the intent it sent. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
