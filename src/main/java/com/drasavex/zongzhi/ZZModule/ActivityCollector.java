/*
 * Keeps weak references to opened activities in one static list so that finishAll can close every
 * one that is still alive and then empty the list.
 */
package com.drasavex.zongzhi.ZZModule;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面，finishAll 一次全部关闭；只弱引用页面，已关闭的页面照常回收
 */
public class ActivityCollector {
    /**
     * A plain ArrayList with no locking. Entries are never removed one by one, only all at once by
     * finishAll.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void finishAll() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            // Cleared references and activities that are already finishing are skipped, so finish
            // is not called on them again.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
