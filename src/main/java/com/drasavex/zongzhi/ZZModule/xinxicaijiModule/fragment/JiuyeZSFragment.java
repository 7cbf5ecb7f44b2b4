/*
 * Shows one person's employment record in a form and lets the user create, edit or delete it. When
 * the view is created, it builds parallel name/code lists from a cached dictionary and then
 * fetches the record. The fetch either fills the form or clears it, depending on whether a record
 * id came back. Pickers and a multi-choice dialog put display names into the TextViews, and saving
 * maps those names back to ids by list position before posting. dataBeanId is the shared state
 * that decides the button label, whether an "id" is sent, and whether a successful save triggers a
 * reload.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleJiuYeBean;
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

public class JiuyeZSFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;
    /**
     * The person id sent as ryxxid in every request; set by newInstance or restored from the
     * arguments.
     */
    private String mId;
    /**
     * Each name list here is paired with the ...Code list beside it, holding the id at the same
     * index; initCode relies on that alignment to turn a shown name back into an id.
     */
    private List<String> mdwlxList = new ArrayList<>();
    private List<String> mdwlxListCode = new ArrayList<>();
    /**
     * Id of the existing employment record from the last load; empty means none exists, which puts
     * the form in create mode and leaves "id" out of the save request.
     */
    private String dataBeanId = "";
    private List<String> mhylbList = new ArrayList<>();
    private List<String> mhylbListCode = new ArrayList<>();
    private List<String> mldhtList = new ArrayList<>();
    private List<String> mldhtListCode = new ArrayList<>();
    private List<String> mzcList = new ArrayList<>();
    private List<String> mzcListCode = new ArrayList<>();
    private List<String> mzyjndjList = new ArrayList<>();
    private List<String> mzyjndjListCode = new ArrayList<>();
    /**
     * Ids computed at save time from the visible texts; they start empty, and a lookup that finds
     * no match also yields an empty string.
     */
    private String dwlxCode = "";
    private String hylbCode = "";
    private String ldhtCode = "";
    private String zcCode = "";
    private String zyjndjCode = "";
    /**
     * Insurance ids as one comma-joined string; taken from the server on load, then rebuilt from
     * the shown names on save when the insurance dictionary is non-empty.
     */
    private String cbqkCode = "";
    private List<String> mcbqkList = new ArrayList<>();
    private List<String> mcbqkCode = new ArrayList<>();

    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;

    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.delect)
    TextView mDelect;
    @BindView(R.id.ygdwmc)
    EditText ygdwmc;
    @BindView(R.id.dwlx)
    TextView dwlx;
    @BindView(R.id.hylb)
    TextView hylb;
    @BindView(R.id.dwdz)
    EditText dwdz;
    @BindView(R.id.zzjgdm)
    EditText zzjgdm;
    @BindView(R.id.frdb)
    EditText frdb;
    @BindView(R.id.lxdh)
    EditText lxdh;
    @BindView(R.id.dwsbh)
    EditText dwsbh;
    @BindView(R.id.ldht)
    TextView ldht;
    @BindView(R.id.ygrs)
    EditText ygrs;
    @BindView(R.id.cbqk)
    TextView cbqk;
    @BindView(R.id.zc)
    TextView zc;
    @BindView(R.id.zyjndj)
    TextView zyjndj;
    @BindView(R.id.zy)
    EditText zy;

    /**
     * Collects the checked insurance names for one dialog; a new buffer is created each time the
     * dialog opens.
     */
    private StringBuffer mResult;
    /**
     * Dictionary parsed from the JSON cached under "alldictbean2" in the app config; every picker
     * list is built from it.
     */
    private AllDictBean2 allDictBean2;

    public JiuyeZSFragment() {

    }

    /**
     * mId is also kept in the arguments, so an instance recreated by the empty constructor can
     * restore it.
     */
    public static JiuyeZSFragment newInstance(String mId) {
        JiuyeZSFragment fragment = new JiuyeZSFragment();
        fragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiuye_z_s, container, false);
        unbinder = ButterKnife.bind(this, view);
        // mId is null when the system recreated the fragment through the empty constructor, so it
        // is read back from the arguments that newInstance stored.
        if (mId == null && getArguments() != null) {
            mId = getArguments().getString("mId");
        }
        allDictBean2 = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean2", ""), AllDictBean2.class);

        // The lists must be filled before any picker opens, and pd and finalOkGo must exist before
        // initData sends the first request, so this order is needed.
        initSelectInfo();
        initFinalOkGo();
        initData();

        return view;
    }

    /**
     * Rebuilds the six name/code pairs from allDictBean2. Clearing first means a second
     * onCreateView on the same instance refills the lists instead of appending duplicate entries.
     */
    private void initSelectInfo() {
        mdwlxList.clear();
        mdwlxListCode.clear();
        mhylbList.clear();
        mhylbListCode.clear();
        mldhtList.clear();
        mldhtListCode.clear();
        mzcList.clear();
        mzcListCode.clear();
        mzyjndjList.clear();
        mzyjndjListCode.clear();


        // Name and id are added in the same iteration, so both lists of a pair stay the same
        // length and index i of one matches index i of the other.
        for (int i = 0; i < allDictBean2.getDanwlx().size(); i++) {
            mdwlxList.add(allDictBean2.getDanwlx().get(i).getName());
            mdwlxListCode.add(allDictBean2.getDanwlx().get(i).getId());
        }


        for (int i = 0; i < allDictBean2.getHylbList().size(); i++) {
            mhylbList.add(allDictBean2.getHylbList().get(i).getName());
            mhylbListCode.add(allDictBean2.getHylbList().get(i).getId());
        }

        for (int i = 0; i < allDictBean2.getLaodht().size(); i++) {
            mldhtList.add(allDictBean2.getLaodht().get(i).getName());
            mldhtListCode.add(allDictBean2.getLaodht().get(i).getId());
        }

        // Like the other lists, the insurance lists are cleared before filling.
        mcbqkList.clear();
        mcbqkCode.clear();

        for (int i = 0; i < allDictBean2.getCanbqk().size(); i++) {
            mcbqkList.add(allDictBean2.getCanbqk().get(i).getName());
            mcbqkCode.add(allDictBean2.getCanbqk().get(i).getId());
        }

        for (int i = 0; i < allDictBean2.getZhich().size(); i++) {
            mzcList.add(allDictBean2.getZhich().get(i).getName());
            mzcListCode.add(allDictBean2.getZhich().get(i).getId());
        }

        for (int i = 0; i < allDictBean2.getZyjnList().size(); i++) {
            mzyjndjList.add(allDictBean2.getZyjnList().get(i).getName());
            mzyjndjListCode.add(allDictBean2.getZyjnList().get(i).getId());
        }


    }

    /**
     * A new loading dialog is made for each view, while finalOkGo is created once and reused when
     * the view is recreated.
     */
    private void initFinalOkGo() {
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
    }

    private void initData() {
        initJiBen(mId);

    }

    /**
     * Loads the employment record for the given person id. A non-empty record id fills every field
     * and enables delete; otherwise all fields are cleared and delete is disabled. The same method
     * therefore serves both the first load and the refresh after a save or delete.
     */
    private void initJiBen(String id) {

        HashMap<String, Object> map = new HashMap<>();
        pd.show();
        map.put("ryxxid", id);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/hljb/client/getJiuYXX")
                .setParams(map)
                .build();
        // The cache mode is set statically on FinalOkGo before each request; NO_CACHE makes a
        // reload after a save or delete read the server's current state.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RentPeopleJiuYeBean>() {
            @Override
            public void onSuccess(RentPeopleJiuYeBean param) {
                if (JiuyeZSFragment.this.pd != null && JiuyeZSFragment.this.pd.isShowing()) {
                    JiuyeZSFragment.this.pd.dismiss();
                }
                // The response can arrive after the view is gone: mBtnSave is null once unbind has
                // run, and getActivity() is null once the fragment is detached, so the form is
                // left alone in those cases.
                if (param != null && getActivity() != null && mBtnSave != null) {
                    dataBeanId = param.getId();
                    if (!TextUtils.isEmpty(dataBeanId)) {
                        mBtnSave.setText("修改就业信息");
                        mDelect.setEnabled(true);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                        ygdwmc.setText(param.getYongGDWMCh());
                        if (param.getDanWLX() != null) {
                            dwlx.setText(param.getDanWLX().getName());
                        }
                        if (param.getHangYLB() != null) {
                            hylb.setText(param.getHangYLB().getName());
                        }

                        dwdz.setText(param.getDanWDZh());
                        zzjgdm.setText(param.getZuZhJGDM());
                        frdb.setText(param.getFaRDB());
                        lxdh.setText(param.getLianXDH());
                        dwsbh.setText(param.getDanWShBH());
                        if (param.getLaoDHT() != null) {
                            ldht.setText(param.getLaoDHT().getName());
                        }
                        // The employee count is turned into text by concatenation; a null count is
                        // skipped, so the field keeps its previous text.
                        if (param.getYongGRSh() != null) {
                            ygrs.setText(param.getYongGRSh() + "");
                        }
                        // Insurance arrives as a ready-joined name string plus an id string;
                        // cbqkCode keeps those ids, so a save still has them when the insurance
                        // dictionary list is empty.
                        cbqk.setText(param.getCanBQKName());
                        cbqkCode = param.getCanBQKId();
                        if (param.getZhiCh() != null) {
                            zc.setText(param.getZhiCh().getName());
                        }
                        if (param.getZhiYJNDJ() != null) {
                            // The shown text comes from getZhiYZGDJ(), and on save this text is
                            // looked up among the mzyjndjList names to find its id.
                            zyjndj.setText(param.getZhiYJNDJ().getZhiYZGDJ());
                        }
                        zy.setText(param.getZhiY());

                    } else {
                        mBtnSave.setText("保存就业信息");
                        mDelect.setEnabled(false);
                        mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));
                        ygdwmc.setText("");
                        dwlx.setText("");
                        hylb.setText("");
                        dwdz.setText("");
                        zzjgdm.setText("");
                        frdb.setText("");
                        lxdh.setText("");
                        dwsbh.setText("");
                        ldht.setText("");
                        ygrs.setText("");
                        cbqk.setText("");
                        zc.setText("");
                        zyjndj.setText("");
                        zy.setText("");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (JiuyeZSFragment.this.pd != null && JiuyeZSFragment.this.pd.isShowing()) {
                    JiuyeZSFragment.this.pd.dismiss();
                }
            }
        });

    }

    /**
     * A single handler for all clickable views: the five single-choice fields open a wheel picker
     * over their own name list, cbqk opens the multi-choice dialog, and save runs validation
     * first.
     */
    @OnClick({R.id.btn_save, R.id.delect, R.id.dwlx, R.id.hylb, R.id.ldht, R.id.zc, R.id.zyjndj, R.id.cbqk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (isComplete()) {
                    upadtejiben();
                }
                break;
            case R.id.delect:
                // delect() runs only from this dialog's button callback, so the delete request
                // waits for confirmation.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delect();
                    }
                }).show();


                break;
            case R.id.dwlx:
                initPicker(mdwlxList, dwlx);
                break;
            case R.id.hylb:
                initPicker(mhylbList, hylb);
                break;
            case R.id.ldht:
                initPicker(mldhtList, ldht);
                break;
            case R.id.zc:
                initPicker(mzcList, zc);
                break;
            case R.id.zyjndj:
                initPicker(mzyjndjList, zyjndj);
                break;
            case R.id.cbqk:
                showCheckDiglog();

                break;


        }
    }


    /**
     * Only the unit name, unit type and industry are required. The checks stop at the first empty
     * field and show its toast, so one message appears per attempt.
     */
    public boolean isComplete() {
        if (TextUtils.isEmpty(ygdwmc.getText().toString())) {
            ToastUtils.showShortToast("用工单位名称未填！");
            return false;
        }
        if (TextUtils.isEmpty(dwlx.getText().toString())) {
            ToastUtils.showShortToast("单位类型未选择！");
            return false;
        }
        if (TextUtils.isEmpty(hylb.getText().toString())) {
            ToastUtils.showShortToast("行业类别未选择！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the save request from the form. Each id is found from the visible text through
     * initCode, so a field whose text matches no dictionary name is sent with an empty id.
     */
    private void upadtejiben() {

        pd.show();

        HashMap<String, Object> map = new HashMap<>();
        // When a dictionary list is empty the lookup is skipped, and the id keeps whatever value
        // it already had.
        if (mdwlxList.size() > 0) {
            dwlxCode = String.valueOf(initCode(dwlx.getText().toString().trim(), mdwlxList, mdwlxListCode));

        }
        if (mhylbList.size() > 0) {
            hylbCode = String.valueOf(initCode(hylb.getText().toString().trim(), mhylbList, mhylbListCode));
        }
        if (mldhtList.size() > 0) {
            ldhtCode = String.valueOf(initCode(ldht.getText().toString().trim(), mldhtList, mldhtListCode));
        }
        if (mzcList.size() > 0) {
            zcCode = String.valueOf(initCode(zc.getText().toString().trim(), mzcList, mzcListCode));
        }
        if (mzyjndjList.size() > 0) {
            zyjndjCode = String.valueOf(initCode(zyjndj.getText().toString().trim(), mzyjndjList, mzyjndjListCode));
        }
        StringBuffer buffer = new StringBuffer();
        if (mcbqkList.size() > 0) {
            // Example: with text "A,B", where A and B sit at indices 0 and 2 with ids c0 and c2,
            // the buffer becomes "c0,c2," and then "c0,c2" once the trailing comma is removed.
            // Empty text splits into one empty string, giving "," and then "".
            String[] cbQKArray = cbqk.getText().toString().split(",");
            for (int i = 0; i < cbQKArray.length; i++) {
                buffer.append(initCode(cbQKArray[i], mcbqkList, mcbqkCode) + ",");
            }
            cbqkCode = buffer.deleteCharAt(buffer.length() - 1).toString();
        }
        map.put("ryxxid", mId);
        // The id is sent only when a record already exists, so a first save goes out without one.
        if (!TextUtils.isEmpty(dataBeanId)) {
            map.put("id", dataBeanId);
        }
        map.put("yongGDWMCh", ygdwmc.getText().toString());
        map.put("danWLXId", dwlxCode);
        map.put("hangYLBId", hylbCode);
        map.put("danWDZh", dwdz.getText().toString());
        map.put("zuZhJGDM", zzjgdm.getText().toString());
        map.put("faRDB", frdb.getText().toString());
        map.put("lianXDH", lxdh.getText().toString());
        map.put("danWShBH", dwsbh.getText().toString());
        map.put("laoDHTId", ldhtCode);
        map.put("yongGRSh", ygrs.getText().toString());
        map.put("canBQKName", cbqk.getText().toString());
        map.put("canBQKId", cbqkCode);
        map.put("zhiChId", zcCode);
        map.put("zhiYJNDJId", zyjndjCode);
        map.put("zhiY", zy.getText().toString());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.county-portal.example/rest/hljb/client/editJiuYXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<SuccessBean>() {

            @Override
            public void onSuccess(SuccessBean successBean) {
                if (JiuyeZSFragment.this.pd != null && JiuyeZSFragment.this.pd.isShowing()) {
                    JiuyeZSFragment.this.pd.dismiss();
                }
                // Only code "1000" is treated as success; any other code just closes the loading
                // dialog without a message.
                if ("1000".equals(successBean.getCode())) {
                    if (!TextUtils.isEmpty(dataBeanId)) {
                        ToastUtils.showShortToast("修改信息成功");
                    } else {
                        ToastUtils.showShortToast("保存信息成功");
                        // After a first save the record id is still empty, so the form reloads to
                        // fetch it; later saves then send "id" and show the edit message instead.
                        initJiBen(mId);
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (JiuyeZSFragment.this.pd != null && JiuyeZSFragment.this.pd.isShowing()) {
                    JiuyeZSFragment.this.pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Linear search of namelist for s that returns the id at the same index. For duplicate names
     * the first match wins, and no match or an empty s gives "". The loop is bounded by the id
     * list's size, so both lists must have the same length.
     */
    private String initCode(String s, List<String> namelist, List<String> list) {
        String code = "";
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(s)) {
                code = list.get(i);
                return code;
            }

        }
        return code;
    }

    /**
     * Deletes this person's employment record, then reloads the form so it shows the server's
     * state after the deletion.
     */
    private void delect() {

        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("ryxxid", mId);
        // The request is sent as a post carrying _method=DELETE, and the response is read as a
        // plain string.
        map.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://www.county-portal.example/rest/hljb/client/delJiuYXX")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {

                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                initJiBen(mId);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (JiuyeZSFragment.this.pd != null && JiuyeZSFragment.this.pd.isShowing()) {
                    JiuyeZSFragment.this.pd.dismiss();
                }
            }
        });
    }


    /**
     * Opens a single-choice wheel over xllist. The chosen item is written into view only when
     * picker_sub in the footer layout is tapped, because the pick listener itself does nothing.
     */
    private void initPicker(final List<String> xllist, final TextView view) {
        final OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        final View inflate1 = View.inflate(getActivity(), R.layout.picker_top, null);
        final View inflate = View.inflate(getActivity(), R.layout.picker_header, null);
        pickerxl.setFooterView(inflate);
        pickerxl.setHeaderView(inflate1);

        // The wheel is preselected to the field's current text only when that text is non-empty.
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());
        }
        pickerxl.setTextSize(22);
        //设置默认的动画
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        // Cycling is turned off, so the wheel stops at the first and last items instead of
        // wrapping around.
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
            }

        });
        inflate.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });


        pickerxl.show();

    }


    /**
     * Multi-choice dialog for insurance. Every box starts unchecked each time, whatever cbqk
     * currently shows, and 确定 replaces cbqk's text with the checked names joined by commas.
     */
    private void showCheckDiglog() {
        final String[] items = new String[mcbqkList.size()];
        final boolean[] choice = new boolean[mcbqkList.size()];
        for (int i = 0; i < mcbqkList.size(); i++) {
            items[i] = mcbqkList.get(i);
            choice[i] = false;
        }
        mResult = new StringBuffer();


        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.check_title, null);
        new AlertDialog.Builder(getActivity())
                .setCustomTitle(inflate)
                .setMultiChoiceItems(items, choice, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
                        // The dialog stores the new checked state in choice before this callback
                        // runs; the result is read from choice on 确定.
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Names are appended in dictionary order, not in the order they were
                        // checked. For example, checking items 2 and then 0 yields "item0,item2".
                        for (int j = 0; j < items.length; j++) {
                            if (choice[j]) {
                                mResult.append(items[j] + ",");
                            }
                        }
                        // A length over 1 means at least one name plus its trailing comma; when
                        // nothing is checked, cbqk keeps its previous text.
                        if (mResult.length() > 1) {
                            mResult.deleteCharAt(mResult.length() - 1);
                            cbqk.setText(mResult);
                        }


                    }
                })
                .show();

    }


    /**
     * Releases the ButterKnife bindings; requests still in flight can finish after this, which is
     * why their callbacks check for null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
