/*
 * A form fragment that loads, edits, saves and deletes one record tied to a housing ID and a
 * population ID passed in at creation. onCreateView binds the views, reads the cached dictionary
 * and fetches the record. The response fills two dictionary-backed text fields, three
 * certificate-type radio buttons, a number field and three dates. Save posts the form and delete
 * posts a DELETE request. Both share the record key in mId2 and post a SaveInfoEvent tagged
 * "liuru" when they succeed. Pickers write only to the view text. Before saving, those names are
 * mapped back to codes through parallel name and code lists.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.LiuRuInfoBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnID;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are injected by ButterKnife, and the network callbacks check mDelect for null because
 * unbinding clears these fields once the view is destroyed.
 */
public class LiuRuFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.liuru_yuanyin)
    TextView mLiuruYuanyin;
    @BindView(R.id.liuru_type)
    TextView mLiuruType;
    @BindView(R.id.liuru_rel)
    RelativeLayout mLiuruRel;
    @BindView(R.id.guanzhu_1)
    RadioButton mGuanzhu1;
    @BindView(R.id.guanzhu_2)
    RadioButton mGuanzhu2;
    @BindView(R.id.radio_group_guanzhu)
    RadioGroup mRadioGroupGuanzhu;
    @BindView(R.id.liuru_daoqi)
    TextView mLiuruDaoqi;
    @BindView(R.id.bitian_img)
    ImageView mBitianImg;
    @BindView(R.id.liuru_lay)
    LinearLayout mLiuruLay;
    @BindView(R.id.tishi_dialog)
    TextView mTishiDialog;
    @BindView(R.id.liu_ru_dao_qi_riqi)
    TextView mLiuRuDaoQiRiqi;
    @BindView(R.id.save_liuru)
    TextView mSaveLiuru;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.radio_group_zhengjian)
    RadioGroup mRadioGroupZhengjian;
    @BindView(R.id.liuru_zhenhjianhm)
    EditText mLiuruZhenhjianhm;
    @BindView(R.id.liuru_dengji)
    TextView mLiuruDengji;
    @BindView(R.id.zhengjian_1)
    RadioButton mZhengjian1;
    @BindView(R.id.zhengjian_2)
    RadioButton mZhengjian2;
    @BindView(R.id.zhengjian_3)
    RadioButton mZhengjian3;
    @BindView(R.id.liuru_yjjuzhushj)
    TextView liuru_yjjuzhushj;
    /**
     * Created once per fragment and shared by the load, save and delete requests, each of which
     * sets NO_CACHE just before sending.
     */
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;//等待菊花圈
    /**
     * True while the collapsible section is shown. isShow flips it and returns the new state.
     */
    boolean flag1 = true;
    String zhuFGLId = "";
    private PeopleBean.ZfryListBean zfryListBean = null;
    private String mParam1;
    /**
     * Static, so every instance shares it, and it is replaced with a fresh parse each time any
     * instance creates its view.
     */
    public static AllDictBean allDictBean;
    private String mRenkouId;//人口ID
    private Long mId;
    private int mId1 = 0;
    /**
     * Housing ID, sent as zfid when loading and as both zhuFGLId and houseId when saving.
     */
    private String mIds = "";
    /**
     * The name lists feed the pickers and the matching code lists hold codes at the same index.
     * All four stay null until the user opens the corresponding picker.
     */
    private List<String> mYuanyinlist;
    private List<String> mTypelist;
    private List<String> mYuanyinlistCode;
    private List<String> mTypelistCode;
    private String liudongrenkouid = "";
    /**
     * Codes taken from the loaded record. isComplete falls back to them when the user never opened
     * the picker, and delete clears them.
     */
    String yuanyin = "";
    String type = "";
    /**
     * Key of the saved record. An empty value means there is no record yet; otherwise save sends
     * it as id and delete targets it.
     */
    private String mId2 = "";

    /**
     * Sets the fields directly and also stores them in the arguments Bundle, so a fragment
     * recreated by the system gets them back from onCreateView.
     */
    public static LiuRuFragment newInstance(String mIds, String mRenkouId) {
        LiuRuFragment myFragment = new LiuRuFragment();
        myFragment.mIds = mIds;
        myFragment.mRenkouId = mRenkouId;
        Bundle args = new Bundle();
        args.putString("mIds", mIds);
        args.putString("mRenkouId", mRenkouId);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liu_ru, container, false);
        // Must run before any view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        mBitianImg.setImageResource(R.mipmap.xiajiantou);
        // Dictionary JSON cached in the app config. The reason and residence-type pickers build
        // their lists from it.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // Kept if already set, so a second view creation reuses the same client.
        if (finalOkGo == null) finalOkGo = new FinalOkGo(getActivity());
        // Arguments take precedence over the fields set in newInstance, which matters after
        // recreation when those fields are reset.
        if (getArguments() != null) {
            mIds = getArguments().getString("mIds");
            mRenkouId = getArguments().getString("mRenkouId");
        }
        //初始化数据
        getLiuRuInfo(mIds);
        return view;
    }

    /**
     * 根据住房id获取流入信息
     */
    private void getLiuRuInfo(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The spinner is shown before the request and dismissed in both callbacks.
        pd.show();
        params.put("zfid", id);
        OkBase build = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.server.example/rest/wggl/rkzf/xxcj/getLiuDRKByZhuFId")
                .setParams(params)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<LiuRuInfoBean>() {
            @Override
            public void onSuccess(LiuRuInfoBean s) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                // The spinner is dismissed first, then a response that arrives after the view is
                // destroyed is dropped so no unbound view is touched.
                if (mDelect == null) return;
                if (s != null) {

                    // Each dictionary value keeps its display name in the view and its code in
                    // yuanyin or type. Those codes are reset to "" when the record lacks the
                    // value, so stale codes from an earlier load do not survive.
                    if (s.getLiuRYY() != null) {
                        mLiuruYuanyin.setText(s.getLiuRYY().getName());
                    }

                    if (s.getZhuSLX() != null) {
                        mLiuruType.setText(s.getZhuSLX().getName());
                    }

                    if (s.getLiuRYY() != null) {
                        yuanyin = s.getLiuRYY().getCode();
                    } else {
                        yuanyin = "";
                    }

                    if (s.getZhuSLX() != null) {
                        type = s.getZhuSLX().getCode();
                    } else {
                        type = "";
                    }

                    //证件类型
                    if (s.getBanZhLX() != null) {
                        String code = s.getBanZhLX().getCode();
                        // Codes other than "01", "02" and "03" leave the radio buttons as they
                        // are.
                        switch (code) {
                            case "01":
                                mZhengjian1.setChecked(true);
                                break;
                            case "02":
                                mZhengjian2.setChecked(true);
                                break;
                            case "03":
                                mZhengjian3.setChecked(true);
                                break;
                            default:
                                break;
                        }
                    }

                    //证件号码
                    mLiuruZhenhjianhm.setText(s.getZhengJHM());

                    //登记日期
                    if (s.getDengJRQ() != null) {
                        // Server dates are converted for display here, and save converts the shown
                        // text back with StringToData.
                        mLiuruDengji.setText(MyDateUtils.strToDateString(s.getDengJRQ()));
                    }
                    //到期日期
                    if (s.getZhengJDQRQ() != null) {
                        mLiuruDaoqi.setText(MyDateUtils.strToDateString(s.getZhengJDQRQ()));
                    }

                    //预计居住至时间
                    if (s.getYuJJZhShJ() != null) {
                        liuru_yjjuzhushj.setText(MyDateUtils.strToDateString(s.getYuJJZhShJ()));
                    }

                    //已有记录时允许删除
                    if (s.getId() != null) {
                        // A record with a key unlocks delete (red background) and relabels the
                        // save button, turning the next save into an edit of this key.
                        mId2 = s.getId();
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        mSaveLiuru.setText("修改流入信息");
                    }


                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Default error handling runs first, then the spinner is closed so the screen is
                // not left blocked.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }

    //流入信息保存
    private void setHuiJiIn(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        pd.show();
        // Handling staff ID comes from the Staff object stored in the app config.
        params.put("clientStaffId", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getId());//办理人员Id
        params.put("zhuFGLId", mIds);//住房管理Id


        // The key is left out when the form has no saved record yet.
        if (id != "") {
            params.put("id", id);//流入信息主键
        }
        params.put("houseId", mIds);//房屋id
        // When the picker was opened, the code is re-derived from the shown name. For example, if
        // the name at index 2 is shown, the code at index 2 is sent. Otherwise the code from the
        // loaded record is kept.
        if (mTypelist != null) {
            type = String.valueOf(initCode(mLiuruType.getText().toString(), mTypelist, mTypelistCode));//住所类型
        }
        // An empty code means nothing is selected, so the field is omitted rather than sent blank.
        if (!type.equals("")) {
            if (type != null) {
                params.put("zhuSLX.code", type);
            }
        }

        // The RadioGroup allows at most one checked button. With none checked, banZhLX.code is not
        // sent.
        if (mZhengjian1.isChecked()) {    //证件类型
            params.put("banZhLX.code", "01"); //证件类型
        } else if (mZhengjian2.isChecked()) {
            params.put("banZhLX.code", "02"); //证件类型
        } else if (mZhengjian3.isChecked()) {
            params.put("banZhLX.code", "03"); //证件类型
        }
        if (!mLiuruZhenhjianhm.getText().toString().equals("")) {
            params.put("zhengJHM", mLiuruZhenhjianhm.getText().toString());//证件号码
        }
        // The population ID is always sent, whatever state the form is in.
        params.put("qyrenKID", mRenkouId);//人口ID

        // Same name-to-code lookup as the residence type above, using the reason lists.
        if (mYuanyinlist != null) {
            yuanyin = String.valueOf(initCode(mLiuruYuanyin.getText().toString(), mYuanyinlist, mYuanyinlistCode));//流入原因
        }
        if (!yuanyin.equals("")) {
            if (yuanyin != null) {
                params.put("liuRYY.code", yuanyin);//流入原因
            }
        }

        // Each date is sent only when its text is non-empty, after conversion back from the
        // display format.
        if (!mLiuruDengji.getText().toString().equals("")) {
            params.put("dengJRQ", MyDateUtils.StringToData(mLiuruDengji.getText().toString()));//登记日期
        }

        if (!mLiuruDaoqi.getText().toString().equals("")) {
            params.put("zhengJDQRQ", MyDateUtils.StringToData(mLiuruDaoqi.getText().toString()));//证件到期
        }
        if (!liuru_yjjuzhushj.getText().toString().equals("")) {
            params.put("yuJJZhShJ", MyDateUtils.StringToData(liuru_yjjuzhushj.getText().toString()));//预计居住时间
        }


        OkBase build = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.server.example/rest/wggl/rkzf/xxcj/editLDRKXX")
                .setParams(params)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<RtnID>() {
            @Override
            public void onSuccess(RtnID s) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                if (s != null) {
                    ToastUtils.showShortToast("保存成功！");
                    // The event is posted before the view check, so listeners hear of the save
                    // even if the view is already gone.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "liuru"));
                    // Storing the returned key makes later saves send it as id and lets delete
                    // target the new record.
                    mId2 = s.getId();
                    if (mDelect == null) return;
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mSaveLiuru.setText("修改流入信息");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });

    }

    /**
     * Toggles the collapsible section and stores the new state in flag1.
     */
    public void onViewClicked() {
        flag1 = isShow(flag1, mLiuruLay, mBitianImg);
    }

    /**
     * The flag is negated first, so a true input hides the layout and shows the right-arrow icon.
     * The caller must store the returned value, because the parameter is a copy.
     */
    private boolean isShow(boolean flag, LinearLayout relativeLayout, ImageView imageView) {
        flag = !flag;
        if (flag) {
            relativeLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.xiajiantou);
        } else {
            relativeLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }


    //日期的选择初始化
    private void initDataPick(final TextView view, int startyear, int startmouth, int statday, int stopyear, int stopmouth, int stopday, int selyear, int selmouth, int selday) {
        DatePicker datepicker = new DatePicker(getActivity());//创建日期
        View tvheader = View.inflate(getActivity(), R.layout.picker_top, null);//创建头部view
        View tvfooter = View.inflate(getActivity(), R.layout.picker_header, null);//创建底部view
        datepicker.setFooterView(tvfooter);//设置picker底部的view
        datepicker.setHeaderView(tvheader);//设置picker顶部的view
        datepicker.setTextSize(22);//设置字体的大小
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        // Wheels stop at their ends instead of wrapping around.
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);//偏移量
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));//设置分割线的颜色
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));//设置文字的颜色
        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        datepicker.setRangeEnd(stopyear, stopmouth, stopday);//日期范围结束
        datepicker.setRangeStart(startyear, startmouth, statday);//日期范围开始
        datepicker.setSelectedItem(selyear, selmouth, selday);//当前日期
        datepicker.setResetWhileWheel(false);
        // The confirm button lives in the inflated footer layout, not in the picker itself. The
        // text is year, month and day joined with hyphens.
        tvfooter.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = String.valueOf(datepicker.getSelectedYear() + "-" + datepicker.getSelectedMonth() + "-" + datepicker.getSelectedDay());//获取选中日期
                view.setText(s);//设置文字
                datepicker.dismiss();//关闭选择器
            }
        });
        datepicker.show();
    }

    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);//创建一个picker
        View tvheader = View.inflate(getActivity(), R.layout.picker_top, null);//创建头部view
        View tvfooter = View.inflate(getActivity(), R.layout.picker_header, null);//创建底部view
        pickerxl.setFooterView(tvfooter);//设置picker底部的view
        pickerxl.setHeaderView(tvheader);//设置picker顶部的view
        // Preselects the currently shown name when there is one, so reopening starts at the
        // current choice.
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());//设置文字
        }
        pickerxl.setTextSize(22);//设置字体的大小
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);//偏移量
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));//设置分割线的颜色
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));//设置文字的颜色
        //监听picker
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }
        });
        tvfooter.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());//设置文字
                pickerxl.dismiss();//关闭picker
            }
        });

        pickerxl.show();
    }


    /**
     * Dispatches taps on the pickers, save and delete. Dictionary pickers rebuild their lists from
     * allDictBean on every open.
     */
    @OnClick({R.id.liuru_yuanyin, R.id.liuru_type, R.id.liuru_daoqi, R.id.save_liuru, R.id.delect, R.id.liuru_dengji, R.id.liuru_yjjuzhushj})
    public void onViewPicker(View view) {
        switch (view.getId()) {
            case R.id.liuru_yjjuzhushj:
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // Calendar months start at 0, so January gives 0 + 1 = 1, matching the picker's
                // 1-based months.
                int currentMouth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // The range runs from 1900-1-1 to 2100-1-1, with today preselected. The other two
                // date fields use the same settings.
                initDataPick(liuru_yjjuzhushj, 1900, 1, 1, 2100, 1, 1, currentYear, currentMouth, currentDay);
                break;
            //流入原因
            case R.id.liuru_yuanyin:
                // Names and codes are added in the same loop, keeping each code at the index of
                // its name, which initCode depends on.
                mYuanyinlist = new ArrayList<>();
                mYuanyinlistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getYirych().size(); i++) {
                    mYuanyinlist.add(allDictBean.getYirych().get(i).getMc());
                    mYuanyinlistCode.add(allDictBean.getYirych().get(i).getCode());
                }
                initPicker(mYuanyinlist, mLiuruYuanyin);
                break;
            //住所类型
            case R.id.liuru_type:
                mTypelist = new ArrayList<>();
                mTypelistCode = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhuslx().size(); i++) {
                    mTypelist.add(allDictBean.getZhuslx().get(i).getMc());
                    mTypelistCode.add(allDictBean.getZhuslx().get(i).getCode());
                }
                initPicker(mTypelist, mLiuruType);
                break;
            //登记日期
            case R.id.liuru_dengji:
                Calendar calendar1 = Calendar.getInstance();
                int currentYear1 = calendar1.get(Calendar.YEAR);
                int currentMouth1 = calendar1.get(Calendar.MONTH) + 1;
                int currentDay1 = calendar1.get(Calendar.DAY_OF_MONTH);
                initDataPick(mLiuruDengji, 1900, 1, 1, 2100, 1, 1, currentYear1, currentMouth1, currentDay1);
                break;
            //到期日期
            case R.id.liuru_daoqi:
                Calendar calendar2 = Calendar.getInstance();
                int currentYear2 = calendar2.get(Calendar.YEAR);
                int currentMouth2 = calendar2.get(Calendar.MONTH) + 1;
                int currentDay2 = calendar2.get(Calendar.DAY_OF_MONTH);
                initDataPick(mLiuruDaoqi, 1900, 1, 1, 2100, 1, 1, currentYear2, currentMouth2, currentDay2);
                break;
            //保存
            case R.id.save_liuru:
                // Nothing is sent unless both dictionary fields resolve to a code. The current
                // mId2 decides whether an id is sent.
                if (isComplete())
                    //发起网络，保存流入信息
                    setHuiJiIn(mId2);
                break;
            //删除
            case R.id.delect:
                // Deletion runs only from this dialog's button callback, not directly from the
                // tap.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delect();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sent as a POST carrying _method=DELETE along with the record key.
     */
    private void delect() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        pd.show();
        params.put("id", mId2);//流入信息Id
        params.put("_method", "DELETE");
        OkBase build = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.server.example/rest/wggl/rkzf/xxcj/delLiuDRK")
                .setParams(params)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(build, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Event "0" tells listeners the record was removed, unlike "1" after a save.
                EventBus.getDefault().post(new SaveInfoEvent("0", "liuru"));
                //置空ID
                mId2 = "";
                //置空类型
                yuanyin = "";
                type = "";
                // With the view gone, no reload starts, so the spinner must be closed here
                // instead.
                if (mDelect == null) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    return;
                }
                mDelect.setEnabled(false);
                mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                // Reloads the record for the same housing ID. That request shows the spinner again
                // and its callbacks dismiss it.
                getLiuRuInfo(mIds);

                //置空证件类型
                mZhengjian1.setChecked(false);
                mZhengjian2.setChecked(false);
                mZhengjian3.setChecked(false);
                //置空证件号码
                mLiuruZhenhjianhm.setText(null);
                //置空登记日期
                mLiuruDengji.setText(null);
                //置空到期日期
                mLiuruDaoqi.setText(null);
                //置空预计居住时间
                liuru_yjjuzhushj.setText(null);
                mSaveLiuru.setText("保存流入信息");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });
    }

    /**
     * Validates the reason and the residence type in turn. When a name list exists, the shown name
     * must map to a code; for example, text matching no dictionary name gives "" and fails. When
     * the picker was never opened, the code loaded from the server must be non-empty. It returns
     * false after toasting the first missing field.
     */
    public boolean isComplete() {

        if (mYuanyinlistCode != null) {
            if (String.valueOf(initCode(mLiuruYuanyin.getText().toString(), mYuanyinlist, mYuanyinlistCode)).equals("")) {
                ToastUtils.showShortToast("流入原因未选择！");
                return false;
            }
        } else if (yuanyin.equals("")) {
            ToastUtils.showShortToast("流入原因未选择！");
            return false;
        }
        if (mTypelistCode != null) {
            if (String.valueOf(initCode(mLiuruType.getText().toString(), mTypelist, mTypelistCode)).equals("")) {
                ToastUtils.showShortToast("住所类型未选择！");
                return false;
            }
        } else if (type.equals("")) {
            ToastUtils.showShortToast("住所类型未选择！");
            return false;
        }
        return true;
    }

    /**
     * Walks both lists by index, so the name list and the code list must have the same length and
     * order; onViewPicker always fills them together from the same dictionary entries. Returns
     * "" when the shown text matches no name.
     */
    private String initCode(String ca, List<String> xllist, List<String> xllistcode) {
        // The loop is bounded by the code list's size and reads the name list at the same index.
        for (int i = 0; i < xllistcode.size(); i++) {
            if (xllist.get(i).equals(ca)) {
                return xllistcode.get(i);
            }
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references, which turns mDelect null for any callback that returns
        // later.
        unbinder.unbind();
    }


}
