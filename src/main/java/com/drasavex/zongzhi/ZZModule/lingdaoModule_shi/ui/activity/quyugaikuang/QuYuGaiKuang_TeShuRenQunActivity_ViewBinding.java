/*
 * Looks up the single RecyclerView of a QuYuGaiKuang_TeShuRenQunActivity by id and stores it in
 * the activity's field; unbind sets it back to null. The one-argument constructor searches the
 * window's decor view, and a missing view fails construction.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class QuYuGaiKuang_TeShuRenQunActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_TeShuRenQunActivity target;

  public QuYuGaiKuang_TeShuRenQunActivity_ViewBinding(QuYuGaiKuang_TeShuRenQunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuYuGaiKuang_TeShuRenQunActivity_ViewBinding(QuYuGaiKuang_TeShuRenQunActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_TeShuRenQunActivity target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
