/*
 * Helpers shared by screen tests built on AppTest: one writes text as UTF-8 into the app's cache
 * directory, and the other answers a camera request that a screen started for a result.
 */
package com.drasavex.zongzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers of the mail, feedback, attendance, work log and presence tests. */
public abstract class OfficeTest extends AppTest {

    /**
     * Creates or overwrites the named file in the cache directory and returns it.
     */
    protected File file(String name, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** Takes a photo with the camera the screen's 拍照 choice opened. */
    protected void takePhoto(Activity activity) throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // The picture goes at the path the screen put in EXTRA_OUTPUT, and only after that is
        // RESULT_OK delivered with an empty Intent.
        picture(new File(((android.net.Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }
}
