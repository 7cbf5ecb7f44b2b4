/*
 * Screen for dispatching an incident: the user fills in type, urgency, scale, description, contact
 * and location, and attaches up to five photos, one audio clip and one short video. Picker screens
 * return their choices through onActivityResult, keyed by the request code that launched them.
 * Location comes from the map utility callback and is then checked by the server, which may clear
 * the coordinates. On submit, isNull validates the form. The opinion dialog then calls
 * getImageComfig to obtain a new case id and folder, and postImageSb uploads each file. The upload
 * whose id completes the expected count calls submitInfo. Shared state ties these steps together:
 * mNowImageList, the BenDiyinshipin markers, the static media paths and the mW id string.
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
import android.text.InputType;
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

import butterknife.Bind;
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
 * Implements the location callback, the photo-result listener and the permission invoke listener,
 * so location fixes, captured or picked photos and permission checks all come back into this
 * activity.
 */
public class ShiJianZPActivity extends Activity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * mStopTime shows seconds: the recorded length after a recording finishes, and the elapsed
     * time while the progress runnable ticks during playback.
     */
    TextView mStopTime;
    RelativeLayout mPhoneLin;
    RelativeLayout mNameLin;
    RelativeLayout mYinpinLin;
    EditText mEditShejirenshu;
    EditText mEditDangshiname;
    EditText mEditIdcard;
    RelativeLayout mRelShipinJieguo;
    ImageView mImgDelJieguo;
    /**
     * Filled from the request code 1 result. leixingid is sent as the event type id in submitInfo,
     * and its first two characters decide type and whether the mediation fields are shown and
     * validated.
     */
    String leixingtitle = "";
    String leixingid = "";
    String firstName = "";
    String xiayibuname = "";
    /*护路护线*/
    String leixingtitle2 = "";
    /**
     * Set from the request code 102 result. It is sent as shiJEJLXId when ishlhx is "hlhx", unless
     * mYongHLB "6" overwrites that key with leixingid.
     */
    String leixingid2 = "";
    String Ishlhx2="";
    String firstName2 = "";
    String TongJiZXZXId = "";
    /**
     * Id of the chosen destination unit, sent as deptId. It is set by the unit pickers (1111,
     * 1112, 1118) or by the two server lookups, and reset to empty whenever a new event type is
     * picked, so a unit chosen for an older type never survives. Outside the "hlhx" path, isNull
     * refuses an empty value.
     */
    String xiayibuId = "";
    /**
     * i is the playback progress percentage and time the elapsed seconds; the runnable built in
     * onCreate advances both once per second.
     */
    float i = 0;
    float time = 0;
    @Bind(R.id.play_btn)
    ImageView mPlayBtn;
    @Bind(R.id.play_cen)
    ImageView mPlayCen;
    /**
     * Runs the playback-progress runnable on the main thread; the play button removes pending
     * callbacks before posting so repeated taps do not stack loops.
     */
    private Handler handler = new Handler();
    @Bind(R.id.center_text)
    TextView center_text;
    @Bind(R.id.shangbao_typeBtn)
    RelativeLayout mShangbaoTypeBtn;
    @Bind(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @Bind(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @Bind(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;
    @Bind(R.id.edit_address)
    EditText mEditAddress;
    @Bind(R.id.ded_top)
    View mView;
    @Bind(R.id.include_maoduntiaojie)
    LinearLayout mIncludeMaoduntiaojie;
    public static final int WHETHER_TO_COMPRESS = 0;      //是否需要对拍后的图片进行压缩(0:否 1:是)
    public static final int WHETHER_TO_CUT = 0;           //选择时是否需要对选中的图片进行裁剪(0:否 1:是)
    @Bind(R.id.img_shangbao1)
    ImageView mImg1;
    @Bind(R.id.img1)
    ImageView mImg11;
    @Bind(R.id.shangbao_name)
    TextView mShangbaoName;
    @Bind(R.id.shangbao_phone)
    TextView mShangbaoPhone;
    @Bind(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @Bind(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @Bind(R.id.img1s)
    ImageView mImgs;
    @Bind(R.id.shangbao_type)
    TextView mShangbaoType;
    @Bind(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @Bind(R.id.shijian_photo)
    ImageView mShijianPhoto;
    @Bind(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;
    @Bind(R.id.shangbao_imgs)
    NestedGridView mGridview;
    @Bind(R.id.shangbao_xiayiji)
    RelativeLayout mShangbaoXiayiji;
    @Bind(R.id.shangbao_shangbaoBtn)
    Button mShangbaoBtn;
    private CodeBean codeBean;
    @Bind(R.id.m_ceshi_id)
    MapView mMapview;
    @Bind(R.id.shangbao_img1)
    ImageView mShangbaoImg1;
    @Bind(R.id.shangbao_img2)
    ImageView mShangbaoImg2;
    @Bind(R.id.shangbao_img3)
    ImageView mShangbaoImg3;
    @Bind(R.id.shangbao_img4)
    ImageView mShangbaoImg4;
    @Bind(R.id.shangbao_img5)
    ImageView mShangbaoImg5;
    @Bind(R.id.mDemo1SeekBar)
    BubblesSeekBar mDemo1SeekBar;
    @Bind(R.id.r_audio_recorder)
    RecordButton mShipinYinpin;
    @Bind(R.id.xiayiji)
    TextView mXiayiji;
    @Bind(R.id.checkbox)
    CheckBox mCheckBox;
    @Bind(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    ImageView mShijianShipin;
    @Bind(R.id.bottom_layout1)
    LinearLayout mBottomLayout1;
    @Bind(R.id.img_12)
    ImageView mImgShipinJieguo;
    @Bind(R.id.shangbao_chengdu)
    TextView mShangbaoChengdu;
    @Bind(R.id.shangbao_chengduBtn)
    RelativeLayout mShangbaoChengduBtn;
    @Bind(R.id.huluhuxian_type)
    TextView huluhuxianType;
    @Bind(R.id.huluhuxian_typeBtn)
    RelativeLayout huluhuxianTypeBtn;
    private ImagePublishAdapter mAdapter;
    /**
     * Static, so these paths outlive a single activity instance and keep their last value until
     * overwritten. VIDEO_PATH and AUDIO_PATH are the files uploaded in getImageComfig.
     */
    private static String VIDEO_PATH = "";
    private static String AUDIO_PATH = "";
    public static final int SELECTEDMODE = 1;
    /**
     * VIDEO_PATH_jg is the video that is previewed, played and deleted from the result thumbnail.
     * Its delete handler clears only this path, not VIDEO_PATH.
     */
    private static String VIDEO_PATH_jg = "";
    private static String AUDIO_PATH_jg = "";

    String name;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;

    private MapUtil mapUtil;
    private Staff mStaff;
    private Bitmap fbitmap;
    int guomiID;
    XieBanXiaYiBuBean xieBanXiaYiBuBeans;

    /*
    图片上传业务实现
     */
    private ArrayList<String> ImageList = new ArrayList<>();
    /**
     * Local paths of the attached photos, shared with the grid adapter. Its size caps further
     * picks at five, and it is the expected photo count in the upload completion check.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Counted in the upload completion check next to mNowImageList; no shown code adds to it, so
     * it adds zero to that sum.
     */
    private ArrayList<String> mNowImageList2 = new ArrayList<>();
    /**
     * Server ids of photos uploaded during the current submit. It is reset in getImageComfig and
     * after submitInfo is triggered, so its size is compared only against this attempt's photos.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    private ArrayList<String> mNowImageList2s = new ArrayList<>();
    /**
     * Server ids of uploaded audio or video for the current submit, compared with the
     * BenDiyinshipin size to decide when all media have returned.
     */
    private ArrayList<String> yinshipin = new ArrayList<>();
    /**
     * Marker list holding the labels "现场视频" and/or "现场音频", never the paths themselves. Every add
     * is guarded by contains, so each label appears at most once; the list both selects which
     * static path gets uploaded and sets the expected media count.
     */
    private ArrayList<String> BenDiyinshipin = new ArrayList<>();
    /**
     * mShiJID, mClimecode and mFolder come from the new-id response in getImageComfig. mFolder is
     * the upload folder for every file, and the other two identify the case and grid in
     * submitInfo.
     */
    private String mShiJID, mClimecode, mToken, mFolder, mYongHLB;
    /**
     * Latitude and longitude as strings. Both are cleared together when the server rejects the
     * area, and isNull blocks submission while both are empty.
     */
    private String mWeidu = "";
    private String mJingdu = "";
    int isCut = 1;      //选择时是否需要对选中的图片进行裁剪(0:裁剪 1:不裁剪)
    int isCompress = 0;      //是否需要对拍后的图片进行压缩(0:压缩 1:不压缩)
    int isLong = 1;
    private boolean mIsChecked = false;
    private boolean tag2 = false;
    /**
     * Static remaining-pick count: before each pick it is reset to 5 and reduced by the current
     * photo count. For example, 3 attached photos leave 2, so the gallery allows at most 2 more.
     */
    public static int MAXNUM = 5; //最大上传图片数量
    /**
     * Comma-joined server ids of every uploaded file, in the order responses arrive, with a
     * trailing comma that submitInfo strips before sending it as shangBTP.
     */
    private String mW = "";
    boolean UploadComplete = false;
    private TakePhoto takePhoto;
    CropOptions cropOptions;
    CompressConfig compressConfig;
    Uri imageUri;
    /**
     * Saved only when the permission check answers WAIT, so onRequestPermissionsResult can hand it
     * back to the permission manager and resume the pending photo action.
     */
    private InvokeParam invokeParam;
    /**
     * Dispatch opinion typed into the submit dialog, sent as yiJ in submitInfo.
     */
    String yijian = "";
    boolean isyijiaozhiwgy = false;
    private Runnable runnable;
    /**
     * Flag returned by the type picker. "hlhx" shows the second type picker, switches isNull to
     * the shorter rule set, adds the hand-over option for six-character climecodes, and makes
     * submitInfo send leixingid2.
     */
    private String ishlhx="";
    /**
     * OnLoctionResponse posts message 1 here, so the resolved address text in saddress is written
     * to the address field from this handler, not from the location callback.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!(saddress.equals(""))) {
                    if (saddress != null) {
                        mShangbaoAddress.setText(saddress);
                    }
                }
            }
        }
    };
    String saddress = "";
    /**
     * Character limit for the description, parsed in onCreate from the counter TextView's initial
     * text; DoubleTextWatcher truncates to it.
     */
    int MaxNum = 0;
    /**
     * Options of the most recently built destination dialog. The positive-button callback reads
     * the chosen label from this field, so it must be reassigned whenever a new dialog is built.
     */
    List<String> list = new ArrayList<>();

    /**
     * 1 when the chosen event type id starts with "01", which adds the mediation-center option as
     * the first destination; 0 otherwise.
     */
    int type = 0;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shijianshangbao_new);

        ButterKnife.bind(this);

        mNowImageList = new ArrayList<>();
        // The counter view's initial text must parse as an integer, otherwise Integer.valueOf
        // throws during startup.
        MaxNum = Integer.valueOf(mShangbaoMiaoshuNum.getText().toString().trim());

        // mYongHLB decides the key for the type id in submitInfo: "6" sends it as shiJEJLXId, any
        // other value as shiJLXId.
        mYongHLB = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getYongHLB();
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The seek bar only displays progress; the runnable sets it, and the user cannot drag it.
        mDemo1SeekBar.setEnabled(false);

        mShangbaoName.setText(mStaff.getName());
        mShangbaoPhone.setText(mStaff.getMobile());

        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());

        mNameLin.setVisibility(View.VISIBLE);
        mPhoneLin.setVisibility(View.VISIBLE);

        // initChengduData sets the default urgency "1" before any submit is possible, so jinjiId
        // is never null when submitInfo parses it.
        initChengduData();
        initYInPin();
        initImageSelecter();
        // Each tick adds 100 divided by the recording length in seconds. For a 4000 ms recording,
        // 100/(4000/1000) = 25 per tick, so the bar reaches 100 after four ticks, when time equals
        // 4.
        runnable = new Runnable() {
            @Override
            public void run() {

                i += (100 / (mShipinYinpin.getTime() / 1000));
                time++;
                mDemo1SeekBar.setProgress(i);
                mStopTime.setText(time + "s");
                // The tick reposts itself before the stop check; when the last second is reached,
                // removeCallbacks on the next line cancels that just-posted tick, ending the loop.
                handler.postDelayed(this, 1000);
                if (time == (mShipinYinpin.getTime() / 1000)) {
                    handler.removeCallbacks(runnable);
                }
            }
        };

        // Default loading dialog. The submit dialog later replaces pd with one showing "上报中...",
        // and every network callback dismisses whichever instance is current.
        pd = new JiaZaiDialog(this);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        center_text.setText("事件指派");
        mXiayiji.setHint("请选择下级单位");
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        // Registers this activity as the location listener before starting location, so the first
        // fix reaches OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        initSmallVideo(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initYInPin() {
        File file = new File(CommonHomeActivity.filename, "");
        if (!file.exists()) {
            file.mkdirs();
        }

        // Recordings go into the shared app directory under the fixed name zz_jg.mp3, so each new
        // recording uses the same file name as the last.
        mShipinYinpin.setSavePath(file.getPath());
        mShipinYinpin.setSaveName("zz_jg.mp3");
        mShipinYinpin.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath) {
                mStopTime.setText(mShipinYinpin.getTime() / 1000 + "s");
                // The finished path becomes the upload source, and the "现场音频" marker is added once
                // so getImageComfig uploads it and the completion count expects it.
                AUDIO_PATH = audioPath;
                if(!BenDiyinshipin.contains("现场音频")){
                    BenDiyinshipin.add("现场音频");
                }
                mYinpinLin.setVisibility(View.VISIBLE);
            }

            @Override
            public void noCancel() {


            }

            @Override
            public void readCancel() {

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
        });
    }
    private void initChengduData() {
        // Order matters: the urgency dialog indexes this list by the position tapped in
        // R.array.jjcd, so the two must list the same entries in the same order. The ids must stay
        // numeric because submitInfo parses jinjiId with Integer.valueOf.
        jinjilist = new ArrayList<>();
        jinjilist.add(new JinJiChengDu("1", "一般"));
        jinjilist.add(new JinJiChengDu("2", "紧急"));
        jinjilist.add(new JinJiChengDu("3", "重大"));
        jinjilist.add(new JinJiChengDu("4", "突发"));
        jinjilist.add(new JinJiChengDu("5", "疑难复杂"));
        mShangbaoChengdu.setText("一般");
        jinjiId="1";
    }

    /**
     * Asks the server whether the point may be reported. Code "1" stores the coordinates, while
     * code "2" or a failed request clears both, which makes isLocation's rejection block
     * submission through isNull. Any other code leaves the previous coordinates untouched. Callers
     * pass latitude first.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service.example/rest/case/sjsbpz/validIfShB")
                .setParams(map).build();

        finalOkGo.request(base, new Callback<ErrorInfo>() {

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
        // Failed fixes and fixes without an address string are ignored, so the previous address
        // and coordinates stay in place.
        if (!Boolean.TRUE.equals(isSuccess) || location == null || location.getAddrStr() == null) {
            return;
        }
        String s = location.getSemaAptag() == null ? "" : location.getSemaAptag();
        // Cuts the point-of-interest tag at its last "附近", dropping that word and anything after
        // it; for example "X附近" becomes "X" before it is appended to the street address.
        if (s.contains("附近")) {
            s = s.substring(0, s.lastIndexOf("附近"));
        }
        saddress = location.getAddrStr().toString() + s;
        // The area check runs on every fix, so a later fix in a rejected area clears coordinates
        // that an earlier fix had accepted.
        isLocation(location.getLatitude() + "", location.getLongitude() + "");
        handler2.sendEmptyMessage(1);
    }




    //统计指派中心
    private void TongJiTJZXData(final TextView txt) {
        pd.show();
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", config.getClimecode());
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.service.example/rest/case/info/gettjtjzx")
                .setParams(map).build();

        finalOkGo.request(base, new Callback<String>() {

            @Override
            public void onSuccess(String s) {
                if (!s.contains("\"msg\":\"")) {
                    JinJiChengDu bean = GsonUtil.stringToObject(s, JinJiChengDu.class);
                    txt.setText(bean.getName());
                    xiayibuId = bean.getId();
                } else {
                    ErrorInfo errorInfo = GsonUtil.stringToObject(s, ErrorInfo.class);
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
     * Sets the small-video cache directory to the "zz" subfolder of the shared app directory;
     * every branch sets that same path, and only then does the recorder get initialized.
     */
    public static void initSmallVideo(Context mContext) {
        // 设置拍摄视频缓存路径
        File dx = new File(CommonHomeActivity.filename);
        if (DeviceUtils.isZte()) {
            if (dx.exists()) {
                JianXiCamera.setVideoCachePath(dx + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(dx + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(dx + "/zz");

        }
        // 初始化拍摄
        JianXiCamera.initialize(true, null);
    }

    /**
     * 开始录制小视频
     */
    private void startRecordVideoActivity() {
        // Request code 5 routes the result to handleSmallVideoRecordResult. Clips are 480x360 at
        // up to 20 fps, and must run at least 1 s and at most 10 s.
        MediaRecorderActivity.goSmallVideoRecorderForResult(this, 5,
                new MediaRecorderConfig.Buidler()
                        .smallVideoWidth(480)
                        .smallVideoHeight(360)
                        .recordTimeMax(10 * 1000)
                        .recordTimeMin(1 * 1000)
                        .maxFrameRate(20)
                        .captureThumbnailsTime(1)
                        .build());
    }

    /**
     * 处理录制小视频返回的数据
     *
     * @param data
     */
    private void handleSmallVideoRecordResult(final Intent data) {


        // Runs off the main thread because decoding the screenshot and compressing the video
        // block. Success needs both the video uri and a decodable screenshot; otherwise nothing is
        // stored and the thumbnail stays hidden.
        new AsyncTask<String, Integer, Boolean>() {

            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                String videoUrl = data.getStringExtra("video_uri");
                bitmap = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
                if (videoUrl != null && bitmap != null) {
                    VIDEO_PATH = videoUrl;
                    VIDEO_PATH_jg = videoUrl;
                    File file = new File(VIDEO_PATH);
                    // When the file exists, the marker is added and the clip is compressed. When
                    // it is missing, the raw uri stays in both paths and true is still returned.
                    if(file.exists()){
                        if(!BenDiyinshipin.contains("现场视频")){
                            BenDiyinshipin.add("现场视频");
                        }
                        /*视频压缩*/
                        LocalMediaConfig build = new LocalMediaConfig.Buidler()
                                .setVideoPath(VIDEO_PATH)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())
                                .setFramerate(15)
                                .setScale(1.0f)
                                .build();
                        // startCompress blocks until compression finishes; afterwards both paths
                        // point at the compressed output, so upload, preview and delete all use
                        // that file.
                        OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(build).startCompress();
                        VIDEO_PATH = onlyCompressOverBean.getVideoPath();
                        VIDEO_PATH_jg=VIDEO_PATH;
                    }

                    return true;
                }

                return false;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The thumbnail row is shown only on success, using the screenshot decoded in the
                // background.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (result) {
                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");


    }

    /**
     * 处理系统录制视频返回的数据
     */
    private void handleSystemCameraRecrodedVideo() {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;

            @Override
            protected Boolean doInBackground(String... params) {
                // Handles request code 4. The video is expected at the fixed path zz_jieguo.mp4 in
                // the shared directory, regardless of the uri in the result.
                String videoPath = CommonHomeActivity.filename + "/zz_jieguo" + ".mp4";
                VIDEO_PATH_jg = videoPath;
                File videoFile = new File(videoPath);
                // VIDEO_PATH is set only together with a newly added marker; if the "现场视频" marker
                // was already present, VIDEO_PATH keeps its previous value here.
                if(!BenDiyinshipin.contains("现场视频")){
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo" + ".mp4";
                }
                if (videoFile.exists()) {
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    String duration = "";
                    try {

                        long fileSize = EditUtils.getFileSize(videoFile);
                        // Only files with a positive size get a frame and duration read. parseInt
                        // rejects a missing or non-numeric duration by throwing, which the catch
                        // below absorbs, and release runs in every case.
                        if (fileSize > 0) {
                            //调用setDataSource方法设置要检索的视频源。
                            media.setDataSource(videoFile.getAbsolutePath());
                            //调用getFrameAtTime取出视频某一帧的图片。
                            bitmap = media.getFrameAtTime();
                            duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            Integer.parseInt(duration);
                            mImgShipinJieguo.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(ShiJianZPActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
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
                    /*视频压缩*/
                    LocalMediaConfig build = new LocalMediaConfig.Buidler()
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    // Compression runs whenever the file exists, even if frame extraction failed
                    // above, and VIDEO_PATH then points at the compressed output for upload.
                    OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(build).startCompress();
                    VIDEO_PATH = onlyCompressOverBean.getVideoPath();
                    if(!BenDiyinshipin.contains("现场视频")){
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
            protected void onPostExecute(Boolean result) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // 显示至屏幕
                mImgShipinJieguo.setImageBitmap(bitmap);
                mRelShipinJieguo.setVisibility(View.VISIBLE);
            }
        }.execute("执行");
    }

    List<JinJiChengDu> jinjilist;
    String jinjiId;
    /**
     * Central click router. Each picker it launches answers through onActivityResult: 102 event
     * type B, 1 event type, 1111/1112/1118 destination unit, 111 map address, 5 small video.
     */
    @OnClick({R.id.img_fanhui, R.id.shangbao_typeBtn, R.id.shijian_shipin, R.id.play_btn,
            R.id.shangbao_guimo, R.id.shangbao_xiayiji, R.id.shijian_photo, R.id.huluhuxian_typeBtn,
            R.id.play_cen, R.id.shangbao_chengduBtn, R.id.shangbao_addressBtn, R.id.right_text,R.id.img_del_jieguo,R.id.img_shipin_jieguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.huluhuxian_typeBtn:
                //选择护路护线事件类型
                Intent intent = new Intent(this, PiPeiLei3XingActivity.class);
                // Request code 102 brings back the second-level type for "hlhx" events, which
                // fills leixingid2 and huluhuxianType.
                intent.putExtra("tag", "hlhx");
                startActivityForResult(intent, 102);

                break;

            case R.id.shangbao_typeBtn:
                //在线指挥-选择事件类型
                Intent intent2 = new Intent(this, PiPeiLeiXingActivity.class);
                intent2.putExtra("tag", "shangbao");
                startActivityForResult(intent2, 1);
                break;
            /*在线指挥-事件规模*/
            case R.id.shangbao_guimo:
                // The scale is stored one-based: tapping the second item gives guomiID 2. It stays
                // 0 until chosen and is sent as shiJGM.
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mShangbaoGuimoTv.setText(text.toString());
                                int i = which + 1;
                                guomiID = i;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            // The option list is rebuilt on every tap and stored in this.list, because the
            // positive callback looks up the chosen label there by index.
            case R.id.shangbao_xiayiji:
                List<String> list = new ArrayList<>();
                this.list = list;
                // Options when type is 1: index 0 mediation center, index 1 assign to lower unit,
                // and index 2 split to member units, which appears only when the climecode is
                // shorter than 12 characters.
                if (type == 1) {
                    //可以选择移交至调解中心,指派，分流
                    list.add("移交至调解中心");
                    list.add("指派至下级");
                    if (!(mStaff.getClimecode().equals(""))) {
                        if (mStaff.getClimecode() != null) {
                            //能不能分流
                            if (mStaff.getClimecode().length() < 12) {
                                list.add("分流至成员单位");
                            }
                        }
                    }
                    new MaterialDialog.Builder(this)
                            .title("请选择指派去向")
                            .items(this.list)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Recording the tapped index on the dialog lets onPositive
                                    // read it; returning true keeps the radio selection.
                                    dialog.setSelectedIndex(which);
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Index 0 fills mXiayiji and xiayibuId straight from the
                                    // server lookup, without opening a picker screen.
                                    if (dialog.getSelectedIndex() == 0) {
                                        //移交至调解中心,跳转统计指派中心
                                        TongJiTJZXData(mXiayiji);
                                    } else if (dialog.getSelectedIndex() == 1) {
                                        //指派至责任单位
                                        if (!(mStaff.getClimecode().equals(""))) {
                                            if (mStaff.getClimecode() != null) {
                                                int length = mStaff.getClimecode().length();
                                                // The picker depends on the climecode length: 9
                                                // opens the split-to-member picker under code 1111,
                                                // while 6 and 12 open the lower-unit picker under
                                                // code 1112. Any other length opens nothing, so no
                                                // unit gets chosen.
                                                switch (length) {
                                                    case 9:
                                                        // 跳转责任单位
                                                        Intent intent = new Intent(ShiJianZPActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                                        startActivityForResult(intent, 1111);
                                                        break;
                                                    case 6:
                                                        Intent intent2 = new Intent(ShiJianZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                        startActivityForResult(intent2, 1112);
                                                        //指派至责任单位
                                                        break;
                                                    case 12:
                                                        Intent intent3 = new Intent(ShiJianZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                        startActivityForResult(intent3, 1112);
                                                        //指派至下级单位
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    } else {
                                        //分流至成员单位
                                        // 跳转责任单位
                                        Intent intent = new Intent(ShiJianZPActivity.this, ZhiPaiZhiXJCYDWActivity.class);
                                        // The chosen label travels as "name" together with an
                                        // empty "shijianid"; the picked unit returns under code
                                        // 1118.
                                        intent.putExtra("name", ShiJianZPActivity.this.list.get(dialog.getSelectedIndex()));
                                        intent.putExtra("shijianid", "");
                                        startActivityForResult(intent, 1118);
                                    }

                                }
                            })
                            .show();
                } else {
                    //可以指派至下级,分流
                    list.add("指派至下级");
                    // Options when type is 0: index 0 assign, index 1 split (climecode under 12
                    // characters), index 2 hand over (climecode exactly 6 characters and ishlhx
                    // "hlhx"). A six-character climecode with an "hlhx" type yields all three.
                    if (!(mStaff.getClimecode().equals(""))) {
                        if (mStaff.getClimecode() != null) {
                            //能不能分流
                            if (mStaff.getClimecode().length() < 12) {
                                list.add("分流至成员单位");
                                if (mStaff.getClimecode().length() == 6) {
                                    if(ishlhx.equals("hlhx")){
                                        list.add("移交指护路办");
                                    }

                                }
                            }
                        }
                    }
                    new MaterialDialog.Builder(this)
                            .title("请选择指派去向")
                            .items(this.list)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    dialog.setSelectedIndex(which);
                                    return true;
                                }
                            })
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The indexes here shift by one from the type 1 dialog, since
                                    // there is no mediation-center entry at index 0.
                                    if (dialog.getSelectedIndex() == 0) {
                                        //指派至责任单位
                                        if (!(mStaff.getClimecode().equals(""))) {
                                            if (mStaff.getClimecode() != null) {
                                                int length = mStaff.getClimecode().length();
                                                switch (length) {
                                                    case 9:
                                                        Intent intent = new Intent(ShiJianZPActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                                        startActivityForResult(intent, 1111);
                                                        break;
                                                    case 6:
                                                        Intent intent2 = new Intent(ShiJianZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                        startActivityForResult(intent2, 1112);
                                                        break;
                                                    case 12:
                                                        Intent intent3 = new Intent(ShiJianZPActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                        startActivityForResult(intent3, 1112);
                                                        //指派至下级单位
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    } else if (dialog.getSelectedIndex() == 1) {
                                        //分流至成员单位
                                        // 跳转责任单位
                                        Intent intent = new Intent(ShiJianZPActivity.this, ZhiPaiZhiXJCYDWActivity.class);
                                        intent.putExtra("name", ShiJianZPActivity.this.list.get(dialog.getSelectedIndex()));
                                        intent.putExtra("shijianid", "");
                                        startActivityForResult(intent, 1118);
                                    }else{
                                        //上报选择将护路护线事件分发给护路办
                                        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("climecode", config.getClimecode());
                                        OkBase base = new OkBase.Builder()
                                                .setRequestType("getForString")
                                                .setRequestUrl("https://www.service.example/rest/case/info/gettjhlb")
                                                .setParams(map).build();

                                        finalOkGo.request(base, new Callback<String>() {

                                            @Override
                                            public void onSuccess(String s) {
                                                if (!s.contains("\"msg\":\"")) {
                                                    JinJiChengDu bean = GsonUtil.stringToObject(s, JinJiChengDu.class);
                                                    mXiayiji.setText(bean.getName());
                                                    xiayibuId = bean.getId();
                                                } else {
                                                    ErrorInfo errorInfo = GsonUtil.stringToObject(s, ErrorInfo.class);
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

                                }
                            })
                            .show();

                }

                break;

            case R.id.shangbao_btn:
            case R.id.right_text:
                // The opinion dialog opens only after every check in isNull passes. Its input
                // range enforces 2 to 200 characters before the callback runs.
                if (isNull()) {
                    new MaterialDialog.Builder(this)
                            .title("调度意见")
                            .inputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS)

                            .inputRange(2, 200)//限制字数范围
                            .canceledOnTouchOutside(false)
                            .positiveText("提交")
                            .input(R.string.input_hint, R.string.input_hint_txt, false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    yijian = input.toString();
                                    if ((yijian.equals("")) || (yijian.length() < 1)) {
                                        dialog.dismiss();
                                    } else {
                                        // A fresh loading dialog replaces pd for the whole submit
                                        // chain; getImageComfig, postImageSb and submitInfo all
                                        // dismiss it on failure or completion.
                                        pd = new JiaZaiDialog(ShiJianZPActivity.this, "上报中...");
                                        pd.show();
                                        isyijiaozhiwgy = true;
                                        //上报
                                        getImageComfig();

                                    }
                                }
                            }).show();
                }
                break;
            case R.id.shijian_photo:
                // Every capture gets a new file named by the current millisecond in the jcgv
                // subfolder, so repeated captures never reuse a target.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

                imageUri = Uri.fromFile(file);
                //根据以上配置，得到CropOptions
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                //配置压缩参数
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                //修改maxnum

                MAXNUM = 5;
                // Remaining slots equal 5 minus the attached photos; at 5 attached, MAXNUM becomes
                // 0 and only the "最多选5张" toast appears.
                int dataSize = getDataSize();
                MAXNUM = MAXNUM - dataSize;
                if (MAXNUM != 0) {

                    new AlertDialog.Builder(this)
                            .setTitle("选项")
                            .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Item 0 captures with the camera, item 1 picks from the
                                    // gallery. With the field defaults isCut 1 and isCompress 0,
                                    // both take the uncropped path and enable compression first,
                                    // capped at 50 KB and 800 px.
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
                                            // isLong starts at 1, so the gallery branch runs, and
                                            // the multiple picker is capped at the remaining
                                            // MAXNUM.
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
                                        default:
                                    }
                                }
                            })
                            .show();
                } else {
                    ToastUtils.showShortToast("最多选5张");
                }

                break;
            case R.id.shijian_shipin:
                startRecordVideoActivity();

                break;
            case R.id.play_btn:
                // Counters and bar restart from zero on every play, and the first tick is posted
                // one second later to match one elapsed second.
                time = 0;
                i = 0;
                mDemo1SeekBar.setProgress(0);
                if (handler == null) {
                    handler.postDelayed(runnable, 1000);
                } else {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                }
                // Plays whatever AUDIO_PATH holds; after the audio is deleted it is an empty path.
                MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
                break;
            case R.id.play_cen:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setMessage("确认将此音频删除？");
                builder2.setTitle("提示");
                builder2.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deleting hides the row, drops the "现场音频" marker so the upload skips
                        // audio and stops expecting it, removes the file and clears AUDIO_PATH.
                        mYinpinLin.setVisibility(View.GONE);
                        File file = new File(AUDIO_PATH);
                        if(BenDiyinshipin.contains("现场音频")){
                            BenDiyinshipin.remove("现场音频");
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        AUDIO_PATH = "";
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
            /*地图选择地址*/
            case R.id.shangbao_addressBtn:
                // Request code 111 returns a name plus latitude and longitude, which then go
                // through the same server area check as a location fix.
                Intent mapdw = new Intent(this, MapdwActivity.class);
                startActivityForResult(mapdw, 111);

                break;

            case R.id.shangbao_chengduBtn:
                new MaterialDialog.Builder(this)
                        .title("请选择紧急程度")
                        .items(R.array.jjcd)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // which indexes jinjilist, so the entry tapped in R.array.jjcd
                                // must sit at the same position as its id and name there.
                                mShangbaoChengdu.setText(jinjilist.get(which).getName());
                                jinjiId = jinjilist.get(which).getId();
                            }
                        })

                        .show();
                break;

            case R.id.img_del_jieguo:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认将此视频删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Removing the "现场视频" marker is what keeps the video out of the upload;
                        // VIDEO_PATH itself is left unchanged here.
                        mRelShipinJieguo.setVisibility(View.GONE);
                        File file = new File(VIDEO_PATH_jg);
                        if(BenDiyinshipin.contains("现场视频")){
                            BenDiyinshipin.remove("现场视频");
                        }
                        if (file.exists()) {
                            file.delete();
                        }
                        VIDEO_PATH_jg = "";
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
            case R.id.img_shipin_jieguo:
                Intent intent3 = new Intent(this,TeaVideoActivity.class);
                // Previews the file at VIDEO_PATH_jg, which is the compressed copy after a
                // small-video recording.
                intent3.putExtra("url",VIDEO_PATH_jg);
                startActivity(intent3);
                break;

        }
    }


    // 获取事件编号后上传图片和音视频
    private void getImageComfig() {
        // Requests a new case id, climecode and upload folder for the user's grid and current
        // coordinates. On success it clears mW and the uploaded-id lists so a retried submit
        // counts from zero, then starts one upload per photo and one per media marker. isNull
        // guarantees at least one file, so at least one upload always runs and can reach
        // submitInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", mStaff.getClimecode());
        map.put("lng", mJingdu);
        map.put("lat", mWeidu);
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service.example/rest/casemanage/getNewID")
                .setParams(map).build();

        finalOkGo.request(base, new Callback<ShiJianBHBean>() {

            @Override
            public void onSuccess(ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    mW = "";
                    yinshipin = new ArrayList<>();
                    mNowImageLists = new ArrayList<>();
                    mNowImageList2s = new ArrayList<>();
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);

                    if (mNowImageList.size() > 0) {
                        for (String filePath : mNowImageList) {
                            postImageSb(filePath, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }
                    if (BenDiyinshipin.size() > 0) {
                        for (String filePath2 : BenDiyinshipin) {
                            if(filePath2.contains("现场视频")){
                                // Media uploads read the static paths at this moment, so a
                                // recording made or deleted earlier decides which file is sent.
                                postImageSb(ShiJianZPActivity.VIDEO_PATH, "视频", mFolder, "mp4");
                            }else if(filePath2.contains("现场音频")){
                                postImageSb(ShiJianZPActivity.AUDIO_PATH, "音频", mFolder, "mp3");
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
     * Uploads one file as multipart "file_data" into the given folder, with the allowed extensions
     * and a token fetched anew for each call. Photo responses add their id to mNowImageLists and
     * media responses to yinshipin, and both append to mW. Responses can arrive in any order, so
     * mW keeps arrival order.
     */
    private void postImageSb(final String imageUrl, final String tag, final String floder, final String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();

        files.add(new File(imageUrl));
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance();
        OkGo.<String>post("https://www.service.example/rest/" + "upload/")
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
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {
                            mW = mW + bean.getId() + ",";
                            mNowImageLists.add(bean.getId());
                        } else if (tag.equals("视频") || tag.equals("音频")) {
                            yinshipin.add(bean.getId());
                            mW = mW + bean.getId() + ",";
                        }
                        // The response that brings both counts to their targets triggers
                        // submitInfo. For 2 photos plus one video marker, the third successful
                        // response sees 2 == 2 + 0 and 1 == 1 and submits.
                        if (mNowImageLists.size() + mNowImageList2s.size() == mNowImageList.size() + mNowImageList2.size()
                                && yinshipin.size() == BenDiyinshipin.size()
                                ) {
                            UploadComplete = true;
                            if (UploadComplete) {
                                submitInfo();
                                // The lists are emptied after submitting, so any later response
                                // for this attempt cannot meet the counts again and submit a
                                // second time.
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
                        // A failed upload only closes the loading dialog; the counts never
                        // complete, so submitInfo does not run for this attempt.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });


    }

    private int getDataSize() {
        // Returns 0 for a null or empty list; this count is also the grid position of the "add"
        // cell.
        if (mNowImageList != null && mNowImageList.size() != 0) {
            return mNowImageList.size();
        }
        return 0;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The saved invokeParam is passed back so the library can resume the photo action that was
        // waiting on permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    private void initImageSelecter() {

        // Called again from takeSuccess, so each call builds a new adapter over the same
        // mNowImageList and reattaches both listeners to refresh the grid.
        takePhoto = getTakePhoto();

        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MAXNUM = 5;
                // The cell at position equal to the photo count is the add cell; any other
                // position opens the pager at that index.
                if (position == getDataSize()) {
                    //默认没有图片，点击添加上传图片。
                    MAXNUM = MAXNUM - getDataSize();
                    if (MAXNUM != 0) {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();

                        imageUri = Uri.fromFile(file);
                        //根据以上配置，得到CropOptions
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        //配置压缩参数
                        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                        new AlertDialog.Builder(ShiJianZPActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        switch (arg1) {
                                            case 0:
                                                // Unlike the photo button, both options here always
                                                // enable compression, with the local 50 KB / 800 px
                                                // config.
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1:      // 相册选择
                                                takePhoto.onEnableCompress(compressConfig, true);
                                                takePhoto.onPickMultiple(MAXNUM);
                                                break;
                                            default:
                                        }
                                    }
                                })
                                .show();

                    } else {
                        ToastUtils.showShortToast("最多选5张");
                    }

                } else {
                    // 跳转大图浏览
                    Intent intent = new Intent(ShiJianZPActivity.this, ImagePagerActivity.class);
                    Bundle b = new Bundle();
                    // The pager receives the live path list together with the tapped index and the
                    // "shangbao" tag.
                    b.putStringArrayList("image_urls", mNowImageList);
                    b.putInt("image_index", position);
                    b.putString("tag", "shangbao");
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                // Taps on the add cell are ignored; others ask for confirmation, remove the path
                // at that position and hide the grid once no photo remains.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianZPActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (position > -1) {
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
    public void takeSuccess(TResult result) { //压缩图片路径在这里
        // The compressed path is the one stored, uploaded and shown. A path already in the list is
        // skipped, and a path that CodeUtils.BitmapFormats rejects is not added and raises a
        // toast.
        ArrayList<TImage> arrayList = result.getImages();

        mGridview.setVisibility(View.VISIBLE);

        for (int i = 0; i < arrayList.size(); i++) {
            if (!mNowImageList.contains(arrayList.get(i).getCompressPath())) {
                Log.e("未压缩", "=========" + arrayList.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(arrayList.get(i).getCompressPath())) {
                    mNowImageList.add(arrayList.get(i).getCompressPath());
                } else {
                    ToastUtils.showShortToast("图片格式不正确，添加失败");
                }


            }
        }
        // Rebuilding the adapter makes the grid show the newly added paths.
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
        // WAIT means a runtime permission request is pending; the parameter is kept so the action
        // can resume after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Lazily creates the photo helper wrapped by the invocation handler, which runs the
            // permission check through invoke before each photo call.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //表示的是事件类型选择的返回
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");
                    leixingid = data.getStringExtra("leixingId");
                    ishlhx = data.getStringExtra("ishlhx");
                    // A new event type invalidates the earlier destination, because the
                    // destination options depend on type and ishlhx.
                    xiayibuId = "";
                    if (!(leixingid.equals(""))) {
                        if (firstName.equals("")) {
                            mShangbaoType.setText(leixingtitle);
                        } else {
                            mShangbaoType.setText(firstName + "-" + leixingtitle);
                        }
                    }
                    /*增加护路护线判断*/
                    if(ishlhx!=null){
                        if(ishlhx.equals("hlhx")){
                            huluhuxianTypeBtn.setVisibility(View.VISIBLE);
                        }else{
                            huluhuxianTypeBtn.setVisibility(View.GONE);
                        }
                    }


                    /*增加矛盾调解上报页面*/
                    if (leixingid.substring(0, 2).contains("01")) {
                        mView.setVisibility(View.VISIBLE);
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                    } else {
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);
                    }


                    mShangbaoXiayiji.setVisibility(View.VISIBLE);
                    mImgs.setVisibility(View.VISIBLE);
                    mShangbaoXiayiji.setClickable(true);
                    mShangbaoXiayiji.setFocusable(true);
                    mShangbaoXiayiji.setEnabled(true);
                    //事件类型以01开头时可移交至调解中心
                    if (leixingid.substring(0, 2).contains("01")) {
                        type = 1;
                    } else {
                        type = 0;
                    }
                    // This runs after the branch above, so mView ends up hidden for every type,
                    // while the mediation block keeps the visibility set there.
                    mView.setVisibility(View.GONE);
                    mXiayiji.setText("");

                }
                break;
            // Code 123 is consumed here and never reaches the photo helper.
            case 123:
                break;
            case 1111:
                //指派至下级单位
                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            case 102:
                //表示的是护路护线事件类型选择的返回
                if (data != null) {
                    leixingtitle2 = data.getStringExtra("leixingName");
                    firstName2 = data.getStringExtra("firstleixingName");
                    leixingid2 = data.getStringExtra("leixingId");
                    if (!(leixingid2.equals(""))) {
                        if (firstName2.equals("")) {
                            huluhuxianType.setText(leixingtitle2);
                        } else {
                            huluhuxianType.setText(firstName2 + "-" + leixingtitle2);
                        }
                    }


                }
                break;
            case 111:
                //地图选择地址
                if (data != null) {
                    String name = data.getStringExtra("name");
                    // Coordinates from the map replace the located ones at once, and isLocation
                    // then keeps or clears them according to the server's answer.
                    mWeidu = data.getStringExtra("weidu");
                    mJingdu = data.getStringExtra("jingdu");
                    mShangbaoAddress.setText(name);
                    isLocation(mWeidu, mJingdu);
                }
                break;
            case 1112:
                //指派至下级单位
                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            case 1118:
                //分流至成员单位
                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            case 5:
                //录制小视频返回
                if (data != null) {
                    /*视频录制*/
                    handleSmallVideoRecordResult(data);
                }
                break;
            case 4:

                // Only a result carrying a data uri leads to reading the fixed-path video.
                if (data != null && data.getData() != null) {
                    handleSystemCameraRecrodedVideo();
                }
                break;
            default:

                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Sends the dispatch form for the case id from getImageComfig, with source fixed to "RENWZHP"
     * and the uploaded file ids as one comma-separated value. Code "0" counts as success; any
     * other code shows the server message and keeps the form open for another try.
     */
    private void submitInfo() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mShiJID);
        map.put("shiJLY", "RENWZHP");

        // For "hlhx" types leixingid2 goes into shiJEJLXId first. When mYongHLB is "6" the next
        // line overwrites that key with leixingid; otherwise leixingid is added separately as
        // shiJLXId and both are sent.
        if(ishlhx!=null){
            if(ishlhx.equals("hlhx")){
                map.put("shiJEJLXId", leixingid2);
            }
        }

        if (mYongHLB.equals("6")) {
            map.put("shiJEJLXId", leixingid);
        } else {
            map.put("shiJLXId", leixingid);
        }
        map.put("isNormal", "2");
        // jinjiId holds one of the numeric ids from initChengduData, so the conversion succeeds.
        map.put("jinJChDId", Integer.valueOf(jinjiId));
        map.put("lianXRName", mShangbaoName.getText().toString());
        map.put("lianXRPhone", mShangbaoPhone.getText().toString());
        //图片
        if (mW.length() >= 1) {
            // Strips the trailing comma: "a,b," becomes "a,b". When nothing was uploaded, mW is
            // empty and the key is left out.
            map.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));
        }

        //详细地址
        map.put("shiFWZhMSh", mShangbaoAddress.getText().toString());
        // wangGID uses the climecode returned with the new case id, not the staff climecode sent
        // to request it.
        map.put("wangGID", mClimecode);
        map.put("lng", mJingdu);
        map.put("lat", mWeidu);
        map.put("shangBRBSh", "0");
        map.put("clientStaffId", mStaff.getId());
        map.put("shiJGM", guomiID);
        map.put("shiJMSh", mShangbaoMiaoshu.getText().toString().trim());
        map.put("sheJRSh", mEditShejirenshu.getText().toString().trim());
        map.put("sheJDW", mEditShejidanwei.getText().toString().trim());
        map.put("dangShRXM", mEditDangshiname.getText().toString().trim());
        map.put("dangShRZhJHM", mEditIdcard.getText().toString().trim());
        map.put("dangShRJZhXZh", mEditAddress.getText().toString().trim());
        map.put("yiJ", yijian);
        map.put("deptId", xiayibuId);
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service.example/rest/casemanage/renwzhp")
                .setParams(map).build();

        finalOkGo.request(base, new Callback<CodeBean>() {

            @Override
            public void onSuccess(CodeBean personalData) {
                codeBean = personalData;
                if ("0".equals(personalData.getCode())) {
                    ToastUtils.showShortToast("上报成功");
                    // 上报成功后，跳转我的上报页面
                    Intent intent = new Intent(ShiJianZPActivity.this, ShangBaoListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的上报");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // 销毁当前页面，让其不能返回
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
     * Returns true only when submission may proceed. Checks run in this order and stop at the
     * first failure, which shows a toast: GPS, coordinates, network, description, type, the
     * type-specific fields, attached media, contact name and phone.
     */
    public boolean isNull() {
        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Blocks only when both coordinates are empty; isLocation and its failure path always set
        // or clear them together.
        if ((mJingdu.equals(""))
                && (mWeidu.equals(""))
                ) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if ((mShangbaoMiaoshu.getText().toString() == null)
                || ("".equals(mShangbaoMiaoshu.getText().toString()))
                ) {
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }


        if ((mShangbaoType.getText().toString() == null)
                || ("".equals(mShangbaoType.getText().toString()))
                ) {
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }

        // "hlhx" types only need the second type; destination, urgency and mediation fields are
        // not checked for them.
        if(ishlhx!=null && ishlhx.equals("hlhx")){
            if(huluhuxianType.getText().toString().trim().isEmpty()){
                ToastUtils.showShortToast("请选择护路护线事件分类");
                return false;
            }

        }else{
            if ((xiayibuId.equals(""))) {
                ToastUtils.showShortToast("请选择下级单位");
                return false;
            }
            if ((mShangbaoChengdu.getText().toString() == null)
                    || ("".equals(mShangbaoChengdu.getText().toString()))
                    ) {
                ToastUtils.showShortToast("请选择紧急程度");
                return false;
            }
            // Types whose id starts with "01" also need a scale and the number of people. An id
            // card, if typed, must validate, and IDCardValidate returns an empty string for a
            // valid number. A ParseException is only printed and does not block.
            if (leixingid.substring(0, 2).contains("01")) {
                if (mShangbaoGuimoTv.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请选择事件规模");
                    return false;
                }
                if (mEditShejirenshu.getText().toString().trim().equals("")) {
                    ToastUtils.showShortToast("请输入涉及人数");
                    return false;
                }
                if (!mEditIdcard.getText().toString().trim().equals("")) {
                    String s = null;
                    try {
                        s = OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim());

                        if (!s.equals("")) {
                            ToastUtils.showShortToast("请输入正确的身份证号");
                            return false;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        //现场照片和音视频图片选择其中一种
        if (mNowImageList.size() == 0 && !BenDiyinshipin.contains("现场视频") && !BenDiyinshipin.contains("现场音频")) {
            ToastUtils.showShortToast("现场照片和音视频必须上传一个哦");
            return false;
        }
        if ((mShangbaoName.getText().toString() == null)
                || ("".equals(mShangbaoName.getText().toString()))
                ) {
            ToastUtils.showShortToast("请输入联系人");
            return false;
        } else if (((mShangbaoPhone.getText().toString() == null)
                || ("".equals(mShangbaoPhone.getText().toString()))
        )) {
            ToastUtils.showShortToast("请输入联系人电话");
            return false;
        }

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked: a press outside the focused EditText hides the keyboard,
        // and the event is then dispatched normally either way.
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
     * Compares the touch point against the focused EditText's bounds in window coordinates. With
     * the field at (40, 300) and size 200x60, a touch counts as inside only when 40 < x < 240 and
     * 300 < y < 360; the comparisons are strict, so an exact edge counts as outside and hides the
     * keyboard. A focused view that is not an EditText never hides it.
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

    // EditText监听器
    private class DoubleTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting past the limit is cut back: with MaxNum 200 and 230 characters, positions
            // 200 to 230 are deleted. That delete re-enters this method with exactly 200
            // characters, so no second cut or toast follows.
            if (s.length() > MaxNum) {
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            //将最大的字数减去输入的字数 已经能兼容粘贴
            int cha = MaxNum - s.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(cha));
        }
    }
}
