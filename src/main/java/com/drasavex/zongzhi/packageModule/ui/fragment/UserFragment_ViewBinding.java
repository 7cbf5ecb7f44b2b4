/*
 * Connects UserFragment's fields to views found under a given root view, wires their click
 * handling, and undoes both on unbind. The constructor looks up each view by id and stores it on
 * the fragment. For each clickable view it also keeps its own reference and attaches a debouncing
 * listener that forwards to a handler on the fragment. unbind works only once after construction:
 * it nulls the fragment's fields, then uses the kept references to detach the listeners.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.main.util.MyRecycleView;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private UserFragment target;

    /**
     * Views that got click listeners are kept here as well, so unbind can still reach them after
     * the fragment's own fields are cleared.
     */
    private View imgSettingView;
    private View grxxView;
    private View linWodeshangbaoView;
    private View linYibanshijianView;
    private View linDaibanshijianView;
    private View shoujianlayoutView;
    private View yifalayoutView;
    private View qiandaoView;

    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mMiddleTitleTv = Utils.findRequiredViewAsType(source, R.id.middle_title_tv, "field 'mMiddleTitleTv'", TextView.class);
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
        target.mTvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'mTvXm'", TextView.class);
        target.mGrideview = Utils.findRequiredViewAsType(source, R.id.grideview, "field 'mGrideview'", MyRecycleView.class);
        // Clickable views are fetched once as a plain View and then cast for the field, so the
        // same object gets the listener and is remembered for unbind.
        View view = Utils.findRequiredView(source, R.id.img_setting, "field 'mImgSetting' and method 'onViewClicked'");
        target.mImgSetting = Utils.castView(view, R.id.img_setting, "field 'mImgSetting'", ImageView.class);
        imgSettingView = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on
        // the main thread, then passes the clicked view on so the handler can tell the sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as img_setting: grxx shares the onViewClicked(View) handler.
        view = Utils.findRequiredView(source, R.id.grxx, "field 'mGrxx' and method 'onViewClicked'");
        target.mGrxx = Utils.castView(view, R.id.grxx, "field 'mGrxx'", RelativeLayout.class);
        grxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text views are bound next to their container rows; only the containers get listeners.
        target.mTvWodeshangbao = Utils.findRequiredViewAsType(source, R.id.tv_wodeshangbao, "field 'mTvWodeshangbao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_wodeshangbao, "field 'mLinWodeshangbao' and method 'onViewClicked'");
        target.mLinWodeshangbao = Utils.castView(view, R.id.lin_wodeshangbao, "field 'mLinWodeshangbao'", LinearLayout.class);
        linWodeshangbaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvYibanshijian = Utils.findRequiredViewAsType(source, R.id.tv_yibanshijian, "field 'mTvYibanshijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_yibanshijian, "field 'mLinYibanshijian' and method 'onViewClicked'");
        target.mLinYibanshijian = Utils.castView(view, R.id.lin_yibanshijian, "field 'mLinYibanshijian'", LinearLayout.class);
        linYibanshijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDaibanshijian = Utils.findRequiredViewAsType(source, R.id.tv_daibanshijian, "field 'mTvDaibanshijian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_daibanshijian, "field 'mLinDaibanshijian' and method 'onViewClicked'");
        target.mLinDaibanshijian = Utils.castView(view, R.id.lin_daibanshijian, "field 'mLinDaibanshijian'", LinearLayout.class);
        linDaibanshijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
        target.mImgRead1 = Utils.findRequiredViewAsType(source, R.id.img_read1, "field 'mImgRead1'", ImageView.class);
        target.mImgRead2 = Utils.findRequiredViewAsType(source, R.id.img_read2, "field 'mImgRead2'", ImageView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTv3'", TextView.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.tvShoujianNum = Utils.findRequiredViewAsType(source, R.id.tv_shoujian_num, "field 'tvShoujianNum'", TextView.class);
        // shoujianlayout and yifalayout route to onViewClicked1, a separate handler from the rows
        // above.
        view = Utils.findRequiredView(source, R.id.shoujianlayout, "field 'shoujianlayout' and method 'onViewClicked1'");
        target.shoujianlayout = Utils.castView(view, R.id.shoujianlayout, "field 'shoujianlayout'", RelativeLayout.class);
        shoujianlayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yifalayout, "field 'yifalayout' and method 'onViewClicked1'");
        target.yifalayout = Utils.castView(view, R.id.yifalayout, "field 'yifalayout'", RelativeLayout.class);
        yifalayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        // qiandao's listener calls the parameterless onViewClicked overload, so the clicked view
        // is not passed on.
        view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
        target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
        qiandaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemViews = Utils.findRequiredViewAsType(source, R.id.item_views, "field 'itemViews'", TextView.class);
        target.itemImg1 = Utils.findRequiredViewAsType(source, R.id.item_img1, "field 'itemImg1'", ImageView.class);
        target.itemYifasong = Utils.findRequiredViewAsType(source, R.id.item_yifasong, "field 'itemYifasong'", TextView.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind fails fast here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps marks the binding as used even if a later step
        // throws.
        this.target = null;

        // Nulling every bound field means the fragment no longer holds these views after unbind.
        target.mMiddleTitleTv = null;
        target.mIvUserHead = null;
        target.mTvXm = null;
        target.mGrideview = null;
        target.mImgSetting = null;
        target.mGrxx = null;
        target.mTvWodeshangbao = null;
        target.mLinWodeshangbao = null;
        target.mTvYibanshijian = null;
        target.mLinYibanshijian = null;
        target.mTvDaibanshijian = null;
        target.mLinDaibanshijian = null;
        target.mScroll = null;
        target.mImgRead1 = null;
        target.mImgRead2 = null;
        target.mTv1 = null;
        target.mTv3 = null;
        target.mTv2 = null;
        target.phone = null;
        target.tvShoujianNum = null;
        target.shoujianlayout = null;
        target.tvNum = null;
        target.yifalayout = null;
        target.qiandao = null;
        target.itemImg = null;
        target.itemViews = null;
        target.itemImg1 = null;
        target.itemYifasong = null;

        // Removing the listeners breaks the link from each view back to the fragment, which the
        // anonymous listener classes capture as the final target.
        imgSettingView.setOnClickListener(null);
        imgSettingView = null;
        grxxView.setOnClickListener(null);
        grxxView = null;
        linWodeshangbaoView.setOnClickListener(null);
        linWodeshangbaoView = null;
        linYibanshijianView.setOnClickListener(null);
        linYibanshijianView = null;
        linDaibanshijianView.setOnClickListener(null);
        linDaibanshijianView = null;
        shoujianlayoutView.setOnClickListener(null);
        shoujianlayoutView = null;
        yifalayoutView.setOnClickListener(null);
        yifalayoutView = null;
        qiandaoView.setOnClickListener(null);
        qiandaoView = null;
    }
}
