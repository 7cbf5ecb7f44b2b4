/*
 * Lets a user hand a reported case to a mediation center. The case id, urgency, center and
 * starting event type arrive as intent extras. The user writes a dispatch opinion and may pick
 * another event type from a server list. Confirming starts a chain of requests, each begun from
 * the previous one's success callback: permission check, then event-type update, then dispatch. pd
 * stays shown through the last two steps, and its dismiss listener, armed once the check passes,
 * returns the user to the to-do list whenever the chain stops before both responses are stored.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 移交至调解中心
 */
public class YiZhiTiaoJieZhongXinActivity extends CommonWithToolbarActivity {
    /**
     * Read from the app config in onCreate; its id is sent as clientStaffId by isvalidCaoZ,
     * UpDateSJLXData and DiaoDuZhiPaiData.
     */
    private Staff mStaff;
    String shijianID = "";
    String jinjichengdu = "";
    /**
     * Starts as the intent extra and is replaced when the user picks an item in MaoDunJiuFenData;
     * while it is empty, the confirm click stops at the event-type prompt.
     */
    String shiJLXId = "";
    String tiaojiezhongxin_name = "";//调解中心name
    String tiaojiezhongxin_id = "";//调解中心id
    String shijianleixing = "";//事件类型
    TextView mTvShijianleixing;
    TextView mTvTiaojiezhongxin;
    EditText mEdt;
    Button mSure;
    private boolean flag;
    /**
     * Both responses stay null until their requests succeed; the dismiss listener set in onCreate
     * checks them for null to tell whether the chain reached the dispatch response.
     */
    CodeBean diaoduzhipaiBean;
    ErrorInfo shijianleixingBean;
    /**
     * watcher compares the text length with this value; shorter text disables the confirm button.
     */
    int MIN_NUM = 0; // 最少字数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_yizhi_tiaojiezhongxins);
        // Must come after setContentView, because the binding looks the views up in the window's
        // decor view; the view fields used below are null until it runs.
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // getExtras() must not be null here; a key that is absent leaves its field null instead of
        // the empty default.
        shijianID = getIntent().getExtras().getString("shijianID");
        jinjichengdu = getIntent().getExtras().getString("jinjichengdu");
        tiaojiezhongxin_name = getIntent().getExtras().getString("tiaojiezhongxin_name");
        tiaojiezhongxin_id = getIntent().getExtras().getString("tiaojiezhongxin_id");
        shijianleixing = getIntent().getExtras().getString("shijainlexing");
        shiJLXId =getIntent().getExtras().getString("shijainlexingId");
        // The label is overwritten only for a non-empty extra, so otherwise the layout's own text
        // stays.
        if (shijianleixing!=null&&!shijianleixing.equals("")) {
            mTvShijianleixing.setText(shijianleixing);
        }
        //监听字数
        mEdt.addTextChangedListener(watcher);
        mTvTiaojiezhongxin.setText(tiaojiezhongxin_name);
        setCenterText("移交至调解中心");
        // Does nothing until isvalidCaoZ sets isshijianleixing. Example: the update answers with a
        // code other than "0", so shijianleixingBean is set but diaoduzhipaiBean is still null,
        // and dismissing pd opens the list and finishes all activities. After a dispatch response,
        // both are set, so the listener does nothing.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (isshijianleixing){
                    if (diaoduzhipaiBean == null || shijianleixingBean == null){
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "待办");
                        startActivity(ShangBaoListActivity.class,bundle);
                        ActivityCollector.finishAll();
                    }
                }

            }
        });
    }

    /**
     * 监听字数
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("字数不能为空哦");
                mSure.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            } else {
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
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
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }
    };

    /**
     * 获取矛盾纠纷事件类型并弹出选择框
     */
    private void MaoDunJiuFenData() {
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.case-platform.example/rest/case/sjlx/mdjf")
                .build();
        // Names are added in server order, so the dialog's `which` index points back into
        // getData() for both the name and the id.
        finalOkGo.request(okBase, new Callback<ShaiXuanData>() {
            @Override
            public void onSuccess(final ShaiXuanData shaiXuanData) {
                List<String> shaiXuanNames = new ArrayList<>();
                for (DATA data : shaiXuanData.getData()) {
                    shaiXuanNames.add(data.getName());
                }
                String[] itemNames = shaiXuanNames.toArray(new String[shaiXuanNames.size()]);
                new MaterialDialog.Builder(YiZhiTiaoJieZhongXinActivity.this)
                        .title("请选择事件类型")
                        .items(itemNames)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mTvShijianleixing.setText(shaiXuanData.getData().get(which).getName());
                                shiJLXId = shaiXuanData.getData().get(which).getId();
                            }
                        }).show();
                // pd is dismissed only after the dialog is shown; once isshijianleixing is true
                // and a response is still null, this dismissal also triggers the return to the
                // list.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /*
     *  更新事件类型
     *  */
    private void UpDateSJLXData(){
        pd.show();
        // Sends the case id, chosen event type id, urgency and staff id.
        HashMap<String,Object> params = new HashMap<>();
        params.put("caseId",shijianID);
        params.put("shiJLXId",shiJLXId);
        params.put("jinJChDId",jinjichengdu);
        params.put("clientStaffId",mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.case-platform.example/rest/casemanage/updateLX")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo infoBean) {
                // Stored before the code check, so on an error code the listener sees this
                // response set and the dispatch response still null.
                shijianleixingBean = infoBean;
                if (infoBean.getCode().equals("0")){
                    DiaoDuZhiPaiData();
                } else {
                    ToastUtils.showShortToast(infoBean.getMsg());
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 调度指派
     */
    private void DiaoDuZhiPaiData() {
        // Called only from UpDateSJLXData on code "0"; it does not show pd itself but relies on it
        // still being shown.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shangBId", shijianID);
        // The opinion is trimmed, matching the check in onViewClicked.
        params.put("yiJ", mEdt.getText().toString().trim());
        params.put("deptId", tiaojiezhongxin_id);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.case-platform.example/rest/casemanage/diaod")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                // Assigned before dismissing pd, so the listener finds both responses set and
                // leaves navigation to the success branch; on a non-"0" code the user stays here
                // with a failure toast.
                diaoduzhipaiBean = codeBean;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("0".equals(codeBean.getCode())) {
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
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Reached through the binding for the event-type label and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shijianleixing://事件类型
                MaoDunJiuFenData();
                break;
            case R.id.sure://确定
                // Trimming means an opinion of only spaces counts as empty.
                if (mEdt.getText().toString().trim().equals("")||mEdt.getText().toString().trim().length() == 0) {
                    ToastUtils.showLongToast("请输入调度意见");
                }else{
                    // Both the label text and shiJLXId must be set; a label filled from the extra
                    // without an id extra still blocks confirmation.
                    if (mTvShijianleixing.getText().toString().trim().equals("")||mTvShijianleixing.getText().toString().trim().length() == 0||shiJLXId.equals("")) {
                        ToastUtils.showLongToast("请选择事件类型");
                    }else{
                        isvalidCaoZ(shijianID,"diaod");
                    }
                }
                break;
        }
    }
    /**
     * Asks whether this staff member may run operation caozlx on the case. Only code "1000"
     * continues the chain, "1001" shows the server message, and any other code does nothing. No pd
     * is shown for this request.
     */
    public void isvalidCaoZ(String caseid,String caozlx) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseid", caseid);
        params.put("caozlx", caozlx);
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.case-platform.example/rest/casemanage/validCaoZ")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1000")) {//可以操作
                    // Set before the update starts, so the dismiss listener is armed for every
                    // later dismissal of pd in this activity; nothing resets it.
                    isshijianleixing = true;
                    UpDateSJLXData();
                } else if (errorInfo.getCode().equals("1001")) {//不可以操作
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                flag = false;
                Toast.makeText(YiZhiTiaoJieZhongXinActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Declared after the methods but initialised with the other fields, so it is false when
     * onCreate runs.
     */
    private boolean isshijianleixing = false;

}
