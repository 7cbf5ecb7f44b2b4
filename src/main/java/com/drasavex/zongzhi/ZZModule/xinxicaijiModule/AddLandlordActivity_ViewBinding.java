/*
 * Connects AddLandlordActivity's annotated fields and click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each id under a source view, casts it and
 * stores it in the activity's field, failing with the given description if the view is absent. The
 * sex and yes/no views also get debouncing listeners that call onViewClicked. unbind clears every
 * field and both listeners, and it may run only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.MyRecycleView;

public class AddLandlordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddLandlordActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View jibenXingbieView;

  private View btnQiandingView;

  @UiThread
  public AddLandlordActivity_ViewBinding(AddLandlordActivity target) {
    // Uses the window's decor view as the search root, which only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLandlordActivity_ViewBinding(final AddLandlordActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecycleView.class);
    target.mCheckBoxIsone = Utils.findRequiredViewAsType(source, R.id.check_box_isone, "field 'mCheckBoxIsone'", CheckBox.class);
    target.mCheckBoxIszizhu = Utils.findRequiredViewAsType(source, R.id.check_box_iszizhu, "field 'mCheckBoxIszizhu'", CheckBox.class);
    target.mFzhXingming = Utils.findRequiredViewAsType(source, R.id.fzh_xingming, "field 'mFzhXingming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jiben_xingbie, "field 'mJibenXingbie' and method 'onViewClicked'");
    target.mJibenXingbie = Utils.castView(view, R.id.jiben_xingbie, "field 'mJibenXingbie'", TextView.class);
    jibenXingbieView = view;
    // The debouncing listener drops a rapid second tap, so a double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLiushouShenfenzheng = Utils.findRequiredViewAsType(source, R.id.liushou_shenfenzheng, "field 'mLiushouShenfenzheng'", EditText.class);
    target.mEdtHuajierenlianxifangshi = Utils.findRequiredViewAsType(source, R.id.edt_huajierenlianxifangshi, "field 'mEdtHuajierenlianxifangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qianding, "field 'mBtnQianding' and method 'onViewClicked'");
    target.mBtnQianding = Utils.castView(view, R.id.btn_qianding, "field 'mBtnQianding'", TextView.class);
    btnQiandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIsVisibility = Utils.findRequiredViewAsType(source, R.id.isVisibility, "field 'mIsVisibility'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLandlordActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCheckBoxIsone = null;
    target.mCheckBoxIszizhu = null;
    target.mFzhXingming = null;
    target.mJibenXingbie = null;
    target.mLiushouShenfenzheng = null;
    target.mEdtHuajierenlianxifangshi = null;
    target.mBtnQianding = null;
    target.mIsVisibility = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // onViewClicked after unbinding.
    jibenXingbieView.setOnClickListener(null);
    jibenXingbieView = null;
    btnQiandingView.setOnClickListener(null);
    btnQiandingView = null;
  }
}
