/* Stand-in for LoadSir (see com.kingja.loadsir.callback.Callback): swaps the target for a state page. */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final View target;
    private final FrameLayout container;
    private final Callback.OnReloadListener onReloadListener;
    private View statePage;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        container = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
    }

    public void showSuccess() {
        if (statePage != null) {
            container.removeView(statePage);
            statePage = null;
        }
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        showSuccess();
        try {
            // Any Callback with a no-argument constructor is shown here, whereas LoadSir throws
            // for a callback not added beforehand with addCallback.
            int layout = callbackClass.newInstance().onCreateView();
            statePage = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        statePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadListener.onReload(v);
            }
        });
        target.setVisibility(View.INVISIBLE);
        container.addView(statePage);
    }
}
