/*
 * Connects the views of an inflated layout to fields of a RiZhiShangBaoActivity and routes clicks
 * on five of them to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id, assigns it to the activity, attaches a debouncing click
 * listener where needed and remembers those five views. unbind later nulls the activity's fields
 * and removes those listeners. Construction has to happen after the activity's content view is
 * set, and unbind may be called only once per instance.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

public class RiZhiShangBaoActivity_ViewBinding implements Unbinder {
  private RiZhiShangBaoActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View mTvRqView;
  private View mTvLeixingView;
  private View mRelShipinView;
  private View mRelYinpinView;
  private View mRizhishangbaoBtnView;

  /**
   * Uses the window's decor view as the search root, so lookups cover all content set on the
   * activity.
   */
  public RiZhiShangBaoActivity_ViewBinding(RiZhiShangBaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiZhiShangBaoActivity_ViewBinding(final RiZhiShangBaoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the quoted text names the field in that error, so a layout change that drops or retypes
    // one of these ids fails here rather than leaving a null field.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'mTvDz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rq, "field 'mTvRq' and method 'onViewClicked'");
    target.mTvRq = Utils.castView(view, R.id.tv_rq, "field 'mTvRq'", TextView.class);
    mTvRqView = view;
    // The listener captures target, so the view refers to the activity until unbind clears it;
    // debouncing drops a further click that arrives before the reset posted by the first has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leixing, "field 'mTvLeixing' and method 'onViewClicked'");
    target.mTvLeixing = Utils.castView(view, R.id.tv_leixing, "field 'mTvLeixing'", TextView.class);
    mTvLeixingView = view;
    // Same handler as tv_rq: onViewClicked receives the clicked view and must tell the five
    // sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mImgShipin = Utils.findRequiredViewAsType(source, R.id.img_shipin, "field 'mImgShipin'", ImageView.class);
    target.mTvShipinTime = Utils.findRequiredViewAsType(source, R.id.tv_shipin_time, "field 'mTvShipinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shipin, "field 'mRelShipin' and method 'onViewClicked'");
    target.mRelShipin = Utils.castView(view, R.id.rel_shipin, "field 'mRelShipin'", RelativeLayout.class);
    mRelShipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgYinpin = Utils.findRequiredViewAsType(source, R.id.img_yinpin, "field 'mImgYinpin'", ImageView.class);
    target.mTvYinpinTime = Utils.findRequiredViewAsType(source, R.id.tv_yinpin_time, "field 'mTvYinpinTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_yinpin, "field 'mRelYinpin' and method 'onViewClicked'");
    target.mRelYinpin = Utils.castView(view, R.id.rel_yinpin, "field 'mRelYinpin'", RelativeLayout.class);
    mRelYinpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinYinshipin = Utils.findRequiredViewAsType(source, R.id.lin_yinshipin, "field 'mLinYinshipin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rizhishangbao_btn, "field 'mRizhishangbaoBtn' and method 'onViewClicked'");
    target.mRizhishangbaoBtn = Utils.castView(view, R.id.rizhishangbao_btn, "field 'mRizhishangbaoBtn'", Button.class);
    mRizhishangbaoBtnView = view;
    // The button goes through the same debounced path, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
    target.mTvZhanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhanwei, "field 'mTvZhanwei'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw the IllegalStateException
    // instead of touching already-cleared fields.
    RiZhiShangBaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTvNum = null;
    target.mTvDz = null;
    target.mTvRq = null;
    target.mTvLeixing = null;
    target.mGridview = null;
    target.mImgShipin = null;
    target.mTvShipinTime = null;
    target.mRelShipin = null;
    target.mImgYinpin = null;
    target.mTvYinpinTime = null;
    target.mRelYinpin = null;
    target.mLinYinshipin = null;
    target.mRizhishangbaoBtn = null;
    target.mMapview = null;
    target.mTvZhanwei = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener holds.
    mTvRqView.setOnClickListener(null);
    mTvRqView = null;
    mTvLeixingView.setOnClickListener(null);
    mTvLeixingView = null;
    mRelShipinView.setOnClickListener(null);
    mRelShipinView = null;
    mRelYinpinView.setOnClickListener(null);
    mRelYinpinView = null;
    mRizhishangbaoBtnView.setOnClickListener(null);
    mRizhishangbaoBtnView = null;
  }
}
