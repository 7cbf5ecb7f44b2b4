/*
 * Binds ZhaoHuiMiMaDSBActivity's password field and eye icon to the activity's fields. Clicks on
 * the eye icon, back icon and confirm button are sent to onViewClicked. unbind clears the fields
 * and listeners again.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ZhaoHuiMiMaDSBActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null makes a repeated unbind throw.
     */
    private ZhaoHuiMiMaDSBActivity target;

    /**
     * These references let unbind detach the listeners, including on the two views that have no
     * activity field.
     */
    private View imgFanhuiView;
    private View imgPwdView;
    private View btSureView;

    public ZhaoHuiMiMaDSBActivity_ViewBinding(ZhaoHuiMiMaDSBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiMiMaDSBActivity_ViewBinding(final ZhaoHuiMiMaDSBActivity target, View source) {
        this.target = target;

        View view;
        // Only the EditText and the eye ImageView get fields. Back and confirm are click-only, so
        // their descriptions name just the method.
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_pwd, "field 'mImgPwd' and method 'onViewClicked'");
        target.mImgPwd = Utils.castView(view, R.id.img_pwd, "field 'mImgPwd'", ImageView.class);
        imgPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView throws, using this description, if img_fanhui is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        imgFanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
        btSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZhaoHuiMiMaDSBActivity target = this.target;
        // Clearing target first makes a second call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPwd = null;
        target.mImgPwd = null;

        // Detaching the listeners removes their references to the activity.
        imgPwdView.setOnClickListener(null);
        imgPwdView = null;
        imgFanhuiView.setOnClickListener(null);
        imgFanhuiView = null;
        btSureView.setOnClickListener(null);
        btSureView = null;
    }
}
