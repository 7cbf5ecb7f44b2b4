/*
 * Edits one companion-person record attached to a parent record whose id arrives as the "mId"
 * extra. When a RentPeopleSuiXingBean.ListBean extra is present, the form is prefilled, the save
 * label changes and the delete button is turned red; without it the form starts empty for a new
 * record. The three choice fields are filled through initPicker and the date through initDataPick,
 * and each writes display text straight into its TextView. Saving runs isComplete, then
 * upadtejiben, which turns that text back into codes and posts the form. delect posts a delete for
 * the loaded record's id, and on success each request closes the screen.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleSuiXingBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RentHouseSuiXingRenYuanActivity extends CommonWithToolbarActivity {


    @BindView(R.id.gx)
    EditText gx;
    @BindView(R.id.xm)
    EditText xm;
    @BindView(R.id.xb)
    TextView xb;
    @BindView(R.id.csrq)
    TextView csrq;
    @BindView(R.id.ywyfjzz)
    TextView ywyfjzz;
    @BindView(R.id.sfzbdjx)
    TextView sfzbdjx;

    @BindView(R.id.linear_info)
    LinearLayout linearInfo;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.btn_save)
    TextView mBtnSave;

    private AllDictBean allDictBean;

    /**
     * The option lists are rebuilt with fixed values on every click in onViewClicked, so these
     * initial empty lists are only placeholders.
     */
    private List<String> mXingbielist = new ArrayList<>();
    private List<String> mYouwjzzlist = new ArrayList<>();
    private List<String> mShifzbdjxlist = new ArrayList<>();
    /**
     * The three codes are recomputed from the TextView text in upadtejiben. The two yes/no codes
     * stay "" when nothing was chosen, because isComplete does not require those fields.
     */
    private String xingBCode = "";
    private String ywyfjzzCode = "";
    private String sfzbdjxCode = "";
    /**
     * Sent as "feiBDHJRId" on save; it is null if the starting Intent lacks the "mId" extra.
     */
    private String mId = "";
    /**
     * A null value means create mode. When it is non-null its id is added to the save request, is
     * used by delect, and chooses between the "修改" and "保存" success toasts.
     */
    private RentPeopleSuiXingBean.ListBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_sui_xing_people);
        ButterKnife.bind(this);

        mId = getIntent().getStringExtra("mId");

        dataBean = (RentPeopleSuiXingBean.ListBean) getIntent().getSerializableExtra("RentPeopleSuiXingBean.ListBean");
        if (dataBean != null) {
            mBtnSave.setText("修改随行人员信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getResources().getColor(R.color.red));
            gx.setText(dataBean.getGuanX());
            xm.setText(dataBean.getXingM());
            // Dates picked in this screen are stored as text like "1990年1月1日", so a value already
            // containing "年" is shown as-is; any other format goes through
            // MyDateUtils.strToDateString2.
            csrq.setText(dataBean.getChuShRQ().contains("年") ? dataBean.getChuShRQ() : MyDateUtils.strToDateString2(dataBean.getChuShRQ()));

            // Any value other than "1", including null, is shown as "女", so a record with no
            // stored value is saved back with xingB "0".
            xb.setText("1".equals(dataBean.getXingB()) ? "男" : "女");

            // Values other than "1" or "0" leave the TextView blank, which in turn makes
            // upadtejiben keep the code at its previous value.
            if ("1".equals(dataBean.getYouWYFJZhZh())) {
                ywyfjzz.setText("有");
            } else if ("0".equals(dataBean.getYouWYFJZhZh())) {
                ywyfjzz.setText("无");
            }
            if ("1".equals(dataBean.getShiFBShJX())) {
                sfzbdjx.setText("是");
            } else if ("0".equals(dataBean.getShiFBShJX())) {
                sfzbdjx.setText("否");
            }
        }

        setCenterText("租房随行人员");
    }

    @OnClick({R.id.btn_save, R.id.csrq,
            R.id.delect, R.id.ywyfjzz, R.id.sfzbdjx, R.id.xb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (isComplete()) {
                    upadtejiben();
                }
                break;
            case R.id.csrq:
                Calendar ca = Calendar.getInstance();
                int mYear = ca.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based while the picker expects 1-12, so the third month
                // reads 2 and becomes 3.
                int mMonth = ca.get(Calendar.MONTH) + 1;
                int mDay = ca.get(Calendar.DAY_OF_MONTH);
                // The range runs from 1900-01-01 to today, with 1990-01-01 preselected every time,
                // whatever date is already shown.
                initDataPick(csrq, 1900, 1, 1, mYear, mMonth, mDay, 1990, 1, 1);
                break;
            case R.id.delect:
                DialogUtil.getBasicDialog(this,
                        null,
                        getString(R.string.tips_str),
                        "确定要删除此条数据吗",
                        0,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The delete request is sent only from the dialog's callback,
                                // after the user confirms.
                                delect();
                            }
                        }
                ).show();
                break;
            case R.id.ywyfjzz:
                mYouwjzzlist = new ArrayList<>();
                mYouwjzzlist.add("有");
                mYouwjzzlist.add("无");
                initPicker(mYouwjzzlist, ywyfjzz);
                break;
            case R.id.sfzbdjx:
                mShifzbdjxlist = new ArrayList<>();
                mShifzbdjxlist.add("是");
                mShifzbdjxlist.add("否");
                initPicker(mShifzbdjxlist, sfzbdjx);
                break;
            case R.id.xb:
                mXingbielist = new ArrayList<>();
                mXingbielist.add("男");
                mXingbielist.add("女");
                initPicker(mXingbielist, xb);
                break;
        }
    }

    /**
     * Reads dataBean.getId() without a null check, so it relies on the delete button being reached
     * only in edit mode. The delete travels as a form POST with "_method" set to "DELETE".
     */
    private void delect() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", dataBean.getId());
        map.put("_method", "DELETE");
        OkBase DataBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://www.service.example/rest/hljb/client/delSuiXRY")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);


        // Any successful response is taken as success and its body is not inspected. A failure
        // only dismisses pd and leaves the screen open with no toast of its own.
        finalOkGo.request(DataBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                finish();


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Builds the save request from the current form text. The same endpoint serves create and
     * edit; the only difference is whether "id" is present.
     */
    private void upadtejiben() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        // Any text other than "男" becomes "0"; isComplete has already rejected an empty value.
        if (xb.getText().toString().equals("男")) {
            xingBCode = "1";
        } else {
            xingBCode = "0";
        }
        // The if/else-if leaves the code unchanged when the text matches neither option, so an
        // unchosen field is sent as the field's initial "".
        if (ywyfjzz.getText().toString().equals("有")) {
            ywyfjzzCode = "1";

        } else if (ywyfjzz.getText().toString().equals("无")) {
            ywyfjzzCode = "0";

        }
        if (sfzbdjx.getText().toString().equals("是")) {
            sfzbdjxCode = "1";

        } else if (sfzbdjx.getText().toString().equals("否")) {
            sfzbdjxCode = "0";

        }
        map.put("feiBDHJRId", mId);// 非本地户籍人口id
        if (dataBean != null) {
            if (dataBean.getId() != null) {
                map.put("id", dataBean.getId());
            }
        }

        map.put("guanX", gx.getText().toString()); //关系
        map.put("xingM", xm.getText().toString());//姓名
        map.put("xingB", xingBCode);//xb
        // The date is sent as displayed, e.g. "1990年1月1日" after using the picker, or the prefilled
        // text in edit mode.
        map.put("chuShRQ", csrq.getText().toString());//出生日期
        map.put("youWYFJZhZh", ywyfjzzCode);
        map.put("shiFBShJX", sfzbdjxCode);
        OkBase DataBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service.example/rest/hljb/client/editSuiXRY")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);


        finalOkGo.request(DataBase, new Callback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean successBean) {
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }

                // Only code "1000" counts as success. Any other code dismisses pd and keeps the
                // screen open without a message.
                if ("1000".equals(successBean.getCode())) {

                    if (dataBean != null && dataBean.getId() != null) {
                        ToastUtils.showShortToast("修改信息成功");
                    } else {
                        ToastUtils.showShortToast("保存信息成功");
                    }
                    finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, so only one toast appears per
     * tap. The two yes/no fields are not checked.
     */
    public boolean isComplete() {

        if (TextUtils.isEmpty(gx.getText().toString())) {
            ToastUtils.showShortToast("关系未填写！");
            return false;
        }
        if (TextUtils.isEmpty(xm.getText().toString())) {
            ToastUtils.showShortToast("姓名未填写！");
            return false;
        }
        if (TextUtils.isEmpty(xb.getText().toString())) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (TextUtils.isEmpty(csrq.getText().toString())) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        return true;
    }

    /**
     * Opens a wheel for xllist and writes the chosen string into view only when the footer's
     * picker_sub button is pressed.
     */
    private void initPicker(final List<String> xllist, final TextView view) {

        final OptionPicker pickerxl = new OptionPicker(this, xllist);

        final View headerView = View.inflate(this, R.layout.picker_top, null);
        final View footerView = View.inflate(this, R.layout.picker_header, null);
        pickerxl.setFooterView(footerView);
        pickerxl.setHeaderView(headerView);
        // Preselects the current text, so reopening a filled field starts on its existing value.
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());
        }
        //设置字体大小
        pickerxl.setTextSize(22);
        //设置动画
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);

        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));

        // The pick callback does nothing; the value is committed only by the footer button below.
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }

        });
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * The start and end arguments bound the wheel, and the select arguments set its initial
     * position; all months are 1-based.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int endyear
            , int endmoth, int endday, int selectqyear, int selectqmonth, int selectqday) {

        final DatePicker datepicker = new DatePicker(this);
        final View headerView = View.inflate(this, R.layout.picker_top, null);
        final View footerView = View.inflate(this, R.layout.picker_header, null);
        datepicker.setFooterView(footerView);
        datepicker.setHeaderView(headerView);
        //设置字体大小
        datepicker.setTextSize(22);
        //设置动画
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);

        //设置分割线颜色
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));

        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datepicker.setRangeEnd(endyear, endmoth, endday);
        datepicker.setRangeStart(startyear, startmouth, startday);
        datepicker.setSelectedItem(selectqyear, selectqmonth, selectqday);
        datepicker.setResetWhileWheel(false);
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date in the same "年/月/日" form that onCreate recognises, e.g. 1990, 1,
                // 1 becomes "1990年1月1日", which is the text later sent as chuShRQ.
                textView.setText(datepicker.getSelectedYear() + "年" + datepicker.getSelectedMonth() + "月" + datepicker.getSelectedDay() + "日");
                datepicker.dismiss();
            }
        });
        datepicker.show();
    }
}
