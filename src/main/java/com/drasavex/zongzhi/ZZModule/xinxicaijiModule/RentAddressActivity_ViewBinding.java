/*
 * Binds RentAddressActivity's address text and map view from its layout by id, wires the address
 * view's click to onViewClicked, and undoes all of this in unbind.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class RentAddressActivity_ViewBinding implements Unbinder {
  private RentAddressActivity target;

  private View addressView;

  public RentAddressActivity_ViewBinding(RentAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RentAddressActivity_ViewBinding(final RentAddressActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The description string is used in
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.address, "field 'mAddress'", TextView.class);
    addressView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after a previous one, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if the map view is missing or has another type.
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
  }

  @Override
  public void unbind() {
    RentAddressActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddress = null;
    target.mMapview = null;

    // The listener is removed because it holds the activity, so the view can no longer call into
    // it after unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
