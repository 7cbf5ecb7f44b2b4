/*
 * Records a change of residence for one person. The person details passed through getInstance and
 * the logged-in staff name as reporter are shown on the form. The change reason, a chosen date and
 * a newly picked address are posted to a REST endpoint. The address comes from a separate picker
 * activity started on click and arrives as an EventBus HuJiEvent, which fills the address field
 * and the hujd id used on submit. Registration follows the view's lifetime, from onCreateView to
 * onDestroyView, so events are handled only while the view exists.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.content.Intent;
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
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.JuZhuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChoose2Activity;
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

public class JuZhuFragment extends CommonFragment {

    /**
     * Bound by ButterKnife in onCreateView and nulled by unbind, so usable only while the view
     * exists.
     */
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    EditText teshuYuanyin;
    TextView teshuFuwushichang;
    TextView teshuTianbao;
    TextView teshuRiqi;
    LinearLayout jibenLay;
    TextView baocun;
    Unbinder unbinder;
    /**
     * Its name is shown as reporter, and its name and id go into every save, so the config entry
     * must exist before onCreateView.
     */
    private Staff mStaff;

    /**
     * These start empty and are replaced from the arguments in onCreate, so a recreated instance
     * keeps the person data.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * The values are stored in plain fields and in an arguments Bundle. If the fragment is
     * recreated by the system, onCreate reads them back.
     */
    public static JuZhuFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        JuZhuFragment sf = new JuZhuFragment();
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
        // getInstance always stores all five keys, so each read returns the value originally
        // passed, including a null.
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

        View inflate = inflater.inflate(R.layout.fragment_juzhu, null);
        unbinder = ButterKnife.bind(this, inflate);
        // EventBus rejects registering the same subscriber twice, so the check avoids that error
        // if onCreateView runs while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops HuJiEvent delivery before unbind nulls the views that the
        // handler writes to.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_riqi:
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH is 0-based, so adding 1 turns January's 0 into the picker's month
                // 1.
                int mouth = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DAY_OF_MONTH);
                initDataPick(teshuRiqi, 2010, 1, 1, year, mouth, day);
                break;
            case R.id.baocun:
                if (isComplete()) {
                    initSubmit();
                }
                break;
            case R.id.teshu_fuwushichang:
                // The activity is started without a request code, so no activity result comes
                // back. The address reaches this fragment only through onEventMainThread.
                startActivity(new Intent(getContext(), AddressChoose2Activity.class));
                break;
        }
    }

    /**
     * Shows a date wheel bounded by the start and stop dates and opened on the stop date. Only the
     * footer's confirm button writes the pick into textView, so closing the picker by an outside
     * touch keeps the old value.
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
        datePicker.setSelectedItem(stopyear, stopmouth, stopday);
        datePicker.setResetWhileWheel(false);
        bottomView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without zero padding, month 3 and day 5 give year-3-5, and this string is sent
                // as tianBRQ.
                textView.setText(datePicker.getSelectedYear() + "-" +
                        datePicker.getSelectedMonth() + "-" +
                        datePicker.getSelectedDay());
                datePicker.dismiss();
            }
        });
        datePicker.show();
    }

    // Takes the chosen residence address and its id from a HuJiEvent
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        // Delivery on the main thread lets the handler update the view directly. A null or empty
        // message or id leaves the earlier address text or id in place.
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            teshuFuwushichang.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }
    }

    /**
     * Holds the last non-empty id taken from a HuJiEvent and is sent as fangWid.
     */
    private String hujd;

    public boolean isComplete() {
        // The checks stop at the first empty field, so one toast shows. The text is not trimmed,
        // so spaces count as filled.
        if (teshuYuanyin.getText().toString().equals("")) {
            ToastUtils.showShortToast("变更原因未填写！");
            return false;
        } else if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        } else if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("变更后的居住地址未选择！");
            return false;
        }
        return true;
    }

    private void initSubmit() {
        final HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("renYid", renYid);
        params.put("renYLX", renYLX);
        params.put("tianBRY", mStaff.getName());
        params.put("clientStaffId", mStaff.getId());
        params.put("tianBRQ", teshuRiqi.getText().toString());
        params.put("bangFXQ", teshuYuanyin.getText().toString());

        // The reason text also goes out as bianGYY, and bianGLY is sent with a fixed value.
        params.put("fangWid", hujd);
        params.put("juZhD", teshuFuwushichang.getText().toString());
        params.put("bianGYY", teshuYuanyin.getText().toString());
        params.put("bianGLY", "1");

        OkBase request = new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.service.example/rest/tsrq/xsry/jzdbg/jzdbg").setParams(params).build();
        // Caching is disabled so the post goes to the server instead of being answered from a
        // stored response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<JuZhuBean>() {
            @Override
            public void onSuccess(JuZhuBean result) {
                pd.dismiss();
                // Success is reported only when the response carries a non-empty id; otherwise the
                // dialog closes with no message and the inputs stay as they are.
                if (result.getId() != null && !result.getId().equals("")) {
                    ToastUtils.showLongToast("保存成功");
                    // getView returns null after onDestroyView, when the bound fields are already
                    // null, so a late response skips the reset.
                    if (getView() != null) {
                        teshuYuanyin.setText("");
                        teshuRiqi.setText("");
                        teshuFuwushichang.setText("");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // The dialog may already be closed; the server's error message is shown unchanged.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }
}
