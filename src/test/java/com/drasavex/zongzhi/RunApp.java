/*
 * Starts the app from its launcher intent and follows it screen by screen, opening each started
 * activity by its class name, filling the login form from system properties and clicking login.
 * The visible text of the splash, login and home screens is printed and a screenshot of each is
 * saved through Screens.save. Each step needs the previous screen to have started its next
 * activity; if login shows a toast instead, the toast is printed and the run stops.
 */
package com.drasavex.zongzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher intent against the back-end stand-in, logs in,
 * prints each screen's text and writes target/screens/run-*.png. Not a *Test, so `mvn test` skips it:
 * run with `mvn -B test -Dtest=RunApp [-Dname=wanggy -Dpassword=wgy123456]`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp extends AppTest {

    @Test
    public void run() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        show(splash, "run-1-splash");
        // The network is brought up after the splash screen is captured; the 2000 ms idle then
        // gives the splash time to start its next activity.
        networkUp();
        idleFor(2000);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity login = start(shadowOf(splash).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.username_et)).setText(System.getProperty("name", "wanggy"));
        ((EditText) login.findViewById(R.id.password_et)).setText(System.getProperty("password", "wgy123456"));
        show(login, "run-2-login");
        login.findViewById(R.id.login_btn).performClick();
        // Waits for either outcome of login, a started activity or a toast; which one appeared
        // decides whether the run goes on to home.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || toast() != null);
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("== toast: " + toast());
            return;
        }
        Activity home = start(shadowOf(login).getNextStartedActivity());
        idleFor(1000);
        // Both an idle and a real sleep, so looper work and anything timed on real time settle
        // before the home screenshot.
        Thread.sleep(1000);
        show(home, "run-3-home");
    }

    private Activity start(Intent intent) throws Exception {
        // Needs an explicit component: an intent without one makes getComponent() null and this
        // line throws.
        System.out.println("== start " + intent.getComponent().getClassName());
        // Opens the class named by the component with the same intent, so its extras reach the new
        // activity.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private void show(Activity activity, String name) throws Exception {
        // Idles 100 ms so pending layout runs before text is collected and the screenshot is
        // taken.
        idleFor(100);
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== screen " + name + ":" + text);
        System.out.println("   wrote " + Screens.save(root, name).getAbsolutePath());
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden text is left
        // out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty TextView adds its text in brackets, in depth-first order of the view
        // tree.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
