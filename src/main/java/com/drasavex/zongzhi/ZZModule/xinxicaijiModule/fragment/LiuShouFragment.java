/*
 * Runs a form that loads, edits, saves and deletes one record tied to a parent id given to
 * newInstance. onCreateView binds the views, creates the loading dialog and the request helper,
 * and fetches the existing record through getLiushouInfo when the parent id is non-empty. That
 * response fills the text fields, the radio selection mirrored in type, and mId. Save runs
 * isComplete and then initSave, which sends mId when set so an existing record is edited rather
 * than a new one added. Delete asks for confirmation, sends a DELETE-style post and reloads the
 * form. Save and delete each post a SaveInfoEvent on EventBus, and every network callback checks
 * mDelect for null because onDestroyView clears the bound views.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.StringIdBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.liushouBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.text.ParseException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LiuShouFragment extends Fragment {

    @BindView(R.id.liushou_img)
    ImageView mLiushouImg;
    @BindView(R.id.liushou_rel)
    RelativeLayout mLiushouRel;
    @BindView(R.id.renyuan1)
    RadioButton mRenyuan1;
    @BindView(R.id.renyuan2)
    RadioButton mRenyuan2;
    @BindView(R.id.renyuan3)
    RadioButton mRenyuan3;
    @BindView(R.id.radioGroup_renyuan)
    RadioGroup mRadioGroupRenyuan;
    @BindView(R.id.liushou_lay)
    LinearLayout mLiushouLay;
    @BindView(R.id.baocun)
    TextView mBaocun;
    @BindView(R.id.delect)
    TextView mDelect;
    Unbinder unbinder;
    /**
     * Tracks whether the collapsible section is open; it starts true to match the down arrow set
     * in onCreateView.
     */
    boolean flag1 = true;
    @BindView(R.id.liushou_xingming)
    EditText mLiushouXingming;
    @BindView(R.id.liushou_shenfenzheng)
    EditText mLiushouShenfenzheng;
    @BindView(R.id.liushou_phone)
    EditText mLiushouPhone;
    @BindView(R.id.liushou_jiatingshouru)
    EditText mLiushouJiatingshouru;
    /**
     * Parent record id, sent as zfid when loading and as zhuFGLId when saving; an empty value
     * means there is nothing to load.
     */
    String id = "";
    /**
     * Selected type code, "01" to "03"; an empty value means nothing is chosen, and isComplete
     * rejects that.
     */
    String type = "";
    /**
     * Server id of the existing record, empty until a load or save returns one. Its value decides
     * whether a save edits or adds, and delete clears it.
     */
    private String mId = "";
    /**
     * ID number as loaded from the server; isComplete skips validation while the field still holds
     * this exact value.
     */
    private String showIdCard = "";
    /**
     * Loading dialog shown at the start of each request and dismissed in that request's callbacks.
     */
    protected JiaZaiDialog pd ;
    protected FinalOkGo finalOkGo;

    public LiuShouFragment() {
        // Required empty public constructor
    }

    /**
     * id goes into a plain field and the arguments and must be non-null, because onCreateView and
     * initSave call equals on it.
     */
    public static LiuShouFragment newInstance(String id) {
        LiuShouFragment fragment = new LiuShouFragment();
        fragment.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_liushou, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // The down arrow matches flag1 starting true, meaning the section is open.
        mLiushouImg.setImageResource(R.mipmap.xiajiantou);
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        // The arguments take priority over the field set in newInstance, because only the
        // arguments are restored when the fragment is re-created.
        if (getArguments() != null) {
            id = getArguments().getString("id", "");
        }
       if (!id.equals("")){
           getLiushouInfo(id);
       }
        // Keeps type in sync with the user's choice. A checkedId that matches none of the three
        // buttons leaves type unchanged.
        mRadioGroupRenyuan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == mRenyuan1.getId()) {
                    type = "01";
                } else if (checkedId == mRenyuan2.getId()) {
                    type = "02";
                } else if (checkedId == mRenyuan3.getId()) {
                    type = "03";
                }
            }
        });
        return inflate;
    }

    /**
     * Sends a GET with zfid set to the parent id and copies the response into the form. pd must
     * already exist, which onCreateView ensures.
     */
    private void getLiushouInfo(String id) {
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        pd.show();
        stringStringHashMap.put("zfid",id);
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://www.gridservice.example/rest/wggl/rkzf/xxcj/getLiuShRYByZhuFId")
                .setParams(stringStringHashMap)
                .build();
        // The cache mode is set on the class rather than on finalOkGo, so each request here resets
        // it to NO_CACHE just before sending.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<liushouBean>() {
            @Override
            public void onSuccess(liushouBean liushouBean) {
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
                // mDelect is null once onDestroyView has unbound the views, so the response is
                // dropped instead of being written to views that no longer exist.
                if (mDelect == null) {
                    return;
                }
                mLiushouPhone.setText(liushouBean.getJinJLXRDH());
                mLiushouShenfenzheng.setText(liushouBean.getJinJLXRSHFHM());
                // Stores the loaded ID number so that resubmitting it unchanged skips validation
                // in isComplete.
                showIdCard = liushouBean.getJinJLXRSHFHM();
                mLiushouJiatingshouru.setText(liushouBean.getGeRNSHR());
                mLiushouXingming.setText(liushouBean.getJinJLXRXM());

                // A non-null id means a record exists, so delete is enabled and the button
                // switches to its edit label.
                if (liushouBean.getId() != null){
                    mId =   liushouBean.getId();
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBaocun.setText("修改留守信息");
                }
                // The server's type code selects the matching radio button and sets type directly;
                // an unknown code leaves both unchanged.
                if (liushouBean.getLiuShRYLX() != null){
                    if (liushouBean.getLiuShRYLX().getCode().equals("01")){
                        mRenyuan1.setChecked(true);
                        type="01";
                    }else if (liushouBean.getLiuShRYLX().getCode().equals("02")){
                        mRenyuan2.setChecked(true);
                        type="02";
                    }else if (liushouBean.getLiuShRYLX().getCode().equals("03")){
                        mRenyuan3.setChecked(true);
                        type="03";
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Flips flag, shows or hides the section with the matching arrow, and returns the new value.
     * The caller must store it because the boolean is passed by value; for example, true becomes
     * false, the section is set to GONE and the right arrow is shown.
     */
    private boolean isShow(boolean flag, LinearLayout yuanrenyx, ImageView jiarenyxImg) {
        flag = !flag;
        if (flag) {
            yuanrenyx.setVisibility(View.VISIBLE);
            jiarenyxImg.setImageResource(R.mipmap.xiajiantou);
        } else {
            yuanrenyx.setVisibility(View.GONE);
            jiarenyxImg.setImageResource(R.mipmap.youjiantou);
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is what the mDelect null checks in the request callbacks
        // depend on.
        unbinder.unbind();
    }

    @OnClick(R.id.liushou_rel)
    public void onViewClicked() {
        flag1 = isShow(flag1, mLiushouLay, mLiushouImg);
    }

    @OnClick(R.id.baocun)
    public void onViewClickedSave() {
        // isComplete shows a toast for the first problem it finds, and nothing is sent unless it
        // returns true.
        if (isComplete()){
            initSave(mId);
        }
    }

    /**
     * 保存留守信息
     *
     * @param id 留守记录 id，为空时新增
     */
    private void initSave(String id) {
        pd.show();
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("clientStaffId", ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class).getId());
        // this.id is the parent id, while the parameter id is this record's own id (mId).
        stringStringHashMap.put("zhuFGLId", this.id);
        // id is sent only when editing; leaving it out makes the request an add.
        if (!id.equals("")) {
            stringStringHashMap.put("id", id);
        }
        // The dotted key sets the code of the nested type object on the server side.
        stringStringHashMap.put("liuShRYLX.code", type);
        stringStringHashMap.put("jinJLXRXM", mLiushouXingming.getText().toString());
        stringStringHashMap.put("jinJLXRSHFHM", mLiushouShenfenzheng.getText().toString());
        stringStringHashMap.put("jinJLXRDH", mLiushouPhone.getText().toString());
        // Income is optional and is sent only when non-empty.
        if (!mLiushouJiatingshouru.getText().toString().equals("") && mLiushouJiatingshouru.getText().toString() != null ){
            stringStringHashMap.put("geRNSHR", mLiushouJiatingshouru.getText().toString());
        }
        OkBase base = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.gridservice.example/rest/wggl/rkzf/xxcj/editLShRYXX")
                .setParams(stringStringHashMap)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<StringIdBean>() {
            @Override
            public void onSuccess(StringIdBean StringIdBean) {
                // Storing the returned id makes the next save an edit of the same record.
                mId = StringIdBean.getId();
                // The toast, the event and the switch to edit mode run only while the dialog is
                // still showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    ToastUtils.showShortToast("保存成功！");
                    EventBus.getDefault().post(new SaveInfoEvent("1","liushou"));
                    if (mDelect == null) {
                        return;
                    }
                    mDelect.setEnabled(true);
                    mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                    mBaocun.setText("修改留守信息");
                    mId = StringIdBean.getId();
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

    /**
     * 删除
     */
    @OnClick(R.id.delect)
    public void onViewClickedDel() {
        // delect runs only from the dialog's confirm callback, so cancelling sends nothing.
        DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                delect();
            }
        }).show();
    }

    /**
     * Deletes the record identified by mId, then resets the form and reloads it from the server
     * using the parent id.
     */
    private void delect() {
        HashMap<String, Object> stringStringHashMap = new HashMap<>();
        pd.show();
        stringStringHashMap.put("id", mId);
        // The request goes out as a POST, and this parameter tells the server to handle it as a
        // DELETE.
        stringStringHashMap.put("_method", "DELETE");
        OkBase base = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.gridservice.example/rest/wggl/rkzf/xxcj/delLiuShRY")
                .setParams(stringStringHashMap)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // The loading dialog shown above is closed by the callbacks of the reload in
                // getLiushouInfo(), or below when the view is already gone.
                EventBus.getDefault().post(new SaveInfoEvent("0","liushou"));
                // When the view is gone, only the saved state is reset, so a later save starts as
                // an add.
                if (mDelect == null) {
                    type ="";
                    mId = "";
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    return;
                }
                mDelect.setEnabled(false);
                mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                // The reload's callbacks dismiss pd, and its response refills the text fields.
                getLiushouInfo(id);
                mRenyuan1.setChecked(false);
                mRenyuan2.setChecked(false);
                mRenyuan3.setChecked(false);
                // type is reset after the buttons are unchecked, so it ends empty whatever the
                // group listener did during the unchecking.
                type ="";
                mId = "";
                mBaocun.setText("保存留守信息");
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
     * Checks, in order and stopping at the first failure: type, name, phone present, phone format,
     * ID present, then ID validity. Income is not checked.
     */
    public boolean isComplete() {
        if (type.equals("")){
            ToastUtils.showShortToast("留守人员类型未选择！");
            return false;
        }
        if (mLiushouXingming.getText().toString().equals("")){
            ToastUtils.showShortToast("紧急联系人姓名未填写！");
            return false;
        }
        if (mLiushouPhone.getText().toString().equals("")){
            ToastUtils.showShortToast("紧急联系人联系方式未填写！");
            return false;
        }
        // Presence is tested on the raw text but the format on the trimmed text, so a phone of
        // only spaces passes the first check and fails here.
        if (!RegexUtils.checkMobile(mLiushouPhone.getText().toString().trim())){
            ToastUtils.showShortToast("请输入正确的手机号码！");
            return false;
        }
        if (mLiushouShenfenzheng.getText().toString().equals("")){
            ToastUtils.showShortToast("紧急联系人身份证信息未填写！");
            return false;
        }
        if (!TextUtils.isEmpty(mLiushouShenfenzheng.getText().toString().trim())){
            try {
                if (!TextUtils.isEmpty(showIdCard)){
                    if (!showIdCard.equals(mLiushouShenfenzheng.getText().toString().trim())){
                        // A non-empty result from IDCardValidate counts as a failure; the check
                        // runs only when the ID differs from the loaded one, or when nothing was
                        // loaded.
                        if (!OtherUtils.IDCardValidate(mLiushouShenfenzheng.getText().toString().trim()).equals("")){
                            ToastUtils.showShortToast("请核对身份证信息！");
                            return false;
                        }
                    }
                }else {
                    if (!OtherUtils.IDCardValidate(mLiushouShenfenzheng.getText().toString().trim()).equals("")){
                        ToastUtils.showShortToast("请核对身份证信息！");
                        return false;
                    }
                }
            } catch (ParseException e) {
                // A ParseException means the ID number could not be validated, so the form is
                // not complete.
                e.printStackTrace();
                ToastUtils.showShortToast("请核对身份证信息！");
                return false;
            }
        }
        return true;
    }
}
