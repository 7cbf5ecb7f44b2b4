/*
 * Drives an event-report form: the user picks a type, urgency and address, writes a description,
 * fills an optional dispute section, and attaches up to five photos, one recorded audio clip and
 * one short video. Location arrives through the MapUtil callback and the server checks it; the
 * coordinates are kept only when the area is allowed to report. On submit, isNull validates the
 * form and getImageComfig fetches a new event id and upload folder. postImageSb then uploads every
 * photo and media file, and once the returned ids match the local counts, submitInfo posts the
 * case and opens the report list. Picker screens report back through onActivityResult, keyed by
 * request code.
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

//事件上报
public class ShiJianSBActivity extends Activity implements LoctionResponse,TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.center_text)
    TextView center_text;
    @BindView(R.id.img_shijian_photo)
    ImageView mShijianPhoto;
    @BindView(R.id.shangbao_typeBtn)
    RelativeLayout mShangbaoTypeBtn;
    @BindView(R.id.shangbao_type)
    TextView mShangbaoType;
    @BindView(R.id.shangbao_miaoshu)
    EditText mShangbaoMiaoshu;
    @BindView(R.id.shangbao_miaoshu_num)
    TextView mShangbaoMiaoshuNum;
    @BindView(R.id.shangbao_chengduBtn)
    RelativeLayout mShangbaoChengduBtn;
    @BindView(R.id.shangbao_chengdu)
    TextView mShangbaoChengdu;
    @BindView(R.id.shangbao_addressBtn)
    RelativeLayout mShangbaoAddressBtn;
    @BindView(R.id.shangbao_address)
    TextView mShangbaoAddress;
    @BindView(R.id.shangbao_xiayiji)
    RelativeLayout mShangbaoXiayiji;
    @BindView(R.id.xiayiji)
    TextView mXiayiji;
    @BindView(R.id.shangbao_shangbao)
    Button mShangbaoBtn;
    @BindView(R.id.shangbao_name)
    TextView mShangbaoName;
    @BindView(R.id.shangbao_phone)
    TextView mShangbaoPhone;
    @BindView(R.id.map_view)
    MapView mMapview;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.shijian_shipin)
    ImageView mShijianShipin;
    @BindView(R.id.shuye1)
    ImageView mImg1;
    @BindView(R.id.shuye_2)
    ImageView mImg11;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.include_maodun)
    LinearLayout mIncludeMaoduntiaojie;
    @BindView(R.id.shuye2)
    ImageView mImgs;
    /**
     * Recording control for the on-site audio clip; its getTime() value, in milliseconds, drives
     * both the duration label and the playback progress timer.
     */
    @BindView(R.id.ship_yinpin)
    RecordButton mShipinYinpin;
    LinearLayout mBottomLayout1;//底部
    @BindView(R.id.name_lin)
    RelativeLayout mNameLin;
    @BindView(R.id.phone_lin)
    RelativeLayout mPhoneLin;
    @BindView(R.id.huluhuxian_typeBtn)
    RelativeLayout huluhuxianTypeBtn;
    @BindView(R.id.huluhuxian_type)
    TextView huluhuxianType;
    @BindView(R.id.img_shipin_jieguo)
    ImageView mImgShipinJieguo;
    @BindView(R.id.img_del_jieguo)
    ImageView mImgDelJieguo;
    @BindView(R.id.rel_shipin_jieguo)
    RelativeLayout mRelShipinJieguo;
    /**
     * User category read from the staff config. The value "6" hides the dispute section, changes
     * the event source sent, and changes which type id fields go into the case form.
     */
    private String mYongHLB;
    private Staff mStaff;
    @BindView(R.id.yinpin_lin)
    RelativeLayout mYinpinLin;
    @BindView(R.id.play_btn)
    ImageView mPlayBtn;
    @BindView(R.id.play_cen)
    ImageView mPlayCen;
    @BindView(R.id.demo_1_seek_bar)
    BubblesSeekBar mDemo1SeekBar;
    @BindView(R.id.stop_time)
    TextView mStopTime;
    @BindView(R.id.edit_shejidanwei)
    EditText mEditShejidanwei;
    @BindView(R.id.edit_shejirenshu)
    EditText mEditShejirenshu;
    @BindView(R.id.shangbao_guimo)
    RelativeLayout mShangbaoGuimo;
    @BindView(R.id.lin_sfsdsr)
    LinearLayout mLinSfsdsr;
    @BindView(R.id.shangbao_guimo_tv)
    TextView mShangbaoGuimoTv;
    @BindView(R.id.grid_view)
    NestedGridView mGridview;
    @BindView(R.id.edit_dangshiname)
    EditText mEditDangshiname;
    @BindView(R.id.edit_idcard)
    EditText mEditIdcard;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    /**
     * Loading dialog shown around network work; the submit case replaces it with a labelled
     * instance, and every later dismiss targets whichever instance is current.
     */
    protected JiaZaiDialog pd;
    private TakePhoto takePhoto;
    /**
     * Held only when the permission check in invoke returns WAIT, so onRequestPermissionsResult
     * can resume the pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    CompressConfig compressConfig;
    Uri imageUri;
    CropOptions cropOptions;
    /**
     * Main event type from the request code 1 picker: display name, id, parent name, and the
     * "hlhx" flag that enables the subtype row.
     */
    String leixingtitle = "";
    String leixingid = "";
    String Ishlhx = "";
    String firstName = "";
    /**
     * Subtype chosen through request code 102; its id is sent only when Ishlhx equals "hlhx".
     */
    String leixingtitle2 = "";
    String leixingid2 = "";
    String Ishlhx2 = "";
    String firstName2 = "";
    /**
     * Next-level destination. The unit pickers (1111/1112) or TongJiTJZXData set the name and id;
     * choosing a new main type clears the label but leaves xiayibuId as it was.
     */
    String xiayibuname = "";
    String TongJiZXZXId = "";
    String xiayibuId = "";
    /**
     * 1-based index of the chosen event scale (first dialog item gives 1); stays 0 while nothing
     * is chosen.
     */
    int guomiID;
    /**
     * Urgency options built in initChengduData; jinjiId holds the chosen id and starts at "1", so
     * an urgency is always present.
     */
    List<JinJiChengDu> jinjilist;
    String jinjiId;
    /**
     * Playback timer state: i is the seek-bar percentage and time the elapsed whole seconds, both
     * reset when play is tapped.
     */
    float i = 0;
    float time = 0;
    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Media paths are static, so they keep their values across instances of this activity until
     * overwritten. AUDIO_PATH is the recorded clip, VIDEO_PATH the file that gets uploaded (the
     * compressed output once compression has run), and VIDEO_PATH_jg the file previewed, played
     * and deleted.
     */
    private static String AUDIO_PATH = "";
    private static String AUDIO_PATH_jg = "";
    private static String VIDEO_PATH = "";
    private static String VIDEO_PATH_jg = "";
    /**
     * Latitude and longitude as strings. They stay empty until a location is accepted and are
     * cleared when the server rejects the area; isNull refuses to submit while both are empty.
     */
    private String mWeidu = "";
    private String mJingdu = "";
    private ArrayList<String> ImageList = new ArrayList<>();
    protected FinalOkGo finalOkGo;
    private MapUtil mapUtil;
    String name;
    /**
     * Message 1 copies saddress into the address view; OnLoctionResponse posts it after building
     * the address.
     */
    private Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!saddress.equals("")) {
                        if (saddress == null) {
                        } else {
                            mShangbaoAddress.setText(saddress);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private ImagePublishAdapter mAdapter;     //图片文件
    private CodeBean codeBean;
    /**
     * Remaining photo slots: recomputed as 5 minus the photos already chosen before each pick, and
     * passed as the limit for multiple selection.
     */
    public static int MAXNUM = 5;//最大图片数
    public static final int WHETHER_TO_COMPRESS = 0;  //是否压缩，0为默认压缩，1为不压缩
    public static final int WHETHER_TO_CUT = 0;   //1为随意剪裁，0为默认剪裁
    public static final int SELECTEDMODE = 1;   //0为多选模式图片裁剪,1为单选模式图片裁剪
    /**
     * Filled from the getNewID response before any upload starts; mFolder is the upload folder,
     * and mShiJID and mClimecode become the case id and grid code in submitInfo.
     */
    private String mShiJID;
    private String mClimecode;
    private String mFolder;
    private String mToken;
    /**
     * Local paths of chosen photos. ImagePublishAdapter renders this same list object, so removals
     * are followed by notifyDataSetChanged.
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();//本地图片数组
    private ArrayList<String> mNowImageList2 = new ArrayList<>();//行动管家图片数组

    /**
     * Server ids returned by successful photo uploads; their count is compared with mNowImageList
     * to detect when all uploads are done.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();//本地图片数组 上传成功然后返回的
    private ArrayList<String> mNowImageList2s = new ArrayList<>();//行动管家图片数组  上传成功然后返回的

    /**
     * Server ids of uploaded audio and video; completion needs this count to equal the number of
     * markers in BenDiyinshipin.
     */
    private ArrayList<String> yinshipin = new ArrayList<>();//上传成功然后返回的
    /**
     * Holds the markers "现场视频" (on-site video) and "现场音频" (on-site audio) rather than file paths,
     * at most one of each; getImageComfig maps each marker to VIDEO_PATH or AUDIO_PATH when
     * uploading.
     */
    private ArrayList<String> BenDiyinshipin = new ArrayList<>();//本地的路径

    /**
     * Address text built by OnLoctionResponse from the located address plus the trimmed place tag.
     */
    String saddress = "";
    private boolean mIsChecked = false;
    /**
     * These flags choose the photo-dialog branches. With isCut 1, isCompress 0 and isLong 1,
     * capture and multi-pick both run without crop but with compression enabled.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    @BindView(R.id.shijian_img_1)
    ImageView mShangbaoImg1;
    @BindView(R.id.shijian_img_2)
    ImageView mShangbaoImg2;
    @BindView(R.id.shijian_img_3)
    ImageView mShangbaoImg3;
    @BindView(R.id.shijian_img_4)
    ImageView mShangbaoImg4;
    @BindView(R.id.shijian_img_5)
    ImageView mShangbaoImg5;
    private boolean tag2 = false;
    /**
     * Comma-joined ids of every uploaded file, with a trailing comma; for example ids a and b give
     * "a,b,", which submitInfo trims to "a,b".
     */
    private String mW = "";
    boolean UploadComplete = false;
    String yijian = "";
    boolean isyijiaozhiwgy = false;
    XieBanXiaYiBuBean xieBanXiaYiBuBeans;

    /**
     * Destination choices for the next-level row. When type is 1 a dialog offers them; with any
     * other value the row goes straight to the unit picker chosen by climecode length.
     */
    List<String> list = new ArrayList<>();//分流反馈移交选择数组
    int type = 0;//  1为弹窗选择指派去向




    /**
     * Binds views, loads the staff profile, prepares the urgency list, audio recorder and photo
     * grid, then starts locating and sets up the short-video cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shijianshangbao_new);
        ButterKnife.bind(this);
        // The list is replaced before initImageSelecter creates the adapter, so the adapter and
        // the activity share this instance.
        mNowImageList = new ArrayList<>();

        // The description limit comes from the counter's initial text in the layout, so that text
        // must be a plain integer or Integer.valueOf throws.
        MaxNum = Integer.valueOf(mShangbaoMiaoshuNum.getText().toString().trim());
        mYongHLB = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getYongHLB();
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // Disabled so only the playback timer moves the seek bar, not the user.
        mDemo1SeekBar.setEnabled(false);
        mShangbaoName.setText(mStaff.getName());
        mShangbaoPhone.setText(mStaff.getMobile());
        mShangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());
        mNameLin.setVisibility(View.VISIBLE);
        mPhoneLin.setVisibility(View.VISIBLE);
        // initImageSelecter runs after mNowImageList is set because it hands that list to the
        // adapter.
        initChengduData();
        initYInPin();
        initImageSelecter();


        // Each tick adds 100 divided by the clip length in seconds to the progress. A 4000 ms clip
        // adds 25 per second and reaches 100 after 4 ticks.
        runnable = new Runnable() {
            // 定时执行的代码
            public void run() {
                i = i + 100 / (mShipinYinpin.getTime() / 1000);
                time = time + 1;
                mDemo1SeekBar.setProgress(i);
                mStopTime.setText(time + "s");
                // The tick reposts itself first; once elapsed seconds equal the clip's seconds,
                // removeCallbacks cancels that just-posted tick and the timer stops.
                handler.postDelayed(this, 1000);
                if (time == mShipinYinpin.getTime() / 1000) {
                    handler.removeCallbacks(runnable); // 停止计时器

                }

            }
        };

        pd = new JiaZaiDialog(this);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        center_text.setText("事件上报");
//创建百度地图
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        // Sets the recorder cache directory before the short-video recorder can be opened from the
        // video button.
        initSmallVideo(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Creates the save directory if missing and points the recorder at it. Every recording uses
     * the file name zz_jg.mp3, and a finished recording reveals the playback row.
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
            public void onActionDown() {

            }

            @Override
            public void onActionUp() {

            }

            @Override
            public void onActionMove() {

            }

            @Override
            public void noCancel() {

            }

            @Override
            public void readCancel() {

            }

            @Override
            public void onFinishedRecord(String audioPath) {
                // Shows the clip length in whole seconds, e.g. 7300 ms gives "7s" when getTime is
                // integral.
                mStopTime.setText(mShipinYinpin.getTime() / 1000 + "s");

                AUDIO_PATH = audioPath;
                // The marker is added at most once, so re-recording does not add a second audio
                // upload.
                if (!BenDiyinshipin.contains("现场音频")) {
                    BenDiyinshipin.add("现场音频");
                }
                mYinpinLin.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * The order of jinjilist must match R.array.jjcd, because the urgency dialog uses the clicked
     * index to look up the id here.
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
     * Asks the server whether the coordinate may report. Code "1" keeps the coordinates, while "2"
     * or a failed request clears them and shows a toast. Any other code leaves the previous values
     * in place. Because isNull rejects empty coordinates, a rejected area blocks submission until
     * a location is picked on the map screen.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("lng", lng);
        map.put("lat", lat);


        OkBase okBase2 = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.server.example/rest/case/sjsbpz/validIfShB")
                .setParams(map)
                .build();
        finalOkGo.request(okBase2, new Callback<ErrorInfo>() {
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

    /**
     * Ignores failed fixes and fixes without an address. Otherwise it builds saddress, starts the
     * asynchronous area check, and posts the address to the view.
     */
    @Override
    public void OnLoctionResponse(Boolean isSuccess, final BDLocation location) {

        if (!Boolean.TRUE.equals(isSuccess) || location == null || location.getAddrStr() == null) {
            return;
        }
        String aptag = location.getSemaAptag() == null ? "" : location.getSemaAptag();
        // Drops the last "附近" (nearby) and anything after it from the place tag; for example "A附近"
        // becomes "A", and a tag without it is kept whole.
        String tag = aptag.contains("附近") ? aptag.substring(0, aptag.lastIndexOf("附近")) : aptag;
        saddress = location.getAddrStr().toString() + tag;
        // 校验当前坐标是否允许上报
        isLocation(location.getLatitude() + "", location.getLongitude() + "");

        // Sent through handler2 so the address view is updated from the main thread's message
        // queue.
        handler2.sendEmptyMessage(1);


    }

    /**
     * Looks up the mediation centre for the staff member's region and writes its name into txt and
     * its id into xiayibuId.
     */
    private void TongJiTJZXData(final TextView txt) {

        pd.show();
        Staff mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("climecode", mStaff.getClimecode());//行政编码
        OkBase okBase2 = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.server.example/rest/case/info/gettjtjzx")
                .setParams(map)
                .build();
        finalOkGo.request(okBase2, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply is raw text: any text containing "msg":" is read as an ErrorInfo and
                // its message shown; otherwise it is read as an id/name pair.
                if (!response.contains("\"msg\":\"")) {


                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(response, JinJiChengDu.class);
                    txt.setText(jinJiChengDu.getName());
                    xiayibuId = jinJiChengDu.getId();


                } else {
                    ErrorInfo errorInfo = GsonUtil.stringToObject(response, ErrorInfo.class);
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
                // The dialog is dismissed after either branch, so a success or server message
                // always closes it.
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

    //小视频
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = new File(CommonHomeActivity.filename);
        // Every branch sets the same cache directory, filename plus "/zz", before
        // JianXiCamera.initialize runs.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            } else {
                JianXiCamera.setVideoCachePath(dcim + "/zz");
            }
        } else {
            JianXiCamera.setVideoCachePath(dcim + "/zz");
        }

        // 初始化拍摄
        JianXiCamera.initialize(true, null);

    }

    /**
     * Opens the short-video recorder at 480x360 for 1 to 10 seconds at up to 20 fps; request code
     * 5 sends its result to handleSmallVideoRecordResult.
     */
    private void startRecordVideoActivity() {
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .smallVideoWidth(480)
                .smallVideoHeight(360)
                .recordTimeMax(10000)
                .recordTimeMin(1000)
                .maxFrameRate(20)
                .captureThumbnailsTime(1)
                .build();
        MediaRecorderActivity.goSmallVideoRecorderForResult(ShiJianSBActivity.this, 5, config);
    }
    /**
     * Reads the recorded video and its thumbnail off the main thread and compresses the video when
     * the file exists. It succeeds only when both the uri and the decoded thumbnail are present,
     * and only then shows the preview.
     */
    private void handleSmallVideoRecordResult(final Intent data) {
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... strings) {

                // 获取录制的视频uri
                String uri = data.getStringExtra("video_uri");
                // 录制视频时拍摄的预留缩略图，这个bitmap是原始的，没有压缩过，可以根据实际情况使用
                // 可通过MediaStore.Video.Thumbnails.getThumbnail获取压缩的缩略图
                bitmap = BitmapFactory.decodeFile(data.getStringExtra("video_screenshot"));
                if (uri != null && bitmap != null) {
                    // Both paths are set to the recorded file and then both replaced by the
                    // compressed output, so preview, playback and upload all use the compressed
                    // file.
                    VIDEO_PATH = VIDEO_PATH_jg = uri;
                    File file = new File(VIDEO_PATH);
                    if (file.exists()){
                        // The marker is added before compression starts and only once, so repeat
                        // recordings replace the path but never add a second video upload.
                        if (!BenDiyinshipin.contains("现场视频")) {
                            BenDiyinshipin.add("现场视频");
                        }
                        LocalMediaConfig config = new LocalMediaConfig.Buidler()
                                .setVideoPath(VIDEO_PATH)
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode())
                                .setFramerate(15)
                                .setScale(1.0f)
                                .build();
                        OnlyCompressOverBean onlyCompressVideo = new LocalMediaCompress(config).startCompress();
                        VIDEO_PATH = VIDEO_PATH_jg =  onlyCompressVideo.getVideoPath();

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
            protected void onPostExecute(Boolean aBoolean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (aBoolean) {
                    mImgShipinJieguo.setImageBitmap(bitmap);
                    mRelShipinJieguo.setVisibility(View.VISIBLE);
                }
            }
        }.execute("执行");
    }





    /**
     * 处理系统摄像头拍摄的视频
     */
    private void handleSystemCameraRecrodedVideo() {
        // Handles request code 4 by looking for the video at the fixed path zz_jieguo.mp4. When
        // that file exists, it grabs a frame for the preview and compresses the file for upload.
        new AsyncTask<String, Integer, Boolean>() {
            Bitmap bitmap;
            @Override
            protected Boolean doInBackground(String... strings) {
                // VIDEO_PATH_jg always points at the original file; VIDEO_PATH is set here only
                // when no video marker exists yet.
                VIDEO_PATH_jg =  CommonHomeActivity.filename + "/zz_jieguo.mp4";
                File file = new File(VIDEO_PATH_jg);
                if (!BenDiyinshipin.contains("现场视频")) {
                    BenDiyinshipin.add("现场视频");
                    VIDEO_PATH = CommonHomeActivity.filename + "/zz_jieguo.mp4";
                }
                if (file.exists()) {
                    MediaMetadataRetriever retr = new MediaMetadataRetriever();
                    try {
                        long size = EditUtils.getFileSize(file);
                        // An empty file gets a toast and no frame, and the compression below still
                        // runs.
                        if (size > 0) {
                            retr.setDataSource(file.getAbsolutePath());
                            bitmap = retr.getFrameAtTime();
                            Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            mImgShipinJieguo.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(ShiJianSBActivity.this, "您选择的视频大小为0，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            retr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    LocalMediaConfig config = new LocalMediaConfig.Buidler()
                            .setVideoPath(VIDEO_PATH)
                            .captureThumbnailsTime(1)
                            .doH264Compress(new AutoVBRMode())
                            .setFramerate(15)
                            .setScale(1.0f)
                            .build();
                    OnlyCompressOverBean onlyCompressVideo = new LocalMediaCompress(config).startCompress();
                    // VIDEO_PATH now names the compressed output for upload while VIDEO_PATH_jg
                    // keeps the original for playback and deletion.
                    VIDEO_PATH = onlyCompressVideo.getVideoPath();
                    if (!BenDiyinshipin.contains("现场视频")) {
                        BenDiyinshipin.add("现场视频");
                    }

                }
                // Returns true in every case, so onPostExecute always reveals the preview row,
                // with a null bitmap when no frame was read.
                return true;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pd.show();
            }
            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                mImgShipinJieguo.setImageBitmap(bitmap);
                mRelShipinJieguo.setVisibility(View.VISIBLE);
            }
        }.execute("执行");
    }






    /**
     * One ButterKnife click handler for all ids listed; each case below handles one control.
     */
    @OnClick({R.id.img_fanhui, R.id.shijian_shipin, R.id.img_shipin_jieguo, R.id.img_del_jieguo,
            R.id.shijian_play_time, R.id.play_cen, R.id.play_btn, R.id.right_text, R.id.shijian_photo,
            R.id.shangbao_typeBtn, R.id.shangbao_chengduBtn, R.id.shangbao_addressBtn, R.id.shangbao_shangbao,
            R.id.shangbao_xiayiji, R.id.huluhuxian_typeBtn, R.id.shangbao_guimo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Scale choice: the dialog index plus one is stored, so the first item gives guomiID
            // 1.
            case R.id.shangbao_guimo://事件规模
                new MaterialDialog.Builder(this)
                        .title("请选择事件规模")
                        .items(R.array.shijianguimo)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                mShangbaoGuimoTv.setText(text.toString());
                                guomiID = which + 1;
                                return true;
                            }
                        })
                        .positiveText("确定")
                        .show();
                break;
            case R.id.shijian_shipin:
                startRecordVideoActivity();
                break;
            // Opens the type picker in "hlhx" mode; the subtype returns under request code 102.
            case R.id.huluhuxian_typeBtn:
                Intent intent1 = new Intent(ShiJianSBActivity.this, PiPeiLei3XingActivity.class);
                intent1.putExtra("tag", "hlhx");
                startActivityForResult(intent1, 102);
                break;
            // On confirm, hides the preview, removes the video marker, deletes the file at
            // VIDEO_PATH_jg and clears that path. VIDEO_PATH is left as is, but uploads follow the
            // marker, so no video is sent.
            case R.id.img_del_jieguo:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(ShiJianSBActivity.this);
                builder1.setMessage("确认将此视频删除？");
                builder1.setTitle("提示");
                builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mRelShipinJieguo.setVisibility(View.GONE);
                        File file = new File(VIDEO_PATH_jg);
                        if (BenDiyinshipin.contains("现场视频")) {
                            BenDiyinshipin.remove("现场视频");
                        }
                        if (file.exists()){
                            file.delete();
                        }
                        VIDEO_PATH_jg = "";
                    }
                });
                builder1.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.create().show();
                break;
            case R.id.img_shipin_jieguo:
                //开始播放视频
                Intent intent2 = new Intent(ShiJianSBActivity.this, TeaVideoActivity.class);
                intent2.putExtra("url", VIDEO_PATH_jg);
                startActivity(intent2);

                break;
            // Resets progress, removes any pending tick so repeated taps do not stack timers,
            // schedules the first tick one second out, and plays AUDIO_PATH.
            case R.id.play_btn:
                //播放
                time = 0;
                i = 0;
                mDemo1SeekBar.setProgress(0);
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000); // 每1秒执行一次runnable.
                } else {
                    handler.postDelayed(runnable, 1000); // 每1秒执行一次runnable.
                }

                MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                break;
            // On confirm, hides the player, removes the audio marker, deletes the recorded file
            // and clears AUDIO_PATH.
            case R.id.play_cen:
                //删除
                AlertDialog.Builder builder = new AlertDialog.Builder(ShiJianSBActivity.this);
                builder.setMessage("确认将此音频删除？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mYinpinLin.setVisibility(View.GONE);
                        File file = new File(AUDIO_PATH);
                        if (BenDiyinshipin.contains("现场音频")) {
                            BenDiyinshipin.remove("现场音频");
                        }
                        if (file.exists()){
                            file.delete();
                        }
                        AUDIO_PATH = "";
                    }
                });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.shangbao_btn:
            case R.id.right_text:
                // Submission runs only when isNull passes; the labelled dialog then stays up until
                // the upload chain or submitInfo dismisses it.
                if (isNull()) {

                    pd = new JiaZaiDialog(this, "上报中...");
                    pd.show();

                    getImageComfig();
                }
                break;
            case R.id.shijian_photo:

                // Each capture targets a new timestamped file under jcgv, creating the folder
                // first if it is missing.
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                imageUri = Uri.fromFile(file);
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                // Remaining slots: with 3 photos chosen this gives 2 for multi-pick; with 5 chosen
                // it gives 0, shows a toast and opens no dialog.
                MAXNUM = 5 - getDataSize();
                if (MAXNUM == 0) {
                    ToastUtils.showShortToast("最多选5张");
                    break;
                }
                new AlertDialog.Builder(ShiJianSBActivity.this).setTitle("选项")
                        .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 captures with the camera and item 1 picks from the
                                // gallery; both paths end in takeSuccess.
                                switch (which) {
                                    case 0:
                                        if (isCut == 0) {
                                            if (isCompress == 0) {
                                                takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            } else {
                                                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                            }
                                        } else {
                                            if (isCompress == 0) {
                                                takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                takePhoto.onPickFromCapture(imageUri);
                                            } else {
                                                takePhoto.onPickFromCapture(imageUri);
                                            }
                                        }

                                        break;
                                    case 1:
                                        // Multi-pick runs only when isLong is 1; any other value
                                        // makes item 1 do nothing.
                                        if (1 == isLong) {
                                            if (isCut == 0) {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                } else {
                                                    takePhoto.onPickMultipleWithCrop(MAXNUM, cropOptions);
                                                }
                                            } else {
                                                if (isCompress == 0) {
                                                    takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                    takePhoto.onPickMultiple(MAXNUM);//选择照片最大数量
                                                } else {
                                                    takePhoto.onPickMultiple(MAXNUM);//选择照片最大数量
                                                }
                                            }
                                        }
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }).show();

                break;
            // Main type picker; its result returns under request code 1.
            case R.id.shangbao_typeBtn://事件类型
                Intent intent = new Intent(ShiJianSBActivity.this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "shangbao");
                startActivityForResult(intent, 1);
                break;
            // Maps the clicked index into jinjilist to set both the label and jinjiId.
            case R.id.shangbao_chengduBtn://紧急程度选择
                new MaterialDialog.Builder(ShiJianSBActivity.this).title("请选择紧急程度")
                        .items(R.array.jjcd)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mShangbaoChengdu.setText(jinjilist.get(which).getName());
                                jinjiId = jinjilist.get(which).getId();

                            }
                        }).show();
                break;
            // Map picker; request code 111 returns a name and coordinates that are used without
            // the server area check.
            case R.id.shangbao_addressBtn://地理位置
                Intent intent3 = new Intent(ShiJianSBActivity.this, MapdwActivity.class);
                startActivityForResult(intent3, 111);
                break;
            // Destination by climecode length: 6 or 12 characters open the assignment picker
            // (request 1112), 9 opens the distribution picker (request 1111), and other lengths
            // open nothing.
            case R.id.shangbao_xiayiji://下一级
                list = new ArrayList<>();
                list.add("移交至调解中心");
                list.add("指派至下级");
                if (type == 1) {
                    new MaterialDialog.Builder(ShiJianSBActivity.this).title("请选择指派去向")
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

                                    // Index 0 fetches the mediation centre directly; index 1 falls
                                    // through to the same length-based picker as the no-dialog
                                    // path.
                                    if (dialog.getSelectedIndex() == 0) {
                                        TongJiTJZXData(mXiayiji);
                                    } else if (dialog.getSelectedIndex() == 1) {
                                        if (!mStaff.getClimecode().equals("") && mStaff.getClimecode() != null) {
                                            Intent intent2;
                                            switch (mStaff.getClimecode().length()) {
                                                case 6://指派至执行中心单位
                                                    intent2 = new Intent(ShiJianSBActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                    startActivityForResult(intent2, 1112);
                                                    break;
                                                case 9://分流至处理单位
                                                    intent2 = new Intent(ShiJianSBActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                                    startActivityForResult(intent2, 1111);
                                                    break;
                                                case 12://指派至直接参与单位
                                                    intent2 = new Intent(ShiJianSBActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                                    startActivityForResult(intent2, 1112);
                                                    break;
                                            }
                                        }
                                    }
                                }
                            })
                            .show();
                } else {
                    if (!mStaff.getClimecode().equals("") && mStaff.getClimecode() != null) {
                        Intent intent4;
                        switch (mStaff.getClimecode().length()) {
                            case 6://指派至执行中心单位
                                intent4 = new Intent(ShiJianSBActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                startActivityForResult(intent4, 1112);
                                break;
                            case 9://分流至处理单位
                                intent4 = new Intent(ShiJianSBActivity.this, ShangBao_FenLiuZhiCYDWActivity.class);
                                startActivityForResult(intent4, 1111);
                                break;
                            case 12://指派至直接参与单位
                                intent4 = new Intent(ShiJianSBActivity.this, ShangBao_ZhiPaiZhiXJCYDWActivity.class);
                                startActivityForResult(intent4, 1112);
                                break;
                        }
                    }

                }

                break;
            case R.id.img_fanhui:
                finish();

                break;
        }
    }


    /**
     * Requests a new event id, region code and upload folder for the current coordinates, sending
     * climecode only when it has at least 6 characters. It resets the upload accumulators, then
     * starts one upload per photo and one per media marker.
     */
    private void getImageComfig() {
        HashMap<String, Object> map1 = new HashMap<String, Object>();
        if (mStaff.getClimecode().length() >= 6) {
            map1.put("climecode", mStaff.getClimecode());//行政编码
        }
        map1.put("lng", mJingdu);//经度
        map1.put("lat", mWeidu);//纬度
        OkBase okBaseAll = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.server.example/rest/casemanage/getNewID")
                .setParams(map1)
                .build();
        finalOkGo.request(okBaseAll, new Callback<ShiJianBHBean>() {
            @Override
            public void onSuccess(final ShiJianBHBean shiJianBHBean) {
                if (shiJianBHBean != null) {
                    mShiJID = shiJianBHBean.getShiJID();
                    mClimecode = shiJianBHBean.getClimecode();
                    mFolder = shiJianBHBean.getFolder();
                    Log.e("getImageComfig", "获取事件编号 行政编码 图片地址 成功 = " + mShiJID + "行政编码 = " + mClimecode + "图片地址 = " + mFolder);
                    mW = "";
                    // Accumulators are reset before any upload starts so completion counting in
                    // postImageSb begins at zero.
                    mNowImageLists = new ArrayList<String>();
                    mNowImageList2s = new ArrayList<String>();
                    yinshipin = new ArrayList<String>();
                    // Uploads run concurrently; because isNull requires at least one photo or
                    // media marker, at least one upload starts here.
                    if (mNowImageList.size() > 0) {
                        for (String s : mNowImageList) {
                            postImageSb(s, "上报图片", mFolder, "png;jpg;jpeg;gif");
                        }
                    }
                    if (BenDiyinshipin.size()>0){
                        for (String s :BenDiyinshipin){
                            if (s.contains("现场视频")){
                                postImageSb(VIDEO_PATH, "视频", mFolder, "mp4");
                            }else  if (s.contains("现场音频")){
                                postImageSb(AUDIO_PATH, "音频", mFolder, "mp3");
                            }

                        }
                    }



                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast("网络错误！");
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Uploads one file as multipart form data to the given folder with an allowed-extension list
     * and a token fetched afresh for each call. Every success records the returned id, and the
     * success that brings every count level with the local lists calls submitInfo.
     */
    private  void   postImageSb(String imageUrl, final String tag, String floder, String fileExt) {
        System.out.println("--------音视频大小1111-----------" + imageUrl);
        List<File> files = new ArrayList<>();
        File file = new File(imageUrl);
        files.add(file);
        mToken = RefreshTokenUtils.getToken();
        OkGo.getInstance()
                .post("https://www.server.example/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", floder)
                .params("plicyType", "uuid")
                .params("folderPolicy", "0")
                .params("fileExt", fileExt)
                .params("access_token", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final String s, okhttp3.Call call, Response response) {
                        ImageBean imageBean =  GsonUtil.stringToObject(s, ImageBean.class);
                        if (tag.equals("上报图片")) {
                            // Photo ids go to mNowImageLists and media ids to yinshipin, and all
                            // of them are appended to mW, which becomes the case's picture field.
                            mW = mW + imageBean.getId() + ",";
                            mNowImageLists.add(imageBean.getId());
                        } else if (tag.equals("视频") || tag.equals("音频") ) {
                            yinshipin.add(imageBean.getId());
                            mW = mW + imageBean.getId() + ",";

                        }
                        // Completion check: with 2 photos and a video marker, the third success
                        // gives 2 == 2 and 1 == 1 and triggers submitInfo. A failed upload leaves
                        // its count short, so no submission follows.
                        if ((mNowImageLists.size() + mNowImageList2s.size()) == (mNowImageList.size() + mNowImageList2.size()) && yinshipin.size() == BenDiyinshipin.size()) {

                            UploadComplete = true;

                            if (UploadComplete) {
                                submitInfo();
                                // Cleared right after submitting so the counts start from zero for
                                // the next submission.
                                yinshipin = new ArrayList<String>();
                                mNowImageLists = new ArrayList<String>();
                                mNowImageList2s = new ArrayList<String>();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed upload only closes the dialog; uploads already started keep
                        // running.
                        Logger.e("上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });


    }


    /**
     * Number of chosen photos, treating a null or empty list as 0.
     */
    private int getDataSize() {
        return mNowImageList == null || mNowImageList.size() == 0 ? 0 : mNowImageList.size();
    }

    /**
     * Hands the permission outcome to TakePhoto's manager together with the invokeParam saved by
     * invoke, so a waiting pick can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    //图片选择
    private void initImageSelecter() {
        // Called again after every takeSuccess: each call builds a new adapter over the same list
        // and reattaches the listeners.
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList);
        mGridview.setAdapter(mAdapter);

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click at the position equal to the photo count is treated as the add cell; any
                // other position opens the pager on that photo.
                MAXNUM = 5;
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        final CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        final CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
                        new AlertDialog.Builder(ShiJianSBActivity.this).setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        switch (which) {
                                            // In this dialog, compression is enabled for both
                                            // capture and gallery picking regardless of isCut or
                                            // isCompress.
                                            case 0:
                                                takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                takePhoto.onPickFromCapture(imageUri);
                                                break;
                                            case 1:
                                                takePhoto.onEnableCompress(compressConfig, true);//启用压缩
                                                takePhoto.onPickMultiple(MAXNUM);//选择照片最大数量
                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                }).show();
                    }
                } else {
                    Intent intent = new Intent(ShiJianSBActivity.this, ImagePagerActivity.class);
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
                // Delete callback: positions other than the add cell ask for confirmation, remove
                // that path, and hide the grid once no photos remain.
                if (position != getDataSize()) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ShiJianSBActivity.this);
                    builder1.setMessage("确认将此图片删除？");
                    builder1.setTitle("提示");
                    builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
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
                    builder1.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();

                }
            }
        });

    }

    /**
     * Adds the compressed path of each returned image, skipping duplicates and any format
     * CodeUtils.BitmapFormats rejects, then rebuilds the grid.
     */
    @Override
    public void takeSuccess(TResult result) {

        ArrayList<TImage> images = result.getImages();
        mGridview.setVisibility(View.VISIBLE);
        for (int i = 0; i < images.size(); i++) {
            if (!mNowImageList.contains(images.get(i).getCompressPath())) { //排除重复
                Log.e("未压缩", "=========" + images.get(i).getCompressPath());
                if (CodeUtils.BitmapFormats(images.get(i).getCompressPath())) {
                    mNowImageList.add(images.get(i).getCompressPath());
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

    /**
     * Checks the permission for the TakePhoto method being invoked; on WAIT the call is remembered
     * until the permission result arrives.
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
     * Created lazily and wrapped in a proxy so each TakePhoto call first passes through invoke for
     * the permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Routes results by request code: 1 type, 4 system camera, 5 short video, 102 subtype, 111 map
     * location, and 1111/1112 destination unit. Any other code goes to TakePhoto, which handles
     * its own picker results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");
                    leixingid = data.getStringExtra("leixingId");
                    Ishlhx = data.getStringExtra("ishlhx");
                    // With a parent name the label reads "parent-child", e.g. "A-B"; without one
                    // only the type name shows.
                    if (!leixingid.equals("")) {
                        if (firstName.equals("")) {
                            mShangbaoType.setText(leixingtitle);
                        } else {
                            mShangbaoType.setText(firstName + "-" + leixingtitle);
                        }
                    }
                    // A new type hides the next-level row and clears its label.
                    mShangbaoXiayiji.setVisibility(View.GONE);
                    if (Ishlhx != null) {
                        if (Ishlhx.equals("hlhx")) {
                            huluhuxianTypeBtn.setVisibility(View.VISIBLE);
                        } else {
                            huluhuxianTypeBtn.setVisibility(View.GONE);
                        }
                    }
                    // Type ids whose first two characters are "01" show the dispute section unless
                    // the user category is "6"; for example "0102" shows it and "0201" hides it.
                    // isNull applies the same rule.
                    if (leixingid.substring(0, 2).contains("01") && !mYongHLB.equals("6")) {
                        mView.setVisibility(View.VISIBLE);
                        mIncludeMaoduntiaojie.setVisibility(View.VISIBLE);
                    } else {
                        mIncludeMaoduntiaojie.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);
                    }
                    mXiayiji.setText("");
                }
                break;


            case 4:  //系统相机录制完成回调
                if (data != null) {

                    if (data != null) {
                        if (data.getData() != null) {
                            handleSystemCameraRecrodedVideo();

                        }
                    }
                }
                break;
            case 123:
                break;


            // Coordinates from the map screen are stored directly and unlock submission even if
            // the located area was rejected.
            case 111://地理位置
                if (data != null) {
                    String name = data.getStringExtra("name");
                    mWeidu = data.getStringExtra("weidu");
                    mJingdu = data.getStringExtra("jingdu");
                    mShangbaoAddress.setText(name);
                }
                break;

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
            case 1111:

                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;
            case 1112:

                if (data != null) {
                    xiayibuname = data.getStringExtra("name");
                    xiayibuId = data.getStringExtra("danweiId");
                    mXiayiji.setText(xiayibuname);
                }
                break;


            case 5:  //短视频录制回调
                if (data != null) {
                    handleSmallVideoRecordResult(data);
                }
                break;


            default:
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Builds the case form from the fetched id, the uploaded file ids and the form fields, then
     * posts it. On code "0" it opens the report list, closes this screen and posts SaveInfoEvent;
     * otherwise it shows the server message.
     */
    private void submitInfo() {

        HashMap<String, Object> map1 = new HashMap<String, Object>();

        map1.put("id", mShiJID);//事件编号
        // Event source: a climecode shorter than 6 characters gives "APPLINGDAO", user category
        // "6" gives "XUNFDW", and anyone else gives "APPWANGGEYUAN".
        if (mStaff.getClimecode().length() < 6) {
            map1.put("shiJLY", "APPLINGDAO");//事件来源
        } else if (mYongHLB.equals("6")) {
            map1.put("shiJLY", "XUNFDW");//事件来源
        } else {
            map1.put("shiJLY", "APPWANGGEYUAN");//事件来源
        }
        // Detail type id: the subtype id when "hlhx" is set, overwritten by the main type id for
        // category "6". Other users send the main type as shiJLXId instead.
        if (Ishlhx != null && Ishlhx.equals("hlhx")) {
            map1.put("shiJEJLXId", leixingid2);//详细类型
        }
        if ( mYongHLB.equals("6")) {
            map1.put("shiJEJLXId", leixingid);//详细类型
        }
        map1.put("isNormal",  "1");//异议态
        // jinjiId is always one of the numeric ids from jinjilist, so Integer.valueOf receives a
        // number.
        map1.put("jinJChDId", Integer.valueOf(jinjiId));//紧急程度
        map1.put("lianXRName", mShangbaoName.getText().toString() );//联系人
        map1.put("lianXRPhone", mShangbaoPhone.getText().toString());//联系电话

        // Removes the trailing comma: "a,b," becomes "a,b". When no file was uploaded, the picture
        // field is left out.
        if (mW.length() >= 1) {
            map1.put("shangBTP", mW.substring(0, mW.lastIndexOf(",")));//现场图片
        }

        map1.put("shiFWZhMSh", mShangbaoAddress.getText().toString());//事发地址
        map1.put("wangGID", mClimecode);//行政编码
        map1.put("lng", mJingdu);//经度
        map1.put("lat", mWeidu);//纬度
        map1.put("shangBRBSh", "0");//上报人行政编码
        if(!mYongHLB.equals("6")) {
            map1.put("shiJLXId", leixingid);//事件主类型id
        }


        map1.put("clientStaffId", mStaff.getId());

        map1.put("shiJGM",guomiID);
        map1.put("shiJMSh",mShangbaoMiaoshu.getText().toString().trim());
        map1.put("sheJRSh",mEditShejirenshu.getText().toString().trim());
        map1.put("sheJDW",mEditShejidanwei.getText().toString().trim());
        map1.put("dangShRXM",mEditDangshiname.getText().toString().trim());
        map1.put("dangShRZhJHM",mEditIdcard.getText().toString().trim());
        map1.put("dangShRJZhXZh",mEditAddress.getText().toString().trim());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.server.example/rest/casemanage")
                .setParams(map1)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {

                codeBean = personalData;
                if ("0".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("上报成功");
                    Intent intent = new Intent(ShiJianSBActivity.this, ShangBaoListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "我的上报");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    // The event is posted after finish(); the fade transition replaces the default
                    // animation for this close.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "1"));
                    ShiJianSBActivity.this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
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
     * Returns true when the form may be submitted. Checks run in a fixed order, and the first
     * failure shows its toast and returns false. GPS and coordinates come first, then network,
     * type, description and urgency, then either the dispute section or the subtype, then
     * attachments, name and phone.
     */
    public boolean isNull() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            return false;
        }
        // Both coordinates empty means no accepted location yet, whether still locating or
        // rejected by the area check.
        if (mJingdu.equals("") && mWeidu.equals("")) {
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
            return false;
        }

        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showLongToast("请打开手机流量或wifi功能！");
            return false;
        }
        if (mShangbaoType.getText().toString() == null || "".equals(mShangbaoType.getText().toString())) { //事件类型
            ToastUtils.showShortToast("请选择事件类型");
            return false;
        }
        if (mShangbaoMiaoshu.getText().toString() == null || "".equals(mShangbaoMiaoshu.getText().toString())) {//事件描述
            ToastUtils.showShortToast("请输入事件描述");
            return false;
        }
        if (mShangbaoChengdu.getText().toString() == null || "".equals(mShangbaoChengdu.getText().toString())) {//紧急程度
            ToastUtils.showShortToast("请选择紧急程度");
            return false;
        }
        // Dispute rules apply only to "01" types for users outside category "6": a scale and a
        // head count are required, and an ID number is optional.
        if (leixingid.substring(0, 2).contains("01") && !mYongHLB.equals("6")) {
            if (mShangbaoGuimoTv.getText().toString().trim().equals("")){
                ToastUtils.showShortToast("请选择事件规模");
                return false;
            }
            if (mEditShejirenshu.getText().toString().trim().equals("")){
                ToastUtils.showShortToast("请输入涉及人数");
                return false;
            }
            // The ID card number is optional, but a non-empty one must validate. IDCardValidate
            // returns an empty string when the number is valid. A ParseException also counts as an
            // invalid number.
            if (!mEditIdcard.getText().toString().trim().equals("")){
                try {
                    if (!OtherUtils.IDCardValidate(mEditIdcard.getText().toString().trim()).equals("")){
                        ToastUtils.showShortToast("请输入正确的身份证号");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("请输入正确的身份证号");
                    return false;
                }
            }

        } else {
            if (Ishlhx != null && Ishlhx.equals("hlhx") && huluhuxianType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShortToast("请选择护路护线事件分类");
                return false;
            }
        }
        // At least one photo, video marker or audio marker is required, so the upload chain always
        // has something to upload.
        if (mNowImageList.size() == 0) {
            if (!BenDiyinshipin.contains("现场视频")&&!BenDiyinshipin.contains("现场音频")){
                ToastUtils.showShortToast("现场照片和音视频必须上传一个哦");
                return false;
            }
        }


        if (mShangbaoName.getText().toString() == null || "".equals(mShangbaoName.getText().toString())) {//联系人
            ToastUtils.showShortToast("请输入联系人");
            return false;
        }
        if (mShangbaoPhone.getText().toString() == null || "".equals(mShangbaoPhone.getText().toString())) {//联系电话
            ToastUtils.showShortToast("请输入联系人电话");
            return false;
        }

        return true;
    }


    /**
     * On a touch-down outside the focused text field the keyboard is hidden first, then the event
     * is dispatched normally. Other actions go to the window and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v, ev)){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if(getWindow().superDispatchTouchEvent(ev)){
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch is outside its bounds in window
     * coordinates. Touches exactly on an edge count as outside because the comparisons are strict.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom=top+v.getHeight();
            int right=left+v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Description length limit, set in onCreate from the counter's initial text; it is 0 until
     * then.
     */
    int MaxNum = 0;

    /**
     * Caps the description at MaxNum characters and shows how many remain.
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
            // Text past the limit is cut, e.g. 205 characters with MaxNum 200 becomes 200. The
            // delete makes the watcher run again, and that pass finds the text within the limit.
            if (s.length() > MaxNum) {
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            // Remaining characters: with MaxNum 200 and 150 typed, the counter shows 50.
            int num = MaxNum - s.length();
            mShangbaoMiaoshuNum.setText(String.valueOf(num));
        }
    }

}
