/*
 * Builds confirm-and-cancel MaterialDialog boxes with an optional icon.
 */
package com.drasavex.zongzhi.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtil {

    /**
     * 确定、取消两个按钮的提示框，确定时执行 onPositive
     */
    public static MaterialDialog getBasicDialog(Context context, Drawable icon, String title, String content,
                                                int iconRes, MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onPositive);
        if (icon != null) {
            builder.icon(icon);
        }
        // A value of 0 means no resource icon. When both are given, iconRes is applied after the
        // drawable.
        if (iconRes != 0) {
            builder.iconRes(iconRes);
        }
        // The dialog is built but not shown, so the caller must call show.
        return builder.build();
    }
}
