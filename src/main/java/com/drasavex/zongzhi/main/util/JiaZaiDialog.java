/*
 * Builds a loading dialog in code: a centred spinner above a message, with the one-argument
 * constructor supplying the default text.
 */
package com.drasavex.zongzhi.main.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drasavex.zongzhi.R;

/**
 * 加载中对话框
 */
public class JiaZaiDialog extends Dialog {

    public JiaZaiDialog(Context context) {
        this(context, "加载中...");
    }

    public JiaZaiDialog(Context context, String msg) {
        super(context, R.style.JiaZaiDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this 40 looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        setContentView(layout);
        // Back presses and outside touches cannot close it, so the code that shows it must call
        // dismiss when loading ends.
        setCancelable(false);
    }
}
