/*
 * Connects DiTuActivity.mMapView to the main_mapview view found in a given root view, by default
 * the window's decor view, and clears that field when unbind is called.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tianditu.android.maps.MapView;
import com.drasavex.zongzhi.R;

public class DiTuActivity_ViewBinding implements Unbinder {
  private DiTuActivity target;

  @UiThread
  public DiTuActivity_ViewBinding(DiTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiTuActivity_ViewBinding(DiTuActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.main_mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiTuActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
