package com.drasavex.zongzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the information collection tests: dictionaries, views by text, pickers, dialogs. */
public abstract class InfoTest extends AppTest {
    static final String HOUSE = "fw5201020010010011";

    /** The dictionaries as CommonHomeActivity caches them: the raw reply of getAllDictData under "alldictbean". */
    void cacheDicts() throws Exception {
        String token = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getAccess_token();
        try (InputStream in = new URL(server.baseUrl() + "rest/wggl/rkzf/xxcj/getAllDictData?access_token=" + token).openStream()) {
            ProjectNameApp.getInstance().getAppConfig().setString("alldictbean",
                    new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that shows the text. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** A tap (down, then up) on row i of a RecyclerView, as BRVAH's touch listeners want it. */
    static void tap(RecyclerView list, int i) {
        View row = list.getLayoutManager().findViewByPosition(i);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The row (item layout) that shows the text. */
    static View row(View root, String text, int rowId) {
        View v = find(root, text);
        while (v != null && v.getId() != rowId) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    static View row(Activity activity, String text, int rowId) {
        return row(activity.getWindow().getDecorView(), text, rowId);
    }

    static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Turns the picker shown last to the option (null: leaves it) and confirms. */
    static void pick(String option) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (option != null) {
            NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        }
        dialog.findViewById(R.id.picker_sub).performClick();
    }

    /** Confirms the MaterialDialog shown last. */
    static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Lets the next tap through NoFastClickUtils, which drops a tap within a second of the last one. */
    static void notFast() throws Exception {
        java.lang.reflect.Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Taps the row (the parent) of the view that shows the text, once it shows and nothing loads. */
    void tapText(Activity activity, String text) throws Exception {
        waitUntil(() -> find(activity, text) != null);
        loaded();
        ((View) find(activity, text).getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits while requests are out and a loading dialog covers the screen, as the user does. */
    void loaded() throws Exception {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof JiaZaiDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A click on a view of root once nothing loads, then the main looper runs (ButterKnife lets the next click through only then). */
    void click(View root, int id) throws Exception {
        loaded();
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void click(Activity activity, int id) throws Exception {
        click(activity.getWindow().getDecorView(), id);
    }

    void type(View root, int id, String text) throws Exception {
        loaded();
        ((EditText) root.findViewById(id)).setText(text);
    }

    void type(Activity activity, int id, String text) throws Exception {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Picks the rows of a region chooser's list one after another, then taps 确定. */
    void chooseRegions(Activity chooser, String... names) throws Exception {
        for (String name : names) {
            tapText(chooser, name);
        }
        chooser.findViewById(R.id.right_text).performClick();
    }

    JsonObject person(String shenfzhh) {
        return server.store.find("people", "shenfzhh", shenfzhh);
    }
}
