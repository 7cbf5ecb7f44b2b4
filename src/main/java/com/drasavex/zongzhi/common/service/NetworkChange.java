/*
 * A lazily created singleton keeps a list of listeners and the last network state. Each received
 * broadcast works out the new state and stores it, then calls every listener with the old and new
 * states. The WIFI, MOBILE and NONE constants are passed along so that listeners can compare
 * against them.
 */
package com.drasavex.zongzhi.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化：每次收到网络广播都把新旧状态告诉监听者
 */
public class NetworkChange extends BroadcastReceiver {
    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;
    private static NetworkChange instance;
    private final List<OnNetWorkChange> listeners = new ArrayList<>();
    /**
     * Starts at -1, so the first listener call after startup has an oldStatus that matches none of
     * the three constants.
     */
    private int status = -1;

    public static synchronized NetworkChange getInstance() {
        if (instance == null) {
            instance = new NetworkChange();
        }
        return instance;
    }

    public void setOnNetWorkChange(OnNetWorkChange listener) {
        // Duplicates are not checked, so a listener added twice is called twice per broadcast.
        listeners.add(listener);
    }

    public void delOnNetWorkChange(OnNetWorkChange listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        int newStatus = NONE;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi counts as MOBILE.
            newStatus = info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
        }
        int oldStatus = status;
        status = newStatus;
        // Iterating over a copy lets a listener add or remove itself during its own callback
        // without breaking the loop.
        for (OnNetWorkChange listener : new ArrayList<>(listeners)) {
            listener.onChange(WIFI, MOBILE, NONE, oldStatus, newStatus);
        }
    }

    public interface OnNetWorkChange {
        void onChange(int wifi, int mobile, int none, int oldStatus, int newStatus);
    }
}
