/*
 * Connects the activity's @BindView fields to views found by id under a root view, and clears them
 * again in unbind. The one-argument constructor searches the whole window; the two-argument
 * constructor searches under any view it is given.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class QuYuGaiKuang_NanNvBiLiActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_NanNvBiLiActivity target;

  @UiThread
  public QuYuGaiKuang_NanNvBiLiActivity_ViewBinding(QuYuGaiKuang_NanNvBiLiActivity target) {
    // Using the window's decor view as the root means the lookup covers everything the activity
    // set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuYuGaiKuang_NanNvBiLiActivity_ViewBinding(QuYuGaiKuang_NanNvBiLiActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'toolbar'", Toolbar.class);
    target.pbPic = Utils.findRequiredViewAsType(source, R.id.pbPic, "field 'pbPic'", ProgressBar.class);
    target.pbPic2 = Utils.findRequiredViewAsType(source, R.id.pbPic2, "field 'pbPic2'", ProgressBar.class);
    target.tvNanBili = Utils.findRequiredViewAsType(source, R.id.tv_nan_bili, "field 'tvNanBili'", TextView.class);
    target.tvNanShu = Utils.findRequiredViewAsType(source, R.id.tv_nan_shu, "field 'tvNanShu'", TextView.class);
    target.tvNvBili = Utils.findRequiredViewAsType(source, R.id.tv_nv_bili, "field 'tvNvBili'", TextView.class);
    target.tvNvShul = Utils.findRequiredViewAsType(source, R.id.tv_nv_shul, "field 'tvNvShul'", TextView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_NanNvBiLiActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    target.toolbar = null;
    target.pbPic = null;
    target.pbPic2 = null;
    target.tvNanBili = null;
    target.tvNanShu = null;
    target.tvNvBili = null;
    target.tvNvShul = null;
  }
}
