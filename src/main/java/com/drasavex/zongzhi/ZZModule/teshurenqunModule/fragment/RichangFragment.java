/*
 * Form that posts one entry for a person identified by renYid and renYLX. getInstance packs
 * renYid, renYLX, getName, getShenfenId and getAdddress into the argument Bundle, and onCreate
 * copies them into fields. onCreateView binds the views and fills the labels with those values,
 * the logged-in staff name and today's date. A tap on teshuFangshi opens a three-entry picker. A
 * tap on baocun runs isComplete and, if it passes, initSubmit posts the values and clears the
 * method and content fields once the server returns a non-empty id.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.RiChangBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RichangFragment extends CommonFragment {

    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    EditText teshuBiaoxian;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    TextView teshuFangshi;
    Unbinder unbinder;
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * Arguments are kept in the fragment's argument Bundle and read back into the fields in
     * onCreate, so they survive the fragment being recreated.
     */
    public static RichangFragment getInstance(String renyid, String renylx, String name, String shenfenId, String adddress) {
        RichangFragment fragment = new RichangFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renyid);
        args.putString("renYLX", renylx);
        args.putString("getName", name);
        args.putString("getShenfenId", shenfenId);
        args.putString("getAdddress", adddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unlike in ListXinliFragment, these reads have no default, so a missing key leaves
            // the field null rather than empty.
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ri_chang, null);
        unbinder = ButterKnife.bind(this, view);
        // mStaff must be loaded here, before teshuTianbao is filled and before initSubmit reads
        // the staff name and id.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        // today's date as yyyy-MM-dd
        Calendar cd = Calendar.getInstance();
        int i = cd.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. Month and day are padded to two digits, so
        // month index 2 and day 7 become 03 and 07.
        int k = cd.get(Calendar.MONTH) + 1;
        int r = cd.get(Calendar.DAY_OF_MONTH);
        String k2 = k < 10 ? "0" + k : "" + k;
        String k3 = r < 10 ? "0" + r : "" + r;
        teshuRiqi.setText(i + "-" + k2 + "-" + k3);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every bound view except teshuFangshi routes its clicks here, but only baocun is acted on.
     * Taps on the other views fall through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                if (isComplete()) {
                    initSubmit();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first empty field, showing one toast that names it.
     * teshuRiqi is filled in onCreateView, so it passes unless it has been cleared.
     */
    public boolean isComplete() {
        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        } else if (teshuBiaoxian.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报内容未填写！");
            return false;
        } else if (teshuFangshi.getText().toString().equals("")) {
            ToastUtils.showShortToast("报告方式未选择！");
            return false;
        } else if (teshuBiaoxian.getText().toString().equals("")) {
            ToastUtils.showShortToast("日常表现未填写！");
            return false;
        } else {
            return true;
        }

    }

    private void initSubmit() {
        // Compares the shown label with each picker entry and maps the entries to 01, 02 and 03.
        // If nothing matches, baogaoId keeps its earlier value, which starts empty.
        if (teshuFangshi.getText().equals("当面报告")) {
            baogaoId = "01";
        } else if (teshuFangshi.getText().equals("书面报告")) {
            baogaoId = "02";
        } else if (teshuFangshi.getText().equals("通讯报告")) {
            baogaoId = "03";
        }
        HashMap<String, Object> m = new HashMap<>();
        // The dialog opens before the map is filled, and both callbacks below close it.
        pd.show();
        m.put("renYid", renYid);
        m.put("renYLX", renYLX);
        m.put("riChBX", teshuBiaoxian.getText().toString().trim());
        m.put("tianBRY", mStaff.getName());
        m.put("clientStaffId", mStaff.getId());
        m.put("tianBRQ", teshuRiqi.getText().toString());
        // The method code goes under the dotted key baoGFSh.id, next to the person's ids, the
        // trimmed content, the date and the staff name and id.
        m.put("baoGFSh.id", baogaoId);
        m.put("clientStaffId", mStaff.getId());
        OkBase request = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.zz-platform.example/rest/tsrq/rygl/rcbx")
                .setParams(m)
                .build();
        // Caching is switched off through a static call on FinalOkGo, made before the request is
        // sent.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<RiChangBean>() {
            @Override
            public void onSuccess(RiChangBean riChangBean) {
                pd.dismiss();
                // A save counts only when the response carries a non-empty id. Otherwise the
                // dialog closes with no message and the form keeps its input.
                if (riChangBean.getId() != null && !riChangBean.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // The success toast appears even if the view is gone, because only the field
                    // reset needs the view. teshuRiqi and the other labels keep their values.
                    if (getView() == null) {
                        return;
                    }
                    teshuFangshi.setText("");
                    teshuBiaoxian.setText("");
                }


            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // After the dialog closes, the message from ErrorInfo is shown as a long toast.
                ToastUtils.showLongToast(e.getMsg());
            }
        });


    }

    /**
     * Opens a date wheel limited to the given start and stop dates, with the stop date
     * preselected. Only the footer's picker_sub view writes year-month-day into textView and
     * closes the wheel.
     */
    private void initDataPick(final TextView textView, int startYear, int startMonth, int startDay, int stopYear, int stopMonth, int stopDay) {
        final DatePicker pickerRiqi = new DatePicker(getActivity());
        final View topview = View.inflate(getActivity(), R.layout.picker_top, null);

        final View view = View.inflate(getActivity(), R.layout.picker_header, null);

        pickerRiqi.setFooterView(view);
        pickerRiqi.setHeaderView(topview);

        pickerRiqi.setTextSize(22);
        pickerRiqi.setAnimationStyle(R.style.Animation_Popup);
        pickerRiqi.setCycleDisable(true);
        pickerRiqi.setOffset(2);
        pickerRiqi.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerRiqi.setTextColor(getResources().getColor(R.color.ty_color9));
        pickerRiqi.setCanceledOnTouchOutside(true);
        pickerRiqi.setUseWeight(true);
        pickerRiqi.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        pickerRiqi.setRangeEnd(stopYear, stopMonth, stopDay);
        pickerRiqi.setRangeStart(startYear, startMonth, startDay);
        pickerRiqi.setSelectedItem(stopYear, stopMonth, stopDay);
        pickerRiqi.setResetWhileWheel(false);
        view.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(pickerRiqi.getSelectedYear() + "-" + pickerRiqi.getSelectedMonth() + "-" + pickerRiqi.getSelectedDay());
                pickerRiqi.dismiss();
            }
        });

        pickerRiqi.show();

    }

    private List<String> mXingbielist = new ArrayList<>();
    private Staff mStaff;
    String baogaoId = "";


    /**
     * Reached from the teshuFangshi click. The list is rebuilt on each call, so the picker offers
     * the same three entries in the order initSubmit maps to 01, 02 and 03.
     */
    public void onViewClicked() {
        mXingbielist = new ArrayList<>();
        mXingbielist.add("当面报告");
        mXingbielist.add("书面报告");
        mXingbielist.add("通讯报告");
        initPicker(mXingbielist, teshuFangshi);
    }

    private void initPicker(List<String> strings, final TextView textView) {

        final OptionPicker picker = new OptionPicker(getActivity(), strings);
        View topview = View.inflate(getActivity(), R.layout.picker_top, null);
        View view = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view);
        picker.setHeaderView(topview);
        // Preselects the current label so a reopened picker shows the earlier choice. An empty
        // field leaves the picker at its default.
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);

        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        // Turning the wheel changes nothing by itself. The text is written only when the footer's
        // picker_sub view is clicked.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        view.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

}
