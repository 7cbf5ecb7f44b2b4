/*
 * Looks up each required view of the activity by resource id, casts it into the activity's
 * matching field, and attaches debounced click listeners that forward to the activity's handler
 * methods. The constructor must run after the activity's layout is in place and before any bound
 * field is read. unbind reverses the work: it nulls every bound field and detaches the listeners
 * from the four clickable views kept in private fields. A second call to unbind throws.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.loonggg.weekcalendar.view.WeekCalendar;
import com.drasavex.zongzhi.R;

/**
 * Holds the activity between binding and unbind; the four private view fields at the end exist
 * only so their listeners can be removed later.
 */
public class LingdaoMaodunActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that as the marker that bindings were
     * already cleared.
     */
    private LingdaoMaodunActivity target;

    public LingdaoMaodunActivity_ViewBinding(LingdaoMaodunActivity target) {
        // Uses the window's decor view as the search root, so the activity must have called
        // setContentView first or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LingdaoMaodunActivity_ViewBinding(final LingdaoMaodunActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception ButterKnife throws when the id is
        // not found in the source tree, naming both the field and the handler that needed it.
        view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'imgFanhui' and method 'onViewClickedClose'");
        target.imgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'imgFanhui'", ImageView.class);
        // Kept so unbind can clear this view's click listener.
        viewImgFanhui = view;
        // The debouncing listener collapses rapid repeated taps into one doClick call, so a double
        // tap cannot finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClickedClose();
            }
        });
        // A view holds only one click listener, so both handlers bound to this id share the one
        // below.
        view = Utils.findRequiredView(source, R.id.center_text, "field 'centerText', method 'onViewClickedDate', and method 'onViewClickedChooseTime'");
        target.centerText = Utils.castView(view, R.id.center_text, "field 'centerText'", TextView.class);
        viewCenterText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Calls onViewClickedDate first and then onViewClickedChooseTime, in that fixed
                // order, on every tap.
                target.onViewClickedDate();
                target.onViewClickedChooseTime();
            }
        });
        // Views that have no click handler are looked up and cast in one step, and no view
        // reference is kept for them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
        target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
        viewSheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.shangbaonum = Utils.findRequiredViewAsType(source, R.id.shangbaonum, "field 'shangbaonum'", TextView.class);
        target.shangbaoProgressBar = Utils.findRequiredViewAsType(source, R.id.shangbaoProgressBar, "field 'shangbaoProgressBar'", RoundCornerProgressBar.class);
        target.wuxiaonum = Utils.findRequiredViewAsType(source, R.id.wuxiaonum, "field 'wuxiaonum'", TextView.class);
        target.wuxiaoProgressBar = Utils.findRequiredViewAsType(source, R.id.wuxiaoProgressBar, "field 'wuxiaoProgressBar'", RoundCornerProgressBar.class);
        target.shoulinum = Utils.findRequiredViewAsType(source, R.id.shoulinum, "field 'shoulinum'", TextView.class);
        target.shouliProgressBar = Utils.findRequiredViewAsType(source, R.id.shouliProgressBar, "field 'shouliProgressBar'", RoundCornerProgressBar.class);
        target.chuzhinum = Utils.findRequiredViewAsType(source, R.id.chuzhinum, "field 'chuzhinum'", TextView.class);
        target.chuzhiProgressBar = Utils.findRequiredViewAsType(source, R.id.chuzhiProgressBar, "field 'chuzhiProgressBar'", RoundCornerProgressBar.class);
        target.daichuzhinum = Utils.findRequiredViewAsType(source, R.id.daichuzhinum, "field 'daichuzhinum'", TextView.class);
        target.daichuzhiProgressBar = Utils.findRequiredViewAsType(source, R.id.daichuzhiProgressBar, "field 'daichuzhiProgressBar'", RoundCornerProgressBar.class);
        target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.week_calendar, "field 'weekCalendar'", WeekCalendar.class);
        // right_img is bound only for its click handler, so no field on the target is set, but the
        // view is still kept for unbind.
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewDialogClicked'");
        viewRightImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewDialogClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LingdaoMaodunActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so a repeated call hits the check above.
        this.target = null;

        target.imgFanhui = null;
        target.centerText = null;
        target.recyclerView = null;
        target.mTextMonthDay = null;
        target.sheng = null;
        target.name = null;
        target.total = null;
        target.shangbaonum = null;
        target.shangbaoProgressBar = null;
        target.wuxiaonum = null;
        target.wuxiaoProgressBar = null;
        target.shoulinum = null;
        target.shouliProgressBar = null;
        target.chuzhinum = null;
        target.chuzhiProgressBar = null;
        target.daichuzhinum = null;
        target.daichuzhiProgressBar = null;
        target.weekCalendar = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable after unbind.
        viewImgFanhui.setOnClickListener(null);
        viewImgFanhui = null;
        viewCenterText.setOnClickListener(null);
        viewCenterText = null;
        viewSheng.setOnClickListener(null);
        viewSheng = null;
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
    }

    private View viewImgFanhui;

    private View viewCenterText;

    private View viewSheng;

    private View viewRightImg;
}
