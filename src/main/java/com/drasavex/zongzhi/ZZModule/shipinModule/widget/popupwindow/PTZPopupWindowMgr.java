package com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drasavex.zongzhi.R;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;

/**
 * 云台控制弹窗：按住方向键转动，松开停止
 */
public class PTZPopupWindowMgr implements View.OnClickListener, View.OnTouchListener {

    private static final String TAG = "PTZPopupWindowMgr";
    private static final int PTZ_SPEED = 1;

    private String deviceSerial;
    private int cameraNo;
    private PopupWindow popupWindow;
    private View contentView;

    public PTZPopupWindowMgr(Context context, String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_ptz, null);
        contentView.findViewById(R.id.ibClose).setOnClickListener(this);
        contentView.findViewById(R.id.btnPtzUp).setOnTouchListener(this);
        contentView.findViewById(R.id.btnPtzDown).setOnTouchListener(this);
        contentView.findViewById(R.id.btnPtzLeft).setOnTouchListener(this);
        contentView.findViewById(R.id.btnPtzRight).setOnTouchListener(this);
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow(View parentView) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, parentView.getHeight(), false);
            popupWindow.setAnimationStyle(R.style.popupWindowUpAnim);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        dismissPopupWindow();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        EZConstants.EZPTZCommand command;
        switch (view.getId()) {
            case R.id.btnPtzUp:
                command = EZConstants.EZPTZCommand.EZPTZCommandUp;
                break;
            case R.id.btnPtzDown:
                command = EZConstants.EZPTZCommand.EZPTZCommandDown;
                break;
            case R.id.btnPtzLeft:
                command = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                break;
            default:
                command = EZConstants.EZPTZCommand.EZPTZCommandRight;
                break;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            controlPTZ(command, EZConstants.EZPTZAction.EZPTZActionSTART);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            controlPTZ(command, EZConstants.EZPTZAction.EZPTZActionSTOP);
        }
        return true;
    }

    private void controlPTZ(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EZOpenSDK.getInstance().controlPTZ(deviceSerial, cameraNo, command, action, PTZ_SPEED);
                } catch (BaseException e) {
                    Log.e(TAG, "controlPTZ fail! " + e.getMessage());
                }
            }
        }).start();
    }
}
