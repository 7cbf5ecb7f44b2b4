/*
 * Looks up each view the activity needs by resource id, casts it to its widget type and stores it
 * in the matching field of the target, failing at once if any view is absent from the layout. One
 * image view also gets a debounced click handler that forwards to the target's onViewClicked. The
 * constructor must run after the activity's layout is set, since every lookup is required. unbind
 * nulls every field set here and detaches the click listener, and it may run only once per
 * binding.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.ui;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ldf.calendar.view.MonthPager;
import com.drasavex.zongzhi.R;

public class NewKaoQinJiLuActivity_ViewBinding implements Unbinder {
  private NewKaoQinJiLuActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been nulled.
   */
  private View tvIsqiandaoView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * view tree.
   */
  public NewKaoQinJiLuActivity_ViewBinding(NewKaoQinJiLuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewKaoQinJiLuActivity_ViewBinding(final NewKaoQinJiLuActivity target, View source) {
    this.target = target;

    target.backToday = Utils.findRequiredViewAsType(source, R.id.back_today_button, "field 'backToday'", TextView.class);
    target.scrollSwitch = Utils.findRequiredViewAsType(source, R.id.scroll_switch, "field 'scrollSwitch'", TextView.class);
    target.themeSwitch = Utils.findRequiredViewAsType(source, R.id.theme_switch, "field 'themeSwitch'", TextView.class);
    target.nextMonthBtn = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonthBtn'", TextView.class);
    target.lastMonthBtn = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonthBtn'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.mTvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'mTvQiandao'", TextView.class);
    target.mShowYearView = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'mShowYearView'", TextView.class);
    target.mChooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'mChooseDateView'", LinearLayout.class);
    target.mLinQiandao = Utils.findRequiredViewAsType(source, R.id.lin_qiandao, "field 'mLinQiandao'", LinearLayout.class);
    // Fetched as a plain View first, so the same reference serves the typed field, the listener
    // and tvIsqiandaoView.
    View view = Utils.findRequiredView(source, R.id.tv_isqiandao, "field 'mTvIsqiandao' and method 'onViewClicked'");
    target.mTvIsqiandao = Utils.castView(view, R.id.tv_isqiandao, "field 'mTvIsqiandao'", ImageView.class);
    tvIsqiandaoView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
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
    NewKaoQinJiLuActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind hits the check above.
    this.target = null;

    target.backToday = null;
    target.scrollSwitch = null;
    target.themeSwitch = null;
    target.nextMonthBtn = null;
    target.lastMonthBtn = null;
    target.monthPager = null;
    target.rvToDoList = null;
    target.content = null;
    target.mTvQiandao = null;
    target.mShowYearView = null;
    target.mChooseDateView = null;
    target.mLinQiandao = null;
    target.mTvIsqiandao = null;
    target.mMapview = null;

    // Removing the listener drops the anonymous class, which holds a reference to the target
    // activity.
    tvIsqiandaoView.setOnClickListener(null);
    tvIsqiandaoView = null;
  }
}
