/*
 * Shows a month calendar of the staff member's sign-ins and lets them sign in for today once a
 * device location is known. onCreate builds the day-selection listener, then the calendar adapter,
 * then requests the current month's records with tag "first", then starts location updates. Each
 * response replaces listkaoQinJiLuBean for the month most recently requested and adds signed days
 * to markData, which the adapter draws as marks. Tapping a day looks it up in that list to show
 * its sign-in time, "未签到" or an enabled sign-in button. Tapping the button posts today's date with
 * the last coordinates, and a successful reply updates the matching record, the marks and the
 * button.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.ui;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.bean.KaoQinJiLuBean;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.bean.QianDaoBean;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.util.CustomDayView;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.util.ExampleAdapter;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 考勤记录
 */
public class NewKaoQinJiLuActivity extends CommonWithToolbarActivity implements LoctionResponse {

    /**
     * ButterKnife fills these view fields in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.last_month_btn)
    TextView lastMonthBtn;
    @BindView(R.id.show_year_view)
    TextView mShowYearView;
    @BindView(R.id.next_month_btn)
    TextView nextMonthBtn;
    @BindView(R.id.choose_date_view)
    LinearLayout mChooseDateView;
    @BindView(R.id.scroll_switch)
    TextView scrollSwitch;
    @BindView(R.id.theme_switch)
    TextView themeSwitch;
    @BindView(R.id.back_today)
    TextView backToday;
    @BindView(R.id.monthPager)
    MonthPager monthPager;
    @BindView(R.id.rv_to_do_list)
    RecyclerView rvToDoList;
    @BindView(R.id.lin_qiandao)
    LinearLayout mLinQiandao;
    @BindView(R.id.mMapView)
    MapView mMapview;
    @BindView(R.id.content)
    CoordinatorLayout content;
    @BindView(R.id.tv_qiandao)
    TextView mTvQiandao;
    @BindView(R.id.tv_is_qiandao)
    ImageView mTvIsqiandao;

    /**
     * Replaced with the adapter's pagers on every page change and indexed by page position modulo
     * its size.
     */
    private ArrayList<com.ldf.calendar.view.Calendar> currentCalendars = new ArrayList<>();

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private CalendarDate currentDate; //今天
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    CustomDayView customDayView;
    /**
     * Makes the calendar refresh in onWindowFocusChanged run only on the first focus gain.
     */
    private boolean initiated = false;
    private MapUtil mapUtil;
    /**
     * Records of the month last requested. Each init call first swaps in an empty list, so a day
     * tapped while a month is loading finds no record.
     */
    List<KaoQinJiLuBean> listkaoQinJiLuBean;
    /**
     * Month key (year plus two-digit month) of the latest request. A response replaces
     * listkaoQinJiLuBean only if its month still equals this key.
     */
    private String loadingYearMonth = "";
    /**
     * Today's date, captured when the activity is created. Calendar.MONTH counts from 0, so 1 is
     * added and month 3 is stored as 3.
     */
    Calendar cal = Calendar.getInstance();//使用日历类
    int Tyears = cal.get(Calendar.YEAR);
    int Tmonths = cal.get(Calendar.MONTH) + 1;
    int Tdays = cal.get(Calendar.DATE);
    String selectYear = "";
    String selectMonth = "";
    String selectDay = "";
    /**
     * Keys are yyyy-MM-dd strings with the value "1" for signed days. Entries are only added, so
     * marks from every month loaded so far stay in the map.
     */
    HashMap<String, String> markData = new HashMap<String, String>();//提示数据
    /**
     * Both stay empty until the first successful location result, and the sign-in click does
     * nothing while either is empty.
     */
    String mWeidu = "";
    String mJingdu = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaoqin_activity_new_kaoqinjilu);

        ButterKnife.bind(this);

        //注意：自定义CustomMonthPager的高度
        monthPager.setViewHeight(Utils.dpi2px(this, 270));
        //签到区域放在月历下方
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(mLinQiandao.getLayoutParams());
        // The top margin reads back the height just set on the pager, so the sign-in area always
        // starts where the calendar ends.
        layoutParams.setMargins(0, monthPager.getViewHeight(), 0, 0);
        mLinQiandao.setLayoutParams(layoutParams);

        rvToDoList.setHasFixedSize(true);
        rvToDoList.setLayoutManager(new LinearLayoutManager(this));
        rvToDoList.setAdapter(new ExampleAdapter(this));

        // The header is set to today before the calendar is built. initCalendarView also issues
        // the first month request.
        initCurrentDate();
        initCalendarView();

        // Registering this activity before starting location means the first location result
        // already reaches OnLoctionResponse.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
    }

    /**
     * 窗口首次获得焦点时刷新月历
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initiated) {
            refreshMonthPager();
            initiated = true;
        }
    }

    //设置当前时间
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        setCenterText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
    }

    private void initCalendarView() {
        // Must run before the adapter is constructed, because the adapter receives
        // onSelectDateListener and would otherwise get null.
        initListener();
        customDayView = new CustomDayView(this, R.layout.custom_day);
        if (customDayView != null) {
            calendarAdapter = new CalendarViewAdapter(
                    this,
                    onSelectDateListener,
                    CalendarAttr.CalendarType.MONTH,
                    CalendarAttr.WeekArrayType.Monday,
                    customDayView);
        }
        // Pads the month to two digits, so month 3 gives a key ending in "03", matching the yyyyMM
        // form sent to the server.
        String months = null;
        if (Tmonths < 10) {
            months = "0" + Tmonths;
        } else {
            months = String.valueOf(Tmonths);
        }
        // The "first" tag makes the response also set the sign-in button for today's record.
        init(String.valueOf(Tyears) + months, "first");
        initMonthPager();
    }

    /**
     * 获取签到信息
     */
    private void init(final String yearMonth, final String tag) {
        // The list is replaced with an empty one before the request is sent. The reply later fills
        // it only if no newer month request has started.
        listkaoQinJiLuBean = new ArrayList<>();
        loadingYearMonth = yearMonth;
        pd.show();
        // The staff id from the app's stored config is sent with the month. A null config would
        // fail right here.
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("month", yearMonth);
        map.put("staffid", config.getId());
        OkBase bean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.attendance-portal.example/rest/qianDGL/findQDList")
                .setParams(map)
                .build();
        // A static setting that is set again before each request. The reply is parsed as a JSON
        // list of records.
        FinalOkGo.setCache(false);
        finalOkGo.request(bean, new Callback<String>() {
            @Override
            public void onSuccess(final String o) {
                if (o != null) {
                    List<KaoQinJiLuBean> list = GsonUtil.stringToList(o, KaoQinJiLuBean.class);
                    // Older replies that arrive late still add marks below but no longer replace
                    // the list of the month on screen.
                    if (yearMonth.equals(loadingYearMonth)) {
                        listkaoQinJiLuBean = list;
                    }
                    for (KaoQinJiLuBean kaoQinJiLuBean : list) {
                        // Only the first load checks each record against today's yyyyMMdd string
                        // to decide whether the button shows as signed and disabled or as enabled.
                        if (tag.equals("first")) {
                            String days = null;
                            String months = null;
                            if (Tdays < 10) {
                                days = "0" + Tdays;
                            } else {
                                days = String.valueOf(Tdays);
                            }
                            if (Tmonths < 10) {
                                months = "0" + Tmonths;
                            } else {
                                months = String.valueOf(Tmonths);
                            }
                            if (kaoQinJiLuBean.getQiandrq().equals(String.valueOf(Tyears) + months + days)) {
                                // A nonzero count means today is already signed: the stored time
                                // is shown and the button is locked. A zero count re-enables it.
                                if (kaoQinJiLuBean.getCnt() != 0) {
                                    mTvQiandao.setVisibility(View.VISIBLE);
                                    mTvQiandao.setText(DateUtils.StringToData(kaoQinJiLuBean.getQiandshj()) + "    签到成功");
                                    mTvIsqiandao.setEnabled(false);
                                    mTvIsqiandao.setClickable(false);
                                    mTvIsqiandao.setFocusable(false);
                                    mTvIsqiandao.setBackgroundResource(R.mipmap.yiqiandao);
                                } else {
                                    mTvQiandao.setVisibility(View.GONE);
                                    mTvIsqiandao.setEnabled(true);
                                    mTvIsqiandao.setClickable(true);
                                    mTvIsqiandao.setFocusable(true);
                                    mTvIsqiandao.setBackgroundResource(R.mipmap.qiandao);
                                }
                            }
                        }
                        // Every record with a nonzero count becomes a mark, keyed by its date
                        // converted to yyyy-MM-dd.
                        if (kaoQinJiLuBean.getCnt() != 0) {
                            markData.put(StringToData(kaoQinJiLuBean.getQiandrq()), "1");
                        }
                    }
                    // Hands over the whole accumulated map, not just this month's marks.
                    calendarAdapter.setMarkData(markData);
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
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
     * 执行签到
     */
    private void QianDaoinit(final String yearMonthDay) {
        pd.show();
        // Logs the date and both coordinates to standard output.
        System.out.println(yearMonthDay + "--------------------签到日期---" + mWeidu + "--------" + mJingdu);
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        // Posts the yyyyMMdd day and the staff id with latitude as "lat" and longitude as "lng",
        // both as the decimal text from the last location.
        map.put("qianDRQ", yearMonthDay);
        map.put("staffid", config.getId());
        map.put("lat", mWeidu);
        map.put("lng", mJingdu);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.attendance-portal.example/rest/qianDGL")
                .setParams(map)
                .build();
        FinalOkGo.setCache(false);
        finalOkGo.request(okBase, new Callback<QianDaoBean>() {
            @Override
            public void onSuccess(final QianDaoBean o) {
                // A non-null reply is treated as success: it shows the creation time and locks the
                // button at once.
                if (o != null) {
                    mTvQiandao.setVisibility(View.VISIBLE);
                    mTvQiandao.setText(DateUtils.StringToData(o.getChuangJShJ()) + "    签到成功");
                    mTvIsqiandao.setBackgroundResource(R.mipmap.yiqiandao);
                    mTvIsqiandao.setEnabled(false);
                    mTvIsqiandao.setClickable(false);
                    mTvIsqiandao.setFocusable(false);
                    // Updates the matching record in the loaded month so a later tap on today
                    // shows it as signed without reloading. If another month is loaded, nothing
                    // matches and no mark is added.
                    for (KaoQinJiLuBean kaoQinJiLuBean : listkaoQinJiLuBean) {
                        if (kaoQinJiLuBean.getQiandrq().equals(o.getQianDRQ())) {
                            kaoQinJiLuBean.setCnt(1);
                            kaoQinJiLuBean.setQiandshj(o.getChuangJShJ());
                            markData.put(StringToData(o.getQianDRQ()), "1");
                        }
                    }
                    // Redraws the calendar so the new mark in markData appears.
                    calendarAdapter.notifyDataSetChanged();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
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
     * 把yyyyMMdd字符串转成yyyy-MM-dd，无法解析时原样返回
     */
    public static String StringToData(String time2) {
        // str starts as the input, so a string that fails to parse is returned unchanged. An
        // eight-digit yyyyMMdd value comes back with dashes as yyyy-MM-dd.
        String str = time2;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(time2);
            str = format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 日历中查看某天日期执行的事件
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Runs a linear search over the loaded month. The two-digit day and month are
                // rebuilt for each record to form the yyyyMMdd key.
                for (KaoQinJiLuBean kaoQinJiLuBean : listkaoQinJiLuBean) {
                    String day = "";
                    if (date.day < 10) {
                        day = "0" + date.day;
                    } else {
                        day = String.valueOf(date.day);
                    }
                    String month = "";
                    if (date.month < 10) {
                        month = "0" + date.month;
                    } else {
                        month = date.month + "";
                    }
                    // The first record whose date equals the tapped day decides the display, and
                    // the method then returns without updating the header.
                    if (kaoQinJiLuBean.getQiandrq().equals(date.year + month + day)) {
                        //当前时间的签到
                        if (kaoQinJiLuBean.getCnt() != 0) {
                            // Signed day: shows its stored time in the title colour and keeps the
                            // button visible but locked.
                            mTvQiandao.setText(DateUtils.StringToData(kaoQinJiLuBean.getQiandshj()) + "    签到成功");
                            mTvQiandao.setTextColor(getResources().getColor(R.color.main_title));
                            mTvQiandao.setVisibility(View.VISIBLE);
                            mTvIsqiandao.setVisibility(View.VISIBLE);
                            mTvIsqiandao.setBackgroundResource(R.mipmap.yiqiandao);
                            mTvIsqiandao.setEnabled(false);
                            mTvIsqiandao.setClickable(false);
                            mTvIsqiandao.setFocusable(false);
                        } else {
                            // Today unsigned: clears the text and enables the button.
                            if (date.year == Tyears && date.month == Tmonths && date.day == Tdays) {
                                mTvQiandao.setText("");
                                mTvIsqiandao.setEnabled(true);
                                mTvIsqiandao.setClickable(true);
                                mTvIsqiandao.setFocusable(true);
                                mTvIsqiandao.setVisibility(View.VISIBLE);
                                mTvIsqiandao.setBackgroundResource(R.mipmap.qiandao);
                            } else {
                                // Any other unsigned day is compared with today as a yyyyMMdd
                                // string. date.year + month + day concatenates, because month is a
                                // String.
                                String days = "";
                                String months = "";
                                if (Tdays < 10) {
                                    days = "0" + Tdays;
                                } else {
                                    days = Tdays + "";
                                }
                                if (Tmonths < 10) {
                                    months = "0" + Tmonths;
                                } else {
                                    months = Tmonths + "";
                                }
                                //与今天比较：之后的日期不显示，之前的日期显示未签到
                                if (String.valueOf(date.year + month + day).compareTo(Tyears + months + days) > 0) {
                                    // Same-length digit strings compare in date order, so a later
                                    // day hides the button and shows nothing.
                                    mTvQiandao.setText("");
                                    mTvIsqiandao.setVisibility(View.GONE);
                                } else if (String.valueOf(date.year + month + day).compareTo(Tyears + months + days) < 0) {
                                    // An earlier day shows red "未签到" and hides the button. Today
                                    // never reaches this comparison, because the branch above
                                    // handles it.
                                    mTvQiandao.setText("未签到");
                                    mTvQiandao.setVisibility(View.VISIBLE);
                                    mTvQiandao.setTextColor(getResources().getColor(R.color.red));
                                    mTvIsqiandao.setVisibility(View.GONE);
                                }
                            }
                        }
                        return;
                    }
                }
                // Reached only when no loaded record matches the tapped day. It moves currentDate
                // and the header to that day.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ， 1表示下一个月
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    //点击日期
    private void refreshClickDate(CalendarDate date) {
        // Only the year and month appear in the header. The day is kept in currentDate.
        currentDate = date;
        setCenterText(date.getYear() + "年" + date.getMonth() + "月");
    }

    /**
     * 切换月份
     */
    private void initMonthPager() {
        // The adapter must already exist. The pager starts at the library's index for the current
        // month.
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {
                // Opacity falls as a page moves off centre: position 0 gives 1, position 0.75
                // gives sqrt(0.25) = 0.5, and a full page away gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This fires for every scroll callback, and each call issues init for the month of
                // the page at that position. The loadingYearMonth check keeps only the latest
                // month's list.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The pager index can be large while the adapter holds only a few pagers, so the
                // modulo maps it onto that short list.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof com.ldf.calendar.view.Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    setCenterText(date.getYear() + "年" + date.getMonth() + "月");
                    String dates = null;
                    if (date.getMonth() < 10) {
                        dates = "0" + date.getMonth();
                    } else {
                        dates = String.valueOf(date.getMonth());
                    }
                    // The "other" tag leaves today's button state alone. Only the list and the
                    // marks are refreshed.
                    init(String.valueOf(date.getYear()) + dates, "other");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Same steps as onPageScrolled, run once the pager settles on a page.
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) instanceof com.ldf.calendar.view.Calendar) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    setCenterText(date.getYear() + "年" + date.getMonth() + "月");
                    String dates = null;
                    if (date.getMonth() < 10) {
                        dates = "0" + date.getMonth();
                    } else {
                        dates = String.valueOf(date.getMonth());
                    }
                    init(String.valueOf(date.getYear()) + dates, "other");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshMonthPager() {
        // Points the adapter back at today so its marks are redrawn after the window has a size.
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        setCenterText(today.getYear() + "年" + today.getMonth() + "月");
    }

    @OnClick({R.id.tv_is_qiandao})
    public void onViewClicked() {
        String days = "";
        String months = "";
        // The date is today's, day and month padded to two digits for the yyyyMMdd sign-in date.
        if (Tdays < 10) {
            days = "0" + Tdays;
        } else {
            days = "" + Tdays;
        }
        if (Tmonths < 10) {
            months = "0" + Tmonths;
        } else {
            months = "" + Tmonths;
        }
        // Signing in needs both coordinates. Before a location arrives, the tap is ignored with no
        // message.
        if (!mWeidu.equals("") && !mJingdu.equals("")) {
            QianDaoinit(Tyears + months + days);
        }
    }

    @Override
    public void OnLoctionResponse(Boolean isSucc, BDLocation location) {
        // Each successful location result overwrites both coordinates as decimal text.
        if (!Boolean.TRUE.equals(isSucc)) {
            // A false or null result leaves the previous coordinates in place. Boolean.TRUE.equals
            // handles null without unboxing.
            return;
        }
        // The doubles are turned into decimal text by string concatenation and sent as is in the
        // sign-in request.
        mWeidu = location.getLatitude() + "";
        mJingdu = location.getLongitude() + "";
        System.out.println("--------------------签到日期---" + mWeidu + "--------" + mJingdu);
    }
}
