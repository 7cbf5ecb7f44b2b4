/*
 * Collects and saves a house owner's personal record for the house given by the "mId" intent
 * extra. When the "wuZhId" extra is non-empty, the record is loaded from the server and the
 * ID-card field is locked. Otherwise the user types an ID number and searches, and a match
 * prefills the form. Pickers and two EventBus subscribers fill the choice fields, with display
 * text kept in the TextViews and dictionary codes kept in string fields such as hujd and minz. The
 * toolbar save action validates with isComplete; for a new owner the server is first asked whether
 * the ID already exists, and then submit posts the form and closes the screen.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.ShenfenBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AddressBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuzhuSuccessBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SuccessCodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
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
 * pd, finalOkGo and the toolbar helpers used throughout are not declared here, so they come from
 * CommonWithToolbarActivity. Every request follows the same pattern: show pd, set NO_CACHE on the
 * shared finalOkGo, and dismiss pd in both callbacks.
 */
public class HomeownersActivity extends CommonWithToolbarActivity {

    @BindView(R.id.jben_shenfenzheng)
    EditText mJbenShenfenzheng;
    @BindView(R.id.sousuo)
    ImageView mSousuo;
    @BindView(R.id.jiben_lay)
    LinearLayout mJibenLay;
    @BindView(R.id.jben_name)
    EditText mJbenName;//房主姓名
    @BindView(R.id.jben_huji)
    TextView mJbenHuji;//户籍
    @BindView(R.id.jiben_xingbie)
    TextView mJibenXingbie;//性别
    @BindView(R.id.jiben_shengri)
    TextView mJibenShengri;//出生日期
    @BindView(R.id.jben_phone)
    EditText mJbenPhone;//联系方式
    @BindView(R.id.xuantian_minzhu)
    TextView mXuantianMinzhu;//民族
    @BindView(R.id.xuantian_hukouxingzhi)
    TextView mXuantianHukouxingzhi;//户口性质
    @BindView(R.id.xuantian_zhengzhi)
    TextView mXuantianZhengzhi;//政治面貌
    @BindView(R.id.xuantian_xianzhuzhi)
    EditText mXuantianXianzhuzhi;
    @BindView(R.id.xuantian_job)
    TextView mXuantianJob;
    @BindView(R.id.xuantian_xueli)
    TextView mXuantianXueli;
    @BindView(R.id.xuantian_fuwuchusuo)
    EditText mXuantianFuwuchusuo;
    @BindView(R.id.xuantian_cengname)
    EditText mxuantianCengname;
    /**
     * Static, so it is shared by every instance and replaced on each onCreate. It is parsed from
     * the "alldictbean" JSON in the app config and supplies the label/code pairs for the
     * household-type, education, political-status and nation choices.
     */
    public static AllDictBean allDictBean;
    private Staff mStaff;


    int MaxNum = 0;
    List<String> list = new ArrayList<>();

    String fangWXXId = "";
    /**
     * Comes from the intent. An empty value means a new owner, which routes save through initCard
     * and makes submit show the "saved" toast and post ZhuangtaiEvent; otherwise it means an edit.
     */
    String wuZhId = "";
    /**
     * Person id taken from rkappend after a lookup or load. submit sends it as "id" only when it
     * is non-empty.
     */
    String renid = "";
    String shenfzhh = "";
    String xingm = "";
    /**
     * Filled only inside submit from the sex TextView: "男" gives "1", "女" gives "2", and any other
     * text leaves the previous value.
     */
    String xingb = "";


    /**
     * isComplete refuses to save while this is empty. It is set by a lookup, by a HuJiEvent, or by
     * the address picker's confirm button.
     */
    String hujd = "";// 户籍地编码
    String chushrq = "";
    String minz = "";// 民族编码
    String hukxzh = "";// 户口性质编码
    String zhengzhmm = "";// 政治面貌编码
    String zhiw = "";// 职位编码
    String shoujh = "";
    String wenhchd = "";// 文化程度编码
    String jiuyzhk = "";// 就业状况编码
    String gongzdw = "";
    String cengname = "";


    /**
     * Each label list pairs by index with the code list of the same topic below. They start empty
     * and are rebuilt only when their picker opens, so submit translates a label into a code only
     * after that picker has been opened; otherwise the code from a server lookup is kept.
     */
    private List<String> mHukouList = new ArrayList<>();//户口性质数据
    private List<String> mJoblist = new ArrayList<>();//职位数据
    private List<String> mXllist = new ArrayList<>();//学历数据

