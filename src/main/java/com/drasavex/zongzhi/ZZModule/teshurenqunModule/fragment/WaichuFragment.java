/*
 * Shows a form for recording a person's outing and submits it to the server in two requests. The
 * person's id, type, name, ID number and address arrive through getInstance and the arguments
 * bundle. onCreateView uses them and the logged-in Staff to fill the read-only fields. Clicks on
 * the date fields open date or date-time pickers that write formatted text into those fields. A
 * save click checks that every field is filled, validates the application time with one POST and,
 * only on code "1000", sends the whole form with a second POST; an EventBus HuJiEvent can fill the
 * destination field.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.WaiChuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaichuFragment extends CommonFragment {

    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    @BindView(R.id.huji_Rel)
    RelativeLayout hujiRel;
    @BindView(R.id.jben_name)
    TextView jbenName;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_shenqing)
    TextView teshuShenqing;
    @BindView(R.id.teshu_waichuriqi)
    TextView teshuWaichuriqi;
    @BindView(R.id.teshu_biaoxian)
    EditText teshuBiaoxian;
    @BindView(R.id.teshu_waichudidian)
    EditText teshuWaichudidian;
    @BindView(R.id.teshu_yujishijian)
    TextView teshuYujishijian;
    @BindView(R.id.teshu_fanhuishijian)
    TextView teshuFanhuishijian;
    @BindView(R.id.teshu_riqi)
    TextView teshuRiqi;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    @BindView(R.id.teshu_tianbao)
    TextView teshuTianbao;
    @BindView(R.id.baocun)
    TextView baocun;

    /**
     * These are set by getInstance and also kept in the fragment arguments, so a fragment
     * recreated by the system reads them back in onCreate.
     */
    String renYid = "", renYLX = "", getName = "", getShenfenId = "", getAdddress = "";
    /**
     * Read from the app configuration in onCreateView; its name fills the reporter field, and its
     * name and id both go into the submitted form.
     */
    private Staff mStaff;
    /**
     * Holds the sum of the last HuJiEvent that carried a non-empty one.
     */
    private String hujd;
    /**
     * Holds the ButterKnife binding so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Any argument may be null: putString stores the null, and onCreate then reads it back over
     * the field's empty-string default.
     */
    public static WaichuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        WaichuFragment mWaichuFragment = new WaichuFragment();
        mWaichuFragment.renYid = renYid;
        mWaichuFragment.renYLX = renYLX;
        mWaichuFragment.getName = getName;
        mWaichuFragment.getShenfenId = getShenfenId;
        mWaichuFragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        mWaichuFragment.setArguments(args);
        return mWaichuFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are replaced only when arguments exist, so a fragment built without
        // getInstance keeps its empty-string defaults.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 加载布局文件
        View view = inflater.inflate(R.layout.fragment_waichu, null);
        unbinder = ButterKnife.bind(this, view);
        // The Staff config is expected to be present, because its name is read a few lines below
        // without a check.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // 注册事件分发
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching teshuWaichudidian just as unbind
        // is about to null it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.teshu_shenqing, R.id.teshu_waichuriqi, R.id.teshu_yujishijian, R.id.teshu_fanhuishijian, R.id.baocun, R.id.teshu_riqi})
    public void onViewClicked(View view) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so it is made one-based for the pickers: on 15 March
        // 2024, MONTH is 2 and month becomes 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        switch (view.getId()) {
            //申请时间
            case R.id.teshu_shenqing:
                // The date-time pickers span 1 Jan 2018 to three years ahead on today's month and
                // day. With today 15 March 2024, the end is 15 March 2027 and the wheel opens on
                // 15 March 2024, because selectyear is the current year.
                onYearMonthDayTimePicker(teshuShenqing, 2018, 1, 1, year + 3, month, day,year);
                break;
            //外出时间
            case R.id.teshu_waichuriqi:
                onYearMonthDayTimePicker(teshuWaichuriqi, 2018, 1, 1, year + 3, month, day,year);
                break;
            //预计返回时间
            case R.id.teshu_yujishijian:
                onYearMonthDayTimePicker(teshuYujishijian, 2018, 1, 1, year + 3, month, day,year);
                break;
            //返回时间
            case R.id.teshu_fanhuishijian:
                onYearMonthDayTimePicker(teshuFanhuishijian, 2018, 1, 1, year + 3, month, day,year);
                break;
            //填报日期
            case R.id.teshu_riqi:
                // The report date cannot be in the future: its range ends today, and the picker
                // opens on that end date.
                initDataPick(teshuRiqi, 2018, 1, 1, year, month, day);
                break;
            //保存
            case R.id.baocun:
                // Nothing is sent unless isComplete passes, and a failing check has already shown
                // its own toast.
                boolean flag = isComplete();
                if (flag) {
                    //校验
                    initCheckedData();
                }
                break;
        }
    }

    //校验申请时间，通过后提交
    private void initCheckedData() {
        // The person type and the application-time text are sent as parameters, while the person
        // id is appended to the URL path.
        HashMap map = new HashMap<>();
        map.put("rylx", renYLX);
        map.put("date", teshuShenqing.getText().toString());
        OkBase params = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.service.example/rest/tsrq/shqfxry/gl/validate/" + renYid)
                .setParams(map)
                .build();
        // No caching is requested for this call, so the validation answer comes from the server
        // and not from a stored response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(params, new Callback<ErrorInfo>() {

            @Override
            public void onSuccess(ErrorInfo response) {
                // Only the exact code "1000" leads to initSubmit; any other code shows the server
                // message after the label 申请时间, and nothing is submitted.
                if (response.getCode().equals("1000")) {
                    initSubmit();
                } else {
                    ToastUtils.showShortToast("申请时间" + response.getMsg());
                }

            }

            @Override
            public void onFailed(ErrorInfo response) {
                super.onFailed(response);
                // The progress dialog is shown only by initSubmit, so here it is dismissed only if
                // it exists and is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(response.getMsg());
            }
        });
    }

    // 判断当前UI是否填写完整
    public boolean isComplete() {
        // Checks run in on-screen order and stop at the first empty field, so each save attempt
        // shows at most one toast. Only an exact empty string fails, so text made only of spaces
        // passes.
        if (teshuShenqing.getText().toString().equals("")) {
            ToastUtils.showShortToast("申请时间未选择！");
            return false;
        } else if (teshuWaichuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出时间未选择！");
            return false;
        } else if (teshuBiaoxian.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出事由未填写！");
            return false;
        } else if (teshuWaichudidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("外出目的地未填写！");
            return false;
        } else if (teshuYujishijian.getText().toString().equals("")) {
            ToastUtils.showShortToast("预计返回时间未选择！");
            return false;
        } else if (teshuFanhuishijian.getText().toString().equals("")) {
            ToastUtils.showShortToast("返回时间未选择！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        } else {
            return true;
        }
    }


    private void initSubmit() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The dialog is shown before the request and dismissed in both callbacks.
        pd.show();
        map.put("renYid", renYid);
        map.put("renYLX", renYLX);
        // The map keys are the server's field names, and the date strings are sent exactly as the
        // pickers wrote them.
        map.put("tianBRY", mStaff.getName());
        map.put("clientStaffId", mStaff.getId());
        map.put("tianBRQ", teshuRiqi.getText().toString());
        map.put("waiChShJ", teshuWaichuriqi.getText().toString());
        map.put("waiChShY", teshuBiaoxian.getText().toString());
        map.put("muDD", teshuWaichudidian.getText().toString());
        map.put("yuJFHShJ", teshuYujishijian.getText().toString());
        map.put("fanHShJ", teshuFanhuishijian.getText().toString());
        map.put("shenQShJ", teshuShenqing.getText().toString());
        OkBase params = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.service.example/rest/tsrq/rygl/wcqk")
                .setParams(map)
                .build();

        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(params, new Callback<WaiChuBean>() {

            @Override
            public void onSuccess(WaiChuBean response) {

                pd.dismiss();

                // A saved record is recognised by a non-empty id in the response; a null or empty
                // id shows no toast and leaves the form as it is.
                if (response.getId() != null && !response.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");

                    // If the view was destroyed while the request ran, unbind has already nulled
                    // the bound fields, so the form is not cleared.
                    if (getView() == null) {
                        return;
                    }
                    // The application time and the person fields are kept, so another outing for
                    // the same person can be entered; the other six inputs are emptied.
                    teshuWaichuriqi.setText("");
                    teshuBiaoxian.setText("");
                    teshuWaichudidian.setText("");
                    teshuYujishijian.setText("");
                    teshuFanhuishijian.setText("");
                    teshuRiqi.setText("");
                }
            }

            @Override
            public void onFailed(ErrorInfo response) {
                super.onFailed(response);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(response.getMsg());
            }
        });
    }


    /**
     * Opens a year-month-day picker limited to the start and stop dates and opening on the stop
     * date. Its confirm button writes the year, month and day, joined by hyphens, into textView.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int
            startday, int stopyear, int stopmouth, int stopday) {
        final DatePicker picker = new DatePicker(getActivity());
        View heaerView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(heaerView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10f));
        picker.setRangeEnd(stopyear, stopmouth, stopday);
        picker.setRangeStart(startyear, startmouth, startday);
        picker.setSelectedItem(stopyear, stopmouth, stopday);
        picker.setResetWhileWheel(false);
        // Only the confirm button in the inflated footer writes a value; dismissing the picker by
        // touching outside leaves textView unchanged.
        footerView.findViewById(R.id.picker_sub).setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView.setText(picker.getSelectedYear() + "-" +
                                picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                        picker.dismiss();

                    }
                });
        picker.show();
    }

    /**
     * Works like initDataPick but adds hour and minute wheels. The dates run from start to stop,
     * the picker opens on selectyear with the stop month and day at 00:00, and the time range
     * covers the whole day.
     */
    private void onYearMonthDayTimePicker(final TextView textView, int startyear, int startmouth, int
            startday, int stopyear, int stopmouth, int stopday, int selectyear) {
        final DateTimePicker picker = new DateTimePicker(getActivity(), 3);
        View heaerView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footerView);
        picker.setHeaderView(heaerView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10f));
        picker.setDateRangeStart(startyear, startmouth, startday);
        picker.setDateRangeEnd(stopyear, stopmouth, stopday);
        picker.setSelectedItem(selectyear, stopmouth, stopday, 0, 0);
        picker.setTimeRangeStart(0, 0);
        picker.setTimeRangeEnd(23, 59);
        footerView.findViewById(R.id.picker_sub).setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is year-month-day, then two spaces, then hour:minute, with the
                        // seconds always written as :00.
                        textView.setText(picker.getSelectedYear() + "-" +
                                picker.getSelectedMonth() + "-" + picker.getSelectedDay() + "  "
                                + picker.getSelectedHour() + ":" + picker.getSelectedMinute() + ":00");
                        picker.dismiss();

                    }
                });
        picker.show();
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // Null or empty values in the event are ignored, so an event that carries only msg or only
        // sum leaves the other target unchanged.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            teshuWaichudidian.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }

    }
}
