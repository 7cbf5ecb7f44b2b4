/*
 * Connects RentHouseFragment's view fields to the views in its inflated layout and routes clicks
 * on the fangd_ll, add_fangzhu and fangzhu_ll layouts to onViewClicked. The constructor looks up
 * each view by id and assigns it straight into the fragment's package-visible fields, so they are
 * set before onCreateView goes on to initView. unbind reverses this: it clears the fields and
 * removes the three click listeners, and a second call fails.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drasavex.zongzhi.R;

public class RentHouseFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks this binding as already released.
     */
    private RentHouseFragment target;

    /**
     * Kept only so unbind can remove the click listener from each clickable view.
     */
    private View viewFangdLl;
    private View viewAddFangzhu;
    private View viewFangzhuLl;

    public RentHouseFragment_ViewBinding(final RentHouseFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // change fails here rather than as a later null.
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mXiangxiAddress = Utils.findRequiredViewAsType(source, R.id.xiangxi_address, "field 'mXiangxiAddress'", TextView.class);
        target.mFangwuxiangzhi = Utils.findRequiredViewAsType(source, R.id.fangwuxiangzhi, "field 'mFangwuxiangzhi'", LinearLayout.class);
        target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
        target.fzName = Utils.findRequiredViewAsType(source, R.id.fz_name, "field 'fzName'", TextView.class);
        target.nameFd = Utils.findRequiredViewAsType(source, R.id.name_fd, "field 'nameFd'", TextView.class);
        target.fzSex = Utils.findRequiredViewAsType(source, R.id.fz_sex, "field 'fzSex'", TextView.class);
        target.fzCard = Utils.findRequiredViewAsType(source, R.id.fz_card, "field 'fzCard'", TextView.class);
        target.fzPhone = Utils.findRequiredViewAsType(source, R.id.fz_phone, "field 'fzPhone'", TextView.class);
        target.fdName = Utils.findRequiredViewAsType(source, R.id.fd_name, "field 'fdName'", TextView.class);
        target.fdSex = Utils.findRequiredViewAsType(source, R.id.fd_sex, "field 'fdSex'", TextView.class);
        target.fdCard = Utils.findRequiredViewAsType(source, R.id.fd_card, "field 'fdCard'", TextView.class);
        target.fdPhone = Utils.findRequiredViewAsType(source, R.id.fd_phone, "field 'fdPhone'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast to the field type,
        // stored for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.fangd_ll, "field 'fangdLl' and method 'onViewClicked'");
        target.fangdLl = Utils.castView(view, R.id.fangd_ll, "field 'fangdLl'", LinearLayout.class);
        viewFangdLl = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // reset it, so a quick double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_fangzhu, "field 'mAddFangzhu' and method 'onViewClicked'");
        target.mAddFangzhu = Utils.castView(view, R.id.add_fangzhu, "field 'mAddFangzhu'", LinearLayout.class);
        viewAddFangzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNameKey = Utils.findRequiredViewAsType(source, R.id.name_key, "field 'mNameKey'", TextView.class);
        target.mNameType = Utils.findRequiredViewAsType(source, R.id.name_type, "field 'mNameType'", TextView.class);
        target.mSexKey = Utils.findRequiredViewAsType(source, R.id.sex_key, "field 'mSexKey'", TextView.class);
        target.mSfzKey = Utils.findRequiredViewAsType(source, R.id.sfz_key, "field 'mSfzKey'", TextView.class);
        target.mPhoneKey = Utils.findRequiredViewAsType(source, R.id.phone_key, "field 'mPhoneKey'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fangzhu_ll, "field 'mFangzhuLl' and method 'onViewClicked'");
        target.mFangzhuLl = Utils.castView(view, R.id.fangzhu_ll, "field 'mFangzhuLl'", LinearLayout.class);
        viewFangzhuLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNameKey1 = Utils.findRequiredViewAsType(source, R.id.name_key1, "field 'mNameKey1'", TextView.class);
        target.mSexKey1 = Utils.findRequiredViewAsType(source, R.id.sex_key1, "field 'mSexKey1'", TextView.class);
        target.mSfzKey1 = Utils.findRequiredViewAsType(source, R.id.sfz_key1, "field 'mSfzKey1'", TextView.class);
        target.mPhoneKey1 = Utils.findRequiredViewAsType(source, R.id.phone_key1, "field 'mPhoneKey1'", TextView.class);
    }

    @Override
    public void unbind() {
        RentHouseFragment target = this.target;
        // Checking and clearing target first makes a second unbind fail at once instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment holds no views once its view is destroyed; its own code checks these fields
        // for null.
        target.mAddress = null;
        target.mXiangxiAddress = null;
        target.mFangwuxiangzhi = null;
        target.mMapview = null;
        target.fzName = null;
        target.nameFd = null;
        target.fzSex = null;
        target.fzCard = null;
        target.fzPhone = null;
        target.fdName = null;
        target.fdSex = null;
        target.fdCard = null;
        target.fdPhone = null;
        target.fangdLl = null;
        target.mLocation = null;
        target.mAddFangzhu = null;
        target.mNameKey = null;
        target.mNameType = null;
        target.mSexKey = null;
        target.mSfzKey = null;
        target.mPhoneKey = null;
        target.mFangzhuLl = null;
        target.mNameKey1 = null;
        target.mSexKey1 = null;
        target.mSfzKey1 = null;
        target.mPhoneKey1 = null;

        // Removing the listeners drops each view's link to the fragment through the listener's
        // captured target.
        viewFangdLl.setOnClickListener(null);
        viewFangdLl = null;
        viewAddFangzhu.setOnClickListener(null);
        viewAddFangzhu = null;
        viewFangzhuLl.setOnClickListener(null);
        viewFangzhuLl = null;
    }
}
