/*
 * Binds LingdaoWanggeActivity's recyclerView field to the required view with that id and nulls it
 * on unbind. The one-argument form searches the window's decor view. A missing or wrongly typed
 * view throws, and a second unbind throws IllegalStateException.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class LingdaoWanggeActivity_ViewBinding implements Unbinder {
  private LingdaoWanggeActivity target;

  public LingdaoWanggeActivity_ViewBinding(LingdaoWanggeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LingdaoWanggeActivity_ViewBinding(LingdaoWanggeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LingdaoWanggeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
