/*
 * Shows and edits the basic record of one person linked to a house id. In create mode it can
 * prefill fields by looking up an ID number. In edit mode it loads the stored record. onCreateView
 * reads the arguments, binds the views and parses two dictionaries from the app config.
 * initSelectInfo then builds paired label and code lists, and initFinalOkGo creates the loading
 * dialog and the request object. Only after that does initData pick the mode and possibly load
 * data. Pickers, address screens and EventBus events only change the shown labels and a few code
 * fields. On save, upadtejiben turns the labels back into codes and posts everything, while delete
 * posts a method override after a confirmation dialog.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.AddressChooseLydActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.XinxiZhanshiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean2;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.LaiYuanDiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleDetailBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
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
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本信息(租赁人口)
 */
public class JibenZSFragment extends Fragment {
    /**
     * An empty string puts the fragment in create mode: initData, upadtejiben and the save
     * callback all branch on it. Otherwise it is sent as the record id for loading, saving and
     * deleting.
     */
    private String mId;//人员id
    /**
     * Sent as chuZFId on every save and passed on to XinxiZhanshiActivity after a record is
     * created.
     */
    private String fangWXXId;
    /**
     * Created once in initFinalOkGo and kept across view recreation. Every request in this
     * fragment goes through it.
     */
    protected FinalOkGo finalOkGo;
    /**
     * Parsed from the app config key "alldictbean". Its entries give labels through getMc and
     * codes through getCode.
     */
    private AllDictBean allDictBean;
    /**
     * Parsed from the app config key "alldictbean2". Unlike allDictBean, its entries give labels
     * through getName and codes through getId.
     */
    private AllDictBean2 allDictBean2;

