/*
 * Connects CameraRealPlayActivity's view fields to views found by id, and routes clicks on twelve
 * of them to the activity's single onClick. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each view, throws if a required id is
 * missing or has the wrong type, and stores the view on the activity. For each clickable view it
 * also keeps a private reference, so unbind can detach the listener. unbind clears all twenty
 * activity fields and all twelve listeners once; a second call throws.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class CameraRealPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CameraRealPlayActivity target;

  /**
   * These twelve fields each hold a clickable view, so unbind can remove its listener after the
   * activity's own field is nulled. The fullscreen button has only this reference, because no
   * activity field is bound to it.
   */
  private View ibFullScreenBackView;

  private View svPlayView;

  private View ivLoadingPlayView;

  private View ibControlPauseView;

  private View ibControlSoundView;

  private View tvControlVideoLevelView;

  private View ibControlPTZView;

  private View ibControlTalkView;

  private View ibControlScreenshotView;

  private View ibControlRecordView;

  private View ibControlRecordStartView;

  private View ibControlFullscreenView;

  @UiThread
  public CameraRealPlayActivity_ViewBinding(CameraRealPlayActivity target) {
    // Uses the whole window's decor view as the root, so ids anywhere in the content are found. It
    // must run after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraRealPlayActivity_ViewBinding(final CameraRealPlayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view found below, then saved to that view's private field.
    View view;
    // Finds and casts in one step. A missing id or wrong type throws, with the quoted field name
    // in the message.
    target.viewPlayerControl = Utils.findRequiredViewAsType(source, R.id.viewPlayerControl, "field 'viewPlayerControl'", LinearLayout.class);
    target.viewFunctionControl = Utils.findRequiredViewAsType(source, R.id.viewFunctionControl, "field 'viewFunctionControl'", RelativeLayout.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.ibFullScreenBack, "field 'ibFullScreenBack' and method 'onClick'");
    target.ibFullScreenBack = Utils.castView(view, R.id.ibFullScreenBack, "field 'ibFullScreenBack'", ImageButton.class);
    ibFullScreenBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick. The
    // activity tells the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.svPlay, "field 'svPlay' and method 'onClick'");
    // The video surface itself is clickable, so taps on the picture reach the same onClick as the
    // buttons.
    target.svPlay = Utils.castView(view, R.id.svPlay, "field 'svPlay'", SurfaceView.class);
    svPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoadingHint = Utils.findRequiredViewAsType(source, R.id.tvLoadingHint, "field 'tvLoadingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLoadingPlay, "field 'ivLoadingPlay' and method 'onClick'");
    target.ivLoadingPlay = Utils.castView(view, R.id.ivLoadingPlay, "field 'ivLoadingPlay'", ImageView.class);
    ivLoadingPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLoadingAnim = Utils.findRequiredViewAsType(source, R.id.ivLoadingAnim, "field 'ivLoadingAnim'", ImageView.class);
    target.tvPlaySpeed = Utils.findRequiredViewAsType(source, R.id.tvPlaySpeed, "field 'tvPlaySpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibControlPause, "field 'ibControlPause' and method 'onClick'");
    target.ibControlPause = Utils.castView(view, R.id.ibControlPause, "field 'ibControlPause'", ImageButton.class);
    ibControlPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlSound, "field 'ibControlSound' and method 'onClick'");
    target.ibControlSound = Utils.castView(view, R.id.ibControlSound, "field 'ibControlSound'", ImageButton.class);
    ibControlSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvControlVideoLevel, "field 'tvControlVideoLevel' and method 'onClick'");
    target.tvControlVideoLevel = Utils.castView(view, R.id.tvControlVideoLevel, "field 'tvControlVideoLevel'", TextView.class);
    tvControlVideoLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The record icon, record time and record container are bound without click listeners.
    target.ivRecordIcon = Utils.findRequiredViewAsType(source, R.id.ivRecordIcon, "field 'ivRecordIcon'", ImageView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tvRecordTime, "field 'tvRecordTime'", TextView.class);
    target.viewPlayerRecord = Utils.findRequiredViewAsType(source, R.id.viewPlayerRecord, "field 'viewPlayerRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibControlPTZ, "field 'ibControlPTZ' and method 'onClick'");
    target.ibControlPTZ = Utils.castView(view, R.id.ibControlPTZ, "field 'ibControlPTZ'", ImageButton.class);
    ibControlPTZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlTalk, "field 'ibControlTalk' and method 'onClick'");
    target.ibControlTalk = Utils.castView(view, R.id.ibControlTalk, "field 'ibControlTalk'", ImageButton.class);
    ibControlTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlScreenshot, "field 'ibControlScreenshot' and method 'onClick'");
    target.ibControlScreenshot = Utils.castView(view, R.id.ibControlScreenshot, "field 'ibControlScreenshot'", ImageButton.class);
    ibControlScreenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlRecord, "field 'ibControlRecord' and method 'onClick'");
    target.ibControlRecord = Utils.castView(view, R.id.ibControlRecord, "field 'ibControlRecord'", ImageButton.class);
    ibControlRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibControlRecordStart, "field 'ibControlRecordStart' and method 'onClick'");
    target.ibControlRecordStart = Utils.castView(view, R.id.ibControlRecordStart, "field 'ibControlRecordStart'", ImageButton.class);
    ibControlRecordStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flControlRecordContainer = Utils.findRequiredViewAsType(source, R.id.flControlRecordContainer, "field 'flControlRecordContainer'", FrameLayout.class);
    // Only a click is wired for this id and no activity field receives the view, so the message
    // names the method alone.
    view = Utils.findRequiredView(source, R.id.ibControlFullscreen, "method 'onClick'");
    ibControlFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the clearing
   * below still happens.
   */
  @Override
  @CallSuper
  public void unbind() {
    CameraRealPlayActivity target = this.target;
    // The first call clears target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as cleared even if a later step fails.
    this.target = null;

    // Drops the activity's references to the views, so these fields no longer hold the view tree
    // after unbind.
    target.viewPlayerControl = null;
    target.viewFunctionControl = null;
    target.ibFullScreenBack = null;
    target.svPlay = null;
    target.tvLoadingHint = null;
    target.ivLoadingPlay = null;
    target.ivLoadingAnim = null;
    target.tvPlaySpeed = null;
    target.ibControlPause = null;
    target.ibControlSound = null;
    target.tvControlVideoLevel = null;
    target.ivRecordIcon = null;
    target.tvRecordTime = null;
    target.viewPlayerRecord = null;
    target.ibControlPTZ = null;
    target.ibControlTalk = null;
    target.ibControlScreenshot = null;
    target.ibControlRecord = null;
    target.ibControlRecordStart = null;
    target.flControlRecordContainer = null;

    // Each listener is removed before its reference is dropped. The listeners capture target, so
    // leaving them set would keep the activity reachable from the views.
    ibFullScreenBackView.setOnClickListener(null);
    ibFullScreenBackView = null;
    svPlayView.setOnClickListener(null);
    svPlayView = null;
    ivLoadingPlayView.setOnClickListener(null);
    ivLoadingPlayView = null;
    ibControlPauseView.setOnClickListener(null);
    ibControlPauseView = null;
    ibControlSoundView.setOnClickListener(null);
    ibControlSoundView = null;
    tvControlVideoLevelView.setOnClickListener(null);
    tvControlVideoLevelView = null;
    ibControlPTZView.setOnClickListener(null);
    ibControlPTZView = null;
    ibControlTalkView.setOnClickListener(null);
    ibControlTalkView = null;
    ibControlScreenshotView.setOnClickListener(null);
    ibControlScreenshotView = null;
    ibControlRecordView.setOnClickListener(null);
    ibControlRecordView = null;
    ibControlRecordStartView.setOnClickListener(null);
    ibControlRecordStartView = null;
    ibControlFullscreenView.setOnClickListener(null);
    ibControlFullscreenView = null;
  }
}
