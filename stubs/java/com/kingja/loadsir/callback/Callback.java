/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: a state page (empty, error)
 * laid over a registered view until the next showSuccess.
 */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    public abstract int onCreateView();

    public interface OnReloadListener {
        void onReload(View v);
    }
}
