/*
 * Binds ZhaoHuiMiMaDYBActivity's phone text, code button and hint text to the activity's fields.
 * Clicks on the code button, the clear icon and the back icon go to onViewClicked. Lookups run
 * under the given root, so the layout must be set first, and unbind releases everything once.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ZhaoHuiMiMaDYBActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null here makes a second unbind throw IllegalStateException.
     */
    private ZhaoHuiMiMaDYBActivity target;

    /**
     * The three clickable views are kept so their listeners can be removed in unbind. Two of them
     * have no activity field.
     */
    private View btYanzhengmaView;
    private View imgChanchuView;
    private View imgFanhuiView;

    public ZhaoHuiMiMaDYBActivity_ViewBinding(ZhaoHuiMiMaDYBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiMiMaDYBActivity_ViewBinding(final ZhaoHuiMiMaDYBActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if edt_tel is missing or is not a TextView, naming the
        // field in the message.
        target.mEdtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'mEdtTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_yanzhengma, "field 'mBtYanzhengma' and method 'onViewClicked'");
        target.mBtYanzhengma = Utils.castView(view, R.id.bt_yanzhengma, "field 'mBtYanzhengma'", Button.class);
        btYanzhengmaView = view;
        // The debouncing listener drops repeat taps that come before the first tap is dispatched,
        // so one quick double tap does not start two token requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTvTxts is bound as a field only, without a click handler.
        target.mTvTxts = Utils.findRequiredViewAsType(source, R.id.tv_txts, "field 'mTvTxts'", TextView.class);
        // The clear icon is click-only, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.img_chanchu, "method 'onViewClicked'");
        imgChanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        imgFanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhaoHuiMiMaDYBActivity target = this.target;
        // target is nulled right after this check, so only the first call gets through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtTel = null;
        target.mBtYanzhengma = null;
        target.mTvTxts = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity.
        btYanzhengmaView.setOnClickListener(null);
        btYanzhengmaView = null;
        imgChanchuView.setOnClickListener(null);
        imgChanchuView = null;
        imgFanhuiView.setOnClickListener(null);
        imgFanhuiView = null;
    }
}
