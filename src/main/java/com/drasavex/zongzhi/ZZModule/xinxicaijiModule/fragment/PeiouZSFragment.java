/*
 * Shows and edits the spouse record tied to a person id (mId) through three server calls: a GET
 * loads the record into the form, a POST saves it and a POST marked as DELETE removes it.
 * onCreateView binds the views, parses a dictionary from app config into parallel name and code
 * lists for the employment picker, sets up the loading dialog and request helper, then loads the
 * record. Whether the loaded record has an id decides the save button text and whether delete is
 * enabled, and dataBeanId keeps that id so a save knows if it created or modified. Each request
 * shows the dialog pd and its callbacks dismiss it.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeoplePeiOuBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PeiouZSFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PeiouZSFragment extends Fragment {

    EditText poxm;
    EditText posfzh;
    TextView cyzk;
    EditText xjzd;
    EditText gzdw;
    EditText lxdh;
    TextView mDelect;
    TextView mBtnSave;
    Unbinder unbinder;
    /**
     * Display names and codes for the employment picker, filled in the same order by
     * initSelectInfo, so index i of one list matches index i of the other.
     */
    private List<String>  mjiuyezhuangk= new ArrayList<>();
    private List<String>  mMjiuyezhuangkcode= new ArrayList<>();
    /**
     * newInstance sets this and keeps it in the arguments; the empty constructor leaves it as ""
     * until onCreateView reads it back from the arguments.
     */
    private String mId="";
    /**
     * Code sent as jiuyzhk on save; it keeps its last value when the name list is empty.
     */
    private String cyzkCode="";
    /**
     * Id of the loaded spouse record; empty means the server returned no record, so a save is a
     * create rather than an update.
     */
    private String dataBeanId ="";
    protected FinalOkGo finalOkGo;
    private AllDictBean allDictBean;
    protected JiaZaiDialog pd;

    public PeiouZSFragment() {
    }

    /**
     * The id is stored in the arguments as well as the field so that a fragment recreated through
     * the empty constructor can read it back in onCreateView.
     */
    public static PeiouZSFragment newInstance(String mId) {
        PeiouZSFragment fragment = new PeiouZSFragment();
        fragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_peiou_z_s, container, false);
        // Binding comes first since every later step that touches the form reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // The dictionary must be parsed before initSelectInfo, which reads its jiuyzhk list.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig()
                .getString("alldictbean", ""), AllDictBean.class);
        // pd and finalOkGo are created here because the request started by initData uses both.
        initFinalOkGo();
        initSelectInfo();
        if (getArguments() != null) {
            mId = getArguments().getString("mId", "");
        }
        // initData runs last so that mId already holds the argument value.
        initData();
        return view;
    }

    private void initSelectInfo() {
        mjiuyezhuangk.clear();
        mMjiuyezhuangkcode.clear();
        // Example: entries (name A, code 01) and (name B, code 02) give names [A, B] and codes
        // [01, 02].
        for (int i = 0; i < allDictBean.getJiuyzhk().size(); i++) {
            mjiuyezhuangk.add(allDictBean.getJiuyzhk().get(i).getMc());
            mMjiuyezhuangkcode.add(allDictBean.getJiuyzhk().get(i).getCode());
        }

    }

    private void initData() {
        initJiBen(mId);

    }

    private void initFinalOkGo() {
        // A new dialog is made on every call, while the request helper is made only when none
        // exists yet.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if(finalOkGo==null){
            finalOkGo = new FinalOkGo(getActivity());
        }

    }

    /**
     * 获取配偶基本信息
     */
    private void initJiBen(String id) {
        Map<String, Object> map = new HashMap<>();
        pd.show();
        // The person id is the only query parameter; the response is that person's spouse record.
        map.put("ryxxid", id);


        OkBase params = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.example/rest/hljb/client/getPeiOXX")
                .setParams(map)
                .build();
        // The cache mode is set on the class rather than the instance, so it is set again before
        // each request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(params, new Callback<RentPeoplePeiOuBean>() {
            @Override
            public void onSuccess(RentPeoplePeiOuBean dataBean) {
                if (pd != null && pd.isShowing())
                {
                    pd.dismiss();
                }
                // After onDestroyView the bound fields are null, so a response arriving late stops
                // here instead of writing to released views.
                if (getActivity() == null || mBtnSave == null) {
                    return;
                }
                if (dataBean!=null){
                    dataBeanId = dataBean.getId();
                    // A non-empty id switches the form to edit mode, filling the fields and
                    // enabling the red delete button; otherwise the form is emptied and delete is
                    // disabled and gray.
                    if (!TextUtils.isEmpty(dataBeanId)){
                        mBtnSave.setText("修改配偶信息");
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        poxm.setText(dataBean.getXingm());
                        posfzh.setText(dataBean.getShenfzhh());
                        xjzd.setText(dataBean.getXianzhzh());
                        gzdw.setText(dataBean.getGongzdw());
                        lxdh.setText(dataBean.getShoujh());
                        // The employment status may be absent from the response; when it is, cyzk
                        // keeps whatever text it had.
                        if (dataBean.getPeiojiuyzhk()!=null){
                            cyzk.setText(dataBean.getPeiojiuyzhk().getName());
                        }

                    }else {
                        mBtnSave.setText("保存配偶信息");
                        mDelect.setEnabled(false);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                        poxm.setText("");
                        posfzh.setText("");
                        xjzd.setText("");
                        gzdw.setText("");
                        lxdh.setText("");
                        cyzk.setText("");
                    }



                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // The base callback's failure handling still runs before the dialog is dismissed.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Receives clicks from the save button, the employment text view and the delete button, routed
     * here by the view binding, and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                //保存配偶信息
                if (isComplete()){
                    // Nothing is sent unless the name and ID number pass isComplete.
                    upadtejiben();
                }
                break;
            case R.id.cyzk:
                //从业状况
                initPicker(mjiuyezhuangk,cyzk);
                break;
            case R.id.delect:
                //删除配偶信息
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                }).show();

                break;

        }

    }
   /**
    * Requires a name and an ID number. IDCardValidate must return "" for the number to count as
    * valid, and any other string rejects it. If it throws ParseException, the trace is printed and
    * the number is rejected.
    */
   public boolean isComplete() {
        if (TextUtils.isEmpty(poxm.getText().toString())) {
            ToastUtils.showShortToast("配偶姓名未填！");
            return false;
        }
        if (TextUtils.isEmpty(posfzh.getText().toString())) {
            ToastUtils.showShortToast("配偶身份证信息未填写！");
            return false;
        }
        try {
            String vRetValue = OtherUtils.IDCardValidate(posfzh.getText().toString().trim());
            if (!vRetValue.equals("")) {
                ToastUtils.showShortToast("请输入正确的身份证号码！");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("请输入正确的身份证号码！");
            return false;
        }

       return  true;

    }

    /**
     * 保存配偶基本信息
     */
    private void upadtejiben() {
       pd.show();
        Map<String, Object> map = new HashMap<>();
        if (mjiuyezhuangk.size()>0){
            // Translates the shown name back to its code: text B with names [A, B] and codes [01,
            // 02] gives 02, and text matching no name gives an empty code.
            cyzkCode=initCode(cyzk.getText().toString().trim(),mjiuyezhuangk,mMjiuyezhuangkcode)+"";
        }

        // The person id links the saved record to that person; dataBeanId is not sent.
        map.put("ryxxid", mId);

        map.put("xingm", poxm.getText().toString());
        map.put("shenfzhh", posfzh.getText().toString());
        map.put("jiuyzhk", cyzkCode);
        map.put("xianzhzh", xjzd.getText().toString());
        map.put("gongzdw", gzdw.getText().toString());
        map.put("shoujh", lxdh.getText().toString());

        OkBase params = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://api.example/rest/hljb/client/editPeiOXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(params, new Callback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean successBean) {
                if (pd != null && pd.isShowing())
                {
                    pd.dismiss();
                }
                // Only code 1000 counts as success; any other code just closes the dialog with no
                // message.
                if ("1000".equals(successBean.getCode())){
                    // With an existing record only a toast is shown; after a first save the record
                    // is reloaded so dataBeanId is set and later saves become updates.
                    if (!TextUtils.isEmpty(dataBeanId)){
                        ToastUtils.showShortToast("修改信息成功");
                    }else {
                        ToastUtils.showShortToast("保存信息成功");
                        initJiBen(mId);
                    }

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 对应集合 获取id
     */
    private String initCode(String s, List<String> namelist, List<String> list) {
        // Linear search by exact string match; if names repeat, the first match wins.
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(s)) {
                return list.get(i);
            }

        }
        return "";

    }

    //删除配偶信息
    private void delect() {
        pd.show();
        Map<String, Object> map = new HashMap<>();
        map.put("ryxxid", mId);
        // The request goes out as a POST carrying a _method field that names DELETE.
        map.put("_method", "DELETE");

        OkBase params = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://api.example/rest/hljb/client/delPeiOXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(params, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                // Reloading after a delete finds no record id, which clears the form and disables
                // delete again.
                initJiBen(mId);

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
     * 初始化picker
     */
    private void initPicker(List<String> xllist, final TextView view) {
        final OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        View headerView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);

        pickerxl.setFooterView(footerView);
        pickerxl.setHeaderView(headerView);
        // The current text preselects that entry, so reopening the picker starts at the last
        // choice; empty text leaves the picker's default selection.
        if (!view.getText().toString().equals("")){
            pickerxl.setSelectedItem(view.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick callback does nothing; the text view changes only when the footer's submit view
        // is clicked.
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            public void onOptionPicked(int i, String s) {

            }
        });


        // Submit copies the highlighted item into the target view and closes the picker.
        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the load callback checks to detect a destroyed
        // view.
        unbinder.unbind();
    }
}
