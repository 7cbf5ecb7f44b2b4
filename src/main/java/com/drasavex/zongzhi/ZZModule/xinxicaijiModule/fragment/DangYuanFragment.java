/*
 * Shows and edits one residence's party-member record, entered as a form that is loaded, saved or
 * deleted over HTTP. onCreateView binds the views, reads the dictionary and staff data from app
 * config, and calls initdata to fill the form. The save button runs isComplete and then
 * initSubmit, and the delete button runs delect after a confirm dialog. The three requests share
 * mid (the record id) and dangzhiId (the selected branch id). A successful save or delete posts a
 * SaveInfoEvent, and the branch choice made in ChooseDYActivity comes back through a
 * DangzhibuEvent.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.ChooseDYActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.DangYuanBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.DangYuanRtnId;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*党员*/
public class DangYuanFragment extends Fragment {

    /**
     * Filled in onCreateView and released in onDestroyView; the bound views must not be touched
     * after that.
     */
    Unbinder unbinder;
    @BindView(R.id.huji_img)
    ImageView hujiImg;
    @BindView(R.id.huji_Rel)
    RelativeLayout hujiRel;
    @BindView(R.id.fragment_huji)
    RelativeLayout fragmentHuji;
    @BindView(R.id.dy_dangyuantype)
    TextView dyDangyuantype;
    @BindView(R.id.dangzhiduLin1)
    LinearLayout dangzhiduLin1;
    @BindView(R.id.dy_rudangshijian)
    TextView dyRudangshijian;
    @BindView(R.id.dy_dangneizhiwu)
    EditText dyDangneizhiwu;
    @BindView(R.id.dy_dangfei)
    EditText dyDangfei;
    @BindView(R.id.dy_xuewei)
    TextView dyXuewei;
    @BindView(R.id.dangzhiduLin2)
    LinearLayout dangzhiduLin2;
    @BindView(R.id.dy_zhibuName)
    TextView dyZhibuName;
    @BindView(R.id.dy_zhibuNameEdt)
    EditText dyZhibuNameEdt;
    @BindView(R.id.shifouzaice)
    RadioButton shifouzaice;
    @BindView(R.id.shifouzaice2)
    RadioButton shifouzaice2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.shifouchuguo)
    RadioButton shifouchuguo;
    @BindView(R.id.shifouchuguo2)
    RadioButton shifouchuguo2;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.shifoulaodangyuan)
    RadioButton shifoulaodangyuan;
    @BindView(R.id.shifoulaodangyuan2)
    RadioButton shifoulaodangyuan2;
    @BindView(R.id.radioGroup3)
    RadioGroup radioGroup3;
    @BindView(R.id.dy_shenghuoqingkuang)
    EditText dyShenghuoqingkuang;
    @BindView(R.id.dy_jiangchengqingkuang)
    EditText dyJiangchengqingkuang;
    @BindView(R.id.hujiLay)
    LinearLayout hujiLay;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.delect)
    TextView delect;

    private boolean flag;

    /**
     * Loaded from app config in onCreateView; its id goes out as clientStaffId on every save.
     */
    private Staff mStaff;
    /**
     * Both are recomputed on each save from the chosen type label, so neither holds state between
     * saves.
     */
    private String suoShDZZhMCh;
    private String type;
    /**
     * Parsed from the JSON string stored under "alldictbean"; its xuew list feeds the degree
     * picker.
     */
    private AllDictBean allDictBean;
    /**
     * The ids go straight into fields: zhufangid selects the record to load and renkouid is sent
     * as renKV.id when saving.
     */
    public static DangYuanFragment newInstance(String renkouid, String zhufangid) {
        DangYuanFragment fragment = new DangYuanFragment();
        fragment.renkouid = renkouid;
        fragment.zhufangid = zhufangid;
        return fragment;
    }

    String renkouid = "";
    String zhufangid = "";
    /**
     * Tracks whether hujiLay is expanded; it starts true, matching the down arrow set in
     * onCreateView.
     */
    boolean flag1 = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ButterKnife bind must come before any bound view is used, and pd must exist before
        // initdata, which shows it first.
        View view = inflater.inflate(R.layout.fragment_dang_yuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        hujiImg.setImageResource(R.mipmap.xiajiantou);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // EventBus throws if the same subscriber registers twice, so the check keeps a rebuilt
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        initdata(zhufangid);
        return view;
    }
    /**
     * Set from the loaded record or from a DangzhibuEvent, and sent as suoShDZZh.id only when not
     * empty.
     */
    private String dangzhiId = "";
    /**
     * Empty means no record exists yet; a non-empty value is sent as "id" so the save targets that
     * record.
     */
    private String mid = "";

    /**
     * Loads the record for the given residence id with a GET and copies each field into the form,
     * and it also picks edit or new mode from the reply.
     */
    private void initdata(String id) {

        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("zhuFId", id);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/jzhrkxx/getDangYXXByZhFId")
                .setParams(map)
                .build();
        // Set before each request so the reply is fetched fresh rather than served from OkGo's
        // cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<DangYuanBean>() {
            @Override
            public void onSuccess(DangYuanBean dangYuanBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null reply means no record: the form stays empty and the button reads as a
                // plain save.
                if (dangYuanBean != null) {
                    flag = true;
                    // Only a record with an id turns on the red delete button and switches the
                    // save label to the edit text.
                    if (dangYuanBean.getId() != null) {
                        mid = dangYuanBean.getId();
                        delect.setEnabled(true);
                        delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        baocun.setText("修改党员基本信息");
                    }
                    // Type "1" shows the row whose branch is picked from a list; any other value
                    // shows the free-text branch row.
                    if (dangYuanBean.getDangYLX().equals("1")) {
                        dangzhiduLin1.setVisibility(View.VISIBLE);
                        dangzhiduLin2.setVisibility(View.GONE);
                        dyDangyuantype.setText("直管党员");
                        if (dangYuanBean.getSuoShDZZh() != null) {
                            dyZhibuName.setText(dangYuanBean.getSuoShDZZh().getDangZZhMCh());
                            dangzhiId = dangYuanBean.getSuoShDZZh().getId();
                        }
                    } else {
                        dyDangyuantype.setText("在职党员");
                        dyZhibuNameEdt.setText(dangYuanBean.getSuoShDZZhMCh());
                        dangzhiduLin2.setVisibility(View.VISIBLE);
                        dangzhiduLin1.setVisibility(View.GONE);
                    }
                    // The stored date is turned into display text here; initSubmit turns it back
                    // with MyDateUtils.StringToData.
                    if (dangYuanBean.getRuDRQ() != null) {
                        dyRudangshijian.setText(MyDateUtils.strToDateString(dangYuanBean.getRuDRQ()));
                    }
                    dyDangneizhiwu.setText(dangYuanBean.getDangNZhW());
                    dyDangfei.setText(dangYuanBean.getYueJNDF());
                    // Keeping the code from the server lets a save that never opens the degree
                    // picker still send the same xueW.code.
                    if (dangYuanBean.getXueW() != null) {
                        dyXuewei.setText(dangYuanBean.getXueW().getXueW());
                        xueweicode = dangYuanBean.getXueW().getCode();
                    }
                    // For each yes/no field, "1" checks the first button and the field becomes
                    // "1", and any other non-null value checks the second and gives "2". A null
                    // value leaves both buttons unchecked and the field "".
                    if (dangYuanBean.getShiFZC() != null) {
                        if (dangYuanBean.getShiFZC().equals("1")) {
                            shiFZC = "1";
                            shifouzaice.setChecked(true);
                        } else {
                            shiFZC = "2";
                            shifouzaice2.setChecked(true);
                        }
                    }
                    if (dangYuanBean.getShiFChGChJ() != null) {
                        if (dangYuanBean.getShiFChGChJ().equals("1")) {
                            shiFChGChJ = "1";
                            shifouchuguo.setChecked(true);
                        } else {
                            shiFChGChJ = "2";
                            shifouchuguo2.setChecked(true);
                        }
                    }
                    if (dangYuanBean.getShiFJGQLDY() != null) {
                        if (dangYuanBean.getShiFJGQLDY().equals("1")) {
                            shiFJGQLDY = "1";
                            shifoulaodangyuan.setChecked(true);
                        } else {
                            shiFJGQLDY = "2";
                            shifoulaodangyuan2.setChecked(true);
                        }
                    }
                    dyShenghuoqingkuang.setText(dangYuanBean.getCanJZZhShHQK());
                    dyJiangchengqingkuang.setText(dangYuanBean.getJiangChQK());
                } else {
                    flag = false;
                    baocun.setText("保存党员基本信息");
                }
            }

            // On failure only the loading dialog is closed, and the form keeps whatever it showed
            // before.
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
     * Flips the given state and shows or hides the layout to match, swapping the arrow icon. The
     * new state is returned because the flip only changes the local copy. Example: with flag1
     * true, a tap gets false, hides hujiLay, shows the right arrow and stores false.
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

    /**
     * Shared by all three requests; the dialog is shown before each request and dismissed in its
     * callbacks.
     */
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;

    /**
     * Parallel lists: index i in xueweiList is the display name whose code is at index i in
     * xueweiCodeList.
     */
    private List<String> xueweiList = new ArrayList<>();

    private List<String> xueweiCodeList = new ArrayList<>();

    /**
     * Opens a wheel date picker bounded from 1900-1-1 to today, and its confirm button writes the
     * choice into textView.
     */
    private void initDataPick(final TextView textView) {
        final DatePicker datepicker = new DatePicker(getActivity());
        View view = View.inflate(getActivity(),R.layout.picker_top,null);
        View view1 = View.inflate(getActivity(),R.layout.picker_header,null);
        datepicker.setFooterView(view1);
        datepicker.setHeaderView(view);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        int yearNum, monthNum, dayNum;
        //获取系统日期
        //年
        int y = Calendar.getInstance().get(Calendar.YEAR);
        //月
        int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
        //日
        int d = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        yearNum = y;
        monthNum = m;
        dayNum = d;
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        // Today's date is read from Calendar (month plus one, as Calendar months start at 0), so
        // no future date can be picked.
        datepicker.setRangeEnd(yearNum, monthNum, dayNum);//系统日期
        datepicker.setRangeStart(1900, 1, 1);//设定开始日期
        // The wheel opens at 1990-1-1 each time, whatever date the text view already holds.
        datepicker.setSelectedItem(1990, 1, 1);
        datepicker.setResetWhileWheel(false);
        // Confirming writes year, month and day joined by hyphens, e.g. Y-M-D, then closes the
        // picker.
        view1.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(datepicker.getSelectedYear() + "-" + datepicker.getSelectedMonth() + "-" + datepicker.getSelectedDay());
                datepicker.dismiss();
            }
        });
        datepicker.show();
    }

    /**
     * Shows a single-column picker over xllist and writes the confirmed item into view.
     */
    private void initPicker(List<String> xllist, final TextView view) {
        //条件选择器

        OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        View v1 = View.inflate(getActivity(),R.layout.picker_top,null);
        View v2 = View.inflate(getActivity(),R.layout.picker_header,null);
        pickerxl.setFooterView(v2);
        pickerxl.setHeaderView(v1);
        // Opens on the current text when there is one, so reopening starts at the last choice.
        if(!view.getText().toString().equals("")){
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
        // The text is set only through the footer's confirm button, not through the pick listener.
        v2.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });

        pickerxl.show();

    }

    /**
     * Works the same as initPicker, except that confirming also switches which branch row is
     * visible for the chosen type.
     */
    private void initPicker2(List<String> xllist, final TextView view) {
        //条件选择器
        OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        View v1 = View.inflate(getActivity(),R.layout.picker_top,null);
        View v2 = View.inflate(getActivity(),R.layout.picker_header,null);
        pickerxl.setFooterView(v2);
        pickerxl.setHeaderView(v1);
        if(!view.getText().toString().equals("")){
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
        v2.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                // This matches the visibility set in initdata, where the same label corresponds to
                // type "1".
                if(pickerxl.getSelectedItem().equals("直管党员")){
                    dangzhiduLin1.setVisibility(View.VISIBLE);
                    dangzhiduLin2.setVisibility(View.GONE);
                }else{
                    dangzhiduLin2.setVisibility(View.VISIBLE);
                    dangzhiduLin1.setVisibility(View.GONE);
                }
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * Unregisters to match the register in onCreateView, so events stop reaching a fragment with
     * no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the bound clicks; the type field has its own handler at the bottom.
     */
    @OnClick({R.id.dy_rudangshijian, R.id.dy_xuewei, R.id.huji_Rel,R.id.dy_zhibuName, R.id.delect, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun://保存
                // isComplete shows a toast for the first missing required field and blocks the
                // request.
                if (isComplete()) {
                    initSubmit();
                }
                break;
            case R.id.delect://删除
                // The delete request is sent only when the dialog's confirm button is pressed.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delect();
                    }
                }).show();
                break;
            case R.id.dy_rudangshijian:
                initDataPick(dyRudangshijian);
                break;
            case R.id.dy_xuewei:
                // Both lists are rebuilt from the dictionary in one loop so their positions stay
                // aligned for initCode.
                xueweiList = new ArrayList<>();
                xueweiCodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXuew().size(); i++) {
                    xueweiList.add(allDictBean.getXuew().get(i).getMc());
                    xueweiCodeList.add(allDictBean.getXuew().get(i).getCode());
                }
                initPicker(xueweiList, dyXuewei);
                break;
            case R.id.dy_zhibuName:
                // The chosen branch comes back through a DangzhibuEvent, handled in
                // onEventMainThread.
                startActivity(new Intent(getActivity(), ChooseDYActivity.class));
                break;
            case R.id.huji_Rel:
                flag1 = isShow(flag1, hujiLay, hujiImg);
                break;
        }
    }

    /**
     * Deletes the record with the id in mid, sent as a POST carrying _method=DELETE. On success it
     * clears the form and the stored codes, returning to new-record mode.
     */
    private void delect() {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("id", mid);
        map.put("_method","DELETE");
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/jzhrkxx/delDYXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                pd.dismiss();
                // "0" tells subscribers the record was removed; a save posts "1".
                EventBus.getDefault().post(new SaveInfoEvent("0","dangyuan"));
                // The type label and visible branch row are not reset, so the last type stays
                // selected.
                delect.setEnabled(false);
                delect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                dyZhibuName.setText("");
                dyRudangshijian.setText("");
                dyDangneizhiwu.setText("");
                dyDangfei.setText("");
                dyXuewei.setText("");
                // Clearing the ids makes the next save go out without them.
                mid = "";
                dangzhiId = "";
                shiFZC = "";
                shiFChGChJ = "";
                shiFJGQLDY = "";
                shifouchuguo.setChecked(false);
                shifouchuguo2.setChecked(false);
                shifouzaice.setChecked(false);
                shifouzaice2.setChecked(false);
                shifoulaodangyuan.setChecked(false);
                shifoulaodangyuan2.setChecked(false);
                dyShenghuoqingkuang.setText("");
                dyJiangchengqingkuang.setText("");
                xueweicode = "";
                baocun.setText("保存党员基本信息");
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
     * Each yes/no field holds "1", "2" or "" (unset), and is sent only when not empty.
     */
    private String shiFZC = "";
    private String shiFJGQLDY = "";
    private String shiFChGChJ = "";
    private String xueweicode = "";

    /**
     * Builds the save request from the form and posts it. On success mid holds the returned id, so
     * the next save includes it.
     */
    private void initSubmit() {
        //保存按钮
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        if (!mid.equals("")) {
            map.put("id", mid);
        }
        // The type label sets both the code and where the branch name is read: "直管党员" gives "1"
        // and the picked name, anything else gives "2" and the typed name.
        if(dyDangyuantype.getText().toString().equals("直管党员")){
            type = "1";
            suoShDZZhMCh = dyZhibuName.getText().toString();
        }else{
            type = "2";
            suoShDZZhMCh = dyZhibuNameEdt.getText().toString();
        }
        map.put("dangYLX", type);
        map.put("suoShDZZhMCh", suoShDZZhMCh);
        map.put("clientStaffId", mStaff.getId());
        map.put("renKV.id", renkouid);
        // isComplete has already required this date, so the conversion always gets non-empty text
        // here.
        map.put("ruDRQ", MyDateUtils.StringToData(dyRudangshijian.getText().toString()));
        if (!dangzhiId.equals("")) {
            map.put("suoShDZZh.id", dangzhiId);
        }
        // If neither button is checked, the value from the load or the last save is kept.
        if (shifouzaice.isChecked()) {
            shiFZC = "1";
        } else if (shifouzaice2.isChecked()) {
            shiFZC = "2";
        }
        if (shifouchuguo.isChecked()) {
            shiFChGChJ = "1";
        } else if (shifouchuguo2.isChecked()) {
            shiFChGChJ = "2";
        }
        // Unlike the other two, this field is "2" whenever its first button is unchecked, so it is
        // always sent.
        if (shifoulaodangyuan.isChecked()) {
            shiFJGQLDY = "1";
        } else {
            shiFJGQLDY = "2";
        }

        if (!shiFZC.equals("")) {
            map.put("shiFZC", shiFZC);
        }
        if (!shiFJGQLDY.equals("")) {
            map.put("shiFJGQLDY", shiFJGQLDY);
        }
        if (!shiFChGChJ.equals("")) {
            map.put("shiFChGChJ", shiFChGChJ);
        }
        if (!dyJiangchengqingkuang.getText().toString().isEmpty()) {
            map.put("jiangChQK", dyJiangchengqingkuang.getText().toString());
        }
        if (!dyShenghuoqingkuang.getText().toString().isEmpty()) {
            map.put("canJZZhShHQK", dyShenghuoqingkuang.getText().toString());
        }
        if (!dyDangneizhiwu.getText().toString().isEmpty()) {
            map.put("dangNZhW", dyDangneizhiwu.getText().toString());
        }
        if (!dyDangfei.getText().toString().isEmpty()) {
            map.put("yueJNDF", dyDangfei.getText().toString());
        }
        // The list is filled only after the degree picker has been opened. In that case the code
        // is worked out again from the shown text. If no name matches, initCode gives "" and
        // xueW.code is left out.
        if (xueweiList.size() > 0) {
            xueweicode =  String.valueOf(initCode(dyXuewei.getText().toString().trim(), xueweiList, xueweiCodeList));
        }
        if (xueweicode != null && !xueweicode.equals("")) {
            map.put("xueW.code", xueweicode);
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/jzhrkxx/postDYXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<DangYuanRtnId>() {
            @Override
            public void onSuccess(DangYuanRtnId DangYuanRtnId) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null reply closes the dialog but keeps the form in its current mode.
                if (DangYuanRtnId != null) {
                    mid = DangYuanRtnId.getId();
                    ToastUtils.showShortToast("保存成功！");
                    EventBus.getDefault().post(new SaveInfoEvent("1","dangyuan"));
                    delect.setEnabled(true);
                    baocun.setText("修改党员基本信息");
                    delect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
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
    //直管党员选择所在党支部
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DangzhibuEvent event) {
        // The branch name and id come from the same event, so the shown name and the id sent as
        // suoShDZZh.id stay matched.
        dyZhibuName.setText(event.getName());
        dangzhiId = event.getCode();
    }

    /**
     * Checks the required fields in order (type, branch, join date). It returns false at the first
     * gap after a toast naming it.
     */
    public boolean isComplete() {
        if (dyDangyuantype.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("党员类型未选择！");
            return false;
        }
        // The branch check follows the type: the picked name for "直管党员", the typed name otherwise.
        if (dyDangyuantype.getText().toString().equals("直管党员")) {
            if (dyZhibuName.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("所在党支部未选择！");
                return false;
            }
        } else {
            if (dyZhibuNameEdt.getText().toString().isEmpty()) {
                ToastUtils.showShortToast("所在党支部未填写！");
                return false;
            }
        }
        if (dyRudangshijian.getText().toString().isEmpty()) {
            ToastUtils.showShortToast("入党时间未选择！");
            return false;
        }
        return true;
    }

    /**
     * Maps a display name to its code by position, so namelist and list must be built together in
     * the same order, as in the dy_xuewei click. Returns "" when no name matches.
     */
    private String initCode(String s, List<String> namelist, List<String> list) {
        String code = "";
        // The loop runs over the code list's size, so both lists must have the same length.
        // Example: names ["A","B"], codes ["x","y"] and s "B" return "y".
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(s)) {
                code = list.get(i);
                break;
            }
        }
        return code;
    }

    @OnClick(R.id.dy_dangyuantype)
    public void onViewClicked() {
        // Offers the two type labels; the picker's confirm also switches the branch rows to match.
        List<String> list = new ArrayList<>();
        list.add("直管党员");
        list.add("在职党员");
        initPicker2(list,dyDangyuantype);
    }
}
