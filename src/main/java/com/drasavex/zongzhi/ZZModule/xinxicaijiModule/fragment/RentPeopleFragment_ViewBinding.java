/*
 * ButterKnife binding for RentPeopleFragment. The constructor fills three view fields and sends
 * clicks on mAddZfprople to the fragment's no-argument onViewClicked(). unbind() must run exactly
 * once; it nulls the fields, removes the listener and throws on a repeat call.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.MyRecycleView;

public class RentPeopleFragment_ViewBinding implements Unbinder {
  private RentPeopleFragment target;

  /**
   * Kept so unbind() can detach the listener after the fragment field is nulled.
   */
  private View mAddZfpropleView;

  @UiThread
  public RentPeopleFragment_ViewBinding(final RentPeopleFragment target, View source) {
    this.target = target;

    View view;
    // Required view: if the id is missing from the layout, the constructor throws.
    target.mRecyclerviewJingnei = Utils.findRequiredViewAsType(source, R.id.recyclerview_jingnei, "field 'mRecyclerviewJingnei'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.mAddZfprople, "field 'mAddZfprople' and method 'onViewClicked'");
    target.mAddZfprople = Utils.castView(view, R.id.mAddZfprople, "field 'mAddZfprople'", LinearLayout.class);
    mAddZfpropleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewJingnei = null;
    target.mAddZfprople = null;
    target.mScrollview = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    mAddZfpropleView.setOnClickListener(null);
    mAddZfpropleView = null;
  }
}