    private List<String> mjiuyezhuangk = new ArrayList<>();//就业状况数据

    private List<String> mMZhengzhicodelist = new ArrayList<>();//政治面貌编码
    private List<String> mMXcodellist = new ArrayList<>();//学历编码
    private List<String> mMHukoucodeList = new ArrayList<>();//户口性质编码

    private List<String> mMjiuyezhuangkcode = new ArrayList<>();//就业状况编码

    private List<String> mZhengzhilist = new ArrayList<>();//政治面貌数据
    private List<String> mMinzujicodelist = new ArrayList<>();//民族编码

    private List<String> mMJobcodelist = new ArrayList<>();//职位编码


    private List<String> minzujilist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because the @BindView fields are looked
        // up in the inflated layout; before that, every bound field would stay null.
        setContentView(R.layout.activity_homeowners);
        ButterKnife.bind(this);
        setRightText("保存");
        setCenterText("房主信息");
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The guard is needed because EventBus throws if the same subscriber registers twice;
        // registration here pairs with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        wuZhId = getIntent().getStringExtra("wuZhId");
        // Editing mode: load the stored owner, then make the ID field unfocusable and hide the
        // search icon so the ID number cannot be changed or re-searched.
        if (!wuZhId.equals("") && wuZhId != null) {
            //查询物主信息
            initWuZhRKXXById(wuZhId);
            mJbenShenfenzheng.setFocusable(false);
            mSousuo.setVisibility(View.GONE);
        }

