package com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.drasavex.zongzhi.R;

/**
 * 设备验证码输入框
 */
public class CustomVerifyCodeDialog extends Dialog implements View.OnClickListener {

    private EditText etVerifyCode;
    private DialogOnClickListener listener;

    public CustomVerifyCodeDialog(Context context, DialogOnClickListener listener) {
        super(context, R.style.JiaZaiDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_verify_code);
        etVerifyCode = (EditText) findViewById(R.id.etVerifyCode);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
    }

    public String getVerifyCode() {
        return etVerifyCode.getText().toString().trim();
    }

    public void clearEditText() {
        etVerifyCode.setText("");
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btnConfirm) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }
}
