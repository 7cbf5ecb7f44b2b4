/*
 * Shows a two-button choice and records the answer in the static field type, which the code that
 * opened it reads once the dialog is closed.
 */
package com.drasavex.zongzhi.main.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.drasavex.zongzhi.R;

/**
 * 自行处置上报：询问刚添加的图片、视频或录音属于现场（type 1）还是处置结果（type 2），取消为 0
 */
public class ZXCZ_ShangBaoDialog extends Dialog {
    /**
     * Static, so one value is shared by every instance and lasts until the next show.
     */
    public static int type = 0;

    public ZXCZ_ShangBaoDialog(Context context) {
        super(context, R.style.JiaZaiDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxcz_shangbao_dialog);
        findViewById(R.id.btn_xianchang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so a dismiss listener already sees the choice.
                type = 1;
                dismiss();
            }
        });
        findViewById(R.id.btn_jieguo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Reset before showing so closing with back or an outside touch leaves 0 rather than the
        // previous answer.
        type = 0;
        super.show();
    }
}
