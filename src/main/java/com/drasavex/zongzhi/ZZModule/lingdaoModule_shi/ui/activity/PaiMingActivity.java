/*
 * Shows a ranking list fetched from the server for the logged-in staff member's area code,
 * filtered by a ranking type and a year-month. onCreate sets defaults (the previous month and type
 * "1") and calls mainsData. The toolbar's right text opens a dialog that changes type and the
 * column label, then requests again. tv_xuanze opens a year-month picker that rewrites nianyue and
 * requests again. mainsData reads type and nianyue when it is called, so they must be set first,
 * and each successful response replaces the adapter with a new one.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.PaiMingBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class PaiMingActivity extends CommonWithToolbarActivity {
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt on every successful response, so it always reflects the latest type and month.
     */
    MyQuickAdapter adaptersmall;
    /**
     * Loaded in onCreate before the first mainsData call, which reads its climecode.
     */
    private Staff staff;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    /**
     * year and months hold the default (previous) month and are never changed by the picker; they
     * serve as the picker's end bound.
     */
    String year;
    String months;
    String nianyue;
    /**
     * Sent as the ranking type: "1", "2" and "3" match dialog choices 0, 1 and 2.
     */
    String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_paiming);
        ButterKnife.bind(this);
        setCenterText("");
        setRightText("按上报数排名");
        Drawable rightIcon = getResources().getDrawable(R.mipmap.white_bottom);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
        mToolBarHelper.rightText.setCompoundDrawables(null, null, rightIcon, null); // 图标资源

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must come before mainsData below, which dereferences staff.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        Calendar car = Calendar.getInstance();
        // The previous month is the default; in January that is December of the year before.
        car.add(Calendar.MONTH, -1);
        year =  car.get(Calendar.YEAR)+"";
        // Calendar.MONTH is zero-based, so month is the calendar month.
        int month =  car.get(Calendar.MONTH)+1;
        // Pads to two digits: month 4 gives months "04", and nianyue becomes the year followed by
        // "04", a year-month with no separator.
        if (month < 10){
            months = "0"+month;
        }else {
            months = month+"";
        }
        nianyue =year+months;
        // The label uses a dash, but the request value nianyue has no separator.
        tvXuanze.setText(year+"-"+months);
        type ="1";
        mainsData();
    }

    private void mainsData() {
        // The progress dialog is dismissed in both onSuccess and onFailed.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
      map.put("climecode", staff.getClimecode());
        map.put("type", type);
        map.put("niany", nianyue);
        OkBase base = new OkBase.Builder()

                .setRequestType("get")
                .setRequestUrl("https://api.portal.example/rest/zhihzhl/lingdt/paim")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<PaiMingBean>() {
            @Override
            public void onSuccess(PaiMingBean indexBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A new adapter is built directly over the response's data list.
                adaptersmall = new MyQuickAdapter<PaiMingBean.DataMyMessageBean>(R.layout.ld_shi_paiming_item,indexBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, PaiMingBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        TextView tv_pm = helper.getView(R.id.tv_pm);
                        TextView tv_dizhi = helper.getView(R.id.tv_dizhi);
                        TextView tv_shuh = helper.getView(R.id.tv_shuh);
                        LinearLayout lin_top = helper.getView(R.id.lin_top);
                        // Row 0 is highlighted in blue and every other row is grey. Both branches
                        // set all colours because rows are recycled, so a reused first-row view
                        // must be reset to grey.
                        if (helper.getLayoutPosition() == 0) {
                            lin_top.setBackgroundColor(Color.rgb(217, 230, 255));
                            tv_pm.setTextColor(Color.rgb(2, 67, 195));
                            tv_dizhi.setTextColor(Color.rgb(2, 67, 195));
                            tv_shuh.setTextColor(Color.rgb(2, 67, 195));
                        } else {
                            lin_top.setBackgroundColor(Color.TRANSPARENT);
                            tv_pm.setTextColor(Color.rgb(172, 176, 180));
                            tv_dizhi.setTextColor(Color.rgb(172, 176, 180));
                            tv_shuh.setTextColor(Color.rgb(172, 176, 180));
                        }
                        // Appending "" passes setText a String whatever type getPaim returns.
                        tv_pm.setText(item.getPaim() + "");
                        tv_dizhi.setText(item.getClimename());
                        tv_shuh.setText(item.getShuzh());
                    }
                };
                recyclerView.setAdapter(adaptersmall);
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
     * Both the toolbar's right text and the month label are routed to this handler.
     */
    @OnClick({R.id.right_text,R.id.tv_xuanze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                // The list order must match the which indexes in the switch below.
                final List<String> list = new ArrayList<>();
                list.add("按上报数排名");
                list.add("按已办结排名");
                list.add("按办结率排名");
                new MaterialDialog.Builder(this)
                        .title("请选择排名")
                        .items(list)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                dialog.setSelectedIndex(which);
                                // The toolbar shows the chosen label so the current ranking type
                                // stays visible.
                                mToolBarHelper.rightText.setText(list.get(which));
                                // Only type and the column header change; nianyue is kept, so the
                                // ranking is re-requested for the month already chosen.
                                switch (which) {
                                    case 0:
                                        tvTxt.setText("上报数");
                                        type = "1";
                                        mainsData();
                                        break;
                                    case 1:
                                        tvTxt.setText("已办结");
                                        type = "2";
                                        mainsData();
                                        break;
                                    case 2:
                                        tvTxt.setText("办结率");
                                        type = "3";
                                        mainsData();
                                        break;
                                }
                            }

                        }).show();
                break;
            case R.id.tv_xuanze:
                // The picker range runs from a fixed start year and month up to the default month.
                // Integer.valueOf("04") parses to 4, so the zero padding does no harm.
                onYearMonthDayTimePicker(tvXuanze,2018,4,Integer.valueOf(year),Integer.valueOf(months));
                break;

        }
    }

    private void onYearMonthDayTimePicker(final TextView textView,int startyear,int startmouth,int stopyear,int stopmouth) {

        // YEAR_MONTH mode shows only year and month wheels.
        final DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        //自定义头部
        View view = View.inflate(this,R.layout.picker_top,null);

        //自定义底部按钮
        View view1 = View.inflate(this,R.layout.picker_header,null);
        //将自定义的底部按钮添加到选择器的底部
        picker.setFooterView(view1);
        //将自定义的头部添加到选择器的头部
        picker.setHeaderView(view);

        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        // Wheels stop at the range ends instead of wrapping around.
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Months outside the start and end bounds cannot be selected.
        picker.setDateRangeStart(startyear, startmouth);//设定时间范围
        picker.setDateRangeEnd(stopyear, stopmouth);

        // The confirm button is in the custom footer view, so its click listener is attached to
        // that view and not to the picker.
        view1.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(picker.getSelectedYear()+"-"+picker.getSelectedMonth());
                // Year and month are joined without a separator and the month padded to two
                // digits, the same form nianyue has in onCreate, while the label keeps the dash.
                nianyue =picker.getSelectedYear()+(picker.getSelectedMonth().length()<2?"0":"")+picker.getSelectedMonth();
                // mainsData keeps the current type, so changing the month does not reset the
                // ranking type.
                picker.dismiss();
                mainsData();
            }
        });
        picker.show();
    }

}
