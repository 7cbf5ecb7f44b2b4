/*
 * Binds XinliFragment to its inflated layout. The constructor finds each view by id, stores it in
 * the matching fragment field and puts a debouncing click listener on five of the views. Four
 * listeners call onViewClicked(View), and the consultation-method view calls the no-argument
 * onViewClicked. The fragment keeps this object as its Unbinder, and unbind reverses the work: it
 * clears the fragment's fields, removes the listeners and drops its own references.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class XinliFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second unbind call finds null and throws.
     */
    private XinliFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners after the
     * fragment's fields are cleared.
     */
    private View teshuDizhiView;
    private View teshuFuwuriqiView;
    private View teshuFuwufangshiView;
    private View teshuRiqiView;
    private View baocunView;

    public XinliFragment_ViewBinding(final XinliFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error message.
        target.teshuImg = Utils.findRequiredViewAsType(source, R.id.teshu_img, "field 'teshuImg'", ImageView.class);
        target.hujiRel = Utils.findRequiredViewAsType(source, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
        target.jbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'jbenName'", TextView.class);
        target.teshuShenfenzheng = Utils.findRequiredViewAsType(source, R.id.teshu_shenfenzheng, "field 'teshuShenfenzheng'", TextView.class);
        View view;
        // For clickable views the lookup and the cast are split, so the same View can be kept for
        // its listener and also assigned to the typed field.
        view = Utils.findRequiredView(source, R.id.teshu_dizhi, "field 'teshuDizhi' and method 'onViewClicked'");
        target.teshuDizhi = Utils.castView(view, R.id.teshu_dizhi, "field 'teshuDizhi'", TextView.class);
        teshuDizhiView = view;
        // DebouncingOnClickListener passes one click and ignores further clicks until it
        // re-enables itself, so a quick double tap gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi' and method 'onViewClicked'");
        target.teshuFuwuriqi = Utils.castView(view, R.id.teshu_fuwuriqi, "field 'teshuFuwuriqi'", TextView.class);
        teshuFuwuriqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teshuFuwushichang = Utils.findRequiredViewAsType(source, R.id.teshu_fuwushichang, "field 'teshuFuwushichang'", EditText.class);
        view = Utils.findRequiredView(source, R.id.teshu_fuwufangshi, "field 'teshuFuwufangshi' and method 'onViewClicked'");
        target.teshuFuwufangshi = Utils.castView(view, R.id.teshu_fuwufangshi, "field 'teshuFuwufangshi'", TextView.class);
        teshuFuwufangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This view alone uses the no-argument overload, which opens the
                // consultation-method picker.
                target.onViewClicked();
            }
        });
        target.teshuZixunshi = Utils.findRequiredViewAsType(source, R.id.teshu_zixunshi, "field 'teshuZixunshi'", EditText.class);
        target.teshuTianbao = Utils.findRequiredViewAsType(source, R.id.teshu_tianbao, "field 'teshuTianbao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.teshu_riqi, "field 'teshuRiqi' and method 'onViewClicked'");
        target.teshuRiqi = Utils.castView(view, R.id.teshu_riqi, "field 'teshuRiqi'", TextView.class);
        teshuRiqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
        target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
        baocunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.teshuZixundidian = Utils.findRequiredViewAsType(source, R.id.teshu_zixundidian, "field 'teshuZixundidian'", EditText.class);
        target.teshuZixunneirong = Utils.findRequiredViewAsType(source, R.id.teshu_zixunneirong, "field 'teshuZixunneirong'", EditText.class);
        target.teshuZixunjigou = Utils.findRequiredViewAsType(source, R.id.teshu_zixunjigou, "field 'teshuZixunjigou'", EditText.class);
        target.teshuZixunjieguo = Utils.findRequiredViewAsType(source, R.id.teshu_zixunjieguo, "field 'teshuZixunjieguo'", EditText.class);
    }

    @Override
    public void unbind() {
        XinliFragment target = this.target;
        // Stops a second unbind; the fragment calls this method from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teshuImg = null;
        target.hujiRel = null;
        target.jbenName = null;
        target.teshuShenfenzheng = null;
        target.teshuDizhi = null;
        target.teshuFuwuriqi = null;
        target.teshuFuwushichang = null;
        target.teshuFuwufangshi = null;
        target.teshuZixunshi = null;
        target.teshuTianbao = null;
        target.teshuRiqi = null;
        target.jibenLay = null;
        target.baocun = null;
        target.teshuZixundidian = null;
        target.teshuZixunneirong = null;
        target.teshuZixunjigou = null;
        target.teshuZixunjieguo = null;

        // The anonymous listeners capture target, so they are removed to keep the views from
        // holding the fragment.
        teshuDizhiView.setOnClickListener(null);
        teshuDizhiView = null;
        teshuFuwuriqiView.setOnClickListener(null);
        teshuFuwuriqiView = null;
        teshuFuwufangshiView.setOnClickListener(null);
        teshuFuwufangshiView = null;
        teshuRiqiView.setOnClickListener(null);
        teshuRiqiView = null;
        baocunView.setOnClickListener(null);
        baocunView = null;
    }
}
