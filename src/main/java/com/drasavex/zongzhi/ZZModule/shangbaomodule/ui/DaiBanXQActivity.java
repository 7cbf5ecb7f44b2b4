/*
 * Shows the detail of one reported event and drives its follow-up actions. It is opened with the
 * event id, a list label ("待办" turns on processing) and a status code. onCreate starts three
 * independent requests: the detail (initData fills texts, attachment thumbnails and audio/video
 * lengths), the favourite check and the process history. Later actions read what the detail left
 * in resultBeans, mCaseId, deptid and leixingid, so most of them assume it has arrived. The
 * processing button fetches the allowed next steps and routes each chosen step id to a dispatch
 * dialog, a validation request or another screen. Two audio clips share one countdown state
 * (timerStatus, timer, timer_couting) guarded by the activity's monitor, with a Timer thread
 * posting label updates through mHandler.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.collegeModule.domain.ResultVean;
import com.drasavex.zongzhi.ZZModule.dubanModule.DuBanListActivity;
import com.drasavex.zongzhi.ZZModule.dubanModule.LingdaoDuBanActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.DaiBanButtonsBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.HJRetBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.JinJiChengDu;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.LeixingBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.LiuChengBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.shensu.SJShenSUActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.yinshipin.activity.TeaVideoActivity;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.MediaManager;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.NewDaiBanDeatilBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.LanMuListBean;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends CommonWithToolbarActivity, from which it inherits pd, finalOkGo, setCenterText,
 * setRightImg, setRightImgClick and startActivity(Class, Bundle), all used throughout without
 * being declared here.
 */