    /**
     * Both values go into the fields and into the arguments Bundle. Only the Bundle survives when
     * Android recreates the fragment through its no-argument constructor, which is why
     * onCreateView reads them back from there.
     */
    public static JibenZSFragment newInstance(String id, String fangWXXId) {
        JibenZSFragment fragment = new JibenZSFragment();
        fragment.mId = id;
        fragment.fangWXXId = fangWXXId;
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("fangWXXId", fangWXXId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_jiben_z_s, container, false);
        // Restores the ids from the arguments, so they are correct even when the fields were reset
        // by recreation.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
            fangWXXId = getArguments().getString("fangWXXId");
        }
        // Must run before initData, which writes to the bound buttons. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Both dictionaries have to be parsed here, before initSelectInfo and the InfoEvent
        // handler iterate over them.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        allDictBean2 = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean2", ""), AllDictBean2.class);
        // The order matters. initSelectInfo needs the dictionaries, and initFinalOkGo must create
        // pd and finalOkGo before initData can start a request through initJiBen.
        initSelectInfo();
        initFinalOkGo();
        initData();
        return view;
    }

    /**
     * Fills each label list and its code list in the same order, so initCode can map a picked
     * label back to its code by index. Each call clears the lists first, so a recreated view does
     * not show every entry twice.
     */
    private void initSelectInfo() {
        mSlyylist.clear();
        mSlyyCodelist.clear();
        mWhcdlist.clear();
        mWhcdCodelist.clear();
        mZhengzhilist.clear();
        mMZhengzhicodelist.clear();
        mZjlist1.clear();
        mZjcodelist.clear();
        mXuexlist.clear();
        mXuexCodelist.clear();
        mJiankzhklist.clear();
        mJiankzhkCodelist.clear();
        mjiuyezhuangk.clear();
        mMjiuyezhuangkcode.clear();
        hunyinlist.clear();
        mHunyincodelist.clear();
        mJzfslist.clear();
        mJzfsCodelist.clear();
        mJzsylist.clear();
        mJzsyCodelist.clear();
        // Lists from allDictBean2 take the label from getName and the code from getId. The
        // allDictBean loops below use getMc and getCode instead. Either way, position i in a label
        // list matches position i in its code list.
        for (int i = 0; i < allDictBean2.getShenlyy().size(); i++) {
            mSlyylist.add(allDictBean2.getShenlyy().get(i).getName());
            mSlyyCodelist.add(allDictBean2.getShenlyy().get(i).getId());
        }
        for (int i = 0; i < allDictBean.getWenhchd().size(); i++) {
            mWhcdlist.add(allDictBean.getWenhchd().get(i).getMc());
            mWhcdCodelist.add(allDictBean.getWenhchd().get(i).getCode());
        }
        for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
            mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
            mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
        }
        for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
            mZjlist1.add(allDictBean.getXinyzj().get(i).getMc());
            mZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());
        }
        for (int i = 0; i < allDictBean2.getXuex().size(); i++) {
            mXuexlist.add(allDictBean2.getXuex().get(i).getName());
            mXuexCodelist.add(allDictBean2.getXuex().get(i).getId());
        }
        for (int i = 0; i < allDictBean2.getJiankzhk().size(); i++) {
            mJiankzhklist.add(allDictBean2.getJiankzhk().get(i).getName());
            mJiankzhkCodelist.add(allDictBean2.getJiankzhk().get(i).getId());
        }
        for (int i = 0; i < allDictBean.getJiuyzhk().size(); i++) {
            mjiuyezhuangk.add(allDictBean.getJiuyzhk().get(i).getMc());
            mMjiuyezhuangkcode.add(allDictBean.getJiuyzhk().get(i).getCode());
        }
        for (int i = 0; i < allDictBean.getHyzk().size(); i++) {
            hunyinlist.add(allDictBean.getHyzk().get(i).getMc());
            mHunyincodelist.add(allDictBean.getHyzk().get(i).getCode());

        }
        for (int i = 0; i < allDictBean2.getJuzhfsh().size(); i++) {
            mJzfslist.add(allDictBean2.getJuzhfsh().get(i).getName());
            mJzfsCodelist.add(allDictBean2.getJuzhfsh().get(i).getId());
        }
        for (int i = 0; i < allDictBean2.getJuzhshy().size(); i++) {
            mJzsylist.add(allDictBean2.getJuzhshy().get(i).getName());
            mJzsyCodelist.add(allDictBean2.getJuzhshy().get(i).getId());
        }
    }

    /**
     * 网络请求
     */
    private void initFinalOkGo() {
        // EventBus rejects registering the same subscriber twice, so the check guards against a
        // repeated call. This registration is paired with the unregister in onDestroyView.
        if (EventBus.getDefault().isRegistered(this) == false) {
            EventBus.getDefault().register(this);
        }
        // The dialog is recreated for each new view because it is built on the current activity.
        // Every request shows and dismisses it.
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // Kept if it already exists, so recreating the view does not replace the request object.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
    }

    private void initData() {
        // Create mode: there is nothing to delete yet, so the delete button is disabled and
        // greyed. The search icon stays visible so an ID lookup can prefill the form.
        if (mId.equals("")) {
            mBtnSave.setText("保存基本信息");
            mDelect.setText("删除基本信息");
            mDelect.setEnabled(false);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.gray_color));


        } else {
            // Edit mode: ID search is hidden, delete is enabled and shown in red, and the stored
            // record is loaded into the form.
            sousuo.setVisibility(View.GONE);
            mBtnSave.setText("修改基本信息");
            mDelect.setText("删除基本信息");
            mDelect.setEnabled(true);
            mDelect.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
            initJiBen(mId);//基本信息
        }

    }

    /**
     * 基本信息
     */
    private void initJiBen(String id) {
        // Sends a GET with the person id. The success callback copies the response into the views
        // and into some of the code fields.
        HashMap<String, Object> params = new HashMap<>();
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        params.put("id", id);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridportal.example/rest/hljb/client/getDetailByZhuFRYID")
                .setParams(params)
                .build();
        // Caching is switched off before each request, so the form always shows server data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RentPeopleDetailBean>() {
            @Override
            public void onSuccess(RentPeopleDetailBean RentPeopleDetailBean) {
                // The dialog is dismissed first, so it closes even when the view is already gone.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A response can arrive after the user has left. ButterKnife's unbind sets the
                // bound fields to null, so a null mBtnSave or a detached activity means no view
                // may be touched.
                if (getActivity() == null || mBtnSave == null) {
                    return;
                }
                if (RentPeopleDetailBean != null) {
                    // Only slyyCode, hujdCode, minzCode and lydCode are restored from the
                    // response. The other codes are rebuilt from the shown labels at save time by
                    // initCode, so those labels must match a dictionary name exactly to produce a
                    // code.
                    if (RentPeopleDetailBean.getShenLYY() != null) {
                        slyy.setText(RentPeopleDetailBean.getShenLYY().getName());
                        slyyCode = RentPeopleDetailBean.getShenLYY().getId();
                    }
                    // "1" shows 是 and "0" shows 否. Any other value leaves the text as it was.
                    if ("1".equals(RentPeopleDetailBean.getWeiM16ZhS())) {
                        wmslzs.setText("是");
                    } else if ("0".equals(RentPeopleDetailBean.getWeiM16ZhS())) {
                        wmslzs.setText("否");
                    }
                    // The display texts come from getRenkV, while the phone numbers and the hujd
                    // and minz codes are read from getRenk.
                    if (RentPeopleDetailBean.getRenkV() != null) {
                        sfzh.setText(RentPeopleDetailBean.getRenkV().getShenfzhh());
                        xm.setText(RentPeopleDetailBean.getRenkV().getXingm());
                        cym.setText(RentPeopleDetailBean.getRenkV().getCengym());
                        xb.setText(RentPeopleDetailBean.getRenkV().getXingb());
                        csrq.setText(RentPeopleDetailBean.getRenkV().getChushrqStr());
                        hjd.setText(RentPeopleDetailBean.getRenkV().getHujd());
                        hujdCode = RentPeopleDetailBean.getRenk().getHujd();
                        gddh.setText(RentPeopleDetailBean.getRenk().getGuddh());
                        yddh.setText(RentPeopleDetailBean.getRenk().getShoujh());
                        mz.setText(RentPeopleDetailBean.getRenkV().getMinz());
                        minzCode = RentPeopleDetailBean.getRenk().getMinz();
                        whcd.setText(RentPeopleDetailBean.getRenkV().getWenhchd());
                        zzmm.setText(RentPeopleDetailBean.getRenkV().getZhengzhmm());
                    }
                    // Religion and marital status are displayed only when their nested objects are
                    // present. Their codes are derived later from these labels.
                    if (RentPeopleDetailBean.getAppend() != null) {
                        hjxxdz.setText(RentPeopleDetailBean.getAppend().getHuJXZh());
                        if (RentPeopleDetailBean.getAppend().getZongJXY() != null) {
                            zjxy.setText(RentPeopleDetailBean.getAppend().getZongJXY().getXinYZJMCh());
                        }
                        if (RentPeopleDetailBean.getAppend().getHunYZhK() != null) {
                            hyzk.setText(RentPeopleDetailBean.getAppend().getHunYZhK().getHunyzhk());
                        }
                    }
                    hjszdpcs.setText(RentPeopleDetailBean.getHuJSZDPChS());
                    // The display name and lydCode are set together, so the label and code stay
                    // consistent.
                    if (RentPeopleDetailBean.getLaiYD() != null) {
                        lyd.setText(RentPeopleDetailBean.getLaiYD().getShengshxxc());
                        lydCode = RentPeopleDetailBean.getLaiYDCode();
                    }
                    jjlxrxm.setText(RentPeopleDetailBean.getJinJLXRXM());
                    jjlxrgddh.setText(RentPeopleDetailBean.getJinJLXRGDDH());
                    jjlxryddh.setText(RentPeopleDetailBean.getJinJLXRYDDH());
                    sg.setText(RentPeopleDetailBean.getShenG());
                    tz.setText(RentPeopleDetailBean.getTiZh());
                    if (RentPeopleDetailBean.getXueX() != null) {
                        xx.setText(RentPeopleDetailBean.getXueX().getName());
                    }
                    if (RentPeopleDetailBean.getJianKZhK() != null) {
                        jkzk.setText(RentPeopleDetailBean.getJianKZhK().getName());
                    }
                    cjzbh.setText(RentPeopleDetailBean.getCanJZhBH());
                    if (RentPeopleDetailBean.getJiuyzhk() != null) {
                        cyzk.setText(RentPeopleDetailBean.getJiuyzhk().getName());
                    }
                    if (RentPeopleDetailBean.getJuZhFSH() != null) {
                        jzfs.setText(RentPeopleDetailBean.getJuZhFSH().getName());
                    }
                    if (RentPeopleDetailBean.getJuZhSHY() != null) {
                        jzsy.setText(RentPeopleDetailBean.getJuZhSHY().getName());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // On failure only the dialog is closed, and the form stays as it was.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 点击搜索查询身份证
     */
    public void onViewsousuo() {
        // A blank ID field does nothing. IDCardValidate counts as a pass only when it returns an
        // empty string; any other result shows a toast and no lookup is made.
        if (!"".equals(sfzh.getText().toString().trim())) {
            try {
                if (!OtherUtils.IDCardValidate(sfzh.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请核对身份证信息！");
                } else {
                    shenfencard(sfzh.getText().toString());

                }

            } catch (ParseException e) {
                // A ParseException is only printed, and the lookup is skipped.
                e.printStackTrace();
            }

        }
    }

    /**
     * 身份证识别
     */
    private void shenfencard(String result) {
        // Writes the searched number back into the field, so the ID number that is saved matches
        // the one looked up.
        sfzh.setText(result);
        HashMap<String, Object> params = new HashMap<>();
        // Relies on initFinalOkGo having already created pd.
        pd.show();
        params.put("cardNo", result);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gridportal.example/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);

        // Fills name, birth date, nation, sex, household place, political status, phone,
        // education, marital status and household address from the lookup result.
        finalOkGo.request(okBase, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean shenfenBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (getActivity() == null || mBtnSave == null) {
                    return;
                }
                if (shenfenBean != null && !shenfenBean.equals("")) {

                    xm.setText(shenfenBean.getRkxx().getXingm());
                    // The raw birth date is reformatted through MyDateUtils.strToDateString2
                    // before it is shown.
                    csrq.setText(MyDateUtils.strToDateString2(shenfenBean.getRkxx().getChushrq()));
                    // A code is overwritten only when the response supplies one. The label is
                    // always replaced, so a missing code keeps the previous value next to a new
                    // label.
                    if (shenfenBean.getRkxx().getMinzcode() != null) {
                        minzCode = shenfenBean.getRkxx().getMinzcode();
                    }
                    mz.setText(shenfenBean.getRkxx().getMinz());
                    // "1" shows 男. Any other value, including null, shows 女.
                    if ("1".equals(shenfenBean.getRkxx().getXingbcode())) {
                        xb.setText("男");
                    } else {
                        xb.setText("女");
                    }
                    if (shenfenBean.getRkxx().getHujdcode() != null) {
                        hujdCode = shenfenBean.getRkxx().getHujdcode();
                    }
                    hjd.setText(shenfenBean.getRkxx().getHujd());
                    if (shenfenBean.getRkxx().getZhengzhmmcode() != null) {
                        zzmmCode = shenfenBean.getRkxx().getZhengzhmmcode();
                    }
                    zzmm.setText(shenfenBean.getRkxx().getZhengzhmm());
                    yddh.setText(shenfenBean.getRkxx().getShoujh());
                    if (shenfenBean.getRkxx().getWenhchdcode() != null) {
                        whcdCode = shenfenBean.getRkxx().getWenhchdcode();
                    }
                    whcd.setText(shenfenBean.getRkxx().getWenhchd());
                    if (shenfenBean.getRkappend().getHunyzhkcode() != null) {
                        hunyinCode = shenfenBean.getRkappend().getHunyzhkcode();
                    }
                    hyzk.setText(shenfenBean.getRkappend().getHunyzhk());
                    hjxxdz.setText(shenfenBean.getRkappend().getHujxzh());
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    LinearLayout jibenLay;
    ScrollView scrollview;
    EditText sfzh;
    EditText xm;
    EditText cym;
    TextView xb;
    TextView csrq;
    TextView mz;
    @BindView(R.id.hjd)
    TextView hjd;
    EditText gddh;
    EditText yddh;
    TextView whcd;
    TextView zzmm;
    @BindView(R.id.hjxxdz)
    EditText hjxxdz;
    TextView zjxy;
    TextView hyzk;
    @BindView(R.id.hjszdpcs)
    EditText hjszdpcs;
    TextView lyd;
    EditText jjlxrxm;
    EditText jjlxrgddh;
    EditText jjlxryddh;
    EditText sg;
    EditText tz;
    TextView xx;
    TextView jkzk;
    EditText cjzbh;
    TextView cyzk;
    TextView jzfs;
    TextView jzsy;
    TextView wmslzs;
    /**
     * Rebuilt with 是 and 否 each time the wmslzs field is clicked.
     */
    private List<String> mWmslzsList = new ArrayList<>();
    TextView slyy;
    ImageView sousuo;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_save)
    TextView mBtnSave;
    @BindView(R.id.btn_delect)
    TextView mDelect;
    /**
     * Loading dialog shown while any request is running.
     */
    protected JiaZaiDialog pd;
    private String dataBeanId = "";
    /**
     * Rebuilt with 男 and 女 each time the xb field is clicked.
     */
    private List<String> mXingbielist = new ArrayList<>();
    /**
     * Each label list below is index-aligned with the code list that follows it. initSelectInfo
     * fills them in pairs, and initCode relies on that pairing.
     */
    private List<String> mSlyylist = new ArrayList<>();
    private List<String> mSlyyCodelist = new ArrayList<>();
    /**
     * Not filled by initSelectInfo. The InfoEvent handler rebuilds this pair from allDictBean on
     * every event.
     */
    private List<String> minzujilist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();
    private List<String> mZhengzhilist = new ArrayList<>();
    private List<String> mMZhengzhicodelist = new ArrayList<>();
    private List<String> mjiuyezhuangk = new ArrayList<>();
    private List<String> mMjiuyezhuangkcode = new ArrayList<>();
    private List<String> mWhcdlist = new ArrayList<>();
    private List<String> mWhcdCodelist = new ArrayList<>();
    private List<String> mXuexlist = new ArrayList<>();
    private List<String> mXuexCodelist = new ArrayList<>();
    private List<String> mJiankzhklist = new ArrayList<>();
    private List<String> mJiankzhkCodelist = new ArrayList<>();
    private List<String> mZjlist1 = new ArrayList<>();
    private List<String> mZjcodelist = new ArrayList<>();
    private List<String> hunyinlist = new ArrayList<>();
    private List<String> mHunyincodelist = new ArrayList<>();
    private List<String> mJzfslist = new ArrayList<>();
    private List<String> mJzfsCodelist = new ArrayList<>();
    private List<String> mJzsylist = new ArrayList<>();
    private List<String> mJzsyCodelist = new ArrayList<>();
    /**
     * Codes sent on save. minzCode, hujdCode and lydCode come only from loading, the ID lookup or
     * EventBus events. Most of the others are recomputed from label text inside upadtejiben.
     */
    private String minzCode = "";
    private String hujdCode = "";
    private String lydCode = "";
    private String whcdCode = "";
    private String zzmmCode = "";
    private String slyyCode = "";
    private String xingbCode = "";
    private String wmslzsCode = "";
    private String zjxyCode = "";
    private String xuexCode = "";
    private String jiankzhkCode = "";
    private String cyzkCode = "";
    private String hunyinCode = "";
    private String jzfsCode = "";
    private String jzsyCode = "";

    /**
     * 保存基本信息请求
     */
    private void upadtejiben() {
        // Relies on pd created in initFinalOkGo. Callers reach this only after isComplete returns
        // true.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // The id is sent only in edit mode. The success callback uses the same mId test to decide
        // between the create flow and the edit flow.
        if (!TextUtils.isEmpty(mId)) {
            params.put("id", mId);
        }
        // Each code is recomputed only when its label list is non-empty. For example, if slyy
        // shows the second name of mSlyylist, slyyCode becomes the second entry of mSlyyCodelist.
        // A label that is not found gives "".
        if (mSlyylist.size() > 0) {
            slyyCode = initCode(slyy.getText().toString(), mSlyylist, mSlyyCodelist) + "";
        }
        // 男 maps to "1". Any other text maps to "2". isComplete has already ensured that xb is not
        // empty.
        if (xb.getText().toString().equals("男")) {
            xingbCode = "1";
        } else {
            xingbCode = "2";
        }
        // 是 maps to "1" and 否 maps to "0". Any other text keeps whatever wmslzsCode held before.
        if ("是".equals(wmslzs.getText().toString())) {
            wmslzsCode = "1";
        } else if ("否".equals(wmslzs.getText().toString())) {
            wmslzsCode = "0";
        }
        if (mWhcdlist.size() > 0) {
            // This replaces any whcdCode set by the ID lookup. The code survives only if the shown
            // label appears in mWhcdlist; otherwise it becomes "". The same applies to zzmmCode
            // and hunyinCode below.
            whcdCode = initCode(whcd.getText().toString(), mWhcdlist, mWhcdCodelist) + "";
        }
        if (mZhengzhilist.size() > 0) {
            zzmmCode = initCode(zzmm.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist) + "";
        }
        if (mZjlist1.size() > 0) {
            zjxyCode = initCode(zjxy.getText().toString().trim(), mZjlist1, mZjcodelist) + "";
        }
        if (mXuexlist.size() > 0) {
            xuexCode = initCode(xx.getText().toString().trim(), mXuexlist, mXuexCodelist) + "";
        }
        if (mJiankzhklist.size() > 0) {
            jiankzhkCode = initCode(jkzk.getText().toString().trim(), mJiankzhklist, mJiankzhkCodelist) + "";
        }

        if (mjiuyezhuangk.size() > 0) {
            cyzkCode = initCode(cyzk.getText().toString().trim(), mjiuyezhuangk, mMjiuyezhuangkcode) + "";
        }
        if (hunyinlist.size() > 0) {
            hunyinCode = initCode(hyzk.getText().toString().trim(), hunyinlist, mHunyincodelist) + "";

        }
        if (mJzfslist.size() > 0) {
            jzfsCode = initCode(jzfs.getText().toString().trim(), mJzfslist, mJzfsCodelist) + "";
        }
        if (mJzsylist.size() > 0) {
            jzsyCode = initCode(jzsy.getText().toString().trim(), mJzsylist, mJzsyCodelist) + "";
        }
        // The form keys are flat. The renk. and append. prefixes carry the nested person part and
        // appended part of the record.
        params.put("chuZFId", fangWXXId);//房屋信息ID
        params.put("shenLYYId", slyyCode);//申领原因id
        params.put("laiYDCode", lydCode);//来源地编码
        params.put("weiM16ZhS", wmslzsCode);
        params.put("huJSZDPChS", hjszdpcs.getText().toString());//所在地派出所
        params.put("jinJLXRXM", jjlxrxm.getText().toString());//紧急联系姓名
        params.put("jinJLXRGDDH", jjlxrgddh.getText().toString());//紧急联系人固定电话
        params.put("jinJLXRYDDH", jjlxryddh.getText().toString());//紧急联系人移动电话
        params.put("shenG", sg.getText().toString());//身高
        params.put("tiZh", tz.getText().toString());//体重
        params.put("xueXId", xuexCode);
        params.put("jianKZhKId", jiankzhkCode);//健康状况
        params.put("canJZhBH", cjzbh.getText().toString());//残疾证编号
        params.put("juZhFSHId", jzfsCode);//居住方式
        params.put("juZhSHYId", jzsyCode);
        //--人员基本信息
        params.put("renk.shenfzhh", sfzh.getText().toString());//身份证号
        params.put("renk.xingm", xm.getText().toString());//姓名
        params.put("renk.cengym", cym.getText().toString());//曾用名
        params.put("renk.xingb", xingbCode);//性别
        // Sent exactly as displayed. This is either the loaded date string or the picker format,
        // for example 1990年1月1日.
        params.put("renk.chushrq", csrq.getText().toString());//出生日期
        params.put("renk.guddh", gddh.getText().toString());//固定电话
        params.put("renk.shoujh", yddh.getText().toString());//移动电话
        params.put("renk.minz", minzCode);//民族ID
        params.put("renk.wenhchd", whcdCode);//文化程度id
        params.put("renk.zhengzhmm", zzmmCode);//政治面貌id
        params.put("renk.jiuyzhk", cyzkCode);//就业状况id
        params.put("renk.hujd", hujdCode);//户籍地
        //--人员附加信息内容
        params.put("append.huJXZh", hjxxdz.getText().toString());//户籍详细地址
        params.put("append.zongJXY.code", zjxyCode);//宗教信仰id
        params.put("append.hunYZhK.code", hunyinCode);//婚姻状况id
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gridportal.example/rest/hljb/client/editRenYXX")
                .setParams(params)
                .build();
        // Caching is disabled here as well, so a save never reuses a stored response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);

        finalOkGo.request(okBase, new Callback<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean successBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "1000" counts as success. Any other code just closes the dialog
                // without a message.
                if ("1000".equals(successBean.getCode())) {
                    // After a create, it opens XinxiZhanshiActivity with the new id from the
                    // response plus the house id, then finishes the hosting activity. After an
                    // edit, it only shows a toast.
                    if (mId.equals("")) {
                        ToastUtils.showShortToast("保存信息成功");
                        // The activity check comes after the toast, so a late response still
                        // reports success but does not try to start a new screen.
                        if (getActivity() == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), XinxiZhanshiActivity.class);
                        intent.putExtra("mId", successBean.getId());//人员id
                        intent.putExtra("fangWXXId", fangWXXId);//房屋main id
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        ToastUtils.showShortToast("修改信息成功");
                    }
                }
            }


            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the message carried by the error info.
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * 删除基本信息
     */
    private void delect() {
        // Reachable only in edit mode, since the delete button is disabled when mId is empty. It
        // runs after the user confirms the dialog.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mId);
        // The request is sent as a POST with _method=DELETE, and the reply is taken as a plain
        // string. Any successful response is treated as a completed delete and finishes the
        // activity.
        params.put("_method", "DELETE");
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://www.gridportal.example/rest/hljb/client/delRenYXX")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Shows a wheel picker over the given labels. Only the footer's confirm button writes the
     * chosen label into the target view, because onOptionPicked is empty. Codes are derived from
     * that text later, at save time.
     */
    private void initPicker(List<String> xllist, final TextView pop_kpilx) {
        final OptionPicker pickerxl = new OptionPicker(getActivity(), xllist);
        View top = View.inflate(getActivity(), R.layout.picker_top, null);
        View footer = View.inflate(getActivity(), R.layout.picker_header, null);
        pickerxl.setFooterView(footer);
        pickerxl.setHeaderView(top);
        // The current text is preselected only when it is non-empty, so a blank field opens the
        // picker on its default item.
        if (!pop_kpilx.getText().toString().equals("")) {
            pickerxl.setSelectedItem(pop_kpilx.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        // The wheel does not wrap from the last item back to the first.
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String s) {

            }
        });
        footer.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_kpilx.setText(pickerxl.getSelectedItem());

                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * 日期模型选择器
     */
    private void initDataPick(final TextView button, int year, int month, int day, int yearr, int monthh, int dayy, int years, int months, int days) {

        final DatePicker picker = new DatePicker(getActivity());
        View top = View.inflate(getActivity(), R.layout.picker_top, null);
        View footer = View.inflate(getActivity(), R.layout.picker_header, null);
        picker.setFooterView(footer);
        picker.setHeaderView(top);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 10));
        picker.setRangeEnd(yearr, monthh, dayy);
        picker.setRangeStart(year, month, day);
        picker.setSelectedItem(years, months, days);
        picker.setResetWhileWheel(false);
        footer.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the date without zero padding. For example, year 1990, month 1, day 1
                // becomes 1990年1月1日, which is the text later sent as the birth date.
                button.setText(picker.getSelectedYear() + "年" + picker.getSelectedMonth() + "月" + picker.getSelectedDay() + "日");

                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * 监听民族选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent infoEvent) {
        mz.setText(infoEvent.getMc());
        // New lists are created on each event, so repeated events never duplicate entries.
        // initCode then maps the chosen name to its code, giving "" if the name is not in
        // allDictBean's nation list.
        minzujilist = new ArrayList<>();
        mMinzujicodelist = new ArrayList<>();
        for (int i = 0; i < allDictBean.getMinz().size(); i++) {
            minzujilist.add(allDictBean.getMinz().get(i).getMc());
            mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());
        }
        minzCode = initCode(infoEvent.getMc(), minzujilist, mMinzujicodelist) + "";

    }

    /**
     * 监听户籍地
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent huJiEvent) {
        // Null or empty parts are ignored, so an event with only a label or only a code updates
        // just that part. getMsg is the shown text and getSum is the code kept for saving.
        // ThreadMode.MAIN delivers events on the UI thread, so views can be changed directly.
        if (huJiEvent.getMsg() != null && !huJiEvent.getMsg().equals("")) {
            hjd.setText(huJiEvent.getMsg());
        }
        if (huJiEvent.getSum() != null && !huJiEvent.getSum().equals("")) {
            hujdCode = huJiEvent.getSum();
        }
    }

    /**
     * 监听来源地
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LaiYuanDiEvent laiYuanDiEvent) {
        // Same handling as the household event: the label goes to lyd and the code to lydCode, and
        // each is set only when present.
        if (laiYuanDiEvent.getMsg() != null && !laiYuanDiEvent.getMsg().equals("")) {
            lyd.setText(laiYuanDiEvent.getMsg());
        }
        if (laiYuanDiEvent.getSum() != null && !laiYuanDiEvent.getSum().equals("")) {
            lydCode = laiYuanDiEvent.getSum();
        }
    }

    /**
     * Linear search that returns the code at the index of the first label equal to name. It
     * returns "" when nothing matches or the lists are empty. For example, with labels [A, B] and
     * codes [1, 2], name B returns "2". The loop runs over the code list's size while indexing the
     * label list, so both lists must have the same length.
     */
    private String initCode(String name, List<String> namelist, List<String> list) {
        String code = "";
        for (int i = 0; i < list.size(); i++) {
            if (namelist.get(i).equals(name)) {
                code = list.get(i);
                break;
            }
        }
        return code;
    }

    /**
     * Checks fields in a fixed order: slyy, sfzh, ID validity, xm, xb, csrq, lyd. The first
     * failure shows its toast and returns false, so only one message appears per tap.
     */
    public boolean isComplete() {
        if (TextUtils.isEmpty(slyy.getText().toString())) {
            ToastUtils.showShortToast("申领原因未选择！");
            return false;
        } else if (TextUtils.isEmpty(sfzh.getText().toString())) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        } else {
            try {
                if (!OtherUtils.IDCardValidate(sfzh.getText().toString().trim()).equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            } catch (ParseException e) {
                // A ParseException from the validator is only printed, and checking continues as
                // if the number had passed.
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(xm.getText().toString())) {
                ToastUtils.showShortToast("姓名未填写！");
                return false;
            } else if (TextUtils.isEmpty(xb.getText().toString())) {
                ToastUtils.showShortToast("性别未选择！");
                return false;
            } else if (TextUtils.isEmpty(csrq.getText().toString())) {
                ToastUtils.showShortToast("出生日期未选择！");
                return false;
            } else if (TextUtils.isEmpty(lyd.getText().toString())) {
                ToastUtils.showShortToast("来源地未选择！");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in initFinalOkGo. Unbinding nulls the bound
        // views, which is what the network callbacks test through mBtnSave.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Picker fields call initPicker with their label list, and the address fields open separate
     * screens. The hjd and lyd fields change here only through the HuJiEvent and LaiYuanDiEvent
     * handlers.
     */
    @OnClick({R.id.wmslzs, R.id.hjd, R.id.slyy, R.id.csrq, R.id.cyzk, R.id.zzmm, R.id.xb, R.id.hyzk, R.id.lyd, R.id.mz, R.id.whcd, R.id.btn_save, R.id.btn_delect, R.id.zjxy, R.id.xx, R.id.jkzk, R.id.jzfs, R.id.jzsy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wmslzs:
                mWmslzsList = new ArrayList<>();
                mWmslzsList.add("是");
                mWmslzsList.add("否");
                initPicker(mWmslzsList, wmslzs);
                break;
            case R.id.hjd:
                startActivity(new Intent(getContext(), AddressChooseActivity.class));
                break;
            case R.id.slyy:
                initPicker(mSlyylist, slyy);
                break;
            case R.id.csrq:
                Calendar now = Calendar.getInstance();
                int mYear = now.get(Calendar.YEAR);//获取年
                // Calendar.MONTH is zero-based, so January gives 0, and the added 1 matches the
                // picker's 1-based months. The allowed range runs from 1900-01-01 to today,
                // starting on 1990-01-01.
                int mMonth = now.get(Calendar.MONTH) + 1;//获取月
                int mDay = now.get(Calendar.DATE);//获取日
                initDataPick(csrq, 1900, 1, 1, mYear, mMonth, mDay, 1990, 1, 1);
                break;
            case R.id.cyzk:
                initPicker(mjiuyezhuangk, cyzk);
                break;
            case R.id.zzmm:
                initPicker(mZhengzhilist, zzmm);
                break;
            case R.id.xb:
                mXingbielist = new ArrayList<>();
                mXingbielist.add("男");
                mXingbielist.add("女");
                initPicker(mXingbielist, xb);
                break;
            case R.id.hyzk:
                initPicker(hunyinlist, hyzk);
                break;
            case R.id.lyd:
                startActivity(new Intent(getContext(), AddressChooseLydActivity.class));
                break;
            case R.id.mz:
                // The nation screen is opened with tag "minzu". This fragment takes the chosen
                // name only through the InfoEvent handler.
                Intent intent = new Intent(getContext(), SideMainActivity.class);
                intent.putExtra("tag", "minzu");
                startActivity(intent);
                break;
            case R.id.whcd:
                initPicker(mWhcdlist, whcd);
                break;
            case R.id.btn_save:
                // Nothing is sent unless every required field passes isComplete.
                if (isComplete()) {
                    upadtejiben();
                }
                break;
            case R.id.btn_delect:
                // Delete runs only from the confirm callback of this dialog.
                DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str), "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                }).show();
                break;
            case R.id.zjxy:
                initPicker(mZjlist1, zjxy);

                break;
            case R.id.xx:
                initPicker(mXuexlist, xx);

                break;
            case R.id.jkzk:
                initPicker(mJiankzhklist, jkzk);
                break;
            case R.id.jzfs:
                initPicker(mJzfslist, jzfs);
                break;
            case R.id.jzsy:
                initPicker(mJzsylist, jzsy);
                break;
        }
    }
}
