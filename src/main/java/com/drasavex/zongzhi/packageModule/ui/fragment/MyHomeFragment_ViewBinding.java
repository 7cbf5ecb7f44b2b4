/*
 * Connects MyHomeFragment's view fields and click handlers to views found under a source root, and
 * undoes that connection on unbind. The constructor looks up each required id, casts it to the
 * field's type and attaches debounced click listeners. Four clickable views are also kept in this
 * class so that unbind can detach their listeners. unbind works once: it drops the target, nulls
 * every bound field on it and then clears the four listeners.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.MyScrollView;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.youth.banner.Banner;

public class MyHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private MyHomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields serve
   * the same purpose.
   */
  private View imgGonggaoView;

  private View linYjjyView;

  private View layZhongdaView;

  private View layYanpanView;

  public MyHomeFragment_ViewBinding(final MyHomeFragment target, View source) {
    this.target = target;

    // The quoted description is what the required lookup reports in its error when the id is
    // absent from source.
    target.mMiddleTitleTv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'mMiddleTitleTv'", ImageView.class);
    View view;
    // Lookup and cast are done in separate steps here because the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.img_gonggao, "field 'mImgGonggao' and method 'onViewClicked'");
    target.mImgGonggao = Utils.castView(view, R.id.img_gonggao, "field 'mImgGonggao'", ImageView.class);
    imgGonggaoView = view;
    // A debouncing listener drops further clicks that arrive in quick succession, so onViewClicked
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", MyRecycleView.class);
    target.mRecyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'mRecyleview'", MyRecycleView.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.lin_yjjy, "field 'mLinYjjy' and method 'onViewClicked'");
    target.mLinYjjy = Utils.castView(view, R.id.lin_yjjy, "field 'mLinYjjy'", LinearLayout.class);
    linYjjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinLingdao = Utils.findRequiredViewAsType(source, R.id.lin_lingdao, "field 'mLinLingdao'", LinearLayout.class);
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.fashenglv = Utils.findRequiredViewAsType(source, R.id.fashenglv, "field 'fashenglv'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // lay_zhongda and lay_yanpan have no field on the target; they are looked up only to attach
    // listeners. Both call onViewClickedLindao, which receives the clicked view and can tell the
    // two apart.
    view = Utils.findRequiredView(source, R.id.lay_zhongda, "method 'onViewClickedLindao'");
    layZhongdaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedLindao(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_yanpan, "method 'onViewClickedLindao'");
    layYanpanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedLindao(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind call fails the null check above.
    this.target = null;

    target.mMiddleTitleTv = null;
    target.mImgGonggao = null;
    target.mBanner = null;
    target.mGridview = null;
    target.mRecyleview = null;
    target.mMapview = null;
    target.mLocation = null;
    target.mScroll = null;
    target.mLinYjjy = null;
    target.mLinLingdao = null;
    target.linechart = null;
    target.fashenglv = null;
    target.mSwipeLayout = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment held
    // through target.
    imgGonggaoView.setOnClickListener(null);
    imgGonggaoView = null;
    linYjjyView.setOnClickListener(null);
    linYjjyView = null;
    layZhongdaView.setOnClickListener(null);
    layZhongdaView = null;
    layYanpanView.setOnClickListener(null);
    layYanpanView = null;
  }
}
