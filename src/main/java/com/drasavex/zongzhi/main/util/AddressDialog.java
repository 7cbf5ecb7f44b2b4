/*
 * Shows the given address under a fixed title; the null listener makes the confirm button simply
 * close the dialog.
 */
package com.drasavex.zongzhi.main.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 显示当前选中的区域全称
 */
public class AddressDialog extends AlertDialog {

    public AddressDialog(Context context, String address) {
        super(context);
        setTitle("当前区域");
        setMessage(address);
        setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
    }
}
