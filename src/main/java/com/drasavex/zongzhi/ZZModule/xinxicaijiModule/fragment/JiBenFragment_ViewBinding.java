/*
 * Binds the views of a fragment's person-information form to its fields and routes their clicks to
 * its handler methods, using ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id, casts it to the type the field expects, and stores it on the fragment. Clickable
 * views also get a debouncing listener, and they are kept in this object's own fields. Those six
 * handlers (onViewClicked1, onViewClickedji, onViewClicked, onViewJIngwai, onViewsousuo) receive
 * all clicks, so each one must tell its sources apart. unbind reverses the work once: it nulls the
 * fragment's fields, detaches every listener set here, and refuses a second call.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dvp.base.view.NestedGridView;
import com.drasavex.zongzhi.R;

/**
 * Holds the only link between the fragment and its listeners, so calling unbind is what lets the
 * view tree stop reaching the fragment through those listeners.
 */
public class JiBenFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, and unbind checks it to reject a repeat call.
   */
  private JiBenFragment target;

  /**
   * One cached reference per view that had a listener attached, 26 in total, each matching one
   * setOnClickListener call in the constructor. unbind needs them because it nulls the fragment's
   * own fields first, so it cannot reach those views through the fragment.
   */
  private View bitianRelView;
  private View xuantianRelView;
  private View xuantianJianguanView;
  private View xuantianMinzhuView;
  private View xuantianHunyinView;
  private View xuantianZhengzhiView;
  private View xuantianXueliView;
  private View xuantianJobtypeView;
  private View xuantianZongjiaoView;
  private View btnSaveView;
  private View bitanXingbieView;
  private View bitanShengriView;
  private View jingwaiXingbieView;
  private View jingwaiShengriView;
  private View jingwaiGuojiView;
  private View jingwaiZhengjianTypeView;
  private View jingwaiYouxiaoriqiView;
  private View jingwaiLaihuaView;
  private View jingwaiDidaView;
  private View jingwaiLikaiView;
  private View jingwaiZongjiaoView;
  private View jingwaiZhiyetypeView;
  private View sousuoView;
  private View xuantianHukouxingzhiView;
  private View xuantianJiuyeView;
  private View delectView;

  /**
   * Every lookup searches source, which is the root of the inflated layout. The first id missing
   * from the layout, or whose view is of the wrong class, throws from the Utils call, and any
   * bindings after it are never made.
   */
  public JiBenFragment_ViewBinding(final JiBenFragment target, View source) {
    this.target = target;

    // A single local, reused for each clickable view, so that the view found by id can be cast for
    // the field, cached, and given a listener without looking it up again.
    View view;
    // The description string is only used to build the exception message when the id is not found.
    // It names both the field and the method so that a layout missing this view reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.bitian_Rel, "field 'mBitianRel' and method 'onViewClicked1'");
    // castView checks the found view against RelativeLayout and fails with the field name in its
    // message if the layout declares a different widget class under this id.
    target.mBitianRel = Utils.castView(view, R.id.bitian_Rel, "field 'mBitianRel'", RelativeLayout.class);
    // Cached before the listener is attached, so the view unbind clears is the exact instance that
    // holds this listener.
    bitianRelView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap on this header triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This header and the one bound at xuantian_Rel both pass their own view to
        // onViewClicked1, so that method has to branch on the view's id to know which section was
        // tapped.
        target.onViewClicked1(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // get no listener, so nothing needs to be cached for unbind.
    target.mJbenShenfenzheng = Utils.findRequiredViewAsType(source, R.id.jben_shenfenzheng, "field 'mJbenShenfenzheng'", EditText.class);
    target.mJbenName = Utils.findRequiredViewAsType(source, R.id.jben_name, "field 'mJbenName'", EditText.class);
    target.mJibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'mJibenLay'", LinearLayout.class);
    // Second source for onViewClicked1. If another view is later routed to onViewClicked1, that
    // method's id branch must grow to handle it.
    view = Utils.findRequiredView(source, R.id.xuantian_Rel, "field 'mXuantianRel' and method 'onViewClicked1'");
    target.mXuantianRel = Utils.castView(view, R.id.xuantian_Rel, "field 'mXuantianRel'", RelativeLayout.class);
    xuantianRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // onViewClickedji takes no arguments, so the clicked view p0 is dropped here and this view is
    // the handler's only caller from this class.
    view = Utils.findRequiredView(source, R.id.xuantian_jianguan, "field 'mXuantianJianguan' and method 'onViewClickedji'");
    target.mXuantianJianguan = Utils.castView(view, R.id.xuantian_jianguan, "field 'mXuantianJianguan'", TextView.class);
    xuantianJianguanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedji();
      }
    });
    // This is the first of many views (picker text fields, save, delete) that all call
    // onViewClicked with the clicked view. A view added to this set must be handled by id inside
    // that method, or its clicks do nothing useful there.
    view = Utils.findRequiredView(source, R.id.xuantian_minzhu, "field 'mXuantianMinzhu' and method 'onViewClicked'");
    target.mXuantianMinzhu = Utils.castView(view, R.id.xuantian_minzhu, "field 'mXuantianMinzhu'", TextView.class);
    xuantianMinzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_hunyin, "field 'mXuantianHunyin' and method 'onViewClicked'");
    target.mXuantianHunyin = Utils.castView(view, R.id.xuantian_hunyin, "field 'mXuantianHunyin'", TextView.class);
    xuantianHunyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi' and method 'onViewClicked'");
    target.mXuantianZhengzhi = Utils.castView(view, R.id.xuantian_zhengzhi, "field 'mXuantianZhengzhi'", TextView.class);
    xuantianZhengzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_xueli, "field 'mXuantianXueli' and method 'onViewClicked'");
    target.mXuantianXueli = Utils.castView(view, R.id.xuantian_xueli, "field 'mXuantianXueli'", TextView.class);
    xuantianXueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_jobtype, "field 'mXuantianJobtype' and method 'onViewClicked'");
    target.mXuantianJobtype = Utils.castView(view, R.id.xuantian_jobtype, "field 'mXuantianJobtype'", TextView.class);
    xuantianJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text inputs bound as EditText; they receive no click routing, so the fragment reads
    // their content directly rather than through a handler.
    target.mXuantianJob = Utils.findRequiredViewAsType(source, R.id.xuantian_job, "field 'mXuantianJob'", EditText.class);
    target.mXuantianLianxi = Utils.findRequiredViewAsType(source, R.id.xuantian_lianxi, "field 'mXuantianLianxi'", EditText.class);
    target.mXuantianHuji = Utils.findRequiredViewAsType(source, R.id.xuantian_huji, "field 'mXuantianHuji'", EditText.class);
    target.mXuantianHuxiangzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_huxiangzhi, "field 'mXuantianHuxiangzhi'", EditText.class);
    target.mXuantianXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xianzhuzhi, "field 'mXuantianXianzhuzhi'", EditText.class);
    target.mXuantianXiangzhuzhi = Utils.findRequiredViewAsType(source, R.id.xuantian_xiangzhuzhi, "field 'mXuantianXiangzhuzhi'", EditText.class);
    target.mXuantianCengname = Utils.findRequiredViewAsType(source, R.id.xuantian_cengname, "field 'mXuantianCengname'", EditText.class);
    // Bound in the middle of the inputs but handled like the other xuantian picker fields, through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.xuantian_zongjiao, "field 'mXuantianZongjiao' and method 'onViewClicked'");
    target.mXuantianZongjiao = Utils.castView(view, R.id.xuantian_zongjiao, "field 'mXuantianZongjiao'", TextView.class);
    xuantianZongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lines that follow bind a text input and the LinearLayout container of the xuantian
    // section.
    target.mXuantianFuwuchusuo = Utils.findRequiredViewAsType(source, R.id.xuantian_fuwuchusuo, "field 'mXuantianFuwuchusuo'", EditText.class);
    target.mXuantianLay = Utils.findRequiredViewAsType(source, R.id.xuantian_lay, "field 'mXuantianLay'", LinearLayout.class);
    // Two RadioButtons and the RadioGroup that holds them are bound separately. The fragment can
    // then read the group's checked id or test each button, and both ways depend on these three
    // ids being nested that way in the layout.
    target.mRadiobutJingwai1 = Utils.findRequiredViewAsType(source, R.id.radiobut_jingwai1, "field 'mRadiobutJingwai1'", RadioButton.class);
    target.mRadiobutJingwai2 = Utils.findRequiredViewAsType(source, R.id.radiobut_jingwai2, "field 'mRadiobutJingwai2'", RadioButton.class);
    target.mRadioGroupJingwai = Utils.findRequiredViewAsType(source, R.id.radioGroup_jingwai, "field 'mRadioGroupJingwai'", RadioGroup.class);
    target.mJingwaiLay = Utils.findRequiredViewAsType(source, R.id.jingwai_lay, "field 'mJingwaiLay'", LinearLayout.class);
    // The save button goes through the same onViewClicked as the picker fields. Keeping their ids
    // distinct is therefore what separates saving from opening a picker.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The images and divider lines of the bitian and xuantian headers get no listeners. Tapping
    // them does nothing unless the tap reaches an enclosing header.
    target.mBitianImg = Utils.findRequiredViewAsType(source, R.id.bitian_img, "field 'mBitianImg'", ImageView.class);
    target.mXuantianImg = Utils.findRequiredViewAsType(source, R.id.xuantian_img, "field 'mXuantianImg'", ImageView.class);
    // Bound as plain View with no cast, so any widget class at this id is accepted.
    target.mBitianLine = Utils.findRequiredView(source, R.id.bitian_line, "field 'mBitianLine'");
    target.mXuantianLine = Utils.findRequiredView(source, R.id.xuantian_line, "field 'mXuantianLine'");
    // Gender and birthday fields of the bitian section also go to onViewClicked, adding two more
    // ids that method must tell apart.
    view = Utils.findRequiredView(source, R.id.bitan_xingbie, "field 'mBitanXingbie' and method 'onViewClicked'");
    target.mBitanXingbie = Utils.castView(view, R.id.bitan_xingbie, "field 'mBitanXingbie'", TextView.class);
    bitanXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second bitian field routed to onViewClicked; it is cached for unbind like the others.
    view = Utils.findRequiredView(source, R.id.bitan_shengri, "field 'mBitanShengri' and method 'onViewClicked'");
    target.mBitanShengri = Utils.castView(view, R.id.bitan_shengri, "field 'mBitanShengri'", TextView.class);
    bitanShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three radio sets (baoxianType, guanzhu and later guanzhubt) each bind two buttons plus their
    // group, following the same pattern as the jingwai set above.
    target.mBaoxianType1 = Utils.findRequiredViewAsType(source, R.id.baoxianType1, "field 'mBaoxianType1'", RadioButton.class);
    target.mBaoxianType2 = Utils.findRequiredViewAsType(source, R.id.baoxianType2, "field 'mBaoxianType2'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mGuanzhu1 = Utils.findRequiredViewAsType(source, R.id.guanzhu1, "field 'mGuanzhu1'", RadioButton.class);
    target.mGuanzhu2 = Utils.findRequiredViewAsType(source, R.id.guanzhu2, "field 'mGuanzhu2'", RadioButton.class);
    target.mRadioGroupGuanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_guanzhu, "field 'mRadioGroupGuanzhu'", RadioGroup.class);
    // The scroll container is bound with no listener; the fragment can reach it through
    // mScrollview, for example to scroll the form.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    target.mJingwaiName = Utils.findRequiredViewAsType(source, R.id.jingwai_name, "field 'mJingwaiName'", EditText.class);
    target.mJingwaiFristname = Utils.findRequiredViewAsType(source, R.id.jingwai_fristname, "field 'mJingwaiFristname'", EditText.class);
    // Every clickable field of the jingwai section goes to onViewJIngwai with the clicked view,
    // which keeps its id dispatch apart from onViewClicked's. Ten views share this handler, so a
    // new jingwai picker must both be wired here and get a branch there.
    view = Utils.findRequiredView(source, R.id.jingwai_xingbie, "field 'mJingwaiXingbie' and method 'onViewJIngwai'");
    target.mJingwaiXingbie = Utils.castView(view, R.id.jingwai_xingbie, "field 'mJingwaiXingbie'", TextView.class);
    jingwaiXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_shengri, "field 'mJingwaiShengri' and method 'onViewJIngwai'");
    target.mJingwaiShengri = Utils.castView(view, R.id.jingwai_shengri, "field 'mJingwaiShengri'", TextView.class);
    jingwaiShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_guoji, "field 'mJingwaiGuoji' and method 'onViewJIngwai'");
    target.mJingwaiGuoji = Utils.castView(view, R.id.jingwai_guoji, "field 'mJingwaiGuoji'", TextView.class);
    jingwaiGuojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    // The target field's name starts with a lowercase m, unlike its neighbours. Any code that
    // refers to it must use this exact spelling.
    view = Utils.findRequiredView(source, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType' and method 'onViewJIngwai'");
    target.mjingwaiZhengjianType = Utils.castView(view, R.id.jingwai_zhengjianType, "field 'mjingwaiZhengjianType'", TextView.class);
    jingwaiZhengjianTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    // The jingwai text inputs placed between pickers are bound without listeners and are read
    // directly by the fragment.
    target.mJingwaiZhengjiannum = Utils.findRequiredViewAsType(source, R.id.jingwai_zhengjiannum, "field 'mJingwaiZhengjiannum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi' and method 'onViewJIngwai'");
    target.mJingwaiYouxiaoriqi = Utils.castView(view, R.id.jingwai_youxiaoriqi, "field 'mJingwaiYouxiaoriqi'", TextView.class);
    jingwaiYouxiaoriqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    target.mJingwaiLianxi = Utils.findRequiredViewAsType(source, R.id.jingwai_lianxi, "field 'mJingwaiLianxi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_laihua, "field 'mJingwaiLaihua' and method 'onViewJIngwai'");
    target.mJingwaiLaihua = Utils.castView(view, R.id.jingwai_laihua, "field 'mJingwaiLaihua'", TextView.class);
    jingwaiLaihuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    target.mJingwaiXianzhuzhi = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuzhi, "field 'mJingwaiXianzhuzhi'", EditText.class);
    target.mJingwaiXianzhuxiang = Utils.findRequiredViewAsType(source, R.id.jingwai_xianzhuxiang, "field 'mJingwaiXianzhuxiang'", EditText.class);
    // Same wiring as the other jingwai pickers; it adds one more id that onViewJIngwai must
    // recognise.
    view = Utils.findRequiredView(source, R.id.jingwai_dida, "field 'mJingwaiDida' and method 'onViewJIngwai'");
    target.mJingwaiDida = Utils.castView(view, R.id.jingwai_dida, "field 'mJingwaiDida'", TextView.class);
    jingwaiDidaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_likai, "field 'mJingwaiLikai' and method 'onViewJIngwai'");
    target.mJingwaiLikai = Utils.castView(view, R.id.jingwai_likai, "field 'mJingwaiLikai'", TextView.class);
    jingwaiLikaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    // The remaining jingwai inputs and pickers continue the same two patterns, a plain typed
    // lookup or a lookup with a listener and a cached view.
    target.mJingwaiZhongname = Utils.findRequiredViewAsType(source, R.id.jingwai_zhongname, "field 'mJingwaiZhongname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao' and method 'onViewJIngwai'");
    target.mJingwaiZongjiao = Utils.castView(view, R.id.jingwai_zongjiao, "field 'mJingwaiZongjiao'", TextView.class);
    jingwaiZongjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype' and method 'onViewJIngwai'");
    target.mJingwaiZhiyetype = Utils.castView(view, R.id.jingwai_zhiyetype, "field 'mJingwaiZhiyetype'", TextView.class);
    jingwaiZhiyetypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewJIngwai(p0);
      }
    });
    // Free-text inputs follow the type picker. The picker is handled in onViewJIngwai, while these
    // inputs only hold typed text.
    target.mJingwaiZhiye = Utils.findRequiredViewAsType(source, R.id.jingwai_zhiye, "field 'mJingwaiZhiye'", EditText.class);
    target.mJingwaiFuwu = Utils.findRequiredViewAsType(source, R.id.jingwai_fuwu, "field 'mJingwaiFuwu'", EditText.class);
    // Unlike the bitian and xuantian headers, the jingwai header and its line get no listener
    // here, so tapping them does nothing through this class.
    target.jingwaiRel = Utils.findRequiredViewAsType(source, R.id.jingwaiRel, "field 'jingwaiRel'", RelativeLayout.class);
    target.jingwai_line = Utils.findRequiredView(source, R.id.jingwai_line, "field 'jingwai_line'");
    // onViewsousuo takes no arguments, so p0 is dropped; the search image is the only view wired
    // to that handler.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'mSousuo' and method 'onViewsousuo'");
    target.mSousuo = Utils.castView(view, R.id.sousuo, "field 'mSousuo'", ImageView.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsousuo();
      }
    });
    // This is the last two-button radio set, bound the same way as the earlier ones.
    target.mGuanzhubt1 = Utils.findRequiredViewAsType(source, R.id.guanzhubt1, "field 'mGuanzhubt1'", RadioButton.class);
    target.mGuanzhubt2 = Utils.findRequiredViewAsType(source, R.id.guanzhubt2, "field 'mGuanzhubt2'", RadioButton.class);
    target.mRadioGroupBtguanzhu = Utils.findRequiredViewAsType(source, R.id.radioGroup_btguanzhu, "field 'mRadioGroupBtguanzhu'", RadioGroup.class);
    // Household and employment pickers go back to the shared onViewClicked, which therefore serves
    // views from both the bitian and xuantian sections.
    view = Utils.findRequiredView(source, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi' and method 'onViewClicked'");
    target.mXuantianHukouxingzhi = Utils.castView(view, R.id.xuantian_hukouxingzhi, "field 'mXuantianHukouxingzhi'", TextView.class);
    xuantianHukouxingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuantian_jiuye, "field 'mXuantianJiuye' and method 'onViewClicked'");
    target.mXuantianJiuye = Utils.castView(view, R.id.xuantian_jiuye, "field 'mXuantianJiuye'", TextView.class);
    xuantianJiuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete control is also routed through onViewClicked, so that handler is the single place
    // where both saving and deleting begin.
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more inputs are bound after the delete control. Their fields have no m prefix, and the
    // fragment's declarations must match these names.
    target.xuantianBingyi = Utils.findRequiredViewAsType(source, R.id.xuantian_bingyi, "field 'xuantianBingyi'", EditText.class);
    target.xuantianAihao = Utils.findRequiredViewAsType(source, R.id.xuantian_aihao, "field 'xuantianAihao'", EditText.class);
    // NestedGridView comes from the app's base view package; the cast fails if the layout uses a
    // plain GridView at this id.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", NestedGridView.class);
    target.mTupianRelativelayout = Utils.findRequiredViewAsType(source, R.id.tupian_relativelayout, "field 'mTupianRelativelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the member can be cleared before any field is touched, while the
    // nulling below still has a reference.
    JiBenFragment target = this.target;
    // A second call finds target already null and throws, so the listener removal below never runs
    // on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above holds for later calls even though the remaining steps run
    // after it.
    this.target = null;

    // Nulls every field the constructor set, including those with no listener, so the fragment
    // keeps no view references after unbind. A field added to the constructor needs a matching
    // line here.
    target.mBitianRel = null;
    target.mJbenShenfenzheng = null;
    target.mJbenName = null;
    target.mJibenLay = null;
    target.mXuantianRel = null;
    target.mXuantianJianguan = null;
    target.mXuantianMinzhu = null;
    target.mXuantianHunyin = null;
    target.mXuantianZhengzhi = null;
    target.mXuantianXueli = null;
    target.mXuantianJobtype = null;
    target.mXuantianJob = null;
    target.mXuantianLianxi = null;
    target.mXuantianHuji = null;
    target.mXuantianHuxiangzhi = null;
    target.mXuantianXianzhuzhi = null;
    target.mXuantianXiangzhuzhi = null;
    target.mXuantianCengname = null;
    target.mXuantianZongjiao = null;
    target.mXuantianFuwuchusuo = null;
    target.mXuantianLay = null;
    target.mRadiobutJingwai1 = null;
    target.mRadiobutJingwai2 = null;
    target.mRadioGroupJingwai = null;
    target.mJingwaiLay = null;
    target.mBtnSave = null;
    target.mBitianImg = null;
    target.mXuantianImg = null;
    target.mBitianLine = null;
    target.mXuantianLine = null;
    target.mBitanXingbie = null;
    target.mBitanShengri = null;
    target.mBaoxianType1 = null;
    target.mBaoxianType2 = null;
    target.mRadioGroup = null;
    target.mGuanzhu1 = null;
    target.mGuanzhu2 = null;
    target.mRadioGroupGuanzhu = null;
    target.mScrollview = null;
    target.mJingwaiName = null;
    target.mJingwaiFristname = null;
    target.mJingwaiXingbie = null;
    target.mJingwaiShengri = null;
    target.mJingwaiGuoji = null;
    target.mjingwaiZhengjianType = null;
    target.mJingwaiZhengjiannum = null;
    target.mJingwaiYouxiaoriqi = null;
    target.mJingwaiLianxi = null;
    target.mJingwaiLaihua = null;
    target.mJingwaiXianzhuzhi = null;
    target.mJingwaiXianzhuxiang = null;
    target.mJingwaiDida = null;
    target.mJingwaiLikai = null;
    target.mJingwaiZhongname = null;
    target.mJingwaiZongjiao = null;
    target.mJingwaiZhiyetype = null;
    target.mJingwaiZhiye = null;
    target.mJingwaiFuwu = null;
    target.jingwaiRel = null;
    target.jingwai_line = null;
    target.mSousuo = null;
    target.mGuanzhubt1 = null;
    target.mGuanzhubt2 = null;
    target.mRadioGroupBtguanzhu = null;
    target.mXuantianHukouxingzhi = null;
    target.mXuantianJiuye = null;
    target.mDelect = null;
    target.xuantianBingyi = null;
    target.xuantianAihao = null;
    target.mGridview = null;
    target.mTupianRelativelayout = null;

    // Removing each listener breaks the link from the view, through its anonymous listener, to the
    // fragment. Each cached view is then nulled; without these steps the detached view tree would
    // keep the fragment reachable.
    bitianRelView.setOnClickListener(null);
    bitianRelView = null;
    xuantianRelView.setOnClickListener(null);
    xuantianRelView = null;
    xuantianJianguanView.setOnClickListener(null);
    xuantianJianguanView = null;
    xuantianMinzhuView.setOnClickListener(null);
    xuantianMinzhuView = null;
    xuantianHunyinView.setOnClickListener(null);
    xuantianHunyinView = null;
    xuantianZhengzhiView.setOnClickListener(null);
    xuantianZhengzhiView = null;
    xuantianXueliView.setOnClickListener(null);
    xuantianXueliView = null;
    xuantianJobtypeView.setOnClickListener(null);
    xuantianJobtypeView = null;
    xuantianZongjiaoView.setOnClickListener(null);
    xuantianZongjiaoView = null;
    // The save button's listener is removed like the rest; it shares onViewClicked with the picker
    // fields.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    bitanXingbieView.setOnClickListener(null);
    bitanXingbieView = null;
    bitanShengriView.setOnClickListener(null);
    bitanShengriView = null;
    jingwaiXingbieView.setOnClickListener(null);
    jingwaiXingbieView = null;
    jingwaiShengriView.setOnClickListener(null);
    jingwaiShengriView = null;
    jingwaiGuojiView.setOnClickListener(null);
    jingwaiGuojiView = null;
    jingwaiZhengjianTypeView.setOnClickListener(null);
    jingwaiZhengjianTypeView = null;
    jingwaiYouxiaoriqiView.setOnClickListener(null);
    jingwaiYouxiaoriqiView = null;
    jingwaiLaihuaView.setOnClickListener(null);
    jingwaiLaihuaView = null;
    jingwaiDidaView.setOnClickListener(null);
    jingwaiDidaView = null;
    jingwaiLikaiView.setOnClickListener(null);
    jingwaiLikaiView = null;
    jingwaiZongjiaoView.setOnClickListener(null);
    jingwaiZongjiaoView = null;
    jingwaiZhiyetypeView.setOnClickListener(null);
    jingwaiZhiyetypeView = null;
    // The search listener is detached here. A click still queued on this view runs doClick, which
    // reads target in this constructor's scope, not the field cleared above.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    xuantianHukouxingzhiView.setOnClickListener(null);
    xuantianHukouxingzhiView = null;
    xuantianJiuyeView.setOnClickListener(null);
    xuantianJiuyeView = null;
    // The delete control is the last cached view. Every one of the 26 fields declared above is
    // cleared by a line in this block.
    delectView.setOnClickListener(null);
    delectView = null;
  }
}
