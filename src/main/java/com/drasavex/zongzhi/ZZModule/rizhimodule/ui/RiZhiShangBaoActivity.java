/*
 * Lets a staff member view, create or edit one daily log record: text of up to 200 characters, a
 * type picked from a server list, a date, attached images, and playback of an attached audio or
 * video file. onCreate reads the "id" and "isEdit" extras and starts location. It then either
 * loads a record by id (GetDetails) or asks the server whether the chosen date already has one
 * (initData); the answer switches tag between "上报" (create) and "编辑上报" (update). A location fix
 * fills mWeidu/mJingdu only if the server accepts it, and submitting needs those values. On
 * submit, local images are uploaded one by one through postImageSb and their returned ids collect
 * in mW; once mNowImageLists reaches the size of mNowImageList, beginRequest posts the form.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.dvp.base.adapter.listviewadapter.BaseAdapterHelper;
import com.dvp.base.adapter.listviewadapter.QuickAdapter;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.orhanobut.logger.Logger;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiDetailsBean;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiDetailsBean2;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiLeiXingBean;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShangBaoTimeBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.ImageBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.CodeUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RefreshTokenUtils;
import com.drasavex.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.adapter.ImagePublishAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements LoctionResponse to receive location results from MapUtil, TakeResultListener to
 * receive photo results from TakePhoto, and InvokeListener so TakePhoto can route each picker call
 * through invoke() for a runtime permission check.
 */
