/*
 * Drives the camera features: the device map reached from the Me page, the camera list, the
 * live-video screen and the video tab fragment. Before a live-video screen is opened directly,
 * initSdk initialises the camera SDK with the server address and the login token and waits for its
 * callback. The screen then gets its device as a SheBeiBean.DataMyMessageBean under
 * intent_camera_info. A video counts as playing once the loading animation is gone and the pause
 * button shows the stop drawable. Map markers are found through the tags of the MapView's child
 * views, and popups and dialogs through Robolectric's latest-shown records.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.drasavex.zongzhi.ZZModule.epluseModule.EPlusEMapActivity;
import com.drasavex.zongzhi.ZZModule.epluseModule.bean.SheBeiBean;
import com.drasavex.zongzhi.ZZModule.shipinModule.view.CameraListActivity;
import com.drasavex.zongzhi.ZZModule.shipinModule.view.CameraRealPlayActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.google.gson.Gson;
import com.hikvision.security.hikkanmobilesdk.api.IHikkanCallback;
import com.hikvision.security.hikkanmobilesdk.api.impl.HikkanOpenSDK;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The Me page's 视频监控 entry, the device map, the camera list, live video and the video tab. */
public class VideoTest extends AppTest {

    /** A BRVAH row tap: DOWN then UP at the row's centre. */
    private void tapRow(RecyclerView list, String text) throws Exception {
        // Only attached children are searched, so the row must be laid out; a missing row fails
        // with an AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), R.id.item_views))) {
                tap(list, list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads one text per attached child in child order, so the result also shows how many rows are
     * currently displayed.
     */
    private static List<String> itemTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    /**
     * A device has a marker only while a child view of the map carries it as tag. The marker's
     * extra info under info holds the device bean whose shebm is compared, and null means no
     * marker is shown.
     */
    private static Marker marker(MapView map, String serial) {
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker && serial.equals(((SheBeiBean.DataMyMessageBean)
                    ((Marker) tag).getExtraInfo().get("info")).getShebm())) {
                return (Marker) tag;
            }
        }
        return null;
    }

    /**
     * Compares tags by identity, so the marker must be the same object that marker() returned.
     */
    private static View viewOf(MapView map, Marker marker) {
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() == marker) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void deviceMapShowsTheDevicesInViewAndOpensTheirVideo() throws Exception {
        CommonHomeActivity home = home("wanggy");
        // The short idle lets the Me page grid lay out before its row is searched.
        idleFor(500);
        tapRow(mePage(home).findViewById(R.id.grideview), "视频监控");
        EPlusEMapActivity map = next(home);
        RecyclerView list = map.findViewById(R.id.recyleview);
        waitUntil(() -> list.getChildCount() == 2);
        // Only the two devices in the initial view are listed, and the third device has no marker
        // yet.
        assertEquals("[迎泽大街东口, 桥东社区北门]", itemTexts(list, R.id.item_num).toString());
        MapView mapView = map.findViewById(R.id.mapview);
        assertTrue(marker(mapView, "D10000002") != null && marker(mapView, "D10000003") == null);

        // Dragging the map 900 px to the west brings 东山路口 into view and the others out of it.
        loaded();
        touch(mapView, MotionEvent.ACTION_DOWN, 300, 100);
        touch(mapView, MotionEvent.ACTION_MOVE, 0, 100);
        touch(mapView, MotionEvent.ACTION_MOVE, -600, 100);
        touch(mapView, MotionEvent.ACTION_UP, -600, 100);
        waitUntil(() -> itemTexts(list, R.id.item_num).toString().equals("[东山路口]"));

        // After the drag, the third device's marker exists. Clicking its view fills the info panel
        // with the serial, and the monitor icon opens live video with that device's bean.
        click(viewOf(mapView, marker(mapView, "D10000003")));
        assertEquals(View.VISIBLE, map.findViewById(R.id.guankanLay).getVisibility());
        assertEquals("D10000003", text(map, R.id.item_xinghao));
        click(map, R.id.jiankong_img);
        CameraRealPlayActivity video = next(map);
        assertEquals("东山路口", ((SheBeiBean.DataMyMessageBean) video.getIntent().getSerializableExtra("intent_camera_info")).getShebmch());
        waitUntil(() -> playing(video));
    }

