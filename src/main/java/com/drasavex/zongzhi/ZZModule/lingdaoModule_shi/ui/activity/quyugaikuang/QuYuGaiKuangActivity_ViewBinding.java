/*
 * Wires QuYuGaiKuangActivity's fields and clicks to views found in a root view, by default the
 * window's decor view. The constructor looks up seven views into the activity's fields and gives
 * five views click listeners. sousuo calls the no-argument onViewClicked, while the four tile
 * views call onViewClicked(View) with the tapped view, so the activity can switch on its id. Those
 * five views are kept in fields only so that unbind can detach their listeners.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class QuYuGaiKuangActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuangActivity target;

  /**
   * Held only so unbind can remove the click listener; the same applies to the four tile fields
   * below.
   */
  private View sousuoView;

  private View linZhufangView;

  private View linHushuView;

  private View linRenkouView;

  private View linNannvbiliView;

  @UiThread
  public QuYuGaiKuangActivity_ViewBinding(QuYuGaiKuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuYuGaiKuangActivity_ViewBinding(final QuYuGaiKuangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from this description when
    // the id is absent, so a layout without sousuo stops binding here.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    // The same view is then cast to FrameLayout for the field, so the layout element must be of
    // that type.
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", FrameLayout.class);
    sousuoView = view;
    // DebouncingOnClickListener drops further taps that arrive before it re-enables clicks, so a
    // quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtSousuo = Utils.findRequiredViewAsType(source, R.id.txt_sousuo, "field 'txtSousuo'", TextView.class);
    target.imgSousuo = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'imgSousuo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'toolbar'", Toolbar.class);
    target.tv_nannvbili = Utils.findRequiredViewAsType(source, R.id.tv_nannvbili, "field 'tv_nannvbili'", TextView.class);
    target.tv_renkou = Utils.findRequiredViewAsType(source, R.id.tv_renkou, "field 'tv_renkou'", TextView.class);
    target.tv_zhufang = Utils.findRequiredViewAsType(source, R.id.tv_zhufang, "field 'tv_zhufang'", TextView.class);
    // Tile views are only clicked, not stored in activity fields, so findRequiredView is used
    // without a cast.
    view = Utils.findRequiredView(source, R.id.lin_zhufang, "method 'onViewClicked'");
    linZhufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_hushu, "method 'onViewClicked'");
    linHushuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_renkou, "method 'onViewClicked'");
    linRenkouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_nannvbili, "method 'onViewClicked'");
    linNannvbiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuYuGaiKuangActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sousuo = null;
    target.txtSousuo = null;
    target.imgSousuo = null;
    target.toolbar = null;
    target.tv_nannvbili = null;
    target.tv_renkou = null;
    target.tv_zhufang = null;

    // Removing the listeners drops their references to the activity, whose fields were set to null
    // above.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    linZhufangView.setOnClickListener(null);
    linZhufangView = null;
    linHushuView.setOnClickListener(null);
    linHushuView = null;
    linRenkouView.setOnClickListener(null);
    linRenkouView = null;
    linNannvbiliView.setOnClickListener(null);
    linNannvbiliView = null;
  }
}