public class RiZhiShangBaoActivity extends CommonWithToolbarActivity implements LoctionResponse, TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Character limit enforced by watcher; the number of characters left is shown in mTvNum.
     */
    int MAX_NUM = 200;
    @BindView(R.id.rizhishangbao_btn)
    Button mRizhishangbaoBtn;
    @BindView(R.id.tv_leixing)
    TextView mTvLeixing;
    @BindView(R.id.tv_rq)
    TextView mTvRq;
    @BindView(R.id.gv_filter_image)
    NestedGridView mGridview;
    @BindView(R.id.map_view)
    MapView mMapview;
    @BindView(R.id.tv_dz)
    TextView mTvDz;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.img_yinpin)
    ImageView mImgYinpin;
    @BindView(R.id.tv_yinpin_time)
    TextView mTvYinpinTime;
    @BindView(R.id.rel_yinpin)
    RelativeLayout mRelYinpin;
    @BindView(R.id.img_shipin)
    ImageView mImgShipin;
    @BindView(R.id.tv_shipin_time)
    TextView mTvShipinTime;
    @BindView(R.id.rel_shipin)
    RelativeLayout mRelShipin;
    @BindView(R.id.lin_yinshipin)
    LinearLayout mLinYinshipin;
    @BindView(R.id.tv_zhanwei)
    TextView mTvZhanwei;
    /**
     * "1" opens a read-only detail view with no submit button; any other value allows editing. The
     * extras must contain both "isEdit" and "id", because onCreate calls equals on each without a
     * null check.
     */
    String isEdit;
    /**
     * An empty string means no record is known yet. initData sets it from the server when the
     * chosen date already has a record and clears it when it does not; beginRequest sends it as
     * "id" on update.
     */
    String id;
    /**
     * Set by OnLoctionResponse from the address text plus the trimmed semantic tag.
     */
    String saddress = "";
    /******************************* 百度地图定位 *********************************/
    private MapUtil mapUtil;
    /**
     * Stays null until GetDetails succeeds; the dismiss listener installed in onCreate closes the
     * screen if pd is dismissed while this is still null.
     */
    RiZhiDetailsBean resultBeans;
    RiZhiDetailsBean2 resultBeans2;
    private Staff mMStaff;
    /******************************* 百度地图定位 *********************************/
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!saddress.equals("")) {
                        String address = saddress;
                    }
                    break;
            }
        }
    };
    /**
     * Filled only when isLocation gets code "1" from the server; an empty value blocks submission
     * in onViewClicked.
     */
    private String mWeidu = "";//用户所在地区经纬度
    private String mJingdu = "";
    /**
     * Type code sent as "lxcode"; set from a loaded record or from the type chosen in the dialog.
     */
    public String leixingId = "";
    /**
     * Ids of images already stored on the server. They are added in the same order as their URLs
     * go into mNowImageList. So while those URLs lead the list, an image's position also indexes
     * its id, and the delete handler relies on this.
     */
    List<String> IdList = new ArrayList<>();
    ImagePublishAdapter mAdapter;
    int logoCount = 1;
    /**
     * 上传图片
     */
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Server image URLs shown in the read-only grid used when isEdit is "1".
     */
    private ArrayList<String> DetailsImageList = new ArrayList<>();
    /**
     * Ids gathered for submission: it starts as a copy of IdList, and each finished upload adds
     * one id. Its size is compared with mNowImageList to tell when every image has an id.
     */
    private ArrayList<String> mNowImageLists = new ArrayList<>();
    public static final int WHETHER_TO_CUT = 0;//是否剪切0 剪切，1不剪切 ,
    public static final int WHETHER_TO_COMPRESS = 0;//是否压缩      0 压缩，  1
    /**
     * Compared with isLong in the picker dialog; both are 1, so the gallery option runs the
     * multiple-pick branch.
     */
    public static final int SELECTEDMODE = 1;  //1为多选，0为单选
    /**
     * With isCut 1 and isCompress 0 the picker dialog enables compression and then calls the plain
     * capture or multi-pick method, with no crop step.
     */
    int isCut = 1;
    int isCompress = 0;
    int isLong = 1;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    Uri imageUri;
    CompressConfig compressConfig;
    CropOptions cropOptions;
    /**************************** 音频 *************************************/
    private String AUDIO_PATH = "";
    private String VIDEO_PATH = "";
    /**
     * Milliseconds left on the audio countdown. MyTimerTask lowers it and mHandler shows it.
     */
    private long timer_couting;
    /**
     * MyTimerTask runs on the Timer's background thread, so it posts message 1 here to update the
     * time label on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mTvYinpinTime.setText(formateTimer(timer_couting));
            }
        }
    };
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick length in milliseconds; each tick lowers timer_couting by this amount.
     */
    private long timer_unit = 1000;
    /**
     * Audio duration in milliseconds, as read by getPlayTime; it is the starting point and reset
     * value of the countdown.
     */
    private long distination_total_shifa = 0;
    /**
     * Number of images that may still be picked: 5 minus the current count, worked out when the
     * add cell is tapped.
     */
    int MAXNUM = 5;
    /**
     * Picks the create or update endpoint in beginRequest and is passed to ImagePublishAdapter.
     * Ids are removed on delete only while it is "编辑上报".
     */
    String tag = "上报";
    /**
     * takeSuccess sets it to "选择照片", and only then does submission look for local files to upload;
     * loading a record resets it to "网络照片".
     */
    String tag2 = "网络照片";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_rizhi_add);
        ButterKnife.bind(this);
        // Staff config supplies the id sent as "staffid"/"shangBRID" and the climename shown in
        // mTvDz.
        mMStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        id = getIntent().getExtras().getString("id");
        isEdit = getIntent().getExtras().getString("isEdit");
        // MapUtil draws into mMapview and reports fixes back through OnLoctionResponse once stardw
        // starts location.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        // Sets up the editable grid right away, so the add cell works before any record has
        // loaded; later loads call it again.
        initImageSelecter();
        init();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        // Defaults the date label to today as year-month-day. initData checks this same string
        // when no id is given.
        mTvRq.setText(date);
        // This label text is later sent as "wangGYDZh".
        mTvDz.setText(mMStaff.getClimename());
        // Detail mode hides the submit button and the character counter. Edit mode shows them and
        // makes the keyboard resize the layout instead of hiding fields.
        if (isEdit.equals("1")) {
            mRizhishangbaoBtn.setVisibility(View.GONE);
            mTvNum.setVisibility(View.GONE);
            setCenterText("日志详情");
        } else {
            setCenterText("编辑日志");
            mTvNum.setVisibility(View.VISIBLE);
            mRizhishangbaoBtn.setVisibility(View.VISIBLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // istijiao becomes true only on the submit click, so here the resultBeans listener is
            // the one installed: if pd is dismissed before GetDetails stores a result, the
            // activity finishes.
            if (!id.equals("")) {
                if (istijiao) {
                    pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (tijiaopersonalData == null) {
                                finish();
                            }
                        }
                    });
                } else {
                    pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (resultBeans == null) {
                                finish();
                            }
                        }
                    });
                }
            } else {
                if (istijiao) {
                    pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (tijiaopersonalData == null) {
                                finish();
                            }
                        }
                    });
                }
            }
        }
        // With no id, initData checks the chosen date for an existing record; with an id,
        // GetDetails loads that record.
        if (id.equals("")) {
            initData(date);
        }
        if (!id.equals("")) {
            GetDetails();
        }


    }

    /**
     * Loads one record by id and fills the form from it. Attachments ending in mp3 or mp4 become
     * AUDIO_PATH or VIDEO_PATH, and their ids are added to yinshipinid. Any other attachment is an
     * image: it goes to DetailsImageList in detail mode, or to mNowImageList, IdList and
     * mNowImageLists in edit mode. The media row layout is then chosen from which paths are set.
     */
    private void GetDetails() {
        pd.show();
        OkBase okBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.grid-service.example/rest/wggl/wgyrz/getDetail/" + id).build();
        // Caching is turned off, so each call fetches the record from the server.
        finalOkGo.setCache(false);
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RiZhiDetailsBean>() {
            @Override
            public void onSuccess(final RiZhiDetailsBean resultBean) {
                resultBeans = resultBean;
                // The date of an existing record is fixed, so its label no longer responds to
                // taps.
                mTvRq.setEnabled(false);
                mTvRq.setClickable(false);
                mTvRq.setFocusable(false);
                mTvRq.setText(resultBean.getWangGYRZh().getShangBShJ());
                mEditText.setText(resultBean.getWangGYRZh().getShangBNR());
                // Puts the cursor after the loaded text.
                mEditText.setSelection(resultBean.getWangGYRZh().getShangBNR().length());
                mTvLeixing.setText(resultBean.getWangGYRZh().getLx());
                leixingId = resultBean.getWangGYRZh().getLxcode();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                yinshipinid = new StringBuilder();
                for (RiZhiDetailsBean.ShangBTPBean bean : resultBean.getAttaList()) {
                    // The extension is the text after the last dot. For "x/a.mp3" that is "mp3"; a
                    // name with no dot yields the whole name, which then counts as an image.
                    String style = bean.getFileName().substring(bean.getFileName().lastIndexOf(".") + 1, bean.getFileName().length());
                    if (style.equals("mp3") || style.equals("mp4")) {
                        // Each id is added with a trailing comma, for example "12,34,";
                        // beginRequest trims the last comma.
                        yinshipinid.append(bean.getId() + ",");
                        if (style.equals("mp3")) {
                            AUDIO_PATH = "https://www.grid-service.example/" + bean.getFileName();
                            getPlayTime(mTvYinpinTime, "https://www.grid-service.example/" + bean.getFileName());
                        } else {
                            if (style.equals("mp4")) {
                                VIDEO_PATH = "https://www.grid-service.example/" + bean.getFileName();
                                getPlayTime(mTvShipinTime, "https://www.grid-service.example/" + bean.getFileName());
                            }
                        }
                    } else {
                        if (isEdit.equals("1")) {
                            DetailsImageList.add("https://www.grid-service.example/" + bean.getFileName());
                        } else {
                            tag2 = "网络照片";
                            mNowImageList.add("https://www.grid-service.example/" + bean.getFileName());
                            IdList.add(bean.getId());
                            mNowImageLists.add(bean.getId());
                        }
                    }
                }
                // Detail mode locks the text and type fields and swaps in the read-only grid. Edit
                // mode rebuilds the editable grid with tag "编辑上报", so deleting a server image also
                // drops its id.
                if (isEdit.equals("1")) {
                    mEditText.setEnabled(false);
                    mEditText.setClickable(false);
                    mEditText.setFocusable(false);
                    mTvLeixing.setEnabled(false);
                    mTvLeixing.setClickable(false);
                    mTvLeixing.setFocusable(false);
                    initImage();
                } else {
                    pd.setCanceledOnTouchOutside(false);
                    tag = "编辑上报";
                    initImageSelecter();
                }
                // Both files show both cells, and neither hides the row. With audio only, the
                // video cell is gone and mTvZhanwei fills its place, with margins of 40 and 50
                // pixels on the audio cell. With video only, the audio cell turns INVISIBLE, so it
                // keeps its space and the video cell stays in position.
                if (!AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                } else if (AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.GONE);
                } else if (!AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.GONE);
                    mTvZhanwei.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelYinpin.getLayoutParams();
                    layoutParams.setMargins(40, 0, 50, 0);
                    mRelYinpin.setLayoutParams(layoutParams);
                } else if (AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                    mLinYinshipin.setVisibility(View.VISIBLE);
                    mRelShipin.setVisibility(View.VISIBLE);
                    mRelYinpin.setVisibility(View.INVISIBLE);
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Read-only grid for detail mode: Glide loads each URL with the same placeholder and error
     * image, and a tap opens ImagePagerActivity at that index with tag "shangbao_info".
     */
    private void initImage() {
        QuickAdapter quickAdapter = new QuickAdapter<String>(this, R.layout.pic_item, DetailsImageList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String data) {
                ImageView imageView = (ImageView) helper.getView(R.id.item_grid_image);//图片
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(data).placeholder(R.mipmap.zz_msg1_img)
                        .error(R.mipmap.zz_msg1_img).into(imageView);

            }
        };

        mGridview.setAdapter(quickAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", DetailsImageList);
                bundle.putInt("image_index", position);
                bundle.putString("tag", "shangbao_info");
                startActivity(ImagePagerActivity.class, bundle);
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops any queued tick message, so no late update reaches the
        // destroyed views.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        // The shared player is released if it is playing or paused.
        if (MediaManager.isPlaying() || timerStatus == 2) {
            MediaManager.release();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits. Example:
     * 3,725,000 gives hour 1, leaving 125,000; that gives min 2, leaving 5,000; sec is 5, so the
     * result is "01:02:05". Any remainder under one second is dropped.
     */
    private String formateTimer(long time) {
        int min = 0;
        int hour = 0;
        if (time >= 1000 * 60 * 60) {
            hour = (int) (time / (1000 * 60 * 60));
            time -= hour * 1000 * 60 * 60;
        }
        if (time >= 1000 * 60) {
            min = (int) (time / (1000 * 60));
            time -= min * 1000 * 60;
        }
        int sec = (int) (time / 1000);
        return formateNumber(hour) + ":" + formateNumber(min) + ":" + formateNumber(sec);
    }

    private String formateNumber(int time) {
        // Pads to two digits, so 7 becomes "07"; values of 100 or more print in full.
        String result = String.format("%02d", time);
        return result;
    }

    private void init() {
        mEditText.addTextChangedListener(watcher);
    }

    /**
     * Keeps the text at most MAX_NUM characters and shows how many remain.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int len = s.length();
            // Pasting 205 characters deletes positions 200 to 205. Editing inside afterTextChanged
            // calls the watcher again, and that second pass finds 200 characters and only sets the
            // counter to 0.
            if (len > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            int res = MAX_NUM - s.length();
            mTvNum.setText(String.valueOf(res));
        }
    };

    // 上传图片
    private int getDataSize() {
        // Number of grid images; a tap at this position counts as the add action.
        return mNowImageList == null ? 0 : mNowImageList.size();
    }

    /**
     * Creates the TakePhoto instance lazily, wrapped so that each picker call first passes through
     * this activity's invoke() permission check. Results come back to takeSuccess, takeFail or
     * takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Builds a new adapter on the current mNowImageList and tag each time it is called. initData
     * and takeSuccess replace or extend that list, and an older adapter would still show the old
     * list.
     */
    private void initImageSelecter() {
        takePhoto = getTakePhoto();
        mAdapter = new ImagePublishAdapter(this, mNowImageList, tag);
        mGridview.setAdapter(mAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap prepares a new capture file named by the current time in milliseconds,
                // under CommonHomeActivity.filename plus "/jcgv/". It creates the folders if they
                // are missing.
                logoCount = 1;
                MAXNUM = 5;
                File file = new File(CommonHomeActivity.filename, "/jcgv/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                // Compression targets at most 50 * 1024 = 51,200 bytes and 800 pixels on the
                // longest side; the crop options ask for a 1:1 ratio.
                compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();

                // Add cell: with 3 images, MAXNUM becomes 2, so the gallery allows two more; with
                // 5, MAXNUM is 0 and only the limit toast appears.
                if (position == getDataSize()) {
                    MAXNUM = 5 - getDataSize();
                    if (MAXNUM == 0) {
                        ToastUtils.showShortToast("最多选5张");
                    } else {
                        new AlertDialog.Builder(RiZhiShangBaoActivity.this)
                                .setTitle("选项")
                                .setItems(R.array.xuanxiang, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Option 0 captures with the camera into imageUri; option
                                        // 1 picks up to MAXNUM images from the gallery. Either way
                                        // the result arrives through onActivityResult and then
                                        // takeSuccess.
                                        switch (which) {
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
                                                if (SELECTEDMODE == isLong) {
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
                                })
                                .show();
                    }
                } else {
                    // Any other cell opens a full-screen preview of mNowImageList at the tapped
                    // index, with tag "shangbao".
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", mNowImageList);
                    bundle.putInt("image_index", position);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
            }
        });
        // Delete callback from the adapter; the add cell's position is ignored.
        mAdapter.setOnClickListener(new ImagePublishAdapter.OnClickListener() {
            @Override
            public void OnClick(final int position) {
                if (position != getDataSize()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RiZhiShangBaoActivity.this);
                    builder.setMessage("确认将此图片删除？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The entry is read before removal, so its "http" prefix can still
                            // tell whether it was a server image with an id to drop.
                            String Tag = mNowImageList.get(position);
                            if (position > -1) {
                                mNowImageList.remove(position);
                            }
                            // Only server images have ids here, and removing at the same position
                            // relies on the ordering described at IdList.
                            if (tag.equals("编辑上报")) {
                                if (Tag.startsWith("http")) {
                                    IdList.remove(position);
                                    mNowImageLists.remove(position);
                                }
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
        Log.e("flag", "成功回调");
        tag2 = "选择照片";
        ArrayList<TImage> lists = result.getImages();
        for (int i = 0; i < lists.size(); i++) {
            if (!mNowImageList.contains(lists.get(i).getCompressPath())) {
                if (CodeUtils.BitmapFormats(lists.get(i).getCompressPath())) {
                    mNowImageList.add(lists.get(i).getCompressPath());
                    Log.e("未压缩", lists.get(i).getOriginalPath() + "=========" + lists.get(i).getCompressPath());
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mGridview.setVisibility(View.VISIBLE);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 定位 回调函数
     *
     * @param isSuccess  定位是否成功
     * @param tLocation  定位对象
     */
    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation tLocation) {
        if (!Boolean.TRUE.equals(isSuccess) || tLocation == null || tLocation.getAddrStr() == null) {
            return;
        }
        String semaAptag = tLocation.getSemaAptag() == null ? "" : tLocation.getSemaAptag();
        String aptag = semaAptag.contains("附近")
                ? semaAptag.substring(0, semaAptag.lastIndexOf("附近"))
                : semaAptag;
        saddress = tLocation.getAddrStr().toString() + aptag;
        isLocation(tLocation.getLatitude() + "", tLocation.getLongitude() + "");
        handler.sendEmptyMessage(1);

    }

    /**
     * Asks the server whether reporting is allowed at these coordinates. Code "1" stores them;
     * code "2" or a failed request clears them and shows a toast. Any other code leaves the
     * previous values as they were.
     */
    public void isLocation(final String lat, final String lng) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        OkBase okBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.grid-service.example/rest/case/sjsbpz/validIfShB").setParams(params).build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1")) {
                    mWeidu = lat;
                    mJingdu = lng;
                    return;
                } else if (errorInfo.getCode().equals("2")) {
                    mWeidu = "";
                    mJingdu = "";
                    ToastUtils.showShortToast("该地区不能上报");
                    return;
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
     * Fetches the log types and shows their names in a bottom dialog 70% of the screen wide. The
     * name list is built in the same order as getData(), so the chosen position picks both the
     * label and the code.
     */
    private void DiaoDuRenYuanData() {
        pd.show();
        OkBase kBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.grid-service.example/rest/wggl/wgyrz/getLX").build();
        finalOkGo.request(kBase, new Callback<RiZhiLeiXingBean>() {
            @Override
            public void onSuccess(final RiZhiLeiXingBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                List<String> list = new ArrayList<>();
                for (RiZhiLeiXingBean.DataBean bean : staff.getData()) {
                    list.add(bean.getName());
                }
                String[] titleArray = list.toArray(new String[list.size()]);
                new CircleDialog.Builder(RiZhiShangBaoActivity.this)
                        .setGravity(Gravity.BOTTOM)
                        .setWidth(0.7f)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = R.style.dialogWindowAnim;
                            }
                        })
                        .setItems(titleArray, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                mTvLeixing.setText(staff.getData().get(position).getName());
                                leixingId = staff.getData().get(position).getCode();
                            }
                        }).show();

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(RiZhiShangBaoActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the dates that may be chosen and lists them. Choosing one puts it in the label and
     * runs initData for it, which reloads the form for that date.
     */
    private void getDate() {
        pd.show();
        OkBase kBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.grid-service.example/rest/wggl/wgyrz/getDate").build();
        finalOkGo.request(kBase, new Callback<ShangBaoTimeBean>() {
            @Override
            public void onSuccess(final ShangBaoTimeBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
                String[] items = staff.getData().toArray(new String[staff.getData().size()]);
                new MaterialDialog.Builder(RiZhiShangBaoActivity.this)
                        .title("请选择填写日期")
                        .items(items)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                mTvRq.setText(staff.getData().get(which));
                                initData(staff.getData().get(which));
                            }
                        }).show();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(RiZhiShangBaoActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Clears every image list, id list, collected id string and media path before the request, so
     * attachments from a previously chosen date cannot carry over. Code "1" means the date already
     * has a record, which switches the screen to update mode with that record's id. Any other code
     * returns to create mode with id cleared, but still fills in text and type if the response
     * includes a record.
     */
    private void initData(final String date) {
        pd.show();
        mNowImageList = new ArrayList<>();
        DetailsImageList = new ArrayList<>();
        mNowImageLists = new ArrayList<>();
        IdList = new ArrayList<>();
        mW = "";
        yinshipinid = new StringBuilder();
        AUDIO_PATH = "";
        VIDEO_PATH = "";

        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", mMStaff.getId());
        params.put("date", date);
        OkBase okBase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.grid-service.example/rest/wggl/wgyrz/validIfShB").setParams(params).build();
        finalOkGo.request(okBase, new Callback<RiZhiDetailsBean2>() {
            @Override
            public void onSuccess(final RiZhiDetailsBean2 resultBean) {
                // Same filling steps as GetDetails, using RiZhiDetailsBean2.
                if (resultBean.getCode().equals("1")) {
                    resultBeans2 = resultBean;
                    tag = "编辑上报";
                    id = resultBeans2.getWangGYRZh().getId();
                    mEditText.setText(resultBean.getWangGYRZh().getShangBNR());
                    mEditText.setSelection(resultBean.getWangGYRZh().getShangBNR().length());
                    mTvLeixing.setText(resultBean.getWangGYRZh().getLx());
                    leixingId = resultBean.getWangGYRZh().getLxcode();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    yinshipinid = new StringBuilder();
                    for (RiZhiDetailsBean2.ShangBTPBean bean : resultBean.getAttaList()) {
                        String style = bean.getFileName().substring(bean.getFileName().lastIndexOf(".") + 1, bean.getFileName().length());
                        if (style.equals("mp3") || style.equals("mp4")) {
                            yinshipinid.append(bean.getId() + ",");
                            if (style.equals("mp3")) {
                                AUDIO_PATH = "https://www.grid-service.example/" + bean.getFileName();
                                getPlayTime(mTvYinpinTime, "https://www.grid-service.example/" + bean.getFileName());
                            } else {
                                if (style.equals("mp4")) {
                                    VIDEO_PATH = "https://www.grid-service.example/" + bean.getFileName();
                                    getPlayTime(mTvShipinTime, "https://www.grid-service.example/" + bean.getFileName());
                                }
                            }
                        } else {
                            if (isEdit.equals("1")) {
                                DetailsImageList.add("https://www.grid-service.example/" + bean.getFileName());
                            } else {
                                tag2 = "网络照片";
                                mNowImageList.add("https://www.grid-service.example/" + bean.getFileName());
                                IdList.add(bean.getId());
                                mNowImageLists.add(bean.getId());

                            }
                        }
                    }
                    if (isEdit.equals("1")) {
                        mEditText.setEnabled(false);
                        mEditText.setClickable(false);
                        mEditText.setFocusable(false);
                        mTvLeixing.setEnabled(false);
                        mTvLeixing.setClickable(false);
                        mTvLeixing.setFocusable(false);
                        initImage();
                    } else {
                        pd.setCanceledOnTouchOutside(false);
                        tag = "编辑上报";
                        initImageSelecter();
                    }

                    if (!AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                        mLinYinshipin.setVisibility(View.VISIBLE);
                        mRelShipin.setVisibility(View.VISIBLE);
                        mRelYinpin.setVisibility(View.VISIBLE);
                    } else if (AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                        mLinYinshipin.setVisibility(View.GONE);
                    } else if (!AUDIO_PATH.equals("") && VIDEO_PATH.equals("")) {
                        mLinYinshipin.setVisibility(View.VISIBLE);
                        mRelYinpin.setVisibility(View.VISIBLE);
                        mRelShipin.setVisibility(View.GONE);
                        mTvZhanwei.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelYinpin.getLayoutParams();
                        layoutParams.setMargins(40, 0, 50, 0);
                        mRelYinpin.setLayoutParams(layoutParams);
                    } else if (AUDIO_PATH.equals("") && !VIDEO_PATH.equals("")) {
                        mLinYinshipin.setVisibility(View.VISIBLE);
                        mRelShipin.setVisibility(View.VISIBLE);
                        mRelYinpin.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Create mode: empties the form and the grid, hides the media row and keeps
                    // the chosen date.
                    tag = "上报";
                    mNowImageList = new ArrayList<>();
                    DetailsImageList = new ArrayList<>();
                    mNowImageLists = new ArrayList<>();
                    yinshipinid = new StringBuilder();
                    mLinYinshipin.setVisibility(View.GONE);
                    mEditText.setText("");
                    initImageSelecter();
                    mTvRq.setText(date);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    // An empty id together with tag "上报" makes beginRequest post a new record.
                    id = "";
                    if (resultBean.getWangGYRZh() != null) {
                        mEditText.setText(resultBean.getWangGYRZh().getShangBNR());
                        mEditText.setSelection(resultBean.getWangGYRZh().getShangBNR().length());
                        mTvLeixing.setText(resultBean.getWangGYRZh().getLx());
                        leixingId = resultBean.getWangGYRZh().getLxcode();
                    }
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Set when a submit begins; onCreate reads it to choose which dismiss listener to install.
     */
    boolean istijiao = false;

    /**
     * Last response from beginRequest.
     */
    CodeBean tijiaopersonalData;

    /**
     * Ids of the audio and video attachments, each followed by a comma.
     */
    StringBuilder yinshipinid = new StringBuilder();
    /**
     * Ids of the images to attach, each followed by a comma: server image ids copied in on submit,
     * plus each id returned by postImageSb.
     */
    private String mW = "";

    /**
     * Posts the form. attchIdArr joins yinshipinid and mW and drops the final comma. For example,
     * "7," and "3,9," give "7,3,9". With no media ids, it trims mW alone; if both are empty,
     * attchIdArr is not sent. Detail mode never adds attachments.
     */
    private void beginRequest() {
        Staff mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBNR", mEditText.getText().toString().trim());
        params.put("lng", mJingdu);
        params.put("lat", mWeidu);
        params.put("shangBRID", mStaff.getId());
        params.put("shangBShJ", mTvRq.getText().toString().trim());
        params.put("wangGYDZh", mTvDz.getText().toString().trim());
        params.put("lxcode", leixingId);

        if (!isEdit.equals("1")) {
            String YinshipinId = yinshipinid.toString();
            if (!yinshipinid.toString().equals("")) {
                String s = YinshipinId + mW;
                params.put("attchIdArr", s.substring(0, s.lastIndexOf(",")));
                System.out.println(mW + "==图片地址2=====================================" + yinshipinid + "-----" + s.substring(0, s.lastIndexOf(",")));
            } else {
                System.out.println(mW + "==图片地址1=====================================" + yinshipinid + "-----");
                if (mW.length() >= 1) {
                    params.put("attchIdArr", mW.substring(0, mW.lastIndexOf(",")));
                }
            }
        }
        String url = "";
        // tag "上报" posts a new record; "编辑上报" adds "id" and posts to the update endpoint.
        if (tag.equals("上报")) {
            url = "https://www.grid-service.example/rest/wggl/wgyrz";
        } else if (tag.equals("编辑上报")) {
            params.put("id", id);
            url = "https://www.grid-service.example/rest/wggl/wgyrz/update";
        }
        Log.i("map", params.toString());
        OkBase okBase = new OkBase.Builder().setRequestType("post").
                setRequestUrl(url).setParams(params).setButton(mRizhishangbaoBtn).build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean personalData) {
                if (personalData != null) {
                    // Only code "1000" closes the screen. Any other code leaves the form open for
                    // another try, and pd is dismissed either way.
                    tijiaopersonalData = personalData;
                    //返回的code 值 1000 表示成功
                    if (personalData.getCode().equals("1000")) {
                        ToastUtils.showShortToast("提交成功");
                        finish();
                    }
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Uploads one local file as multipart "file_data" with the folder and policy fields and the
     * current access token. Each success adds the returned id to mW and mNowImageLists. Example: 2
     * server images and 3 local ones start the count at 2, and the third finished upload makes it
     * 5, equal to mNowImageList, which triggers beginRequest. Uploads can finish in any order
     * because only the count matters.
     */
    private void postImageSb(String imageUrl) {
        pd.show();
        List<File> files = new ArrayList<>();
        files.add(new File(imageUrl));
        Log.i("nnnnn", "" + files.size());
        String token = RefreshTokenUtils.getToken();
        OkGo.post("https://www.grid-service.example/rest/upload/")
                .addFileParams("file_data", files)
                .params("saveType", "1")
                .params("folder", "/uploads/wgyrzh")
                .params("plicyType", "uuid")
                .params("folderPolicy", "2")
                .params("fileExt", "png;jpg;jpeg")
                .params("access_token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        System.out.println("-------------------音视频地址===" + s);
                        ImageBean bean = GsonUtil.stringToObject(s, ImageBean.class);
                        mW += bean.getId() + ",";
                        mNowImageLists.add(bean.getId());
                        Log.e("未压缩", mNowImageLists.size() + "==4=========" + mNowImageList.size() + "====" + mW);
                        if (mNowImageLists.size() == mNowImageList.size()) {
                            beginRequest();
                            // Resetting the ids to those of server images readies the count for
                            // another attempt.
                            mNowImageLists = new ArrayList<>(IdList);

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Logger.e("上传失败");
                        ToastUtils.showShortToast("图片上传失败");
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                });
    }

    /**
     * Taps on the video cell, audio cell, submit button, type label and date label.
     */
    @OnClick({R.id.rel_shipin, R.id.rel_yinpin, R.id.rizhishangbao_btn, R.id.tv_leixing, R.id.tv_rq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_shipin:
                Intent intent = new Intent(this, TeaVideoActivity.class);
                intent.putExtra("url", VIDEO_PATH);
                startActivity(intent);
                break;
            case R.id.rel_yinpin:
                // timerStatus acts as a state machine: 0 stopped, 1 playing, 2 paused. Each tap on
                // the audio cell moves playback and countdown to the next state.
                if (!AUDIO_PATH.equals("")) {
                    switch (timerStatus) {
                        case 0:
                            // The first tick fires with no delay and subtracts 1000 at once. A
                            // 5,000 ms clip therefore starts at 6,000, and the first display shows
                            // "00:00:05".
                            timer_couting = distination_total_shifa + 1000;
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            AnimationDrawable mAnimationDrawable = (AnimationDrawable) mImgYinpin.getDrawable();
                            mAnimationDrawable.start();
                            MediaManager.playSound(this.AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mImgYinpin.setImageResource(R.mipmap.new_yin_btn2);
                                }
                            });
                            break;
                        case 1:
                            // A cancelled java.util.Timer cannot schedule again, so resuming in
                            // state 2 creates a new one through startTimer. timer_couting keeps
                            // the value reached at the pause.
                            timer.cancel();
                            timerStatus = 2;
                            mImgYinpin.setImageResource(R.mipmap.yp_zanting);
                            MediaManager.pause();
                            break;
                        case 2:
                            startTimer(distination_total_shifa, mTvYinpinTime);
                            timerStatus = 1;
                            MediaManager.resume();
                            mImgYinpin.setImageResource(R.drawable.play_anim_shangbao);
                            mAnimationDrawable = (AnimationDrawable) mImgYinpin.getDrawable();
                            mAnimationDrawable.start();
                            break;
                    }
                }
                break;
            case R.id.rizhishangbao_btn:
                // Submitting needs non-empty trimmed text and coordinates the server has accepted.
                if (mEditText.getText().toString().trim().equals("") || mEditText.getText().toString().trim().length() <= 0) {
                    if (mEditText.getText().toString().trim().equals("") || mEditText.getText().toString().trim().length() == 0) {
                        ToastUtils.showShortToast("请输入内容后再提交！");
                    }

                } else {
                    if (mJingdu.equals("") || mWeidu.equals("")) {
                        ToastUtils.showShortToast("定位失败，请查看手机是否定位成功！");
                    } else {
                        // Starts each attempt from the server images: mW is rebuilt from IdList
                        // and mNowImageLists copies it. Upload callbacks then add only the new
                        // ids.
                        istijiao = true;
                        mW = "";
                        mNowImageLists = new ArrayList<>(IdList);
                        if (mNowImageList.size() > 0) {
                            for (String id : IdList) {
                                mW += id + ",";
                                Log.e("未压缩", "1=========" + mW);
                            }
                            // After a gallery or camera pick, every non-"http" entry is uploaded
                            // and the last upload triggers the form post. If no local entry
                            // remains, for example because the picked ones were deleted, the form
                            // is posted directly.
                            if (tag2.equals("选择照片")) {
                                boolean isAha = false;
                                for (String imageUrl : mNowImageList) {
                                    Log.e("未压缩", "2=========" + imageUrl);
                                    // local files are uploaded first, server images are already attached
                                    if (!imageUrl.startsWith("http")) {
                                        isAha = true;
                                        postImageSb(imageUrl);
                                        Log.e("未压缩", "3=========" + imageUrl);
                                    }
                                }
                                if (!isAha) {
                                    Log.e("未压缩", "3333=========");
                                    beginRequest();
                                }
                            } else {
                                pd.show();
                                beginRequest();
                            }
                        } else {
                            pd.show();
                            beginRequest();
                        }

                    }
                }
                break;
            case R.id.tv_leixing:
                DiaoDuRenYuanData();
                break;
            case R.id.tv_rq:
                getDate();
                break;
        }
    }


    /**
     * Creates a new Timer on every start. It ticks at a fixed rate every timer_unit milliseconds
     * with no initial delay; totletime is kept as the value to restore when the countdown ends.
     */
    private void startTimer(long totletime, TextView tv) {
        timer = new Timer();
        timerTask = new MyTimerTask(totletime, tv);
        timer.scheduleAtFixedRate(timerTask, 0, timer_unit);
    }

    private class MyTimerTask extends TimerTask {
        long totletime;
        TextView tv;

        MyTimerTask(long totletime, TextView tv) {
            this.totletime = totletime;
            this.tv = tv;
        }

        /**
         * Runs on the Timer thread. When the counter reaches zero or below, it cancels the timer
         * and restores state 0 with the full duration, so the label shows the total again and the
         * next tap starts over. For example, 1,000 becomes 0, which cancels and resets.
         */
        @Override
        public void run() {
            timer_couting -= timer_unit;
            if (timer_couting == 0 || timer_couting < 0) {
                timer.cancel();
                initTimerStatus(totletime);
            }
            Message message = new Message();
            message.what = 1;
            message.obj = tv;
            mHandler.sendMessage(message);

        }
    }

    /**
     * Playback state: 0 stopped, 1 playing, 2 paused. onDestroy also reads it to decide whether to
     * release MediaManager.
     */
    private int timerStatus = 0;

    private void initTimerStatus(Long totaltime) {
        timerStatus = 0;
        timer_couting = totaltime;
    }

    /**
     * Reads a remote file's duration off the main thread with MediaMetadataRetriever, sending a
     * browser User-Agent header with the request. Any exception yields null, and the retriever is
     * released in finally.
     */
    private void getPlayTime(final TextView view, final String mUri) {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... vals) {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                String duration = null;
                try {
                    if (mUri != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        retr.setDataSource(mUri, headers);
                    }
                    duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    try {
                        retr.release();
                    } catch (Exception ex) {
                        Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                    }
                }

                return duration;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();//后台程序执行之前
            }

            @Override
            protected void onPostExecute(String result) {
                // The duration string is in milliseconds. "65000" gives min 1 and sec 5, so the
                // label shows "00:01:05". The audio label also stores it as the countdown length;
                // a null result shows "解析失败" instead.
                if (result != null) {
                    if (view == mTvYinpinTime) {
                        distination_total_shifa = Integer.parseInt(result);
                    }
                    view.setText(formateTimer(Integer.parseInt(result)));
                } else {
                    view.setText("解析失败");
                }
            }
        }.execute("执行");//这里就是调用doInBackground方法时需要穿入的参数
    }

}
