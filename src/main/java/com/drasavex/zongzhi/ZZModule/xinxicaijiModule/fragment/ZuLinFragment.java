/*
 * Shows, edits and deletes the rental record attached to one housing entry, through a form with
 * three collapsible sections: house, landlord and tenant. On view creation it reloads the shared
 * dictionary and reads the two ids from the arguments. It then fetches the record and fills the
 * form, keeping each displayed dictionary name next to the code that came with it. Saving turns
 * the displayed names back into codes through the picker lists, or falls back to the stored codes
 * if a picker was never opened. After a successful save or delete it posts a SaveInfoEvent tagged
 * "zulin", and after a delete it reloads the form.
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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnID;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ZuLinInfoBean;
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
 * A simple {@link Fragment} subclass.
 */
public class ZuLinFragment extends Fragment {

    /**
     * Views are injected by ButterKnife in onCreateView, and unbinding in onDestroyView clears
     * them. The network callbacks test mDelect for null to tell that the view is gone before they
     * touch any widget.
     */
    @BindView(R.id.fangwu_img)
    ImageView mFangwuImg;
    @BindView(R.id.fangwu_Rel)
    RelativeLayout mFangwuRel;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.fangwu_yongtu)
    TextView mFangwuYongtu;
    @BindView(R.id.fangwu_mianji)
    EditText mFangwuMianji;
    @BindView(R.id.fangwu_chuyong)
    TextView mFangwuChuyong;
    @BindView(R.id.fangwu_yinhuan)
    TextView mFangwuYinhuan;
    @BindView(R.id.fangzhu_img)
    ImageView mFangzhuImg;
    @BindView(R.id.fangzhu_Rel)
    RelativeLayout mFangzhuRel;
    @BindView(R.id.num_zhj)
    EditText mNumZhj;
    @BindView(R.id.jben_name)
    EditText mJbenName;
    @BindView(R.id.jben_shenfenzheng)
    TextView mJbenShenfenzheng;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.chengzhu_img)
    ImageView mChengzhuImg;
    @BindView(R.id.chengzhu_Rel)
    RelativeLayout mChengzhuRel;
    @BindView(R.id.chengzhu_shenfenzheng)
    EditText mChengzhuShenfenzheng;
    @BindView(R.id.chengzhu_name)
    EditText mChengzhuName;
    @BindView(R.id.chengzhu_lianxi)
    EditText mChengzhuLianxi;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.fangzhu_lay)
    LinearLayout mFangzhuLay;
    @BindView(R.id.chengzhu_lay)
    LinearLayout mChengzhuLay;
    @BindView(R.id.fangwu_lay)
    LinearLayout mFangwuLay;
    @BindView(R.id.fangwu_Address)
    EditText mFangwuAddress;

    /**
     * Kept from the bind call so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    /**
     * Expanded state of the house, landlord and tenant sections. Only the house section starts
     * open, which matches the down arrow that onCreateView sets on mFangwuImg.
     */
    boolean flag1 = true;
    boolean flag2 = false;
    boolean flag3 = false;


    /**
     * Static, so every instance shares it, and each onCreateView replaces it with a fresh parse of
     * the stored config string.
     */
    public static AllDictBean allDictBean;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * mId2 is the rental record id. When it is non-null, a record exists: the delete button is
     * enabled, save sends it as "zfxx.id", and delete sends it as "id".
     */
    private String mId1, mId2;
    /**
     * Each name list and the code list after it are parallel, so index i of one matches index i of
     * the other. They stay null until the matching picker is opened, and while null, save keeps
     * the code loaded from the server.
     */
    private List<String> mJCYtlistName; //建筑用途数据源
    private List<String> mYtlistCode; //建筑用途字典项
    private List<String> mChZYHName; //隐患类型数据源
    private List<String> mChZYHCode; //隐患类型字典项
    private List<String> mCHZYTistCode; //出租用途dm
    private List<String> mCHZYTistName; //出租用途数据源
    private String mId = "";
    private String fangWXXId = "";
    /**
     * Starts as "" rather than null because isComplete calls equals on it when the rental-use
     * lists are null.
     */
    private String mChuzytcode = "";
    private String mYinhlxcode = "";
    /**
     * Stays null until a load or a picker resolves it, and while null save leaves out
     * "fwxx.jianZhYT.code".
     */
    private String mJianzhytcode;
    String yuanyin = "";


    public ZuLinFragment() {
        // Required empty public constructor
    }

    /**
     * Assigns the fields and keeps them in the arguments. mId is sent as "zfid" when loading and
     * as "zhuFGLId" when saving. fangWXXId is sent as "fwxx.id".
     */
    public static ZuLinFragment newInstance(String hjusbandId, String hfwId) {
        ZuLinFragment fragment = new ZuLinFragment();
        fragment.mId = hjusbandId;
        fragment.fangWXXId = hfwId;
        Bundle args = new Bundle();
        args.putString("mId", hjusbandId);
        args.putString("fangWXXId", hfwId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding must come first, because the icon calls and the callbacks of getZuLinInfo all use
     * the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zu_lin, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The down arrow marks the open house section and the right arrows mark the closed ones,
        // in line with flag1 to flag3.
        mFangwuImg.setImageResource(R.mipmap.xiajiantou);
        mFangzhuImg.setImageResource(R.mipmap.youjiantou);
        mChengzhuImg.setImageResource(R.mipmap.youjiantou);

        // Parses the dictionary JSON stored under "alldictbean". The picker handlers read their
        // option names and codes from this object.
        String strResult = ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", "");
        allDictBean = GsonUtil.stringToObject(strResult, AllDictBean.class);


        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The client is only created once, so a view recreated for the same fragment instance
        // reuses it.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // Reading the ids again from the arguments keeps them when the system recreates the
        // fragment through the empty constructor, because the fields set by newInstance are lost
        // then.
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
            fangWXXId = getArguments().getString("fangWXXId");
        }

        // Runs last, because the request needs pd and finalOkGo to exist.
        getZuLinInfo(mId);

        return view;
    }

    /**
     * GETs the record for the housing id as "zfid" behind the loading dialog, then copies the
     * house, landlord, tenant and rental parts of the response into the form. The dialog is
     * dismissed on both success and failure.
     */
    private void getZuLinInfo(String mId) {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("zfid", mId);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getChuZhFXXByZhuFId")
                .setParams(params)
                .build();
        // Set before every request here, so each call goes out with no cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ZuLinInfoBean>() {
            @Override
            public void onSuccess(ZuLinInfoBean bean) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                // The dialog is dismissed before this check, so it still closes when the view was
                // destroyed during the request.
                if (mDelect == null) return;
                if (bean != null) {
                    // Each display name is stored next to its code. The code is what save sends
                    // back, unless the user reopens that picker.
                    mFangwuYongtu.setText(bean.getFwxx().getJianzhyt());
                    mJianzhytcode = bean.getFwxx().getJianzhytcode();
                    mFangwuMianji.setText(bean.getFwxx().getMianj());
                    if (bean.getZfxx() != null) {
                        yuanyin = bean.getZfxx().getChuzytcode();
                    }

                    mFangwuYinhuan.setText(bean.getFwxx().getYinhlx());
                    mYinhlxcode = bean.getFwxx().getYinhlxcode();
                    if (bean.getWzxx() != null) {
                        // The landlord and tenant parts are optional in the response, and when one
                        // is absent its fields keep whatever they showed before.
                        mNumZhj.setText(bean.getWzxx().getShenfzhh());
                        mJbenName.setText(bean.getWzxx().getXingm());
                        if (bean.getWzxx().getShoujh() != null)
                            mPhone.setText(bean.getWzxx().getShoujh());
                        else
                            mPhone.setText("");
                    }
                    if (bean.getCzxx() != null) {
                        mChengzhuShenfenzheng.setText(bean.getCzxx().getShenfzhh());
                        mChengzhuName.setText(bean.getCzxx().getXingm());
                        if (bean.getCzxx().getShoujh() != null) {
                            mChengzhuLianxi.setText(bean.getCzxx().getShoujh());
                        } else {
                            mChengzhuLianxi.setText("");
                        }
                    }
                    if (bean.getZfxx() != null) {
                        mFangwuChuyong.setText(bean.getZfxx().getChuzyt());
                        // A missing code is normalised to "" so that isComplete can call equals on
                        // it without a null check.
                        if (bean.getZfxx().getChuzytcode() != null)
                            mChuzytcode = bean.getZfxx().getChuzytcode();
                        else
                            mChuzytcode = "";
                        // A non-null sysid means a rental record already exists, so the delete
                        // button turns active and red and the save button switches to its edit
                        // label.
                        mId2 = bean.getZfxx().getSysid();
                        if (mId2 != null) {
                            mDelect.setEnabled(true);
                            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                            mBtnSave.setText("修改租赁信息");
                        }

                    }
                    if (bean.getFwxx().getId() != null)
                        mId1 = bean.getFwxx().getId();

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
     * POSTs the form to the edit endpoint. The housing and house-info ids are always sent. Each
     * dictionary code goes in only when it resolves to non-null, and "zfxx.id" goes in only when
     * id2, which is mId2 at the only call, is non-null.
     */
    private void setSaveZuLin(String id2) {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("clientStaffId", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getId());
        params.put("zhuFGLId", mId);
        params.put("fwxx.id", fangWXXId);

        // Once the picker list exists, the code is looked up from the displayed text. Example:
        // names ["A","B"], codes ["01","02"] and the text "B" give "02". Text that matches no name
        // gives null, which drops the parameter.
        if (mYtlistCode != null) {
            mJianzhytcode = initCode(mFangwuYongtu.getText().toString(), mJCYtlistName, mYtlistCode);
        }
        if (mJianzhytcode != null) {
            params.put("fwxx.jianZhYT.code", mJianzhytcode);

        }
        // Area is sent only when the field is not empty.
        if (!"".equals(mFangwuMianji.getText().toString())) {
            params.put("fwxx.mianJ", mFangwuMianji.getText().toString());
        }

        if (mChZYHCode != null) {
            mYinhlxcode = initCode(mFangwuYinhuan.getText().toString(), mChZYHName, mChZYHCode);
        }
        if (mYinhlxcode != null) {
            params.put("fwxx.yinHLX.code", mYinhlxcode);
        }

        if (mCHZYTistCode != null) {
            mChuzytcode = initCode(mFangwuChuyong.getText().toString(), mCHZYTistName, mCHZYTistCode);
        }
        if (mChuzytcode != null) {
            params.put("zfxx.chuZYT.code", mChuzytcode);
        }
        if (id2 != null) {
            params.put("zfxx.id", mId2);

        }

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/editChZFXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // On success, mId2 takes the returned id, so later saves send "zfxx.id" and delete targets
        // this record. It is assigned before the view check, so the id is kept even when the view
        // is gone.
        finalOkGo.request(okBase, new Callback<RtnID>() {
            @Override
            public void onSuccess(RtnID dataBean) {
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                if (dataBean != null) {
                    ToastUtils.showShortToast("保存成功！");

                    // Status "1" marks a save. Delete posts "0" with the same "zulin" tag.
                    EventBus.getDefault().post(new SaveInfoEvent("1", "zulin"));

                    mId2 = dataBean.getId();
                    if (mDelect == null) return;
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBtnSave.setText("修改租赁信息");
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
     * The three header rows toggle their sections. The delete row asks for confirmation first, and
     * the callback passed to the dialog runs delect.
     */
    @OnClick({R.id.chengzhu_Rel, R.id.fangzhu_Rel, R.id.fangwu_Rel, R.id.delect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chengzhu_Rel:
                // The result must be stored back because isShow receives the flag by value.
                flag3 = isShow(flag3, mChengzhuLay, mChengzhuImg);
                break;
            case R.id.fangzhu_Rel:
                flag2 = isShow(flag2, mFangzhuLay, mFangzhuImg);
                break;
            case R.id.fangwu_Rel:
                flag1 = isShow(flag1, mFangwuLay, mFangwuImg);
                break;
            case R.id.delect:
                DialogUtil
                        .getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                delect();
                            }
                        }).show();

                break;
        }
    }

    /**
     * Flips the flag, shows or hides the section with the matching arrow, and returns the new
     * state. Example: flag false gives true, so the layout becomes VISIBLE with the down arrow.
     */
    private boolean isShow(boolean flag, LinearLayout mFangzhuLay, ImageView mFangzhuImg) {
        flag = !flag;
        if (flag) {
            mFangzhuLay.setVisibility(View.VISIBLE);
            mFangzhuImg.setImageResource(R.mipmap.xiajiantou);
        } else {
            mFangzhuLay.setVisibility(View.GONE);
            mFangzhuImg.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    private void initDataPick(final TextView mCzDate) {
        final DatePicker picker = new DatePicker(getActivity());
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View view = View.inflate(getActivity(), R.layout.picker_header, null);

        picker.setFooterView(view);
        picker.setHeaderView(topView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);

        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(year, month, day);//年月日截止
        picker.setRangeStart(1900, 1, 1);//年月日起始
        picker.setSelectedItem(1990, 1, 1);
        picker.setResetWhileWheel(false);
        view.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCzDate.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();

            }
        });
        picker.show();
    }

    /**
     * Linear search that returns the code at the first index whose name equals str, or null when
     * nothing matches. The loop bound is the code list's size, so both lists must have the same
     * length.
     */
    private String initCode(String str, List<String> mYtlistName, List<String> mYtlistCode) {
        String code = null;
        for (int i = 0; i < mYtlistCode.size(); i++) {
            if (mYtlistName.get(i).equals(str)) {
                code = mYtlistCode.get(i);
                break;
            }
        }
        return code;
    }

    /**
     * Opens a single-choice wheel over mPicker. Confirming writes the chosen name into the target
     * TextView. Only the text changes here, and the matching code is found by name at save time.
     */
    private void initPicker(List<String> mPicker, final TextView mCzPeo) {
        final OptionPicker picker = new OptionPicker(getActivity(), mPicker);
        View topView = View.inflate(getActivity(), R.layout.picker_top, null);
        View view = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(view);
        picker.setHeaderView(topView);
        // Preselects the current text so reopening the picker starts from the earlier choice. When
        // the field is empty, the wheel's default item is used.
        if (!mCzPeo.getText().toString().equals(""))
            picker.setSelectedItem(mCzPeo.getText().toString());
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
        // The confirm button is looked up in the inflated footer view, and it both copies the
        // selection and closes the picker.
        view.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCzPeo.setText(picker.getSelectedItem());
                picker.dismiss();

            }
        });
        picker.show();
    }

    /**
     * Each dictionary field rebuilds its lists from allDictBean every time it is opened, so the
     * index-matched name and code lists always come from the current dictionary. The save button
     * saves only after isComplete passes.
     */
    @OnClick({R.id.jben_shenfenzheng, R.id.fangwu_yongtu, R.id.fangwu_chuyong, R.id.fangwu_yinhuan, R.id.btn_save})
    public void onViewpicker(View view) {
        int i;
        switch (view.getId()) {

            case R.id.jben_shenfenzheng: //身份证件类型
                List<String> mLborUnionCardName = new ArrayList<>();
                // Only names are collected for the ID type, and no code list is kept for it.
                for (i = 0; i < allDictBean.getShenfzhjlx().size(); i++) {
                    mLborUnionCardName.add(allDictBean.getShenfzhjlx().get(i).getMc());
                }
                initPicker(mLborUnionCardName, mJbenShenfenzheng);
                break;
            case R.id.fangwu_yongtu:    //房屋用途

                // New lists replace the old ones, so later saves resolve the building-use code
                // against this dictionary.
                mJCYtlistName = new ArrayList<>();
                mYtlistCode = new ArrayList<>();
                for (i = 0; i < allDictBean.getJianzhyt().size(); i++) {
                    mJCYtlistName.add(allDictBean.getJianzhyt().get(i).getMc());
                    mYtlistCode.add(allDictBean.getJianzhyt().get(i).getCode());
                }
                initPicker(mJCYtlistName, mFangwuYongtu);
                break;
            case R.id.fangwu_chuyong:  //出租用途
                mCHZYTistName = new ArrayList<>();
                mCHZYTistCode = new ArrayList<>();
                for (i = 0; i < allDictBean.getChuzyt().size(); i++) {
                    mCHZYTistName.add(allDictBean.getChuzyt().get(i).getMc());
                    mCHZYTistCode.add(allDictBean.getChuzyt().get(i).getCode());
                }

                initPicker(mCHZYTistName, mFangwuChuyong);
                break;
            case R.id.fangwu_yinhuan:
                mChZYHName = new ArrayList<>();
                mChZYHCode = new ArrayList<>();
                for (i = 0; i < allDictBean.getYinhlx().size(); i++) {
                    mChZYHName.add(allDictBean.getYinhlx().get(i).getMc());
                    mChZYHCode.add(allDictBean.getYinhlx().get(i).getCode());
                }
                initPicker(mChZYHName, mFangwuYinhuan);
                break;
            case R.id.btn_save:
                // mId2 is passed so that an existing record is sent with its id.
                if (isComplete()) {
                    setSaveZuLin(mId2);
                }
                break;
        }
    }

    /**
     * Rental use is the only required field. When its picker was opened, the displayed text must
     * map to a non-empty code. Otherwise the code loaded from the server must be non-empty. On
     * failure it shows a toast and returns false.
     */
    public boolean isComplete() {
        if (mCHZYTistCode != null) {
            String code = initCode(mFangwuChuyong.getText().toString(), mCHZYTistName, mCHZYTistCode);
            if (code == null || code.equals("")) {
                ToastUtils.showShortToast("出租用途未选择！");
                return false;
            }
        } else {
            if (mChuzytcode.equals("")) {
                ToastUtils.showShortToast("出租用途未选择！");
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the record id with "_method" set to DELETE, inside a POST request, behind the loading
     * dialog.
     */
    private void delect() {
        HashMap<String, Object> params = new HashMap<>();
        pd.show();
        params.put("id", mId2);
        params.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/delChuZF")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String dataBean) {
                // Unless the view is gone, nothing dismisses the dialog here. The reload in
                // getZuLinInfo shows it again and dismisses it when its own request finishes.
                EventBus.getDefault().post(new SaveInfoEvent("0", "zulin"));
                // Local rental state is cleared before the view check. This way a later save needs
                // a rental use again unless the reload restores one, and no stale id is sent.
                mChuzytcode = "";
                mCHZYTistCode = null;
                mId2 = null;
                if (mDelect == null) {
                    if (pd != null && pd.isShowing())
                        pd.dismiss();
                    return;
                }
                mDelect.setEnabled(false);
                mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                // The reload runs asynchronously, so the lines after it run first. Its response
                // can then fill the rental-use text again.
                getZuLinInfo(mId);
                mFangwuChuyong.setText(null);
                mBtnSave.setText("保存租赁信息");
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
     * Unbinding clears the bound views, which is what the mDelect null checks in the callbacks
     * rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


}
