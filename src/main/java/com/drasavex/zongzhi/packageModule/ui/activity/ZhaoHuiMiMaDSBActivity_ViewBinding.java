package com.drasavex.zongzhi.packageModule.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ZhaoHuiMiMaDSBActivity_ViewBinding implements Unbinder {
    private ZhaoHuiMiMaDSBActivity target;

    private View view7f0802ba;
    private View view7f0802e2;
    private View view7f080288;

    public ZhaoHuiMiMaDSBActivity_ViewBinding(ZhaoHuiMiMaDSBActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZhaoHuiMiMaDSBActivity_ViewBinding(final ZhaoHuiMiMaDSBActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_pwd, "field 'mImgPwd' and method 'onViewClicked'");
        target.mImgPwd = Utils.castView(view, R.id.img_pwd, "field 'mImgPwd'", ImageView.class);
        view7f0802e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        view7f0802ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
        view7f080288 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtPwd = null;
        target.mImgPwd = null;

        view7f0802e2.setOnClickListener(null);
        view7f0802e2 = null;
        view7f0802ba.setOnClickListener(null);
        view7f0802ba = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
    }
}
