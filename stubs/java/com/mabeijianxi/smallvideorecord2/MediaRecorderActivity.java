/*
 * Stand-in for MediaRecorderActivity of the small-video recorder (com.mabeijianxi.smallvideorecord2).
 * It has no camera: the screen at once "records" a small placeholder video file and a blank
 * screenshot (the configured size) in the video cache folder, and returns their paths as the
 * extras video_uri and video_screenshot.
 */
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The library's recorder waits for the user behind a camera preview; this one finishes within
 * onCreate, and a failed folder or file write returns RESULT_CANCELED with no extras.
 */
public class MediaRecorderActivity extends Activity {
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";

    // An MP4 file-type box, all the "video" holds.
    private static final byte[] FTYP = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2',
            0, 0, 0, 0, 'm', 'p', '4', '2', 'i', 's', 'o', 'm'};

    public static void goSmallVideoRecorderForResult(Activity activity, int requestCode, MediaRecorderConfig config) {
        Intent intent = new Intent(activity, MediaRecorderActivity.class);
        intent.putExtra(MEDIA_RECORDER_CONFIG_KEY, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        if (config == null) {
            config = new MediaRecorderConfig.Buidler().build();
        }
        String cache = JianXiCamera.getVideoCachePath();
        File dir = new File(cache != null ? cache : getCacheDir().getPath(), String.valueOf(System.currentTimeMillis()));
        File video = new File(dir, dir.getName() + ".mp4");
        File screenshot = new File(dir, dir.getName() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // No movie data follows the header, so players cannot play this file, unlike a
            // recorded one.
            try (OutputStream out = new FileOutputStream(video)) {
                out.write(FTYP);
            }
            Bitmap frame = Bitmap.createBitmap(config.getSmallVideoWidth(), config.getSmallVideoHeight(), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            try (OutputStream out = new FileOutputStream(screenshot)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            frame.recycle();
            Intent data = new Intent();
            data.putExtra(VIDEO_URI, video.getPath());
            data.putExtra(VIDEO_SCREENSHOT, screenshot.getPath());
            setResult(RESULT_OK, data);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
