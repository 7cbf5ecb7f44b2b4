/*
 * ButterKnife binding for PeopleFragment. The constructor fills four view fields from the layout
 * and routes clicks on the add_people1 view to the fragment's no-argument onViewClicked().
 * unbind() nulls those fields, detaches that listener, and throws if it is called a second time.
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

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  /**
   * Kept so unbind() can remove the listener after the fragment's own field has been nulled.
   */
  private View addPeople1View;

  @UiThread
  public PeopleFragment_ViewBinding(final PeopleFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mScrollview, "field 'mScrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_people1, "field 'addPeople1' and method 'onViewClicked'");
    target.addPeople1 = Utils.castView(view, R.id.add_people1, "field 'addPeople1'", LinearLayout.class);
    addPeople1View = view;
    // The listener is debounced: a fast second tap is dropped, so one tap triggers onViewClicked
    // at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both lists are required, so a layout missing either id makes the constructor throw.
    target.mRecyclerviewJingwai = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_jingwai, "field 'mRecyclerviewJingwai'", MyRecycleView.class);
    target.mRecyclerviewJingnei = Utils.findRequiredViewAsType(source, R.id.mRecyclerview_jingnei, "field 'mRecyclerviewJingnei'", MyRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollview = null;
    target.addPeople1 = null;
    target.mRecyclerviewJingwai = null;
    target.mRecyclerviewJingnei = null;

    addPeople1View.setOnClickListener(null);
    addPeople1View = null;
  }
}
