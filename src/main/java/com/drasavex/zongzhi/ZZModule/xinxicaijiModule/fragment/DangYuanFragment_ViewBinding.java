/*
 * Binds the views of a party-member form layout to the fields of a DangYuanFragment and routes
 * clicks on selected views back to the fragment. The constructor looks up every view by resource
 * id, assigns it to the matching fragment field, and attaches debounced click listeners to nine of
 * them. It also keeps those nine clickable views in its own fields. unbind() later clears the
 * fragment's view fields, removes those listeners and drops its references, and it may run only
 * once per binding.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and call unbind() when
 * its view is torn down.
 */
public class DangYuanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as the flag showing whether the
   * bindings are still live.
   */
  private DangYuanFragment target;

  /**
   * The views that received click listeners are stored apart from the fragment fields so unbind()
   * can still reach them after those fields have been set to null.
   */
  private View hujiRelView;
  private View dyZhibuNameView;
  private View dyRudangshijianView;
  private View dyXueweiView;
  private View hujiLayView;
  private View delectView;
  private View baocunView;
  private View fragmentHujiView;
  private View dyDangyuantypeView;

  /**
   * source must be the inflated root containing every id looked up below; if any id is missing or
   * its view has another type, construction fails and the fragment is left partly bound.
   */
  public DangYuanFragment_ViewBinding(final DangYuanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get no listener.
    target.hujiImg = Utils.findRequiredViewAsType(source, R.id.huji_img, "field 'hujiImg'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted
    // description goes into that message; castView then checks the type separately because the
    // same view is also needed as a listener target.
    view = Utils.findRequiredView(source, R.id.huji_Rel, "field 'hujiRel' and method 'onViewClicked'");
    target.hujiRel = Utils.castView(view, R.id.huji_Rel, "field 'hujiRel'", RelativeLayout.class);
    hujiRelView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread has run the re-enable it posts after the first click, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler passes the clicked view, so onViewClicked has to tell its sources
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_zhibuName, "field 'dyZhibuName' and method 'onViewClicked'");
    target.dyZhibuName = Utils.castView(view, R.id.dy_zhibuName, "field 'dyZhibuName'", TextView.class);
    dyZhibuNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dyDangneizhiwu = Utils.findRequiredViewAsType(source, R.id.dy_dangneizhiwu, "field 'dyDangneizhiwu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dy_rudangshijian, "field 'dyRudangshijian' and method 'onViewClicked'");
    target.dyRudangshijian = Utils.castView(view, R.id.dy_rudangshijian, "field 'dyRudangshijian'", TextView.class);
    dyRudangshijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dy_xuewei, "field 'dyXuewei' and method 'onViewClicked'");
    target.dyXuewei = Utils.castView(view, R.id.dy_xuewei, "field 'dyXuewei'", TextView.class);
    dyXueweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each radio button and its enclosing group are bound but given no listener, so the fragment
    // must read their checked state itself rather than being notified.
    target.shifouzaice = Utils.findRequiredViewAsType(source, R.id.shifouzaice, "field 'shifouzaice'", RadioButton.class);
    target.shifouzaice2 = Utils.findRequiredViewAsType(source, R.id.shifouzaice2, "field 'shifouzaice2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.shifouchuguo = Utils.findRequiredViewAsType(source, R.id.shifouchuguo, "field 'shifouchuguo'", RadioButton.class);
    target.shifouchuguo2 = Utils.findRequiredViewAsType(source, R.id.shifouchuguo2, "field 'shifouchuguo2'", RadioButton.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    target.shifoulaodangyuan = Utils.findRequiredViewAsType(source, R.id.shifoulaodangyuan, "field 'shifoulaodangyuan'", RadioButton.class);
    target.shifoulaodangyuan2 = Utils.findRequiredViewAsType(source, R.id.shifoulaodangyuan2, "field 'shifoulaodangyuan2'", RadioButton.class);
    target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'radioGroup3'", RadioGroup.class);
    target.dyShenghuoqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_shenghuoqingkuang, "field 'dyShenghuoqingkuang'", EditText.class);
    target.dyJiangchengqingkuang = Utils.findRequiredViewAsType(source, R.id.dy_jiangchengqingkuang, "field 'dyJiangchengqingkuang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.huji_lay, "field 'hujiLay' and method 'onViewClicked'");
    target.hujiLay = Utils.castView(view, R.id.huji_lay, "field 'hujiLay'", LinearLayout.class);
    hujiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delect, "field 'delect' and method 'onViewClicked'");
    target.delect = Utils.castView(view, R.id.delect, "field 'delect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", TextView.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_huji, "field 'fragmentHuji' and method 'onViewClicked'");
    target.fragmentHuji = Utils.castView(view, R.id.fragment_huji, "field 'fragmentHuji'", RelativeLayout.class);
    fragmentHujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dyDangfei = Utils.findRequiredViewAsType(source, R.id.dy_dangfei, "field 'dyDangfei'", EditText.class);
    // Bound and debounced like the other clickable views, but its handler below differs.
    view = Utils.findRequiredView(source, R.id.dy_dangyuantype, "field 'dyDangyuantype' and method 'onViewClicked'");
    target.dyDangyuantype = Utils.castView(view, R.id.dy_dangyuantype, "field 'dyDangyuantype'", TextView.class);
    dyDangyuantypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload of onViewClicked, so this click reaches a separate
        // handler that gets no view and cannot be confused with the id-based dispatch used for the
        // other clicks.
        target.onViewClicked();
      }
    });
    // The last three views are looked up only for the fragment to read or toggle; they take no
    // part in click routing.
    target.dangzhiduLin1 = Utils.findRequiredViewAsType(source, R.id.dangzhiduLin1, "field 'dangzhiduLin1'", LinearLayout.class);
    target.dyZhibuNameEdt = Utils.findRequiredViewAsType(source, R.id.dy_zhibuName_edt, "field 'dyZhibuNameEdt'", EditText.class);
    target.dangzhiduLin2 = Utils.findRequiredViewAsType(source, R.id.dangzhiduLin2, "field 'dangzhiduLin2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DangYuanFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any work, so even if a later step fails, the binding counts as
    // released.
    this.target = null;

    // Nulling the fragment's view fields lets the detached view hierarchy be collected while the
    // fragment instance lives on, and any later access to them fails with a NullPointerException
    // rather than touching stale views.
    target.hujiImg = null;
    target.hujiRel = null;
    target.dyZhibuName = null;
    target.dyDangneizhiwu = null;
    target.dyRudangshijian = null;
    target.dyXuewei = null;
    target.shifouzaice = null;
    target.shifouzaice2 = null;
    target.radioGroup = null;
    target.shifouchuguo = null;
    target.shifouchuguo2 = null;
    target.radioGroup2 = null;
    target.shifoulaodangyuan = null;
    target.shifoulaodangyuan2 = null;
    target.radioGroup3 = null;
    target.dyShenghuoqingkuang = null;
    target.dyJiangchengqingkuang = null;
    target.hujiLay = null;
    target.delect = null;
    target.baocun = null;
    target.fragmentHuji = null;
    target.dyDangfei = null;
    target.dyDangyuantype = null;
    target.dangzhiduLin1 = null;
    target.dyZhibuNameEdt = null;
    target.dangzhiduLin2 = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners
    // breaks the link from the views back to the fragment; each stored view is cleared right after
    // its listener is removed.
    hujiRelView.setOnClickListener(null);
    hujiRelView = null;
    dyZhibuNameView.setOnClickListener(null);
    dyZhibuNameView = null;
    dyRudangshijianView.setOnClickListener(null);
    dyRudangshijianView = null;
    dyXueweiView.setOnClickListener(null);
    dyXueweiView = null;
    hujiLayView.setOnClickListener(null);
    hujiLayView = null;
    delectView.setOnClickListener(null);
    delectView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    fragmentHujiView.setOnClickListener(null);
    fragmentHujiView = null;
    dyDangyuantypeView.setOnClickListener(null);
    dyDangyuantypeView = null;
  }
}
