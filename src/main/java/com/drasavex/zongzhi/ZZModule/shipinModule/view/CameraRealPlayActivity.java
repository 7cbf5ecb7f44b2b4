/*
 * Shows a live camera stream for one device and channel on a SurfaceView, and offers pause and
 * resume, sound, screenshot, local recording, video quality, voice talk and PTZ controls through
 * the HikkanOpenSDK player. onCreate reads the device bean from the intent and runs
 * GetDeviceInfoTask to fetch EZDeviceInfo. Its result enables the controls, loads the channel's
 * quality and starts playback, or defers the start to onResume while paused. Playback and talk
 * outcomes arrive as messages on realPlayHandler. Worker threads for screenshots, recording and
 * quality changes, plus a one-second Timer, report on controlHandler, so view updates run on the
 * main thread. The int field status (0 before play, 1 starting, 2 stopped or failed, 3 playing)
 * gates every start and stop.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hikvision.security.hikkanmobilesdk.api.IHikkanCallback;
import com.hikvision.security.hikkanmobilesdk.api.impl.HikkanOpenSDK;
import com.hikvision.security.hikkanmobilesdk.api.impl.HikkanPlayer;
import com.hikvision.security.hikkanmobilesdk.constant.Hikkan_HttpConstant;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.RotateViewUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.epluseModule.bean.SheBeiBean;
import com.drasavex.zongzhi.ZZModule.shipinModule.constant.HandlerConstant;
import com.drasavex.zongzhi.ZZModule.shipinModule.util.FileUtil;
import com.drasavex.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog.CustomLoadingDialog;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog.CustomVerifyCodeDialog;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.dialog.DialogOnClickListener;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow.PTZPopupWindowMgr;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow.VideoLevelPopupWindowMgr;
import com.drasavex.zongzhi.ZZModule.shipinModule.widget.popupwindow.VoiceTalkPopupWindowMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description : 设备视频预览页面
 */
