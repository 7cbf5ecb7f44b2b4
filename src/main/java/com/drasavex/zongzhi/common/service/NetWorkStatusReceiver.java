/*
 * Shows a short toast whenever a received broadcast finds no connected network.
 */
package com.drasavex.zongzhi.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drasavex.zongzhi.common.util.ToastUtils;

/**
 * 网络断开时提示
 */
public class NetWorkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the disconnected state is reported. A broadcast that finds a connection does
        // nothing.
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtils.showShortToast("网络连接已断开");
        }
    }
}
