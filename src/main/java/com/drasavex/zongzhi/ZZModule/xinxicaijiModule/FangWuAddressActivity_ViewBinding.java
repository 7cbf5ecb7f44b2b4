/*
 * Connects FangWuAddressActivity's address TextView and MapView fields to views found under a root
 * view. Lookups fail with a message naming the field if a view is missing or has the wrong type.
 * Taps on the address view go through a debouncing listener to onViewClicked. unbind reverses
 * every link.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class FangWuAddressActivity_ViewBinding implements Unbinder {
  private FangWuAddressActivity target;

  private View addressView;

  public FangWuAddressActivity_ViewBinding(FangWuAddressActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FangWuAddressActivity_ViewBinding(final FangWuAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    // Kept only so unbind can remove the click listener.
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
  }

  @Override
  public void unbind() {
    FangWuAddressActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mMapview = null;

    addressView.setOnClickListener(null);
    addressView = null;
  }
}
