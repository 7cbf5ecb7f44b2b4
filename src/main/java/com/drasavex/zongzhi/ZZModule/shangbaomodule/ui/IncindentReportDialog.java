/*
 * A cancelable popup that shows a title and content text passed in at construction and closes from
 * its own close button. The texts are kept in fields and applied only when the dialog is created,
 * on its first show.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.drasavex.zongzhi.R;

public class IncindentReportDialog extends Dialog {
    private String mTitle;
    private String mCountent;

    public IncindentReportDialog(Context context, String title, String countent) {
        super(context, R.style.JiaZaiDialog);
        mTitle = title;
        mCountent = countent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.incindent_report_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Setting both dimensions to wrap content sizes the window to the inflated layout; this
        // runs after setContentView so the layout exists.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        TextView txt_title = (TextView) findViewById(R.id.txt_title);
        TextView txt_content = (TextView) findViewById(R.id.txt_content);
        TextView btn_shut_down = (TextView) findViewById(R.id.btn_shut_down);
        txt_title.setText(mTitle);
        txt_content.setText(mCountent);

        btn_shut_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Only delegates to Dialog.show, which triggers onCreate and thus init on the first call.
        super.show();
    }
}
