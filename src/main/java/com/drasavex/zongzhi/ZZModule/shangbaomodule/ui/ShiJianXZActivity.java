/*
 * Collects a cooperative incident report ("事件协办") and sends it to the server in stages. The
 * reporter's name and phone come from the stored Staff config, and the location comes from the map
 * fix or the address picker, checked by isLocation. The user also picks the type, urgency and
 * scale through dialogs or other activities, writes a description, and attaches up to five photos,
 * one small video and one audio clip. On submit, isNull validates the form, getImageComfig obtains
 * an event ID and upload folder, and postImageSb uploads each file. When the number of returned
 * upload IDs matches the local photo and media counts, submitInfo posts the case. Shared state
 * runs through the image path list, the BenDiyinshipin media labels, the static media paths and
 * the comma-joined ID string mW.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.dvp.base.util.AsyncTask;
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
import com.lzy.okgo.request.PostRequest;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;
import com.orhanobut.logger.Logger;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.seekBarModule.BubblesSeekBar;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ShiJianBHBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.XieBanXiaYiBuBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.EditUtils;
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
 * Acts as its own map location listener (OnLoctionResponse), photo picker result listener
 * (takeSuccess/takeFail/takeCancel) and permission bridge (invoke), so all three libraries call
 * back into the fields declared below.
 */
