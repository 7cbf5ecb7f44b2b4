/*
 * ButterKnife binding for ZheXianTuFragment. The constructor finds four views by id and assigns
 * them to the fragment's fields. It also attaches debouncing click listeners to three more views,
 * each forwarding to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.CircleImageView;

public class ZheXianTuFragment_ViewBinding implements Unbinder {
  private ZheXianTuFragment target;

  private View imgZixunView;
  private View imgGonggaoView;
  private View relJbxxView;

  public ZheXianTuFragment_ViewBinding(final ZheXianTuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mAppRecycleView = Utils.findRequiredViewAsType(source, R.id.appRecycleView, "field 'mAppRecycleView'", RecyclerView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDwmc = Utils.findRequiredViewAsType(source, R.id.tv_dwmc, "field 'mTvDwmc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_zixun, "method 'onViewClicked'");
    imgZixunView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gonggao, "method 'onViewClicked'");
    imgGonggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_jbxx, "method 'onViewClicked'");
    relJbxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZheXianTuFragment target = this.target;
    // target doubles as the "already unbound" flag, which makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppRecycleView = null;
    target.mIvUserHead = null;
    target.mTvName = null;
    target.mTvDwmc = null;

    // Listeners are detached because each one captures target, and a view that outlives the
    // binding would otherwise keep the fragment reachable.
    imgZixunView.setOnClickListener(null);
    imgZixunView = null;
    imgGonggaoView.setOnClickListener(null);
    imgGonggaoView = null;
    relJbxxView.setOnClickListener(null);
    relJbxxView = null;
  }
}
