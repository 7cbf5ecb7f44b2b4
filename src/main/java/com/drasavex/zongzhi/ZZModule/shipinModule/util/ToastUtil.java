/*
 * Shows short toasts from a string resource id or from text, either at the default position or
 * centred on screen. The text overloads skip null or empty text, so no blank toast appears.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context ctx, int id) {
        Toast.makeText(ctx, id, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context ctx, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Duration and text are set again after makeText. CENTER gravity with zero offsets places the
     * toast in the middle of the screen.
     */
    public static void showToastCenter(Context ctx, int id) {
        Toast toast = Toast.makeText(ctx, id, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);  //show的时长
        toast.setGravity(Gravity.CENTER, 0, 0); //对齐方式
        toast.setText(id);
        toast.show();
    }
    public static void showToastCenter(Context ctx, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);  //show的时长
        toast.setGravity(Gravity.CENTER, 0, 0); //对齐方式
        toast.setText(text);
        toast.show();
    }

}
