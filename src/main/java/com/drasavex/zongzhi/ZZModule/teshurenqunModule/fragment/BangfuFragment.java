/*
 * Records an assistance request for one person. The person's name, id number and address come in
 * through getInstance and are shown read-only, and the logged-in staff name fills the reporter
 * field. The typed request text and a chosen date are posted to a REST endpoint. Clicks reach
 * onViewClicked through the generated binding class: the date field opens a wheel picker limited
 * to 2010 through today, and the save button runs isComplete before initSubmit. The bound view
 * fields exist only between onCreateView and onDestroyView, because unbind sets them back to null.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.BangFuBean;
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

public class BangfuFragment extends CommonFragment {

    /**
     * Assigned by BangfuFragment_ViewBinding when ButterKnife.bind runs in onCreateView and set to
     * null again by unbind, so they can be used only while the view exists.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    EditText teshuYuanyin;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    Unbinder unbinder;
    /**
     * Read from the app config in onCreateView. Its name is shown as reporter, and its name and id
     * go into every save request, so the entry must exist before the view is built.
     */
    private Staff mStaff;

    /**
     * Person data for the form. These start empty and are replaced from the arguments in onCreate,
     * so an instance recreated by the system still has them.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * The values are stored in plain fields and in an arguments Bundle, which onCreate reads back
     * when the system recreates this fragment.
     */
    public static BangfuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        BangfuFragment sf = new BangfuFragment();
        sf.renYid = renYid;
        sf.renYLX = renYLX;
        sf.getName = getName;
        sf.getShenfenId = getShenfenId;
        sf.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive recreation but the plain fields do not. getInstance always stores
        // all five keys, so each read returns the value originally passed, including a null.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_bangfu, null);
        unbinder = ButterKnife.bind(this, inflate);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        return inflate;
    }

    /**
     * Builds and shows a date wheel bounded by the start and stop dates, using 1-based months to
     * match the +1 applied in onViewClicked. Only the confirm button in the footer layout writes
     * the pick into textView, so closing the picker by an outside touch keeps the old text.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday) {
        final DatePicker datePicker = new DatePicker(getActivity());
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View bottomView = View.inflate(getActivity(), R.layout.picker_header, null);
        datePicker.setFooterView(bottomView);
        datePicker.setHeaderView(topView);
        datePicker.setTextSize(22);
        datePicker.setAnimationStyle(R.style.Animation_Popup);
        datePicker.setCycleDisable(true);
        datePicker.setOffset(2);
        datePicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datePicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        datePicker.setRangeEnd(stopyear, stopmouth, stopday);
        datePicker.setRangeStart(startyear, startmouth, startday);
        // Opening on the stop date means the wheel starts at today when onViewClicked calls this.
        datePicker.setSelectedItem(stopyear, stopmouth, stopday);
        datePicker.setResetWhileWheel(false);
        bottomView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parts are joined without zero padding, so month 3 and day 5 give year-3-5.
                // initSubmit sends this string unchanged as tianBRQ.
                textView.setText(datePicker.getSelectedYear() + "-" +
                        datePicker.getSelectedMonth() + "-" +
                        datePicker.getSelectedDay());
                datePicker.dismiss();
            }
        });
        datePicker.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_riqi:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so January's 0 becomes 1 to match the picker's
                // 1-based months.
                int mouth = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(teshuRiqi, 2010, 1, 1, year, mouth, day);
                break;
            case R.id.baocun:
                if (isComplete()) {
                    initSubmit();
                }
                break;
        }
    }

    public boolean isComplete() {
        // The checks run in order and stop at the first empty field, so only one toast shows. The
        // text is not trimmed, so input made only of spaces counts as filled.
        if (teshuYuanyin.getText().toString().equals("")) {
            ToastUtils.showShortToast("帮扶需求未填写！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }

    private void initSubmit() {
        final HashMap<String, Object> params = new HashMap<>();
        // The progress dialog shown here is dismissed in both callbacks, and isComplete has
        // already checked the inputs.
        pd.show();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        params.put("tianBRQ", teshuRiqi.getText().toString());
        params.put("bangFXQ", teshuYuanyin.getText().toString());

        OkBase request = new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.service.example/rest/tsrq/rygl/bfxq").setParams(params).build();
        // Caching is switched off just before this post so the save goes to the server instead of
        // being answered from a stored response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<BangFuBean>() {
            @Override
            public void onSuccess(BangFuBean result) {
                pd.dismiss();
                ToastUtils.showLongToast("保存成功");
                // The response can arrive after onDestroyView has nulled the bound views, and the
                // check avoids writing into them then. Only the two inputs are cleared, so the
                // person details stay for another entry.
                if (teshuYuanyin != null && teshuRiqi != null) {
                    teshuYuanyin.setText("");
                    teshuRiqi.setText("");
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // Guarded because the dialog may already be closed; the server's error message is
                // shown as it is.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }
}
