/*
 * A form screen for one person's record that runs in two modes chosen by the "type" intent extra:
 * with "0" the fields stay editable and the toolbar save button runs isComplete and then submit,
 * while any other value disables the inputs and initInfo fills them from a detail request keyed by
 * the "xinxiId" extra. Option pickers are fed from the cached AllDictBean, and each list of
 * display names is rebuilt next to a code list in the same order so that initCode can turn the
 * text on screen back into a code when submitting. Code fields such as hujd, minz, hukxzh,
 * zhengzhmm and wenhchd are shared state. They are written by the ID-card lookup in shenfencard,
 * by the two EventBus handlers and by AddressPickTask, and they are read by isComplete and submit.
 * Registering with EventBus in onCreate is matched by unregistering in onDestroy.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.shipinModule.util.ToastUtil;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.XSDetailsBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XSInfoAddActivity extends CommonWithToolbarActivity {
    @BindView(R.id.jben_name)
    EditText jbenName;
    @BindView(R.id.jben_phone)
    EditText jbenPhone;
    @BindView(R.id.jiben_xingbie)
    TextView jibenXingbie;
    @BindView(R.id.jben_huji)
    TextView jbenHuji;
    @BindView(R.id.jiben_shengri)
    TextView jibenShengri;
    @BindView(R.id.sousuo)
    ImageView sousuo;
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView xuantianHukouxingzhi;
    @BindView(R.id.xuantian_zhengzhi)
    TextView xuantianZhengzhi;
    @BindView(R.id.xuantian_xueli)
    TextView xuantianXueli;
    @BindView(R.id.xuantian_fuwuchusuo)
    EditText xuantianFuwuchusuo;
    @BindView(R.id.xuantian_hunyin)
    TextView xuantianHunyin;
    @BindView(R.id.jben_shenfenzheng)
    EditText jbenShenfenzheng;
    @BindView(R.id.xuantian_xianzhuzhi)
    EditText xuantianXianzhuzhi;
    @BindView(R.id.xuantian_xinyang)
    TextView xuantianXinyang;
    @BindView(R.id.xuantian_minzhu)
    TextView xuantianMinzhu;
    @BindView(R.id.jibenLay)
    LinearLayout jibenLay;
    @BindView(R.id.xuantian_jobtype)
    TextView xuantianJobtype;
    @BindView(R.id.xuantian_job)
    EditText xuantianJob;
    /**
     * Display-name lists for the pickers. Each one is paired by index with a code list below, for
     * example mHukouList with mMHukoucodeList. Both lists of a pair stay empty until onViewClicked
     * opens that picker, and they are rebuilt together each time it does.
     */
    private List<String> mZhengzhilist = new ArrayList<>();
    private List<String> mHukouList = new ArrayList<>();
    private List<String> mZjlist = new ArrayList<>();
    private List<String> mXllist = new ArrayList<>();
    private List<String> mJobtypelist1 = new ArrayList<>();
    private List<String> hunyinlist = new ArrayList<>();
    private List<String> minzujilist = new ArrayList<>();

    /**
     * Code lists that match the name lists above index for index. initCode relies on both lists of
     * a pair being filled from the same dictionary in the same order.
     */
    private List<String> mHunyincodelist = new ArrayList<>();
    private List<String> mMZhengzhicodelist = new ArrayList<>();
    private List<String> mMXcodellist = new ArrayList<>();
    private List<String> mJobtypecodelist = new ArrayList<>();
    private List<String> mMHukoucodeList = new ArrayList<>();
    private List<String> mMZjcodelist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();

    /**
     * Form state sent by submit. An empty string stands for "not chosen", and submit leaves out
     * the optional keys that are still empty.
     */
    String fangWXXId = "";
    /**
     * Set only by a successful shenfencard lookup. When it is non-empty, submit also sends it as
     * "id".
     */
    String renid = "";
    String renKid ="0";
    String xingb ="";
    String hujd ="";
    String minz ="";
    String hukxzh ="";
    String zhengzhmm ="";
    String zhiw = "";
    String shoujh="";
    String wenhchd ="";
    String gongzdw ="";
    String zhiyeType ="";
    String zongJXY="";
    String hunyin ="";
    /**
     * Static, so the parsed dictionary is shared by every instance and is replaced on each
     * onCreate. The pickers and the InfoEvent handler read their name/code pairs from it.
     */
    public static AllDictBean allDictBean;
    /**
     * Supplies the clientStaffId that submit sends.
     */
    private Staff mStaff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_ts);
        ButterKnife.bind(this);
        setCenterText("刑释人员信息采集");
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fangWXXId=getIntent().getStringExtra("mId");
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The "type" extra must be present, since calling equals on a null extra would throw. Only
        // "0" gives the editable form with a save action.
        if (getIntent().getStringExtra("type").equals("0")){
            setRightText("保存");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isComplete shows its own toast for the first missing or invalid field, so
                    // submit only runs once every check has passed.
                    if (isComplete()){
                        submit();
                    }
                }
            });

        } else {
            // Read-only mode: the lookup icon is hidden and the inputs are disabled before the
            // stored record is loaded.
            sousuo.setVisibility(View.GONE);
            jbenName.setEnabled(false);
            jibenXingbie.setEnabled(false);
            jibenShengri.setEnabled(false);
            jbenHuji.setEnabled(false);
            xuantianMinzhu.setEnabled(false);
            xuantianHukouxingzhi.setEnabled(false);
            xuantianHunyin.setEnabled(false);
            xuantianZhengzhi.setEnabled(false);
            xuantianXueli.setEnabled(false);
            xuantianJobtype.setEnabled(false);
            xuantianJob.setEnabled(false);
            jbenPhone.setEnabled(false);
            xuantianXianzhuzhi.setEnabled(false);
            xuantianXinyang.setEnabled(false);
            xuantianFuwuchusuo.setEnabled(false);
            jibenLay.setEnabled(false);
            initInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate so that events are not delivered to a finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads one saved record with a GET whose path ends with the "xinxiId" extra; the parameter
     * map stays empty. Only view text is filled from the houseV and renKV parts, and the code
     * fields are left alone because nothing is saved in this mode. The progress dialog is
     * dismissed in both callbacks.
     */
    private void initInfo() {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-service.example/rest/tsrq/xsry/caij/detail/"+getIntent().getStringExtra("xinxiId"))
                .setParams(params)
                .build();
        // NO_CACHE makes OkGo neither read nor store a cached copy, so each call reaches the
        // server. It is set again before every request in this class.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<XSDetailsBean>() {
            @Override
            public void onSuccess(XSDetailsBean info) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                jbenShenfenzheng.setText(info.getHouseV().getShenfzhh());
                jbenName.setText(info.getHouseV().getXingm());
                // The stored date string goes through MyDateUtils.strToDateString for display;
                // submit converts the text back with StringToData.
                jibenShengri.setText(MyDateUtils.strToDateString(info.getHouseV().getChushrq()));
                xuantianMinzhu.setText(info.getRenKV().getMinz());
                jibenXingbie.setText(info.getRenKV().getXingb());
                jbenHuji.setText(info.getRenKV().getHujd());
                xuantianXueli.setText(info.getRenKV().getWenhchd());
                xuantianFuwuchusuo.setText(info.getHouseV().getGongzdw());
                jbenPhone.setText(info.getHouseV().getShoujh());
                xuantianHukouxingzhi.setText(info.getRenKV().getHukxzh());
                xuantianZhengzhi.setText(info.getRenKV().getZhengzhmm());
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
     * Builds the POST body from the views and the code fields, then sends it. For the dictionary
     * fields the on-screen text is turned into a code only if that picker's list was filled.
     * Otherwise the code from shenfencard, or "", is kept.
     */
    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        // "男" maps to "1" and "女" to "2". Any other text leaves xingb at its previous value, which
        // starts as "".
        if (jibenXingbie.getText().toString().equals("男")){
            xingb ="1";
        } else if (jibenXingbie.getText().toString().equals("女")){
            xingb="2";
        }
        params.put("clientStaffId", mStaff.getId());
        params.put("fangWXXId",getIntent().getStringExtra("mId"));
        // Sending "id" ties the submission to the person found by the ID-card lookup. Without a
        // lookup the key is not sent at all.
        if (!renid.equals("")) {
            params.put("id", renid);
        }
        params.put("shenfzhh", jbenShenfenzheng.getText().toString().trim());
        params.put("xingm", jbenName.getText().toString().trim());
        params.put("xingb", xingb);
        params.put("hujd", hujd);
        params.put("chushrq", MyDateUtils.StringToData(jibenShengri.getText().toString()));
        params.put("shoujh", jbenPhone.getText().toString());
        params.put("minz",minz);
        // Example: if mHukouList is ["A","B"], mMHukoucodeList is ["1","2"] and the view shows
        // "B", then initCode returns "2". Text that is not in the list gives "", and the key is
        // then dropped by the check below.
        if (mHukouList.size() > 0) {
            hukxzh = String.valueOf(initCode(xuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList));
        }
        // An empty code means nothing usable was chosen, so the key is left out rather than sent
        // empty.
        if (hukxzh != null && !hukxzh.equals("")) {
            params.put("hukxzh", hukxzh);
        }
        if (mZhengzhilist.size() > 0) {
            zhengzhmm = String.valueOf(initCode(xuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist));
        }
        if (zhengzhmm != null && !zhengzhmm.equals("")) {
            params.put("zhengzhmm", zhengzhmm);
        }
        if (mXllist.size() > 0) {
            wenhchd = String.valueOf(initCode(xuantianXueli.getText().toString().trim(), mXllist, mMXcodellist));
        }
        if (wenhchd != null && !wenhchd.equals("")) {
            params.put("wenhchd", wenhchd);
        }
        // Sent as typed, without trimming.
        params.put("gongzdw", xuantianFuwuchusuo.getText().toString());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://gov-service.example/rest/tsrq/xsry/caij")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // On success the server's message is always shown. The screen closes only when the code is
        // "1000", so any other code keeps the form open for correction.
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtil.showToast(XSInfoAddActivity.this, codeBean.getMsg());
                if ("1000".equals(codeBean.getCode())) {
                    XSInfoAddActivity.this.finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A failed request keeps the form open and shows the error message from ErrorInfo.
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });



    }



    /**
     * Checks only the ID-card field, for the lookup button. An empty field is rejected.
     * OtherUtils.IDCardValidate returns "" for a valid number, and any other text counts as
     * invalid. A ParseException is printed, and the method then falls through to return true.
     */
    public boolean isCompletecard() {
        if (jbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(jbenShenfenzheng.getText().toString().trim())) {
            try {
                if (!OtherUtils.IDCardValidate(jbenShenfenzheng.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * Runs the ID-card checks of isCompletecard, then name, gender, birth date, hujd and phone in
     * that order, stopping at the first failure with a toast. hujd is checked instead of
     * jbenHuji's text, so a location counts only once the lookup, a HuJiEvent or AddressPickTask
     * has supplied its code. The phone is optional and only checked with RegexUtils.checkMobile
     * when non-empty.
     */
    public boolean isComplete() {

        if (jbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(jbenShenfenzheng.getText().toString().trim())) {
            try {
                if (!OtherUtils.IDCardValidate(jbenShenfenzheng.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
            if (jbenName.getText().toString().equals("")) {
                ToastUtils.showShortToast("姓名未填写！");
                return false;
            }
            if (jibenXingbie.getText().toString().equals("")) {
                ToastUtils.showShortToast("性别未选择！");
                return false;
            }
            if (jibenShengri.getText().toString().equals("")) {
                ToastUtils.showShortToast("出生日期未选择！");
                return false;
            }
            if (hujd.equals("")) {
                ToastUtils.showShortToast("户籍未选择！");
                return false;
            }
            if (!jbenPhone.getText().toString().isEmpty() && !RegexUtils.checkMobile(jbenPhone.getText().toString())) {
                ToastUtils.showShortToast("请输入正确的手机号！");
                return false;
            }
        return true;
    }


    /**
     * Shows a single-column picker over the given list. It preselects the view's current text when
     * there is any, and writes the chosen item back into that view. The pick listener does
     * nothing: the text changes only when the footer's picker_sub button is pressed, which also
     * closes the picker.
     */
    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker pickerxl = new OptionPicker(this, xllist);
        View headerView = View.inflate(this, R.layout.picker_top, null);
        View footerView = View.inflate(this, R.layout.picker_header, null);
        pickerxl.setFooterView(footerView);
        pickerxl.setHeaderView(headerView);
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        (footerView.findViewById(R.id.picker_sub)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());

                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     *
     * @param textView
     * @param smonth 开始年份
     * @param sday 开始月份
     * @param stime 开始日
     * @param emonth 结束年份
     * @param eday 结束月份
     * @param etime 结束日
     * @param stop 选中年份
     * @param sstop 选中月份
     * @param sup 选中日
     */
    private void initDataPick(final TextView textView, int smonth, int sday, int stime, int emonth, int eday, int etime, int stop, int sstop, int sup) {
        // The end of the range is set before the start and the selection. Confirming writes year,
        // month and day joined with "-" into the target view. For example, the birth-date call
        // allows dates from 1900-1-1 to today and preselects 1990-1-1.
        final DatePicker datepicker = new DatePicker(this);
        View headerView = View.inflate(this, R.layout.picker_top, null);
        View footerView = View.inflate(this, R.layout.picker_header, null);
        datepicker.setFooterView(footerView);
        datepicker.setHeaderView(headerView);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datepicker.setRangeEnd(emonth, eday, etime);
        datepicker.setRangeStart(smonth, sday, stime);
        datepicker.setSelectedItem(stop, sstop, sup);
        datepicker.setResetWhileWheel(false);
        View.OnClickListener onSubmitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(datepicker.getSelectedYear() + "-" + datepicker.getSelectedMonth() + "-" + datepicker.getSelectedDay());
                datepicker.dismiss();
            }
        };
        footerView.findViewById(R.id.picker_sub).setOnClickListener(onSubmitListener);
        datepicker.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden if the focused EditText was touched outside its
        // bounds, and the event is then dispatched as usual. Other actions go straight to the
        // window and then to onTouchEvent when the window does not consume them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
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
     * Returns true only when v is an EditText and the touch lies strictly outside its window
     * bounds. Example: at left 40, top 200, width 300, height 50 it covers x 40 to 340 and y 200
     * to 250. A touch at (100,220) returns false, (100,300) returns true, and a touch exactly on
     * an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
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
     * Routes taps by view id. Each dictionary case replaces both lists of its pair with fresh
     * copies in the dictionary's order before showing the picker, which keeps the index pairing
     * that submit later relies on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiben_xingbie:
                List<String> list= new ArrayList<>();
                list.add("男");
                list.add("女");
                initPicker(list,jibenXingbie);
                break;
            case R.id.sousuo:
                // The lookup runs only after the ID-card field passes the same checks used on
                // save.
                if (isCompletecard()) {
                    shenfencard(jbenShenfenzheng.getText().toString());
                }
                break;
            case R.id.jiben_shengri:
                // Calendar.MONTH counts from 0, hence the +1 that makes today usable as the date
                // picker's upper bound.
                Calendar calendar = Calendar.getInstance();
                int measyear = calendar.get(Calendar.YEAR);
                int measmonth = calendar.get(Calendar.MONTH) + 1;
                int measday = calendar.get(Calendar.DAY_OF_MONTH);

                initDataPick(jibenShengri, 1900, 1, 1, measyear, measmonth, measday, 1990, 1, 1);
                break;
            case R.id.xuantian_xinyang:
                mZjlist = new ArrayList<>();
                mMZjcodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());
                }
                initPicker(mZjlist, xuantianXinyang);
                break;
            case R.id.xuantian_hunyin:
                hunyinlist = new ArrayList<>();
                mHunyincodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHyzk().size(); i++) {
                    hunyinlist.add(allDictBean.getHyzk().get(i).getMc());
                    mHunyincodelist.add(allDictBean.getHyzk().get(i).getCode());
                }
                initPicker(hunyinlist, xuantianHunyin);
                break;
            case R.id.xuantian_minzhu:
                // The ethnicity value is not picked here. The choice comes back as an InfoEvent
                // with code "minzu", which onEventMainThread(InfoEvent) handles.
                Intent intent= new Intent(this, SideMainActivity.class);
                intent.putExtra("tag","minzu");
                startActivity(intent);
                break;
            case R.id.xuantian_zhengzhi:
                mZhengzhilist = new ArrayList<>();
                mMZhengzhicodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
                }
                initPicker(mZhengzhilist, xuantianZhengzhi);
                break;
            case R.id.xuantian_xueli:
                mXllist = new ArrayList<>();
                mMXcodellist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getWenhchd().size(); i++) {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i).getCode());
                }
                initPicker(mXllist, xuantianXueli);
                break;
            case R.id.xuantian_hukouxingzhi:
                mHukouList = new ArrayList<>();
                mMHukoucodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHukxzh().size(); i++) {
                    mHukouList.add(allDictBean.getHukxzh().get(i).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i).getCode());
                }
                initPicker(mHukouList, xuantianHukouxingzhi);
                break;
            case R.id.xuantian_jobtype:
                mJobtypelist1 = new ArrayList<>();
                mJobtypecodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist1.add(allDictBean.getZhiylb().get(i).getMc());
                    mJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());
                }
                initPicker(mJobtypelist1, xuantianJobtype);
                break;
            case R.id.jben_huji:
                // Besides the ID-card lookup, the HuJiEvent handler below is what updates jbenHuji
                // and hujd.
                startActivity(new Intent(this, AddressChooseActivity.class));
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        if (event.getCode().equals("minzu")){
            xuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getMinz().size(); i++) {
                minzujilist.add(allDictBean.getMinz().get(i).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());
            }
            minz =String.valueOf(initCode(event.getMc(), minzujilist, mMinzujicodelist));
        }
    }
    /**
     * Looks up the code paired with a display name by position: first match wins, and "" comes
     * back when no name matches. The two lists must be filled in the same order, and name must
     * hold at least as many entries as code.
     */
    private String initCode(String str, List<String> name, List<String> code) {
        for (int j = 0; j < code.size(); j++) {
            // Example: with name ["X","Y"] and code ["7","9"], looking up "Y" matches at j=1 and
            // returns "9".
            if (name.get(j).equals(str)) {
                return code.get(j);
            }
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            jbenHuji.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    /**
     * Looks a person up by card number with a GET. The result fills both the visible fields and
     * the matching code fields, so a later submit sends codes without the pickers being opened. A
     * null number in the response means no match: a toast is shown and nothing is changed.
     */
    private void shenfencard( String string) {
        jbenShenfenzheng.setText(string);
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("cardNo", string);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-service.example/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean info) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if(info.getRkxx().getShenfzhh()==null){
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                }else if (info.getRkxx().getShenfzhh() != null) {
                    jbenName.setText(info.getRkxx().getXingm());
                    jibenShengri.setText(MyDateUtils.strToDateString(info.getRkxx().getChushrq()));
                    xuantianMinzhu.setText(info.getRkxx().getMinz());
                    // Any xingbcode other than "1", including null, displays "女".
                    if ("1".equals(info.getRkxx().getXingbcode())) {
                        jibenXingbie.setText("男");
                    } else {
                        jibenXingbie.setText("女");
                    }
                    // Storing the found id makes submit send it as "id".
                    renid = String.valueOf(info.getRkappend().getRenkid());
                    // The stored location and its text are replaced only when a code comes back,
                    // otherwise the earlier choice stays.
                    if (info.getRkxx().getHujdcode() != null) {
                        hujd = info.getRkxx().getHujdcode();
                        jbenHuji.setText(info.getRkxx().getHujd());
                    }
                    minz = info.getRkxx().getMinzcode();
                    hukxzh = info.getRkxx().getHukxzhcode();
                    xuantianHukouxingzhi.setText(info.getRkxx().getHukxzh());
                    zhengzhmm =info.getRkxx().getZhengzhmmcode();
                    xuantianZhengzhi.setText(info.getRkxx().getZhengzhmm());
                    zhiw = info.getRkxx().getZhiwcode();
                    xuantianJob.setText(info.getRkxx().getZhiw());
                    shoujh = info.getRkxx().getShoujh();
                    wenhchd = info.getRkxx().getWenhchdcode();
                    xuantianXueli.setText(info.getRkxx().getWenhchd());
                    gongzdw = info.getRkxx().getGongzdw();
                    xuantianFuwuchusuo.setText(gongzdw);
                    xuantianHunyin.setText(info.getRkappend().getHunyzhk());
                    if (info.getRkappend().getHunyzhkcode() != null) {
                        hunyin = info.getRkappend().getHunyzhkcode();
                    }
                    xuantianXianzhuzhi.setText(info.getRkappend().getHujxzh());
                    xuantianXinyang.setText( info.getRkappend().getXinyzj());
                    if (info.getRkappend().getXinyzjcode() != null) {
                        zongJXY = info.getRkappend().getXinyzjcode();
                    }
                    // The phone view is overwritten only by a non-empty number, so a number the
                    // user typed survives a lookup without one.
                    if (shoujh!=null && !shoujh.equals("")){
                        jbenPhone.setText(shoujh);
                    }
                    xuantianJobtype.setText( info.getRkappend().getZhiylb());
                    if (info.getRkappend().getZhiylbcode() != null) {
                        zhiyeType = info.getRkappend().getZhiylbcode();
                    }
                    if (info.getRkxx().getZhiwcode() != null) {
                        zhiw = info.getRkxx().getZhiwcode();
                    }
                    // This later setText replaces the getZhiw text set above, so xuantianJob ends
                    // up showing rkappend's getZhiy.
                    xuantianJob.setText(info.getRkappend().getZhiy());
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
     * Address picker backed by the province tree cached as JSON under the "county" config key. The
     * JSON is parsed off the main thread while a progress dialog shows, and the picker opens
     * afterwards. As an inner class it writes the chosen names into jbenHuji and the county code
     * into hujd on the enclosing activity.
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        private Activity activity;
        private ProgressDialog dialog;
        private String selectedProvince = "";
        private String selectedCity = "";
        private String selectedCounty = "";
        private boolean hideProvince = false;
        private boolean hideCounty = false;

        public AddressPickTask(Activity activity) {
            this.activity = activity;
        }

        public void setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
        }

        public void setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
        }

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        @Override
        protected ArrayList<Province> doInBackground(String... params) {
            // Only 1, 2 or 3 parameters are used, filling province, city and county in order for
            // preselection. Any other count leaves all three as "".
            if (params != null) {
                switch (params.length) {
                    case 1:
                        selectedProvince = params[0];
                        break;
                    case 2:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        break;
                    case 3:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        selectedCounty = params[2];
                        break;
                    default:
                        break;
                }
            }
            ArrayList<Province> data = new ArrayList<>();
            data.addAll(GsonUtil.stringToList(ProjectNameApp.getInstance().getAppConfig().getString("county",""), Province.class));
            return data;
        }

        @Override
        protected void onPostExecute(ArrayList<Province> data) {
            dialog.dismiss();
            // An empty province list only closes the dialog and shows no picker.
            if (data.size() > 0) {
                final AddressPicker picker = new AddressPicker(activity, data);
                View headerView = View.inflate(activity, R.layout.picker_top, null);
                View footerView = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(footerView);
                picker.setHeaderView(headerView);
                picker.setOffset(3);
                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));
                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);
                if (hideCounty) {
                    picker.setColumnWeight(1 / 3.0f, 2 / 3.0f);//将屏幕分为3份，省级占一份，地市级占两份
                } else {
                    picker.setColumnWeight(1 / 3.0f, 1 / 3.0f, 0.375f);//省级、地市级和县级比例为8:8:9
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
                footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                        // Each name is the text after the last "=" of the selection's toString.
                        // For example, "a=1, b=Foo" gives "Foo". The three names are then joined
                        // with no separator.
                        String ss1 = picker.getSelectedProvince().toString();
                        int start = ss1.lastIndexOf("=");
                        String sub1 = ss1.substring(start + 1, ss1.length());
                        String ss = picker.getSelectedCity().toString();
                        int sta = ss.lastIndexOf("=");
                        String subs = ss.substring(sta + 1, ss.length());
                        String s = picker.getSelectedCounty().toString();
                        int st;
                        st = s.lastIndexOf("=");
                        String subh = s.substring((st + 1), s.length());
                        jbenHuji.setText(sub1+subs+subh);
                        String mhj = picker.getSelectedCounty().toString();
                        // The code is the text between the first "=" and the last ",". For
                        // example, with "k=123, n=Foo" the first "=" is at index 1 and the last
                        // "," at 5, so substring(2,5) gives "123".
                        mhj = mhj.substring(mhj.indexOf("=") + 1, mhj.lastIndexOf(","));
                        hujd = mhj;
                    }
                });
                picker.show();
            }
        }
    }

}
