/*
 * Screen that hands a reported case over to a chosen department: it shows the selected center and
 * event type, takes a written opinion, and on confirm runs a chain of server calls. onViewClicked
 * checks the form, isvalidCaoZ asks whether the operation is allowed, UpDateSJLXData posts the
 * chosen event type, and DiaoDuZhiPaiData posts the dispatch. Each step starts the next only when
 * the previous server code allows it. The inherited progress dialog pd spans the last two calls,
 * and its dismiss listener uses isshijianleixing and the two response beans to decide whether to
 * return to the pending list. View fields are filled by the generated binding during
 * ButterKnife.bind.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;

public class YiZhiHuLubanActivity extends CommonWithToolbarActivity {
    /**
     * Case id from the launching intent; it is sent as caseId, shangBId and caseid in the three
     * requests.
     */
    String shijianID = "";
    String jinjichengdu = "";
    String shiJLXId = "";
    String tiaojiezhongxin_name = "";
    String tiaojiezhongxin_id = "";
    String shijianleixing = "";
    private boolean flag;
    /**
     * Response of the dispatch call; it stays null until that call succeeds, and the dismiss
     * listener reads null as not dispatched.
     */
    CodeBean diaoduzhipaiBean;
    /**
     * Response of the event-type update; it stays null until that call succeeds.
     */
    ErrorInfo shijianleixingBean;
    private Staff mStaff;
    private String shiJEJLX;
    /**
     * Id of the chosen secondary event type; the confirm check requires it to be non-empty, and
     * onActivityResult replaces it after a new pick.
     */
    private String shiJEJLXId;
    private String shiJEJLXP;
    TextView mTvShijianleixing;
    TextView mTvTiaojiezhongxin;
    EditText mEdt;
    Button mSure;

    /**
     * Length threshold used by the watcher; at 0 every length, including empty, enables the
     * button, so the empty-opinion check that applies is the one in onViewClicked.
     */
    int MIN_NUM = 0;


    /**
     * Recolors and enables or disables mSure on each edit of mEdt; both callbacks apply the same
     * length rule.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");

                mSure.setBackgroundColor(getResources().
                        getColor(R.color.bg_gray));
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            } else {
                mSure.setBackgroundColor(getResources().
                        getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");

                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            } else {
                mSure.setBackgroundColor(getResources().
                        getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_yizhi_tiaojiezhongxins);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // getExtras() returns null when the intent carries no extras, so the launching screen must
        // pass a bundle.
        shijianID = getIntent().getExtras().getString("shijianID");
        jinjichengdu = getIntent().getExtras().getString("jinjichengdu");

        tiaojiezhongxin_name = getIntent().getExtras().getString("tiaojiezhongxin_name");
        tiaojiezhongxin_id = getIntent().getExtras().getString("tiaojiezhongxin_id");

        // Key spelled shijainlexing as the sender writes it; when present and non-empty, this
        // label overrides the one composed from the secondary type.
        shijianleixing = getIntent().getExtras().getString("shijainlexing");
        shiJEJLX = getIntent().getExtras().getString("shiJEJLX");
        shiJEJLXP = getIntent().getExtras().getString("shiJEJLXP");
        shiJEJLXId = getIntent().getExtras().getString("shiJEJLXId");
        // Composes a parent-child label only when a secondary type id arrived, e.g. shiJEJLXP "A"
        // and shiJEJLX "B" give "A-B".
        if (shiJEJLXId != null && !shiJEJLXId.isEmpty()) {
            mTvShijianleixing.setText(shiJEJLXP + "-" + shiJEJLX);
        }
        if (shijianleixing != null && !shijianleixing.equals("")) {
            mTvShijianleixing.setText(shijianleixing);
        }
        mEdt.addTextChangedListener(watcher);


        mTvTiaojiezhongxin.setText(tiaojiezhongxin_name);
        setCenterText("移交至护路办");
        // Runs on every dismissal of pd, including the one after a failed update or dispatch.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isshijianleixing) {
                    // A null bean means the update or the dispatch failed or did not answer; the
                    // user is still sent to the pending list and all collected activities are
                    // closed. On dispatch success the bean is set before pd is dismissed, so both
                    // are non-null here and no second navigation starts.
                    if (diaoduzhipaiBean == null || shijianleixingBean == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "待办");
                        startActivity(ShangBaoListActivity.class, bundle);
                        ActivityCollector.finishAll();
                    }
                }
            }
        });
    }
    /**
     * Set true just before UpDateSJLXData shows pd, so the dismiss listener acts only during the
     * update-and-dispatch chain.
     */
    private boolean isshijianleixing = false;
    /**
     * 装他更改事件类型
     */
    private void UpDateSJLXData() {
        // Shown here and dismissed by whichever later callback ends the chain; DiaoDuZhiPaiData
        // does not show it again.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", shijianID);
        params.put("shiJEJLXId", shiJEJLXId);
        params.put("clientStaffId", mStaff.getId());

        OkBase base = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.casemanage-service.example/rest/casemanage/updateLX")
                .setParams(params)
                .build();

        finalOkGo.request(base, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo staff) {
                shijianleixingBean = staff;

                // Code "0" continues with the dispatch while pd stays visible; any other code
                // shows the message and dismisses pd, and the listener then returns to the list
                // because diaoduzhipaiBean is still null.
                if (staff.getCode().equals("0")) {
                    DiaoDuZhiPaiData();
                } else {
                    Toast.makeText(YiZhiHuLubanActivity.this, staff.getMsg(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiHuLubanActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * 装他待调度指派数据
     */
    private void DiaoDuZhiPaiData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", shijianID);
        // Trimmed opinion text; onViewClicked has already rejected an empty one.
        params.put("yiJ", mEdt.getText().toString().trim());
        // Department id passed in by the launching screen.
        params.put("deptId", tiaojiezhongxin_id);
        params.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder().setRequestType("post")
                .setRequestUrl("https://www.casemanage-service.example/rest/casemanage/diaod")
                .setParams(params)
                .build();

        finalOkGo.request(base, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean staff) {
                // Assigned before pd is dismissed, so the dismiss listener sees a non-null bean
                // and leaves navigation to this method.
                diaoduzhipaiBean = staff;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" navigates; any other code keeps the user on this screen with a
                // failure toast.
                if ("0".equals(staff.getCode())) {
                    ToastUtils.showShortToast("调度成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(ShangBaoListActivity.class, bundle);

                    ActivityCollector.finishAll();
                } else {
                    ToastUtils.showShortToast("调度失败");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Dismissing pd here while diaoduzhipaiBean is null makes the dismiss listener
                // return to the list.
                Toast.makeText(YiZhiHuLubanActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }


    /**
     * Target of both bound click listeners; the event-type row opens the picker with request code
     * 1, which onActivityResult matches.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shijianleixing:
                Intent aintent = new Intent(this, PiPeiLei2XingActivity.class);
                startActivityForResult(aintent, 1);
                break;
            case R.id.sure://移交至护路办
                // The trimmed opinion must be non-empty, e.g. "   " trims to "" and is rejected.
                // Then both the label and shiJEJLXId must be non-empty, so a label set only from
                // the shijainlexing extra does not pass without an id.
                if (!mEdt.getText().toString().trim().equals("") && mEdt.getText().toString().trim().length() != 0) {
                    if (!mTvShijianleixing.getText().toString().trim().equals("") && mTvShijianleixing.getText().toString().trim().length() != 0 && shiJEJLXId != null && !shiJEJLXId.equals("")) {
                        isvalidCaoZ(shijianID, "diaod");
                    } else {
                        ToastUtils.showLongToast("请选择事件类型");
                    }
                } else {
                    ToastUtils.showLongToast("请输入调度意见");
                }
                break;
        }
    }

    /**
     * Permission check by GET for operation caozlx on the case. It runs without pd, and only code
     * "1000" moves on to the update chain.
     */
    public void isvalidCaoZ(String caseid, String caozlx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseid", caseid);
        params.put("caozlx", caozlx);
        params.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://www.casemanage-service.example/rest/casemanage/validCaoZ")
                .setParams(params)
                .build();

        finalOkGo.request(base, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1000")) {
                    isshijianleixing=true;
                    UpDateSJLXData();

                } else if (errorInfo.getCode().equals("1001")) {
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                flag = false;
                Toast.makeText(YiZhiHuLubanActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any data returned for request code 1 replaces both the id used by the confirm check and
        // the shown label, e.g. "A" and "B" show "A-B".
        if (requestCode == 1 && data != null) {
            String leixingName = data.getStringExtra("leixingName");
            String firstleixingName = data.getStringExtra("firstleixingName");
            shiJEJLXId = data.getStringExtra("leixingId");
            mTvShijianleixing.setText(firstleixingName + "-" + leixingName);
        }

    }

}
