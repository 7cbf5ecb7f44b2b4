/*
 * Toggles a wake lock supplied by its creator on screen broadcasts: it acquires the lock on screen
 * off and releases it on screen on or user present. The isHeld checks stop a repeated broadcast
 * from acquiring twice or releasing a lock that is not held.
 */
package com.drasavex.zongzhi.ZZModule.yingyan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * 锁屏时持有唤醒锁，让轨迹采集继续；亮屏或解锁后释放
 */
public class TrackReceiver extends BroadcastReceiver {
    private PowerManager.WakeLock wakeLock;

    public TrackReceiver(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (wakeLock != null && !wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