public class CameraRealPlayActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = "CameraRealPlayActivity";

    // 播放相关常量
    private static final int STATUS_LOADING_ALL_GONE = 100;          // 加载动画全部不显示
    private static final int STATUS_LOADING_ANIM_VISIBLE = 101;   // 加载动画可见
    private static final int STATUS_LOADING_TEXT_VISIBLE = 102;   // 加载文字提示信息可见
    private static final int STATUS_LOADING_IMAGE_VISIBLE = 103;  // 开始按钮图片可见

    // 码流显示格式：速率 K/s  总流量 MB
    private static final String STREAM_FLOW_FORMAT = "%.2f K/s  %.2f MB";
    // 播放状态标志 0进行播放前   1启动播放中  2停止或播放失败   3播放成功之后
    private int status = 0;
    // 屏幕高度
    private int screenHeight;
    // 屏幕宽度
    private int screenWidth;
    // 导航栏高度
    private int navigationBarHeight;
    // 界面显示方向 1竖屏  2横屏
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    // 接收到的设备信息
    private SheBeiBean.DataMyMessageBean cameraInfo;
    // 海康监控sdk对应的设备信息
    private EZDeviceInfo deviceInfo;
    /**
     * Quality options for the matched channel. loadVideoLevel fills it, and the
     * VideoLevelPopupWindowMgr receives it when it is first built. It stays null when the device
     * info has no matching camera or no list.
     */
    private ArrayList<EZVideoQualityInfo> videoLevelList;
    // 加密设备的验证码
    private String verifyCode = "";
    // 加载动画
    private Animation anim;

    // 对讲状态标志 true:对讲  false:未对讲
    private boolean isTalk = false;
    // SurfaceHolder持有器
    private SurfaceHolder surfaceHolder;
    // 开启海康sdk的播放器对象
    private HikkanPlayer hikkanPlayer;

    // 视频清晰度（默认高清）
    private EZConstants.EZVideoLevel currentVideoLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    // 录像状态标志 true 正在录像   false没有录像
    private boolean isRecording = false;
    // 上一次获取的视频流量，用于计算码流速率
    private long previousStreamFlow;
    // 声音开关标志 默认开启 true：声音开启  false：声音关闭
    private boolean isSoundOn = true;
    // 页面是否处于暂停状态
    private boolean isPaused = false;
    // 设备信息返回时页面不可见，等待返回页面后开启直播
    private boolean isPlayPending = false;

    /**
     * Timer and task that drive the one-second refresh. startUpdateTimer replaces both, and
     * stopUpdateTimer cancels both; every stop path and every failure path calls stopUpdateTimer.
     */
    private Timer updateTimer;
    private TimerTask updateTimerTask;
    // 录像时间记录
    private String recordTime;
    /**
     * Seconds counted while recording. The timer task adds one each time the device OSD time
     * string changes, doRecordSuccess resets it to 0, and updateRecordTime formats it as mm:ss.
     */
    private int recordSecond = 0;
    // 录像按钮旋转动画工具
    private RotateViewUtil recordRotateUtil;
    // 截图路径
    private String screenShotFilePath;
    // 录屏文件存储路径
    private String recordFilePath;

    /*******************************VIEW******************************/

    @BindView(R.id.svPlay)
    SurfaceView svPlay;

    // 加载播放的进度动画View
    @BindView(R.id.ivLoadingAnim)
    ImageView ivLoadingAnim;
    // 加载异常文字提示View
    @BindView(R.id.tvLoadingHint)
    TextView tvLoadingHint;
    // 加载播放的图片提示View
    @BindView(R.id.ivLoadingPlay)
    ImageView ivLoadingPlay;
    // 播放速率展示View
    @BindView(R.id.tvPlaySpeed)
    TextView tvPlaySpeed;

    // 播放器控制视图
    @BindView(R.id.viewPlayerControl)
    LinearLayout viewPlayerControl;
    // 开始暂停按钮View
    @BindView(R.id.ibControlPause)
    ImageButton ibControlPause;
    // 全屏返回按钮View
    @BindView(R.id.ibFullScreenBack)
    ImageButton ibFullScreenBack;

    @BindView(R.id.viewFunctionControl)
    RelativeLayout viewFunctionControl;
    @BindView(R.id.ibControlTalk)
    ImageButton ibControlTalk;
    @BindView(R.id.ibControlPTZ)
    ImageButton ibControlPTZ;
    @BindView(R.id.ibControlScreenshot)
    ImageButton ibControlScreenshot;
    @BindView(R.id.ibControlSound)
    ImageButton ibControlSound;

    // 录像展示布局
    @BindView(R.id.viewPlayerRecord)
    LinearLayout viewPlayerRecord;
    // 录像动画控制View
    @BindView(R.id.flControlRecordContainer)
    FrameLayout flControlRecordContainer;
    /**
     * These two record buttons sit inside flControlRecordContainer. doRecordSuccess and
     * stopLocalRecord pass them to RotateViewUtil in opposite orders, and clicks on either one go
     * to startLocalRecord, which toggles recording.
     */
    @BindView(R.id.ibControlRecord)
    ImageButton ibControlRecord;
    @BindView(R.id.ibControlRecordStart)
    ImageButton ibControlRecordStart;
    // 录像文字时间展示View(00:01)
    @BindView(R.id.tvRecordTime)
    TextView tvRecordTime;
    // 录像动画展示View 闪烁动画
    @BindView(R.id.ivRecordIcon)
    ImageView ivRecordIcon;

    // 视频质量（高清 标清或者流畅）View
    @BindView(R.id.tvControlVideoLevel)
    TextView tvControlVideoLevel;

    /**
     * A single loading dialog, reused by showLoadingDialog for record start, quality change and
     * talk start, and dismissed by each of their result paths.
     */
    private CustomLoadingDialog loadingDialog;
    private CustomVerifyCodeDialog verifyCodeDialog;

    /**
     * Popup managers are built on first open and then reused. loadVideoLevel sets videoLevelWindow
     * back to null when a new quality list arrives, so the next open rebuilds it.
     */
    private VideoLevelPopupWindowMgr videoLevelWindow;
    private VoiceTalkPopupWindowMgr voiceTalkWindow;
    private PTZPopupWindowMgr ptzWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_realplay);
        // Views are bound before initData because GetDeviceInfoTask's onPostExecute and the
        // loading view both touch them.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected void onPause() {
        // isPaused is set before stopping. A GetDeviceInfoTask that finishes while the page is
        // hidden then marks isPlayPending instead of starting playback.
        isPaused = true;
        // stopRealPlay also ends any local recording and the refresh timer, and sets status to 2.
        // onResume does not restart this stream; it only starts playback that was deferred, so the
        // user taps the play image to resume.
        stopRealPlay();
        closeVoiceTalkPopupWindow();
        closePTZPopupWindow();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // True only when the device info arrived while paused. The flag is cleared before
        // startRealPlay so the deferred start happens once.
        if (isPlayPending) {
            isPlayPending = false;
            startRealPlay();
        }
    }

    @Override
    protected void onDestroy() {
        HikkanOpenSDK.getInstance().releasePlayer();
        if (controlHandler != null) {
            // Clearing the handler also stops the Timer task from posting
            // MSG_KEY_REALPLAY_UPDATE_UI, since the task checks for null.
            controlHandler.removeMessages(HandlerConstant.MSG_KEY_REALPLAY_UPDATE_UI);
            controlHandler = null;
        }
        super.onDestroy();
    }

    private void initData() {

        //从上一个页面中接收到传递过来的设备Bean对象
        cameraInfo = (SheBeiBean.DataMyMessageBean) getIntent().getSerializableExtra("intent_camera_info");
        // Without the device bean nothing else can work, since every SDK call uses its getShebm
        // and getShebtdh values.
        if (cameraInfo == null) {
            ToastUtil.showToast(this, "设备信息为空！");
            finish();
            return;
        }
        Log.e(TAG, "RealPlay createPlayer......" + cameraInfo.getShebm()+"/////"+cameraInfo.getShebtdh());

        //保存屏幕分辨率信息，并估算导航栏高度
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Estimated navigation bar height is 25 dp converted to pixels and rounded up. For
        // example, density 2.75 gives ceil(68.75) = 69 px. setPlayerSvLayout subtracts it in
        // portrait.
        navigationBarHeight = (int) Math.ceil(25 * displayMetrics.density);

        // 加载动画 R.anim.dialog_loading_animation
        anim = AnimationUtils.loadAnimation(this, R.anim.dialog_loading_animation);
        // Device info is fetched off the main thread using the value of getShebm. Its
        // onPostExecute enables the controls and starts playback, so no stream starts before the
        // task completes.
        new GetDeviceInfoTask().execute(cameraInfo.getShebm());
    }

    private void initView() {
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 对svPlay设置SurfaceHolder持有器
        svPlay.getHolder().addCallback(this);

        // 更新播放界面UI 包括直播屏幕尺寸UI和下面控制按钮UI的展示
        updateOrientationUI();

        // Shows "0.00 K/s  0.00 MB" until the first timer tick.
        setStreamFlowText(0, 0);
        // Shows the default HD label until loadVideoLevel replaces it with the channel's level.
        setVideoLevel();
    }

    /**
     * 设置码流文字
     */
    private void setStreamFlowText(float upflow, float downflow) {
        // The first argument is divided by 1024 and the second by 1024*1024. For example, 102400
        // and 1150976 give "100.00 K/s  1.10 MB".
        String streamStr = String.format(STREAM_FLOW_FORMAT, upflow / 1024, downflow / 1024 / 1024);
        tvPlaySpeed.setText(streamStr);
    }

    /**
     * 设置SurfaceView布局尺寸，按照9:16(标准SurfaceView  长宽比)来设置
     */
    private void setPlayerSvLayout() {
        // In portrait the available height excludes the estimated navigation bar; in landscape the
        // full screen height is used.
        int surfaceHeight =
                orientation ==
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ?
                        screenHeight - navigationBarHeight : screenHeight;

        // The default height passed is 9/16 of the width. A 1080 px wide screen gives
        // (int)(1080*9/16) = 607 px.
        RelativeLayout.LayoutParams lp =
                Utils.getPlayViewLp(
                        9.0 / 16.0,
                        orientation,
                        screenWidth,
                        (int) (screenWidth * 9.0f / 16.0f),
                        screenWidth,
                        surfaceHeight);
        svPlay.setLayoutParams(lp);
    }

    /**
     * 加载视频质量
     */
    private void loadVideoLevel() {
        // With no device info, or no cameras in it, the method returns before touching the label,
        // so currentVideoLevel and videoLevelList stay as they were.
        if (deviceInfo == null) {
            return;
        }
        if (deviceInfo.getCameraInfoList() == null ||
                deviceInfo.getCameraInfoList().size() == 0) {
            return;
        }
        // Looks for the camera whose number equals the bean's getShebtdh parsed as an int.
        // parseInt throws NumberFormatException if that string is not numeric.
        for (EZCameraInfo camerainfos : deviceInfo.getCameraInfoList()) {
            if (camerainfos == null) {
                continue;
            }
            //从EZDeviceInfo中拿到对应通道号的EZCameraInfo对象
            if (Integer.parseInt(cameraInfo.getShebtdh()) == camerainfos.getCameraNo()) {
                //获取该通道的视频质量
                currentVideoLevel = camerainfos.getVideoLevel();
                //获取该通道的视频质量List
                if (camerainfos.getVideoQualityInfos() != null) {
                    videoLevelList = camerainfos.getVideoQualityInfos();
                    // A popup built from the old list is dismissed and dropped, so
                    // showVideoLevelPopupWindow rebuilds it with the new list.
                    dismissVideoLevelPopupWindow();
                    videoLevelWindow = null;
                }
                // Only the first matching camera is used.
                break;
            }
        }
        // Runs even when no camera matched, keeping the label in step with currentVideoLevel.
        setVideoLevel();
    }

    /**
     * 设置视频质量
     */
    private void setVideoLevel() {
        // Maps the current level to its label. HD and any level not listed both show the
        // high-definition text.
        switch (currentVideoLevel) {
            case VIDEO_LEVEL_SUPERCLEAR:
                tvControlVideoLevel.setText(R.string.video_level_super_clear);
                break;
            case VIDEO_LEVEL_FLUNET:
                tvControlVideoLevel.setText(R.string.video_level_fluent);
                break;
            case VIDEO_LEVEL_BALANCED:
                tvControlVideoLevel.setText(R.string.video_level_balance);
                break;
            case VIDEO_LEVEL_HD:
                tvControlVideoLevel.setText(R.string.video_level_high);
                break;
            default:
                tvControlVideoLevel.setText(R.string.video_level_high);
                break;
        }
    }

    /**
     * 更新设备各个能力开关
     */
    private void updateAbilityUI() {
        boolean talk = false;
        // Before the device info is known, or when fetching it failed, PTZ, talk, screenshot and
        // record all stay disabled.
        if (deviceInfo == null) {
            ibControlPTZ.setEnabled(talk);
            ibControlTalk.setEnabled(talk);
            ibControlScreenshot.setEnabled(talk);
            ibControlRecord.setEnabled(talk);
        } else {
            // 设备是否有云台控制功能
            boolean devicePTZ = deviceInfo.isSupportPTZ();
            // Talk is enabled only for full-duplex or half-duplex capability; any other capability
            // value leaves it disabled.
            talk = deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex ||
                    deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex;
            if (devicePTZ) {
                ibControlPTZ.setEnabled(true);
            } else {
                ibControlPTZ.setEnabled(false);
            }
            if (talk) {
                ibControlTalk.setEnabled(true);
            } else {
                ibControlTalk.setEnabled(false);
            }
            // 截图和录像一直可用
            ibControlScreenshot.setEnabled(true);
            ibControlRecord.setEnabled(true);
        }
    }

    /**
     * 开启直播
     */
    private void startRealPlay() {
        Log.i(TAG, "startRealPlay......");
        // Returns when the device bean is missing. Status 3 means the stream is already playing,
        // so a second start is ignored, while status 1 (starting) does start again.
        if (cameraInfo == null) {
            return;
        }
        if (status == 3) {
            // 已经播放成功
            return;
        }

        // Without a network, the hint text replaces the loading view and status is left unchanged.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            // 加载异常
            setLoadingView(STATUS_LOADING_TEXT_VISIBLE, getString(R.string.player_error_network));
            return;
        }
        // Status 1 makes the pause button stop the stream while it is still connecting.
        status = 1;
        // 加载动画可见
        setLoadingView(STATUS_LOADING_ANIM_VISIBLE, null);
        ibControlPause.setImageResource(R.drawable.player_control_stop);

        // The player is created once per page for this device and channel, and later starts,
        // screenshots, recording and talk reuse it. surfaceHolder is null until surfaceCreated has
        // run.
        if (hikkanPlayer == null)
            hikkanPlayer = HikkanOpenSDK.getInstance().createPlayer(cameraInfo.getShebm(),
                    Integer.parseInt(cameraInfo.getShebtdh()));

        // The verify code is set on every start, so a code entered in the verify dialog applies to
        // the next attempt.
        Log.i(TAG, "VerifyCode:" + verifyCode);
        // 设置验证码
        hikkanPlayer.setPlayVerifyCode(verifyCode);
        // 设置播放消息Handler
        hikkanPlayer.setHandler(realPlayHandler);

        // 设置SurfaceHolder
        hikkanPlayer.setSurfaceHolder(surfaceHolder);
        // 开始播放
        hikkanPlayer.startRealPlay(new IHikkanCallback() {
            @Override
            public void onSuccess(int code, Object object) {
                // Success of the request is only logged. The switch to status 3 and the hidden
                // loading view come later, through MSG_REALPLAY_PLAY_SUCCESS on realPlayHandler.
                if (code == Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_REALPLAY) {
                    Log.i(TAG, "调用预览成功！");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                String error;
                // Falls back to a fixed text when the SDK gives no message, and the code is
                // appended. For example, an empty message with code 5 shows "预览失败！(5)".
                if (TextUtils.isEmpty(errMsg)) {
                    error = "预览失败！";
                } else {
                    error = errMsg;
                }
                setLoadingView(STATUS_LOADING_TEXT_VISIBLE, error + "(" + errCode + ")");
                ibControlPause.setImageResource(R.drawable.player_control_play);
            }
        });
    }

    /**
     * 停止直播
     */
    private void stopRealPlay() {
        Log.i(TAG, "stopRealPlay......");
        // Nothing to stop before the player exists, so a pause before the first start leaves
        // status unchanged.
        if (hikkanPlayer == null) {
            return;
        }

        // Any local recording is ended first, while the player is still playing.
        stopLocalRecord();

        hikkanPlayer.stopRealPlay();

        // Status 2 lets the pause button start playback again. The timer is stopped so no more
        // flow updates arrive.
        status = 2;
        stopUpdateTimer();
        setLoadingView(STATUS_LOADING_IMAGE_VISIBLE, null);
        ibControlPause.setImageResource(R.drawable.player_control_play);
    }

    /**
     * 打开声音
     */
    private void openSound() {
        // Both sound methods do nothing before the player exists, so isSoundOn and the icon only
        // change together with the player's state.
        if (hikkanPlayer == null) {
            return;
        }
        hikkanPlayer.openSound();
        isSoundOn = true;
        ibControlSound.setImageResource(R.drawable.player_control_sound_on);
    }

    /**
     * 关闭声音
     */
    private void closeSound() {
        if (hikkanPlayer == null) {
            return;
        }
        hikkanPlayer.closeSound();
        isSoundOn = false;
        ibControlSound.setImageResource(R.drawable.player_control_sound_off);
    }

    /**
     * 设置界面加载动画显示
     */
    private void setLoadingView(int status, String hintMsg) {
        // Any running rotation is cleared first, so only the animated state restarts it. The
        // status parameter here is a loading-view code, not the playback status field.
        ivLoadingAnim.clearAnimation();
        switch (status) {
            case STATUS_LOADING_ALL_GONE:
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            case STATUS_LOADING_ANIM_VISIBLE:
                ivLoadingAnim.startAnimation(anim);
                ivLoadingAnim.setVisibility(View.VISIBLE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            case STATUS_LOADING_TEXT_VISIBLE:
                String hint;
                // A null or empty hint shows an empty text view.
                if (TextUtils.isEmpty(hintMsg)) {
                    hint = "";
                } else {
                    hint = hintMsg;
                }
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setText(hint);
                tvLoadingHint.setVisibility(View.VISIBLE);
                ivLoadingPlay.setVisibility(View.GONE);
                break;
            case STATUS_LOADING_IMAGE_VISIBLE:
                ivLoadingAnim.setVisibility(View.GONE);
                tvLoadingHint.setVisibility(View.GONE);
                ivLoadingPlay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 配置发生变更（如横竖屏切换）时更新界面
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        Log.e(TAG, "onConfigurationChanged..." + newConfig.orientation);
        // Configuration.ORIENTATION_PORTRAIT and ActivityInfo.SCREEN_ORIENTATION_PORTRAIT both
        // equal 1, so the portrait checks below hold; every other value is treated as landscape.
        orientation = newConfig.orientation;
        // 更新播放界面UI 包括直播屏幕尺寸UI和下面控制按钮UI的展示
        updateOrientationUI();
    }

    /**
     * 更新播放界面UI 包括直播屏幕尺寸UI和下面控制按钮UI的展示
     */
    private void updateOrientationUI() {
        // Portrait keeps the status bar and shows the flow text and control rows. Landscape goes
        // full screen and shows only the back button over the video.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 竖屏显示码流、功能区域
            tvPlaySpeed.setVisibility(View.VISIBLE);
            viewPlayerControl.setVisibility(View.VISIBLE);
            viewFunctionControl.setVisibility(View.VISIBLE);
            ibFullScreenBack.setVisibility(View.GONE);
        } else {
            // 全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 横屏隐藏码流、功能区域 展示点击全屏返回按钮
            tvPlaySpeed.setVisibility(View.GONE);
            viewPlayerControl.setVisibility(View.GONE);
            viewFunctionControl.setVisibility(View.GONE);
            ibFullScreenBack.setVisibility(View.VISIBLE);
        }
        //设置SurfaceView布局尺寸，按照9:16(标准SurfaceView  长宽比)来设置
        setPlayerSvLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The holder is kept for the next startRealPlay, which hands it to the player. It is null
        // before creation and after destruction.
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = null;
    }

    private void handleRealPlaySuccess() {
        // Runs when realPlayHandler gets the SDK's play-success message. The saved isSoundOn
        // choice is applied to the new stream, and the flow refresh starts.
        status = 3;
        // 隐藏直播加载视图
        setLoadingView(STATUS_LOADING_ALL_GONE, null);
        if (isSoundOn) {
            openSound();
        } else {
            closeSound();
        }
        // 启动定时刷新码流和录像时间
        startUpdateTimer();
    }

    /**
     * 处理监控播放失败事件
     * 错误码400035、400036时需要输入设备验证码
     */

    private void handleRealPlayFail(ErrorInfo error) {
        // Any failure sets status 2, so the pause button offers a new start.
        status = 2;
        stopUpdateTimer();
        String tip;
        if (error != null) {
            int errorCode = error.errorCode;
            // 打印提示信息
            Log.e(TAG, errorCode + "---" + error.description + "---" + error.sulution);
            tip = error.description + "(" + errorCode + ")";
            // Per the method comment, these two codes need a device verify code. The dialog opens,
            // and its confirm restarts playback with the entered code.
            if (errorCode == 400035 || errorCode == 400036) {
                tip = "设备已加密，请输入设备验证码" + "(" + errorCode + ")";
                //设备加密，弹出验证码输入框
                showVerifyCodeDialog();
            }
        } else {
            // A null ErrorInfo shows a fixed failure text without a code.
            tip = "预览失败！";
        }
        setLoadingView(STATUS_LOADING_TEXT_VISIBLE, tip);
        ibControlPause.setImageResource(R.drawable.player_control_play);
    }

    private void showVerifyCodeDialog() {
        // The dialog is built once; a reused dialog has its input cleared before it is shown.
        if (verifyCodeDialog == null) {
            verifyCodeDialog = new CustomVerifyCodeDialog(this, new DialogOnClickListener() {
                @Override
                public void onConfirm() {
                    // Stores the entered code and restarts at once; startRealPlay passes the code
                    // to the player.
                    verifyCode = verifyCodeDialog.getVerifyCode();
                    startRealPlay();
                }

                @Override
                public void onCancel() {
                    // do nothing
                }
            });
        } else {
            verifyCodeDialog.clearEditText();
        }

        verifyCodeDialog.show();
    }

    // 录屏开启成功
    private void doRecordSuccess() {
        // Runs on the main thread after the record thread posted 107 to controlHandler.
        if (recordRotateUtil == null) {
            recordRotateUtil = new RotateViewUtil();
        }

        recordRotateUtil.applyRotation(flControlRecordContainer, ibControlRecord, ibControlRecordStart,
                0, 90);

        // isRecording becomes true only here, after the SDK reported the start. From now on the
        // timer task counts seconds and stopLocalRecord acts.
        isRecording = true;
        // 录像计时可见
        viewPlayerRecord.setVisibility(View.VISIBLE);
        // 计时重置
        tvRecordTime.setText("00:00");
        // The counter restarts from 0 for each new recording.
        recordSecond = 0;
        dismissLoadingDialog();
    }

    // 录像开启失败
    private void doRecordFail() {
        ToastUtil.showToast(this, "录像失败！");
        // If recording is already marked on, it is stopped. Otherwise the quality label and the
        // ability buttons that startLocalRecord disabled are enabled again.
        if (isRecording) {
            stopLocalRecord();
        } else {
            tvControlVideoLevel.setEnabled(true);
            updateAbilityUI();
        }
        dismissLoadingDialog();
    }

    // 界面控件点击事件
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.svPlay:
                // A tap on the video toggles only the flow text.
                if (tvPlaySpeed.getVisibility() == View.VISIBLE) {
                    tvPlaySpeed.setVisibility(View.GONE);
                } else {
                    tvPlaySpeed.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivLoadingPlay:
                startRealPlay();
                break;
            case R.id.ibControlTalk:
                startVoiceTalk();
                break;
            case R.id.ibControlSound:
                if (isSoundOn) {
                    closeSound();
                } else {
                    openSound();
                }
                break;
            case R.id.ibControlRecord:
            case R.id.ibControlRecordStart:
                startLocalRecord();
                break;
            case R.id.ibControlFullscreen:
            case R.id.ibFullScreenBack:
                // Toggles on the orientation field: portrait requests landscape, and anything else
                // requests portrait.
                if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    // 全屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // 竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.ibControlScreenshot:
                doLocalScreenShot();
                break;
            case R.id.ibControlPTZ:
                openPTZPopupWindow();
                break;
            case R.id.ibControlPause:
                // Status 1 or 3 stops and status 2 starts. Status 0, before any start, ignores the
                // tap.
                if (status == 3 || status == 1) {
                    stopRealPlay();
                } else if (status == 2) {
                    startRealPlay();
                }
                break;
            case R.id.tvControlVideoLevel:
                showVideoLevelPopupWindow();
                break;
            default:
                break;
        }
    }

    private void startVoiceTalk() {
        if (hikkanPlayer == null) {
            return;
        }
        // The dialog stays up until realPlayHandler gets a talk success or failure message, or
        // until onError below runs.
        showLoadingDialog(R.string.control_start_talk);
        hikkanPlayer.startVoiceTalk(new IHikkanCallback() {
            @Override
            public void onSuccess(int code, Object object) {
                // Success is only logged. The talk popup opens when MSG_REALPLAY_VOICETALK_SUCCESS
                // reaches realPlayHandler.
                if (code == Hikkan_HttpConstant.HIKKAN_RSP_STATUS_SUCCESS_TALK) {
                    Log.i(TAG, "调用对讲成功！");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                dismissLoadingDialog();
                String error;
                if (TextUtils.isEmpty(errMsg)) {
                    error = "对讲失败！";
                } else {
                    error = errMsg;
                }
                ToastUtil.showToast(CameraRealPlayActivity.this, error + "(" + errCode + ")");
            }
        });
    }

    private void stopVoiceTalk() {
        if (hikkanPlayer == null) {
            return;
        }
        // realPlayHandler's MSG_REALPLAY_VOICETALK_STOP branch restores the sound state and
        // re-enables the sound button.
        hikkanPlayer.stopVoiceTalk();
    }

    // 截图
    private void doLocalScreenShot() {
        // Storage checks run on the main thread before any capture. The free-space threshold is
        // 10485760, in the units getSDCardRemainSize returns.
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtil.showToast(this, "SD卡不可用！");
            return;
        }
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtil.showToast(this, "SD卡存储空间不足！");
            return;
        }

        if (hikkanPlayer == null) return;
        // Capture and file writing run off the main thread. The result returns to controlHandler
        // as MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS or MSG_KEY_REALPLAY_SCREENSHOT_FAIL.
        Runnable screenShotTask = new Runnable() {
            @Override
            public void run() {
                // capturePicture runs on this worker thread; a null bitmap goes straight to the
                // failure message.
                Bitmap bitmap = hikkanPlayer.capturePicture();

                if (bitmap != null) {
                    //1.生成文件名
                    String fileName = FileUtil.getFileName(cameraInfo.getShebm(), (Integer.parseInt(cameraInfo.getShebtdh()))) + ".jpg";
                    //2.SD卡上存储文件路径
                    screenShotFilePath = FileUtil.getAlbumDir(CameraRealPlayActivity.this).getAbsolutePath()
                            + File.separator + fileName;
                    Log.e(TAG, "screenShotFilePath:" + screenShotFilePath);
                    try {
                        File file = new File(screenShotFilePath);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileUtil.saveScreenShotFile(bitmap, screenShotFilePath);
                        // 告知控制中心截图成功
                        sendControlMessage(HandlerConstant.MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS);
                        // This return still runs the finally block, so the bitmap is recycled
                        // after saving. An IOException falls through to
                        // MSG_KEY_REALPLAY_SCREENSHOT_FAIL.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        bitmap.recycle();
                    }
                }
                sendControlMessage(HandlerConstant.MSG_KEY_REALPLAY_SCREENSHOT_FAIL);
            }
        };
        new Thread(screenShotTask).start();
    }

    // 开始录像
    private void startLocalRecord() {

        // The record buttons toggle: a tap while recording stops and saves instead of starting.
        if (isRecording) {
            stopLocalRecord();
            return;
        }
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtil.showToast(this, "SD卡不可用！");
            return;
        }
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtil.showToast(this, "SD卡存储空间不足！");
            return;
        }
        if (hikkanPlayer == null) {
            return;
        }
        // 录像中无法修改视频质量和对讲
        tvControlVideoLevel.setEnabled(false);
        ibControlTalk.setEnabled(false);
        // 显示加载框
        showLoadingDialog(R.string.player_control_start_record);

        Runnable recordTask = new Runnable() {
            @Override
            public void run() {
                //1.生成文件名
                String fileName = FileUtil.getFileName(cameraInfo.getShebm(), (Integer.parseInt(cameraInfo.getShebtdh()))) + ".mp4";
                //2.SD卡上存储文件路径
                recordFilePath = FileUtil.getAlbumDir(CameraRealPlayActivity.this).getAbsolutePath()
                        + File.separator + fileName;
                Log.e(TAG, "recordFilePath:" + recordFilePath);
                try {
                    File file = new File(recordFilePath);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    //耗时操作放在子线程中执行
                    if (hikkanPlayer.startLocalRecordWithFile(recordFilePath)) {
                        sendControlMessage(107);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sendControlMessage(108);
            }
        };
        new Thread(recordTask).start();
    }

    // 停止录像
    private void stopLocalRecord() {
        // Also called from stopRealPlay and doRecordFail; when not recording it does nothing.
        if (hikkanPlayer == null) return;

        if (isRecording) {
            // The toast and the button rotation happen before the SDK stop result is known.
            ToastUtil.showToast(this, "录像已保存至" + recordFilePath);

            // 录像按钮或者动画旋转
            if (recordRotateUtil == null) {
                recordRotateUtil = new RotateViewUtil();
            }
            recordRotateUtil.applyRotation(flControlRecordContainer, ibControlRecordStart, ibControlRecord,
                    0, 90);

            // 停止录像文件
            boolean stopRecordResult = hikkanPlayer.stopLocalRecord();
            // Only a successful stop clears isRecording and hides the timer row. On failure the
            // state stays recording, so another tap tries the stop again.
            if (stopRecordResult) {
                viewPlayerRecord.setVisibility(View.GONE);
                isRecording = false;
                // 设置视频质量和对讲图标可用
                tvControlVideoLevel.setEnabled(true);
                updateAbilityUI();
            } else {
                ToastUtil.showToast(this, "结束录像失败！");
            }
        }
    }

    private void startUpdateTimer() {
        // Cancels any earlier Timer first, so only one task posts MSG_KEY_REALPLAY_UPDATE_UI. Two
        // tasks would update the flow twice per second and halve the shown rate.
        stopUpdateTimer();
        updateTimer = new Timer();
        updateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. While recording, it reads the device OSD time and
                // counts one second whenever the formatted time differs from the last one, so
                // recordSecond follows the device clock rather than the ticks.
                if (hikkanPlayer != null && isRecording) {
                    //获取设备OSD时间
                    Calendar osdTime = hikkanPlayer.getOSDTime();
                    if (osdTime != null) {
                        String time = Utils.OSD2Time(osdTime);
                        if (!TextUtils.equals(time, recordTime)) {
                            recordSecond++;
                            recordTime = time;
                        }
                    }
                }
                if (controlHandler != null) {
                    controlHandler.sendEmptyMessage(HandlerConstant.MSG_KEY_REALPLAY_UPDATE_UI);
                }
            }
        };
        // Starts at once, then runs every 1000 ms. Each tick posts MSG_KEY_REALPLAY_UPDATE_UI, so
        // updateTimerUI runs on the main thread.
        updateTimer.schedule(updateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        // Queued refresh messages are removed, so a tick posted just before the stop does not
        // update the flow afterwards.
        if (controlHandler != null) {
            controlHandler.removeMessages(HandlerConstant.MSG_KEY_REALPLAY_UPDATE_UI);
        }
        if (updateTimer != null) {
            updateTimer.cancel();
        }
        if (updateTimerTask != null) {
            updateTimerTask.cancel();
        }
        // Shows a zero rate but keeps the last total. After 1150976 the text reads "0.00 K/s  1.10
        // MB".
        setStreamFlowText(0, previousStreamFlow);
    }

    private void updateTimerUI() {
        // Runs once per tick on the main thread; the record time only advances while recording.
        updateStreamFlow();
        if (isRecording) {
            updateRecordTime();
        }
    }

    /**
     * Each tick, the rate is the change in the player's cumulative flow since the last tick. For
     * example, 1048576 then 1150976 gives 102400, shown as "100.00 K/s  1.10 MB". A negative
     * change shows 0, and the stored value is still replaced.
     */
    private void updateStreamFlow() {
        if (hikkanPlayer == null) {
            return;
        }
        //获取设备数据流量
        long streamFlow = hikkanPlayer.getStreamFlow();
        //计算与上次相比的流量增量
        long flow = streamFlow - previousStreamFlow;
        //展示设备数字流量
        setStreamFlowText(flow < 0 ? 0 : flow, streamFlow);
        //保存本次流量，用于下次计算
        previousStreamFlow = streamFlow;
    }

    private void updateRecordTime() {
        // Flipping visibility on each tick makes the icon blink, one second on and one second off.
        if (ivRecordIcon.getVisibility() == View.VISIBLE) {
            ivRecordIcon.setVisibility(View.INVISIBLE);
        } else {
            ivRecordIcon.setVisibility(View.VISIBLE);
        }

        // Seconds are reduced modulo 3600 and then split into minutes and seconds. recordSecond 75
        // gives minute 1 and second 15, shown as "01:15".
        int hour = recordSecond % 3600;
        int minute = hour / 60;
        int second = hour % 60;

        String recordTime = String.format("%02d:%02d", minute, second);
        tvRecordTime.setText(recordTime);
    }


    /***********************************************Handler************************************************/
    // 处理播放消息
    private Handler realPlayHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e(TAG, "playHandler message:----------" + msg.what);
            // Receives the player's messages once startRealPlay registers this handler through
            // setHandler. The handler is created with the activity on the main thread, so its
            // branches may touch views.
            switch (msg.what) {
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    Log.i(TAG, "MSG_REALPLAY_PLAY_SUCCESS......");
                    handleRealPlaySuccess();
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                    Log.e(TAG, "MSG_REALPLAY_PLAY_FAIL......");
                    // msg.obj is cast to ErrorInfo and may be null; handleRealPlayFail handles
                    // both cases.
                    handleRealPlayFail((ErrorInfo) msg.obj);
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                    dismissLoadingDialog();
                    openVoiceTalkPopupWindow();
                    break;
                // This branch dismisses the loading dialog, closes the talk popup, and toasts the
                // ErrorInfo description and code, or a fixed text when obj is null.
                case 114:
                    dismissLoadingDialog();
                    closeVoiceTalkPopupWindow();

                    String error;
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    if (errorInfo != null) {
                        Log.e(TAG, errorInfo.errorCode + "---" + errorInfo.description + "---" + errorInfo.sulution);
                        error = errorInfo.description + "(" + errorInfo.errorCode + ")";
                    } else {
                        error = "开启对讲失败！";
                    }
                    ToastUtil.showToast(CameraRealPlayActivity.this, error);
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP:
                    // After talk ends, the saved sound choice is reapplied only if the stream is
                    // playing. The sound button that openVoiceTalkPopupWindow disabled is enabled
                    // in every case.
                    if (status == 3) {
                        if (isSoundOn) {
                            //打开声音预览
                            hikkanPlayer.openSound();
                        } else {
                            //关闭声音预览
                            hikkanPlayer.closeSound();
                        }
                    }
                    ibControlSound.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    //  控制画质、录像、截屏的 handler
    private Handler controlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results from worker threads and the timer arrive here so the UI work runs on the
            // main thread. 107 and 108 come from startLocalRecord, and 105 and 106 come from
            // setVideoLevel.
            switch (msg.what) {
                // 录像成功 对应 doRecordSuccess
                case 107:
                    doRecordSuccess();
                    break;
                // 录像失败 对应 doRecordFail
                case 108:
                    doRecordFail();
                    break;
                // 设置画质成功
                case 105:
                    setVideoLevelSuccess();
                    break;
                // 设置画质失败
                case 106:
                    setVideoLevelFail();
                    break;
                // 更新码流和录像时间
                case HandlerConstant.MSG_KEY_REALPLAY_UPDATE_UI:
                    updateTimerUI();
                    break;

                case HandlerConstant.MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS:
                    ToastUtil.showToast(CameraRealPlayActivity.this, "图片已保存至" + screenShotFilePath);
                    break;

                case HandlerConstant.MSG_KEY_REALPLAY_SCREENSHOT_FAIL:
                    ToastUtil.showToast(CameraRealPlayActivity.this, "截图失败！");
                    break;
                default:
                    break;
            }
        }
    };

    private void sendControlMessage(int what) {
        // Reads the field once, so the null check and the send use the same reference. After
        // onDestroy clears it, worker results are dropped.
        Handler handler = controlHandler;
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private void setVideoLevelSuccess() {
        dismissVideoLevelPopupWindow();
        setVideoLevel();
        // The SDK has accepted the new level. A playing stream is stopped first because
        // startRealPlay ignores status 3, and then playback starts again.
        dismissLoadingDialog();
        // 清晰度设置后需要重新开启直播
        if (status == 3) {
            // 如果视频在播放的话，更改画质之后需要重新开启直播
            stopRealPlay();
        }
        // 开始直播
        startRealPlay();
    }

    private void setVideoLevelFail() {
        dismissVideoLevelPopupWindow();
        dismissLoadingDialog();
        ToastUtil.showToast(this, R.string.player_set_video_level_fail);
    }


    /*****************************清晰度相关********************************/
    private void showVideoLevelPopupWindow() {
        // The popup gets videoLevelList as it is when first built. A later list from
        // loadVideoLevel takes effect only because that method drops the popup.
        if (videoLevelWindow == null) {
            videoLevelWindow = new VideoLevelPopupWindowMgr(
                    this, videoLevelList, new VideoLevelPopupWindowMgr.VideoLevelSelectCallback() {
                @Override
                public void onVideoLevelSelected(EZConstants.EZVideoLevel videoLevel) {
                    // A chosen level goes to the overload that applies it on the device, not to
                    // the label-only method.
                    setVideoLevel(videoLevel);
                }
            });
        }

        videoLevelWindow.showPopupWindow(tvControlVideoLevel);
    }

    private void dismissVideoLevelPopupWindow() {
        if (videoLevelWindow != null) {
            videoLevelWindow.dismissPopupWindow();
        }
    }

    private void setVideoLevel(final EZConstants.EZVideoLevel videoLevel) {
        // Without a network, the hint text is shown and nothing is sent.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            setLoadingView(STATUS_LOADING_TEXT_VISIBLE, getString(R.string.player_error_network));
            return;
        }
        showLoadingDialog(R.string.player_set_video_level);
        Runnable levelTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the main thread. currentVideoLevel changes only after the SDK
                    // returns true, and then 105 lets setVideoLevelSuccess refresh the label and
                    // restart playback; false or a BaseException posts 106.
                    boolean success = HikkanOpenSDK.getInstance().setVideoLevel(cameraInfo.getShebm(),
                            (Integer.parseInt(cameraInfo.getShebtdh())), videoLevel.getVideoLevel());
                    if (success) {
                        currentVideoLevel = videoLevel;
                        sendControlMessage(105);
                        return;
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
                sendControlMessage(106);
            }
        };
        new Thread(levelTask).start();
    }

    /*****************************对讲相关********************************/
    private void openVoiceTalkPopupWindow() {
        // Preview sound is muted and the sound button disabled during talk; the
        // MSG_REALPLAY_VOICETALK_STOP branch restores both.
        hikkanPlayer.closeSound();

        // 对讲时禁用声音按钮
        ibControlSound.setEnabled(false);

        // Built once with the device's talk capability. deviceInfo is non-null here because
        // updateAbilityUI only enables the talk button when the device info exists.
        if (voiceTalkWindow == null) {
            voiceTalkWindow =
                    new VoiceTalkPopupWindowMgr(this,
                            deviceInfo.isSupportTalk(),
                            new VoiceTalkPopupWindowMgr.VoiceTalkCallback() {
                                @Override
                                public void setHalfTalkStatus(boolean status) {
                                    // The half-duplex state from the popup goes straight to the
                                    // player; it is skipped once no player exists.
                                    if (hikkanPlayer != null) {
                                        hikkanPlayer.setVoiceTalkStatus(status);
                                    }
                                }

                                @Override
                                public void stopTalk() {
                                    stopVoiceTalk();
                                }
                            });
        }
        voiceTalkWindow.showPopupWindow(viewFunctionControl);
    }

    private void closeVoiceTalkPopupWindow() {
        if (voiceTalkWindow != null) {
            voiceTalkWindow.dismissPopupWindow();
        }

    }

    /*****************************云台控制********************************/
    private void openPTZPopupWindow() {
        // Built once for this device and channel and then reused; onPause dismisses it.
        if (ptzWindow == null) {
            ptzWindow = new PTZPopupWindowMgr(this, cameraInfo.getShebm(), Integer.parseInt(cameraInfo.getShebtdh()));
        }
        ptzWindow.showPopupWindow(viewFunctionControl);
    }

    private void closePTZPopupWindow() {
        if (ptzWindow != null) {
            ptzWindow.dismissPopupWindow();
        }
    }

    /*****************************加载框********************************/
    private void showLoadingDialog(int id) {
        // Any visible dialog is dismissed first, and then the single instance gets the new prompt
        // text.
        dismissLoadingDialog();
        if (loadingDialog == null) {
            loadingDialog = new CustomLoadingDialog(this);
        }
        loadingDialog.setPromptText(id);
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    /**
     * Fetches EZDeviceInfo for the value of getShebm passed to execute; strings[0] is the only
     * argument read.
     */
    class GetDeviceInfoTask extends AsyncTask<String, Integer, EZDeviceInfo> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected EZDeviceInfo doInBackground(String... strings) {
            try {
                // Writes the activity's deviceInfo field directly. On BaseException the field
                // keeps its previous value, which is null here since initData runs the task once.
                deviceInfo = HikkanOpenSDK.getInstance().getDeviceInfo(strings[0]);
            } catch (BaseException e) {
                e.printStackTrace();
            }
            if (deviceInfo != null) {
                Log.i(TAG, "GetDeviceInfo success!");
                return deviceInfo;
            } else {
                Log.e(TAG, "GetDeviceInfo fail!");
                return null;
            }
        }

        @Override
        protected void onPostExecute(EZDeviceInfo deviceInfo) {
            super.onPostExecute(deviceInfo);
            // updateAbilityUI and loadVideoLevel read the deviceInfo field, which is the same
            // object as the parameter. If the page was paused meanwhile, the start is deferred to
            // onResume.
            updateAbilityUI();  // 设备各个能力开关是否可用
            loadVideoLevel();   // 加载视频质量
            if (isPaused) {
                isPlayPending = true;
            } else {
                startRealPlay();    // 开启直播
            }
        }
    }
}
