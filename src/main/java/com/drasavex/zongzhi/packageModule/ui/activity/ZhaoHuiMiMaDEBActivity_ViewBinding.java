/*
 * Binds the views of ZhaoHuiMiMaDEBActivity's verification-code screen to the activity's fields.
 * Clicks on the back icon, the next button and the send text all go to one onViewClicked, which
 * tells them apart by view id. The constructor looks views up under a root view, so the layout
 * must already be set when it runs. unbind undoes all of this once.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.packageModule.util.VerifyCodeView;

public class ZhaoHuiMiMaDEBActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Once it is null, the binding counts as released and a second unbind
     * throws.
     */
    private ZhaoHuiMiMaDEBActivity target;

    /**
     * The clickable views are kept in their own fields so unbind can still remove their listeners
     * after the activity's fields are set to null.
     */
    private View imgFanhuiView;
    private View btnXiayibuView;
    private View tvFasongView;

    public ZhaoHuiMiMaDEBActivity_ViewBinding(ZhaoHuiMiMaDEBActivity target) {
        // The window's decor view is the search root, so the lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiMiMaDEBActivity_ViewBinding(final ZhaoHuiMiMaDEBActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing and puts this description in the message.
        // A layout without img_fanhui therefore fails here, not later with a null field.
        view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'mImgFanhui' and method 'onViewClicked'");
        target.mImgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'mImgFanhui'", ImageView.class);
        imgFanhuiView = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // VerifyCodeView gets a field but no click handler.
        target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.btn_xiayibu, "field 'mBtnXiayibu' and method 'onViewClicked'");
        target.mBtnXiayibu = Utils.castView(view, R.id.btn_xiayibu, "field 'mBtnXiayibu'", Button.class);
        btnXiayibuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fasong, "field 'mTvFasong' and method 'onViewClicked'");
        target.mTvFasong = Utils.castView(view, R.id.tv_fasong, "field 'mTvFasong'", TextView.class);
        tvFasongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhaoHuiMiMaDEBActivity target = this.target;
        // target is cleared right after this check, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgFanhui = null;
        target.mVerifyCodeView = null;
        target.mBtnXiayibu = null;
        target.mTvTel = null;
        target.mTvFasong = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so views
        // that are still held no longer keep it reachable.
        imgFanhuiView.setOnClickListener(null);
        imgFanhuiView = null;
        btnXiayibuView.setOnClickListener(null);
        btnXiayibuView = null;
        tvFasongView.setOnClickListener(null);
        tvFasongView = null;
    }
}