public class ShiJianXZActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.center_text)
    TextView center_text;               //标题栏
    @BindView(R.id.shangbao_name)
    TextView mShangbaoName;             //报告人
    @BindView(R.id.shangbao_phone)
    TextView mShangbaoPhone;            //报告人手机号
    @BindView(R.id.shangbao_type)
    TextView mShangbaoType;             //事件类型
    /**
     * Leaf type name, parent type name and type ID returned by the type picker (request code 1);
     * leixingid goes into submitInfo, and its first two characters choose which form rules and
     * receiving department apply.
     */
    String leixingtitle = "";
    String leixingid = "";
    String firstName = "";
    @BindView(R.id.xiayiji)
    TextView mXiayiji;                  //事件上报下一级
    String xiayibuname = "";
    /**
     * Receiving department ID chosen when the type result arrives; submitInfo sends it both as
     * shouLDeptId and deptId.
     */
    String TongJiZXZXId = "";
    /**
     * Written by the next-level pickers (1111/1112) and by TongJiTJZXData.
     */
    String xiayibuId = "";
    @BindView(R.id.imgs)
    ImageView mImgs;
    @BindView(R.id.shangbao_img_1)
    ImageView mShangbaoImg1;            //上报图片1
    @BindView(R.id.shangbao_img_2)
    ImageView mShangbaoImg2;            //上报图片2
    @BindView(R.id.gridview)
    NestedGridView mGridview;
    @BindView(R.id.shangbao_img_3)
    ImageView mShangbaoImg3;            //上报图片3
    @BindView(R.id.shangbao_img_4)
    ImageView mShangbaoImg4;            //上报图片4
    @BindView(R.id.shangbao_img_5)
    ImageView mShangbaoImg5;            //上报图片5
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;          //上报描述
    @BindView(R.id.shijian_photo)
    ImageView mShijianPhoto;            //事件拍照
    @BindView(R.id.shijian_shipin)
    ImageView mShijianShipin;          //事件录像
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;          //事件发生地点
    @BindView(R.id.base_view)
    View mView;
    @BindView(R.id.include_maoduntiaojie)
    LinearLayout mIncludeMaoduntiaojie;
    @BindView(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;
    @BindView(R.id.shangbao_btn)
    Button mShangbaoBtn;
    @BindView(R.id.seekBar)
    BubblesSeekBar mDemo1SeekBar;
    @BindView(R.id.play_btn)
    ImageView mPlayBtn;
    @BindView(R.id.play_cen)
    ImageView mPlayCen;
    @BindView(R.id.shipin_yinpin)
    RecordButton mShipinYinpin;
    @BindView(R.id.stop_time)
    TextView mStopTime;
    @BindView(R.id.yinpin_lin)
    RelativeLayout mYinpinLin;
    @BindView(R.id.map_view)
    MapView mMapview;
    @BindView(R.id.img_shipin_jieguo)
    ImageView mImgShipinJieguo;
    @BindView(R.id.img_del_jieguo)
    ImageView mImgDelJieguo;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;
    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.shangbao_chengduBtn)
    RelativeLayout mShangbaoChengduBtn;
    @BindView(R.id.shangbao_chengdu)
    TextView mShangbaoChengdu;//紧急程度
    @BindView(R.id.shangbao_typeBtn)
    RelativeLayout mShangbaoTypeBtn;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_xiayiji)
    RelativeLayout mShangbaoXiayiji;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.name_lin)
    RelativeLayout mNameLin;
    @BindView(R.id.phone_lin)
    RelativeLayout mPhoneLin;
    @BindView(R.id.huluhuxian_typeBtn)
    RelativeLayout huluhuxianTypeBtn;
    @BindView(R.id.huluhuxian_type)
    TextView huluhuxianType;
    @BindView(R.id.edit_shejirenshu)
    EditText mEditShejirenshu;          //涉及人数
    @BindView(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;          //涉及单位
    @BindView(R.id.edit_dangshiname)
    EditText mEditDangshiname;          //当事人姓名
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;               //当事人证件号码
    @BindView(R.id.edit_address)
    EditText mEditAddress;              //当事人居住详址
    CheckBox mCheckBox;
    ImageView mImg1;
    ImageView mImg11;
    LinearLayout mBottomLayout1;
    private Bitmap fbitmap;
    /**
     * These paths are static, so they belong to the class rather than to one screen instance.
     * AUDIO_PATH is the recorded clip that is played and uploaded. VIDEO_PATH is the file
     * uploaded, which is the compressed output once compression runs. VIDEO_PATH_jg is the file
     * that is previewed and deleted.
     */
    private static String AUDIO_PATH = "";
    private static String AUDIO_PATH_jg = "";
    private static String VIDEO_PATH = "";
    private static String VIDEO_PATH_jg = "";
    String name;
    /**
     * Playback state for the audio seek bar: progress in percent and elapsed whole seconds, both
     * advanced by the runnable built in onCreate.
     */
    float progress = 0;
    float time = 0;
    private MapUtil mapUtil;
    private Handler handler = new Handler();
    private Runnable runnable;
    protected JiaZaiDialog pd;//加载进度
    private String mYongHLB;//用户类别
    private ImagePublishAdapter mAdapter;
    /**
     * Local file paths of the chosen photos, kept at no more than five by the MAXNUM slot count;
     * the grid adapter is built over this list.
     */
    private ArrayList<String> ImageList = new ArrayList<>();
    private ArrayList<String> mNowImageList = new ArrayList<>();
    private ArrayList<String> mNowImageList2 = new ArrayList<>();
    /**
     * Server IDs collected during one submission; postImageSb compares their sizes with the local
     * lists to decide when every upload has finished.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    private ArrayList<String> yinshipin = new ArrayList<>();
    /**
     * Labels of attached media, "现场视频" and "现场音频"; each is added only when absent, so the list has
     * at most two entries and one upload per entry.
     */
    private ArrayList<String> BenDiyinshipin = new ArrayList<>();
    String saddress = "";
    /**
     * Latitude and longitude of the event; isLocation clears both when the server rejects the
     * spot, and isNull blocks submission while both are empty.
     */
    private String mWeidu = "";//经纬度
    private String mJingdu = "";
    private String mToken;
    //图片选择
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    /**
     * With isCut 1 and isCompress 0, the photo-button flow skips cropping and turns compression on
     * before each capture or pick.
     */
    int isCut = 1;
    int isCompress = 0;
    CompressConfig compressConfig;
    CropOptions cropOptions;
    Uri imageUri;
    public static final int WHETHER_TO_CUT = 0;
    public static final int WHETHER_TO_COMPRESS = 0;
    /**
     * Only when this is 1 does the gallery option of the photo button open multi-pick.
     */
    int isLong = 1;
    public static final int SELECTEDMODE = 1;
    /**
     * Remaining photo slots, recomputed as 5 minus the current count before each pick; for
     * example, 3 chosen photos leave 2.
     */
    public static int MAXNUM = 5;
    private String mShiJID;//事件ID
    private String mClimecode;//行政编码
    private String mFolder;//图片存放地址
    private boolean mIsChecked = false;
    private boolean tag2 = false;
    protected FinalOkGo finalOkGo;
    /**
     * Comma-terminated list of uploaded file IDs, for example "a1,b2,"; submitInfo strips the
     * final comma before sending it as shangBTP.
     */
    private String mW = "";
    private Staff mStaff;
    List<JinJiChengDu> jinjilist;
    /**
     * Urgency ID sent as jinJChDId, parsed with Integer.valueOf; defaults to "1" in
     * initChengduData.
     */
    String jinjiId;
    boolean UploadComplete = false;
    String yijian = "";
    private CodeBean codeBean;

    XieBanXiaYiBuBean xieBanXiaYiBuBeans;
    boolean isyijiaozhiwgy = false;
    private String ishlhx = "";
    String leixingtitle2 = "";
    String leixingid2 = "";
    String Ishlhx2 = "";
    String firstName2 = "";

    /**
     * Event scale sent as shiJGM: the chosen dialog index plus one, so the first item gives 1; it
     * stays 0 if nothing is chosen.
     */
    int guomiID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation and ButterKnife binding must run before any view field below is
        // touched, since the @BindView fields are null until bind.
        setContentView(R.layout.activity_shijianshangbao_new);
        ButterKnife.bind(this);
        mNowImageList = new ArrayList<>();
        // The description limit is read from the counter view's initial layout text, so that text
        // must be a plain integer or valueOf throws; the watcher attached two lines later relies
        // on this value being set first.
        MaxNum = Integer.valueOf(mShangbaoMiaoshuNum.getText().toString().trim());
        mYongHLB = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getYongHLB();
        // Staff is read from the app config once and reused for the reporter fields, the climecode
        // checks and the submitted user ID.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mDemo1SeekBar.setEnabled(false);
        mShangbaoName.setText(mStaff.getName());
        mShangbaoPhone.setText(mStaff.getMobile());
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());

        mNameLin.setVisibility(View.VISIBLE);
        mPhoneLin.setVisibility(View.VISIBLE);

        initChengduData();
        initYInPin();
        //图片选择器
        initImageSelecter();
        // Once per second this adds 100 divided by the recording length in seconds to the seek bar
        // and bumps the second counter. For a 4000 ms clip it adds 25 per tick and stops after the
        // fourth second.
        runnable = new Runnable() {
            @Override
            public void run() {
                // handler自带方法实现定时器
                progress += (float) (100 / (mShipinYinpin.getTime() / 1000));
                time++;
                mDemo1SeekBar.setProgress(progress);
                mStopTime.setText(time + "s");
                // The next tick is queued first and then cancelled on the last second, because
                // removeCallbacks drops the post just made, which ends the loop.
                handler.postDelayed(this, 1000);
                if (time == mShipinYinpin.getTime() / 1000) {//秒
                    handler.removeCallbacks(runnable);
                }
            }
        };
        //等待弹窗
        pd = new JiaZaiDialog(this);
        // The request helper is created before the first network call on the next lines uses it.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(ShiJianXZActivity.this);
        }
        center_text.setText("事件协办");
        // Loads the cooperating departments for the user's climecode; the result is stored in
        // xieBanXiaYiBuBeans, which the type-picker result later reads to fill the next-level
        // department.
        XieBanXiaYiBuData();
        mXiayiji.setHint("");

        //地图
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, ShiJianXZActivity.this);
        }
        // The listener is registered before location starts, so the first fix reaches
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();

        // Sets the small-video cache directory before the user can open the recorder.
        ShiJianXZActivity.initSmallVideo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Prepares the audio record button: it ensures the base directory exists and sets a fixed file
     * name, so each new recording reuses "zz_jg.mp3" in that directory. When recording ends, the
     * clip path is stored, the audio label is added once, and the player row is shown.
     */
    private void initYInPin() {
        File file = new File(CommonHomeActivity.filename, "");
        if (!file.exists()) {
            file.mkdirs();
        }
        mShipinYinpin.setSavePath(file.getPath());
        mShipinYinpin.setSaveName("zz_jg.mp3");
        mShipinYinpin.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                // Shows the full clip length in whole seconds, for example 7000 ms as "7s".
                mStopTime.setText((mShipinYinpin.getTime() / 1000) + "s");
                //录的音频的地址
                AUDIO_PATH = audioPath;
                if (!BenDiyinshipin.contains("现场音频")) {
                    BenDiyinshipin.add("现场音频");
                }
                mYinpinLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }

            @Override
            public void readCancel() {

            }

            @Override
            public void noCancel() {

            }
        });

    }

    /**
     * Builds the urgency options with IDs "1" to "5". The urgency dialog maps a chosen index of
     * R.array.jjcd straight into this list, so the array entries must follow the same order.
     */
    private void initChengduData() {
        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
        mShangbaoChengdu.setText("一般");
        jinjiId = "1";
    }

    /**
     * 判断坐标是否可以上报
     *
     * @param lat
     * @param lng
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://server.example/rest/case/sjsbpz/validIfShB")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1")) {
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
                super.onFailed(errorInfo);
                mWeidu = "";
                mJingdu = "";
                ToastUtils.showShortToast("该地区不能上报");
            }
        });
    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        if (!Boolean.TRUE.equals(isSuccess) || location == null || location.getAddrStr() == null) {
            return;
        }
        // The semantic place tag is cut at its last "附近"; for example "某大厦附近" becomes "某大厦". The
        // result is appended to the street address.
        String s = location.getSemaAptag() == null ? "" : location.getSemaAptag();
        if (s.contains("附近")) {
            s = s.substring(0, s.lastIndexOf("附近"));
        }
        saddress = location.getAddrStr().toString() + s;
        // The coordinates go through server validation, and the address text is updated through
        // handler2 as a message.
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }

    /**
     * Main-thread handler whose message 1 copies the latest non-empty saddress into the address
     * view.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!saddress.equals("") && saddress != null) {
                        mShangbaoAddress.setText(saddress);
                    }
                    break;
            }
        }
    };
    //请求推荐专职
    private void TongJiTJZXData(final TextView txt) {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://server.example/rest/case/info/gettjtjzx")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String staff) {
                if (!staff.contains("\"msg\":\"")) {
                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(staff, JinJiChengDu.class);

                    txt.setText(jinJiChengDu.getName());
                    xiayibuId = jinJiChengDu.getId();
                } else {
                    ErrorInfo errorInfo = GsonUtil.stringToObject(staff, ErrorInfo.class);
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Points the small-video recorder cache at the "zz" subfolder of the app media directory. All
     * three branches set the same path, and the library is then initialized.
     */
    public static void initSmallVideo(Context context) {
        File file = new File(CommonHomeActivity.filename);
        if (DeviceUtils.isZte()) {
            if (file.exists()) {
                JianXiCamera.setVideoCachePath(file + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(file + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(file + "/zz" );
        }
        JianXiCamera.initialize(true, null);
    }

    /**
     * Opens the recorder with request code 5, which onActivityResult sends to
     * handleSmallVideoRecordResult; clips are 480×360, 1 to 10 seconds long, at up to 20 fps.
     */
    private void startRecordVideoActivity() {
        MediaRecorderActivity.goSmallVideoRecorderForResult(ShiJianXZActivity.this, 5,
                new MediaRecorderConfig.Buidler()
                        .smallVideoWidth(480)
                        .smallVideoHeight(360)
                        .recordTimeMax(1000 * 10)
                        .recordTimeMin(1000)
                        .maxFrameRate(20)
                        .captureThumbnailsTime(1)
                        .build());
    }

    /**
     * 处理小视频录制结果：取截图作缩略图并压缩视频
     *
     * @param data
     */
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                String path = data.getStringExtra("video_uri");
                Bitmap b = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
                bitmap = b;
                if (path == null || bitmap == null) {
                    return false;
                }

                // Both paths start at the raw recording, so preview and upload refer to the same
                // file even when it does not exist and compression is skipped.
                VIDEO_PATH = VIDEO_PATH_jg = path;
                if (new File(VIDEO_PATH).exists()) {
                    if (!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                    VIDEO_PATH_jg = VIDEO_PATH = onlyCompressOverBean.getVideoPath();
                }


                return true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean res) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                if (res) {
                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }

    /**
     * Handles video from the system camera (request code 4), which is expected at the fixed path
     * "zz_jieguo.mp4" under the app directory. The first frame is read as a thumbnail only when
     * the file size is above zero. The file is then compressed like the small-video flow, but only
     * VIDEO_PATH moves to the compressed output, while VIDEO_PATH_jg stays on the original for
     * preview and deletion.
     */
    private void handleSystemCameraRecrodedVideo() {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                VIDEO_PATH_jg = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                File file = new File(VIDEO_PATH_jg);
                if (!BenDiyinshipin.contains("现场视频")) {
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                if (file.exists()) {
                    // 缩略图
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    try {
                        if (EditUtils.getFileSize(file) > 0) {
                            media.setDataSource(file.getAbsolutePath());
                            bitmap = media.getFrameAtTime();
                            int n = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mImgShipinJieguo.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(ShiJianXZActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            media.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LocalMediaConfig.Buidler buidler = new LocalMediaConfig.Buidler();
                    final LocalMediaConfig config = buidler
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();

                    VIDEO_PATH = onlyCompressOverBean.getVideoPath();
                    if (!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }
                }


                return true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean res) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // Unlike the small-video path, the result row is shown on every completion, even
                // when no thumbnail was read.
                mImgShipinJieguo.setImageBitmap(bitmap);
                mRelShipinJieguo.setVisibility(View.VISIBLE);
            }
        }.execute("执行");
    }

    @OnClick({R.id.img_shipin_jieguo, R.id.img_del_jieguo, R.id.shijian_shipin, R.id.img_fanhui, R.id.huluhuxian_typeBtn, R.id.shijian_photo, R.id.shangbao_chengduBtn, R.id.shangbao_guimo, R.id.shangbao_typeBtn, R.id.shangbao_addressBtn, R.id.shangbao_xiayiji, R.id.play_btn, R.id.play_cen, R.id.shangbao_btn, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 事件发生地点
            case R.id.shangbao_addressBtn:
                Intent myintent = new Intent(ShiJianXZActivity.this, MapdwActivity.class);
                // Request code 111 returns the picked address with its latitude and longitude.
                startActivityForResult(myintent, 111);
                break;
            //查看视频
            case R.id.img_shipin_jieguo:
                Intent videoIntent = new Intent(ShiJianXZActivity.this, TeaVideoActivity.class);
                videoIntent.putExtra("url", VIDEO_PATH_jg);
                startActivity(videoIntent);
                break;
            //删除
            case R.id.img_del_jieguo:
                // On confirm, the video label is removed so validation and upload no longer count
                // the video, the preview file is deleted, and its path is cleared.
                AlertDialog.Builder builder2 = new AlertDialog.Builder(ShiJianXZActivity.this);
                builder2.setMessage("确认将此视频删除？");
                builder2.setTitle("提示");
                builder2.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mRelShipinJieguo.setVisibility(View.GONE);
                        File file = new File(VIDEO_PATH_jg);
                        if (BenDiyinshipin.contains("现场视频")) {
                            BenDiyinshipin.remove("现场视频");
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        VIDEO_PATH_jg = "";
                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.create().show();
                break;
            // 事件录像
            case R.id.shijian_shipin:
                startRecordVideoActivity();
                break;
            // 事件规模
            case R.id.shangbao_guimo:
                new MaterialDialog.Builder(ShiJianXZActivity.this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                //which 表示选中的RadioButton位置
                                mShangbaoGuimoTv.setText(text.toString());
                                // Stores the scale as a one-based number; the dialog preselects
                                // index 0 for display only.
                                guomiID = which + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            // 事件类型
            case R.id.shangbao_typeBtn:
                Intent intent = new Intent(ShiJianXZActivity.this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "shangbao");
                // Request code 1 returns the type fields handled in onActivityResult, which also
                // decide the next-level department.
                startActivityForResult(intent, 1);
                break;
            // 护路护线事件分类
            case R.id.huluhuxian_typeBtn:
                Intent intent2 = new Intent(ShiJianXZActivity.this, PiPeiLei3XingActivity.class);
                // Request code 102 returns the road-and-line protection sub-type used only when
                // the chosen type is flagged "hlhx".
                intent2.putExtra("tag", "hlhx");
                startActivityForResult(intent2, 102);
                break;
            // 紧急程度
            case R.id.shangbao_chengduBtn:
                new MaterialDialog.Builder(ShiJianXZActivity.this)
                        .title("请选择紧急程度")
                        .items(R.array.jjcd)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The tapped index looks up both the shown name and the ID in
                                // jinjilist, not in the dialog text.
                                mShangbaoChengdu.setText(jinjilist.get(which).getName());
                                jinjiId = jinjilist.get(which).getId();
                            }
                        })
                        .show();
                break;
            case R.id.shijian_photo:
                // Each capture gets a new timestamped file under "jcgv", whose directory is
                // created on demand; imageUri is where the camera writes.
                File file = new File(CommonHomeActivity.filename, "/jcgv" + "/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                imageUri = Uri.fromFile(file);

                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                // If all five slots are used, only a toast appears and no chooser opens.
                MAXNUM = 5 - getDataSize();
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Option 0 takes a photo to imageUri and option 1 picks up to
                                    // MAXNUM images from the gallery. With the field values set
                                    // above, both enable compression (50 KB, 800 px) and neither
                                    // crops.
                                    switch (arg1) {
                                        case 0:
                                            if (isCut == 0) {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                } else {
                                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                                }
                                            } else {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);
                                                    takePhoto.onPickFromCapture(imageUri);
                                                } else {
                                                    takePhoto.onPickFromCapture(imageUri);
                                                }
                                            }
                                            break;

                                        case 1:
                                            if (1 == isLong) {
                                                if (isCut == 0) {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    } else {
                                                        takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                    }
                                                } else {
                                                    if (isCompress == 0) {
                                                        takePhoto.onEnableCompress(compressConfig, true);
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    } else {
                                                        takePhoto.onPickMultiple(MAXNUM);
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                }
                            }).show();
                }
                break;
            // 返回
            case R.id.img_fanhui:
                finish();
                break;
            // 下一级
            case R.id.shangbao_xiayiji:
                // Builds the two routing choices each time the row is tapped: transfer to the
                // mediation centre, or assign to a lower level.
                list = new ArrayList<>();
                list.add("移交至调解中心");
                list.add("指派至下级");
                // With type 1 the user first chooses between the two routes; in every other case
                // the lower-level picker opens directly.
                if (type == 1) {
                    new MaterialDialog.Builder(ShiJianXZActivity.this)
                            .title("请选择指派去向")
                            .items(list)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    dialog.setSelectedIndex(which);
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    int selectedIndex = dialog.getSelectedIndex();
                                    // Index 0 loads the recommended centre into the next-level
                                    // text, and index 1 opens a picker chosen by climecode length.
                                    if (selectedIndex == 0) {
                                        TongJiTJZXData(mXiayiji);
                                    } else if (selectedIndex == 1) {
                                        if (!mStaff.getClimecode().equals("") && mStaff.getClimecode() != null) {
                                            int codeLength = mStaff.getClimecode().length();
                                            // The climecode length selects the picker: 6 or 12
                                            // characters open the assign-to-subordinate list
                                            // (result 1112), and 9 characters open the diversion
                                            // list (result 1111). Any other length opens nothing.
                                            switch (codeLength) {
                                                case 6:
                                                    Intent intent = new Intent(ShiJianXZActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                    startActivityForResult(intent, 1112);
                                                    break;
                                                case 9:
                                                    Intent intent2 = new Intent(ShiJianXZActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                                    startActivityForResult(intent2, 1111);
                                                    break;
                                                case 12:
                                                    Intent intent3 = new Intent(ShiJianXZActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                    startActivityForResult(intent3, 1112);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            })
                            .show();
                } else {
                    if (!mStaff.getClimecode().equals("") && mStaff.getClimecode() != null) {
                        int codeLength = mStaff.getClimecode().length();
                        switch (codeLength) {
                            case 6:
                                Intent zhiPaiIntent = new Intent(ShiJianXZActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                startActivityForResult(zhiPaiIntent, 1112);
                                break;
                            case 9:
                                Intent fenLiuIntent = new Intent(ShiJianXZActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                startActivityForResult(fenLiuIntent, 1111);
                                break;
                            case 12:
                                Intent xiaJiIntent = new Intent(ShiJianXZActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                startActivityForResult(xiaJiIntent, 1112);
                                break;
                        }
                    }
                }
                break;
            // 音频播放
            case R.id.play_btn:
                // Playback restarts the counter and progress from zero and queues the first timer
                // tick one second ahead, after cancelling any pending tick, before the clip at
                // AUDIO_PATH starts.
                time = 0;
                progress = 0;
                mDemo1SeekBar.setProgress(progress);
                if (handler == null) {
                    handler.postDelayed(runnable, 1000);
                } else {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }

                MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                    //      播放结束监听
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                break;
            // 删除音频
            case R.id.play_cen:
                AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianXZActivity.this);
                builder.setMessage("确认将此音频删除？");
                builder.setTitle("提示");
                // On confirm, the audio label is dropped so it is neither validated nor uploaded,
                // the clip file is deleted, and its path is cleared.
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mYinpinLin.setVisibility(View.GONE);
                        File file = new File(AUDIO_PATH);
                        if (BenDiyinshipin.contains("现场音频")) {
                            BenDiyinshipin.remove("现场音频");
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        AUDIO_PATH = "";
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // 获取上传图片配置
            case R.id.shangbao_btn:
            // The submit button and the title-bar right text share this path. Only a form that
            // passes isNull gets a new "上报中..." dialog, which replaces the earlier one, and starts
            // the upload chain.
            case R.id.right_text:
                if (isNull()) {
                    pd = new JiaZaiDialog(ShiJianXZActivity.this, "上报中...");
                    pd.show();
                    getImageComfig();
                }

                break;
        }
    }

    /**
     * 获取上传图片配置
     */
    private void getImageComfig() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", mStaff.getClimecode());
        map.put("lng", mJingdu);
        map.put("lat", mWeidu);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://server.example/rest/casemanage/getNewID")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    // The ID string and result lists are cleared so a repeated submit does not mix
                    // IDs from an earlier attempt.
                    mW = "";
                    yinshipin = new ArrayList<>();
                    mNowImageLists = new ArrayList<>();
                    mNowImageList2s = new ArrayList<>();
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    //上传图片
                    if (mNowImageList.size() > 0) {
                        for (String imageurl : mNowImageList) {

                            postImageSb(imageurl, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }

                    //上传事件视频
                    if (BenDiyinshipin.size() > 0) {
                        for (String imageurl : BenDiyinshipin) {
                            if (imageurl.contains("现场视频")) {
                                postImageSb(VIDEO_PATH, "视频", mFolder, "mp4");
                            } else if (imageurl.contains("现场音频")) {
                                postImageSb(AUDIO_PATH, "音频", mFolder, "mp3");
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast("网络错误");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param imageUrl
     * @param tag      标签   图片    视频   音频
     * @param floder
     * @param fileExt  图片png;jpg;jpeg;gif
     *                 视频mp4
     *                 音频mp3
     */
    private void postImageSb(final String imageUrl, final String tag, final String floder, final String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<File>();
        files.add(new File(imageUrl));
        mToken = RefreshTokenUtils.getToken();
        PostRequest postRequest = OkGo.post("https://server.example/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ImageBean imageBean = GsonUtil.stringToObject(s, ImageBean.class);
                if (tag.equals("上报图片")) {
                    mW += imageBean.getId() + ",";
                    mNowImageLists.add(imageBean.getId());
                } else if (tag.equals("视频") || tag.equals("音频")) {
                    yinshipin.add(imageBean.getId());
                    mW += imageBean.getId() + ",";
                }
                // 全部文件上传完成后提交事件
                if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size() && yinshipin.size() == BenDiyinshipin.size()) {
                    UploadComplete = true;
                    if (UploadComplete) {
                        submitInfo();
                        yinshipin = new ArrayList<>();
                        mNowImageLists = new ArrayList<>();
                        mNowImageList2s = new ArrayList<>();
                    }
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e("上传失败");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 获取图片数量
     */
    private int getDataSize() {
        if (mNowImageList != null) {
            if (mNowImageList.size() == 0) {
                return 0;
            }
            return mNowImageList.size();
        }
        return 0;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Builds a new adapter over mNowImageList and registers the grid listeners. It runs at start
     * and again after each successful pick, which redraws the grid with the new paths.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        //图片选择器
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MAXNUM is reset before the tap is checked; only a tap on the add tile, at index
                // equal to the photo count, computes the remaining slots and opens the chooser.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {

                        File file = new File(CommonHomeActivity.filename, "/jcgv" + "/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        // This chooser always enables compression: option 0 captures to the new
                        // imageUri, and option 1 multi-picks up to MAXNUM.
                        new AlertDialog.Builder(ShiJianXZActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            case 0:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;

                                            case 1:
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                        }
                                    }
                                }).show();
                    }
                } else {
                    // Tapping an existing photo opens the full-screen viewer at that index over
                    // the same path list.
                    Intent intent = new Intent(ShiJianXZActivity.this, ImagePagerActivity.class);
                    Bundle bundle = new Bundle();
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
                // 最后一项是添加按钮，不做删除
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianXZActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
                                // Removes the confirmed photo by its grid index; the grid is
                                // hidden once no photos remain, and notifyDataSetChanged redraws
                                // the rest.
                                mNowImageList.remove(position);
                            }
                            if (getDataSize() == 0) {
                                mGridview.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
    public void takeSuccess(TResult result) {
        ArrayList<TImage> imageItems = result.getImages();
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < imageItems.size(); i++) {
            if (!mNowImageList.contains(imageItems.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + imageItems.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(imageItems.get(i).getCompressPath())) {
                    mNowImageList.add(imageItems.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }
            }
        }
        initImageSelecter();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("flag", "失败回调");
    }

    @Override
    public void takeCancel() {
        Log.e("flag", "取消");
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Created once. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler so each TakePhoto
     * call goes through invoke for a permission check first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择地址
            case 111:
                if (data != null) {
                    String dizhiname = data.getStringExtra("name");
                    mWeidu = data.getStringExtra("weidu");
                    mJingdu = data.getStringExtra("jingdu");
                    mShangbaoAddress.setText(dizhiname);
                    // Picked coordinates are stored at once but are still sent for server
                    // validation, which may clear them again.
                    isLocation(mWeidu, mJingdu);
                }
                break;
            case 4://录像
                if (data != null && data.getData() != null) {
                    handleSystemCameraRecrodedVideo();
                }
                break;
            // 事件录像
            case 5://录像

                if (data != null) {
                    handleSmallVideoRecordResult(data);
                }
                break;
            // 事件类型
            case 1:
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");
                    leixingid = data.getStringExtra("leixingId");
                    ishlhx = data.getStringExtra("ishlhx");
                    // The type label shows "parent-leaf" when a parent name came back, otherwise
                    // just the leaf.
                    if (!leixingid.equals("")) {
                        if (firstName.equals("")) {
                            mShangbaoType.setText(leixingtitle);
                        } else {
                            mShangbaoType.setText(firstName + "-" + leixingtitle);
                        }
                    }
                    mImgs.setVisibility(View.GONE);
                    // The next-level row is shown but made non-interactive, because its value here
                    // is set from the type result below.
                    mShangbaoXiayiji.setVisibility(View.VISIBLE);
                    mShangbaoXiayiji.setClickable(false);
                    mShangbaoXiayiji.setFocusable(false);
                    mShangbaoXiayiji.setEnabled(false);
                    if (ishlhx != null) {
                        if (ishlhx.equals("hlhx")) {
                            huluhuxianTypeBtn.setVisibility(View.VISIBLE);
                        } else {
                            huluhuxianTypeBtn.setVisibility(View.GONE);
                        }
                    }
                    // A type ID whose first two characters are "01", for example "0103", takes the
                    // mediation centre from the preloaded department data and reveals the extra
                    // dispute fields. Other types need the other department entry with a non-empty
                    // name and ID, or the user is told reporting is not open for that area.
                    if (leixingid.substring(0, 2).contains("01")) {
                        mXiayiji.setText(xieBanXiaYiBuBeans.getTjzx().getName());
                        TongJiZXZXId = xieBanXiaYiBuBeans.getTjzx().getId();
                        mView.setVisibility(View.VISIBLE);
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                    } else {
                        if (xieBanXiaYiBuBeans != null) {
                            if (xieBanXiaYiBuBeans.getZzzx() != null) {
                                if (xieBanXiaYiBuBeans.getZzzx().getName() != null && !xieBanXiaYiBuBeans.getZzzx().getName().equals("") && xieBanXiaYiBuBeans.getZzzx().getId() != null && !xieBanXiaYiBuBeans.getZzzx().getId().equals("")) {
                                    mXiayiji.setText(xieBanXiaYiBuBeans.getZzzx().getName());
                                    TongJiZXZXId = xieBanXiaYiBuBeans.getZzzx().getId();
                                } else {
                                    ToastUtils.showShortToast("事发位置所在县（市、区）尚未开通事件上报功能。");
                                }
                            } else {
                                ToastUtils.showShortToast("事发位置所在县（市、区）尚未开通事件上报功能。");
                            }
                        } else {
                            ToastUtils.showShortToast("事发位置所在县（市、区）尚未开通事件上报功能。");
                        }
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);
                    }
                }
                break;
            // 事件下一级
            case 1111:
                if (data != null) {
                    // Both next-level pickers return the same extras, name and danweiId, so 1111
                    // and 1112 are handled identically.
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            // 事件下一级
            case 1112:
                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            case 102:
                if (data != null) {
                    leixingtitle2 = data.getStringExtra("leixingName");
                    firstName2 = data.getStringExtra("firstleixingName");
                    leixingid2 = data.getStringExtra("leixingId");
                    // Builds the protection sub-type label with the same "parent-leaf" rule as the
                    // main type.
                    if (!leixingid2.equals("")) {
                        if (firstName2.equals("")) {
                            huluhuxianType.setText(leixingtitle2);
                        } else {
                            huluhuxianType.setText(firstName2 + "-" + leixingtitle2);
                        }
                    }
                }
                break;
            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * 上报事件
     */
    private void submitInfo() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mShiJID);  //事件编号
        map.put("shiJLY", "GONGZXB"); //事件来源
        // For protection types the sub-type is sent as shiJEJLXId. When the user class is "6" the
        // next put uses the same key, so leixingid replaces it.
        if (ishlhx != null && ishlhx.equals("hlhx")) {
            map.put("shiJEJLXId", leixingid2); //护路护线事件二级类型
        }
        if (mYongHLB.equals("6"))
            map.put("shiJEJLXId", leixingid); //事件二级类型
        else
            map.put("shiJLXId", leixingid); //事件类型
        map.put("isNormal", "3");//是否正常事件
        map.put("shouLDeptId", TongJiZXZXId); //受理单位id
        map.put("deptId", TongJiZXZXId); //指派单位（下一级）
        map.put("jinJChDId", Integer.valueOf(jinjiId)); //紧急程度id
        map.put("lianXRName", mShangbaoName.getText().toString()); //联系人姓名
        map.put("lianXRPhone", mShangbaoPhone.getText().toString()); //联系人电话
        // Drops the trailing comma from the ID list, so "a1,b2," is sent as "a1,b2".
        if (mW.length() >= 1) {
            int i = mW.lastIndexOf(",");
            map.put("shangBTP", mW.substring(0, i)); //上报图片
        }
        map.put("shiFWZhMSh", mShangbaoAddress.getText().toString());//事发位置

        map.put("wangGID", mClimecode); //网格ID
        map.put("lng", mJingdu); //经度
        map.put("lat", mWeidu); //纬度
        map.put("shangBRBSh", "0"); //上报人标识
        map.put("clientStaffId", mStaff.getId()); //用户ID
        // Sends 0 when no scale was chosen, because guomiID keeps its default.
        map.put("shiJGM", guomiID); //事件规模
        map.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());//事件描述
        map.put("sheJRSh", mEditShejirenshu.getText().toString().trim());//涉及人数
        map.put("sheJDW", mEditShejidanwei.getText().toString().trim());//涉及单位
        map.put("dangShRXM", mEditDangshiname.getText().toString().trim());//当事人姓名
        map.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());//当事人证件号码
        map.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());//当事人居住详址
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://server.example/rest/casemanage")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                codeBean = personalData;
                if ("0".equals(personalData.getCode())) {
                    ToastUtils.showShortToast("上报成功");
                    Intent intent = new Intent(ShiJianXZActivity.this, ShangBaoListActivity.class);
                    Bundle intent_bundle = new Bundle();
                    intent_bundle.putString("name", "我的上报");
                    intent.putExtras(intent_bundle);
                    startActivity(intent);
                    EventBus.getDefault().post(new SaveInfoEvent("1", "1"));
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    ToastUtils.showShortToast(personalData.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });

    }

    /**
     * 获取协办下一步单位
     */
    private void XieBanXiaYiBuData() {
        pd.show();
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://server.example/rest/case/info/getXieBDept")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<XieBanXiaYiBuBean>() {
            @Override
            public void onSuccess(XieBanXiaYiBuBean shangBaoDeptBeans) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                xieBanXiaYiBuBeans = shangBaoDeptBeans;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(ShiJianXZActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    finish();
                }
            }
        });
    }

    /**
     * Form check run before submission: returns true only when every rule passes, otherwise shows
     * the first failing message and returns false. Order: GPS on, coordinates present, network up,
     * type, description, then type-specific fields, at least one photo, video or audio, and
     * finally name and phone.
     */
    public boolean isNull() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOPen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOPen) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        } else if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        } else if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        } else if (mShangbaoType.getText().toString() == null || "".equals(mShangbaoType.getText().toString())) {//事件类型还没选择
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        } else if (mShangbaoMiaoshu.getText().toString() == null || "".equals(mShangbaoMiaoshu.getText().toString())) {//事件描述
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }
        // Protection types require the sub-type. Other types require urgency, and "01" types also
        // require a scale and a people count, plus a valid ID card number when one was typed.
        if (ishlhx != null && ishlhx.equals("hlhx")) {
            if (huluhuxianType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShortToast("请选择护路护线事件分类");
                return false;
            }
        } else {
            if (mShangbaoChengdu.getText().toString() == null || "".equals(mShangbaoChengdu.getText().toString())) {//紧急程度
                ToastUtils.showShortToast("请选择紧急程度");
                return false;
            }
            if (leixingid.substring(0, 2).contains("01")) {
                if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {//事件规模
                    ToastUtils.showShortToast("请选择事件规模");
                    return false;
                }
                if (mEditShejirenshu.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入涉及人数");
                    return false;
                }
                if (!mEditIdcard.getText().toString().trim().equals("")) {//身份证
                    try {
                        // OtherUtils.IDCardValidate returns an empty string for a valid number;
                        // any other text, or a ParseException, rejects the form.
                        String s = OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim());
                        if (!s.equals("")) {
                            ToastUtils.showShortToast("请输入正确的身份证号");
                            return false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("请输入正确的身份证号");
                        return false;
                    }
                }
            }
        }
        // Passes if any one photo, the video label or the audio label is present; these are the
        // files getImageComfig will upload.
        if (mNowImageList.size() == 0 && !BenDiyinshipin.contains("现场视频") && !BenDiyinshipin.contains("现场音频")) {
            ToastUtils.showShortToast("现场照片和音视频必须上传一个哦");
            return false;
        } else if (mShangbaoName.getText().toString() == null || "".equals(mShangbaoName.getText().toString())) {//报告人
            ToastUtils.showShortToast("请输入联系人");
            return false;
        } else if (mShangbaoPhone.getText().toString() == null || "".equals(mShangbaoPhone.getText().toString())) {//报告人电话
            ToastUtils.showShortToast("请输入联系人电话");
            return false;
        }

        return true;
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     *
     * @param ev
     * @return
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
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched outside its bounds. The bounds come from
     * its position in the window plus its size and use strict comparisons, so a box at left 40
     * with width 200 accepts x only between 40 and 240, and a touch exactly on the edge counts as
     * outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Routing choices rebuilt on each next-level tap, and the mode that decides whether the
     * routing dialog appears (1) or the picker opens directly.
     */
    List<String> list = new ArrayList<>();
    int type = 0;

    /**
     * 最多可输入字数
     */

    int MaxNum = 0;

    /**
     * Enforces the description limit after each edit: extra characters are cut from the end and
     * the counter shows the remaining count. With a limit of 200 and a paste reaching 210,
     * characters 200 to 209 are deleted and the counter shows 0. The deletion fires the watcher
     * again, which then only refreshes the counter.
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
            if (s.length() > MaxNum) {
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            // Remaining characters, never negative because any excess was just deleted.
            int l = MaxNum - s.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(l));
        }
    }
}
