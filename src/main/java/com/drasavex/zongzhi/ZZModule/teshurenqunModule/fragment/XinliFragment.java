/*
 * Collects one psychological consultation record for a person and sends it to the server in two
 * steps. The person's id, type, name, identity number and address arrive through getInstance.
 * onCreateView fills the read-only header with those values, the logged-in staff name and today's
 * date, and registers for HuJiEvent so the address can be replaced later. Clicks reach this
 * fragment through the binding class: the date and option pickers write their choice straight into
 * TextViews, and the save button runs isComplete, then initCheckedData, whose success code starts
 * initSubmit. The form state lives in the views' text; initSubmit reads it back and clears it once
 * a saved id returns.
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
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.XinLiBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinliFragment extends CommonFragment {

    TextView teshuDizhi;
    ImageView teshuImg;
    TextView teshuFuwuriqi;
    EditText teshuFuwushichang;
    TextView jbenName;
    TextView teshuShenfenzheng;
    TextView teshuFuwufangshi;
    LinearLayout jibenLay;
    EditText teshuZixunshi;
    TextView teshuTianbao;
    TextView teshuRiqi;
    TextView baocun;
    /**
     * Person id and type, used by both requests (the id also ends the validation URL); the next
     * three are header display values. getInstance sets all five and onCreate restores them.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    RelativeLayout hujiRel;
    EditText teshuZixundidian;
    EditText teshuZixunneirong;
    EditText teshuZixunjigou;
    EditText teshuZixunjieguo;
    /**
     * Logged-in staff read from the app config in onCreateView; its name and id are sent as the
     * filler in initSubmit.
     */
    private Staff mStaff;
    /**
     * Code of the chosen consultation method, set in initSubmit from the method label.
     */
    private String baogaoId;
    private List<String> mXingbielist = new ArrayList<>();
    /**
     * Last non-empty sum value received in a HuJiEvent.
     */
    private String hujd;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind, which nulls every bound view
     * field.
     */
    Unbinder unbinder;

    public XinliFragment() {
    }

    /**
     * The five values are kept in plain fields and in an arguments Bundle. A fragment recreated
     * by the system through the empty constructor reads them back in onCreate.
     */
    public static XinliFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        XinliFragment xinliFragment = new XinliFragment();
        xinliFragment.renYid = renYid;
        xinliFragment.renYLX = renYLX;
        xinliFragment.getName = getName;
        xinliFragment.getShenfenId = getShenfenId;
        xinliFragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        xinliFragment.setArguments(args);
        return xinliFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are present they overwrite the fields, so a fragment built by getInstance
        // and one restored by the system end up with the same five strings.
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
        // Inflated without a parent. ButterKnife.bind must run before any view field below is
        // touched, because the fields are null until then.
        View view = inflater.inflate(R.layout.fragment_xinli, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard keeps a rebuilt view from registering this fragment twice; onDestroyView
        // unregisters, so the pair stays balanced.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        teshuTianbao.setText(mStaff.getName());
        jbenName.setText(getName);
        teshuShenfenzheng.setText(getShenfenId);
        teshuDizhi.setText(getAdddress);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1.
        int moth = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String monthDat = "";
        String dayMont = "";
        // Pads month and day to two digits so the fill-in date reads year-MM-dd; month 3 and day 5
        // give "03" and "05".
        if (moth < 10) {
            monthDat = "0" + moth;
        } else {
            monthDat = "" + moth;
        }
        if (day < 10) {
            dayMont = "0" + day;
        } else {
            dayMont = "" + day;
        }
        teshuRiqi.setText(year + "-" + monthDat + "-" + dayMont);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops a HuJiEvent from writing into teshuDizhi after unbind
        // has nulled it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Shared click handler for the views wired in the binding class. Only the service-date view
     * and the save button have cases here; other ids routed to it, such as the address and fill-in
     * date views, match no case and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teshu_fuwuriqi:
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int moth = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // The picker range runs from 2010-1-1 to today, with today preselected, so a
                // service date after today cannot be chosen.
                initDataPick(teshuFuwuriqi, 2010, 1, 1, year, moth, day);
                break;

            case R.id.baocun:
                    // Saving chains three checks: the local field checks, then the server date
                    // check in initCheckedData, which starts initSubmit only on success.
                    if (isComplete()) {
                        initCheckedData();
                    }
                break;
        }
    }

    // Lets the server check the consultation date before the record is submitted.
    private void initCheckedData() {
        // Posts the person type and the chosen service date. The reply is read as ErrorInfo; only
        // code "1000" moves on to initSubmit, and any other code shows the server message after
        // the 咨询日期 prefix.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("rylx", renYLX);
        mParams.put("date", teshuFuwuriqi.getText().toString());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.gridservice.example/rest/tsrq/shqfxry/gl/validate/" + renYid)
                .setParams(mParams)
                .build();

        // The cache mode is set through the FinalOkGo class rather than on the request, so it is
        // set again before each request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo okResult) {
                if (okResult.getCode().equals("1000")) {
                    initSubmit();
                } else {
                    ToastUtils.showShortToast("咨询日期" + okResult.getMsg());
                }


            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // pd is shown in initSubmit, not here, so this guard dismisses it only if it is
                // already open.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Opens a date wheel bounded by the start and end dates, with the end date preselected. Only
     * the confirm view in the footer layout writes a result: it sets textView to the selected
     * year, month and day joined by hyphens and closes the picker. Tapping outside closes the
     * picker and leaves the text unchanged.
     */
    private void initDataPick(final TextView textView, int syear, int smonth, int sday, int endyear, int emonth, int eday) {
        final DatePicker picker = new DatePicker(getActivity());
        View view_top = View.inflate(getActivity(), R.layout.picker_top, null);
        View view_header = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view_header);
        picker.setHeaderView(view_top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10.0F));
        picker.setRangeEnd(endyear, emonth, eday);
        picker.setRangeStart(syear, smonth, sday);
        picker.setSelectedItem(endyear, emonth, eday);
        picker.setResetWhileWheel(false);
        View view = view_header.findViewById(R.id.picker_sub);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Checks the required inputs in screen order and stops at the first empty one, with a toast
     * naming it. Save continues only when every field has text.
     */
    public boolean isComplete() {
        if (teshuFuwuriqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询时间未选择！");
            return false;
        }
        if (teshuFuwushichang.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询时长未填写！");
            return false;
        }
        if (teshuZixundidian.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询地点未填写！");
            return false;
        }
        if (teshuFuwufangshi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询方式未选择！");
            return false;
        }
        if (teshuZixunneirong.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询问题未填写！");
            return false;
        }
        if (teshuZixunjieguo.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询结果未填写！");
            return false;
        }
        if (teshuZixunjigou.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询机构未填写！");
            return false;
        }
        if (teshuZixunshi.getText().toString().equals("")) {
            ToastUtils.showShortToast("心理咨询师未填写！");
            return false;
        }
        if (teshuRiqi.getText().toString().equals("")) {
            ToastUtils.showShortToast("填报日期未选择！");
            return false;
        }
        return true;
    }


    private void initSubmit() {
        // Maps the three method labels offered by the option picker to the codes "1", "2" and "3",
        // which are sent as xinLZXFSh.id. For example, 不定期咨询 gives "2".
        if (teshuFuwufangshi.getText().equals("定期咨询")) {
            baogaoId = "1";
        } else if (teshuFuwufangshi.getText().equals("不定期咨询")) {
            baogaoId = "2";
        } else if (teshuFuwufangshi.getText().equals("主动申请咨询")) {
            baogaoId = "3";
        }
        Map<String, Object> mParams = new HashMap<>();
        // The progress dialog is shown before the request and dismissed in both callbacks.
        pd.show();
        // Keys are the server's field names. Free-text inputs are trimmed, while the two dates are
        // sent as they are displayed.
        mParams.put("renYid", renYid);
        mParams.put("renYLX", renYLX);
        mParams.put("tianBRY", mStaff.getName());
        mParams.put("clientStaffId", mStaff.getId());
        mParams.put("tianBRQ", teshuRiqi.getText().toString());
        mParams.put("riQ", teshuFuwuriqi.getText().toString());
        mParams.put("shiCh", teshuFuwushichang.getText().toString().trim());
        mParams.put("diD", teshuZixundidian.getText().toString().trim());
        mParams.put("ziXWT", teshuZixunneirong.getText().toString().trim());
        mParams.put("ziXJieG", teshuZixunjieguo.getText().toString().trim());
        mParams.put("xinLZXFSh.id", baogaoId);
        mParams.put("xinLZXJG", teshuZixunjigou.getText().toString().trim());
        mParams.put("xinLZXSh", teshuZixunshi.getText().toString().trim());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.gridservice.example/rest/tsrq/rygl/xlzxfw")
                .setParams(mParams)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<XinLiBean>() {
            @Override
            public void onSuccess(XinLiBean okResult) {
                pd.dismiss();
                // A non-empty returned id marks success. A null or empty id only dismisses the
                // dialog, with no message.
                if (okResult.getId() != null) {
                    if (!okResult.getId().equals("")) {
                        ToastUtils.showLongToast("保存成功");
                        // If the fragment's view was destroyed while the request ran, the bound
                        // fields are null, so the method returns before clearing them.
                        if (getView() == null) {
                            return;
                        }
                        // Clears the eight entry fields for the next record; the header and the
                        // fill-in date stay.
                        teshuFuwuriqi.setText("");
                        teshuFuwushichang.setText("");
                        teshuZixundidian.setText("");
                        teshuFuwufangshi.setText("");
                        teshuZixunneirong.setText("");
                        teshuZixunjieguo.setText("");
                        teshuZixunjigou.setText("");
                        teshuZixunshi.setText("");
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Delivered on the main thread, so it can set view text directly. A non-empty msg replaces the
     * displayed address and a non-empty sum is kept in hujd; null or empty values leave the old
     * ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null) {
            if (!event.getMsg().equals("")) {
                teshuDizhi.setText(event.getMsg());
            }
        }
        if (event.getSum() != null) {
            if (!event.getSum().equals("")) {
                hujd = event.getSum();
            }
        }
    }


    /**
     * No-argument overload bound to the consultation-method view. It rebuilds the list of three
     * method labels, whose texts initSubmit maps to codes, and opens the option picker on that
     * view.
     */
    public void onViewClicked() {
        mXingbielist = new ArrayList<>();
        mXingbielist.add("定期咨询");
        mXingbielist.add("不定期咨询");
        mXingbielist.add("主动申请咨询");
        initPicker(mXingbielist, teshuFuwufangshi);
    }

    /**
     * Shows a single-column picker over list, preselecting textView's current text when it has
     * any. The pick listener is empty, so the choice is written only by the confirm view in the
     * footer, which sets textView and closes the picker.
     */
    private void initPicker(List<String> list, final TextView textView) {
        final OptionPicker picker = new OptionPicker(getActivity(), list);
        View view_top = View.inflate(getActivity(), R.layout.picker_top, null);
        View view_header = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view_header);
        picker.setHeaderView(view_top);
        if (!textView.getText().toString().equals("")) {
            picker.setSelectedItem(textView.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {

            }
        });

        View view = view_header.findViewById(R.id.picker_sub);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

}
