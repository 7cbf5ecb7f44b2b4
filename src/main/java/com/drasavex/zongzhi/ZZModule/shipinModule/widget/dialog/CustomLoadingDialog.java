package com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drasavex.zongzhi.R;

/**
 * 加载框，提示文字可设置
 */
public class CustomLoadingDialog extends Dialog {

    private TextView tvPrompt;

    public CustomLoadingDialog(Context context) {
        super(context, R.style.JiaZaiDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        tvPrompt = new TextView(context);
        layout.addView(tvPrompt);
        setContentView(layout);
        setCancelable(false);
    }

    public void setPromptText(int resId) {
        tvPrompt.setText(resId);
    }
}
