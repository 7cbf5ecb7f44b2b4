/*
 * Finds UserActivity's views under a given root, stores them in its fields and sends clicks on the
 * head, the sex row and the mobile row to onViewClicked. unbind clears those fields and listeners
 * so the binding no longer holds the activity or its views.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  private View ivUserHeadView;

  private View relSexView;

  private View relShoujihaoView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView.
   */
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names in the message when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'mIvUserHead' and method 'onViewClicked'");
    target.mIvUserHead = Utils.castView(view, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // DebouncingOnClickListener ignores a repeat click in the same frame, so a quick double tap
    // starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'mRelSex' and method 'onViewClicked'");
    target.mRelSex = Utils.castView(view, R.id.rel_sex, "field 'mRelSex'", RelativeLayout.class);
    relSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSjh = Utils.findRequiredViewAsType(source, R.id.sjh, "field 'mSjh'", AppCompatTextView.class);
    target.mTvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'mTvDanwei'", AppCompatTextView.class);
    target.mGzdw = Utils.findRequiredViewAsType(source, R.id.gzdw, "field 'mGzdw'", AppCompatTextView.class);
    target.mRelGzdw = Utils.findRequiredViewAsType(source, R.id.rel_gzdw, "field 'mRelGzdw'", RelativeLayout.class);
    target.mLinTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'mLinTop'", NestedScrollView.class);
    // The mobile row only needs a click listener, so it is kept just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.rel_shoujihao, "method 'onViewClicked'");
    relShoujihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mSex = null;
    target.mRelSex = null;
    target.mSjh = null;
    target.mTvDanwei = null;
    target.mGzdw = null;
    target.mRelGzdw = null;
    target.mLinTop = null;

    // Listeners are removed before the views are dropped, so the views no longer point back to the
    // activity.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    relSexView.setOnClickListener(null);
    relSexView = null;
    relShoujihaoView.setOnClickListener(null);
    relShoujihaoView = null;
  }
}
