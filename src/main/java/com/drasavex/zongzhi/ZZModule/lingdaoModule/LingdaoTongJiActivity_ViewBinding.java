/*
 * Binds the views and click handlers of LingdaoTongJiActivity by finding each one by id under a
 * source view, casting it, and storing it in the activity's fields. It releases all of them again
 * in unbind. The constructor does every lookup at once, so a missing id or a wrong view type makes
 * Butter Knife's Utils throw during construction. Four views get DebouncingOnClickListener
 * wrappers that forward to activity methods. The binding keeps those four views only so unbind can
 * detach their listeners, and unbind may run once.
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

public class LingdaoTongJiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null there is what marks the bindings
   * as cleared.
   */
  private LingdaoTongJiActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity holds its own typed reference
   * in imgFanhui.
   */
  private View imgFanhuiView;

  private View centerTextView;

  private View shengView;

  private View rightImgView;

  /**
   * Searches under the window's decor view, so the activity's layout must already be set or the
   * required lookups below throw.
   */
  public LingdaoTongJiActivity_ViewBinding(LingdaoTongJiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoTongJiActivity_ViewBinding(final LingdaoTongJiActivity target, View source) {
    this.target = target;

    // Reused for each view that has a click handler, because such a view is first found untyped
    // and then cast separately.
    View view;
    view = Utils.findRequiredView(source, R.id.img_fanhui, "field 'imgFanhui' and method 'onViewClickedClose'");
    target.imgFanhui = Utils.castView(view, R.id.img_fanhui, "field 'imgFanhui'", ImageView.class);
    imgFanhuiView = view;
    // DebouncingOnClickListener drops further clicks until the current frame has passed, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.center_text, "field 'centerText', method 'onViewClickedDate', and method 'onViewClickedChooseTime'");
    target.centerText = Utils.castView(view, R.id.center_text, "field 'centerText'", TextView.class);
    centerTextView = view;
    // One click runs both handlers, always onViewClickedDate first and then
    // onViewClickedChooseTime.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedDate();
        target.onViewClickedChooseTime();
      }
    });
    // Views without handlers are found and cast in one step, and no binding field is kept because
    // there is no listener to clear.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sheng, "field 'sheng' and method 'onViewClicked'");
    target.sheng = Utils.castView(view, R.id.sheng, "field 'sheng'", TextView.class);
    shengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Only its click is bound; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewDialogClicked'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDialogClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so it can be nulled before the cleanup; a second call
    // finds null and throws.
    LingdaoTongJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it stops referring to the views.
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

    // The anonymous listeners capture target, so removing them breaks the last path from these
    // views back to the activity.
    imgFanhuiView.setOnClickListener(null);
    imgFanhuiView = null;
    centerTextView.setOnClickListener(null);
    centerTextView = null;
    shengView.setOnClickListener(null);
    shengView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
