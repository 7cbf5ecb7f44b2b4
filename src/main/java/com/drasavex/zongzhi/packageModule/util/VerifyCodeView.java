/*
 * A layout holding one full-width, centred, numeric EditText created in code. A length filter caps
 * the input, and getEditContent returns the current text.
 */
package com.drasavex.zongzhi.packageModule.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 6 位数字验证码输入框
 */
public class VerifyCodeView extends LinearLayout {
    private EditText editText;

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter drops any typing past six characters, so getEditContent returns at most six.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        editText.setGravity(Gravity.CENTER);
        editText.setHint("请输入6位验证码");
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getEditContent() {
        return editText.getText().toString();
    }
}
