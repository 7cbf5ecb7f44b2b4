/*
 * Manages a bottom popup for voice talk with a device, and the talkback capability given at
 * construction decides how its talk button behaves. The constructor inflates the content view
 * once. showPopupWindow sets up the button, creates the PopupWindow on first use at the parent's
 * height, and shows it at the bottom. In half-duplex mode, presses and releases on the button go
 * to the callback and swap animations; otherwise the button is disabled and a full-duplex
 * animation loops. The close button leads to dismissPopupWindow, which stops the animation and
 * tells the callback to stop talking before hiding.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.videogo.openapi.EZConstants;
import com.drasavex.zongzhi.R;

/**
 * 对讲弹窗
 */
public class VoiceTalkPopupWindowMgr implements View.OnClickListener, View.OnTouchListener {

    /**
     * Implemented by the caller to run the actual talk session; this manager only reports UI
     * events to it.
     */
    public interface VoiceTalkCallback {
        /**
         * 设置半双工对讲状态
         *
         * @param isTalking true：正在对讲
         *                  false：停止对讲
         */
        void setHalfTalkStatus(boolean isTalking);

        /**
         * 停止对讲
         *
         */
        void stopTalk();
    }

    private Context context;

    /**
     * Created on the first showPopupWindow call and reused afterwards, so its height stays the
     * parent height measured at that first call.
     */
    private PopupWindow popupWindow;
    private View contentView;
    private Button btnTalk;
    private TextView tvTalkHint;
    /**
     * Holds whichever animation was started last, full-duplex or half-duplex, so dismissal and
     * touch release can stop it.
     */
    private AnimationDrawable talkAnimation;

    private EZConstants.EZTalkbackCapability capability;
    private VoiceTalkCallback callback;

    /**
     * dismissPopupWindow and the half-duplex touch handler call the callback without a null check,
     * so it must be non-null.
     */
    public VoiceTalkPopupWindowMgr(Context context, EZConstants.EZTalkbackCapability talkbackCapability, VoiceTalkCallback voiceTalkCallback) {
        this.context = context;
        capability = talkbackCapability;
        callback = voiceTalkCallback;

        initView();
    }

    private void initView() {
        // Inflated without a parent, so the popup's own width and height decide the content size.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_voice_talk, null);
        btnTalk = (Button) contentView.findViewById(R.id.btnTalk);
        tvTalkHint = (TextView) contentView.findViewById(R.id.tvTalkHint);

        ImageButton ibClose = (ImageButton) contentView.findViewById(R.id.ibClose);
        ibClose.setOnClickListener(this);
    }

    /**
     * 显示弹窗
     */
    public void showPopupWindow(View parentView) {
        // Half-duplex keeps the button enabled and lets onTouch drive the talk state; any other
        // capability value takes the full-duplex branch, with the button disabled and animating
        // continuously.
        if (capability == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
            btnTalk.setEnabled(true);
            btnTalk.setOnTouchListener(this);
            tvTalkHint.setText("按住对讲");

        }
        else {
            btnTalk.setEnabled(false);
            tvTalkHint.setText("对讲中...");
            // The cast assumes the drawable resource is an animation list; setOneShot(false) makes
            // it loop until stop is called.
            btnTalk.setBackgroundResource(R.drawable.anim_full_talk);
            talkAnimation = (AnimationDrawable) btnTalk.getBackground();
            talkAnimation.setOneShot(false);
            talkAnimation.start();

        }

        // Read at show time; a parent that has not been laid out yet reports 0 here.
        int windowHeight = parentView.getHeight();

        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, windowHeight, true);
            // Outside touches are not used to close the popup, so closing goes through
            // dismissPopupWindow via the close button.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setAnimationStyle(R.style.popupWindowUpAnim);
        }
        // Prevents showing an already visible window again, although the button setup above still
        // reruns and restarts the animation.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopupWindow() {
        // Null if the popup was never shown in full-duplex mode and the button was never pressed.
        if (talkAnimation!=null){
            talkAnimation.stop();

        }
        // The callback is told to stop even if the popup was never shown.
        callback.stopTalk();

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibClose:
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.btnTalk:
                // A press starts half-duplex talk and replaces talkAnimation with the half-talk
                // animation, so the release branch stops this one.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    callback.setHalfTalkStatus(true);
                    btnTalk.setBackgroundResource(R.drawable.anim_half_talk);
                    talkAnimation = (AnimationDrawable) btnTalk.getBackground();
                    talkAnimation.setOneShot(false);
                    talkAnimation.start();
                    tvTalkHint.setText("对讲中...");

                }
                else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Release and cancel both end the talk, so a gesture taken over by a parent
                    // view still stops the session and restores the default look.
                    callback.setHalfTalkStatus(false);
                    if (talkAnimation != null) {
                        talkAnimation.stop();
                    }
                    btnTalk.setBackgroundResource(R.drawable.talk_half_default);
                    tvTalkHint.setText("按住对讲");
                }
                break;
        }
        // Consuming every touch keeps the whole press-release gesture on the button; other view
        // ids fall through the switch unchanged.
        return true;
    }

}
