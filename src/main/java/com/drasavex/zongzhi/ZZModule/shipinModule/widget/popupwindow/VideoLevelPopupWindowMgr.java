package com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import java.util.ArrayList;

/**
 * 清晰度选择弹窗：列出通道支持的清晰度（列表为空时列出全部）
 */
public class VideoLevelPopupWindowMgr implements View.OnClickListener {

    public interface VideoLevelSelectCallback {
        void onVideoLevelSelected(EZConstants.EZVideoLevel videoLevel);
    }

    private PopupWindow popupWindow;
    private VideoLevelSelectCallback callback;

    public VideoLevelPopupWindowMgr(Context context, ArrayList<EZVideoQualityInfo> videoLevelList, VideoLevelSelectCallback callback) {
        this.callback = callback;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        for (EZConstants.EZVideoLevel videoLevel : EZConstants.EZVideoLevel.values()) {
            if (videoLevelList != null && !videoLevelList.isEmpty() && !isSupported(videoLevelList, videoLevel)) {
                continue;
            }
            TextView tvLevel = new TextView(context);
            tvLevel.setText(getLevelName(videoLevel));
            tvLevel.setPadding(40, 24, 40, 24);
            tvLevel.setTag(videoLevel);
            tvLevel.setOnClickListener(this);
            layout.addView(tvLevel);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    private boolean isSupported(ArrayList<EZVideoQualityInfo> videoLevelList, EZConstants.EZVideoLevel videoLevel) {
        for (EZVideoQualityInfo info : videoLevelList) {
            if (info.getVideoLevel() == videoLevel.getVideoLevel()) {
                return true;
            }
        }
        return false;
    }

    private int getLevelName(EZConstants.EZVideoLevel videoLevel) {
        switch (videoLevel) {
            case VIDEO_LEVEL_SUPERCLEAR:
                return R.string.video_level_super_clear;
            case VIDEO_LEVEL_FLUNET:
                return R.string.video_level_fluent;
            case VIDEO_LEVEL_BALANCED:
                return R.string.video_level_balance;
            default:
                return R.string.video_level_high;
        }
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow(View anchorView) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopupWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        callback.onVideoLevelSelected((EZConstants.EZVideoLevel) view.getTag());
    }
}
