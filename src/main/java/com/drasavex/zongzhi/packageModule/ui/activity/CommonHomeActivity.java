/*
 * Runs the main two-tab screen after login: a home fragment chosen from the signed-in Staff record
 * and a user fragment, switched through a tab bar and a non-swiping pager, plus an animated
 * floating menu that opens reporting, attendance and log screens depending on the staff's category
 * fields. On creation it caches several dictionary and event-type responses as raw strings in the
 * app config and calls UpdateAgent.autoUpdate. It also sets up location tracing on the shared
 * application object, whose Trace, client and started/registered flags are read and written here.
 * The trace callbacks persist those flags in the application's track preferences, and once tracing
 * starts they register a screen and GPS-status receiver. EventBus delivers badge counts, tab
 * positions and close requests; onCreate must assign the staff and the application's Trace before
 * init(), since init() reads the staff and its initListener() starts tracing with that Trace.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.MapView;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.dvp.base.util.DoubleClickExitDetector;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.ui.NewKaoQinJiLuActivity;
import com.drasavex.zongzhi.ZZModule.agoraIoModule.service.AgoraService;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.RtnNewVersion;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianSBActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianXZActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShiJianZPActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZiXingChuZhiShangBaoActivity;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.WoDeRiZhiListActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.ZZModule.yingyan.receiver.TrackReceiver;
import com.drasavex.zongzhi.ZZModule.yingyan.util.CommonUtil;
import com.drasavex.zongzhi.ZZModule.yinshipin.other.Utils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.updateModule.ui.UpdateAgent;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.PositionBean;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyViewPagerAdapter;
import com.drasavex.zongzhi.packageModule.adapter.NoScrollViewPager;
import com.drasavex.zongzhi.packageModule.domain.HomeTabEntity;
import com.drasavex.zongzhi.packageModule.domain.MainCountBean;
import com.drasavex.zongzhi.packageModule.domain.PassEvent;
import com.drasavex.zongzhi.packageModule.ui.fragment.UserFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonHomeActivity extends CommonActivity {
    @Bind(R.id.tabLayout_father)
    CommonTabLayout mTabLayoutFather;
    @Bind(R.id.tracingMapView)
    MapView mTracingMapView;
    @Bind(R.id.fb_one)
    Button mFbOne;
    @Bind(R.id.linOne)
    RelativeLayout mLinOne;
    @Bind(R.id.fb_two)
    Button mFbTwo;
    @Bind(R.id.linTwo)
    RelativeLayout mLinTwo;
    @Bind(R.id.fb_three)
    Button mFbThree;
    @Bind(R.id.linThree)
    RelativeLayout mLinThree;
    @Bind(R.id.fb_four)
    Button mFbFour;
    @Bind(R.id.linFour)
    RelativeLayout mLinFour;
    @Bind(R.id.fab01Add)
    Button mFab01Add;
    @Bind(R.id.rlAddBill)
    LinearLayout mRlAddBill;
    @Bind(R.id.mainViewPager)
    NoScrollViewPager mMainViewPager;
    @Bind(R.id.Activity_common_home)
    FrameLayout mActivityCommonHome;
    @Bind(R.id.tv_txt)
    TextView mTvTxt;
    MyViewPagerAdapter myViewPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    //未被选中的图片
    private int[] mIconUnselectIds = {
            R.mipmap.sy_ic_wxz, R.mipmap.wd_ic_wxz};
    //被选中的图片
    private int[] mIconSelectIds = {
            R.mipmap.sy_ic_xz, R.mipmap.wd_ic_xz};
    //Tab名
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Consulted by onKeyDown on each back press; the teardown there runs only on presses where
     * click() returns true.
     */
    DoubleClickExitDetector exit = new DoubleClickExitDetector(this, "再按一次退出");
    /**
     * True while the floating menu is expanded; flipped by the two toggle clicks, reset by
     * hideFABMenu, and read when the slide animation ends to decide whether the container is
     * hidden.
     */
    private boolean isAdd = false;
    /**
     * Written from PositionBean events and used right away to select both the tab and the pager
     * page.
     */
    private int tabPosition = 0;
    /**
     * Read from the app config in onCreate; its category (getYongHLB), code length, mobile,
     * password and flags decide the label, the menu rows, the gated tab and the screens opened.
     */
    Staff staff;


    /**
     * Rows the floating menu animates, nearest first; rebuilt on each fab01Add tap, so the
     * rlAddBill toggle reuses whatever list that tap last built, and it is empty until then.
     */
    List<View> mList = new ArrayList<>();
    /**
     * Base directory under external storage for downloaded model files; it already ends with a
     * separator.
     */
    public static String filename = Environment.getExternalStorageDirectory() + File.separator + "xzbYSP" + File.separator;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key is consumed by returning true; stopping the call service, the location
        // polling and the SDK real-time location, then exitApp, happen only on presses where
        // exit.click() returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exit.click()) {
                // Stopped explicitly because onCreate, onResume and onRestart start it for staff
                // whose flag is "1".
                stopService(new Intent(getApplicationContext(), AgoraService.class));
                stopRealTimeLoc();
                exitApp();
            }
            return true;
        }
        // Only back is consumed here; other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontab_module_home__activity);
        ButterKnife.bind(this);
        // Written on every creation; getNewVersion later reads modelId back from the config to
        // build its request.
        ProjectNameApp.getInstance().getAppConfig().setString("modelId", "402881ec777b450601777b457ecf0000");
        ProjectNameApp.getInstance().getAppConfig().setString("isDelete", "1");
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The staff record must carry a non-null value for this field; only "1" starts the
        // service.
        if (staff.getShiPRH().equals("1")) {
            //开启执行后台常驻进程
            startService(new Intent(this, AgoraService.class));
        }

        /**
         *鹰眼
         */
        trackApp = (ProjectNameApp) getApplicationContext();
        // Kept for registerReceiver, which creates the partial wake lock from it.
        powerManager = (PowerManager) trackApp.getSystemService(Context.POWER_SERVICE);
        // Used by the fence-alarm branch of the push callback to post notifications.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The trace entity is named after the staff's name, and a new Trace replaces any previous
        // one on the application object, so the startTrace calls in initListener use this
        // instance.
        trackApp.entityName = staff.getName();
        trackApp.mTrace = new Trace(trackApp.serviceId, trackApp.entityName);
        trackApp.mTrace.setNotification(trackApp.notification);
        // The isRegistered guard avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: init() fills mFragments and mTabEntities and starts tracing through
        // initListener, which needs trackApp set above; initTab() then hands both lists to the tab
        // bar and the pager adapter.
        init();
        initTab();
        initData();
        // These are independent asynchronous fetches whose results are only cached in the app
        // config; a failed one leaves any previously cached string in place.
        initRenFang();
        initCounty();
        getShiJianClass();
        getShiJianClass2();
        getShiJianClass3();
        // The label matches the routing in onViewClicked: category "0" with a code shorter than
        // six characters, e.g. "12345", gets the report label, a longer code the assign label; "2"
        // gets assist and "1" report. Other categories, including "6", keep the layout's text.
        if (staff.getYongHLB().equals("0")) {
            if (staff.getClimecode().length() < 6) {
                mTvTxt.setText("事件上报");
            } else {
                mTvTxt.setText("指派");
            }
        } else if (staff.getYongHLB().equals("2")) {
            mTvTxt.setText("协办");
        } else if (staff.getYongHLB().equals("1")) {
            mTvTxt.setText("事件上报");
        }
        // A missing or empty mobile number blocks the screen with a dialog that cannot be
        // dismissed; both buttons finish this activity, one going to login with another account,
        // the other to the profile completion screen.
        if (staff.getMobile() == null || staff.getMobile().equals("")) {
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(getString(R.string.tips_str))
                    .content("请完善个人信息")
                    .negativeText("换个账号登录")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    })
                    .positiveText(getString(R.string.ok_str))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            startActivity(WanShanXinXiDYBActivity.class);
                            finish();
                        }
                    })
                    .show();
        }

    }

    /**
     * 获取最新版本
     */
    private void getNewVersion() {
        // Empty when no model id has been stored; the request path is then built with an empty id.
        final String modelId = ProjectNameApp.getInstance().getAppConfig().getString("modelId", "");
        Map<String, Object> map = new HashMap<>();

        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://192.168.0.150:8787/rest/mox/zuixbbh/" + modelId)
                .setParams(map)
                .build();

        // Sent without a token. A new version is recorded and downloaded when none is stored yet
        // or the server's bbh differs: stored "2" and server "3" saves "3" and fetches model 3,
        // while equal non-empty values do nothing.
        finalOkGo.requestNotToken(okBase, new Callback<RtnNewVersion>() {
            @Override
            public void onSuccess(final RtnNewVersion rtnNewVersion) {
                if (rtnNewVersion != null && rtnNewVersion.getData() != null) {
                    String data = rtnNewVersion.getData().getBbh();
                    String local_version = ProjectNameApp.getInstance().getAppConfig().getString("modelVersion", "");
                    if (data != null) {
                        if (!local_version.equals("") && data.equals(local_version)) {

                        } else {
                            // The version is stored before the download starts, not after it
                            // succeeds.
                            ProjectNameApp.getInstance().getAppConfig().setString("modelVersion", data);
                            getNewModel(modelId, data);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd comes from the base activity and may be null or already hidden, hence the
                // check.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 获取最新的模型文件
     *
     * @param Id
     */
    private void getNewModel(String Id, String bbh) {

        Map<String, Object> map = new HashMap<>();


        OkBase okBase = new OkBase.Builder().setRequestType("downloadFile")
                .setRequestUrl("https://192.168.0.150:8787/rest/mox/gengx/" + Id + "/" + bbh)
                .setParams(map)
                .build();
        // Saved under the zz subfolder of filename as id_bbh.model, so id A with version 3 gives
        // A_3.model.
        finalOkGo.download(okBase, filename + "/zz", Id + "_" + bbh + ".model", new Callback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                // Progress only goes to standard output; nothing on screen shows it.
                System.out.println("currentSize-----" + currentSize + "----totalSize--" + totalSize + "----progress--" + progress + "---networkSpeed---" + networkSpeed);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast("下载失败，文件可能不存在");
            }
        });

    }

    /**
     * 获取所有人房信息
     */
    private void initRenFang() {
        // Both dictionaries are fetched as raw strings and stored unparsed under separate keys, so
        // readers of alldictbean and alldictbean2 must parse them themselves.
        Map<String, Object> map = new HashMap<>();
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/wggl/rkzf/xxcj/getAllDictData")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String alldictBean) {
                ProjectNameApp.getInstance().getAppConfig().setString("alldictbean", alldictBean);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });

        Map<String, Object> map2 = new HashMap<>();
        OkBase okBase2 = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/hljb/client/dicList")
                .setParams(map2)
                .build();
        finalOkGo.request(okBase2, new Callback<String>() {
            @Override
            public void onSuccess(String alldictBean) {
                ProjectNameApp.getInstance().getAppConfig().setString("alldictbean2", alldictBean);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });

    }

    /**
     * 获取县市区
     */
    private void initCounty() {
        Map<String, Object> map = new HashMap<>();

        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/wggl/rkzf/xxcj/getShengShXDict")
                .setParams(map)
                .build();

        // Stores the raw response under county; on failure nothing is written.
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String cunBean) {
                ProjectNameApp.getInstance().getAppConfig().setString("county", cunBean);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }


    /**
     * One handler for all menu and shortcut views; the bundle is created fresh per click and is
     * only filled by branches that pass extras.
     */
    @OnClick({R.id.rlAddBill, R.id.fab01Add, R.id.fb_one, R.id.fb_two, R.id.fb_three, R.id.fb_four, R.id.tv_txt, R.id.tv_rizhi, R.id.tv_zxczsb, R.id.tv_qiandao})
    public void onViewClicked(View view) {
        List<Animator> animators = null;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rlAddBill:
                // Returns before any state change when NoFastClickUtils.isFastClick() returns
                // true.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // The toggle rotates 0 to 135 degrees when opening and 135 back to 0 when closing,
                // chosen from the state before the flip below.
                if (isAdd) {
                    //点击之后按钮逆时针旋转
                    showAnimation(mFab01Add, 135, 0);
                } else {
                    //点击之后按钮顺时针旋转
                    showAnimation(mFab01Add, 0, 135);
                }
                isAdd = !isAdd;
                // Opening makes the container visible first so the rows can be seen while they
                // slide; closing leaves it visible until the end listener in showObjectAnimation
                // hides it.
                animators = new ArrayList<>();
                if (isAdd) {
                    mRlAddBill.setVisibility(View.VISIBLE);
                    //每个按钮间隔150dp
                    for (int i = 0; i < mList.size(); i++) {
                        // Row i starts dp2px(150*(i+1)) below its place, passes half that offset
                        // and ends at 0: row 0 starts 150dp down, row 1 starts 300dp down, each
                        // fading in.
                        View mView = mList.get(i);
                        animators.add(createAnimator(mView,
                                Utils.getInstance(this).dp2px(150 * (i + 1))
                                , Utils.getInstance(this).dp2px(150 * (i + 1)) / 2, 0f));
                    }
                } else {
                    //移动到原来位置
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        // Closing reverses each path, from 0 to the same per-row offset; the
                        // reverse loop order does not change timing because the set plays all
                        // animators together.
                        View mView = mList.get(i);
                        animators.add(createAnimator(mView, 0f, Utils.getInstance(this).dp2px(150 * (i + 1)) / 2, Utils.getInstance(this).dp2px(150 * (i + 1))));
                    }
                }
                showObjectAnimation(animators);
                break;
            case R.id.fab01Add:
                // Visible rows depend on the staff category: "1" gets all four, "6" the first two,
                // any other value only the first. Rows dropped here are set GONE, and nothing in
                // this activity makes them visible again.
                mList = new ArrayList<>();
                mList.add(mLinOne);
                if (staff.getYongHLB().equals("1")) {
                    mList.add(mLinTwo);
                    mList.add(mLinThree);
                    mList.add(mLinFour);
                } else if (staff.getYongHLB().equals("6")) {
                    mList.add(mLinTwo);
                    mLinThree.setVisibility(View.GONE);
                    mLinFour.setVisibility(View.GONE);
                } else {
                    mLinTwo.setVisibility(View.GONE);
                    mLinThree.setVisibility(View.GONE);
                    mLinFour.setVisibility(View.GONE);
                }

                // From here the steps match the rlAddBill case, using the list just built.
                if (isAdd) {
                    //点击之后按钮逆时针旋转
                    showAnimation(mFab01Add, 135, 0);
                } else {
                    //点击之后按钮顺时针旋转
                    showAnimation(mFab01Add, 0, 135);
                }
                isAdd = !isAdd;
                animators = new ArrayList<>();
                if (isAdd) {
                    mRlAddBill.setVisibility(View.VISIBLE);
                    //每个按钮间隔150dp
                    for (int i = 0; i < mList.size(); i++) {
                        View mView = mList.get(i);
                        animators.add(createAnimator(mView,
                                Utils.getInstance(this).dp2px(150 * (i + 1))
                                , Utils.getInstance(this).dp2px(150 * (i + 1)) / 2, 0f));
                    }
                } else {
                    //移动到原来位置
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        View mView = mList.get(i);
                        animators.add(createAnimator(mView, 0f, Utils.getInstance(this).dp2px(150 * (i + 1)) / 2, Utils.getInstance(this).dp2px(150 * (i + 1))));
                    }
                }
                showObjectAnimation(animators);
                break;
            case R.id.tv_txt:
                // Rotating from 405 to 0 spins the toggle past a full turn back to its resting
                // angle; hideFABMenu then closes the menu at once, without the slide, and resets
                // isAdd so the next toggle opens it.
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                // Routing mirrors the label set in onCreate, plus category "6", which also opens
                // the report screen; other categories open nothing but still close the menu.
                if (staff.getYongHLB().equals("0")) {
                    if (staff.getClimecode().length() < 6) {
                        startActivity(ShiJianSBActivity.class, bundle);
                    } else {
                        startActivity(ShiJianZPActivity.class, bundle);
                    }
                } else if (staff.getYongHLB().equals("2")) {
                    startActivity(ShiJianXZActivity.class, bundle);
                } else if (staff.getYongHLB().equals("1")) {
                    startActivity(ShiJianSBActivity.class, bundle);
                } else if (staff.getYongHLB().equals("6")) {
                    startActivity(ShiJianSBActivity.class, bundle);
                }

                break;
            case R.id.fb_one:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                // Same routing as the tv_txt case.
                if (staff.getYongHLB().equals("0")) {
                    if (staff.getClimecode().length() < 6) {
                        startActivity(ShiJianSBActivity.class, bundle);
                    } else {
                        startActivity(ShiJianZPActivity.class, bundle);
                    }
                } else if (staff.getYongHLB().equals("2")) {
                    startActivity(ShiJianXZActivity.class, bundle);
                } else if (staff.getYongHLB().equals("1")) {
                    startActivity(ShiJianSBActivity.class, bundle);
                } else if (staff.getYongHLB().equals("6")) {
                    startActivity(ShiJianSBActivity.class, bundle);
                }
                break;
            case R.id.fb_two:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                // The self-handling report screen receives the staff category and a title in the
                // bundle.
                bundle.putString("yongHLB", staff.getYongHLB());
                bundle.putString("name", "自行处置上报");
                startActivity(ZiXingChuZhiShangBaoActivity.class, bundle);
                break;
            case R.id.fb_three:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                startActivity(NewKaoQinJiLuActivity.class);
                break;
            case R.id.fb_four:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                bundle.putString("name", "网格员日志");
                startActivity(WoDeRiZhiListActivity.class);
                break;
            case R.id.tv_zxczsb:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                // Same target and extras as fb_two, for the text shortcut.
                bundle.putString("yongHLB", staff.getYongHLB());
                bundle.putString("name", "自行处置上报");
                startActivity(ZiXingChuZhiShangBaoActivity.class, bundle);
                break;
            // Text shortcut for the same screen as fb_four.
            case R.id.tv_rizhi:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                bundle.putString("name", "网格员日志");
                startActivity(WoDeRiZhiListActivity.class);
                break;
            // Text shortcut for the same screen as fb_three.
            case R.id.tv_qiandao:
                showAnimation(mFab01Add, 405, 0);
                hideFABMenu();
                startActivity(NewKaoQinJiLuActivity.class);
                break;
        }
    }

    /**
     * 属性动画控制图片位移及透明度
     *
     * @param view
     * @param start
     * @param mid
     * @param end
     */
    private ObjectAnimator createAnimator(View view, float start, float mid, float end) {

        // Both properties move through the same three keyframes over the set's duration.
        PropertyValuesHolder y = PropertyValuesHolder.ofFloat("translationY", start, mid, end);

        // Alpha is chosen from the start value: a start of 0 (closing) fades 1 to 0 to 0, any
        // other start (opening) fades 0 to 0.5 to 1.
        PropertyValuesHolder a = PropertyValuesHolder.ofFloat("alpha", start == 0f ? 1f : 0f, start == 0f ? 0f : 0.5f, start == 0f ? 0f : 1f);

        return ObjectAnimator.ofPropertyValuesHolder(view, y, a);
    }

    /**
     * 开启属性动画
     *
     * @param animators
     */
    public void showObjectAnimation(List<Animator> animators) {
        // All animators start at once and share a 500 ms duration.
        AnimatorSet aniSet = new AnimatorSet();
        aniSet.playTogether(animators);
        aniSet.setDuration(500);
        aniSet.start();
        //设置动画监听
        aniSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isAdd is read when the animation ends, not when it starts, so the container is
                // hidden only if the menu is still closed at that moment.
                if (!isAdd) {
                    mRlAddBill.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 开启动画
     *
     * @param mView  旋转图改
     * @param degres 旋转角度
     */
    public void showAnimation(View mView, int startDegress, int degres) {
        // The pivot is the view's centre in its own coordinates; before layout its size is 0 and
        // the rotation turns about the top-left corner.
        float pivotX = mView.getWidth() / 2f;
        float pivotY = mView.getHeight() / 2f;
        RotateAnimation mRotateAnimation = new RotateAnimation(startDegress, degres,
                pivotX, pivotY);
        mRotateAnimation.setDuration(500);
        // fillAfter keeps the end angle after the animation, so the toggle stays at 135 degrees
        // while the menu is open.
        mRotateAnimation.setFillAfter(true);
        mView.startAnimation(mRotateAnimation);
    }


    private void hideFABMenu() {
        // Hides the container immediately and marks the menu closed; mList and the rows'
        // translations are left as they are.
        mRlAddBill.setVisibility(View.GONE);
        isAdd = false;
    }


    //广播接收
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventPostThread(MainCountBean msg) {
        // Tab 1, the user tab, shows a yellow dot when the sum is non-zero, e.g. 0 pending and 2
        // reported; a sum of zero hides it. Being sticky, the last posted count is also applied
        // when this activity registers.
        if (msg.getDaibCount() + msg.getShangBCount() == 0) {
            mTabLayoutFather.hideMsg(1);
        } else {
            mTabLayoutFather.showDot(1);
            mTabLayoutFather.setMsgMargin(1, -8, -5);
            mTabLayoutFather.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.status_color_yellow));
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPositionEventPostThread(PositionBean pbean) {
        // The tab listener posts this before opening login; being sticky, it reaches this
        // registered activity right away and any instance that registers later.
        tabPosition = pbean.getPosition();
        mTabLayoutFather.setCurrentTab(tabPosition);
        mMainViewPager.setCurrentItem(tabPosition);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PassEvent event) {
        // Only the message "1" closes this screen; getMsg() must not return null.
        if (event.getMsg().equals("1")) {
            finish();
        }
    }

    private void initData() {
        // The flag is written before UpdateAgent.autoUpdate is called with this activity.
        ProjectNameApp.getInstance().getAppConfig().setString("isTishi", "No");
        UpdateAgent.autoUpdate(this);

    }

    public void init() {
        // The other home fragment is used only when the staff exists and this flag equals "1".
        // Either way position 0 holds the home fragment and position 1 the user fragment, the
        // index the badge and the password check use.
        if (staff != null && staff.getZhiHZhLLDT() != null && staff.getZhiHZhLLDT().equals("1")) {
            com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.fragment.MyHomeFragment myHomeFragment = new com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.fragment.MyHomeFragment();
            mFragments.add(myHomeFragment);
        } else {
            com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment myHomeFragment = new com.drasavex.zongzhi.packageModule.ui.fragment.MyHomeFragment();
            mFragments.add(myHomeFragment);
        }

        UserFragment fragment7 = new UserFragment();
        mFragments.add(fragment7);
        // Tab entities pair selected and unselected icons by index, so both icon arrays must stay
        // the same length as the fragment list.
        for (int i = 0; i < mIconSelectIds.length; i++) {
            mTabEntities.add(new HomeTabEntity(mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Tracing starts here, during init, before the tab bar is populated.
        initListener();
    }

    private void initTab() {
        // The tab bar is set up before the adapter is attached; the adapter gets the same fragment
        // list init() filled.
        setViewPager();
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), this, mFragments);
        mMainViewPager.setAdapter(myViewPagerAdapter);
        myViewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * init tabview
     */


    private void setViewPager() {
        mTabLayoutFather.setTabData(mTabEntities);
        mTabLayoutFather.setIconGravity(Gravity.CENTER_VERTICAL);
        mTabLayoutFather.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the user tab is gated: with a non-empty password the pager switches;
                // otherwise the target position is posted as a sticky event and login opens,
                // without switching the page here.
                if (position == 1) {

                    if (staff.getPassword() != null && !"".equals(staff.getPassword())) {
                        mMainViewPager.setCurrentItem(position);
                    } else {
                        EventBus.getDefault().postSticky(new PositionBean(position));
                        startActivity(LoginActivity.class);
                    }

                } else {
                    mMainViewPager.setCurrentItem(position);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mMainViewPager.setCurrentItem(1);
    }

    //事件主表
    public void getShiJianClass() {
        // The unfiltered type list is cached under AllLeiXing; getShiJianClass2 calls the same
        // path with type=2 and caches under AllLeiXing2.
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/case/sjlx/all")
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String shiJianBHBean) {
                // A null body is skipped, keeping the previously cached list.
                if (shiJianBHBean != null) {
                    ProjectNameApp.getInstance().getAppConfig().setString("AllLeiXing", shiJianBHBean);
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

    //事件子表
    public void getShiJianClass2() {
        Map<String, Object> map = new HashMap<>();
        // This parameter is the only difference from getShiJianClass's request, which sends none.
        map.put("type", "2");
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/case/sjlx/all")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String shiJianBHBean) {
                if (shiJianBHBean != null) {
                    ProjectNameApp.getInstance().getAppConfig().setString("AllLeiXing2", shiJianBHBean);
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

    //事件行政执法自行处置
    public void getShiJianClass3() {

        Map<String, Object> map = new HashMap<>();
        // Uses its own path with type=hlhx and caches the result under AllLeiXing3.
        map.put("type", "hlhx");
        OkBase okBase = new OkBase.Builder().setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/case/sjlx/hlhxlx")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(final String shiJianBHBean) {
                if (shiJianBHBean != null) {
                    ProjectNameApp.getInstance().getAppConfig().setString("AllLeiXing3", shiJianBHBean);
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
     * Shared application object holding the trace client, the Trace, serviceId, notification,
     * track preferences and the started/registered flags; assigned in onCreate and used by every
     * tracking method below.
     */
    private ProjectNameApp trackApp = null;

    /**
     * This and entityListener are created in initListener and passed to
     * trackApp.getCurrentLocation by the polling runnable.
     */
    private OnTrackListener trackListener = null;

    /**
     * 通知栏管理
     */
    private NotificationManager notificationManager = null;

    /**
     * 实时位置是否运行
     */
    private boolean isRealTimeRunning = true;

    /**
     * 实时位置获取监听器
     */
    private OnEntityListener entityListener = null;

    /**
     * 轨迹监听器
     */
    private OnTraceListener traceListener = null;

    /**
     * 打包周期
     */
    public int packInterval = 30;

    /**
     * 电源管理
     */
    private PowerManager powerManager = null;
    /**
     * 锁屏唤醒
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * 广播接收器
     */
    private TrackReceiver trackReceiver = null;

    /**
     * 实时定位任务
     */
    private RealTimeHandler realTimeHandler = new RealTimeHandler();

    /**
     * 实时描述
     */
    static class RealTimeHandler extends Handler {
        /**
         * Adds nothing to Handler; it only posts and removes the polling runnable on the looper of
         * the thread that constructed the activity.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Incremented per fence alarm, so each notification gets its own id and earlier ones are not
     * replaced.
     */
    private int notifyId = 0;

    /**
     * The runnable currently posted, kept so stopRealTimeLoc can remove it; replaced by each
     * startRealTimeLoc.
     */
    private RealTimeLocRunnable realTimeLocRunnable = null;


    /**
     * 实时定位任务
     *
     */
    class RealTimeLocRunnable implements Runnable {

        /**
         * Seconds between location requests.
         */
        private int interval = 0;

        public RealTimeLocRunnable(int interval) {
            this.interval = interval;
        }

        @Override
        public void run() {
            // The flag check ends a run already dequeued when stopRealTimeLoc clears it; while
            // set, each run requests one location and reposts itself, so interval 60 gives a 60000
            // ms delay.
            if (isRealTimeRunning) {
                trackApp.getCurrentLocation(entityListener, trackListener);
                realTimeHandler.postDelayed(this, interval * 1000);
            }
        }
    }

    /**
     * 开启实时定位服务
     *
     * @param interval
     */
    public void startRealTimeLoc(int interval) {
        // Posts the first run immediately. A second call without stopRealTimeLoc would leave the
        // old chain reposting itself, which is why initListener stops first.
        isRealTimeRunning = true;
        realTimeLocRunnable = new RealTimeLocRunnable(interval);
        realTimeHandler.post(realTimeLocRunnable);
    }

    /**
     * 停止实时定位服务
     */
    public void stopRealTimeLoc() {
        // Clearing the flag and removing the pending run together end the polling chain; the SDK's
        // own real-time location is then stopped, which needs trackApp and its client set.
        isRealTimeRunning = false;
        if (null != realTimeHandler && null != realTimeLocRunnable) {
            realTimeHandler.removeCallbacks(realTimeLocRunnable);
        }
        //停止实时定位服务
        trackApp.mClient.stopRealTimeLoc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results without data are ignored; each setting below is applied only when its extra is
        // present.
        if (null == data) {
            return;
        }

        if (data.hasExtra("locationMode")) {
            // valueOf needs an exact LocationMode constant name; any other string throws
            // IllegalArgumentException.
            LocationMode locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            //定位模式
            trackApp.mClient.setLocationMode(locationMode);
        }

        // 对象存储服务
        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            //是否需要对象存储服务，默认为：false，关闭对象存储服务
            trackApp.mTrace.setNeedObjectStorage(isNeedObjectStorage);
        }

        // 位置周期(单位:秒)
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            // If only one interval extra is present the other takes its default, so
            // packInterval=60 alone sets gather 5 and pack 60 seconds; packInterval stays on the
            // activity for initListener's comparison with 30.
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);
            //设置定位和打包周期
            trackApp.mClient.setInterval(gatherInterval, packInterval);
        }
    }

    /**
     * 启动轨迹
     */
    private void initListener() {
        // 轨迹监听器(用于接收纠偏后实时位置回调)
        trackListener = new OnTrackListener() {

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Responses with a non-zero status and points at zero coordinates are dropped.
                if (0 != response.getStatus()) {
                    return;
                }

                LatestPoint point = response.getLatestPoint();
                if (null == point || CommonUtil.isZeroPoint(point.getLocation().getLatitude(),
                        point.getLocation().getLongitude())) {
                    return;
                }

            }

        };

        // 实时定位回调监听器
        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                // Same filtering for direct location results: non-zero status or zero coordinates
                // return early.
                if (0 != location.getStatus()
                        || CommonUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

            }

        };

        // 服务监听器
        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int errorNo, String message) {
                // Each trace callback reports its code and message as a toast.
                ToastUtils.showShortToast(String.format("onBindServiceCallback, errorNo:%d, message:%s ",errorNo,message));
            }

            @Override
            public void onStartTraceCallback(int errorNo, String message) {
                // 0 or any code of 10003 and above counts as a started trace: the flag is set in
                // memory and persisted, then the screen/GPS receiver is registered.
                if (0 == errorNo || 10003 <= errorNo) {
                    trackApp.isTraceStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }
                ToastUtils.showShortToast(String.format("onStartTraceCallback, errorNo:%d, message:%s ",errorNo,message));
            }

            @Override
            public void onStopTraceCallback(int errorNo, String message) {
                // Only 0 or 11004 counts as stopped; both trace and gather flags are cleared in
                // memory and in preferences, and the receiver is unregistered.
                if (0 == errorNo || 11004 == errorNo) {
                    trackApp.isTraceStarted = false;
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    unregisterPowerReceiver();
                }
                ToastUtils.showShortToast(String.format("onStopTraceCallback, errorNo:%d, message:%s ",errorNo,message));
            }

            @Override
            public void onStartGatherCallback(int errorNo, String message) {
                // 0 or 12003 marks gathering as started, persisted under is_gather_started.
                if (0 == errorNo || 12003 == errorNo) {
                    trackApp.isGatherStarted = true;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
                ToastUtils.showShortToast(String.format("onStartGatherCallback, errorNo:%d, message:%s ",errorNo,message));
            }

            @Override
            public void onStopGatherCallback(int errorNo, String message) {
                // 0 or 13003 clears the gather flag and its stored key.
                if (0 == errorNo || 13003 == errorNo) {
                    trackApp.isGatherStarted = false;
                    SharedPreferences.Editor editor = trackApp.trackConf.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
                ToastUtils.showShortToast(String.format("onStopGatherCallback, errorNo:%d, message:%s ",errorNo,message));
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {
                // Message numbers other than 0x03 and 0x04 are shown as a plain toast; those two
                // carry fence alarms, labelled cloud for 0x03 and local otherwise in the text
                // below.
                if (messageNo < 0x03 || messageNo > 0x04) {
                    ToastUtils.showShortToast(message.getMessage());
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = message.getFenceAlarmPushInfo();
                // An alarm message without alarm info falls back to a toast of the number and
                // message.
                if (null == alarmPushInfo) {
                    ToastUtils.showShortToast(String.format("onPushCallback, messageType:%d, messageContent:%s ",messageNo,message));
                    return;
                }

                StringBuffer alarmInfo = new StringBuffer();
                // The text gives the time, enter or leave, cloud or local, then the fence name;
                // getLocTime() is multiplied by 1000L, treating it as seconds, before
                // CommonUtil.getHMS formats it.
                alarmInfo.append("您于")
                        .append(CommonUtil.getHMS(alarmPushInfo.getCurrentPoint().getLocTime() * 1000L))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageNo == 0x03 ? "云端" : "本地")
                        .append("围栏：").append(alarmPushInfo.getFenceName());
                // Notifications are built only above JELLY_BEAN; on older devices the alarm text
                // is built and dropped.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    Notification notification = new Notification.Builder(trackApp).setContentTitle("百度鹰眼报警推送")
                            .setContentText(alarmInfo.toString()).setSmallIcon(R.mipmap.logo2_cyb)
                            .setWhen(System.currentTimeMillis()).build();
                    notificationManager.notify(notifyId++, notification);
                }
            }

            @Override
            public void onInitBOSCallback(int errorNo, String message) {
                ToastUtils.showShortToast(String.format("onInitBOSCallback, errorNo:%d, message:%s ",errorNo,message));
            }
        };

        /* 启动实时定位 */
        if (trackApp.isTraceStarted) {
            /*trace服务已运行，保持运行*/
            ProjectNameApp.mClient.startTrace(trackApp.mTrace, traceListener);
            //停止实时定位
            stopRealTimeLoc();
        } else {
            /*启动trace跟踪服务*/
            ProjectNameApp.mClient.startTrace(trackApp.mTrace, traceListener);
            // startTrace is called in both branches. Polling restarts only when packInterval
            // differs from its default 30; at onCreate it is still 30, so the first launch starts
            // no polling.
            if (30 != packInterval) {
                stopRealTimeLoc();
                startRealTimeLoc(packInterval);
            }
        }

        // Like the trace branch above, an already running gather is kept running, otherwise it is
        // started. The result arrives in the gather callbacks, which update the flags.
        if (trackApp.isGatherStarted) {
            ProjectNameApp.mClient.startGather(traceListener);
        } else {
            /*启动采集服务*/
            ProjectNameApp.mClient.startGather(traceListener);

        }
    }

    /**
     * 注册广播（电源和GPS状态）
     */
    private void registerReceiver() {
        // The flag lives on the application, so only one registration exists across activity
        // instances and a repeat call returns early.
        if (trackApp.isRegisterReceiver) {
            return;
        }
        // The wake lock and receiver are created once and reused; the wake lock is handed to
        // TrackReceiver, not acquired here.
        if (null == wakeLock) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "track upload");
        }
        if (null == trackReceiver) {
            trackReceiver = new TrackReceiver(wakeLock);
        }
        // Listens for screen off and on, user present after unlock, and the trace SDK's GPS status
        // action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("com.baidu.trace.action.GPS_STATUS");
        // Registered on the application context, so it stays registered after this activity is
        // destroyed until unregisterPowerReceiver runs.
        trackApp.registerReceiver(trackReceiver, filter);
        trackApp.isRegisterReceiver = true;
    }

    /**
     * 注销广播
     */
    private void unregisterPowerReceiver() {
        // Returns early when nothing is registered, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (!trackApp.isRegisterReceiver) {
            return;
        }
        if (null != trackReceiver) {
            trackApp.unregisterReceiver(trackReceiver);
        }
        trackApp.isRegisterReceiver = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // startService on a running service creates no second instance; the service receives
        // another start request.
        if (staff.getShiPRH().equals("1")) {
            //开启执行后台常驻进程
            startService(new Intent(this, AgoraService.class));
        }
    }


    @Override
    public void onBackPressed() {
        // Back goes to the home screen instead of finishing, so this activity and its tracking
        // keep running in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Same check as onResume, for returns from a stopped state.
        if (staff.getShiPRH().equals("1")) {
            //开启执行后台常驻进程
            startService(new Intent(this, AgoraService.class));
        }
    }
}