    /** What the Me page's 视频监控 entry does before the map opens: the camera SDK gets the platform and the token. */
    private void initSdk(String token) throws Exception {
        // A one-element array serves as the flag, because the anonymous callback cannot assign a
        // local variable.
        final boolean[] done = new boolean[1];
        HikkanOpenSDK.initLib(app, "https://203.0.113.10:8443/", token, new IHikkanCallback() {
            @Override
            public void onSuccess(int code, Object result) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                // A failed init throws an AssertionError carrying the SDK's message.
                throw new AssertionError(msg);
            }
        });
        waitUntil(() -> done[0]);
    }

    /** The live-video screen for a device of the server, opened as the device map opens it. */
    private CameraRealPlayActivity liveVideo(String serial) throws Exception {
        initSdk(loggedIn("wanggy").getAccess_token());
        // The bean is built from the server store's shebei record with the matching shebm, the
        // same type the map passes.
        Intent intent = new Intent(app, CameraRealPlayActivity.class).putExtra("intent_camera_info",
                new Gson().fromJson(server.store.find("shebei", "shebm", serial), SheBeiBean.DataMyMessageBean.class));
        return open(CameraRealPlayActivity.class, intent);
    }

    private static int resId(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, which tells which
        // icon a control button shows.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean playing(Activity video) {
        return video.findViewById(R.id.ivLoadingAnim).getVisibility() == View.GONE
                && resId(video, R.id.ibControlPause) == R.drawable.player_control_stop;
    }

    private PopupWindow popup() {
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void cameraListOpensLiveVideo() throws Exception {
        String token = loggedIn("wanggy").getAccess_token();
        initSdk(token);
        CameraListActivity cameras = open(CameraListActivity.class,
                new Intent(app, CameraListActivity.class).putExtra("token", token));
        RecyclerView list = cameras.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("[迎泽大街东口, 桥东社区北门, 东山路口]", itemTexts(list, R.id.tv).toString());
        click(list.getChildAt(1), R.id.tv);
        CameraRealPlayActivity video = next(cameras);
        waitUntil(() -> playing(video));
    }

    @Test
    public void liveVideoSoundTalkPictureRecordPtzQualityAndStop() throws Exception {
        // Mounted external storage is set first, since the screenshot and recording steps save
        // files and report the saved path in a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CameraRealPlayActivity video = liveVideo("D10000001");
        waitUntil(() -> playing(video));

        click(video, R.id.ibControlSound);
        assertEquals(R.drawable.player_control_sound_off, resId(video, R.id.ibControlSound));

        // While the talk popup is open the sound button is disabled; closing it and idling 100 ms
        // enables it again.
        click(video, R.id.ibControlTalk);
        waitUntil(() -> popup() != null && popup().isShowing());
        assertEquals("对讲中...", text(popup().getContentView(), R.id.tvTalkHint));
        assertTrue(!video.findViewById(R.id.ibControlSound).isEnabled());
        click(popup().getContentView(), R.id.ibClose);
        idleFor(100);
        assertTrue(video.findViewById(R.id.ibControlSound).isEnabled());

        click(video, R.id.ibControlScreenshot);
        waitUntil(() -> toast() != null && toast().startsWith("图片已保存至"));
        // The path follows the toast prefix. The file name must be the serial, _1_, seventeen
        // digits and .jpg, and the file must not be empty.
        File picture = new File(toast().substring("图片已保存至".length()));
        assertTrue(picture.getName().matches("D10000001_1_\\d{17}\\.jpg") && picture.length() > 0);

        // The record button shows the record panel. Its start button reports an .mp4 path in the
        // toast straight after the click and hides the panel.
        click(video, R.id.ibControlRecord);
        waitUntil(() -> video.findViewById(R.id.viewPlayerRecord).getVisibility() == View.VISIBLE);
        click(video, R.id.ibControlRecordStart);
        assertTrue(toast().startsWith("录像已保存至") && toast().endsWith(".mp4"));
        assertEquals(View.GONE, video.findViewById(R.id.viewPlayerRecord).getVisibility());

        click(video, R.id.ibControlPTZ);
        assertTrue(popup().isShowing() && popup().getContentView().findViewById(R.id.btnPtzUp) != null);
        click(popup().getContentView(), R.id.ibClose);

        // Choosing 流畅 from the quality popup must update the label and bring playback back.
        click(video, R.id.tvControlVideoLevel);
        click(find(popup().getContentView(), "流畅"));
        waitUntil(() -> "流畅".equals(text(video, R.id.tvControlVideoLevel))
                && playing(video));

        // Pausing shows the play overlay and switches the button to the play icon.
        click(video, R.id.ibControlPause);
        assertEquals(View.VISIBLE, video.findViewById(R.id.ivLoadingPlay).getVisibility());
        assertEquals(R.drawable.player_control_play, resId(video, R.id.ibControlPause));
    }

    @Test
    public void encryptedDeviceAsksForItsCodeAndTalkNeedsThePrivilege() throws Exception {
        // The property holds the code the test device accepts, and the finally clears it so no
        // other test sees it.
        System.setProperty("zongzhi.verifyCode", "ABCDEF");
        try {
            CameraRealPlayActivity video = liveVideo("D10000002");
            TextView hint = video.findViewById(R.id.tvLoadingHint);
            waitUntil(() -> hint.getText().toString().equals("设备已加密，请输入设备验证码(400035)"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // A wrong code keeps the dialog open and changes the code in the hint; the right code
            // then lets the video play.
            type(dialog.getWindow().getDecorView(), R.id.etVerifyCode, "ABCDEG");
            click(dialog.findViewById(R.id.btnConfirm));
            waitUntil(() -> hint.getText().toString().endsWith("(400036)") && dialog.isShowing());
            type(dialog.getWindow().getDecorView(), R.id.etVerifyCode, "ABCDEF");
            click(dialog.findViewById(R.id.btnConfirm));
            waitUntil(() -> playing(video));

            // Talk on this device is refused with the server's privilege message and code 403.
            click(video, R.id.ibControlTalk);
            waitUntil(() -> "没有该设备的TALK权限(403)".equals(toast()));
        } finally {
            System.clearProperty("zongzhi.verifyCode");
        }
    }

    @Test
    public void videoTabShowsItsTenCells() {
        // The fragment is hosted in a bare FragmentActivity whose content is a FrameLayout with a
        // generated id. commitNow adds it synchronously, so its views exist before the checks.
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        ViewGroup root = new android.widget.FrameLayout(host);
        root.setId(View.generateViewId());
        host.setContentView(root);
        host.getSupportFragmentManager().beginTransaction()
                .add(root.getId(), com.drasavex.zongzhi.ZZModule.shipinModule.fragment.ShiPinJKFragment.getInstance("视频监控"))
                .commitNow();
        idleFor(100);
        assertEquals("视频监控", text(host, R.id.btn));
        // The title passed to getInstance is shown on btn, and the grid adapter must hold ten
        // items.
        assertEquals(10, ((RecyclerView) host.findViewById(R.id.appRecycleView)).getAdapter().getItemCount());
    }
}
