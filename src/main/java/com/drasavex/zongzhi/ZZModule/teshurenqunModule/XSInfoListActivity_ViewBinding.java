/*
 * Fills XSInfoListActivity's no-data container and RecyclerView fields from the layout and nulls
 * them on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class XSInfoListActivity_ViewBinding implements Unbinder {
  private XSInfoListActivity target;

  public XSInfoListActivity_ViewBinding(XSInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XSInfoListActivity_ViewBinding(XSInfoListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XSInfoListActivity target = this.target;
    // unbind works once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNodata = null;
    target.mRecyclerview = null;
  }
}
