/*
 * Connects the fields and click handling of ZiXingChuZhiShangBaoActivity to the views of its
 * inflated layout using Butter Knife's runtime helpers. The constructor looks up every required
 * view by resource id under a root view, casts it to the field's declared type and stores it on
 * the activity. Eighteen of those views also get a debouncing click listener, and every listener
 * forwards to the single target.onViewClicked(View), which must tell the clicks apart by the view
 * it receives. The binding keeps its own references to those eighteen views so that unbind() can
 * later clear the activity's fields and detach the listeners, and unbind() may run only once per
 * binding.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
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
import com.drasavex.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.RecordButton;

public class ZiXingChuZhiShangBaoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it is set to null in unbind(), and that null is
     * how a second unbind() call is detected.
     */
    private ZiXingChuZhiShangBaoActivity target;

    /**
     * Each of these fields holds one view that received a click listener in the constructor. Only
     * unbind() reads them again, to remove the listener. For img_fanhui and right_text these
     * fields are the only references kept at all, because the activity has no field for them.
     */
    private View addressBtnView;
    private View chengduBtnView;
    private View typeBtnView;
    private View guimoView;
    private View shifashiYinpinPlayBtnView;
    private View shifashiYinpinShanchuView;
    private View shifashiShipinShanchuView;
    private View shifashiShipinView;
    private View chuzhihouYinpinPlayBtnView;
    private View chuzhihouYinpinShanchuView;
    private View chuzhihouShipinShanchuView;
    private View chuzhihouShipinView;
    private View shijianPhotoView;
    private View shipinYinpinView;
    private View shijianShipinView;
    private View huluhuxianTypeBtnView;
    private View fanhuiView;
    private View rightTextView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * window and not only inside the content view. The activity must therefore already have its
     * layout set, or the required lookups below fail.
     */
    public ZiXingChuZhiShangBaoActivity_ViewBinding(ZiXingChuZhiShangBaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs every lookup in one fixed order. Butter Knife's required lookups throw
     * IllegalStateException when an id is missing or the view has the wrong type, so one bad id
     * stops the whole constructor and no binding object is returned. The quoted description
     * strings are used only to build that error message.
     */
    public ZiXingChuZhiShangBaoActivity_ViewBinding(final ZiXingChuZhiShangBaoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast in one call. For example, if
        // shangbao_miaoshu were a TextView rather than an EditText, this line would throw and name
        // field 'mShangbaoMiaoshu' in the message.
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.mShangbaoMiaoshu = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshu, "field 'mShangbaoMiaoshu'", EditText.class);
        target.mShangbaoMiaoshuNum = Utils.findRequiredViewAsType(source, R.id.shangbao_miaoshuNum, "field 'mShangbaoMiaoshuNum'", TextView.class);
        target.mShangbaoImg1 = Utils.findRequiredViewAsType(source, R.id.shangbao_img1, "field 'mShangbaoImg1'", ImageView.class);
        target.mShangbaoName = Utils.findRequiredViewAsType(source, R.id.shangbao_name, "field 'mShangbaoName'", TextView.class);
        target.mNameLin = Utils.findRequiredViewAsType(source, R.id.name_Lin, "field 'mNameLin'", RelativeLayout.class);
        target.mShangbaoImg2 = Utils.findRequiredViewAsType(source, R.id.shangbao_img2, "field 'mShangbaoImg2'", ImageView.class);
        target.mShangbaoPhone = Utils.findRequiredViewAsType(source, R.id.shangbao_phone, "field 'mShangbaoPhone'", TextView.class);
        target.mPhoneLin = Utils.findRequiredViewAsType(source, R.id.phone_Lin, "field 'mPhoneLin'", RelativeLayout.class);
        target.mShangbaoImg3 = Utils.findRequiredViewAsType(source, R.id.shangbao_img3, "field 'mShangbaoImg3'", ImageView.class);
        target.mShangbaoAddress = Utils.findRequiredViewAsType(source, R.id.shangbao_address, "field 'mShangbaoAddress'", TextView.class);
        target.mImg11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'mImg11'", ImageView.class);
        // Clickable views follow a two-step pattern: first find the raw View with a description
        // that names both the field and the method, then cast it separately for the field. The
        // same uncast view object is reused to keep a reference and to attach the listener. The
        // local variable view is reassigned for each later clickable view.
        View view = Utils.findRequiredView(source, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn' and method 'onViewClicked'");
        // The cast happens before the listener is attached. If the type is wrong, the exception
        // leaves this view without a listener and ends the constructor.
        target.mShangbaoAddressBtn = Utils.castView(view, R.id.shangbao_addressBtn, "field 'mShangbaoAddressBtn'", RelativeLayout.class);
        addressBtnView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending and not yet re-enabled on the main thread. The listener calls doClick only
        // for clicks that pass, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final target parameter and not this.target, so it
                // keeps calling the activity even after unbind() has nulled the binding's field.
                // That is why unbind() must also detach every listener.
                target.onViewClicked(p0);
            }
        });
        target.mShangbaoImg4 = Utils.findRequiredViewAsType(source, R.id.shangbao_img4, "field 'mShangbaoImg4'", ImageView.class);
        target.mShangbaoChengdu = Utils.findRequiredViewAsType(source, R.id.shangbao_chengdu, "field 'mShangbaoChengdu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shangbao_chengduBtn, "field 'mShangbaoChengduBtn' and method 'onViewClicked'");
        target.mShangbaoChengduBtn = Utils.castView(view, R.id.shangbao_chengduBtn, "field 'mShangbaoChengduBtn'", RelativeLayout.class);
        chengduBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShangbaoImg5 = Utils.findRequiredViewAsType(source, R.id.shangbao_img5, "field 'mShangbaoImg5'", ImageView.class);
        target.mShangbaoType = Utils.findRequiredViewAsType(source, R.id.shangbao_type, "field 'mShangbaoType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shangbao_typeBtn, "field 'mShangbaoTypeBtn' and method 'onViewClicked'");
        target.mShangbaoTypeBtn = Utils.castView(view, R.id.shangbao_typeBtn, "field 'mShangbaoTypeBtn'", RelativeLayout.class);
        typeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type under the id view is accepted.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mShangbaoGuimoTv = Utils.findRequiredViewAsType(source, R.id.shangbao_guimo_tv, "field 'mShangbaoGuimoTv'", TextView.class);
        target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shangbao_guimo, "field 'mShangbaoGuimo' and method 'onViewClicked'");
        target.mShangbaoGuimo = Utils.castView(view, R.id.shangbao_guimo, "field 'mShangbaoGuimo'", RelativeLayout.class);
        guimoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditShejirenshu = Utils.findRequiredViewAsType(source, R.id.edit_shejirenshu, "field 'mEditShejirenshu'", EditText.class);
        target.mEditShejidanwei = Utils.findRequiredViewAsType(source, R.id.edit_shejidanwei, "field 'mEditShejidanwei'", EditText.class);
        target.mEditDangshiname = Utils.findRequiredViewAsType(source, R.id.edit_dangshiname, "field 'mEditDangshiname'", EditText.class);
        target.mEditIdcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'mEditIdcard'", EditText.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
        target.mLinSfsdsr = Utils.findRequiredViewAsType(source, R.id.lin_sfsdsr, "field 'mLinSfsdsr'", LinearLayout.class);
        // The id of an included layout resolves to that layout's root. The cast succeeds only if
        // that root is a LinearLayout.
        target.mIncludeMaoduntiaojie = Utils.findRequiredViewAsType(source, R.id.include_maoduntiaojie, "field 'mIncludeMaoduntiaojie'", LinearLayout.class);
        // The "shifashi" group that starts here (audio play and delete buttons, seek bar,
        // stop-time text, video area, photo grid) has the same shape as the "chuzhihou" group
        // further down. Both groups route their clicks to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.shifashi_yinpin_play_btn, "field 'mShifashiYinpinPlayBtn' and method 'onViewClicked'");
        target.mShifashiYinpinPlayBtn = Utils.castView(view, R.id.shifashi_yinpin_play_btn, "field 'mShifashiYinpinPlayBtn'", ImageView.class);
        shifashiYinpinPlayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // BubblesSeekBar is a custom view class in this program. The cast requires the layout to
        // declare exactly that class or a subclass of it.
        target.mShifashiYinpinSeekBar = Utils.findRequiredViewAsType(source, R.id.shifashi_yinpin_seek_bar, "field 'mShifashiYinpinSeekBar'", BubblesSeekBar.class);
        target.mShifashiYinpinStopTime = Utils.findRequiredViewAsType(source, R.id.shifashi_yinpin_stop_time, "field 'mShifashiYinpinStopTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shifashi_yinpin_shanchu, "field 'mShifashiYinpinShanchu' and method 'onViewClicked'");
        target.mShifashiYinpinShanchu = Utils.castView(view, R.id.shifashi_yinpin_shanchu, "field 'mShifashiYinpinShanchu'", ImageView.class);
        shifashiYinpinShanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShifashiYinpin = Utils.findRequiredViewAsType(source, R.id.shifashi_yinpin, "field 'mShifashiYinpin'", RelativeLayout.class);
        // This ImageView has no listener of its own. Clicks on the video area are handled by the
        // shifashi_shipin container bound below.
        target.mShifashiShipinTupian = Utils.findRequiredViewAsType(source, R.id.shifashi_shipin_tupian, "field 'mShifashiShipinTupian'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shifashi_shipin_shanchu, "field 'mShifashiShipinShanchu' and method 'onViewClicked'");
        target.mShifashiShipinShanchu = Utils.castView(view, R.id.shifashi_shipin_shanchu, "field 'mShifashiShipinShanchu'", ImageView.class);
        shifashiShipinShanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole video container is clickable and separate from its delete icon. The two are
        // distinct views, so onViewClicked receives a different view for each.
        view = Utils.findRequiredView(source, R.id.shifashi_shipin, "field 'mShifashiShipin' and method 'onViewClicked'");
        target.mShifashiShipin = Utils.castView(view, R.id.shifashi_shipin, "field 'mShifashiShipin'", RelativeLayout.class);
        shifashiShipinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // NestedGridView comes from the com.dvp.base library. Only the view reference is bound
        // here, and no adapter or item listener is set.
        target.mShifashiZhaopian = Utils.findRequiredViewAsType(source, R.id.shifashi_zhaopian, "field 'mShifashiZhaopian'", NestedGridView.class);
        target.mLinShifashi = Utils.findRequiredViewAsType(source, R.id.lin_shifashi, "field 'mLinShifashi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.chuzhihou_yinpin_play_btn, "field 'mChuzhihouYinpinPlayBtn' and method 'onViewClicked'");
        target.mChuzhihouYinpinPlayBtn = Utils.castView(view, R.id.chuzhihou_yinpin_play_btn, "field 'mChuzhihouYinpinPlayBtn'", ImageView.class);
        chuzhihouYinpinPlayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChuzhihouYinpinSeekBar = Utils.findRequiredViewAsType(source, R.id.chuzhihou_yinpin_seek_bar, "field 'mChuzhihouYinpinSeekBar'", BubblesSeekBar.class);
        target.mChuzhihouYinpinStopTime = Utils.findRequiredViewAsType(source, R.id.chuzhihou_yinpin_stop_time, "field 'mChuzhihouYinpinStopTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chuzhihou_yinpin_shanchu, "field 'mChuzhihouYinpinShanchu' and method 'onViewClicked'");
        target.mChuzhihouYinpinShanchu = Utils.castView(view, R.id.chuzhihou_yinpin_shanchu, "field 'mChuzhihouYinpinShanchu'", ImageView.class);
        chuzhihouYinpinShanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChuzhihouYinpin = Utils.findRequiredViewAsType(source, R.id.chuzhihou_yinpin, "field 'mChuzhihouYinpin'", RelativeLayout.class);
        // The field name and the id differ here: R.id.chuzhihou_shipin_tupian is stored in
        // mChuzhihouShipinBg. Searching the activity for the id name will not find this field.
        target.mChuzhihouShipinBg = Utils.findRequiredViewAsType(source, R.id.chuzhihou_shipin_tupian, "field 'mChuzhihouShipinBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.chuzhihou_shipin_shanchu, "field 'mChuzhihouShipinShanchu' and method 'onViewClicked'");
        target.mChuzhihouShipinShanchu = Utils.castView(view, R.id.chuzhihou_shipin_shanchu, "field 'mChuzhihouShipinShanchu'", ImageView.class);
        chuzhihouShipinShanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chuzhihou_shipin, "field 'mChuzhihouShipin' and method 'onViewClicked'");
        target.mChuzhihouShipin = Utils.castView(view, R.id.chuzhihou_shipin, "field 'mChuzhihouShipin'", RelativeLayout.class);
        chuzhihouShipinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mChuzhihouZhaopian = Utils.findRequiredViewAsType(source, R.id.chuzhihou_zhaopian, "field 'mChuzhihouZhaopian'", NestedGridView.class);
        target.mLinChuzhihou = Utils.findRequiredViewAsType(source, R.id.lin_chuzhihou, "field 'mLinChuzhihou'", LinearLayout.class);
        // The shijian_photo, shipin_yinpin and shijian_shipin views are bound as clickable views
        // in the same way as the controls above.
        view = Utils.findRequiredView(source, R.id.shijian_photo, "field 'mShijianPhoto' and method 'onViewClicked'");
        target.mShijianPhoto = Utils.castView(view, R.id.shijian_photo, "field 'mShijianPhoto'", ImageView.class);
        shijianPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shipin_yinpin, "field 'mShipinYinpin' and method 'onViewClicked'");
        // RecordButton is a custom view. Only its plain click is forwarded to onViewClicked, and
        // any other touch handling it has is not wired here.
        target.mShipinYinpin = Utils.castView(view, R.id.shipin_yinpin, "field 'mShipinYinpin'", RecordButton.class);
        shipinYinpinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shijian_shipin, "field 'mShijianShipin' and method 'onViewClicked'");
        target.mShijianShipin = Utils.castView(view, R.id.shijian_shipin, "field 'mShijianShipin'", ImageView.class);
        shijianShipinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomLayout1 = Utils.findRequiredViewAsType(source, R.id.bottom_layout1, "field 'mBottomLayout1'", LinearLayout.class);
        // Found through the decor view together with img_fanhui and right_text below. The field
        // keeps its underscore name exactly as the activity declares it.
        target.center_text = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'center_text'", TextView.class);
        target.huluhuxianType = Utils.findRequiredViewAsType(source, R.id.huluhuxian_type, "field 'huluhuxianType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.huluhuxian_typeBtn, "field 'huluhuxianTypeBtn' and method 'onViewClicked'");
        target.huluhuxianTypeBtn = Utils.castView(view, R.id.huluhuxian_typeBtn, "field 'huluhuxianTypeBtn'", RelativeLayout.class);
        huluhuxianTypeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click. The description names no field, so after this call the view is
        // held only by the layout and by fanhuiView.
        view = Utils.findRequiredView(source, R.id.img_fanhui, "method 'onViewClicked'");
        fanhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as img_fanhui: there is no activity field, only the click forward and the stored
        // reference used by unbind().
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local variable so the null check and the clearing work on one reference
        // while this.target is reset.
        ZiXingChuZhiShangBaoActivity target = this.target;
        // A second unbind() on the same binding fails here, before any listener is touched.
        // Calling it twice is a usage error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first. After this, it no longer keeps the activity
        // reachable.
        this.target = null;

        // Clears every field the constructor assigned, in the same order. A field added to the
        // constructor also needs a matching line here, or the activity keeps that view after
        // unbinding.
        target.mMapview = null;
        target.mShangbaoMiaoshu = null;
        target.mShangbaoMiaoshuNum = null;
        target.mShangbaoImg1 = null;
        target.mShangbaoName = null;
        target.mNameLin = null;
        target.mShangbaoImg2 = null;
        target.mShangbaoPhone = null;
        target.mPhoneLin = null;
        target.mShangbaoImg3 = null;
        target.mShangbaoAddress = null;
        target.mImg11 = null;
        target.mShangbaoAddressBtn = null;
        target.mShangbaoImg4 = null;
        target.mShangbaoChengdu = null;
        target.mShangbaoChengduBtn = null;
        target.mShangbaoImg5 = null;
        target.mShangbaoType = null;
        target.mShangbaoTypeBtn = null;
        target.mView = null;
        target.mShangbaoGuimoTv = null;
        target.mImg1 = null;
        target.mShangbaoGuimo = null;
        target.mEditShejirenshu = null;
        target.mEditShejidanwei = null;
        target.mEditDangshiname = null;
        target.mEditIdcard = null;
        target.mEditAddress = null;
        target.mLinSfsdsr = null;
        target.mIncludeMaoduntiaojie = null;
        target.mShifashiYinpinPlayBtn = null;
        target.mShifashiYinpinSeekBar = null;
        target.mShifashiYinpinStopTime = null;
        target.mShifashiYinpinShanchu = null;
        target.mShifashiYinpin = null;
        target.mShifashiShipinTupian = null;
        target.mShifashiShipinShanchu = null;
        target.mShifashiShipin = null;
        target.mShifashiZhaopian = null;
        target.mLinShifashi = null;
        target.mChuzhihouYinpinPlayBtn = null;
        target.mChuzhihouYinpinSeekBar = null;
        target.mChuzhihouYinpinStopTime = null;
        target.mChuzhihouYinpinShanchu = null;
        target.mChuzhihouYinpin = null;
        target.mChuzhihouShipinBg = null;
        target.mChuzhihouShipinShanchu = null;
        target.mChuzhihouShipin = null;
        target.mChuzhihouZhaopian = null;
        target.mLinChuzhihou = null;
        target.mShijianPhoto = null;
        target.mShipinYinpin = null;
        target.mShijianShipin = null;
        target.mBottomLayout1 = null;
        target.center_text = null;
        target.huluhuxianType = null;
        target.huluhuxianTypeBtn = null;

        // The stored views can never be null here. Required lookups never return null, and a
        // constructor that failed produced no binding to unbind. Passing null removes the
        // listener, so the view no longer refers to the activity through the captured target.
        addressBtnView.setOnClickListener(null);
        addressBtnView = null;
        chengduBtnView.setOnClickListener(null);
        chengduBtnView = null;
        typeBtnView.setOnClickListener(null);
        typeBtnView = null;
        guimoView.setOnClickListener(null);
        guimoView = null;
        shifashiYinpinPlayBtnView.setOnClickListener(null);
        shifashiYinpinPlayBtnView = null;
        shifashiYinpinShanchuView.setOnClickListener(null);
        shifashiYinpinShanchuView = null;
        shifashiShipinShanchuView.setOnClickListener(null);
        shifashiShipinShanchuView = null;
        shifashiShipinView.setOnClickListener(null);
        shifashiShipinView = null;
        chuzhihouYinpinPlayBtnView.setOnClickListener(null);
        chuzhihouYinpinPlayBtnView = null;
        chuzhihouYinpinShanchuView.setOnClickListener(null);
        chuzhihouYinpinShanchuView = null;
        chuzhihouShipinShanchuView.setOnClickListener(null);
        chuzhihouShipinShanchuView = null;
        chuzhihouShipinView.setOnClickListener(null);
        chuzhihouShipinView = null;
        shijianPhotoView.setOnClickListener(null);
        shijianPhotoView = null;
        shipinYinpinView.setOnClickListener(null);
        shipinYinpinView = null;
        shijianShipinView.setOnClickListener(null);
        shijianShipinView = null;
        huluhuxianTypeBtnView.setOnClickListener(null);
        huluhuxianTypeBtnView = null;
        // The two field-less views are detached last, the same way. Their stored references are
        // the only way this class can reach them.
        fanhuiView.setOnClickListener(null);
        fanhuiView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
    }
}
