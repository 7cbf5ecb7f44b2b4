/*
 * Binds XSInfoAddActivity's form: for each of 18 views it looks the view up by id, casts it to the
 * matching activity field's type, stores it in that field and in a private copy, and attaches a
 * listener that forwards every click to the single onViewClicked method. unbind reverses this,
 * clearing the activity fields first and then detaching each listener. Because all 18 views share
 * onViewClicked, that method can tell them apart only by view id.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class XSInfoAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null as the already-cleared
   * marker.
   */
  private XSInfoAddActivity target;

  /**
   * Private copies of the clicked views, needed because unbind clears the activity fields first
   * and would otherwise have nothing left to remove listeners from.
   */
  private View jbenShenfenzhengView;
  private View sousuoView;
  private View jbenNameView;
  private View jibenXingbieView;
  private View jibenShengriView;
  private View jbenHujiView;
  private View xuantianMinzhuView;
  private View xuantianHukouxingzhiView;
  private View xuantianHunyinView;
  private View xuantianZhengzhiView;
  private View xuantianXueliView;
  private View xuantianJobtypeView;
  private View xuantianJobView;
  private View jbenPhoneView;
  private View xuantianXianzhuzhiView;
  private View xuantianXinyangView;
  private View xuantianFuwuchusuoView;
  private View jibenLayView;

  /**
   * Searching the decor view covers the whole window, so the form ids are found wherever they sit
   * in the activity's layout.
   */
  public XSInfoAddActivity_ViewBinding(XSInfoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it; through the listener, the
   * activity stays reachable from each view until unbind detaches it.
   */
  public XSInfoAddActivity_ViewBinding(final XSInfoAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when jben_shenfenzheng is
    // missing, naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.jben_shenfenzheng, "field 'jbenShenfenzheng' and method 'onViewClicked'");
    // castView fails if the layout puts a widget of another type under this id, so the layout,
    // this EditText cast and the field's declared type must change together.
    target.jbenShenfenzheng = Utils.castView(view, R.id.jben_shenfenzheng, "field 'jbenShenfenzheng'", EditText.class);
    jbenShenfenzhengView = view;
    // Even this EditText gets a click listener, so a tap on the input also reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sousuo is the only ImageView in the form; its taps go through the same onViewClicked as the
    // input fields and are told apart there only by id.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_name, "field 'jbenName' and method 'onViewClicked'");
    target.jbenName = Utils.castView(view, R.id.jben_name, "field 'jbenName'", EditText.class);
    jbenNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through xuantian_jobtype the nine views are TextViews, with xuantian_xinyang the
    // tenth; a mismatch with the activity field's type fails at construction, not at first use.
    view = Utils.findRequiredView(source, R.id.jiben_xingbie, "field 'jibenXingbie' and method 'onViewClicked'");
    target.jibenXingbie = Utils.castView(view, R.id.jiben_xingbie, "field 'jibenXingbie'", TextView.class);
    jibenXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each block reuses the shared local view, so its private copy must be taken before the next
    // findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.jiben_shengri, "field 'jibenShengri' and method 'onViewClicked'");
    target.jibenShengri = Utils.castView(view, R.id.jiben_shengri, "field 'jibenShengri'", TextView.class);
    jibenShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_huji, "field 'jbenHuji' and method 'onViewClicked'");
    target.jbenHuji = Utils.castView(view, R.id.jben_huji, "field 'jbenHuji'", TextView.class);
    jbenHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup is independent, so the order of these blocks only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'xuantianMinzhu' and method 'onViewClicked'");
    target.xuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'xuantianMinzhu'", TextView.class);
    xuantianMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'xuantianHukouxingzhi' and method 'onViewClicked'");
    target.xuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'xuantianHukouxingzhi'", TextView.class);
    xuantianHukouxingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hunyin, "field 'xuantianHunyin' and method 'onViewClicked'");
    target.xuantianHunyin = Utils.castView(view, R.id.xuantian_hunyin, "field 'xuantianHunyin'", TextView.class);
    xuantianHunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'xuantianZhengzhi' and method 'onViewClicked'");
    target.xuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'xuantianZhengzhi'", TextView.class);
    xuantianZhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'xuantianXueli' and method 'onViewClicked'");
    target.xuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'xuantianXueli'", TextView.class);
    xuantianXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_jobtype, "field 'xuantianJobtype' and method 'onViewClicked'");
    target.xuantianJobtype = Utils.castView(view, R.id.xuantian_jobtype, "field 'xuantianJobtype'", TextView.class);
    xuantianJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six views in this form are EditTexts: jben_shenfenzheng, jben_name, xuantian_job,
    // jben_phone, xuantian_xianzhuzhi and xuantian_fuwuchusuo.
    view = Utils.findRequiredView(source, R.id.xuantian_job, "field 'xuantianJob' and method 'onViewClicked'");
    target.xuantianJob = Utils.castView(view, R.id.xuantian_job, "field 'xuantianJob'", EditText.class);
    xuantianJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jben_phone, "field 'jbenPhone' and method 'onViewClicked'");
    target.jbenPhone = Utils.castView(view, R.id.jben_phone, "field 'jbenPhone'", EditText.class);
    jbenPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xianzhuzhi, "field 'xuantianXianzhuzhi' and method 'onViewClicked'");
    target.xuantianXianzhuzhi = Utils.castView(view, R.id.xuantian_xianzhuzhi, "field 'xuantianXianzhuzhi'", EditText.class);
    xuantianXianzhuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xinyang, "field 'xuantianXinyang' and method 'onViewClicked'");
    target.xuantianXinyang = Utils.castView(view, R.id.xuantian_xinyang, "field 'xuantianXinyang'", TextView.class);
    xuantianXinyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_fuwuchusuo, "field 'xuantianFuwuchusuo' and method 'onViewClicked'");
    target.xuantianFuwuchusuo = Utils.castView(view, R.id.xuantian_fuwuchusuo, "field 'xuantianFuwuchusuo'", EditText.class);
    xuantianFuwuchusuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jiben_lay is the only layout among the 18 and is cast to LinearLayout, so switching it in
    // XML to another layout class needs the activity field changed too.
    view = Utils.findRequiredView(source, R.id.jiben_lay, "field 'jibenLay' and method 'onViewClicked'");
    target.jibenLay = Utils.castView(view, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    jibenLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable once; afterwards the activity's bound fields are null and no view calls back into it.
   */
  @Override
  public void unbind() {
    // Copied to a local first, because this.target is cleared right after the check while the
    // field assignments below still need the activity.
    XSInfoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before the listeners are detached; activity code reading these
    // fields after unbind sees null.
    target.jbenShenfenzheng = null;
    target.sousuo = null;
    target.jbenName = null;
    target.jibenXingbie = null;
    target.jibenShengri = null;
    target.jbenHuji = null;
    target.xuantianMinzhu = null;
    target.xuantianHukouxingzhi = null;
    target.xuantianHunyin = null;
    target.xuantianZhengzhi = null;
    target.xuantianXueli = null;
    target.xuantianJobtype = null;
    target.xuantianJob = null;
    target.jbenPhone = null;
    target.xuantianXianzhuzhi = null;
    target.xuantianXinyang = null;
    target.xuantianFuwuchusuo = null;
    target.jibenLay = null;

    // Removing each listener stops a later click from calling onViewClicked on an activity whose
    // fields are already null, and drops the captured activity reference.
    jbenShenfenzhengView.setOnClickListener(null);
    jbenShenfenzhengView = null;
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    jbenNameView.setOnClickListener(null);
    jbenNameView = null;
    jibenXingbieView.setOnClickListener(null);
    jibenXingbieView = null;
    jibenShengriView.setOnClickListener(null);
    jibenShengriView = null;
    jbenHujiView.setOnClickListener(null);
    jbenHujiView = null;
    xuantianMinzhuView.setOnClickListener(null);
    xuantianMinzhuView = null;
    xuantianHukouxingzhiView.setOnClickListener(null);
    xuantianHukouxingzhiView = null;
    xuantianHunyinView.setOnClickListener(null);
    xuantianHunyinView = null;
    xuantianZhengzhiView.setOnClickListener(null);
    xuantianZhengzhiView = null;
    xuantianXueliView.setOnClickListener(null);
    xuantianXueliView = null;
    xuantianJobtypeView.setOnClickListener(null);
    xuantianJobtypeView = null;
    xuantianJobView.setOnClickListener(null);
    xuantianJobView = null;
    jbenPhoneView.setOnClickListener(null);
    jbenPhoneView = null;
    xuantianXianzhuzhiView.setOnClickListener(null);
    xuantianXianzhuzhiView = null;
    xuantianXinyangView.setOnClickListener(null);
    xuantianXinyangView = null;
    xuantianFuwuchusuoView.setOnClickListener(null);
    xuantianFuwuchusuoView = null;
    // jibenLayView is the last of the 18; a new binding needs both a field clear above and a
    // listener removal here, or its listener keeps the activity reachable.
    jibenLayView.setOnClickListener(null);
    jibenLayView = null;
  }
}
