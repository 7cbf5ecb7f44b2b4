/*
 * Loads, shows, saves and deletes one record for the person id given to newInstance. onCreateView
 * binds the views, reads the dictionary JSON from app config into the hybyqk name and code lists,
 * then calls initJiBen. Its GET response fills the views and sets dataBeanId, which decides
 * whether the screen is in edit or new mode. Picker fields open an OptionPicker that writes the
 * chosen label back into the TextView, and that text is the only store of the choice until save.
 * Save validates, upadtejiben turns the labels into codes and posts them, and delete asks for
 * confirmation first; a first save or a delete reloads through initJiBen.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean2;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleJiSheng;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JishengZSFragment extends Fragment {


    @BindView(R.id.fqtx)
    TextView fqtx;
    @BindView(R.id.hyzm)
    TextView hyzm;
    @BindView(R.id.hyzbh)
    EditText hyzbh;
    @BindView(R.id.hybyqk)
    TextView hybyqk;
    @BindView(R.id.syznsn)
    EditText syznsn;
    @BindView(R.id.syznsnv)
    EditText syznsnv;
    @BindView(R.id.zcn)
    TextView zcn;
    @BindView(R.id.zcw)
    TextView zcw;
    @BindView(R.id.dsznz)
    TextView dsznz;
    @BindView(R.id.shfyfzs)
    TextView shfyfzs;
    /**
     * Enabled, and shown red, only after a load returns a non-empty record id; disabled and grey
     * otherwise.
     */
    @BindView(R.id.delect)
    TextView mDelect;
    /**
     * Its label switches between the edit and save texts; the network callbacks also test it for
     * null to tell whether the views are still bound.
     */
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    /**
     * Sent as ryxxid in every request. onCreateView reads it back from the arguments bundle, so a
     * fragment the system re-creates without newInstance still has it.
     */
    private String mId = "";




    /**
     * Kept so onDestroyView can release the bindings, which sets every bound view field back to
     * null.
     */
    Unbinder unbinder;
    /**
     * Shown before each request and dismissed in that request's callbacks.
     */
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;

    private List<String> mFqtxlist = new ArrayList<>();
    private List<String> mHyzmlist = new ArrayList<>();
    private List<String> mDsznzlist = new ArrayList<>();
    private List<String> mShfyfzslist = new ArrayList<>();
    /**
     * mHybyqklist and mHybyqkCodelist are parallel: the name at index i belongs to the code at
     * index i, and initCode relies on that pairing.
     */
    private List<String> mHybyqklist = new ArrayList<>();
    private List<String> mHybyqkCodelist = new ArrayList<>();

    /**
     * Id of the record from the last load. An empty value means no record, so save leaves "id" out
     * of the request and delete stays disabled.
     */
    private String dataBeanId = "";
    /**
     * These codes are recomputed from the view texts on every save and only carry the values of
     * the last request.
     */
    private String fqtxCode = "";
    private String hyzmCode = "";
    private String hybyCode = "";
    private String dsznzCode = "";
    private String shfyfzsCode = "";
    private AllDictBean2 allDictBean2;
    private List<String> mzcnlist = new ArrayList<>();
    private List<String> mzcwlist = new ArrayList<>();
    private String zcnCode = "";
    private String zcwCode = "";

    public JishengZSFragment() {
        // Required empty public constructor
    }


    /**
     * The id goes both into the field and into the arguments bundle; onCreateView reads the bundle
     * copy.
     */
    public static JishengZSFragment newInstance(String mId) {
        JishengZSFragment mFragment = new JishengZSFragment();
        mFragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        mFragment.setArguments(args);
        return mFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_jisheng_z_s, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initSelectInfo calls methods on the parsed result without a null check, so this config
        // entry has to hold dictionary JSON before this view is created.
        String mStr = ProjectNameApp.getInstance().getAppConfig().getString("alldictbean2", "");
        allDictBean2 = GsonUtil.stringToObject(mStr, AllDictBean2.class);
        if (getArguments() != null) {
            mId = getArguments().getString("mId", "");
        }
        // Order matters: initFinalOkGo creates pd and finalOkGo, and initData uses both through
        // initJiBen.
        initFinalOkGo();
        initSelectInfo();
        initData();


        return view;
    }

    private void initSelectInfo() {
        // Cleared first because the fields outlive the view, and onCreateView runs again whenever
        // the view is rebuilt; without this the lists would hold duplicate entries.
        mHybyqklist.clear();
        mHybyqkCodelist.clear();
        for (int i = 0; i < allDictBean2.getHuaiybyqk().size(); i++) {
            mHybyqklist.add(allDictBean2.getHuaiybyqk().get(i).getName());
            mHybyqkCodelist.add(allDictBean2.getHuaiybyqk().get(i).getId());
        }
    }

    private void initFinalOkGo() {
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // The request helper is reused across view rebuilds, while the loading dialog is made
        // again for the current activity.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }

    }

    private void initData() {

        initJiBen(mId);
    }

    /**
     * The response chooses the mode: a non-empty id fills the views for editing, an empty id
     * clears them for a new entry.
     */
    private void initJiBen(String id) {
        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("ryxxid", mId);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridapp.example/rest/hljb/client/getJiShXX")
                .setParams(map)
                .build();

        // Cache mode is set on the class before each request, so the reload after a save or delete
        // always asks the server again.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<RentPeopleJiSheng>() {
            @Override
            public void onSuccess(RentPeopleJiSheng param) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // The response can arrive after the view is gone: getActivity is null once the
                // fragment is detached and mBtnSave is null after unbind, and returning here
                // avoids touching cleared views.
                if (getActivity() == null || mBtnSave == null) {
                    return;
                }
                if (param != null) {
                    dataBeanId = param.getId();
                    if (!TextUtils.isEmpty(dataBeanId)) {
                        mBtnSave.setText("修改计生信息");
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        // Only "1" gives the positive label here; any other value, null included,
                        // shows the negative one. dsznz and shfyfzs below leave their text
                        // unchanged for values other than "1" and "0".
                        fqtx.setText("1".equals(param.getFuQTX()) ? "是" : "否");
                        hyzm.setText("1".equals(param.getHunYZhM()) ? "有" : "无");
                        hyzbh.setText(param.getHunYZhBH());
                        if (param.getHuaiYBYQK() != null) {
                            hybyqk.setText(param.getHuaiYBYQK().getName());
                        }
                        if (param.getZiNShNv() != null) {
                            // The value is concatenated with "" so that setText receives text.
                            syznsnv.setText(param.getZiNShNv() + "");
                        }
                        if (param.getZiNShNan() != null) {
                            syznsn.setText(param.getZiNShNan() + "");
                        }
                        if (param.getZhengCN() != null) {
                            // The "胎" suffix makes the text match the picker labels "2胎" and "3胎",
                            // so the picker can preselect it and upadtejiben can map it back to
                            // "2" or "3".
                            zcn.setText(param.getZhengCN() + "胎");
                        }
                        if (param.getZhengCW() != null) {
                            zcw.setText(param.getZhengCW() + "胎");
                        }

                        if (param.getDuShZNZh() != null) {
                            if ("1".equals(param.getDuShZNZh())) {
                                dsznz.setText("有");
                            } else if ("0".equals(param.getDuShZNZh())) {
                                dsznz.setText("无");
                            }
                        }
                        if (param.getSheHFYFZhSh() != null) {
                            if ("1".equals(param.getSheHFYFZhSh())) {
                                shfyfzs.setText("已缴");
                            } else if ("0".equals(param.getSheHFYFZhSh())) {
                                shfyfzs.setText("未缴");
                            }
                        }
                    } else {
                        // Every view is cleared so that, after a delete, no values from the
                        // removed record remain on screen.
                        mBtnSave.setText("保存计生信息");
                        mDelect.setEnabled(false);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                        fqtx.setText("");
                        hyzm.setText("");
                        hyzbh.setText("");
                        hybyqk.setText("");
                        syznsn.setText("");
                        syznsnv.setText("");
                        zcn.setText("");
                        zcw.setText("");
                        dsznz.setText("");
                        shfyfzs.setText("");
                    }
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
     * Each fixed option list is rebuilt on every click; hybyqk reuses the dictionary list filled
     * once in initSelectInfo.
     */
    @OnClick({R.id.fqtx, R.id.hyzm, R.id.hybyqk, R.id.zcn, R.id.zcw, R.id.dsznz,
            R.id.shfyfzs, R.id.delect, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fqtx:
                mFqtxlist = new ArrayList<>();
                mFqtxlist.add("是");
                mFqtxlist.add("否");
                initPicker(mFqtxlist, fqtx);
                break;
            case R.id.hyzm:
                mHyzmlist = new ArrayList<>();
                mHyzmlist.add("有");
                mHyzmlist.add("无");
                initPicker(mHyzmlist, hyzm);
                break;
            case R.id.hybyqk:
                initPicker(mHybyqklist, hybyqk);
                break;
            case R.id.zcn:
                mzcnlist = new ArrayList<>();
                mzcnlist.add("2胎");
                mzcnlist.add("3胎");
                initPicker(mzcnlist, zcn);
                break;
            case R.id.zcw:
                mzcwlist = new ArrayList<>();
                mzcwlist.add("2胎");
                mzcwlist.add("3胎");
                initPicker(mzcwlist, zcw);
                break;
            case R.id.dsznz:
                mDsznzlist = new ArrayList<>();
                mDsznzlist.add("有");
                mDsznzlist.add("无");
                initPicker(mDsznzlist, dsznz);
                break;
            case R.id.shfyfzs:
                mShfyfzslist = new ArrayList<>();
                mShfyfzslist.add("已缴");
                mShfyfzslist.add("未缴");
                initPicker(mShfyfzslist, shfyfzs);
                break;
            case R.id.delect: //删除
                // delect runs only from the confirmation dialog's callback, not directly from the
                // click.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                        "确定要删除此条数据吗", 0,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                delect();
                            }
                        }).show();


                break;

            case R.id.btn_save:
                // Nothing is sent unless isComplete passes; the failure toast comes from there.
                if (isComplete()) {
                    upadtejiben();
                }
                break;
        }
    }

    //必填项
    public boolean isComplete() {
        // Only fqtx and hyzm are required; every other field may be empty and is then sent as an
        // empty string.
        if (TextUtils.isEmpty(fqtx.getText().toString())) {
            ToastUtils.showShortToast("夫妻同行未选择！");
            return false;
        }
        if (TextUtils.isEmpty(hyzm.getText().toString())) {
            ToastUtils.showShortToast("婚育证明未选择！");
            return false;
        }
        return true;
    }

    /**
     * Turns each displayed label into the code the server expects, then posts all fields. Example:
     * fqtx "否", hyzm "有", zcn "3胎" give fuQTX "0", hunYZhM "1", zhengCN "3".
     */
    private void upadtejiben() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();

        // Any text other than "是" maps to "0"; isComplete has already ruled out the empty case.
        if (fqtx.getText().toString().equals("是")) {
            fqtxCode = "1";
        } else {
            fqtxCode = "0";
        }
        if (hyzm.getText().toString().equals("有")) {
            hyzmCode = "1";
        } else {
            hyzmCode = "0";
        }
        // If the text is neither "2胎" nor "3胎", zcnCode is the text without 胎, which is "" when
        // nothing is selected. The same holds for zcw; dsznz and shfyfzs below give "" when
        // unmatched.
        if (zcn.getText().toString().equals("2胎")) {
            zcnCode = "2";
        } else if (zcn.getText().toString().equals("3胎")) {
            zcnCode = "3";
        } else {
            zcnCode = zcn.getText().toString().replace("胎", "");
        }
        if (zcw.getText().toString().equals("2胎")) {
            zcwCode = "2";
        } else if (zcw.getText().toString().equals("3胎")) {
            zcwCode = "3";
        } else {
            zcwCode = zcw.getText().toString().replace("胎", "");
        }

        // Maps the shown name to its dictionary code through initCode. If the dictionary list is
        // empty, hybyCode keeps its previous value, which is "" until a save has set it.
        if (mHybyqklist.size() > 0) {
            hybyCode = initCode(hybyqk.getText().toString().trim(), mHybyqklist, mHybyqkCodelist) + "";
        }

        if (dsznz.getText().toString().equals("有")) {
            dsznzCode = "1";
        } else if (dsznz.getText().toString().equals("无")) {
            dsznzCode = "0";
        } else {
            dsznzCode = "";
        }
        if (shfyfzs.getText().toString().equals("已缴")) {
            shfyfzsCode = "1";
        } else if (shfyfzs.getText().toString().equals("未缴")) {
            shfyfzsCode = "0";
        } else {
            shfyfzsCode = "";
        }
        map.put("ryxxid", mId);
        // "id" is included only when a record was loaded, so a save on an empty screen sends no
        // record id.
        if (!TextUtils.isEmpty(dataBeanId)) {
            map.put("id", dataBeanId);
        }

        map.put("fuQTX", fqtxCode);
        map.put("hunYZhM", hyzmCode);
        map.put("hunYZhBH", hyzbh.getText().toString());
        map.put("huaiYBYQKId", hybyCode);
        map.put("ziNShNan", syznsn.getText().toString());
        map.put("ziNShNv", syznsnv.getText().toString());
        map.put("zhengCN", zcnCode);
        map.put("zhengCW", zcwCode);
        map.put("duShZNZh", dsznzCode);
        map.put("sheHFYFZhSh", shfyfzsCode);

        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gridapp.example/rest/hljb/client/editJiShXX")
                .setParams(map)
                .build();

        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean successBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only the code "1000" is reported; any other code just closes the dialog.
                if ("1000".equals(successBean.getCode())) {
                    if (!TextUtils.isEmpty(dataBeanId)) {
                        ToastUtils.showShortToast("修改信息成功");
                    } else {
                        ToastUtils.showShortToast("保存信息成功");
                        // After a first save, reloading fetches the new record's id into
                        // dataBeanId, so later saves include "id" and the button switches to the
                        // edit label.
                        if (getActivity() != null && mBtnSave != null) {
                            initJiBen(mId);
                        }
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
     * Linear search that returns the code at the index of the first matching name, or "" when
     * nothing matches. Example: names [A, B] and codes [x, y] with s = "B" return "y".
     */
    private String initCode(String s, List<String> namelist, List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(s)) {
                return list.get(i);
            }
        }
        return "";
    }

    /**
     * Sent as a POST carrying _method=DELETE, and the reply is read as a plain string.
     */
    private void delect() {
        pd.show();
        HashMap<String, Object> Map = new HashMap<>();
        Map.put("ryxxid", mId);
        Map.put("_method", "DELETE");
        OkBase base = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://www.gridapp.example/rest/hljb/client/delJiShXX")
                .setParams(Map)
                .build();

        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                if (getActivity() == null || mBtnSave == null) {
                    return;
                }

                // Reloading puts on screen what the server returns after the delete; when that has
                // no id, the else branch clears the form and disables delete.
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
     * The choice is written to the TextView only when the footer's confirm button is pressed;
     * closing the picker any other way leaves the text unchanged.
     */
    private void initPicker(List<String> xllist, final TextView view) {

        OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);

        View headerView = View.inflate(getActivity(), R.layout.picker_top, null);
        View footerView = View.inflate(getActivity(), R.layout.picker_header, null);

        pickerxl.setFooterView(footerView);
        pickerxl.setHeaderView(headerView);

        // The picker opens on the current text when there is one. Example: zcn showing "3胎" opens
        // on "3胎".
        if (!view.getText().toString().equals("")) {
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

        footerView.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView keeps the picked label; upadtejiben later reads it back and
                // converts it to a code.
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is what the mBtnSave checks in the
        // network callbacks detect.
        unbinder.unbind();
    }
}
