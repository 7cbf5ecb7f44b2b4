/*
 * Shows an editable form for one 境外 person record and sends edits or deletions to a server.
 * onCreate reads intent extras and a dictionary bean that is parsed from app config. When type is
 * "jw" and a JwryListBean was passed, initJw copies it into the views and seeds the code fields.
 * Picker clicks fill display/code list pairs from the dictionary, and 国籍 is chosen in
 * SideMainActivity and returned through EventBus. Saving runs isCompleteJw and then upadtejingwai,
 * which turns picked names back into codes and posts them. Deleting asks for confirmation first
 * and then calls delect.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.SideBarModule.SideMainActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.JIngwaiBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人口cj
 */

public class JingwaiActivity extends CommonWithToolbarActivity {
    String lshry;
    String liudrk;
    String zuf;
    String hujrk;
    boolean wuZh;
    boolean liuShRY;
    String type;
    private Staff mStaff;
    /**
     * Code of the 来华目的 value, seeded by initJw and recomputed at save. An empty string means none,
     * and then laiHMD.code is left out of the request.
     */
    private String mLaihuabudi = "";
    String mId;
    private PeopleBean.JwryListBean mJwryListBean = null;
    EditText mJingwaiZhongname;
    TextView mJingwaiShengri;
    EditText mJingwaiFristname;
    EditText mJingwaiName;
    TextView mJingwaiLaihua;
    EditText mJingwaiXianzhuzhi;
    EditText mJingwaiXianzhuxiang;
    TextView mJingwaiDida;
    TextView mJingwaiLikai;
    EditText mJingwaiLianxi;
    EditText mJingwaiZhengjiannum;