public class DaiBanXQActivity extends CommonWithToolbarActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null before that call, so nothing
     * may touch them earlier in the lifecycle.
     */
    @BindView(R.id.xiangqing_img)
    CircleImageView mXiangqingImg;
    @BindView(R.id.xiangqing_name)
    TextView mXiangqingName;
    @BindView(R.id.xiangqing_phone)
    TextView mXiangqingPhone;
    @BindView(R.id.xiangqing_callBtn)
    ImageView mXiangqingCallBtn;
    @BindView(R.id.xiangqing_miaoshu)
    TextView mXiangqingMiaoshu;
    @BindView(R.id.shijianleixing_type)
    ImageView mShijianleixingType;
    @BindView(R.id.xiangqing_address)
    TextView mXiangqingAddress;
    @BindView(R.id.xiangqing_addressBtn)
    RelativeLayout mXiangqingAddressBtn;
    @BindView(R.id.xiangqing_info_img)
    ImageView mXiangqingInfoImg;
    @BindView(R.id.xiangqing_info_yinBtn)
    ImageView mXiangqingInfoYinBtn;
    @BindView(R.id.xiangqing_info_yintime)
    TextView mXiangqingInfoYintime;
    @BindView(R.id.xiangqing_info_time)
    TextView mXiangqingInfoTime;
    @BindView(R.id.xiangqing_info_videoBtn)
    ImageView mXiangqingInfoVideoBtn;
    @BindView(R.id.xiangqing_info_video)
    ImageView mXiangqingInfoVideo;
    @BindView(R.id.xiangqing_info_num)
    TextView mXiangqingInfoNum;
    @BindView(R.id.xiangqing_btn)
    Button mXiangqingBtn;
    @BindView(R.id.xiangqing_view)
    TextView mXiangqingView;
    @BindView(R.id.xiangqing_type)
    TextView mXiangqingType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.collegeBtn)
    Button collegeBtn;
    @BindView(R.id.mTextView2)
    TextView mTextView2;
    @BindView(R.id.mLine4)
    TextView mLine4;
    @BindView(R.id.mTvMaodunjiufen)
    TextView mTvMaodunjiufen;
    @BindView(R.id.xiangqing_view_time)
    TextView xiangqingViewTime;
    @BindView(R.id.mScrollLin)
    LinearLayout mScrollLin;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mFraZhaopin)
    FrameLayout mFraZhaopin;
    @BindView(R.id.mFraZhaopin2)
    FrameLayout mFraZhaopin2;
    @BindView(R.id.mXianchangLin)
    LinearLayout mXianchangLin;
    @BindView(R.id.mChuzhihouLin)
    LinearLayout mChuzhihouLin;
    @BindView(R.id.mShipinLin2)
    FrameLayout mShipinLin2;
    @BindView(R.id.mShipinLin)
    FrameLayout mShipinLin;
    @BindView(R.id.mYinpinLin)
    FrameLayout mYinpinLin;
    @BindView(R.id.mYinpinLin2)
    FrameLayout mYinpinLin2;
    @BindView(R.id.xiangqing_info_img2)
    ImageView mXiangqingInfoImg2;
    @BindView(R.id.xiangqing_info_yinBtn2)
    ImageView mXiangqingInfoYinBtn2;
    @BindView(R.id.xiangqing_info_yintime2)
    TextView mXiangqingInfoYintime2;
    @BindView(R.id.xiangqing_info_time2)
    TextView mXiangqingInfoTime2;
    @BindView(R.id.xiangqing_info_videoBtn2)
    ImageView mXiangqingInfoVideoBtn2;
    @BindView(R.id.xiangqing_info_video2)
    ImageView mXiangqingInfoVideo2;
    @BindView(R.id.xiangqing_info_num2)
    TextView mXiangqingInfoNum2;
    @BindView(R.id.shijianle_texit)
    TextView mShijianleixingView;
    @BindView(R.id.xiangqingMiaoshuTime)
    TextView xiangqingMiaoshuTime;
    @BindView(R.id.shijian_miaoshu_lin)
    LinearLayout mShijianmiaoshuLin;
    @BindView(R.id.maodujiufenLin)
    RelativeLayout mMaodujiufenLin;
    @BindView(R.id.xiangqing_jindu)
    RelativeLayout mXiangqingJindu;
    @BindView(R.id.xiangqing_jindu_img)
    ImageView mXiangqingJinduImg;
    @BindView(R.id.mRecycleview_xq)
    MyRecycleView mRecycleviewXq;
    @BindView(R.id.mShijiandalei)
    TextView mShijiandalei;

    @BindView(R.id.zz_type_img)
    ImageView shijianleixingImg;
    @BindView(R.id.tag_lin)
    LinearLayout taglin;
    @BindView(R.id.tag_text)
    LinearLayout tagtv;
    @BindView(R.id.xiangqing_linBottom)
    LinearLayout mXiangqingLinBottom;
    @BindView(R.id.btn_shensu_check)
    Button btnShenSuCheck;
    @BindView(R.id.btn_withdraw_check)
    Button btnWithdrawCheck;
    @BindView(R.id.shijianleixingLin)
    LinearLayout shijianleixingLin;

    ImageView mImgRight;
    String rizhlx;

    /**
     * Detail of the event from initData, null until the first successful response. The pd dismiss
     * listener set in onCreate closes a 待办 screen while it is still null, and the address,
     * conflict-info, 调解中心 and 户联办 paths dereference it directly.
     */
    NewDaiBanDeatilBean resultBeans;
    MyQuickAdapter<LiuChengBean> adapter;
    /**
     * Process history entries parsed from the proc response; the row binder in initReCy reads its
     * size to find the last row.
     */
    List<LiuChengBean> listLiuChengBean;
    /**
     * Menu entries of the latest next-step dialog. Each item's mResId holds the server button id,
     * and the item listener reads this field rather than a local copy, so a new fetch replaces
     * what it sees.
     */
    ArrayList<DialogMenuItem> mMenuItems;

    /**
     * A fresh Timer per startTimer call, because a cancelled java.util.Timer cannot schedule
     * again; cancel() is how pause, clip switch and the end of the countdown stop the ticks.
     */
    private Timer timer;
    /**
     * Task of the current countdown; MyTimerTask compares itself against this field to drop ticks
     * that belong to a replaced task.
     */
    private TimerTask timerTask;
    /**
     * Milliseconds left on the visible audio countdown. Clicks and the Timer thread write it under
     * the activity monitor, and mHandler reads it to format the label.
     */
    private long timer_couting;
    /**
     * Enter and exit animations for the next-step list dialog, created anew on each getbuttons
     * response.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;
    Staff mStaff;
    /**
     * Event id from the "id" extra, the key for the detail, history, favourite, appeal and step
     * requests; the two type updates send mCaseId instead.
     */
    String mid;
    /**
     * List label from the "name" extra. "待办" selects the read endpoint, shows the processing
     * controls and installs the close-on-empty dismiss listener; "重大事件" is one condition for the
     * 督办 button.
     */
    String name;
    /**
     * Contact phone copied from the detail and dialled by the call button; it stays null until the
     * detail loads.
     */
    String Phone;
    /**
     * Department id from the detail, passed as duBDeptId to the appeal and leader-supervision
     * screens.
     */
    private String deptid;
    /**
     * Case id from the detail; both updateLX requests send it as caseId.
     */
    private String mCaseId;
    /**
     * Urgency id from the detail, sent along with a primary type change.
     */
    private int mJinJChDId;
    /**
     * Full URL of the reported audio clip, or "" when no attachment ends in mp3. initData resets
     * it before each load. The next three fields follow the same rule for reported video, result
     * audio and result video.
     */
    private String AUDIO_PATH = "";
    private String VIDEO_PATH_jg = "";
    private String CZH_AUDIO_PATH = "";
    private String CZH_VIDEO_PATH_jg = "";
    private ArrayList<String> mNowImageList = new ArrayList<>();
    /**
     * Full image URLs of the reported attachments, in attachment order until the first viewer
     * opening reverses them; JGImageLists holds the result images the same way.
     */
    private ArrayList<String> ImageLists = new ArrayList<>();
    private ArrayList<String> JGImageLists = new ArrayList<>();
    /**
     * Raw reported attachment records from getShangBTP; JGImageList holds the result attachments
     * from getJieGTP.
     */
    private List<NewDaiBanDeatilBean.ShangBTPMyMessageBean> ImageList = new ArrayList<>();
    private List<NewDaiBanDeatilBean.ShangBTPMyMessageBean> JGImageList = new ArrayList<>();
    /**
     * Secondary type id, name and parent name. They are seeded from the detail when it carries a
     * secondary type, replaced by a LeixingBean event, cleared by a primary type change, and
     * forwarded by TongJiHLBData.
     */
    private String shiJEJLXId = "";
    private String shiJEJLX = "";
    private String shiJEJLXP = "";
    /**
     * 0 not started, 1 playing, 2 paused. Both audio buttons share this value; timerTv is the
     * label of the clip it belongs to.
     */
    private int timerStatus = 0;
    private TextView timerTv;

    /**
     * Whether JGImageLists (tag1) and ImageLists (tag2) have already been reversed for the viewer,
     * so repeat openings do not flip the order back; initData clears both when it rebuilds the
     * lists.
     */
    Boolean tag1 = false;
    Boolean tag2 = false;
    //按钮列表
    List<DaiBanButtonsBean> daibanbuttons;
    //计时单位(毫秒)
    private long timer_unit = 1000;
    //记录总时间
    private long distination_total_shifa = 0;
    /**
     * Duration in milliseconds of the result audio clip, set by getPlayTime for the
     * mXiangqingInfoYintime2 label. Both totals stay 0 until the retriever answers: an early tap
     * sets timer_couting to 1000, and the first tick reaches 0, stops and shows 00:00:00.
     */
    private long distination_total_chuzhi = 0;
    /**
     * Request code for HeChaFKActivity, and also one of the result codes that make
     * onActivityResult close this screen.
     */
    private static final int CODE = 4000;
    /**
     * Favourite state: true after a positive check or a successful add, false after a delete; it
     * chooses between uncollege and docollege.
     */
    Boolean tag = false;
    /**
     * Primary type label, top-level name and id chosen in PiPeiLeiXingActivity. leixingid is first
     * set from the detail's ShiJLXId. Its first two characters pick the category, and the exact
     * value "05" blocks the processing button.
     */
    String leixingtitle = "";
    String leixingid = "";
    String firstName = "";

    /**
     * Secondary type label, top-level name and id from the last LeixingBean event.
     */
    String leixingtitle2 = "";
    String leixingid2 = "";
    String firstName2 = "";

    /**
     * Coordinates copied from the detail; the map button reads them from resultBeans rather than
     * from these fields.
     */
    String lng;
    String lat;

    /**
     * Set when the move in YiZhiWGYRZData starts; from then on the pd dismiss listener checks
     * yzwgyrzCodeBean instead of resultBeans.
     */
    boolean isyijiaozhiwgy;

    /**
     * Status code from the "zhuangTCode" extra; it is parsed as an int only after the other 督办
     * conditions in onCreate already hold.
     */
    private String zhuangTCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiban_xiangqing_new);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        // Registered with ActivityCollector, whose finishAll is called after a successful withdraw
        // or move.
        ActivityCollector.addActivity(this);
        // The extras bundle must be present, since getExtras() is dereferenced directly, and
        // "name" must be non-null because it is compared with equals right below.
        mid = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        zhuangTCode = getIntent().getExtras().getString("zhuangTCode");
        // The check avoids registering twice, which EventBus rejects; onDestroy unregisters with
        // the same guard.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        setCenterText(name + "详情");
        if(name.equals("待办")){
            mXiangqingBtn.setVisibility(View.VISIBLE);
            mShijianleixingType.setVisibility(View.VISIBLE);
            // Only a 待办 screen closes itself when the progress dialog goes away without data. Any
            // dismissal counts, including the one in initCheck's failure path and the one in
            // initData's failure path, so a failed first load finishes the screen.
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Once YiZhiWGYRZData has begun, the result of the move rather than the detail
                    // decides whether to close.
                    if(isyijiaozhiwgy){
                        if(yzwgyrzCodeBean==null){
                            finish();
                        }
                    }else {
                        if(resultBeans==null){
                            finish();
                        }
                    }
                }
            });
        }else {
            mXiangqingBtn.setVisibility(View.GONE);
            mShijianleixingType.setVisibility(View.INVISIBLE);
        }

        String duStr = getIntent().getExtras().getString("isDuB");
        isDub = duStr;
        // A positive count shows the 督办 icon; a SuccessBean with msg "1" shows the same icon
        // later. The click listener below is installed in every case and opens DuBanListActivity
        // for this event.
        if(duStr != null && Integer.parseInt(duStr)>0) {
            setRightImg(R.mipmap.duchaduban);
        }

        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DaiBanXQActivity.this, DuBanListActivity.class);
                intent.putExtra("id", mid);
                startActivity(intent);
            }
        });
        // Logged-in staff from the app config; its id goes into most requests as clientStaffId.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The three loads run in parallel and none waits for another; initData is the only one
        // that shows pd itself.
        initData();
        initCheck();
        initRecyclerViewData();

        // The 督办 button needs staff category "0", a climecode shorter than 6 characters, the 重大事件
        // list and a status below 30. For example, climecode "1234" with zhuangTCode "20" shows
        // it, while "40" keeps it hidden.
        if(mStaff.getYongHLB().equals("0") && mStaff.getClimecode().length()<6
                && name.equals("重大事件")  && Integer.parseInt(zhuangTCode)<30){
            dubanBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raw "isDuB" extra, kept after onCreate has read it.
     */
    private String isDub;
    @BindView(R.id.dubanBtn)
    Button dubanBtn;

    /**
     * 查询是否收藏
     */
    private void initCheck() {
        // Both the client id and the queried staff id are the current user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId",mStaff.getId());
        map.put("staffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/shouc/check/1/"+mid)//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ResultVean>() {
            @Override
            public void onSuccess(ResultVean resultVean) {
                // Only a true result changes state; a false result or a failure leaves tag false
                // and the button on its initial text.
                if (resultVean.isResult()){
                    tag = true;
                    collegeBtn.setText("取消收藏");
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Dismissing here can trigger onCreate's dismiss listener and close a 待办 screen
                // whose detail has not arrived yet.
                if (pd!=null&&pd.isShowing())
                    pd.dismiss();

            }
        });

    }

    //计算音视频时长
    private void getPlayTime(final TextView textView, final String mUri){
        // Reads a clip's duration off the main thread with MediaMetadataRetriever and writes it to
        // textView as HH:MM:SS. When textView is one of the two audio labels, the milliseconds are
        // also stored as that clip's countdown total; video labels only get the text.
        System.out.println(mUri+"------------------------音视频地址");
        new AsyncTask<String, Integer, String>() {

            @Override
            protected String doInBackground(String... params) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    if (mUri != null){
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        // With headers, setDataSource streams from the URL. A network or format
                        // failure lands in the catch, and the task then yields null.
                        mmr.setDataSource(mUri, headers);
                    }
                    // Duration in milliseconds as a decimal string, or null when the source
                    // reports no duration.
                    return mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } catch (Exception ex) {
                    Log.e("TAG", "MediaMetadataRetriever exception " + ex);
                } finally {
                    // The finally block releases the retriever on every path, including after the
                    // return above has produced its value.
                    try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Each task shows the shared pd, and the first one to finish dismisses it even
                // while other duration or frame tasks are still running.
                if (null != pd) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(String result) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // Identity comparison picks which total to store. For example, result "65000" for
                // mXiangqingInfoYintime sets distination_total_shifa to 65000 and shows 00:01:05.
                if (result != null){
                    if (textView == mXiangqingInfoYintime){
                        distination_total_shifa = Integer.parseInt(result);
                    }else if (textView == mXiangqingInfoYintime2){
                        distination_total_chuzhi = Integer.parseInt(result);
                    }
                    textView.setText(formateTimer(Integer.parseInt(result)));
                }else {
                    textView.setText("解析失败");
                }
            }
        }.execute("执行");

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, dropping any remainder below a second.
     * Example: 3725400 gives 1 hour, leaving 125400; that gives 2 minutes, leaving 5400; that
     * gives 5 seconds, so the result is "01:02:05".
     */
    private String formateTimer(long time){
        //小时
        int hour = 0;
        //分钟
        int minute = 0;
        //秒
        int second = 0;
        if (time >= 1000 * 60 * 60){
            hour = (int) (time / (1000 * 60 * 60));
            time -= (1000 * hour * 60 * 60);
        }
        if (time >= 1000 * 60){
            minute = (int) (time / (1000 * 60));
            time -= (1000 * minute * 60);
        }
        second  = (int) (time / 1000) ;
        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
    }

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    private String formateNumber(int num){
        return String.format("%02d", num);
    }

    private void initRecyclerViewData() {

        // Loads the event's process history as a JSON array string and hands it to initReCy; a
        // failed request leaves the list without an adapter.
        String url = "https://www.server.example/rest/case/info/proc/" + mid;
        System.out.println("流程url======"+url);
        OkBase okBase2 = new OkBase.Builder()
                .setRequestType("getForString")// 设置请求类型
                .setRequestUrl(url)//设置请求地址
                .build();
        finalOkGo.request(okBase2, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {
                listLiuChengBean = GsonUtil.stringToList(resultBean, LiuChengBean.class);
                initReCy();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initReCy() {
        // Auto-measure lets the list take its full height inside the outer ScrollView, and nested
        // scrolling is off so the page scrolls as one piece.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecycleviewXq.setNestedScrollingEnabled(false);
        mRecycleviewXq.setLayoutManager(linearLayoutManager);
        // Row binder: position 0 gets the large white dot and white text, every other position
        // gets the small grey dot and grey text.
        adapter = new MyQuickAdapter<LiuChengBean>(R.layout.liucheng_item1, listLiuChengBean) {
            @Override
            protected void convert(BaseViewHolder helper, LiuChengBean item) {
                super.convert(helper, item);
                TextView line = (TextView) helper.getView(R.id.line);
                ImageView image = (ImageView) helper.getView(R.id.time_line_icon);
                TextView type = (TextView) helper.getView(R.id.liucheng_time);
                TextView text = (TextView) helper.getView(R.id.liucheng_text);
                if (helper.getLayoutPosition() == 0) {
                    image.setImageResource(R.mipmap.dayuanbai);
                    type.setTextColor(getResources().getColor(R.color.white));
                    text.setTextColor(getResources().getColor(R.color.white));
                } else {
                    image.setImageResource(R.mipmap.xiaoyuanhui);
                    type.setTextColor(getResources().getColor(R.color.sjxq_view_color));
                    text.setTextColor(getResources().getColor(R.color.sjxq_view_color));
                }
                // At the last position the connector line under the dot is hidden, ending the
                // timeline.
                if (helper.getLayoutPosition() == listLiuChengBean.size() - 1) {
                    line.setVisibility(View.GONE);
                }
                type.setText(""+ DateUtils.StringToData(item.getTime()));
                text.setText(item.getText());

            }
        };
        mRecycleviewXq.setAdapter(adapter);
    }


    private void initData() {
        // Loads the detail and fills the screen; it also reloads after a SaveInfoEvent "up" and
        // after a rejected type change. The attachment lists, paths and reverse flags are reset
        // first, so a reload neither appends to nor reuses the previous load's values.
        ImageList = new ArrayList<>();
        JGImageList = new ArrayList<>();
        ImageLists = new ArrayList<>();
        JGImageLists = new ArrayList<>();
        AUDIO_PATH = "";
        VIDEO_PATH_jg = "";
        CZH_AUDIO_PATH = "";
        CZH_VIDEO_PATH_jg = "";
        tag1 = false;
        tag2 = false;
        // Shown here and dismissed in both callbacks; on a 待办 screen a failed first load closes
        // the screen through the dismiss listener.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId",mStaff.getId());
        String url;
       // "待办" reads through the read endpoint; any other label uses detail.
       if (name.equals("待办")){
           url = "https://www.server.example/rest/casemanage/read/"+mid;
       }else {
           url = "https://www.server.example/rest/casemanage/detail/"+mid;
       }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")// 设置请求类型
                .setRequestUrl(url)//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<NewDaiBanDeatilBean>() {
            @Override
            public void onSuccess(final NewDaiBanDeatilBean resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (resultBean != null ) {
                    resultBeans = resultBean;
                    // The avatar URL is the server root plus the relative head path, with the
                    // default avatar for a failed load.
                    Glide.with(DaiBanXQActivity.this).load("https://www.server.example/" + resultBean.getChuangJRHead()).error(R.mipmap.main_touxiang).into(mXiangqingImg);
                    deptid = resultBean.getDeptId();
                    mCaseId = resultBean.getId();
                    mJinJChDId = resultBean.getJinJChDId();
                    // CanChange is compared as a string: "0" disables clicks on the type icon
                    // here, and the check further down hides the icon for anything but "1".
                    if (resultBean.getCanChange().equals("0")) {
                        mShijianleixingType.setClickable(false);
                    } else {
                        mShijianleixingType.setClickable(true);
                    }
                    // A non-empty secondary type takes priority for both labels and seeds the
                    // shiJEJLX fields. Otherwise the primary type and its parent are shown, and
                    // the shiJEJLX fields keep whatever they held before.
                    if ( resultBean.getShiJEJLXId() != null && !resultBean.getShiJEJLXId().isEmpty()){
                        mShijianleixingView.setText(resultBean.getShiJEJLX());
                        mShijiandalei.setText(resultBean.getShiJEJLXP());
                        shiJEJLXId = resultBean.getShiJEJLXId();
                        shiJEJLX = resultBean.getShiJEJLX();
                        shiJEJLXP = resultBean.getShiJEJLXP();
                    }else {
                        mShijianleixingView.setText(resultBean.getShiJLX());
                        mShijiandalei.setText(resultBean.getParentLX());
                    }

                    leixingid = resultBean.getShiJLXId();
                    // The category comes from the first two characters of the type id, so the id
                    // must have at least two characters; "01" shows the conflict-info row and its
                    // divider.
                    if (leixingid.substring(0, 2).equals("01")) {
                        mMaodujiufenLin.setVisibility(View.VISIBLE);
                        mLine4.setVisibility(View.VISIBLE);
                    }else {
                        mMaodujiufenLin.setVisibility(View.GONE);
                        mLine4.setVisibility(View.GONE);
                    }

                    if(resultBean.getCanChange().equals("1")){
                        mShijianleixingType.setVisibility(View.VISIBLE);
                    }else{
                        mShijianleixingType.setVisibility(View.GONE);
                    }

                    mXiangqingName.setText(resultBean.getLianXRName());
                    Phone = resultBean.getLianXRPhone();
                    mXiangqingPhone.setText(resultBean.getLianXRPhone());
                    mXiangqingMiaoshu.setText(resultBean.getShiJMSh());
                    xiangqingMiaoshuTime.setText(DateUtils.StringToData(resultBean.getChuangJShJ()));
                    mXiangqingAddress.setText(resultBean.getShiFWZhMSh());
                    // The latest-opinion block needs both an operation type and an operation time;
                    // a missing or empty one hides the whole block.
                    if (resultBean.getZuixyj() == null || resultBean.getZuixyj().getCaozlx() == null || resultBean.getZuixyj().getCaozshj() == null ||
                            resultBean.getZuixyj().getCaozlx().equals("") || resultBean.getZuixyj().getCaozshj().equals("")) {
                        mShijianmiaoshuLin.setVisibility(View.GONE);
                    } else {
                        mShijianmiaoshuLin.setVisibility(View.VISIBLE);
                        mXiangqingType.setText(resultBean.getZuixyj().getCaozlx());
                        xiangqingViewTime.setText(DateUtils.StringToData(resultBean.getZuixyj().getCaozshj()));
                        mXiangqingView.setText(resultBean.getZuixyj().getYij());
                    }

                    lng = resultBean.getLng();
                    lat = resultBean.getLat();

                    // Server flags decide whether the appeal and withdraw buttons appear.
                    if(resultBeans.isShiJSHS()){
                        btnShenSuCheck.setVisibility(View.VISIBLE);
                    }else {
                        btnShenSuCheck.setVisibility(View.GONE);
                    }

                    if(resultBeans.isBack()){
                        btnWithdrawCheck.setVisibility(View.VISIBLE);
                    }else {
                        btnWithdrawCheck.setVisibility(View.GONE);
                    }


                    // Reported attachments are sorted by the text after the last dot, compared
                    // case-sensitively. For example, "a.mp3" becomes the audio path and "b.MP4"
                    // falls through to images. A name without a dot is taken whole and counts as
                    // an image.
                    if (!resultBean.getShangBTP().isEmpty()) {
                        mXianchangLin.setVisibility(View.VISIBLE);
                        ImageList.clear();
                        ImageList = resultBean.getShangBTP();
                        for (int i = 0; i < ImageList.size(); i++) {
                            String urlList = ImageList.get(i).getAttachName().substring(ImageList.get(i).getAttachName().lastIndexOf(".") + 1, ImageList.get(i).getAttachName().length());
                            if (urlList.equals("mp3")) {
                                // A later mp3 overwrites an earlier one, so only the last clip is
                                // playable; the same holds for mp4 and its thumbnail task.
                                AUDIO_PATH = "https://www.server.example/" + resultBean.getShangBTP().get(i).getFileName();
                            }else if(urlList.equals("mp4")){
                                VIDEO_PATH_jg = "https://www.server.example/" + resultBean.getShangBTP().get(i).getFileName();
                                getNetVideoBitmap(mXiangqingInfoVideo,VIDEO_PATH_jg);
                            }else {
                                ImageLists.add("https://www.server.example/" + ImageList.get(i).getFileName());
                                // Every image reloads the single thumbnail, so it ends on the last
                                // image in the list; the count label shows how many there are.
                                Glide.with(DaiBanXQActivity.this).load("https://www.server.example/" + ImageList.get(i).getFileName()).error(R.mipmap.zz_msg1_img).into(mXiangqingInfoImg);
                            }
                        }
                        // Audio and video rows appear only when a path was found. Their durations
                        // are fetched asynchronously and fill the labels later.
                        if (AUDIO_PATH.equals("")){
                            mYinpinLin.setVisibility(View.GONE);
                        }else {
                            mYinpinLin.setVisibility(View.VISIBLE);
                            mXiangqingInfoYintime.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoYintime,AUDIO_PATH);
                        }
                        if (VIDEO_PATH_jg.equals("")){
                            mShipinLin.setVisibility(View.GONE);
                        }else {
                            mShipinLin.setVisibility(View.VISIBLE);
                            mXiangqingInfoTime.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoTime,VIDEO_PATH_jg);
                        }
                        if (ImageLists.size() == 0){
                            mFraZhaopin.setVisibility(View.GONE);
                        }else {
                            mFraZhaopin.setVisibility(View.VISIBLE);
                        }
                        mXiangqingInfoNum.setText(String.valueOf(ImageLists.size()));
                    } else {
                        mXianchangLin.setVisibility(View.GONE);
                    }

                    // Result attachments go through the same sorting into the 2-suffixed views and
                    // the CZH_ paths.
                    if (!resultBean.getJieGTP().isEmpty()) {
                        mChuzhihouLin.setVisibility(View.VISIBLE);
                        JGImageList = resultBean.getJieGTP();
                        for (int i = 0; i < JGImageList.size(); i++) {

                            String urlList = JGImageList.get(i).getAttachName().substring(JGImageList.get(i).getAttachName().lastIndexOf(".") + 1, JGImageList.get(i).getAttachName().length());
                            if (urlList.equals("mp3")) {
                                CZH_AUDIO_PATH = "https://www.server.example/" + resultBean.getJieGTP().get(i).getFileName();
                            } else  if(urlList.equals("mp4")){
                                CZH_VIDEO_PATH_jg = "https://www.server.example/" + resultBean.getJieGTP().get(i).getFileName();
                                getNetVideoBitmap(mXiangqingInfoVideo2,CZH_VIDEO_PATH_jg);
                            } else {
                                JGImageLists.add("https://www.server.example/" + JGImageList.get(i).getFileName());
                                Glide.with(DaiBanXQActivity.this).load("https://www.server.example/" + JGImageList.get(i).getFileName()).error(R.mipmap.zz_msg1_img).into(mXiangqingInfoImg2);
                            }
                        }
                        if (CZH_AUDIO_PATH.equals("")){
                            mYinpinLin2.setVisibility(View.GONE);
                        }else {
                            mYinpinLin2.setVisibility(View.VISIBLE);
                            mXiangqingInfoYintime2.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoYintime2,CZH_AUDIO_PATH);
                        }
                        if (CZH_VIDEO_PATH_jg.equals("")){
                            mShipinLin2.setVisibility(View.GONE);
                        }else {
                            mShipinLin2.setVisibility(View.VISIBLE);
                            mXiangqingInfoTime2.setVisibility(View.VISIBLE);
                            getPlayTime(mXiangqingInfoTime2,CZH_VIDEO_PATH_jg);
                        }
                        if (JGImageLists.size() == 0){
                            mFraZhaopin2.setVisibility(View.GONE);
                        }else {
                            mFraZhaopin2.setVisibility(View.VISIBLE);
                        }
                        mXiangqingInfoNum2.setText(String.valueOf(JGImageLists.size()));
                    } else {
                        mChuzhihouLin.setVisibility(View.GONE);
                    }
                    // For "01" types the conflict row is shown only when supplementary conflict
                    // info exists, overriding the visibility set earlier in this callback.
                    if (resultBean.getShiJLXId().substring(0, 2).equals("01")) {
                        if( resultBean.getMdjfbcxx() == null) {
                            mMaodujiufenLin.setVisibility(View.GONE);
                        } else {
                            mMaodujiufenLin.setVisibility(View.VISIBLE);
                        }
                    }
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
     * 加载网络视频第一帧
     *
     * @param imageView  用于显示视频第一帧的图片
     * @param videoUrl   视频地址
     */
    public Drawable getNetVideoBitmap(final ImageView imageView, final String videoUrl){

        // The frame is grabbed off the main thread and set as the view's background. The Drawable
        // this method returns is always null, so callers get the frame only through the view.
        new AsyncTask<String, Integer, Drawable>() {
            @Override
            protected Drawable doInBackground(String... params) {
                Bitmap bitmap = null;
                Drawable drawable = null;
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try{
                if(videoUrl!=null) {//获取视频第一帧
                    // Unlike getPlayTime, no User-Agent header is sent here.
                    mmr.setDataSource(videoUrl, new HashMap<String, String>());
                    bitmap = mmr.getFrameAtTime();
                }
                }catch(IllegalArgumentException e){
                    e.printStackTrace();
                }finally{
                    try { mmr.release(); } catch (java.io.IOException e) { e.printStackTrace(); }//释放视频占用资源
                }
                drawable = new BitmapDrawable(bitmap);
                return drawable;
            }
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The frame task shares pd with the duration tasks in the same way as getPlayTime.
                if (null != pd) {
                    pd.show();
                }
            }

            @Override
            protected void onPostExecute(Drawable drawable) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                imageView.setBackground(drawable);
            }
        }.execute("执行");
        return null;
    }


    @OnClick({R.id.xiangqing_info_yinBtn,R.id.xiangqing_btn, R.id.xiangqing_info_img, R.id.xiangqing_jindu, R.id.xiangqing_callBtn, R.id.shijianleixing_type, R.id.xiangqing_addressBtn, R.id.maodujiufenLin,R.id.xiangqing_info_videoBtn,R.id.xiangqing_info_img2, R.id.xiangqing_info_yinBtn2, R.id.xiangqing_info_videoBtn2,R.id.btn_shensu_check,R.id.btn_withdraw_check})
    public synchronized void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_shensu_check:
                // Opens the appeal screen with the event id and the detail's department; deptid is
                // still null if the detail has not loaded.
                Intent intent=new Intent(DaiBanXQActivity.this,SJShenSUActivity.class);
                intent.putExtra("shiJXXId",mid);
                intent.putExtra("duBDeptId",deptid);
                startActivity(intent);
                break;
            case R.id.btn_withdraw_check:
                // Withdrawal needs confirmation, and only the positive button reaches initChehui.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认将此事件撤回吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        pd.show();
                        initChehui();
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
            case R.id.maodujiufenLin:
                // Needs resultBeans. info "buchong" here and "finish" from IsMaoDunWanCheng are
                // the two values this screen sends to MaodunInfoActivity.
                intent=new Intent(DaiBanXQActivity.this,MaodunInfoActivity.class);
                intent.putExtra("id", resultBeans.getId());
                intent.putExtra("tag", name);
                intent.putExtra("info", "buchong");
                startActivity(intent);
                break;
            case R.id.shijianleixing_type:
                // Request code 1; the chosen primary type comes back in onActivityResult.
                intent = new Intent(this, PiPeiLeiXingActivity.class);
                intent.putExtra("tag", "daiban");
                startActivityForResult(intent, 1);
                break;
            case R.id.xiangqing_addressBtn:
                // Latitude travels as weidu and longitude as jingdu.
                bundle.putString("weidu", resultBeans.getLat());
                bundle.putString("jingdu", resultBeans.getLng());
                startActivity(DiTuXiangQingActivity.class, bundle);
                break;
            case R.id.xiangqing_btn:
                // Only the exact id "05" blocks processing; a longer id that starts with "05" goes
                // on to the next-step menu.
                if (leixingid.equals("05")) {
                    ToastUtils.showShortToast("请更换事件类型");
                } else {
                    getShiJianCaoZuo();
                }
                break;
            case R.id.xiangqing_callBtn:
                // ACTION_DIAL fills in the dialer without placing the call, so no call permission
                // is needed.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + Phone));
                startActivity(intent);
                break;
            case R.id.xiangqing_info_img:
                // Guarded by the raw attachment list. On the first opening ImageLists is reversed
                // in place, so the viewer starts from the last image; tag2 stops later openings
                // from reversing it back.
                if (ImageList.size() != 0) {
                    if (!tag2){
                        Collections.reverse(ImageLists);
                    }
                    tag2 = true;
                    bundle.putStringArrayList("image_urls", ImageLists);
                    bundle.putInt("image_index", 0);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
                break;
            case R.id.xiangqing_info_img2:
                // Same one-time reversal for the result images, tracked by tag1.
                if (JGImageLists.size() != 0) {
                    if (!tag1){
                        Collections.reverse(JGImageLists);
                    }
                    tag1 = true;
                    bundle.putStringArrayList("image_urls", JGImageLists);
                    bundle.putInt("image_index", 0);
                    bundle.putString("tag", "shangbao");
                    startActivity(ImagePagerActivity.class, bundle);
                }
                break;
            case R.id.xiangqing_info_videoBtn:
                // Opens the player with the remote URL; an empty path means no mp4 was attached.
                if (VIDEO_PATH_jg != ""){
                    intent = new Intent(DaiBanXQActivity.this, TeaVideoActivity.class);
                    intent.putExtra("url", VIDEO_PATH_jg);
                    startActivity(intent);
                }

                break;
            case R.id.xiangqing_info_videoBtn2:
                if (CZH_VIDEO_PATH_jg != ""){
                    intent = new Intent(DaiBanXQActivity.this, TeaVideoActivity.class);
                    intent.putExtra("url", CZH_VIDEO_PATH_jg);
                    startActivity(intent);
                }

                break;
            case R.id.xiangqing_info_yinBtn:
                // Audio buttons cycle through timerStatus: 0 starts playback and the countdown, 1
                // pauses both, 2 resumes both.
                if (timerStatus != 0 && timerTv != mXiangqingInfoYintime) {
                    // The other clip holds the state: stop its countdown so this one starts.
                    timer.cancel();
                    timerStatus = 0;
                    mXiangqingInfoYinBtn2.setBackgroundResource(R.mipmap.new_yin_btn2);
                }
                if (AUDIO_PATH != null) {
                    switch (timerStatus) {
                        case 0:

                            // One unit is added because the first tick runs at once and subtracts
                            // a unit. For a 65000 ms clip this sets 66000, the first tick shows
                            // 00:01:05, and the 66th tick reaches 0, stops and resets the label to
                            // 00:01:05.
                            timer_couting = distination_total_shifa+timer_unit;
                            startTimer(distination_total_shifa,mXiangqingInfoYintime);
                            timerStatus =1;
                            mXiangqingInfoYinBtn.setBackgroundResource(R.drawable.play_anim_shangbao);//播放声音的动效图片
                            AnimationDrawable animationDrawable1 = (AnimationDrawable) mXiangqingInfoYinBtn.getBackground();
                            animationDrawable1.start();

                            // Completion only restores the button image; timerStatus returns to 0
                            // when the countdown reaches zero, not when playback ends.
                            MediaManager.playSound(AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mXiangqingInfoYinBtn.setBackgroundResource(R.mipmap.new_yin_btn2);
                                }
                            });
                            break;
                        case 1:
                            // Pausing keeps timer_couting, so resuming continues from the
                            // remaining time.
                            timer.cancel();
                            timerStatus =2;
                            mXiangqingInfoYinBtn.setBackgroundResource(R.mipmap.yp_zanting);
                            MediaManager.pause();
                            break;
                        case 2:
                            // Resuming schedules a new Timer whose first tick fires at once, so
                            // the label drops a second immediately: paused at 40000 it shows
                            // 00:00:39.
                            startTimer(distination_total_shifa,mXiangqingInfoYintime);
                            timerStatus =1;
                            MediaManager.resume();
                            mXiangqingInfoYinBtn.setBackgroundResource(R.drawable.play_anim_shangbao);//播放声音的动效图片
                            AnimationDrawable animationDrawable = (AnimationDrawable) mXiangqingInfoYinBtn.getBackground();
                            animationDrawable.start();
                            break;
                    }
                }

                break;
            case R.id.xiangqing_info_yinBtn2:
                // Same cycle for the result audio, with the two buttons, labels and totals
                // swapped.
                if (timerStatus != 0 && timerTv != mXiangqingInfoYintime2) {
                    timer.cancel();
                    timerStatus = 0;
                    mXiangqingInfoYinBtn.setBackgroundResource(R.mipmap.new_yin_btn2);
                }
                if (CZH_AUDIO_PATH != null) {
                    switch (timerStatus) {
                        case 0:
                            timer_couting = distination_total_chuzhi+timer_unit;
                            startTimer(distination_total_chuzhi,mXiangqingInfoYintime2);
                            timerStatus =1;
                            mXiangqingInfoYinBtn2.setBackgroundResource(R.drawable.play_anim_shangbao);//播放声音的动效图片
                            AnimationDrawable animationDrawable1 = (AnimationDrawable) mXiangqingInfoYinBtn2.getBackground();
                            animationDrawable1.start();

                            MediaManager.playSound(CZH_AUDIO_PATH, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mXiangqingInfoYinBtn2.setBackgroundResource(R.mipmap.new_yin_btn2);
                                }
                            });
                            break;
                        case 1:
                            timer.cancel();
                            timerStatus =2;
                            mXiangqingInfoYinBtn2.setBackgroundResource(R.mipmap.yp_zanting);
                            MediaManager.pause();
                            break;
                        case 2:
                            startTimer(distination_total_chuzhi,mXiangqingInfoYintime2);
                            timerStatus =1;
                            MediaManager.resume();
                            mXiangqingInfoYinBtn2.setBackgroundResource(R.drawable.play_anim_shangbao);//播放声音的动效图片
                            AnimationDrawable animationDrawable = (AnimationDrawable) mXiangqingInfoYinBtn2.getBackground();
                            animationDrawable.start();
                            break;
                    }
                }
                break;
            case R.id.xiangqing_jindu:
                // Toggles the process history and swaps the arrow icon to match.
                mRecycleviewXq.setVisibility(mRecycleviewXq.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (mRecycleviewXq.getVisibility() == View.GONE) {
                    mXiangqingJinduImg.setImageResource(R.mipmap.new_right_btn2);
                } else {
                    mXiangqingJinduImg.setImageResource(R.mipmap.new_xia_btn);
                }
                // Posted to the main queue, so fullScroll runs after the current click handling
                // has finished.
                new Handler().post(new Runnable() {
                    public void run() {
                        mScrollView.fullScroll(View.FOCUS_DOWN);      //滚动到底
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released while playing or paused.
        if (MediaManager.isPlaying() || timerStatus == 2) {
            MediaManager.release();
        }
        // A pending countdown is cancelled so the Timer thread stops posting to mHandler after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.collegeBtn)
    public void onViewClickedCollege() {
        // Toggles the favourite according to tag.
        if(tag){
            uncollege();
        }else if (!tag){
            docollege();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessBean event) {
        // A SuccessBean with msg "1" shows the 督办 icon without a reload; other messages are
        // ignored.
        if(event.getMsg().equals("1")){
            setRightImg(R.mipmap.duchaduban);
        }
    }

    @OnClick(R.id.dubanBtn)
    public void onViewClicked() {
        // Leader supervision for this event, sent with the detail's department.
        Intent intent=new Intent(DaiBanXQActivity.this,LingdaoDuBanActivity.class);
        intent.putExtra("shiJXXId",mid);
        intent.putExtra("duBDeptId",deptid);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LeixingBean event) {
        // Receives a secondary type chosen elsewhere, on the main thread. The labels and all
        // shiJEJLX fields change at once, the conflict row is hidden whatever the category, and
        // the change is posted to updateLX with the secondary id.
        leixingtitle2 = event.getLeixingName();
        firstName2 = event.getFirstleixingName();
        leixingid2 = event.getLeixingId();
        shiJEJLX = event.getLeixingName();
        shiJEJLXP = event.getFirstleixingName();
        shiJEJLXId = event.getLeixingId();
        {
            mMaodujiufenLin.setVisibility(View.GONE);
            mLine4.setVisibility(View.GONE);
            mShijiandalei.setText(firstName2);
        }
        mShijianleixingView.setText(leixingtitle2);
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", mCaseId);
        map.put("shiJEJLXId", leixingid2);
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/casemanage/updateLX")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(final ErrorInfo errorInfo) {
                // The reply only closes pd; a non-zero code is not shown, and the labels stay on
                // the new choice.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (errorInfo.getCode().equals("0")) {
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
     * 收藏
     */
    public void docollege() {
        // Adds the favourite with the event as entityId; any successful reply, whatever its body,
        // marks it collected.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("entityId", mid);
        map.put("clientStaffId",mStaff.getId());
        map.put("staffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/shouc/add")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                ToastUtils.showShortToast("收藏成功！");
                tag = true;
                collegeBtn.setText("取消收藏");
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd!=null&&pd.isShowing())
                    pd.dismiss();
            }
        });
    }
    /**
     * 取消收藏
     */
    public void uncollege() {
        // Deletes the favourite, sending the event id as id rather than entityId; any successful
        // reply clears tag.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("id", mid);
        map.put("clientStaffId",mStaff.getId());
        map.put("staffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/shouc/del")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                ToastUtils.showShortToast("取消收藏成功！");
                tag = false;
                collegeBtn.setText("收藏");
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd!=null&&pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        // Only tag "up" is handled, and it reloads the whole detail through initData.
        String tag = event.getTag();
        switch (tag) {
            case "up":
                initData();
                break;
        }
    }

    private void initTimerStatus(Long totaltime){
        // Returns to idle with the countdown at the full clip length, so the next tap starts over.
        timerStatus = 0;
        timer_couting = totaltime;
    }

    /**
     * 定时器内部类
     */
    private class MyTimerTask extends TimerTask {
        /**
         * Full clip length, used for the reset when the countdown ends, and the label this task
         * drives.
         */
        long totletime;
        TextView tv;

        MyTimerTask(long totletime, TextView tv) {
            this.totletime = totletime;
            this.tv = tv;
        }

        @Override
        public void run() {
            // Runs on the Timer thread under the monitor it shares with onViewClicked. A tick is
            // dropped when playback is paused or stopped, or when a newer task has replaced this
            // one, which covers a tick already due when cancel was called.
            synchronized (DaiBanXQActivity.this) {
                if (timerStatus != 1 || timerTask != this) {
                    return;
                }
                timer_couting -= timer_unit;
                // At zero or below the timer stops and the state resets, but this tick still
                // posts, so the label ends on the full length rather than on 00:00:00.
                if (timer_couting == 0 || timer_couting < 0){
                    timer.cancel();
                    initTimerStatus(totletime);
                }
                // Views can only be changed on the main thread, so the tick posts message 1 or 2
                // to mHandler according to its label.
                if (tv == mXiangqingInfoYintime){
                    mHandler.sendEmptyMessage(1);
                }else if (tv == mXiangqingInfoYintime2){
                    mHandler.sendEmptyMessage(2);
                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startTimer(long totletime,TextView tv) {
        //计时器初始化
        timer = new Timer();
        // A new Timer is made on every call, because a cancelled one cannot schedule again.
        // timerTask and timerTv are replaced before scheduling, so the stale-tick and clip-switch
        // checks see the new owner. The first tick runs at delay 0 and then every timer_unit ms.
        timerTask = new MyTimerTask(totletime,tv);
        timerTv = tv;
        timer.scheduleAtFixedRate(timerTask, 0, timer_unit);
    }


    /**
     * Created with the activity on the main thread, so label updates run there; each message
     * formats the current timer_couting into the matching audio label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mXiangqingInfoYintime.setText(formateTimer(timer_couting));
                    break;
                case 2:
                    mXiangqingInfoYintime2.setText(formateTimer(timer_couting));
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Primary type picked in PiPeiLeiXingActivity. Any non-null data is applied without
            // checking resultCode, and the secondary type fields are cleared, so TongJiHLBData
            // later forwards empty values.
            case 1:
                if (data != null) {
                    leixingtitle = data.getStringExtra("leixingName");
                    firstName = data.getStringExtra("firstleixingName");
                    leixingid = data.getStringExtra("leixingId");
                    shiJEJLXId = "";
                    shiJEJLX = "";
                    shiJEJLXP = "";
                    // The top-level label depends on the first two characters: "01", "02", "03",
                    // "05" and "99" each set a fixed name, and only "01" shows the conflict row.
                    // Any other prefix keeps the previous top-level label and row visibility.
                    if (leixingid.substring(0, 2).equals("01")) {
                        mMaodujiufenLin.setVisibility(View.VISIBLE);
                        mLine4.setVisibility(View.VISIBLE);
                        mShijiandalei.setText("矛盾纠纷");
                    }else if (leixingid.substring(0, 2).equals("02")) {
                        mMaodujiufenLin.setVisibility(View.GONE);
                        mLine4.setVisibility(View.GONE);
                        mShijiandalei.setText("治安问题");
                    }else if (leixingid.substring(0, 2).equals("03")) {
                        mMaodujiufenLin.setVisibility(View.GONE);
                        mLine4.setVisibility(View.GONE);
                        mShijiandalei.setText("风险隐患");
                    }else if (leixingid.substring(0, 2).equals("05")) {
                        mMaodujiufenLin.setVisibility(View.GONE);
                        mLine4.setVisibility(View.GONE);
                        mShijiandalei.setText("利益群体信访诉求");
                    } else if(leixingid.substring(0, 2).equals("99")){
                        mMaodujiufenLin.setVisibility(View.GONE);
                        mLine4.setVisibility(View.GONE);
                        mShijiandalei.setText("其他事件");
                    }
                    mShijianleixingView.setText(leixingtitle);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("caseId", mCaseId);
                    map.put("shiJLXId", leixingid);
                    // The urgency id loaded with the detail goes along with the new type.
                    map.put("jinJChDId", mJinJChDId);
                    map.put("clientStaffId",mStaff.getId());
                    OkBase okBase = new OkBase.Builder()
                            .setRequestType("post")// 设置请求类型
                            .setRequestUrl("https://www.server.example/rest/casemanage/updateLX")//设置请求地址
                            .setParams(map)
                            .build();
                    finalOkGo.request(okBase, new Callback<ErrorInfo>() {
                        @Override
                        public void onSuccess(final ErrorInfo errorInfo) {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            // A rejected change is shown to the user and the detail is reloaded,
                            // which puts the server's type back into the labels and into
                            // leixingid.
                            if (errorInfo.getCode().equals("0")) {
                            } else {
                                ToastUtils.showShortToast(errorInfo.getMsg());
                                initData();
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
                break;

            case CODE:
                // Closes after HeChaFKActivity reports result 4000 or 4003, using a fade
                // transition.
                if (resultCode == CODE || resultCode == CODE || resultCode == 4003) {
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    finish();
                }
                break;
        }
    }

    //获取当前案件事件操作状态信息
    private void getShiJianCaoZuo() {
        // Fetches the next-step buttons for this event under the "daib" menu and shows them as a
        // list; the server id of the chosen entry decides the action.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", mid);
        map.put("menu", "daib");
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/casemanage/getbuttons")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {
                if (resultBean != null) {
                    daibanbuttons = GsonUtil.stringToList(resultBean, DaiBanButtonsBean.class);
                    mBasIn = new BounceTopEnter();
                    mBasOut = new SlideBottomExit();
                    mMenuItems = new ArrayList<>();
                    for (DaiBanButtonsBean daiban:daibanbuttons
                         ) {
                        // Each button becomes a menu item whose mResId is the server id.
                        mMenuItems.add(new DialogMenuItem(daiban.getName(), daiban.getId()));
                    }
                    // An empty array still opens the dialog with no entries; only a null body
                    // reaches the toast below.
                    final NormalListDialog dialog = new NormalListDialog(DaiBanXQActivity.this, mMenuItems);
                    dialog.title("下一步")//
                            .titleTextSize_SP(18)//
                            .titleTextColor(getResources().getColor(R.color.colorPrimary))
                            .itemTextSize(16.0f)
                            .titleBgColor(Color.parseColor("#ffffff"))
                            .showAnim(mBasIn)//
                            .dismissAnim(mBasOut)//
                            .show();

                    dialog.setOnOperItemClickL(new OnOperItemClickL() {
                        @Override
                        public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            // Dispatch is on the server button id, not on the position in the
                            // list.
                            switch (mMenuItems.get(position).mResId) {
                                case 1:
                                    final List<String> list = new ArrayList<>();
                                    // The dispatch choices depend on the climecode length: 12
                                    // offers up or down, 9 adds a third choice, and 6 offers down
                                    // or split; any other length shows nothing.
                                    if (!mStaff.getClimecode().equals("") && mStaff.getClimecode() != null){
                                        switch (mStaff.getClimecode().length()) {
                                            case 12:
                                                list.add("移交至上级");
                                                list.add("指派至下级");
                                                new MaterialDialog.Builder(DaiBanXQActivity.this)
                                                        .title("请选择调度去向")
                                                        .items(list)
                                                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                            @Override
                                                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                                dialog.setSelectedIndex(which);    //记录选中项
                                                                return true;
                                                            }

                                                        })
                                                        .positiveText("确定")
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("name", list.get(dialog.getSelectedIndex()));
                                                                // Index 1 opens the lower-unit screen as 村级; index 0
                                                                // first asks the server for the parent unit.
                                                                if (dialog.getSelectedIndex() == 1) {
                                                                    bundle.putString("shijianid", mid);
                                                                    bundle.putString("yonghuleibie", "村级");
                                                                    startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                                } else {
                                                                    ShangJiDWIDData();
                                                                }
                                                            }

                                                        })
                                                        .show();
                                                break;
                                            case 9:
                                                list.add("移交至上级");
                                                list.add("指派至下级");
                                                list.add("分流至成员单位");
                                                new MaterialDialog.Builder(DaiBanXQActivity.this)
                                                        .title("请选择调度去向")
                                                        .items(list)
                                                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                            @Override
                                                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                                dialog.setSelectedIndex(which);    //记录选中项
                                                                return true;
                                                            }

                                                        })
                                                        .positiveText("确定")
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("name", list.get(dialog.getSelectedIndex()));
                                                                bundle.putString("shijianid", mid);
                                                                // Index 0 goes up through ShangJiDWIDData, index 1
                                                                // opens FenLiuZhiCYDWActivity and index 2 opens
                                                                // ZhiPaiZhiXJCYDWActivity; name carries the label at
                                                                // the chosen index.
                                                                if (dialog.getSelectedIndex() == 0) {
                                                                    ShangJiDWIDData();
                                                                } else if (dialog.getSelectedIndex() == 1) {
                                                                    startActivity(FenLiuZhiCYDWActivity.class, bundle);
                                                                } else {
                                                                    startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                                }

                                                            }

                                                        })
                                                        .show();
                                                break;
                                            case 6:
                                                // Staff category "2" gets a different first label
                                                // from other categories.
                                                if (mStaff.getYongHLB().equals("2")) {
                                                    list.add("指派至下级成员单位");
                                                } else {
                                                    list.add("指派至下级");
                                                }
                                                list.add("分流至成员单位");
                                                new MaterialDialog.Builder(DaiBanXQActivity.this)
                                                        .title("请选择调度去向")
                                                        .items(list)
                                                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                                            @Override
                                                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                                                dialog.setSelectedIndex(which);    //记录选中项
                                                                return true;
                                                            }

                                                        })
                                                        .positiveText("确定")
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("name", list.get(dialog.getSelectedIndex()));
                                                                bundle.putString("shijianid", mid);
                                                                // Every choice here opens ZhiPaiZhiXJCYDWActivity.
                                                                // Only index 0 for a staff category other than "2"
                                                                // adds yonghuleibie "县级", and name tells the cases
                                                                // apart.
                                                                if (dialog.getSelectedIndex() == 0) {
                                                                    if (mStaff.getYongHLB().equals("2")) {
                                                                        startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                                    } else {
                                                                        bundle.putString("yonghuleibie", "县级");
                                                                        startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                                    }
                                                                } else {
                                                                    startActivity(ZhiPaiZhiXJCYDWActivity.class, bundle);
                                                                }
                                                            }

                                                        })
                                                        .show();
                                                break;
                                        }
                                    }
                                    break;
                                case 2:
                                    // Ids 2 and 3 first check that the required fields are
                                    // complete, then route by the tag string.
                                    IsMaoDunWanCheng("办结","");
                                    break;
                                case 3:
                                    IsMaoDunWanCheng("直接办结","");
                                    break;
                                case 6:
                                    TongJiTJZXData();
                                    break;
                                case 7:
                                    // Ids 7, 8 and 9 pass the event id and the button's own label;
                                    // 8 and 9 open the same screen.
                                    bundle.putString("shangBId", mid);
                                    bundle.putString("tagname", mMenuItems.get(position).mOperName);
                                    startActivity(JieGuoFanKuiActivity.class, bundle);
                                    break;
                                case 8:
                                    bundle.putString("shangBId", mid);
                                    bundle.putString("tagname", mMenuItems.get(position).mOperName);
                                    startActivity(HuiTuiActivity.class, bundle);
                                    break;
                                case 9:
                                    bundle.putString("shangBId", mid);
                                    bundle.putString("tagname", mMenuItems.get(position).mOperName);
                                    startActivity(HuiTuiActivity.class, bundle);
                                    break;
                                case 11:
                                    DiaoDuRenYuanData();
                                    break;
                                case 16:
                                    TongJiHLBData();
                                    break;
                                case 18:
                                    bundle.putString("shangBId", mid);
                                    bundle.putString("tagname", mMenuItems.get(position).mOperName);
                                    Intent intent1=new Intent(DaiBanXQActivity.this,HeChaFKActivity.class);
                                    intent1.putExtras(bundle);
                                    // Id 18 is the only step started for a result;
                                    // onActivityResult closes this screen on result 4000 or 4003.
                                    startActivityForResult(intent1,CODE);
                                    break;
                                default:
                                    ToastUtils.showShortToast("暂未开通此功能");
                                    break;
                            }

                        }
                    });

                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } else {
                    ToastUtils.showShortToast("没有下一步操作流程。");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Log.i("error", "*****" + errorInfo.toString());
            }
        });
    }

    /*
     * 判断这个事件的必要选项是否填写完整
     */
    private void IsMaoDunWanCheng(final String tag,final String name) {
        // Asks the validity endpoint whether the event, under the current leixingid, has its
        // required info. On a pass, "直接办结" opens ZhiJieBanJieActivity and "办结" opens
        // HuiTuiActivity with that label. On a fail it shows a toast and opens the conflict-info
        // screen with info "finish".
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shiJID", mid);
        map.put("shiJLX", leixingid);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/case/xxxx/valid")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<HJRetBean>() {
            @Override
            public void onSuccess(HJRetBean hjRetBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
               if (hjRetBean.isHjxx()){
                   if (tag.equals("直接办结")) {
                       Bundle bundle = new Bundle();
                       bundle.putString("shangBId", mid);
                       startActivity(ZhiJieBanJieActivity.class, bundle);
                   } else if(tag.equals("办结")) {
                       Bundle bundle = new Bundle();
                       bundle.putString("shangBId", mid);
                       bundle.putString("tagname", tag);
                       startActivity(HuiTuiActivity.class, bundle);
                   }
               }else {
                   ToastUtils.showLongToast("请完善矛盾纠纷类事件补充信息");
                   Intent intent=new Intent(DaiBanXQActivity.this,MaodunInfoActivity.class);
                   intent.putExtra("tag","待办");
                   intent.putExtra("id",resultBeans.getId());
                   intent.putExtra("info","finish");
                   startActivity(intent);
               }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DaiBanXQActivity.this, errorInfo.getMsg(),Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    /**
     * 获取调解中心
     */
    private void TongJiTJZXData(){
        // Looks up the mediation center for the staff's climecode and forwards the event to
        // YiZhiTiaoJieZhongXinActivity. The staff is re-read from the app config here instead of
        // using the field.
        pd.show();
        final Staff mStaff= ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map=new HashMap<>();
        map.put("climecode",mStaff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/case/info/gettjtjzx")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String staff) {
                // The endpoint returns either the target or an error object in one string; a body
                // containing "msg":" is parsed as the error form.
                if (!staff.contains("\"msg\":\"")) {
                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(staff, JinJiChengDu.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shijianID", mid);
                    // The urgency id goes along, plus the primary type name and id for "01" types
                    // only.
                    bundle.putString("jinjichengdu", resultBeans.getJinJChDId() + "");
                    if (resultBeans.getShiJLXId().substring(0, 2).equals("01")){
                        bundle.putString("shijainlexing", resultBeans.getShiJLX());
                        bundle.putString("shijainlexingId", resultBeans.getShiJLXId());
                    }
                    bundle.putString("tiaojiezhongxin_name", jinJiChengDu.getName() + "");
                    bundle.putString("tiaojiezhongxin_id", jinJiChengDu.getId() + "");
                    startActivity(YiZhiTiaoJieZhongXinActivity.class, bundle);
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
     * 获取户联办
     */
    private void TongJiHLBData(){
        // Same lookup against the 户联办 endpoint, forwarding to YiZhiHuLubanActivity. Unlike
        // TongJiTJZXData it always adds the secondary type fields, which may be empty strings.
        pd.show();
        final Staff mStaff= ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map=new HashMap<>();
        map.put("climecode",mStaff.getClimecode());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("getForString")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/case/info/gettjhlb")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String staff) {
                if (!staff.contains("\"msg\":\"")) {
                    JinJiChengDu jinJiChengDu = GsonUtil.stringToObject(staff, JinJiChengDu.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shijianID", mid);
                    bundle.putString("jinjichengdu", resultBeans.getJinJChDId() + "");
                    bundle.putString("tiaojiezhongxin_name", jinJiChengDu.getName() + "");
                    bundle.putString("tiaojiezhongxin_id", jinJiChengDu.getId() + "");
                    bundle.putString("shiJEJLX", shiJEJLX);
                    bundle.putString("shiJEJLXP", shiJEJLXP);
                    bundle.putString("shiJEJLXId", shiJEJLXId);
                    startActivity(YiZhiHuLubanActivity.class, bundle);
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
     * 移至网格员日志
     */
    CodeBean yzwgyrzCodeBean;
    private void DiaoDuRenYuanData(){
        // Confirmation before the 移至网格员日志 move; only the positive button calls YiZhiWGYRZData.
        new MaterialDialog.Builder(this)
                .title("确定移至网格员日志吗？")
                .positiveText("确定")
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {dialog.dismiss();}
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        YiZhiWGYRZData();
                    }
                })
                .show();
    }
    private void YiZhiWGYRZData(){
        // Moves the event with a POST to casemanage/move. isyijiaozhiwgy is set first, so from
        // here the dismiss listener waits on yzwgyrzCodeBean. A failed request leaves it null, and
        // on a 待办 screen dismissing pd then closes the screen.
        pd.show();
        isyijiaozhiwgy = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mid);
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/casemanage/move")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                yzwgyrzCodeBean = staff;
                // Code "0" means the move succeeded: the list screen is opened with name 待办, then
                // ActivityCollector.finishAll is called.
                if("0".equals(staff.getCode())){
                    ToastUtils.showShortToast("移至网格员日志成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name","待办");
                    startActivity(ShangBaoListActivity.class,bundle);
                    ActivityCollector.finishAll();
                }else {
                    ToastUtils.showShortToast(staff.getMsg());
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DaiBanXQActivity.this,errorInfo.getMsg(),Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void ShangJiDWIDData(){
        // Fetches the staff's parent unit and opens DiaoDuActivity with its name and id for the
        // upward transfer.
        pd.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase2 = new OkBase.Builder()
                .setRequestType("get")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/case/info/parent")//设置请求地址
                .setParams(map)
                .build();
        finalOkGo.request(okBase2, new Callback<LanMuListBean.DataBean>() {
            @Override
            public void onSuccess(final LanMuListBean.DataBean staff) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Bundle bundle=new Bundle();
                bundle.putString("shijianID",mid);
                bundle.putString("name",staff.getName());
                bundle.putString("danweiId",staff.getId());
                startActivity(DiaoDuActivity.class,bundle);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DaiBanXQActivity.this,errorInfo.getMsg(),Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 撤回
     */
    private void initChehui() {
        // Withdraws the event with a POST to casemanage/chehui. The code is compared through
        // String.valueOf, so both a numeric 0 and a string "0" match.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", mid);
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase2 = new OkBase.Builder()
                .setRequestType("post")// 设置请求类型
                .setRequestUrl("https://www.server.example/rest/casemanage/chehui")//设置请求地址
                .setParams(map)
                .build();

        finalOkGo.request(okBase2, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if("0".equals(String.valueOf(codeBean.getCode()))){
                    ToastUtils.showShortToast("提交事件撤回成功！");
                    // On success, finishAll is called and this screen finishes as well.
                    ActivityCollector.finishAll();
                    finish();
                }else{
                    ToastUtils.showShortToast(codeBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(""+ errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
