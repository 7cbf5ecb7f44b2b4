package com.drasavex.zongzhi.ZZModule.stickyListViewHeads;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.util.StickyListHeadersListView;

public class WoDeRiZhiListActivity_ViewBinding implements Unbinder {
  private WoDeRiZhiListActivity target;

  private View spinner1View;

  private View tvRiqiView;

  @UiThread
  public WoDeRiZhiListActivity_ViewBinding(WoDeRiZhiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeRiZhiListActivity_ViewBinding(final WoDeRiZhiListActivity target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", StickyListHeadersListView.class);
    target.mLinTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'mLinTop'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.spinner1, "field 'mSpinner1' and method 'onViewClicked'");
    target.mSpinner1 = Utils.castView(view, R.id.spinner1, "field 'mSpinner1'", TextView.class);
    spinner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_riqi, "field 'mTvRiqi' and method 'onViewClicked'");
    target.mTvRiqi = Utils.castView(view, R.id.tv_riqi, "field 'mTvRiqi'", TextView.class);
    tvRiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WoDeRiZhiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mLinTop = null;
    target.mRefreshLayout = null;
    target.mSpinner1 = null;
    target.mTvRiqi = null;

    spinner1View.setOnClickListener(null);
    spinner1View = null;
    tvRiqiView.setOnClickListener(null);
    tvRiqiView = null;
  }
}
