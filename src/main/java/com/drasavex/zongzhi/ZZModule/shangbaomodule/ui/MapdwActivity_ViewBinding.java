/*
 * Binds the map view and the result list of MapdwActivity from its layout. Both lookups are
 * required and throw if the id is missing or has the wrong type, and unbind clears them once; a
 * second call throws.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class MapdwActivity_ViewBinding implements Unbinder {
  private MapdwActivity target;

  public MapdwActivity_ViewBinding(MapdwActivity target) {
    // Looking views up from the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MapdwActivity_ViewBinding(MapdwActivity target, View source) {
    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapdwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.recyleview = null;
  }
}
