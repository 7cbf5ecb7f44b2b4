/*
 * Connects a LiuShouFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and attaches debounced click listeners
 * to the relative layout, the save view and the delete view, each calling its own no-argument
 * handler on the fragment. The three clickable views are also kept here so that unbind can later
 * detach their listeners. unbind is valid once, after the constructor: it nulls the fragment's
 * fields and the listeners, and a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LiuShouFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private LiuShouFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View mLiushouRelView;
    private View mBaocunView;
    private View mDelectView;

    public LiuShouFragment_ViewBinding(final LiuShouFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the layout has no view with
        // this id or the view has another type, so a layout mismatch surfaces at bind time.
        target.mLiushouImg = Utils.findRequiredViewAsType(source, R.id.liushou_img, "field 'mLiushouImg'", ImageView.class);
        // The view is fetched once and used both for the field cast and for the listener; the
        // description names both uses so an error message points at either.
        view = Utils.findRequiredView(source, R.id.liushou_Rel, "field 'mLiushouRel' and method 'onViewClicked'");
        target.mLiushouRel = Utils.castView(view, R.id.liushou_Rel, "field 'mLiushouRel'", RelativeLayout.class);
        mLiushouRelView = view;
        // The debouncing listener drops clicks that arrive right after another one, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRenyuan1 = Utils.findRequiredViewAsType(source, R.id.renyuan1, "field 'mRenyuan1'", RadioButton.class);
        target.mRenyuan2 = Utils.findRequiredViewAsType(source, R.id.renyuan2, "field 'mRenyuan2'", RadioButton.class);
        target.mRenyuan3 = Utils.findRequiredViewAsType(source, R.id.renyuan3, "field 'mRenyuan3'", RadioButton.class);
        target.mRadioGroupRenyuan = Utils.findRequiredViewAsType(source, R.id.radioGroup_renyuan, "field 'mRadioGroupRenyuan'", RadioGroup.class);
        target.mLiushouXingming = Utils.findRequiredViewAsType(source, R.id.liushou_xingming, "field 'mLiushouXingming'", EditText.class);
        target.mLiushouPhone = Utils.findRequiredViewAsType(source, R.id.liushou_phone, "field 'mLiushouPhone'", EditText.class);
        target.mLiushouShenfenzheng = Utils.findRequiredViewAsType(source, R.id.liushou_shenfenzheng, "field 'mLiushouShenfenzheng'", EditText.class);
        target.mLiushouJiatingshouru = Utils.findRequiredViewAsType(source, R.id.liushou_jiatingshouru, "field 'mLiushouJiatingshouru'", EditText.class);
        target.mLiushouLay = Utils.findRequiredViewAsType(source, R.id.liushou_lay, "field 'mLiushouLay'", LinearLayout.class);
        // The save view calls its own handler rather than a shared one, so onViewClickedSave needs
        // no id check.
        view = Utils.findRequiredView(source, R.id.baocun, "field 'mBaocun' and method 'onViewClickedSave'");
        target.mBaocun = Utils.castView(view, R.id.baocun, "field 'mBaocun'", TextView.class);
        mBaocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClickedDel'");
        target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
        mDelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedDel();
            }
        });
    }

    @Override
    public void unbind() {
        LiuShouFragment target = this.target;
        // Reading into a local first lets the null check reject a second unbind before anything is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be released even
        // while the fragment object lives on.
        target.mLiushouImg = null;
        target.mLiushouRel = null;
        target.mRenyuan1 = null;
        target.mRenyuan2 = null;
        target.mRenyuan3 = null;
        target.mRadioGroupRenyuan = null;
        target.mLiushouXingming = null;
        target.mLiushouPhone = null;
        target.mLiushouShenfenzheng = null;
        target.mLiushouJiatingshouru = null;
        target.mLiushouLay = null;
        target.mBaocun = null;
        target.mDelect = null;

        // Removing the listeners stops the views from holding the anonymous classes, which
        // reference the fragment.
        mLiushouRelView.setOnClickListener(null);
        mLiushouRelView = null;
        mBaocunView.setOnClickListener(null);
        mBaocunView = null;
        mDelectView.setOnClickListener(null);
        mDelectView = null;
    }
}
