/*
 * Connects HomeownersActivity's form fields to views found under a root view, for 16 fields in
 * all. Each lookup fails with a message naming the field if the view is missing or has the wrong
 * type. Three basic-info TextViews send taps to onViewClicked with the tapped view, and the search
 * ImageView sends them to onViewClickedSou with no argument. Five optional-info TextViews send
 * taps to onViewClickedxuantian with the tapped view. unbind detaches all nine listeners and nulls
 * every field.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class HomeownersActivity_ViewBinding implements Unbinder {
  private HomeownersActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * fields are nulled.
   */
  private View jibenXingbieView;

  private View jibenShengriView;

  private View jbenHujiView;

  private View sousuoView;

  private View xuantianMinzhuView;

  private View xuantianHukouxingzhiView;

  private View xuantianZhengzhiView;

  private View xuantianXueliView;

  private View xuantianJobView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * form.
   */
  public HomeownersActivity_ViewBinding(HomeownersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeownersActivity_ViewBinding(final HomeownersActivity target, View source) {
    this.target = target;

    View view;
    // Plain input fields are looked up and cast in one step and get no listener.
    target.mJbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", EditText.class);
    target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
    // Clickable views are found and cast in separate steps because the same view is needed both
    // for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.jiben_xingbie, "field 'mJibenXingbie' and method 'onViewClicked'");
    target.mJibenXingbie = Utils.castView(view, R.id.jiben_xingbie, "field 'mJibenXingbie'", TextView.class);
    jibenXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the single onViewClicked handler tell the sex, birthday and
        // household fields apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiben_shengri, "field 'mJibenShengri' and method 'onViewClicked'");
    target.mJibenShengri = Utils.castView(view, R.id.jiben_shengri, "field 'mJibenShengri'", TextView.class);
    jibenShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mJbenPhone = Utils.findRequiredViewAsType(source, R.id.jben_phone, "field 'mJbenPhone'", EditText.class);
    target.mJibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'mJibenLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jben_huji, "field 'mJbenHuji' and method 'onViewClicked'");
    target.mJbenHuji = Utils.castView(view, R.id.jben_huji, "field 'mJbenHuji'", TextView.class);
    jbenHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'mSousuo' and method 'onViewClickedSou'");
    target.mSousuo = Utils.castView(view, R.id.sousuo, "field 'mSousuo'", ImageView.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search handler takes no view, so it cannot tell which view was tapped.
        target.onViewClickedSou();
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'mXuantianMinzhu' and method 'onViewClickedxuantian'");
    target.mXuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'mXuantianMinzhu'", TextView.class);
    xuantianMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five optional fields share onViewClickedxuantian, which receives the tapped view to
        // tell them apart.
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi' and method 'onViewClickedxuantian'");
    target.mXuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi'", TextView.class);
    xuantianHukouxingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi' and method 'onViewClickedxuantian'");
    target.mXuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi'", TextView.class);
    xuantianZhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'mXuantianXueli' and method 'onViewClickedxuantian'");
    target.mXuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'mXuantianXueli'", TextView.class);
    xuantianXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_job, "field 'mXuantianJob' and method 'onViewClickedxuantian'");
    target.mXuantianJob = Utils.castView(view, R.id.xuantian_job, "field 'mXuantianJob'", TextView.class);
    xuantianJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedxuantian(p0);
      }
    });
    // These three text inputs get no listener; the activity reads them directly.
    target.mXuantianXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xianzhuzhi, "field 'mXuantianXianzhuzhi'", EditText.class);
    target.mXuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'mXuantianFuwuchusuo'", EditText.class);
    target.mxuantianCengname = Utils.findRequiredViewAsType(source, R.id.xuantian_cengname, "field 'mxuantianCengname'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeownersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the form views.
    target.mJbenShenfenzheng = null;
    target.mJbenName = null;
    target.mJibenXingbie = null;
    target.mJibenShengri = null;
    target.mJbenPhone = null;
    target.mJibenLay = null;
    target.mJbenHuji = null;
    target.mSousuo = null;
    target.mXuantianMinzhu = null;
    target.mXuantianHukouxingzhi = null;
    target.mXuantianZhengzhi = null;
    target.mXuantianXueli = null;
    target.mXuantianJob = null;
    target.mXuantianXianzhuzhi = null;
    target.mXuantianFuwuchusuo = null;
    target.mxuantianCengname = null;

    // Removing the listeners stops taps on the released views from calling back into the activity.
    jibenXingbieView.setOnClickListener(null);
    jibenXingbieView = null;
    jibenShengriView.setOnClickListener(null);
    jibenShengriView = null;
    jbenHujiView.setOnClickListener(null);
    jbenHujiView = null;
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    xuantianMinzhuView.setOnClickListener(null);
    xuantianMinzhuView = null;
    xuantianHukouxingzhiView.setOnClickListener(null);
    xuantianHukouxingzhiView = null;
    xuantianZhengzhiView.setOnClickListener(null);
    xuantianZhengzhiView = null;
    xuantianXueliView.setOnClickListener(null);
    xuantianXueliView = null;
    xuantianJobView.setOnClickListener(null);
    xuantianJobView = null;
  }
}
