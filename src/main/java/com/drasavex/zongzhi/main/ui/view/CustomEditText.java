/*
 * Adds no behaviour to AppCompatEditText; its only constructor is the two-argument form used when
 * the view is inflated from a layout.
 */
package com.drasavex.zongzhi.main.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 注册页的密码输入框
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