    /**
     * Parsed from the JSON string stored in app config under "alldictbean". Every picker list and
     * the 国籍 lookup read their names and codes from it.
     */
    public static AllDictBean allDictBean;
    TextView btnSave;
    private String mHuxiangzhi = "";
    TextView mJingwaiGuoji;
    /**
     * Nationality code, set from the record or from the InfoEvent lookup. isCompleteJw refuses to
     * save while it is empty, so an unmatched name also blocks saving.
     */
    private String mGuoji = "";
    TextView mJingwaiYouxiaoriqi;
    TextView mJingwaiZongjiao;
    RadioButton mGuanzhu1;
    RadioButton mGuanzhu2;
    EditText mJingwaiZhiye;
    EditText mJingwaiFuwu;
    TextView mJingwaiZhiyetype;
    TextView mJingwaiXingbie;
    TextView mjingwaiZhengjianType;
    /**
     * 证件类型 code, seeded from the record's zzgb value and sent as zhengJZhL.zzgb.
     */
    private String mZhengjianleixing = "";
    TextView mDelect;
    String renkouid;
    String fangWXXId = "";
    String wuZhId = "";
    String renid = "";
    String shenfzhh = "";
    String xingm = "";
    String xingb = "";
    String hujd = "";
    String chushrq = "";
    String minz = "";
    String hukxzh = "";
    String zhengzhmm = "";
    String zhiw = "";
    String shoujh = "";
    String wenhchd = "";
    String jiuyzhk = "";
    String gongzdw = "";
    String zhiyeType = "";
    String zongJXY = "";
    String shiFZhDGZhRY = "";
    String hunyin = "";
    String zhufangid;
    /**
     * Each display list here is paired by index with a code list (mJobtypelist with
     * mMJobtypecodelist, and so on). They start empty and are filled only when their picker opens,
     * so upadtejingwai uses an empty list as the sign to keep the seeded code.
     */
    private List<String> mJobtypelist = new ArrayList<>();
    private List<String> mZjlist = new ArrayList<>();
    private List<String> mLaihuaList = new ArrayList<>();
    private List<String> mZjTypejList = new ArrayList<>();
    private List<String> guojilist = new ArrayList<>();
    private List<String> minzujilist = new ArrayList<>();
    private List<String> mMZjTypejcodeList = new ArrayList<>();
    private List<String> mLaihuacodeList = new ArrayList<>();
    private List<String> mMZjcodelist = new ArrayList<>();
    private List<String> mMJobtypecodelist = new ArrayList<>();
    private List<String> mGuojicodelist = new ArrayList<>();
    private List<String> mMinzujicodelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingwai);
        ButterKnife.bind(this);
        setCenterText("境外信息");
        // The staff id from this config object is sent as clientStaffId with every save.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The 国籍 chosen in SideMainActivity comes back as an InfoEvent.
        EventBus.getDefault().register(this);
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        // Of these extras, type decides whether a record is read, and fangWXXId is sent with every
        // save.
        type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        renkouid = getIntent().getStringExtra("renkouid");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");
        mDelect.setEnabled(true);
        mDelect.setBackgroundColor(getResources().getColor(R.color.red));
        Log.i("opodkiiv", lshry + "lshry" + liudrk + "liudrk" + zuf + "zuf" + hujrk + "hujrk");
        // type must be present in the intent. The record is read only for "jw", and initJw runs
        // only when a record was passed in.
        if (type.equals("jw")) {
            mJwryListBean = (PeopleBean.JwryListBean) getIntent().getSerializableExtra("jwryListBean");
        }
        // With no record, the form stays empty and saving works as a new entry without an id.
        if (mJwryListBean != null) {
            initJw();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //    初始化境外
    private void initJw() {
        // The code fields set in this method (mGuoji, mZhengjianleixing, mLaihuabudi, zhiyeType,
        // zongJXY) let a save send the existing values even if their pickers are never opened.
        // Each nested object is null-checked first, so a missing one leaves its view and code
        // empty.
        mJingwaiFristname.setText(mJwryListBean.getXingMEN());
        mJingwaiName.setText(mJwryListBean.getXingEN());
        if (mJwryListBean.getXingB() != null) {
            mJingwaiXingbie.setText(mJwryListBean.getXingB().getXingb());
        }
        // strToDateString turns the stored date into display text. At save, StringToData turns the
        // text back.
        mJingwaiShengri.setText(MyDateUtils.strToDateString(mJwryListBean.getChuShRQ()));
        if (mJwryListBean.getGuoJ() != null) {
            mJingwaiGuoji.setText(mJwryListBean.getGuoJ().getNameCH());
            mGuoji = mJwryListBean.getGuoJ().getCode();
        }
        if (mJwryListBean.getZhengJZhL() != null) {
            mjingwaiZhengjianType.setText(mJwryListBean.getZhengJZhL().getMc());
            mZhengjianleixing = String.valueOf(mJwryListBean.getZhengJZhL().getZzgb());
        }
        mJingwaiZhengjiannum.setText(mJwryListBean.getZhengJHM());
        if (mJwryListBean.getZhengJYXQ() != null) {
            mJingwaiYouxiaoriqi.setText(MyDateUtils.strToDateString(mJwryListBean.getZhengJYXQ()));
        }
        if (mJwryListBean.getLaiHMD() != null) {
            mJingwaiLaihua.setText(mJwryListBean.getLaiHMD().getName());
            mLaihuabudi =mJwryListBean.getLaiHMD().getCode();
        }
        mJingwaiXianzhuxiang.setText(mJwryListBean.getXianZhXZh());
        mJingwaiXianzhuzhi.setText(mJwryListBean.getXianZhXZh());
        if (mJwryListBean.getDaoDShJ() != null) {
            mJingwaiDida.setText(MyDateUtils.strToDateString(mJwryListBean.getDaoDShJ()));
        }
        if (mJwryListBean.getYuJLKShJ() != null) {
            mJingwaiLikai.setText(MyDateUtils.strToDateString(mJwryListBean.getYuJLKShJ()));
        }
        if (mJwryListBean.getZhiYLB() != null) {
            mJingwaiZhiyetype.setText(mJwryListBean.getZhiYLB().getName());
            zhiyeType=mJwryListBean.getZhiYLB().getCode();
        }

        // Only the string "1" checks the first radio. Null or any other value checks the second,
        // so one of the two is always checked for an existing record.
        if ("1".equals(mJwryListBean.getShiFZhDGZhRY())) {
            mGuanzhu1.setChecked(true);
        } else {
            mGuanzhu2.setChecked(true);
        }
        mJingwaiZhongname.setText(mJwryListBean.getXingMCH());
        if (mJwryListBean.getZongJXYEntity() != null) {
            mJingwaiZongjiao.setText(mJwryListBean.getZongJXYEntity().getXinYZJMCh());
            zongJXY = mJwryListBean.getZongJXYEntity().getCode();
        }
        // The free-text occupation field shows the same name as the 职业类别 picker text.
        if(mJwryListBean.getZhiYLB()!=null) {
            mJingwaiZhiye.setText(mJwryListBean.getZhiYLB().getName());
        }

        mJingwaiFuwu.setText(mJwryListBean.getFuWChS());
        mJingwaiLianxi.setText(mJwryListBean.getLianXFSh());


    }

    /**
     * Routes each clickable view by its id. Dictionary-backed pickers rebuild their name and code
     * lists on every open, so the indexes match the dictionary at that moment.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.jingwai_shengri: {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so May gives 4 and the +1 makes it 5, which is the
                // month numbering the picker expects.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                // The birth date can range from 1900-01-01 to today, and the picker starts at
                // 1990-01-01.
                initDataPick(mJingwaiShengri, 1900, 1, 1, year, month, day, 1990, 01, 01);
                break;
            }
            case R.id.jingwai_xingbie: {
                List<String> xllist = new ArrayList<>();
                xllist.add("男");
                xllist.add("女");
                initPicker(xllist, mJingwaiXingbie);
                break;
            }
            case R.id.jingwai_zhengjianType: {
                mZjTypejList = new ArrayList<>();
                mMZjTypejcodeList = new ArrayList<>();
                // Names and codes are added in the same loop, which keeps index i of mZjTypejList
                // matched to index i of mMZjTypejcodeList for initCode.
                for (int i = 0; i < allDictBean.getShenfzhjlx().size(); i++) {
                    mZjTypejList.add(allDictBean.getShenfzhjlx().get(i).getMc());
                    mMZjTypejcodeList.add(allDictBean.getShenfzhjlx().get(i).getCode());
                }
                initPicker(mZjTypejList, mjingwaiZhengjianType);
                break;
            }
            case R.id.jingwai_zhiyetype: {
                mJobtypelist = new ArrayList<>();
                mMJobtypecodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getZhiylb().size(); i++) {
                    mJobtypelist.add(allDictBean.getZhiylb().get(i).getMc());
                    mMJobtypecodelist.add(allDictBean.getZhiylb().get(i).getCode());
                }
                initPicker(mJobtypelist, mJingwaiZhiyetype);
                break;
            }
            case R.id.jingwai_zongjiao: {
                mZjlist = new ArrayList<>();
                mMZjcodelist = new ArrayList<>();
                for (int i = 0; i < allDictBean.getXinyzj().size(); i++) {
                    mZjlist.add(allDictBean.getXinyzj().get(i).getMc());
                    mMZjcodelist.add(allDictBean.getXinyzj().get(i).getCode());
                }
                initPicker(mZjlist, mJingwaiZongjiao);
                break;
            }
            case R.id.jingwai_youxiaoriqi: {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                // Validity, arrival and leave dates range up to 2100-01-01 and open on today's
                // date.
                initDataPick(mJingwaiYouxiaoriqi, 1900, 1, 1, 2100, 01, 01, year, month, day);
                break;
            }
            case R.id.jingwai_dida: {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                initDataPick(mJingwaiDida, 1900, 1, 1, 2100, 01, 01, year, month, day);
                break;
            }
            case R.id.jingwai_likai: {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                initDataPick(mJingwaiLikai, 1900, 1, 1, 2100, 01, 01, year, month, day);
                break;
            }
            case R.id.jingwai_laihua:
                mLaihuaList = new ArrayList<>();
                mLaihuacodeList = new ArrayList<>();
                for (int i = 0; i < allDictBean.getLaihmd().size(); i++) {
                    mLaihuaList.add(allDictBean.getLaihmd().get(i).getMc());
                    mLaihuacodeList.add(allDictBean.getLaihmd().get(i).getCode());
                }
                initPicker(mLaihuaList, mJingwaiLaihua);
                break;
            // The nationality list is not shown here. SideMainActivity is started with tag
            // "guoji", and the chosen name comes back as an InfoEvent in onEventMainThread.
            case R.id.jingwai_guoji: {
                Intent intent = new Intent(this, SideMainActivity.class);
                intent.putExtra("tag", "guoji");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Builds a date wheel bounded by the start and stop dates and preselects the sel date. The
     * view's text changes only when the picker_sub button inside the picker_header layout is
     * pressed.
     */
    private void initDataPick(final TextView textView, int startyear, int startmouth, int startday, int stopyear, int stopmouth, int stopday, int selyear, int selmouth, int selday) {
        final DatePicker datepicker = new DatePicker(this);
        View topview = View.inflate(this, R.layout.picker_top, null);
        View view = View.inflate(this, R.layout.picker_header, null);
        datepicker.setFooterView(view);
        datepicker.setHeaderView(topview);
        datepicker.setTextSize(22);
        datepicker.setAnimationStyle(R.style.Animation_Popup);
        datepicker.setCycleDisable(true);
        datepicker.setOffset(2);
        datepicker.setDividerColor(getResources().getColor(R.color.picker_line));
        datepicker.setTextColor(getResources().getColor(R.color.ty_color9));
        datepicker.setCanceledOnTouchOutside(true);
        datepicker.setUseWeight(true);
        datepicker.setTopPadding(ConvertUtils.toPx(this, 10));
        datepicker.setRangeEnd(stopyear, stopmouth, stopday);
        datepicker.setRangeStart(startyear, startmouth, startday);
        datepicker.setSelectedItem(selyear, selmouth, selday);
        datepicker.setResetWhileWheel(false);
        view.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is written without zero padding: month 3 and day 7 give "-3-7". This is
                // the form that StringToData receives at save time.
                textView.setText(datepicker.getSelectedYear() + "-"
                        + datepicker.getSelectedMonth() +
                        "-" + datepicker.getSelectedDay());
                datepicker.dismiss();
            }
        });
        datepicker.show();
    }

    /**
     * Looks up the code for a display name. nclist and mccodelist are filled in the same loop, so
     * index i of one pairs with index i of the other. The first equal name wins, and "" is
     * returned when no name matches.
     */
    private String initCode(String mc, List<String> nclist, List<String> mccodelist) {

        for (int i = 0; i < mccodelist.size(); i++) {
            // Example: names ["A","B"] with codes ["x","y"] and mc "B" return "y".
            if (nclist.get(i).equals(mc)) {
                return mccodelist.get(i);
            }
        }
        return "";
    }

    /**
     * 单个选择器
     */
    private void initPicker(List<String> xllist, final TextView view) {
        // Opens a single-column wheel over the given names and writes the chosen name, not its
        // code, into the target view.
        final OptionPicker pickerxl = new OptionPicker(this, xllist);
        View topview = View.inflate(this, R.layout.picker_top, null);
        View view2 = View.inflate(this, R.layout.picker_header, null);
        pickerxl.setFooterView(view2);
        pickerxl.setHeaderView(topview);
        // Reopening preselects the name already shown. Empty text leaves the picker's default
        // selection.
        if (!view.getText().toString().equals("")) {
            pickerxl.setSelectedItem(view.getText().toString());
        }
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        // The pick callback does nothing. The value is read with getSelectedItem only when the
        // picker_sub button is pressed.
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }
        });
        view2.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * Nothing is sent when validation fails. isCompleteJw has already shown a toast for the first
     * missing field.
     */
    public void onViewClickedsave() {
        if (isCompleteJw()) {
            upadtejingwai("");
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Only events coded "guoji" are handled; any other code is ignored.
        if (event.getCode().equals("guoji")) {
            mJingwaiGuoji.setText(event.getMc());
            guojilist = new ArrayList<>();
            mGuojicodelist = new ArrayList<>();
            for (int i = 0; i < allDictBean.getGuoj().size(); i++) {
                guojilist.add(allDictBean.getGuoj().get(i).getMc());
                mGuojicodelist.add(allDictBean.getGuoj().get(i).getCode());
            }
            // The chosen display name is mapped back to its code through the full 国籍 dictionary. A
            // name that is not found gives "", and isCompleteJw then reports 国籍 as unselected.
            mGuoji=initCode(event.getMc(),guojilist,mGuojicodelist);

        }
    }

    /**
     * 修改境外人员
     */

    private void upadtejingwai(String s) {
        pd.show();
        // Exactly "男" maps to "1". Any other text, including "女", maps to "2".
        if (mJingwaiXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }
        HashMap<String, Object> map2 = new HashMap<>();
        // The code is looked up again only if this picker was opened during this visit. Otherwise
        // the value seeded by initJw stays, or "" for a new entry, and an empty code leaves the
        // key out of the request.
        if (mJobtypelist.size() > 0) {
            zhiyeType = String.valueOf(initCode(mJingwaiZhiyetype.getText().toString().trim(), mJobtypelist, mMJobtypecodelist));
        }
        if (!zhiyeType.equals("")) {
            map2.put("zhiYLB.code", zhiyeType);
        }
        if (mLaihuaList.size() > 0) {
            mLaihuabudi = String.valueOf(initCode(mJingwaiLaihua.getText().toString().trim(), mLaihuaList, mLaihuacodeList));

        }
        if(!mLaihuabudi.equals("")){
            map2.put("laiHMD.code", mLaihuabudi);
        }
        // 证件类型 follows the same rule: a fresh lookup only when the picker was opened, otherwise
        // the seeded zzgb value.
        if (mZjTypejList.size() > 0) {
            mZhengjianleixing = String.valueOf(initCode(mjingwaiZhengjianType.getText().toString().trim(), mZjTypejList, mMZjTypejcodeList));

        }
        if(!mZhengjianleixing.equals("")){
            map2.put("zhengJZhL.zzgb", mZhengjianleixing);
        }
        // If neither radio is checked, shiFZhDGZhRY keeps its earlier value, which is "" for a new
        // entry.
        if (mGuanzhu1.isChecked()) {
            shiFZhDGZhRY = "1";
        } else if (mGuanzhu2.isChecked()) {
            shiFZhDGZhRY = "2";
        }
        if (mZjlist.size() > 0) {
            zongJXY = String.valueOf(initCode(mJingwaiZongjiao.getText().toString().trim(), mZjlist, mMZjcodelist));

        }
        if(!zongJXY.equals("")){
            map2.put("zongJXY", zongJXY);
        }

        map2.put("fangWXXId", fangWXXId);
        // The id is sent only for an existing record. The success toast uses the same check to
        // tell an edit from a new save.
        if (mJwryListBean != null) {
            map2.put("id", String.valueOf(mJwryListBean.getId()));
        }
        map2.put("clientStaffId", mStaff.getId());
        map2.put("xingMCH", mJingwaiZhongname.getText().toString());
        map2.put("xingMEN", mJingwaiFristname.getText().toString());
        map2.put("xingEN", mJingwaiName.getText().toString());
        map2.put("xingB.code", xingb);
        // Date fields go through StringToData from the "year-month-day" text shown in the views.
        map2.put("chuShRQ", MyDateUtils.StringToData(mJingwaiShengri.getText().toString()));
        map2.put("guoJ.code", mGuoji);
        map2.put("zhengJHM", mJingwaiZhengjiannum.getText().toString());
        map2.put("zhengJYXQ", MyDateUtils.StringToData(mJingwaiYouxiaoriqi.getText().toString()));
        map2.put("lianXFSh", mJingwaiLianxi.getText().toString());
        map2.put("xianZhXZh", mJingwaiXianzhuzhi.getText().toString());
        map2.put("fuWChS", mJingwaiFuwu.getText().toString());
        map2.put("daoDShJ", MyDateUtils.StringToData(mJingwaiDida.getText().toString()));
        map2.put("yuJLKShJ", MyDateUtils.StringToData(mJingwaiLikai.getText().toString()));
        map2.put("shiFZhDGZhRY", shiFZhDGZhRY);
        // All fields go as a single post to the editJWRYXX endpoint.
        OkBase ok = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.portal.example/rest/wggl/rkzf/xxcj/editJWRYXX")
                .setParams(map2).build();
        // Caching is turned off so every save reaches the server.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(ok, new Callback<JIngwaiBean>() {
            @Override
            public void onSuccess(JIngwaiBean jIngwaiBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (mJwryListBean != null) {
                    ToastUtils.showShortToast("修改境外信息成功");
                } else {
                    ToastUtils.showShortToast("保存境外信息成功");
                }
                // The form closes only on success. On failure it stays open with the input kept,
                // and the server's message is shown.
                finish();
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
     * Checks the fields in a fixed order and stops at the first missing one, so only one toast
     * appears per attempt. The Chinese name, English given name, address, service place and the
     * date fields apart from birth are not required.
     */
    public boolean isCompleteJw() {
        if (mJingwaiFristname.getText().toString().equals("")) {
            ToastUtils.showShortToast("外文名未填写！");
            return false;
        }

        if (mJingwaiXingbie.getText().toString().equals("")) {
            ToastUtils.showShortToast("性别未选择！");
            return false;
        }
        if (mJingwaiShengri.getText().toString().equals("")) {
            ToastUtils.showShortToast("出生日期未选择！");
            return false;
        }
        // This checks the code, not the shown text, so a name without a dictionary match counts as
        // unselected.
        if (mGuoji.equals("")) {
            ToastUtils.showShortToast("国籍未选择！");
            return false;
        }
        if (mJingwaiLianxi.getText().toString().equals("")) {
            ToastUtils.showShortToast("境外联系方式未填写！");
            return false;
        }
        if (mjingwaiZhengjianType.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件类型未选择！");
            return false;
        }
        if (mJingwaiZhengjiannum.getText().toString().equals("")) {
            ToastUtils.showShortToast("证件号码未输入！");
            return false;
        }
        return true;
    }

    /**
     * 删除境外人员
     */
    public void onViewClickedDel() {
        // delect runs only from the confirm button's callback. Dismissing the dialog sends
        // nothing.
        MaterialDialog dialog = DialogUtil.getBasicDialog(this, null,
                getString(R.string.tips_str), "确定要删除此条数据吗", 0,
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delect();
                    }
                });
        dialog.show();
    }

    private void delect() {
        pd.show();
        HashMap<String, Object> map2 = new HashMap<>();
        // The record's id identifies the row to delete, so this path needs a record passed in
        // through the intent.
        map2.put("id", String.valueOf(mJwryListBean.getId()));
        // The DELETE intent travels as a _method parameter inside a post request, together with
        // jwry set to 0.
        map2.put("_method", "DELETE");
        map2.put("jwry", 0);
        // postForString makes the callback receive the raw response text instead of a parsed bean.
        OkBase ok = new OkBase.Builder().setRequestType("postForString")
                .setRequestUrl("https://www.portal.example/rest/wggl/rkzf/xxcj/deleteZhuFRYXXById")
                .setParams(map2).build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(ok, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if (pd != null) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("删除成功");
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure the dialog is closed and the activity stays open, with no toast
                // shown.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
