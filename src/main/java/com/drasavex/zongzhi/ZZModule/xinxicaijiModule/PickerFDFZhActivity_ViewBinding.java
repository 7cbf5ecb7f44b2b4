/*
 * Binds the list and no-data views of PickerFDFZhActivity by id and sets both fields back to null
 * on unbind.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class PickerFDFZhActivity_ViewBinding implements Unbinder {
  private PickerFDFZhActivity target;

  @UiThread
  public PickerFDFZhActivity_ViewBinding(PickerFDFZhActivity target) {
    // With no source view given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerFDFZhActivity_ViewBinding(PickerFDFZhActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has the wrong type, and the message names the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerFDFZhActivity target = this.target;
    // Guards against unbinding twice, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgNodata = null;
  }
}
