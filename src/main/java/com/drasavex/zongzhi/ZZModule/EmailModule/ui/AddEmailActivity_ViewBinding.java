/*
 * Connects AddEmailActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches click listeners, and unbind undoes both steps. The four
 * clickable views are also kept in this object's own fields, so unbind can still reach them after
 * the activity's fields are cleared.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

/**
 * Binds the compose screen: its text fields, lists and image grid, the attachment and picture taps
 * (onViewClicked) and the back and send taps (onViewClickedView).
 */
public class AddEmailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private AddEmailActivity target;

  private View fujianView;

  private View tupianShangchuanView;

  private View backView;

  private View sendView;

  @UiThread
  public AddEmailActivity_ViewBinding(AddEmailActivity target) {
    // Searches the whole window, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmailActivity_ViewBinding(final AddEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type. The
    // quoted text names the field in the error message.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.editShoujianren = Utils.findRequiredViewAsType(source, R.id.edit_shoujianren, "field 'editShoujianren'", EditText.class);
    target.serchRecycler = Utils.findRequiredViewAsType(source, R.id.serch_recycler, "field 'serchRecycler'", RecyclerView.class);
    target.editZhuti = Utils.findRequiredViewAsType(source, R.id.edit_zhuti, "field 'editZhuti'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
    target.mAppXqRecycleView = Utils.findRequiredViewAsType(source, R.id.appXqRecycleView, "field 'mAppXqRecycleView'", RecyclerView.class);
    // fujian is needed both as a field and as a click source, so the raw view is found once, then
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fujian, "field 'fujian' and method 'onViewClicked'");
    target.fujian = Utils.castView(view, R.id.fujian, "field 'fujian'", TextView.class);
    fujianView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread runs the re-enable it posts after a click. A fast double tap
    // therefore makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // fujian and tupianShangchuan both call the same onViewClicked, so the view passed in is
        // the only way to tell the two taps apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupian_shangchuan, "field 'tupianShangchuan' and method 'onViewClicked'");
    target.tupianShangchuan = Utils.castView(view, R.id.tupian_shangchuan, "field 'tupianShangchuan'", TextView.class);
    tupianShangchuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back and send are not stored on the activity, only here, because only their clicks are used.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClickedView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClickedView'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
    target.editShoujianren = null;
    target.serchRecycler = null;
    target.editZhuti = null;
    target.editContent = null;
    target.mGridview = null;
    target.mAppRecycleView = null;
    target.mAppXqRecycleView = null;
    target.fujian = null;
    target.tupianShangchuan = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    fujianView.setOnClickListener(null);
    fujianView = null;
    tupianShangchuanView.setOnClickListener(null);
    tupianShangchuanView = null;
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
