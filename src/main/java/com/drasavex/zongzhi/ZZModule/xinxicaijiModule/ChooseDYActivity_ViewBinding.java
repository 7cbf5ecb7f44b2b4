/*
 * Finds the ChooseDYActivity views by id, checks their types and assigns them to the activity's
 * fields. It also connects the clear icon's click to onViewClicked. unbind reverses all of this
 * and can run only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class ChooseDYActivity_ViewBinding implements Unbinder {
  private ChooseDYActivity target;

  private View delectimgView;

  @UiThread
  public ChooseDYActivity_ViewBinding(ChooseDYActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDYActivity_ViewBinding(final ChooseDYActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.mainRecycler = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mainRecycler'", RecyclerView.class);
    target.souimg = Utils.findRequiredViewAsType(source, R.id.souimg, "field 'souimg'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.delectimg, "field 'delectimg' and method 'onViewClicked'");
    target.delectimg = Utils.castView(view, R.id.delectimg, "field 'delectimg'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    delectimgView = view;
    // Butter Knife's debouncing listener ignores a click that comes right after another, so one
    // tap clears and reloads only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDYActivity target = this.target;
    // The target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecycler = null;
    target.souimg = null;
    target.searchEdit = null;
    target.delectimg = null;
    target.mImgNodata = null;

    delectimgView.setOnClickListener(null);
    delectimgView = null;
  }
}
