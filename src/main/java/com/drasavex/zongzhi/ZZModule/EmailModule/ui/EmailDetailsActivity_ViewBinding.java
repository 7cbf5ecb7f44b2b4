/*
 * Connects EmailDetailsActivity to its layout. The constructor fills six view fields by id and
 * sends huifu taps to onViewClicked, and unbind clears those fields and the listener. This object
 * holds the only extra reference, huifuView, which unbind needs to remove the listener.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class EmailDetailsActivity_ViewBinding implements Unbinder {
  private EmailDetailsActivity target;

  private View huifuView;

  @UiThread
  public EmailDetailsActivity_ViewBinding(EmailDetailsActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailDetailsActivity_ViewBinding(final EmailDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, with the quoted
    // field text in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Fields map to views only by id: here the id grid_View fills mGridview, and apprecycle fills
    // mAppRecycleView.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.grid_View, "field 'mGridview'", NestedGridView.class);
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.apprecycle, "field 'mAppRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.huifu, "field 'huifu' and method 'onViewClicked'");
    target.huifu = Utils.castView(view, R.id.huifu, "field 'huifu'", TextView.class);
    huifuView = view;
    // The debouncing listener drops a repeat tap that comes before the main thread re-enables
    // clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here because huifu is the only bound click on this
        // screen.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmailDetailsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.date = null;
    target.content = null;
    target.mGridview = null;
    target.mAppRecycleView = null;
    target.huifu = null;

    // Clearing the listener drops the anonymous class that captures target, so the view stops
    // holding the activity.
    huifuView.setOnClickListener(null);
    huifuView = null;
  }
}
