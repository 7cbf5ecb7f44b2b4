/*
 * Shows and edits the owner details of one record. On start it loads the record's owner fields and
 * a list of candidate rows from the server, fills the form, and highlights the row whose id
 * matches the one passed in. The toolbar's right button posts the form back. mFDxxID is shared: it
 * starts from an intent extra, the list click handler replaces it with the tapped row's id, and
 * submit sends it as fangDXX.id. While mCheckBoxIsone is checked, the owner block is hidden and
 * its fields are neither validated nor sent.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.RtnAddFangZhuBean;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.RtnIDBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.OtherUtils;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddLandlordActivity extends CommonWithToolbarActivity {


    @BindView(R.id.recyclerView)
    MyRecycleView mRecyclerView;
    @BindView(R.id.check_box_isone)
    CheckBox mCheckBoxIsone;
    @BindView(R.id.check_box_iszizhu)
    CheckBox mCheckBoxIszizhu;
    @BindView(R.id.fzh_xingming)
    EditText mFzhXingming;
    @BindView(R.id.jiben_xingbie)
    TextView mJibenXingbie;
    @BindView(R.id.liushou_shenfenzheng)
    EditText mLiushouShenfenzheng;
    @BindView(R.id.edt_huajierenlianxifangshi)
    EditText mEdtHuajierenlianxifangshi;
    @BindView(R.id.btn_qianding)
    TextView mBtnQianding;
    @BindView(R.id.isVisibility)
    LinearLayout mIsVisibility;


    /**
     * The adapter is built over this same list, so rows are added to it in place and then
     * notifyDataSetChanged is called; replacing the field would detach it from the adapter.
     */
    private List<RtnAddFangZhuBean.FdListBean> mList;
    private MyQuickAdapter mAdapter;
    private String mId;
    private String mType;
    /**
     * Id of the selected row, which initData compares against the loaded row ids; each row tap
     * overwrites it, and submit sends whatever value it holds then.
     */
    private String mFDxxID;
    /**
     * Filled from the form on each submit; xingm and xingb go into the request, while the id
     * number is read from the field again.
     */
    private String shenfzhh;
    private String xingm;
    private String xingb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused input visible by shifting the window instead of resizing the
        // layout, so the list and form keep their size when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.addlandlordactivity);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view; every @BindView field is null until this runs.
        ButterKnife.bind(this);
        setCenterText("房主信息");
        setRightText("完成");

        // The id extra selects the record to load and is sent back as id; the type extra is read
        // but not used in this class.
        mFDxxID = getIntent().getStringExtra("mFDxxID");
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        // initView also starts the load, so the listeners and the adapter exist before any
        // response arrives.
        initView();

    }

    /**
     * 初始化view
     */
    private void initView() {
        // Checked hides the mIsVisibility block and unchecked shows it; setChecked in initData
        // also fires this when the state changes, so the loaded flag decides the block's
        // visibility.
        mCheckBoxIsone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsVisibility.setVisibility(View.GONE);
                } else {
                    mIsVisibility.setVisibility(View.VISIBLE);
                }
            }
        });
        mCheckBoxIszizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // Each row shows name, sex and id number; a checked row gets the item_bg color and every
        // other row gets white, so the selection is visible.
        mAdapter = new MyQuickAdapter<RtnAddFangZhuBean.FdListBean>(R.layout.item_addlandlord, mList) {
            @Override
            protected void convert(BaseViewHolder helper, RtnAddFangZhuBean.FdListBean item) {
                super.convert(helper, item);
                helper.setText(R.id.name, item.getFangZhXm());
                helper.setText(R.id.sex, item.getFangZhXB().getXingb());
                helper.setText(R.id.sfz, item.getFangZhShFZhH());
                LinearLayout linearLayout = helper.getView(R.id.item_bg);

                if (item.isCheck()) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.item_bg));
                } else {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }

        };
        // Single selection: the loop sets every row's flag explicitly, so tapping position 2 of 4
        // rows leaves rows 0, 1 and 3 unchecked. The tapped row's id then becomes mFDxxID.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                mFDxxID = mList.get(position).getId();
                // A full refresh is used because up to every row's background can change on one
                // tap.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        initData(mId);

    }

    /**
     * 获取接口信息
     */
    private void initData(String id) {
        // The record is requested by the id extra alone.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (null != pd) {
            pd.show();
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://service.example/rest/hljb/client/getFangDFZhXX").setParams(params).build();
        // The cache mode is set through a static setter before the request, so it governs the
        // request that follows it.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RtnAddFangZhuBean>() {
            @Override
            public void onSuccess(RtnAddFangZhuBean data) {
                // The response is applied only while pd is non-null and showing; otherwise the
                // form is left as it was.
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                    if (null != data) {
                        if (data.getZfxx() != null) {
                            // The flags are ints: exactly 1 checks the box and any other value
                            // unchecks it.
                            if (1 == data.getZfxx().getFangDFZhYZh()) {
                                mCheckBoxIsone.setChecked(true);
                            } else {
                                mCheckBoxIsone.setChecked(false);
                            }
                            if (1 == data.getZfxx().getShiFZZh()) {
                                mCheckBoxIszizhu.setChecked(true);
                            } else {
                                mCheckBoxIszizhu.setChecked(false);
                            }
                            // A null field leaves that view's current text untouched.
                            if (data.getZfxx().getFangZhXm() != null) {
                                mFzhXingming.setText(data.getZfxx().getFangZhXm());
                            }
                            if (data.getZfxx().getFangZhXB() != null) {
                                mJibenXingbie.setText(data.getZfxx().getFangZhXB().getXingb());
                            }
                            if (data.getZfxx().getFangZhShFZhH() != null) {
                                mLiushouShenfenzheng.setText(data.getZfxx().getFangZhShFZhH());
                            }
                            if (data.getZfxx().getFangZhLXDH() != null) {
                                mEdtHuajierenlianxifangshi.setText(data.getZfxx().getFangZhLXDH());
                            }
                            // 1 shows "是" and anything else shows "否"; submit maps "是" back to 1,
                            // so a loaded 1 or 0 is sent back unchanged.
                            mBtnQianding.setText(data.getZfxx().getFangZhQDZhAZRBZhSh() == 1 ? "是" : "否");
                        }
                        if (data.getFdList() != null) {
                            List<RtnAddFangZhuBean.FdListBean> fdList = data.getFdList();
                            // The row whose id equals mFDxxID starts highlighted; a row tap later
                            // moves the highlight.
                            for (int i = 0; i < fdList.size(); i++) {
                                if (mFDxxID.equals(fdList.get(i).getId())) {
                                    fdList.get(i).setCheck(true);
                                } else {
                                    fdList.get(i).setCheck(false);
                                }
                            }
                            // Rows are appended, not swapped in.
                            mList.addAll(fdList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }


            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // On failure the form stays as it was; only super.onFailed and the dismissal run.
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * 提交
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        shenfzhh = mLiushouShenfenzheng.getText().toString().trim();
        xingm = mFzhXingming.getText().toString().trim();
        // "男" gives code "1" and any other text gives "2"; for example "女" gives "2". A
        // placeholder or empty sex is rejected by isCheck before the code is sent.
        if (mJibenXingbie.getText().toString().equals("男")) {
            xingb = "1";
        } else {
            xingb = "2";
        }
        params.put("id", mId);
        params.put("fangDXX.id", mFDxxID);
        // The checkboxes are sent as 1 or 0.
        params.put("fangDFZhYZh", mCheckBoxIsone.isChecked() ? 1 : 0);
        params.put("shiFZZh", mCheckBoxIszizhu.isChecked() ? 1 : 0);
        // There are three outcomes. If checked, the owner fields are skipped and the form posts.
        // If unchecked and isCheck passes, the fields are added and the form posts. If unchecked
        // and isCheck fails, the method returns after isCheck's toast. Because of &&, isCheck runs
        // only when the box is unchecked.
        if (!mCheckBoxIsone.isChecked() && isCheck()) {
            params.put("fangZhXm", xingm);
            params.put("fangZhXB.code", xingb);
            // The id number and phone are sent as typed, untrimmed, unlike the trimmed name.
            params.put("fangZhShFZhH", mLiushouShenfenzheng.getText().toString());
            params.put("fangZhLXDH", mEdtHuajierenlianxifangshi.getText().toString());
            // Turns the yes/no text back into 1 or 0, matching what initData displayed.
            params.put("fangZhQDZhAZRBZhSh", "是".equals(mBtnQianding.getText().toString()) ? 1 : 0);
        } else if (!mCheckBoxIsone.isChecked()) {
            return;
        }
        pd.show();
        OkBase okBase = new OkBase.Builder().setRequestType("post").setRequestUrl("https://service.example/rest/hljb/client/editFDFZhXX").setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RtnIDBean>() {
            @Override
            public void onSuccess(RtnIDBean data) {
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // The returned body is not read; success shows a toast and closes the screen.
                ToastUtils.showShortToast("提交成功！");
                finish();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }
                // The server's message is shown, and the screen stays open so the user can retry.
                ToastUtils.showShortToast(error.getMsg());
            }
        });


    }

    @OnClick({R.id.jiben_xingbie, R.id.btn_qianding})
    public void onViewClicked(View view) {
        // Each of the two views opens a picker with its own two options, and the choice is written
        // back into that same view.
        switch (view.getId()) {
            case R.id.jiben_xingbie:
                List<String> jibens = new ArrayList<>();
                jibens.add("男");
                jibens.add("女");
                initPicker(jibens, mJibenXingbie);
                break;
            case R.id.btn_qianding:
                List<String> znzhsr = new ArrayList<>();
                znzhsr.add("是");
                znzhsr.add("否");
                initPicker(znzhsr, mBtnQianding);
                break;
        }
    }

    /**
     * The choice reaches v only when picker_sub is tapped; onOptionPicked does nothing, so closing
     * the picker any other way leaves v unchanged.
     */
    private void initPicker(List<String> xllist, final TextView v) {
        final OptionPicker pickerxl = new OptionPicker(this, xllist);
        View pickertop = View.inflate(this, R.layout.picker_top, null);
        View pickerhead = View.inflate(this, R.layout.picker_header, null);
        pickerxl.setFooterView(pickerhead);
        pickerxl.setHeaderView(pickertop);
        // Non-empty current text preselects that option, so reopening the picker starts at the
        // previous choice.
        if (!v.getText().toString().equals(""))
            pickerxl.setSelectedItem(v.getText().toString());
        pickerxl.setTextSize(22);
        pickerxl.setAnimationStyle(R.style.Animation_Popup);
        pickerxl.setCycleDisable(true);
        // The offset sets how many items are shown above and below the selected one, and cycling
        // is off, so the two options do not wrap.
        pickerxl.setOffset(2);
        pickerxl.setDividerColor(getResources().getColor(R.color.picker_line));
        pickerxl.setTextColor(getResources().getColor(R.color.ty_color9));
        pickerxl.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {

            }

        });
        // pickerhead is installed as the footer and holds the confirm view.
        pickerhead.findViewById(R.id.picker_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v.setText(pickerxl.getSelectedItem());
                pickerxl.dismiss();
            }
        });
        pickerxl.show();
    }

    /**
     * Checks name, sex and id number in that order and stops at the first failure with a toast and
     * false; true means the owner fields may be sent.
     */
    private boolean isCheck() {
        if (mFzhXingming.getText().toString().trim() == null || "".equals(mFzhXingming.getText().toString().trim())) {
            ToastUtils.showShortToast("请填写房主姓名！");
            return false;
        } else if ("请选择性别".equals(mJibenXingbie.getText().toString().trim()) || "".equals(mJibenXingbie.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择房主性别！");
            return false;
        } else if (mLiushouShenfenzheng.getText().toString().trim() == null || "".equals(mLiushouShenfenzheng.getText().toString().trim())) {

            ToastUtils.showShortToast("请填写房主证件号！");
            return false;
        } else if (mLiushouShenfenzheng.getText().toString().trim().indexOf("*") == -1) {
            if (!"".equals(mLiushouShenfenzheng.getText().toString().trim())) {
                try {
                    if (!OtherUtils.IDCardValidate(mLiushouShenfenzheng.getText().toString().trim()).equals("")) {
                        ToastUtils.showShortToast("请输入正确的身份证号码！");
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("请输入正确的身份证号码！");
                    return false;
                }
            }
        }

        return true;
    }
}
