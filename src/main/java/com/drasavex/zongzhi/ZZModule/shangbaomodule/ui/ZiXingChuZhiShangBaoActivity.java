/*
 * Collects a self-handled incident report (type, urgency, location, description, contact, and
 * scene and result photos, videos and voice clips) and submits it to a report server. Location
 * comes from the map helper through OnLoctionResponse or from a map picker, and isLocation checks
 * each coordinate pair before it is kept. Media from the photo library, the small-video recorder
 * or the record button passes through one shared dialog, whose static type puts it in the scene
 * section (1) or the result section (2). Submitting runs isNull; getImageComfig then fetches an
 * event id and folder, postImageSb uploads each file and collects the returned ids, and submitInfo
 * posts the form once the id counts match the local media. The single Handler carries both the
 * address-update message and the audio progress runnables.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.view.NestedGridView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.orhanobut.logger.Logger;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ShiJianBHBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.RecordButton;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.service.NetWorkUtils;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.main.util.ZXCZ_ShangBaoDialog;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 自行处置上报
 */

public class ZiXingChuZhiShangBaoActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.center_text)
    TextView center_text;
    @BindView(R.id.zhaopian_fujian)
    NestedGridView mShifashiZhaopian;
    @BindView(R.id.shifashi_shipin_tupian)
    ImageView mShifashiShipinTupian;
    @BindView(R.id.shifashi_shipin_shanchu)
    ImageView mShifashiShipinShanchu;
    @BindView(R.id.shifashi_shipin)
    RelativeLayout mShifashiShipin;
    @BindView(R.id.shifashi_yinpin_play_btn)
    ImageView mShifashiYinpinPlayBtn;
    @BindView(R.id.shifashi_yinpin_SeekBar)
    BubblesSeekBar mShifashiYinpinSeekBar;
    @BindView(R.id.shifashi_yinpin_stop_time)
    TextView mShifashiYinpinStopTime;
    @BindView(R.id.shifashi_yinpin_shanchu)
    ImageView mShifashiYinpinShanchu;
    @BindView(R.id.shifashi_yinpin)
    RelativeLayout mShifashiYinpin;
    @BindView(R.id.ln_shifashi)
    LinearLayout mLinShifashi;
    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.edit_shejirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;
    @BindView(R.id.name_lin)
    RelativeLayout mNameLin;
    @BindView(R.id.edit_dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.phone_lin)
    RelativeLayout mPhoneLin;
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.ln_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.shangbao_type)
    TextView mShangbaoType;
    @BindView(R.id.shangbao_typeBtn)
    RelativeLayout mShangbaoTypeBtn;
    @BindView(R.id.huluhuxian_type)
    TextView huluhuxianType;
    @BindView(R.id.huluhuxian_typeBtn)
    RelativeLayout huluhuxianTypeBtn;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_chengduBtn)
    RelativeLayout mShangbaoChengduBtn;
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_img1)
    ImageView mShangbaoImg1;
    @BindView(R.id.shangbao_img2)
    ImageView mShangbaoImg2;
    @BindView(R.id.shangbao_img3)
    ImageView mShangbaoImg3;
    @BindView(R.id.shangbao_img4)
    ImageView mShangbaoImg4;
    @BindView(R.id.shangbao_img5)
    ImageView mShangbaoImg5;
    @BindView(R.id.shangbao_chengdu)
    TextView mShangbaoChengdu;
    @BindView(R.id.shangbao_name)
    TextView mShangbaoName;
    @BindView(R.id.shangbao_phone)
    TextView mShangbaoPhone;
    @BindView(R.id.chuzhihou_zhaopian)
    NestedGridView mChuzhihouZhaopian;
    @BindView(R.id.chuzhihou_shipin_bg)
    ImageView mChuzhihouShipinBg;
    @BindView(R.id.chuzhihou_shipin_shanchu)
    ImageView mChuzhihouShipinShanchu;
    @BindView(R.id.chuzhihou_shipin)
    RelativeLayout mChuzhihouShipin;
    @BindView(R.id.chuzhihou_yinpin_play_btn)
    ImageView mChuzhihouYinpinPlayBtn;
    @BindView(R.id.chuzhihou_yinpin_SeekBar)
    BubblesSeekBar mChuzhihouYinpinSeekBar;
    @BindView(R.id.chuzhihou_yinpin_stop_time)
    TextView mChuzhihouYinpinStopTime;
    @BindView(R.id.chuzhihou_yinpin_shanchu)
    ImageView mChuzhihouYinpinShanchu;
    @BindView(R.id.chuzhihou_yinpin)
    RelativeLayout mChuzhihouYinpin;
    @BindView(R.id.ln_chuzhihou)
    LinearLayout mLinChuzhihou;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;
    @BindView(R.id.bmapView)
    MapView mMapview;
    @BindView(R.id.shangbao_yongtu)
    LinearLayout mIncludeMaoduntiaojie;
    @BindView(R.id.shijian_photo)
    ImageView mShijianPhoto;
    @BindView(R.id.shijian_shipin)
    ImageView mShijianShipin;
    @BindView(R.id.shangbao_ln)
    LinearLayout mBottomLayout1;
    @BindView(R.id.shipin_yinpin)
    RecordButton mShipinYinpin;
    ImageView mImg1;
    ImageView mImg11;
    View mView;

    /**
     * One dialog instance is reused by the photo, video and audio flows. Each flow replaces the
     * dismiss listener just before showing the dialog. On dismissal the static
     * ZXCZ_ShangBaoDialog.type is read: 1 files the item under the scene section, 2 under the
     * result section, and any other value drops it.
     */
    ZXCZ_ShangBaoDialog zxcz_shangBaoDialog;
    /**
     * Created lazily by getTakePhoto and reassigned on every initImageSelecter call. Its picker
     * results come back through takeSuccess, takeFail or takeCancel.
     */
    private TakePhoto takePhoto;
    Uri imageUri;
    /**
     * Kept only when invoke reports that a permission is pending (WAIT).
     * onRequestPermissionsResult hands it back to PermissionManager so the interrupted pick can
     * continue.
     */
    private InvokeParam invokeParam;

    /**
     * These constants are compared with isLong, isCut and isCompress. With the current values (1,
     * 1, 0), every picker call takes the uncropped branch and enables compression first: for
     * example, SELECTEDMODE 1 equals isLong 1, WHETHER_TO_CUT 0 differs from isCut 1, and
     * WHETHER_TO_COMPRESS 0 equals isCompress 0.
     */
    public static final int SELECTEDMODE = 1;
    public static final int WHETHER_TO_COMPRESS = 0;
    public static final int WHETHER_TO_CUT = 0;
    static String VIDEO_PATH_jg = "";
    String VIDEO_PATH = "";
    /**
     * When true, isNull also requires the party's name, ID number and address, and validates the
     * ID number, for the dispute-type events handled there.
     */
    boolean tag2 = false;

    private MapUtil mapUtil;// 百度地图工具类
    CropOptions cropOptions;
    CompressConfig compressConfig;
    File image;

    private ImagePublishAdapter mAdapter;
    private ImagePublishAdapter mAdapter2;
    private String mYongHLB;
    private Staff mStaff;
    private String mClimecode;// 行政编码
    Bitmap fbitmap;
    private String mShiJID;// 事件编号

    /**
     * Filled in init with ids "1" to "5". The urgency dialog indexes this list by the tapped
     * position, so the list order must match the R.array.jjcd items.
     */
    List<JinJiChengDu> jinjilist;
    /**
     * The scale chosen in the scale dialog, stored as the item position plus one. It stays 0 if no
     * scale was picked and is sent as shiJGM.
     */
    int guomiID;

    /**
     * Copied from the record button's time when a clip is filed under a section. Playback divides
     * it by 1000 to get the number of one-second progress ticks.
     */
    private long shifaTime = 0;// 现场录音时长（毫秒）
    private long chuzhTime = 0;// 结果录音时长（毫秒）
    /**
     * The path lists feed the two grid adapters directly, so adding to or removing from them
     * followed by notifyDataSetChanged or a new adapter updates the grids. The id lists grow as
     * uploads succeed, and their combined size is compared with the combined size of the path
     * lists to detect completion.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();// 现场图片路径
    private ArrayList<String> mNowImageLists = new ArrayList<>();// 已上传的现场图片id
    private ArrayList<String> mNowImageList2 = new ArrayList<>();// 结果图片路径
    private ArrayList<String> mNowImageList2s = new ArrayList<>();// 已上传的结果图片id
    /**
     * Ids returned for uploaded audio and video, from both sections. Uploads are complete only
     * when its size equals the number of labels in BenDiyinshipin.
     */
    private ArrayList<String> yinshipin = new ArrayList<>();
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    private String jinjiId;
    /**
     * Set in onCreate from the counter's initial text and used by DoubleTextWatcher as the
     * description length limit.
     */
    int MaxNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixingchuzhishangbao);
        ButterKnife.bind(this);
        // The limit is parsed from the counter's layout text, so that text must be a plain
        // integer. For example, a counter showing "200" caps the description at 200 characters.
        MaxNum = Integer.valueOf(mShangbaoMiaoshuNum.getText().toString().trim());
        zxcz_shangBaoDialog = new ZXCZ_ShangBaoDialog(this);
        init();
        // The watcher truncates the description to MaxNum and keeps the remaining-characters
        // counter current.
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());
        initSmallVideo(this);
    }
    /**
     * Every branch sets the recorder cache path to the app folder plus "/zz". The recorder SDK is
     * then initialized, which has to happen before startRecordVideoActivity opens the recorder.
     */
    public static void initSmallVideo(Context context) {

        File file = new File(CommonHomeActivity.filename);
        //设置拍摄视频缓存路径
        if (DeviceUtils.isZte()) {

            if (file.exists()) {

                JianXiCamera.setVideoCachePath(file + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(file + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(file + "/zz");
        }

        //初始化拍摄SDK，必须
        JianXiCamera.initialize(true, null);
    }

    /**
     * 开始录制
     */
    private void startRecordVideoActivity() {

        // 跳转到录制视频页面，结果在 onActivityResult 的请求码 5 中处理
        MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5, new MediaRecorderConfig.Buidler()
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10 * 1000)
                .recordTimeMin(1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .build());
    }
    /**
     * Fills the contact fields from the stored Staff, reads the launch extras, starts location,
     * builds the grids and the default urgency, and wires the record button. onCreate calls it
     * after binding.
     */
    public void init() {
        // mStaff is used later by isNull, onActivityResult and submitInfo, so the stored config
        // must hold a Staff here.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mShangbaoName.setText(mStaff.getName());
        mShangbaoPhone.setText(mStaff.getMobile());

        // The launching Intent has to carry extras. yongHLB picks the report source and type field
        // in submitInfo, and name becomes the title.
        mYongHLB = getIntent().getExtras().getString("yongHLB");
        name = getIntent().getExtras().getString("name");
        center_text.setText(name);

        // Starting location leads to OnLoctionResponse on this activity, which fills the address
        // and validates the coordinates.
        if (mapUtil == null)
            mapUtil = new MapUtil(mMapview, this);
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        if (finalOkGo == null)
            finalOkGo = new FinalOkGo(this);
        pd = new JiaZaiDialog(this);
        // The first call builds empty scene and result grids, each showing only its add tile.
        initImageSelecter();
        // Urgency defaults to id "1" with its label shown. isNull's urgency check therefore passes
        // even if the user never opens the urgency dialog.
        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
        mShangbaoChengdu.setText("一般");
        jinjiId = "1";

        // Audio files are written to the app folder, which is created if it does not exist yet.
        File newfile = new File(CommonHomeActivity.filename, "");
        if (!newfile.exists()) {
            newfile.mkdirs();// 创建文件夹
        }
        //设置录音保存路径
        mShipinYinpin.setSavePath(newfile.getPath());
        // Once a recording finishes, the shared dialog chooses a section. The clip's path,
        // duration label and section visibility are set, and its label is added to BenDiyinshipin
        // so uploads and validation know it exists.
        mShipinYinpin.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                System.out.println(audioPath + "---------------------");
                // The dismiss listener is attached after show. This works because the listener is
                // only read when the dialog closes, which happens later.
                zxcz_shangBaoDialog.show();
                zxcz_shangBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Type 1 files the clip as the scene voice. A new recording replaces the
                        // previous path, and the contains check keeps at most one "现场语音" label.
                        if (ZXCZ_ShangBaoDialog.type == 1) {
                            shifaTime = mShipinYinpin.getTime();

                            // The duration is shown in whole seconds using integer division: 7450
                            // ms gives "7s".
                            mShifashiYinpinStopTime.setText(shifaTime / 1000 + "s");
                            ShiFa_AUDIO_PATH = audioPath;
                            if (!BenDiyinshipin.contains("现场语音")) {
                                BenDiyinshipin.add("现场语音");
                            }
                            mLinShifashi.setVisibility(View.VISIBLE);
                            mShifashiYinpin.setVisibility(View.VISIBLE);
                        } else if (ZXCZ_ShangBaoDialog.type == 2) {
                            // Type 2 does the same for the result voice, updating chuzhTime,
                            // ChuZhiHou_AUDIO_PATH and the "结果语音" label.
                            chuzhTime = mShipinYinpin.getTime();

                            mChuzhihouYinpinStopTime.setText(chuzhTime / 1000 + "s");
                            ChuZhiHou_AUDIO_PATH = audioPath;
                            if (!BenDiyinshipin.contains("结果语音")) {
                                BenDiyinshipin.add("结果语音");
                            }
                            mLinChuzhihou.setVisibility(View.VISIBLE);
                            mChuzhihouYinpin.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void readCancel() {
            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }

            @Override
            public void onActionDown() {
                // Each press gives the next recording a name based on the current time, so
                // recordings do not overwrite each other's files.
                mShipinYinpin.setSaveName("zz" + System.currentTimeMillis() + ".mp3");
            }

            @Override
            public void noCancel() {

            }
        });
    }

    @Override
    public void takeSuccess(final TResult result) {

        Log.e("flag", "成功回调");
        zxcz_shangBaoDialog.show();
        zxcz_shangBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ArrayList<TImage> list = result.getImages();
                // The log reads the first image, which assumes the result holds at least one
                // image.
                Log.e("flag", "成功回调==" + list.size() + "-----------" + list.get(0).getCompressPath() + "-----------" + list.get(0).getOriginalPath());
                for (int i = 0; i < list.size(); i++) {
                    if (ZXCZ_ShangBaoDialog.type == 1) {
                        mShifashiZhaopian.setVisibility(View.VISIBLE);
                        mLinShifashi.setVisibility(View.VISIBLE);
                        // An image is added only if its compressed path is new to the list, the
                        // list holds fewer than 5, and CodeUtils.BitmapFormats accepts the file.
                        // For example, picking 4 images when the scene list already holds 3 adds 2
                        // and ignores the rest.
                        if (!mNowImageList.contains(list.get(i).getCompressPath())&&mNowImageList.size()<5&& CodeUtils.BitmapFormats(list.get(i).getCompressPath())) {
                            mNowImageList.add(list.get(i).getCompressPath());
                            Log.e("未压缩", "=========" + mNowImageList.size());
                        }
                    } else if (ZXCZ_ShangBaoDialog.type == 2) {
                        mLinChuzhihou.setVisibility(View.VISIBLE);
                        mChuzhihouZhaopian.setVisibility(View.VISIBLE);
                        if (!mNowImageList2.contains(list.get(i).getCompressPath())&&mNowImageList2.size()<5&& CodeUtils.BitmapFormats(list.get(i).getCompressPath())) {
                            mNowImageList2.add(list.get(i).getCompressPath());
                            Log.e("未压缩", "=========" + list.get(i).getCompressPath());
                        }
                    }
                }
                // The grids are rebuilt rather than notified, so new adapters pick up the changed
                // lists.
                initImageSelecter();
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    /**
     * TakePhoto's permission proxy calls this before an operation. The current permission state is
     * returned; a WAIT state also stores the call for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * MAXNUM is recomputed on each add-tile tap as 5 minus the current count. The three flags
     * select picker branches against the constants declared above.
     */
    int MAXNUM = 5;
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;

    /**
     * Builds fresh adapters over the scene and result path lists. In each grid, tapping the add
     * tile opens a multi-picker limited to the free slots, tapping a photo opens the pager on that
     * list, and the adapter's own click asks before deleting. The result grid mirrors the scene
     * grid exactly.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mShifashiZhaopian.setAdapter(mAdapter);
        mShifashiZhaopian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 5;
                // The add tile sits at index equal to the list size. With 3 photos, tapping index
                // 3 gives MAXNUM = 2, so at most two more can be picked; with 5 photos MAXNUM is 0
                // and only a toast is shown.
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        if (SELECTEDMODE == isLong) {
                            if (WHETHER_TO_CUT == isCut) {
                                if (WHETHER_TO_COMPRESS == isCompress) {
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                } else {
                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                }
                            } else {
                                if (WHETHER_TO_COMPRESS == isCompress) {
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickMultiple(MAXNUM);
                                } else {
                                    takePhoto.onPickMultiple(MAXNUM);
                                }
                            }
                        }
                    }
                } else {
                    // Any other index previews the scene list at that position in the pager.
                    Intent intent = new Intent(ZiXingChuZhiShangBaoActivity.this,
                            ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // 列表数据
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // The adapter's click also fires for the add tile, whose index equals the size, so
                // that index is excluded from deletion.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZiXingChuZhiShangBaoActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The removal is guarded against a negative position.
                                    // notifyDataSetChanged then redraws, because the adapter reads
                                    // this same list.
                                    if (position > -1) {
                                        mNowImageList.remove(position);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });

        // The result grid uses mNowImageList2, getDataSize2 and mAdapter2 in the same way, and
        // shares the single takePhoto instance. takeSuccess learns the section from the dialog
        // type, not from which grid was tapped.
        mAdapter2 = new ImagePublishAdapter(this, mNowImageList2);
        mChuzhihouZhaopian.setAdapter(mAdapter2);
        mChuzhihouZhaopian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 5;
                if (position == getDataSize2()) {
                    MAXNUM = 5 - getDataSize2();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        if (SELECTEDMODE == isLong) {
                            if (WHETHER_TO_CUT == isCut) {
                                if (WHETHER_TO_COMPRESS == isCompress) {
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                } else {
                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                }
                            } else {
                                if (WHETHER_TO_COMPRESS == isCompress) {
                                    takePhoto.onEnableCompress(compressConfig, true);
                                    takePhoto.onPickMultiple(MAXNUM);
                                } else {
                                    takePhoto.onPickMultiple(MAXNUM);
                                }
                            }
                        }
                    }
                } else {
                    Intent intent = new Intent(ZiXingChuZhiShangBaoActivity.this,
                            ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
                    // 列表数据
                    bundle.putStringArrayList("image_urls", mNowImageList2);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        mAdapter2.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize2()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ZiXingChuZhiShangBaoActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (position > -1) {
                                        mNowImageList2.remove(position);
                                    }
                                    mAdapter2.notifyDataSetChanged();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission outcome is passed to PermissionManager together with the invokeParam
        // saved in invoke, so a pick paused for a permission prompt can resume.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 以下代码为处理Android6.0、7.0动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Only the in-memory paths are cleared here; recorded files stay on disk.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShiFa_VIDEO_PATH = "";
        ChuZhiHou_VIDEO_PATH = "";
        ShiFa_AUDIO_PATH = "";
        ChuZhiHou_AUDIO_PATH = "";
    }

    /**
     * The TakePhotoImpl is wrapped in TakePhotoInvocationHandler so its calls pass through invoke
     * for permission checks. The instance is created once and reused.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Returns 0 for a null list, so the add-tile index is 0 when nothing is picked.
     */
    private int getDataSize() {
        return mNowImageList == null ? 0 : mNowImageList.size();
    }
    private int getDataSize2() {
        return mNowImageList2 == null ? 0 : mNowImageList2.size();
    }
    /**
     * Written by OnLoctionResponse and read by the handler, which copies it into the address view.
     */
    String saddress = "";

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {

        if (!Boolean.TRUE.equals(isSuccess) || location == null || location.getAddrStr() == null) {
            return;
        }
        String s = location.getSemaAptag();
        if (s == null) {
            s = "";
        }
        // The text is cut at the last "附近": for example, "某大厦附近" becomes "某大厦" before it is
        // appended to the street address.
        if (s.contains("附近")) {
            int a = s.lastIndexOf("附近");
            s = s.substring(0, a);
        }

        saddress = location.getAddrStr().toString() + s;
        // The latitude is passed first, which matches isLocation's (lat, lng) order.
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler.sendEmptyMessage(1);
    }

    /**
     * Message 1 copies saddress into the address view when it is non-empty. The same handler also
     * runs the audio progress runnables posted by the play buttons.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!saddress.equals("") && saddress != null) {
                    mShangbaoAddress.setText(saddress);
                }
            }
        }
    };

    /**
     * Sends the coordinates to the server's reporting-area check. Only an accepted pair is stored
     * in mWeidu and mJingdu, and isNull needs those fields before a submit can proceed.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.report-server.example/rest/case/sjsbpz/validIfShB")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {

                // Code "1" keeps the coordinates and closes the loading dialog. Code "2" clears
                // them and says the area cannot report. Any other code leaves the previously
                // stored values as they were.
                if (errorInfo.getCode().equals("1")) {

                    pd.dismiss();
                    mWeidu = lat;
                    mJingdu = lng;
                } else if (errorInfo.getCode().equals("2")) {
                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A failed request clears the stored coordinates, so isNull keeps blocking
                // submission until a later check succeeds.
                super.onFailed(errorInfo);
                mWeidu = "";
                mJingdu = "";
                ToastUtils.showShortToast("位置请求失败！");
            }

        });
    }

    /**
     * mJingdu and mWeidu hold the last coordinates accepted by isLocation, or those set by the map
     * picker in case 111, and are sent as lng and lat.
     */
    private String mToken;// 签名Token
    private String mJingdu;// 经度
    private String mWeidu;// 纬度
    private String name;

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * The order is GPS on, coordinates present, network, address, type, description and urgency;
     * then either the hlhx category, or the dispute fields, result and scene media, and contact
     * name and phone.
     */
    public boolean isNull() {
        boolean GPSLocationService = ((LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!GPSLocationService) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // This fails only when both coordinates are empty, that is, before any accepted location.
        if ((mJingdu == null || mJingdu.equals("")) && (mWeidu == null || mWeidu.equals(""))) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }

        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (mShangbaoAddress.getText().toString() != null && !"".equals(mShangbaoAddress.getText().toString())) {
        } else {
            ToastUtils.showShortToast("事发位置为空");
            return false;
        }
        if (mShangbaoType.getText().toString() != null && !"".equals(mShangbaoType.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }
        if (mShangbaoMiaoshu.getText().toString() != null && !"".equals(mShangbaoMiaoshu.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }
        if (mShangbaoChengdu.getText().toString() != null && !"".equals(mShangbaoChengdu.getText().toString())) {
        } else {
            ToastUtils.showShortToast("请选择紧急程度");
            return false;
        }
        // For hlhx events only the hlhx category is checked. The media and contact checks in the
        // other branch are skipped, so such an event can reach getImageComfig with no media at
        // all.
        if (ishlhx != null && ishlhx.equals("hlhx")) {
            if (huluhuxianType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShortToast("请选择护路护线事件分类");
                return false;
            }
        } else {
            // The dispute fields are required only when the first-level type is "矛盾纠纷" and the
            // staff's yongHLB is "1". The same condition in onActivityResult shows that section.
            if (firstName.equals("矛盾纠纷") && mStaff.getYongHLB().equals("1")) {
                if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请选择事件规模");
                    return false;
                }
                if (mEditShejirenshu.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入涉及人数");
                    return false;
                }
                if (tag2) {
                    if (mEditDangshiname.getText().toString().trim().equals("")) {
                        ToastUtils.showShortToast("请输入当事人姓名");
                        return false;
                    }
                    if (mEditIdcard.getText().toString().trim().equals("")) {
                        ToastUtils.showShortToast("请输入当事人身份证号");
                        return false;
                    }
                    if (mEditAddress.getText().toString().trim().equals("")) {
                        ToastUtils.showShortToast("请输入当事人居住地址");
                        return false;
                    }
                    try {
                        // IDCardValidate returns an empty string for a valid number, so any other
                        // text rejects the form.
                        if (!OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")) {
                            ToastUtils.showShortToast("请输入正确的身份证号");
                            return false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Each section needs at least one photo, or a video or voice label in BenDiyinshipin.
            // The result section is checked before the scene section.
            if (mNowImageList2.size() == 0 && !(BenDiyinshipin.contains("结果视频") || BenDiyinshipin.contains("结果语音"))) {
                ToastUtils.showShortToast("结果照片和音视频必须上传一个哦");
                return false;
            }
            if (mNowImageList.size() == 0 && !(BenDiyinshipin.contains("现场视频") || BenDiyinshipin.contains("现场语音"))) {
                ToastUtils.showShortToast("现场照片和音视频必须上传一个哦");
                return false;
            }


            if (mShangbaoName.getText().toString() != null && !"".equals(mShangbaoName.getText().toString())) {
            } else {
                ToastUtils.showShortToast("请输入联系人");
                return false;
            }
            if (mShangbaoPhone.getText().toString() != null && !"".equals(mShangbaoPhone.getText().toString())) {
            } else {
                ToastUtils.showShortToast("请先完善个人信息");
                return false;
            }
        }
        return true;
    }

    /**
     * Values returned by the two type pickers. The first set drives the main type, the hlhx flag
     * and the dispute section; the second set is the hlhx subcategory.
     */
    String leixingtitle = "";
    String leixingid = "";
    String firstName = "";
    String leixingtitle2 = "";
    String leixingid2 = "";
    String firstName2 = "";
    /**
     * temp_VIDEO_PATH holds a new video until the dialog picks a section, and is cleared
     * afterwards either way.
     */
    String temp_VIDEO_PATH = "";
    String temp_Thumbnail_Path = "";
    String ShiFa_VIDEO_PATH = "";
    String ChuZhiHou_VIDEO_PATH = "";
    private String ishlhx = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");
                    leixingid = data.getStringExtra("leixingId");
                    ishlhx = data.getStringExtra("ishlhx");
                    // The label is updated only when an id came back. It shows "first-second" when
                    // a first-level name exists, and the second name alone otherwise.
                    if (!leixingid.equals("")) {
                        if (firstName.equals("")) {
                            mShangbaoType.setText(leixingtitle);
                        } else {
                            mShangbaoType.setText(firstName + "-" + leixingtitle);
                        }
                    }
                    // 判断是否护路护线
                    if (ishlhx != null) {
                        if (ishlhx.equals("hlhx")) {
                            huluhuxianTypeBtn.setVisibility(View.VISIBLE);
                        } else {
                            huluhuxianTypeBtn.setVisibility(View.GONE);
                        }
                    }
                    //判断是否矛盾纠纷
                    if (firstName.equals("矛盾纠纷") && mStaff.getYongHLB().equals("1")) {
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                    } else {
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                    }

                }
                break;
            // The picked place name replaces the address text at once, but the coordinates are
            // sent to isLocation again, and a rejection there clears them.
            case 111:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    mWeidu = data.getStringExtra("weidu");
                    mJingdu = data.getStringExtra("jingdu");
                    mShangbaoAddress.setText(name);
                    System.out.print("--------------------------------------------------------------------------");
                    isLocation(mWeidu, mJingdu);
                }
                break;
            // The hlhx subcategory is shown in the same "first-second" format as the main type.
            case 102:
                if (data != null) {
                    leixingtitle2 = data.getStringExtra("leixingName");
                    firstName2 = data.getStringExtra("firstleixingName");
                    leixingid2 = data.getStringExtra("leixingId");

                    if (!leixingid2.equals("")) {
                        if (firstName2.equals("")) {
                            huluhuxianType.setText(leixingtitle2);
                        } else {
                            huluhuxianType.setText(firstName2 + "-" + leixingtitle2);
                        }
                    }
                }

                break;
            // The first frame is read from the chosen URI in the background. The dialog is shown
            // only after that, so the thumbnail is ready when a section is chosen.
            case 4:
                if (data != null && data.getData() != null) {
                    final Uri uri = data.getData();
                    // doInBackground runs off the main thread. onPostExecute runs on it, which is
                    // why the dialog and views are handled there.
                    new AsyncTask<String, String, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... strings) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(ZiXingChuZhiShangBaoActivity.this, uri);
                            Bitmap bitmap = retriever.getFrameAtTime();
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            super.onPostExecute(bitmap);
                            zxcz_shangBaoDialog.show();
                            // The URI's string form is used as the video path, so upload later
                            // reads it as a file path.
                            temp_VIDEO_PATH = "" + data.getData() + "";
                            temp_Thumbnail_Path = "" + data.getStringExtra("video_screenshot");
                            final Bitmap btmp = bitmap;
                            zxcz_shangBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (ZXCZ_ShangBaoDialog.type == 1) {
                                        if (!BenDiyinshipin.contains("现场视频")) {
                                            BenDiyinshipin.add("现场视频");
                                        }
                                        ShiFa_VIDEO_PATH = temp_VIDEO_PATH;
                                        temp_VIDEO_PATH = "";
                                        mShifashiShipinTupian.setImageBitmap(btmp);
                                        mShifashiShipin.setVisibility(View.VISIBLE);
                                        mLinShifashi.setVisibility(View.VISIBLE);
                                    } else if (ZXCZ_ShangBaoDialog.type == 2) {
                                        if (!BenDiyinshipin.contains("结果视频")) {
                                            BenDiyinshipin.add("结果视频");
                                        }
                                        ChuZhiHou_VIDEO_PATH = temp_VIDEO_PATH;
                                        temp_VIDEO_PATH = "";
                                        mChuzhihouShipinBg.setImageBitmap(btmp);
                                        mChuzhihouShipin.setVisibility(View.VISIBLE);
                                        mLinChuzhihou.setVisibility(View.VISIBLE);
                                    } else {
                                        temp_VIDEO_PATH = "";
                                        temp_Thumbnail_Path = "";
                                    }
                                }
                            });
                        }
                    }.execute("执行");

                }
                break;
            // The recorder returns a file path and a screenshot path. The screenshot is decoded as
            // the thumbnail, and the result is dropped if either the path or the decoded thumbnail
            // is missing.
            case 5:
                if (data != null) {
                    final String path = data.getStringExtra("video_uri");
                    String MyPath = data.getStringExtra("video_screenshot");
                    // 视频缩略图
                    final Bitmap bitmap = BitmapFactory.decodeFile(MyPath);
                    if (path == null || bitmap == null) {
                        return;
                    }
                    temp_VIDEO_PATH = path;
                    zxcz_shangBaoDialog.show();
                    zxcz_shangBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            // Type 1 stores the path as the scene video and shows its thumbnail;
                            // type 2 does the same for the result video. Only one video per
                            // section is kept, and a new one replaces the old path.
                            if (ZXCZ_ShangBaoDialog.type == 1) {
                                if (!BenDiyinshipin.contains("现场视频")) {
                                    BenDiyinshipin.add("现场视频");
                                }
                                ShiFa_VIDEO_PATH = temp_VIDEO_PATH;
                                temp_VIDEO_PATH = "";
                                mShifashiShipinTupian.setImageBitmap(bitmap);
                                mShifashiShipin.setVisibility(View.VISIBLE);
                                mLinShifashi.setVisibility(View.VISIBLE);
                            } else if (ZXCZ_ShangBaoDialog.type == 2) {
                                if (!BenDiyinshipin.contains("结果视频")) {
                                    BenDiyinshipin.add("结果视频");
                                }
                                ChuZhiHou_VIDEO_PATH = temp_VIDEO_PATH;
                                temp_VIDEO_PATH = "";
                                mChuzhihouShipinBg.setImageBitmap(bitmap);
                                mChuzhihouShipin.setVisibility(View.VISIBLE);
                                mLinChuzhihou.setVisibility(View.VISIBLE);
                            } else {
                                temp_VIDEO_PATH = "";
                                temp_Thumbnail_Path = "";
                            }
                        }
                    });
                }
                break;
            default:
                // Picker and camera results come back under TakePhoto's own request codes, so they
                // must be forwarded here for takeSuccess to fire.
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Reads the first frame of a local media file and also keeps it in fbitmap.
     */
    public Bitmap getBitmap(String path) {

        File file = new File(path);

        // MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        // 的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever media = new MediaMetadataRetriever();

        // 根据文件路径获取缩略图
        media.setDataSource(file.getAbsolutePath());
        fbitmap = media.getFrameAtTime();
        return fbitmap;
    }

    /**
     * Asks the server for a new event id, grid code and upload folder for the current location. It
     * then resets the upload accumulators and either submits straight away or starts one upload
     * per local photo and media label.
     */
    private void getImageComfig() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", mStaff.getClimecode());
        params.put("lng", mJingdu);
        params.put("lat", mWeidu);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.report-server.example/rest/casemanage/getNewID")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    // The accumulators are reset before any upload starts, so ids left over from
                    // an earlier failed attempt are not counted again.
                    yinshipin = new ArrayList<>();
                    mNowImageLists = new ArrayList<>();
                    mNowImageList2s = new ArrayList<>();
                    mW = "";
                    mJG = "";
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    // An hlhx event may have no media: with nothing to upload it is submitted now.
                    if (mNowImageList.isEmpty() && mNowImageList2.isEmpty() && BenDiyinshipin.isEmpty()) {
                        submitInfo();
                    }
                    // Every upload starts without waiting for the previous one, so replies can
                    // arrive in any order. The ids in mW and mJG follow completion order.
                    if (mNowImageList.size() > 0) {
                        for (String imageUrl : mNowImageList) {
                            postImageSb(imageUrl, "上报图片", mFolder, "png;jpg;jpeg");
                        }
                    }
                    if (mNowImageList2.size() > 0) {
                        for (String imageUrl : mNowImageList2) {
                            postImageSb(imageUrl, "结果图片", mFolder, "png;jpg;jpeg");
                        }
                    }
                    if (BenDiyinshipin.size() > 0) {
                        // BenDiyinshipin holds at most one label of each kind, so each existing
                        // clip is uploaded exactly once. The labels pick the tag that postImageSb
                        // uses to route the returned id.
                        for (String ls : BenDiyinshipin) {
                            if (ls.contains("现场视频")) {
                                postImageSb(ShiFa_VIDEO_PATH, "视频", mFolder, "mp4");
                            } else if (ls.contains("现场语音")) {
                                postImageSb(ShiFa_AUDIO_PATH, "音频", mFolder, "mp3");
                            } else if (ls.contains("结果视频")) {
                                postImageSb(ChuZhiHou_VIDEO_PATH, "视频_结果", mFolder, "mp4");
                            } else if (ls.contains("结果语音")) {
                                postImageSb(ChuZhiHou_AUDIO_PATH, "音频_结果", mFolder, "mp3");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Without an event id nothing is uploaded. The loading dialog is closed so the
                // user can try again.
                super.onFailed(errorInfo);
                ToastUtils.showLongToast("网络错误");
                if (pd != null)
                    if (pd.isShowing())
                        pd.dismiss();
            }
        });
    }

    /**
     * Uploads one file to the given folder with a fresh token. The returned id is routed by tag
     * into the scene or result id string and list, and submitInfo is called when this upload
     * completes the set.
     */
    private void postImageSb(final String imageUrl, final String tag, String floder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        files.add(new File(imageUrl));
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance();
        OkGo.post("https://www.report-server.example/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Scene photos and scene audio or video go into mW, which is later sent as
                        // shangBTP. Result items go into mJG, which becomes jieGTP. Audio and
                        // video ids are also counted in yinshipin.
                        ImageBean ib = GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {
                            mW = mW + ib.getId() + ",";
                            mNowImageLists.add(ib.getId());
                        } else if (tag.equals("结果图片")) {
                            mNowImageList2s.add(ib.getId());
                            mJG = mJG + ib.getId() + ",";
                        } else if (tag.equals("视频") || tag.equals("音频")) {
                            yinshipin.add(ib.getId());
                            mW = mW + ib.getId() + ",";
                        } else if (tag.equals("视频_结果") || tag.equals("音频_结果")) {
                            yinshipin.add(ib.getId());
                            mJG = mJG + ib.getId() + ",";
                        }
                        // Both counts must match. For example, with 2 scene photos, 1 result photo
                        // and a scene voice clip, the fourth successful reply makes 3 == 3 and 1
                        // == 1, and submitInfo runs. With only photos, BenDiyinshipin is empty and
                        // the last photo completes the set.
                        if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()) {
                            if (yinshipin.size() == BenDiyinshipin.size()) {
                                UploadComplete = true;
                                if (UploadComplete) {

                                    submitInfo();
                                    // The id lists are reset only after submitInfo is called, so a
                                    // later submit starts counting from zero. mW and mJG are not
                                    // reset here; a rejected or failed submit, or the next attempt,
                                    // clears them.
                                    yinshipin = new ArrayList<>();
                                    mNowImageLists = new ArrayList<>();
                                    mNowImageList2s = new ArrayList<>();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed upload only closes the loading dialog. submitInfo is not
                        // reached for this attempt, and the partial ids are dropped by the reset
                        // at the next getImageComfig.
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        ToastUtils.showShortToast("上传失败");
                        if (pd != null)
                            if (pd.isShowing())
                                pd.dismiss();
                    }
                });
    }

    /**
     * Builds the case form from the event id, type ids, urgency, contact, uploaded file ids,
     * location, description and dispute fields, and posts it. Success opens the report list and
     * finishes this screen; any failure clears mW and mJG so a retry rebuilds them.
     */
    private void submitInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mShiJID);
        // The source code depends on yongHLB: "1" and "6" each have their own value, and any other
        // value falls back to the public source.
        if (mYongHLB.equals("1")) {
            params.put("shiJLY", "APPWANGGEYUAN");
        } else if (mYongHLB.equals("6")) {
            params.put("shiJLY", "XUNFDWZXCZ");
        } else {
            params.put("shiJLY", "APPQUNZHONG");
        }
        // For hlhx events the subcategory goes into shiJEJLXId. When yongHLB is "6", the main type
        // then overwrites that key; otherwise the main type goes into shiJLXId.
        if (ishlhx != null && ishlhx.equals("hlhx")) {
            params.put("shiJEJLXId", leixingid2);
        }
        if (mYongHLB.equals("6")) {
            params.put("shiJEJLXId", leixingid);
        } else {
            params.put("shiJLXId", leixingid);
        }
        params.put("isNormal", "0");
        // jinjiId is always one of "1" to "5" (set in init or by the urgency dialog), so parsing
        // it as an integer succeeds.
        params.put("jinJChDId", Integer.valueOf(jinjiId));
        params.put("lianXRName", mShangbaoName.getText().toString());
        params.put("lianXRPhone", mShangbaoPhone.getText().toString());
        // The trailing comma is cut: "a1,b2," becomes "a1,b2". An empty string means the key is
        // left out.
        if (mW.length() >= 1) {
            params.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));
        }
        if (mJG.length() >= 1) {
            params.put("jieGTP", mJG.substring(0, mJG.lastIndexOf(",")));
        }
        params.put("shiFWZhMSh", mShangbaoAddress.getText().toString());
        params.put("wangGID", mClimecode);
        params.put("lng", mJingdu);
        params.put("lat", mWeidu);
        params.put("shangBRBSh", "0");
        params.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim() + "");
        params.put("clientStaffId", mStaff.getId());
        params.put("shiJGM", guomiID);
        params.put("sheJRSh", mEditShejirenshu.getText().toString().trim() + "");
        params.put("sheJDW", mEditShejidanwei.getText().toString().trim() + "");
        params.put("dangShRXM", mEditDangshiname.getText().toString().trim() + "");
        params.put("dangShRZhJHM", mEditIdcard.getText().toString().trim() + "");
        params.put("dangShRJZhXZh", mEditAddress.getText().toString().trim() + "");

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.report-server.example/rest/casemanage")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if (pd != null)
                    if (pd.isShowing())
                        pd.dismiss();
                // Code "0" means accepted. The list screen opens before this one finishes, and
                // SaveInfoEvent is posted so subscribers can refresh.
                if ("0".equals(personalData.getCode())) {
                    ToastUtils.showShortToast("上报成功");
                    Intent intent = new Intent(ZiXingChuZhiShangBaoActivity.this, ShangBaoListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的上报");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    ZiXingChuZhiShangBaoActivity.this.finish();
                    EventBus.getDefault().post(new SaveInfoEvent("1", "1"));
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                } else {
                    // A rejected form shows the server's message and clears the id strings. The
                    // uploaded files are not sent again unless the user submits again, which
                    // uploads everything afresh.
                    ToastUtils.showShortToast(personalData.getMsg());
                    mW = "";
                    mJG = "";
                }
                if (pd != null)
                    if (pd.isShowing())
                        pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                mW = "";
                mJG = "";
                if (pd != null)
                    if (pd.isShowing())
                        pd.dismiss();
            }
        });
    }

    /**
     * Paths of the scene and result voice clips. An empty string means there is no clip; the
     * delete handlers and onDestroy reset them to that.
     */
    private String ShiFa_AUDIO_PATH = "";
    private String ChuZhiHou_AUDIO_PATH = "";
    private String mW = "";
    private String mJG = "";
    /**
     * Set just before submitInfo runs and never cleared in this class.
     */
    boolean UploadComplete = false;
    /**
     * Labels of the clips currently attached: 现场视频, 现场语音, 结果视频, 结果语音. They are added without
     * duplicates when a clip is filed, and removed when it is deleted. The list drives uploads,
     * isNull's media checks and the upload completion count.
     */
    ArrayList<String> BenDiyinshipin = new ArrayList<>();


    /**
     * The upload folder returned by getNewID; every file of one submission goes into it.
     */
    private String mFolder;

    /**
     * One handler for all bound clicks, switched on view id. The type and map pickers return
     * through onActivityResult with codes 1, 102 and 111.
     */
    @OnClick({R.id.img_fanhui, R.id.shangbao_typeBtn, R.id.huluhuxian_typeBtn, R.id.right_text, R.id.shangbao_chengduBtn,
            R.id.shangbao_addressBtn, R.id.shifashi_shipin_shanchu, R.id.shifashi_shipin, R.id.shifashi_yinpin_play_btn, R.id.shifashi_yinpin_shanchu,
            R.id.chuzhihou_shipin_shanchu, R.id.chuzhihou_shipin, R.id.chuzhihou_yinpin_play_btn, R.id.chuzhihou_yinpin_shanchu,
            R.id.shangbao_guimo, R.id.shijian_photo, R.id.shijian_shipin
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.shangbao_typeBtn:
                Intent intent2 = new Intent(this, PiPeiLeiXingActivity.class);
                intent2.putExtra("tag", "shangbao");
                startActivityForResult(intent2, 1);
                break;
            //护路护线事件类型
            case R.id.huluhuxian_typeBtn:
                Intent intent3 = new Intent(this, PiPeiLei3XingActivity.class);
                intent3.putExtra("tag", "hlhx");
                startActivityForResult(intent3, 102);
                break;
            //上报地址
            case R.id.shangbao_addressBtn:
                Intent intent = new Intent(ZiXingChuZhiShangBaoActivity.this, MapdwActivity.class);
                startActivityForResult(intent, 111);
                break;
            //上报
            case R.id.right_text:
                // The loading dialog is replaced with a new one before the request chain starts.
                // getImageComfig's failure path and submitInfo close this instance.
                if (isNull()) {
                    pd = new JiaZaiDialog(this, "上报中...");
                    pd.show();
                    getImageComfig();
                }
                break;
            case R.id.shangbao_chengduBtn:
                // The tapped position indexes jinjilist, which updates both the shown label and
                // the id sent as jinJChDId.
                new MaterialDialog.Builder(this).title("请选择紧急程度").items(R.array.jjcd)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mShangbaoChengdu.setText(jinjilist.get(which).getName());
                                jinjiId = jinjilist.get(which).getId();
                            }
                        }).show();
                break;
            case R.id.shifashi_shipin_shanchu:
                // Confirming removes the scene video's label, view and file, and clears its path,
                // so it is neither uploaded nor counted.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认将此视频删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mShifashiShipin.setVisibility(View.GONE);
                                File file = new File(ShiFa_VIDEO_PATH);
                                if (BenDiyinshipin.contains("现场视频")) {
                                    BenDiyinshipin.remove("现场视频");
                                }
                                if (file.exists()) {
                                    file.delete();
                                }
                                ShiFa_VIDEO_PATH = "";
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.shifashi_shipin:
                // The stored path is passed as-is; for a video picked by URI it is the URI string.
                Intent intent1 = new Intent(this, TeaVideoActivity.class);
                intent1.putExtra("url", ShiFa_VIDEO_PATH);
                startActivity(intent1);
                break;
            case R.id.shifashi_yinpin_play_btn:
                // Restarts the scene playback display. Any running progress runnable is removed
                // first, so two timers never advance the same bar.
                tag = "shifashi";
                time = 0;
                i = 0;
                mShifashiYinpinSeekBar.setProgress(0);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        // The per-second step uses integer division of the duration. For 8000 ms
                        // that is 100/8 = 12, so after 8 ticks the bar stands at 96; the tick that
                        // makes time reach 8 removes the runnable, which also cancels the repost
                        // it has just made.
                        i += (float) (100 / (shifaTime / 1000));
                        time++;

                        mShifashiYinpinSeekBar.setProgress(i);
                        mShifashiYinpinStopTime.setText(time + "" + "s");
                        handler.postDelayed(this, 1000);
                        if (time == shifaTime / 1000) {
                            handler.removeCallbacks(runnable);
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);
                MediaManager.playSound(ShiFa_AUDIO_PATH,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                break;
            case R.id.shifashi_yinpin_shanchu:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ZiXingChuZhiShangBaoActivity.this);
                builder1.setMessage("确认将此音频删除？");
                builder1.setTitle("提示");
                builder1.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mShifashiYinpin.setVisibility(View.GONE);
                                File file = new File(ShiFa_AUDIO_PATH);
                                if (BenDiyinshipin.contains("现场语音")) {
                                    BenDiyinshipin.remove("现场语音");
                                }
                                if (file.exists()) {
                                    file.delete();
                                }
                                ShiFa_AUDIO_PATH = "";
                            }
                        });
                builder1.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.create().show();
                break;
            case R.id.shijian_photo:
                // Each capture gets its own time-named file under jcgv, and the folder is created
                // first.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);

                // The crop and compression settings are created here, on each tap. The grid's add
                // tile also uses them, so they exist once this button has been tapped.
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                // Compression targets at most 50 × 1024 = 51200 bytes and a longest side of 800
                // pixels.
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                new AlertDialog.Builder(this).setTitle("选项")
                        .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                // Option 0 captures one photo into imageUri. Option 1 picks up to
                                // 5 at once; takeSuccess then trims the chosen section to 5
                                // photos.
                                switch (arg1) {
                                    case 0:
                                        if (WHETHER_TO_CUT == isCut) {
                                            if (WHETHER_TO_COMPRESS == isCompress) {
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            } else {
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            }
                                        } else {
                                            if (WHETHER_TO_COMPRESS == isCompress) {
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                            } else {
                                                takePhoto.onPickFromCapture(imageUri);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (SELECTEDMODE == isLong) {
                                            if (WHETHER_TO_CUT == isCut) {
                                                if (WHETHER_TO_COMPRESS == isCompress) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultipleWithCrop(5, cropOptions);
                                                } else {
                                                    takePhoto.onPickMultipleWithCrop(5, cropOptions);
                                                }
                                            } else {
                                                if (WHETHER_TO_COMPRESS == isCompress) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickMultiple(5);
                                                } else {
                                                    takePhoto.onPickMultiple(5);
                                                }
                                            }
                                        }
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.shijian_shipin:
                // The recorder's result arrives in onActivityResult with request code 5.
                startRecordVideoActivity();
                break;
            case R.id.chuzhihou_shipin_shanchu:
                // Confirming removes the result video's label, view and file, and clears its path.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(ZiXingChuZhiShangBaoActivity.this);
                builder2.setMessage("确认将此视频删除？");
                builder2.setTitle("提示");
                builder2.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mChuzhihouShipin.setVisibility(View.GONE);
                                File file = new File(ChuZhiHou_VIDEO_PATH);
                                if (BenDiyinshipin.contains("结果视频")) {
                                    BenDiyinshipin.remove("结果视频");
                                }
                                if (file.exists()) {
                                    file.delete();
                                }
                                ChuZhiHou_VIDEO_PATH = "";

                            }
                        });
                builder2.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder2.create().show();
                break;
            case R.id.chuzhihou_shipin:
                Intent intent5 = new Intent(this, TeaVideoActivity.class);
                intent5.putExtra("url", ChuZhiHou_VIDEO_PATH);
                startActivity(intent5);
                break;
            case R.id.chuzhihou_yinpin_play_btn:
                // Same as the scene play button, but driven by chuzhTime and the result-section
                // views.
                tag = "chuzhihou";
                time = 0;
                i = 0;
                mChuzhihouYinpinSeekBar.setProgress(0);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        i += (float) (100 / (chuzhTime / 1000));
                        time++;
                        mChuzhihouYinpinSeekBar.setProgress(i);
                        mChuzhihouYinpinStopTime.setText(time + "" + "s");
                        handler.postDelayed(this, 1000);
                        if (time == chuzhTime / 1000) {
                            handler.removeCallbacks(runnable);
                        }
                    }
                };
                handler.postDelayed(runnable, 1000);
                MediaManager.playSound(ChuZhiHou_AUDIO_PATH,
                        new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                            }
                        });
                break;
            case R.id.chuzhihou_yinpin_shanchu:
                // Confirming removes the result voice's label, view and file, and clears its path.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(ZiXingChuZhiShangBaoActivity.this);
                builder3.setMessage("确认将此音频删除？");
                builder3.setTitle("提示");
                builder3.setPositiveButton("确认",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mChuzhihouYinpin.setVisibility(View.GONE);
                                File file = new File(ChuZhiHou_AUDIO_PATH);
                                if (BenDiyinshipin.contains("结果语音")) {
                                    BenDiyinshipin.remove("结果语音");
                                }
                                if (file.exists()) {
                                    file.delete();
                                }
                                ChuZhiHou_AUDIO_PATH = "";
                            }
                        });
                builder3.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder3.create().show();
                break;
            case R.id.shangbao_guimo:
                // Single choice with the first item preselected. The chosen position plus one
                // becomes guomiID: the first item gives 1.
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mShangbaoGuimoTv.setText(text.toString());
                                guomiID = which + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
        }
    }

    /**
     * Shared by both play buttons. Starting either one removes the runnable that is still pending.
     */
    private Runnable runnable;
    float i = 0, time = 0;
    private String tag = "";

    /**
     * On a finger-down outside the focused EditText the keyboard is hidden, and the event is still
     * dispatched normally. Other actions go to the window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when an EditText has focus and the touch lies outside its on-screen
     * bounds, computed from its window position plus its width and height.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            //下面这句代码是得到输入框的底部Y值
            int bottom = top + v.getHeight();
            //下面这句代码得到输入框的右边X坐标
            int right = left + v.getWidth();
            // The inequalities are strict, so a touch exactly on the field's edge counts as
            // outside and hides the keyboard.
            if (event.getX() > left
                    && event.getX() < right
                    && event.getY() > top
                    && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * Only afterTextChanged does any work: it enforces the length limit and shows the remaining
     * count.
     */
    private class DoubleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 超出字数上限时截断
            if (s.length() > MaxNum) {
                // Deleting inside afterTextChanged calls the watcher again with the shortened
                // text. For example, pasting 210 characters with a limit of 200 cuts them to 200,
                // and the counter shows 0.
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            // 显示剩余可输入字数
            int num = MaxNum - s.length();

            mShangbaoMiaoshuNum.setText(String.valueOf(num));
        }
    }
}
