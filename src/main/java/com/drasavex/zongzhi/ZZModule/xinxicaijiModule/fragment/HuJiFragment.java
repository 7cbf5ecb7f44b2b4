/*
 * Loads, edits, saves and deletes a household-registration record for one housing id and one
 * person id through a remote REST service. When the view is created it reads a cached dictionary
 * from app config and fetches the existing record. The result sets the save button's caption and
 * whether the delete button is enabled. The relation field opens a picker fed from that
 * dictionary, whose names and codes are kept in parallel lists that saving uses to turn the shown
 * name back into a code. Each request shows the shared loading dialog, and its callbacks dismiss
 * it. A successful save or delete is posted on EventBus.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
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

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiInFoBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiRtnID;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JiBenBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The two ids live only in fields set by newInstance; nothing here writes them to the fragment's
 * argument Bundle.
 */
public class HuJiFragment extends Fragment {

    @BindView(R.id.huji_Rel)
    RelativeLayout mHujiRel;
    @BindView(R.id.huji_img)
    ImageView mHujiImg;
    @BindView(R.id.huji_guanxi)
    TextView mHujiGuanxi;
    @BindView(R.id.huji_shenfenzheng)
    EditText mHujiShenfenzheng;
    @BindView(R.id.huji_name)
    EditText mHujiName;
    @BindView(R.id.huji_phone)
    EditText mHujiPhone;
    @BindView(R.id.baocun)
    TextView mBaocun;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.huji_lay)
    LinearLayout mHujiLay;
    Unbinder unbinder;
    @BindView(R.id.huji_hubian)
    EditText mHujiHubian;
    /**
     * True while the collapsible section is expanded, matching the down arrow set in onCreateView;
     * isShow flips it on each header tap.
     */
    boolean flag1 = true;
    String zhuFGLId = "";

    /**
     * Static, so every instance shares it, and each onCreateView replaces it from the JSON stored
     * in app config.
     */
    public static AllDictBean allDictBean;

    /**
     * Display names and codes at the same indexes, built together from the dictionary on each
     * relation tap; both stay null until that first tap, which isSucced and setHuiJiIn check.
     */
    private List<String> mZjlist;
    private List<String> codeList;
    /**
     * Set true when the fetch returns a record and false when the body is null.
     */
    private boolean flag = false;
    private String mQyHZHRENKID = "";
    private Long mId;
    /**
     * Relation code sent on save; while null, the yuHZhGX.code key is left out of the request.
     */
    private String mCode = null;
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;

    String renkouid = "";
    String zhufangid = "";
    /**
     * Relation code that isSucced requires to be non-empty before a save is allowed.
     */
    String guanxi = "";
    String shenfh = "";
    String phone = "";
    String name = "";

    private int mId1 = 0;
    /**
     * Stores the person id and housing id used by every request in this fragment.
     */
    public static HuJiFragment newInstance(String renkouid, String zhufangid) {
        HuJiFragment fragment = new HuJiFragment();
        fragment.renkouid = renkouid;
        fragment.zhufangid = zhufangid;
        Log.i("tyrewtyertyew", zhufangid);
        Log.i("tyrewtyertyew", renkouid);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hu_ji, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The down arrow matches flag1 starting true, which means the section opens expanded.
        mHujiImg.setImageResource(R.mipmap.xiajiantou);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The HTTP client is created once and reused if the view is created again.
        if (finalOkGo == null){
            finalOkGo = new FinalOkGo(getActivity());
        }

        String alldictbean = ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", "");
       // The relation click handler iterates this dictionary, so it has to be parsed before that
       // field is tapped.
       allDictBean = GsonUtil.stringToObject(alldictbean, AllDictBean.class);

        getHuiJiInfo(zhufangid);
        return view;
    }

    /**
     * Fetches the record for a housing id. A non-null body fills the form, and a null body puts
     * the screen in save-new mode.
     */
    private void getHuiJiInfo(String id){
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        map.put("zfid" , id);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/getHuJXXByZhuFId")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<HuJiInFoBean>() {
            @Override
            public void onSuccess(HuJiInFoBean huJiInFoBean) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (huJiInFoBean != null){
                    flag = true;
                    //户籍关系
                    if (huJiInFoBean.getYuHZhGX() != null) {
                        // Both the shown relation name and its code come from the record, so
                        // saving without opening the picker sends the loaded code.
                        mHujiGuanxi.setText(RegexUtils.replaceAll(huJiInFoBean.getYuHZhGX().getYubrgx()));
                        mCode = huJiInFoBean.getYuHZhGX().getCode();
                    }
                    //户号
                    mHujiHubian.setText(huJiInFoBean.getHuH());
                    //户主姓名
                    mHujiName.setText(huJiInFoBean.getHuZhXM());
                    //户主身份证号码
                    mHujiShenfenzheng.setText(huJiInFoBean.getHuZhShFZhHM());
                    // Keeps the ID number as loaded, so the search action and isSucced skip format
                    // validation while the field still holds this exact value.
                    showIdCard = huJiInFoBean.getHuZhShFZhHM();
                    //户主电话
                    mHujiPhone.setText(huJiInFoBean.getHuZhLXFSh());
                    // Only a record with a household number enables delete and switches the button
                    // caption to modify.
                    if (huJiInFoBean.getHuH() != null) {
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        mBaocun.setText("修改户籍信息");
                    }
                    if (huJiInFoBean.getQyHZHRENKID() != null){
                       mQyHZHRENKID = huJiInFoBean.getQyHZHRENKID();
                    }
                    if (huJiInFoBean.getYuHZhGX() != null)
                    guanxi = huJiInFoBean.getYuHZhGX().getCode();
                }else {
                    flag = false;
                    mBaocun.setText("保存户籍信息");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Builds the edit request from the form and the two ids; isSucced is called before this on the
     * save path.
     */
    private void setHuiJiIn(int id){
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        //当前登录的帐号的id
        map.put("clientStaffId" , ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getId());
        //住房关系id
        map.put("zhuFGLId" , zhufangid);
        //人口id
        map.put("renKID" , renkouid);
        //户号
        map.put("huH" , mHujiHubian.getText().toString().trim());

        //户主身份证
        if (!mHujiName.getText().toString().trim().equals("")){
            map.put("huZhShFZhHM" , mHujiShenfenzheng.getText().toString().trim());
        }
        //户主姓名
        map.put("huZhXM" , mHujiName.getText().toString().trim());
        //户主联系电话
        if (!mHujiPhone.getText().toString().equals("")){
            map.put("huZhLXFSh" , mHujiPhone.getText().toString());
        }
        //户籍关系
        if (codeList != null && codeList.size() > 0){
            mCode = initCode(mHujiGuanxi.getText().toString().trim(),mZjlist,codeList);
        }
        if (mCode != null) {
            map.put("yuHZhGX.code", mCode);
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/editHJRKXX")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<HuJiRtnID>() {
            @Override
            public void onSuccess(HuJiRtnID rtnID) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (rtnID != null){
                    ToastUtils.showShortToast("保存成功！");
                    // "1" tells subscribers the household section was saved; delect posts "0" for
                    // the same section.
                    EventBus.getDefault().post(new SaveInfoEvent("1","huji"));
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBaocun.setText("修改户籍信息");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * One handler routes the header toggle, relation picker, ID search, save and delete clicks.
     */
    @OnClick({R.id.huji_Rel, R.id.sousuo, R.id.baocun, R.id.delect , R.id.huji_guanxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huji_Rel:
                flag1 = isShow(flag1, mHujiLay, mHujiImg);
                break;
            case R.id.huji_guanxi:
                // The lists are rebuilt from the dictionary on every tap, so they always match the
                // current allDictBean.
                mZjlist = new ArrayList<>();
                codeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getYubrgx().size(); i++) {
                    mZjlist.add(allDictBean.getYubrgx().get(i).getMc());
                    codeList.add(allDictBean.getYubrgx().get(i).getCode());
                }
                initPicker(mZjlist, mHujiGuanxi);
                break;
            case R.id.sousuo:
                // Runs only for a non-empty ID field. An unchanged loaded number goes straight to
                // the lookup; otherwise a non-empty string from IDCardValidate means invalid and
                // shows a toast. A ParseException is only printed, so neither the lookup nor a
                // toast happens.
                if (!"".equals(mHujiShenfenzheng.getText().toString().trim())){
                    try {
                        if (!TextUtils.isEmpty(showIdCard)){
                            if (showIdCard.equals(mHujiShenfenzheng.getText().toString().trim())){
                                shenfencard(mHujiShenfenzheng.getText().toString());
                            }else {
                                if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")){
                                    ToastUtils.showShortToast("请核对身份证信息！");
                                }else {
                                    shenfencard(mHujiShenfenzheng.getText().toString());
                                }
                            }
                        }else {
                            if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")){
                                ToastUtils.showShortToast("请核对身份证信息！");
                            }else {
                                shenfencard(mHujiShenfenzheng.getText().toString());
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.baocun:
                // The save request is sent only when every check in isSucced passes.
                if (isSucced()) {
                    setHuiJiIn(mId1);
                }
                break;
            case R.id.delect:
                // Deletion waits for the confirmation dialog; its callback runs delect.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                        "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                }).show();
                break;
        }
    }

    /**
     * Posts a delete for the person id, with _method set to DELETE as a method override carried in
     * a POST.
     */
    private void delect(){
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        map.put("id" , renkouid);
        map.put("_method","DELETE");
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/delHuJRK")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the form and both relation codes are cleared before refetching. The
                // refetch's callbacks dismiss the loading dialog this request showed.
                EventBus.getDefault().post(new SaveInfoEvent("0","huji"));
               mDelect.setEnabled(false);
                mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                mHujiGuanxi.setText(null);
                mHujiShenfenzheng.setText("");
                mHujiName.setText("");
                mHujiPhone.setText("");
                mHujiHubian.setText("");
                guanxi = "";
                mCode = null;
                getHuiJiInfo(zhufangid);
                mBaocun.setText("保存户籍信息");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Returns the inverted state and applies it. For example, true becomes false, which hides the
     * layout and shows the right arrow.
     */
    private boolean isShow(boolean flag1, LinearLayout linearLayout, ImageView img) {
        boolean flag = !flag1;
        if (flag) {
            linearLayout.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.xiajiantou);
        } else {
            linearLayout.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: ID, household
     * number, name, relation, ID format, then phone. The relation code is re-derived first only
     * when the picker lists exist; otherwise guanxi keeps the loaded code.
     */
    public boolean isSucced() {
        if (codeList != null) {
            guanxi = initCode(mHujiGuanxi.getText().toString(), mZjlist, codeList);
        }
        if ("".equals(mHujiShenfenzheng.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入户主身份证号！");
            return false;
        } else if ("".equals(mHujiHubian.getText().toString().trim())){
            ToastUtils.showShortToast("请输入户号！");
            return false;
        }else if ("".equals(mHujiName.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入户主姓名！");
            return false;
        } else if (TextUtils.isEmpty(guanxi)) {
            ToastUtils.showShortToast("与户主关系未选择！");
            return false;
        } else if (!TextUtils.isEmpty(mHujiShenfenzheng.getText().toString().trim())){
            try {
                if (!TextUtils.isEmpty(showIdCard)){
                    if (showIdCard.equals(mHujiShenfenzheng.getText().toString().trim())){

                    }else if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")){
                        ToastUtils.showShortToast("请核对身份证信息！");
                        return false;
                    }else {

                    }
                }else if (!OtherUtils.IDCardValidate(mHujiShenfenzheng.getText().toString().trim()).equals("")){
                    ToastUtils.showShortToast("请核对身份证信息！");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The phone is optional, but a non-empty value must pass isMobileNO.
        if (!"".equals(mHujiPhone.getText().toString().trim())) {
            if (!OtherUtils.isMobileNO(mHujiPhone.getText().toString().trim())) {
                ToastUtils.showShortToast("请输入正确的电话号码！");
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Linear scan that returns the code at the first index whose name equals ename, or null if
     * none does. With names [A, B] and codes [01, 02], B gives 02. It loops over codelist's size
     * while indexing namelist, so both lists must be the same length.
     */
    private String initCode(String ename, List<String> namelist, List<String> codelist) {
        String code = null;
        for (int i = 0; i < codelist.size(); i++) {
            if (namelist.get(i).equals(ename)) {
                code = codelist.get(i);
                break;
            }
        }
        return code;
    }

    /**
     * Shows a wheel picker over the names, preselecting the current text. The footer's confirm
     * button writes the choice back to textView.
     */
    private void initPicker(List<String> xllist, final TextView textView) {
        if (xllist.size() > 0) {
            // The text is captured before picking so the confirm handler can tell what was
            // selected previously.
            String str = textView.getText().toString();
            final OptionPicker picker = new OptionPicker(getActivity(), xllist);
            View view = View.inflate(getActivity(), R.layout.picker_top, null);
            View views = View.inflate(getActivity(), R.layout.picker_header, null);
            picker.setFooterView(views);
            picker.setHeaderView(view);
            picker.setTextSize(22);
            picker.setAnimationStyle(R.style.Animation_Popup);
            if (!textView.getText().toString().equals("")) {
                picker.setSelectedItem(textView.getText().toString());
            }
            picker.setCycleDisable(true);
            picker.setOffset(2);
            picker.setDividerColor(getResources().getColor(R.color.picker_line));
            picker.setTextColor(getResources().getColor(R.color.ty_color9));
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {

                }
            });
            views.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textView.setText(picker.getSelectedItem());
                    // Choosing the self option starts an async fetch of the person's own details.
                    // If the previous value was also the self option, the clear below runs before
                    // that response arrives, and the response then refills the fields.
                    if (picker.getSelectedItem().equals("本人")){
                        initJiBen(zhufangid);
                    }
                    if (str.equals("本人")){
                        mHujiShenfenzheng.setText("");
                        mHujiName.setText("");
                        mHujiPhone.setText("");
                    }
                    picker.dismiss();
                }
            });
            picker.show();
        } else {
            // An empty dictionary list opens no picker and only shows a toast.
            ToastUtils.showShortToast("暂无字典表信息！");
        }
    }

    /**
     * Looks up a person by ID number and person id. A non-null result fills name and phone and
     * clears the relation text.
     */
    private void shenfencard(String s){
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        map.put("cardNo" , s);
        //人口ID
        map.put("rkId" , renkouid);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean shenfenBean) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (shenfenBean != null && !shenfenBean.equals("")) {
                    // Once the picker lists exist, an empty relation maps to no code, so isSucced
                    // asks for a relation to be chosen again.
                    mHujiGuanxi.setText(null);
                    mHujiName.setText(shenfenBean.getRkxx().getXingm());
                    mHujiPhone.setText(shenfenBean.getRkxx().getShoujh());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    private String showIdCard = "";

    /**
     * Fetches the basic person info for a housing id. A null body or null rkxx leaves the fields
     * unchanged.
     */
    private void initJiBen(String id){
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        map.put("zfid" , id);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/getRenKXXByZhFId")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<JiBenBean>() {
            @Override
            public void onSuccess(JiBenBean jiBenBean) {
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                if (jiBenBean == null || jiBenBean.getRkxx() == null) {
                    return;
                }
                mHujiShenfenzheng.setText(jiBenBean.getRkxx().getShenfzhh());
                mHujiName.setText(jiBenBean.getRkxx().getXingm());
                mHujiPhone.setText(jiBenBean.getRkxx().getShoujh());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