        // Save first runs isComplete, which shows its own toast on the first failed rule. A new
        // owner goes through initCard, which calls submit only if the server accepts the ID; an
        // existing owner goes straight to submit.
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isComplete()) {
                    if (wuZhId.equals("") || wuZhId == null) {
                        // 先校验身份证信息
                        initCard();
                    } else {
                        submit();
                    }

                }
            }
        });

    }

    /**
     * Posts the house id ("mId" extra) and the trimmed ID number. A response code of 0 means the
     * ID may be used, so submit runs next; any other code only shows the "already exists" toast
     * and nothing is saved.
     */
    private void initCard() {
        HashMap<String, Object> parmas = new HashMap<>();
        pd.show();
        parmas.put("fwid", getIntent().getStringExtra("mId"));
        parmas.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());
        OkBase requestParam = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service-host.example/rest/wggl/rkzf/xxcj/validateWuZhXX")
                .setParams(parmas)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // On failure the server's message is shown as a long toast and the form stays open, so the
        // user can retry.
        finalOkGo.request(requestParam, new Callback<SuccessCodeBean>() {
            @Override
            public void onSuccess(SuccessCodeBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (s.getCode() == 0) {
                    submit();
                } else {
                    ToastUtils.showShortToast("此人信息已存在");
                }


            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });

    }

    /**
     * The format check runs before any request, so an empty or malformed ID never reaches the
     * lookup.
     */
    @OnClick(R.id.sousuo)
    public void onViewClickedSou() {
        if (isCompletecard()) {
            shenfencard(mJbenShenfenzheng.getText().toString());
        }
    }

    /**
     * For household registration, AddressChooseActivity is opened without a result callback. The
     * text and hujd are filled by the HuJiEvent subscriber further down.
     */
    @OnClick({R.id.jben_huji, R.id.jiben_shengri, R.id.jiben_xingbie})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jben_huji:
                //户籍 (选择地址)
                startActivity(new Intent(this, AddressChooseActivity.class));
                break;
            case R.id.jiben_shengri:
                // Calendar months are 0-based, hence the +1. For example, a current month of
                // MONTH=2 becomes 3 (March). The picker is limited to 1900-01-01 through today and
                // opens on 1990-01-01.
                Calendar ca1 = Calendar.getInstance();
                int year1 = ca1.get(Calendar.YEAR);
                int month1 = ca1.get(Calendar.MONTH) + 1;//获取到的月份是从0开始计数
                int day1 = ca1.get(Calendar.DAY_OF_MONTH);
                initDataPick(mJibenShengri, 1900, 1, 1, year1, month1, day1, 1990, 1, 1);
                break;
            case R.id.jiben_xingbie:
                // Sex is chosen from a fixed two-item list; submit maps the chosen text to the
                // "1"/"2" code.
                List<String> jiben = new ArrayList<>();
                jiben.add("男");
                jiben.add("女");
                initPicker(jiben, mJibenXingbie);
                break;
        }
    }

    /**
     * Loads the stored owner by id and fills the form. Display names go into the TextViews, while
     * the *code getters fill the fields that submit sends, so the form can be saved unchanged
     * without opening any picker.
     */
    private void initWuZhRKXXById(String wuZhId) {
        HashMap<String, Object> parmas = new HashMap<>();
        pd.show();
        parmas.put("id", wuZhId);
        OkBase requestParam = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service-host.example/rest/wggl/rkzf/xxcj/getWuZhRKXXById")
                .setParams(parmas)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(requestParam, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (!s.equals("") && s != null) {//成功找到 填入数据
                    mJbenName.setText(s.getRkxx().getXingm());
                    mJbenShenfenzheng.setText(s.getRkxx().getShenfzhh());

                    // The server date is reformatted for display; submit converts the displayed
                    // text back with MyDateUtils.StringToData, so both conversions must agree on
                    // the format.
                    mJibenShengri.setText(MyDateUtils.strToDateString(s.getRkxx().getChushrq()));
                    mXuantianMinzhu.setText(s.getRkxx().getMinz());
                    mJibenXingbie.setText(s.getRkxx().getXingb());
                    renid = String.valueOf(s.getRkappend().getRenkid());
                    // A null household-registration code becomes "", so the hujd.equals check in
                    // isComplete still works and reports the field as unselected.
                    hujd = s.getRkxx().getHujdcode() != null ? s.getRkxx().getHujdcode() : "";
                    minz = s.getRkxx().getMinzcode();
                    hukxzh = s.getRkxx().getHukxzhcode();
                    mXuantianHukouxingzhi.setText(s.getRkxx().getHukxzh());
                    zhengzhmm = s.getRkxx().getZhengzhmmcode();
                    mXuantianZhengzhi.setText(s.getRkxx().getZhengzhmm());
                    mXuantianJob.setText(s.getRkxx().getZhiw());
                    shoujh = s.getRkxx().getShoujh();
                    wenhchd = s.getRkxx().getWenhchdcode();
                    mXuantianXueli.setText(s.getRkxx().getWenhchd());
                    gongzdw = s.getRkxx().getGongzdw();
                    mXuantianFuwuchusuo.setText(gongzdw);
                    mxuantianCengname.setText(s.getRkxx().getCengym());
                    // The phone field is overwritten only when the server has a non-empty number,
                    // so a number already typed is not cleared.
                    if (shoujh != null && !shoujh.equals("")) {
                        mJbenPhone.setText(shoujh);
                    }

                    mJbenHuji.setText(s.getRkxx().getHujd());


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
     * Builds the edit request from the form and the stored codes. wuZhId and renid are included
     * only when set, so a brand-new person is sent without "wuZhId" or "id".
     */
    private void submit() {
        HashMap<String, Object> parmas = new HashMap<>();
        pd.show();
        if (mJibenXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else if (mJibenXingbie.getText().toString().equals("女")) {
            xingb = "2";
        }
        // The staff id comes from the Staff object stored in the app config in onCreate.
        parmas.put("clientStaffId", mStaff.getId());
        parmas.put("fangWXXId", getIntent().getStringExtra("mId"));
        if (!wuZhId.equals("")) {
            parmas.put("wuZhId", wuZhId);
        }
        if (!renid.equals("")) {
            parmas.put("id", renid);
        }


        parmas.put("shenfzhh", mJbenShenfenzheng.getText().toString().trim());
        parmas.put("xingm", mJbenName.getText().toString().trim());
        parmas.put("xingb", xingb);
        parmas.put("hujd", hujd);
        // The displayed date text is converted back to the server format here.
        parmas.put("chushrq", MyDateUtils.StringToData(mJibenShengri.getText().toString()));
        parmas.put("shoujh", mJbenPhone.getText().toString());
        parmas.put("minz", minz);

        // Translates the shown label back to its code. For example, with labels [A, B] and codes
        // [c1, c2], text B gives c2. A label not in the list gives "", and the emptiness check
        // below then leaves "hukxzh" out of the request.
        if (mHukouList.size() > 0) {
            hukxzh = String.valueOf(initCode(mXuantianHukouxingzhi.getText().toString().trim(), mHukouList, mMHukoucodeList));
        }


        if (hukxzh != null && !hukxzh.equals("")) {
            parmas.put("hukxzh", hukxzh);
        }

        if (mZhengzhilist.size() > 0) {
            zhengzhmm = String.valueOf(initCode(mXuantianZhengzhi.getText().toString().trim(), mZhengzhilist, mMZhengzhicodelist));
        }

        if (zhengzhmm != null && !zhengzhmm.equals("")) {
            parmas.put("zhengzhmm", zhengzhmm);
        }
        if (mXllist.size() > 0) {
            wenhchd = String.valueOf(initCode(mXuantianXueli.getText().toString().trim(), mXllist, mMXcodellist));
        }
        if (wenhchd != null && !wenhchd.equals("")) {
            parmas.put("wenhchd", wenhchd);
        }
        // The former name is sent only when typed. The work unit below is always sent, even when
        // empty.
        if (!mxuantianCengname.getText().toString().isEmpty()) {
            parmas.put("cengym", mxuantianCengname.getText().toString().trim());
        }
        parmas.put("gongzdw", mXuantianFuwuchusuo.getText().toString());

        OkBase requestParam = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service-host.example/rest/wggl/rkzf/xxcj/editWuZhXX")
                .setParams(parmas)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(requestParam, new Callback<HuzhuSuccessBean>() {
            @Override
            public void onSuccess(HuzhuSuccessBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // A non-empty returned id counts as a successful save. ZhuangtaiEvent("house", 1)
                // is posted only for a new owner.
                if (!s.getId().equals("")) {
                    if (wuZhId.equals("")) {
                        ToastUtils.showShortToast("保存信息成功");
                        EventBus.getDefault().post(new ZhuangtaiEvent("house", 1));
                    } else {
                        ToastUtils.showShortToast("修改信息成功");
                    }

                }
                // The screen closes on any successful response, whether or not an id came back. A
                // failed request only dismisses the dialog and leaves the form open.
                finish();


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
     * Looks up a person by ID number. A null ID in the returned rkxx means no match, so only a
     * toast is shown. Otherwise the form and codes are filled as in initWuZhRKXXById, with two
     * differences: sex is derived from its code, and the job code zhiw is also stored.
     */
    private void shenfencard(String shenfencode) {
        mJbenShenfenzheng.setText(shenfencode);
        HashMap<String, Object> parmas = new HashMap<>();
        pd.show();
        parmas.put("cardNo", shenfencode);
        OkBase requestParam = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service-host.example/rest/wggl/rkzf/xxcj/getRenKByCardNo")
                .setParams(parmas)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(requestParam, new Callback<ShenfenBean>() {
            @Override
            public void onSuccess(ShenfenBean s) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                if (s.getRkxx().getShenfzhh() == null) {
                    ToastUtils.showShortToast("查无此人，请录入相关信息");
                } else if (s.getRkxx().getShenfzhh() != null) {
                    mJbenName.setText(s.getRkxx().getXingm());
                    mxuantianCengname.setText(s.getRkxx().getCengym());

                    mJibenShengri.setText(MyDateUtils.strToDateString(s.getRkxx().getChushrq()));
                    mXuantianMinzhu.setText(s.getRkxx().getMinz());

                    // Only code "1" shows "男"; every other code, including null, shows "女".
                    if ("1".equals(s.getRkxx().getXingbcode())) {
                        mJibenXingbie.setText("男");
                    } else {
                        mJibenXingbie.setText("女");
                    }
                    renid = String.valueOf(s.getRkappend().getRenkid());

                    // hujd is overwritten only by a non-null code, so a household registration
                    // already chosen by the user survives a lookup without one.
                    if (s.getRkxx().getHujdcode() != null) {
                        hujd = s.getRkxx().getHujdcode();
                    }

                    mJbenHuji.setText(s.getRkxx().getHujd());
                    minz = s.getRkxx().getMinzcode();
                    hukxzh = s.getRkxx().getHukxzhcode();
                    mXuantianHukouxingzhi.setText(s.getRkxx().getHukxzh());
                    zhengzhmm = s.getRkxx().getZhengzhmmcode();
                    mXuantianZhengzhi.setText(s.getRkxx().getZhengzhmm());
                    zhiw = s.getRkxx().getZhiwcode();
                    mXuantianJob.setText(s.getRkxx().getZhiw());
                    shoujh = s.getRkxx().getShoujh();
                    wenhchd = s.getRkxx().getWenhchdcode();
                    mXuantianXueli.setText(s.getRkxx().getWenhchd());
                    gongzdw = s.getRkxx().getGongzdw();
                    mXuantianFuwuchusuo.setText(gongzdw);
                    if (shoujh != null && !shoujh.equals("")) {
                        mJbenPhone.setText(shoujh);
                    }

                    mJbenHuji.setText(s.getRkxx().getHujd());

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
     * Fetches the place record for a region code and shows its full name in the
     * household-registration field, also keeping it in sheng. It does not show pd itself; it only
     * dismisses pd if pd is still showing.
     */
    private void initHuji(String s1) {

        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("climecode", s1);
        OkBase requestParam = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service-host.example/rest/wggl/rkzf/xxcj/getClimeXX")
                .setParams(parmas)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(requestParam, new Callback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean s) {

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                sheng = s.getShengshxxc();
                mJbenHuji.setText(sheng);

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
     * sheng is written by initHuji.
     */
    String sheng, shi, qu;


    /**
     * Used by the search icon and checks only the ID number. OtherUtils.IDCardValidate returns ""
     * for a valid number and a message otherwise; any non-empty result blocks the search. If it
     * throws ParseException, the trace is printed and the method still returns true.
     */
    public boolean isCompletecard() {
        if (mJbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
            try {
                String isIDCard = OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim());
                if (!isIDCard.equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        return true;
    }

    /**
     * Same ID checks as isCompletecard, then the rules in the order shown; the first failure shows
     * its toast and returns false. The empty-phone check comes before the mobile-format check, so
     * a blank field gets its own message.
     */
    public boolean isComplete() {

        if (mJbenShenfenzheng.getText().toString().equals("")) {
            ToastUtils.showShortToast("身份证信息未填写！");
            return false;
        }
        if (!"".equals(mJbenShenfenzheng.getText().toString().trim())) {
            try {
                String isIDCard = OtherUtils.IDCardValidate(mJbenShenfenzheng.getText().toString().trim());
                if (!isIDCard.equals("")) {
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        if (mJbenName.getText().toString().equals("")) {
            ToastUtils.showShortToast("房主姓名未填写！");
            return false;
        }
        if (mJbenPhone.getText().toString().equals("")) {
            ToastUtils.showShortToast("房主联系方式未填写！");
            return false;
        }
        if (mJibenXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("户主性别未选择！");
            return false;
        }
        if (mJibenShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("户主出生日期未选择！");
            return false;
        }
        // hujd is checked instead of the displayed text, because only the code is submitted.
        if (hujd.equals("")) {
            ToastUtils.showShortToast("户主户籍未选择！");
            return false;
        }
        if (!RegexUtils.checkMobile(mJbenPhone.getText().toString())) {
            ToastUtils.showShortToast("请输入正确的联系方式！");
            return false;
        }


        return true;
    }


    /**
     * Shows a single-column picker on the given list, preselecting the TextView's current text
     * when there is one. Rolling the wheel changes nothing, since onOptionPicked is empty; the
     * TextView is written only when the confirm button in the footer view is pressed.
     */
    private void initPicker(List<String> mXllist, final TextView xll) {
        final OptionPicker picker = new OptionPicker(this, mXllist);
        View contentView = View.inflate(this, R.layout.picker_top, null);
        View footview = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footview);
        picker.setHeaderView(contentView);
        if (!xll.getText().toString().equals("")) {
            picker.setSelectedItem(xll.getText().toString());
        }
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        //右下角，确定触发
        footview.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xll.setText(picker.getSelectedItem());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * 日期选择
     *
     * @param pZhiData    文本框
     * @param pStopYear   开始日期年
     * @param pStopMouth  开始日期月
     * @param pStopDay    开始日期日
     * @param mStopYear   结束日期年
     * @param mStopMouth  结束日期月
     * @param mStopDay    结束日期日
     * @param isSelectDay 被选中的日期年
     * @param mm          被选中的日期月
     * @param dd          被选中的日期日
     */
    private void initDataPick(final TextView pZhiData, int pStopYear, int pStopMouth, int pStopDay,
                              int mStopYear, int mStopMouth, int mStopDay,
                              int isSelectDay, int mm, int dd) {
        // Builds a date wheel limited to the given start and end dates and opening on the given
        // date. The start parameters are the p* ones, despite the javadoc labels.
        final DatePicker picker = new DatePicker(this);
        View contentView = View.inflate(this, R.layout.picker_top, null);
        View footview = View.inflate(this, R.layout.picker_header, null);
        picker.setFooterView(footview);
        picker.setHeaderView(contentView);
        picker.setTextSize(22);
        picker.setAnimationStyle(R.style.Animation_Popup);
        picker.setCycleDisable(true);
        picker.setOffset(2);
        picker.setDividerColor(getResources().getColor(R.color.picker_line));
        picker.setTextColor(getResources().getColor(R.color.ty_color9));
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeEnd(mStopYear, mStopMouth, mStopDay);
        picker.setRangeStart(pStopYear, pStopMouth, pStopDay);
        picker.setSelectedItem(isSelectDay, mm, dd);
        // As with initPicker, the result is applied only by the footer's confirm button.
        picker.setResetWhileWheel(false);

        //右下角，确定触发
        footview.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is written as year, month and day joined by "-"; submit later parses
                // this text through MyDateUtils.StringToData.
                pZhiData.setText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * Nation is chosen in SideMainActivity with tag "minzu", and the choice arrives through the
     * InfoEvent subscriber. The other three options rebuild their label and code lists from
     * allDictBean in the same loop, so index i of each pair refers to the same dictionary entry
     * when submit looks a label up.
     */
    @OnClick({R.id.xuantian_hukouxingzhi, R.id.xuantian_minzhu,
            R.id.xuantian_xueli, R.id.xuantian_zhengzhi})
    public void onViewClickedxuantian(View view) {
        switch (view.getId()) {
            case R.id.xuantian_minzhu:
                Intent intent = new Intent(this, SideMainActivity.class);
                intent.putExtra("tag", "minzu");
                startActivity(intent);
                break;
            case R.id.xuantian_hukouxingzhi://户口性质
                mHukouList = new ArrayList<>();
                mMHukoucodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getHukxzh().size(); i++) {
                    mHukouList.add(allDictBean.getHukxzh().get(i).getMc());
                    mMHukoucodeList.add(allDictBean.getHukxzh().get(i).getCode());
                }
                initPicker(mHukouList, mXuantianHukouxingzhi);
                break;
            case R.id.xuantian_xueli:
                mXllist = new ArrayList<>();
                mMXcodellist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getWenhchd().size(); i++) {
                    mXllist.add(allDictBean.getWenhchd().get(i).getMc());
                    mMXcodellist.add(allDictBean.getWenhchd().get(i).getCode());
                }
                initPicker(mXllist, mXuantianXueli);
                break;
            case R.id.xuantian_zhengzhi:
                mZhengzhilist = new ArrayList<>();
                mMZhengzhicodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhengzhmm().size(); i++) {
                    mZhengzhilist.add(allDictBean.getZhengzhmm().get(i).getMc());
                    mMZhengzhicodelist.add(allDictBean.getZhengzhmm().get(i).getCode());
                }
                initPicker(mZhengzhilist, mXuantianZhengzhi);
                break;


        }
    }

    /**
     * On each ACTION_DOWN the keyboard is hidden when an EditText has focus and the touch falls
     * outside it, and the event is then dispatched normally. Other actions are offered to the
     * window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {//触摸任意位置隐藏软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = this.getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-window rectangle. Example: for a field at left 20, top 100, sized 300×50, a touch at
     * (50,120) is inside and returns false, while (50,200) returns true. The comparisons are
     * strict, so a touch exactly on the edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Only events coded "minzu" are handled. The chosen name is shown, and its code is found
        // by rebuilding the nation lists from allDictBean; a name not in the dictionary leaves
        // minz as "".
        if (event.getCode().equals("minzu")) {

            mXuantianMinzhu.setText(event.getMc());
            minzujilist = new ArrayList<>();
            mMinzujicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getMinz().size(); i++) {
                minzujilist.add(allDictBean.getMinz().get(i).getMc());
                mMinzujicodelist.add(allDictBean.getMinz().get(i).getCode());
            }
            minz = String.valueOf(initCode(event.getMc(), minzujilist, mMinzujicodelist));
        }
    }

    /**
     * This is a linear search that returns the code at the same index as the first label equal to
     * s, or "" when nothing matches. It loops over the code list's size, so the label list must
     * be at least that long.
     */
    private String initCode(String s, List<String> minzujilist, List<String> mMinzujicodelist) {
        // Example: with labels [X, Y] and codes [01, 02], s = Y matches at i = 1 and returns 02.
        for (int i = 0; i < mMinzujicodelist.size(); i++) {
            if (minzujilist.get(i).equals(s)) {
                return mMinzujicodelist.get(i);
            }
        }
        return "";
    }

    /**
     * 户籍返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HuJiEvent event) {
        if (event.getMsg() != null && !event.getMsg().equals("")) {
            mJbenHuji.setText(event.getMsg());
        }
        if (event.getSum() != null && !event.getSum().equals("")) {
            hujd = event.getSum();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate and stops events being delivered
        // to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Loads the province/city/county tree from the "county" JSON in the app config off the main
     * thread, then shows an AddressPicker on it. Confirming writes the joined place name into the
     * household-registration field and the county's code into hujd.
     */
    class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
        private Activity activity;
        private ProgressDialog dialog;
        private String selectedProvince = "", selectedCity = "", selectedCounty = "";
        private boolean hideProvince = false, hideCounty = false;

        public AddressPickTask(Activity activity) {
            this.activity = activity;
        }

        public void setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
        }

        public void setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is indeterminate and cancelable, and onPostExecute dismisses it.
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }

        @Override
        protected ArrayList<Province> doInBackground(String... params) {
            // One to three strings preselect province, city and county in that order. Any other
            // count leaves all three empty.
            if (params != null) {
                switch (params.length) {
                    case 1:
                        selectedProvince = params[0];
                        break;
                    case 2:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        break;
                    case 3:
                        selectedProvince = params[0];
                        selectedCity = params[1];
                        selectedCounty = params[2];
                        break;
                }
            }
            ArrayList<Province> list = new ArrayList<>();
            list.addAll(GsonUtil.stringToList(ProjectNameApp.getInstance().getAppConfig().getString("county", ""), Province.class));

            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Province> result) {

            dialog.dismiss();
            // An empty list shows no picker; the dialog has already been dismissed.
            if (result.size() > 0) {
                final AddressPicker picker = new AddressPicker(activity, result);

                View contentView = View.inflate(activity, R.layout.picker_top, null);
                View footview = View.inflate(activity, R.layout.picker_header, null);
                picker.setFooterView(footview);
                picker.setHeaderView(contentView);
                picker.setOffset(3);
                picker.setDividerColor(activity.getResources().getColor(R.color.picker_line));
                picker.setTextColor(activity.getResources().getColor(R.color.ty_color9));
                picker.setHideProvince(hideProvince);
                picker.setHideCounty(hideCounty);


                // With the county column hidden, two columns share the width 1/3 to 2/3; otherwise
                // three columns get 1/3, 1/3 and 3/8.
                if (hideCounty) {
                    picker.setColumnWeight(1 / 3f, 2 / 3f);
                } else {
                    picker.setColumnWeight(1 / 3f, 1 / 3f, 3 / 8f);
                }
                picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);

                // Each selected item's toString text is split on "=" and ",". For example, for
                // county text k=10,n=Town, the last "=" is at index 6, so "Town" is shown; the
                // first "=" is at 1 and the last "," is at 4, so hujd becomes "10". The province
                // and city texts each contribute the part after their last "=" to the shown name.
                footview.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                        String tt = picker.getSelectedProvince().toString();

                        int tt1 = tt.lastIndexOf("=");
                        String tt3 = picker.getSelectedCity().toString();

                        int tt10 = tt3.lastIndexOf("=");
                        String tt5 = picker.getSelectedCounty().toString();

                        int tt15 = tt5.lastIndexOf("=");
                        mJbenHuji.setText(tt.substring(tt1 + 1, tt.length()) + tt3.substring(tt10 + 1, tt3.length()) + tt5.substring(tt15 + 1, tt5.length()));
                        String tt66 = picker.getSelectedCounty().toString();
                        int tt18 = tt66.indexOf("=");
                        int tt2 = tt66.lastIndexOf(",");
                        String tt20 = tt66.substring(tt18 + 1, tt2);
                        hujd = tt20;

                    }
                });

                picker.show();
            }

        }
    }
}
