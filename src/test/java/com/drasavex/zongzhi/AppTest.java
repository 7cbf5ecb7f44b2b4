package com.drasavex.zongzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.fragment.UserFragment;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import server.StubServer;

/**
 * Starts the back-end stand-in for each test and points the app at it, as the device would be; and
 * acts on the screens as a user does: after the screen has loaded, one tap at a time.
 */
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
        // the tap guards are static: a test may end on a tap the guard still holds
        userWaits();
    }

    @After
    public void stopServer() throws Exception {
        // Requests still out would answer into the next test's main looper: they end with this test.
        Dispatcher calls = calls();
        calls.cancelAll();
        for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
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

    /** The home screen of a staff member who logged in. */
    protected CommonHomeActivity home(String loginName) {
        loggedIn(loginName);
        return open(CommonHomeActivity.class, new Intent());
    }

    /** What the home screen caches when it starts: the raw reply of a path under a key of the app config. */
    protected void cache(String key, String path) throws Exception {
        String token = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getAccess_token();
        Request request = new Request.Builder().url(server.baseUrl() + path + (path.contains("?") ? "&" : "?") + "access_token=" + token).build();
        ProjectNameApp.getInstance().getAppConfig().setString(key, new OkHttpClient().newCall(request).execute().body().string());
    }

    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen the given one started last, from the intent it sent (waiting for it, as it may start on a reply). */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next(Activity from) throws Exception {
        try {
            if (shadowOf(from).peekNextStartedActivity() == null) {
                waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            }
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on other threads); the screen's clock goes on
     * with the real one, so that what it delays (animations, finishing a refresh) happens while the user waits.
     */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idleFor(20);
        }
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dispatcher calls() {
        return OkGo.getInstance().getOkHttpClient().dispatcher();
    }

    /** No request is out and no loading dialog covers a screen. */
    private static boolean quiet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof JiaZaiDialog && dialog.isShowing()) {
                return false;
            }
        }
        return calls().runningCallsCount() + calls().queuedCallsCount() == 0;
    }

    /** Waits while requests are out or a loading dialog covers the screen, as the user does (some screens load twice). */
    protected void loaded() throws Exception {
        waitUntil(() -> {
            if (!quiet()) {
                return false;
            }
            idle(); // the last replies may send more
            return quiet();
        });
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user who waits a second before the next tap: the app's NoFastClickUtils and ButterKnife's debouncer let it through. */
    private static void userWaits() throws Exception {
        Field last = NoFastClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap on the view once the screen has loaded; then the main looper runs. */
    protected void click(View view) throws Exception {
        loaded();
        userWaits();
        view.performClick();
        idle();
    }

    protected void click(View root, int id) throws Exception {
        click(root.findViewById(id));
    }

    protected void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    /** A tap on entry i of a ListView or GridView. */
    protected void clickItem(AdapterView<?> list, int i) throws Exception {
        loaded();
        userWaits();
        View item = list.getChildAt(i - list.getFirstVisiblePosition());
        list.performItemClick(item != null ? item : list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger's tap (down, then up) on row i of the list, as BRVAH's touch listeners want it, once the screen
     * has loaded and the last tap is past its double-tap time.
     */
    protected void tap(RecyclerView list, int position) throws Exception {
        loaded();
        userWaits();
        idleFor(ViewConfiguration.getDoubleTapTimeout());
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    protected void tap(RecyclerView list, View row) throws Exception {
        tap(list, list.getChildLayoutPosition(row));
    }

    /** Whether the screen, laid out on a phone-sized screen, shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return find(laidOut(activity.getWindow().getDecorView()), text) != null;
    }

    /** Taps the row (the parent) of the view that shows the text, once it shows. */
    protected void tapText(Activity activity, String text) throws Exception {
        waitUntil(() -> shows(activity, text));
        click((View) find(activity, text).getParent());
    }

    protected void type(View root, int id, String text) throws Exception {
        loaded();
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected void type(Activity activity, int id, String text) throws Exception {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts a view shows, joined by "|". */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                text.append(text.length() == 0 ? "" : "|").append(child);
            }
        }
        return text.toString();
    }

    /** The first view under root, shown, that displays exactly the text; or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The views of the class under root. */
    protected static <V> List<V> all(View root, Class<V> cls) {
        List<V> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), cls));
        }
        return found;
    }

    protected static <V> V find(View root, Class<V> cls) {
        List<V> found = all(root, cls);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The row (item layout of the id) that shows the text. */
    protected static View row(View root, String text, int rowId) {
        View v = find(root, text);
        while (v != null && v.getId() != rowId) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    protected static View row(Activity activity, String text, int rowId) {
        return row(activity.getWindow().getDecorView(), text, rowId);
    }

    /** Row i of a list once the screen has loaded and the list holds n items. */
    protected View row(RecyclerView list, int n, int i) throws Exception {
        loaded();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        list.scrollToPosition(i);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** The rows a list shows (not the load-more footer), laid out on a phone-sized screen. */
    protected static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return rows;
        }
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != BaseQuickAdapter.LOADING_VIEW) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The view laid out on a phone-sized screen, so that lists bind their rows. */
    protected static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The home screen's first tab: the dashboard of the staff's role. */
    protected static Fragment dashboard(CommonHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserFragment)) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    protected static View mePage(CommonHomeActivity home) {
        return fragment(home, UserFragment.class).getView();
    }

    /** Turns a wheel to a value as a finger would, so that its listener hears of it. */
    protected static void turn(NumberPicker wheel, int value) throws Exception {
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    /** Turns the wheels of the picker shown last to these positions (none: leaves them) and confirms. */
    protected void pick(int... positions) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(dialog.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            turn(wheels.get(i), positions[i]);
        }
        click(dialog.findViewById(R.id.picker_sub));
    }

    /** Turns the picker shown last to the option and confirms. */
    protected void pick(String option) throws Exception {
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        pick(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
    }

    /** Opens a field's wheel picker, turns it to the option and confirms. */
    protected void pick(View field, String option) throws Exception {
        click(field);
        pick(option);
    }

    /** Taps the rows of the event type tree named, from the top down. */
    protected static void pickType(Activity picker, String... names) {
        ListView tree = find(picker.findViewById(R.id.main_relative_layout), ListView.class);
        for (String name : names) {
            for (int i = 0; i < tree.getAdapter().getCount(); i++) {
                if (((DATA) tree.getAdapter().getItem(i)).getName().equals(name)) {
                    tree.performItemClick(tree.getAdapter().getView(i, null, tree), i, i);
                    break;
                }
            }
        }
    }

    /** Confirms the MaterialDialog shown last. */
    protected void confirm() throws Exception {
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** A small picture written to the file. */
    protected static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    protected File picture() throws Exception {
        return picture(new File(app.getCacheDir(), "photo" + System.nanoTime() + ".jpg"));
    }

    /** A file the server stored earlier, as an upload leaves it. */
    protected Store.StoredFile stored(String folder, String name, String content) throws Exception {
        Store.StoredFile file = new Store.StoredFile();
        file.id = server.store.newId();
        file.attachName = name;
        file.fileName = folder + "/" + file.id + name.substring(name.lastIndexOf('.'));
        file.bytes = content.getBytes("UTF-8");
        server.store.files.put(file.id, file);
        return file;
    }

    /** A field of an object (or of its superclasses). */
    protected static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
