package com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog;

/**
 * 对话框按钮点击回调
 */
public interface DialogOnClickListener {

    void onConfirm();

    void onCancel();
}
