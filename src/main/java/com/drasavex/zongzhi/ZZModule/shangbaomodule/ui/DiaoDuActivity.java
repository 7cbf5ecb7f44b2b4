/*
 * Collects a dispatch opinion for one reported event and sends it to a chosen unit. The launching
 * intent supplies the unit name, unit id and event id. The sure button is wired by
 * DiaoDuActivity_ViewBinding and runs onViewClicked, which rejects blank text and then calls
 * isvalidCaoZ to ask the server whether the current staff may perform the "diaod" operation. A
 * "1000" answer leads to DiaoDuZhiPaiData, which posts the opinion; on code "0" it opens the to-do
 * list and calls ActivityCollector.finishAll. The post and the dismiss listener share the progress
 * dialog pd, and the listener reads ddzpBean to tell whether a reply was stored.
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

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;

public class DiaoDuActivity extends CommonWithToolbarActivity {
    String staffId = "";
    EditText mEdt;
    Button mSure;

    /**
     * Staff record read from the app config in onCreate. Its id is sent as clientStaffId in both
     * requests, so it must be loaded before any click.
     */
    private Staff mStaff;
    TextView mTvDanweimingcheng;
    String danweimingcheng;
    String danweiId;
    String shijianID;
    /**
     * Holds the last dispatch reply. It stays null until a dispatch post succeeds, and the dismiss
     * listener depends on that.
     */
    CodeBean ddzpBean;
    private boolean flag;
    int MIN_NUM = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_diaodu);
        // Must run before the listeners below, because mEdt, mSure and mTvDanweimingcheng are
        // assigned by DiaoDuActivity_ViewBinding and are null until then.
        ButterKnife.bind(this);
        // Registered with ActivityCollector, whose finishAll is called after a successful dispatch
        // or when pd closes without a reply.
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // FenLiuZhiCYDWActivity puts these three extras before it starts this screen, so a launch
        // without extras fails here.
        danweimingcheng = getIntent().getExtras().getString("name");
        danweiId = getIntent().getExtras().getString("danweiId");
        shijianID = getIntent().getExtras().getString("shijianID");
        setCenterText("调度指派");
        mEdt.addTextChangedListener(watcher);
        mTvDanweimingcheng.setText(danweimingcheng);
        // Acts only while ddzpBean is still null, which means pd was dismissed without a stored
        // dispatch reply, for example by onFailed. It then returns to the to-do list and calls
        // finishAll.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 待办
                if (ddzpBean==null){
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(ShangBaoListActivity.class, bundle);
                    ActivityCollector.finishAll();

                }
            }
        });
    }

    /**
     * Posts the dispatch with the event id as shangBId, the trimmed opinion as yiJ and the target
     * unit as deptId. pd is shown while the request runs.
     */
    private void DiaoDuZhiPaiData() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shijianID);
        map.put("yiJ", mEdt.getText().toString().trim());
        map.put("deptId", danweiId);
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.grid-service.example/rest/casemanage/diaod")
                .setParams(map)
                .setButton(mSure)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean staff) {
                // Stored before pd is dismissed, so the dismiss listener sees a non-null reply and
                // leaves navigation to the code check below.
                ddzpBean = staff;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" counts as success. Any other code keeps the user on this screen
                // with the server message, so the opinion can be sent again.
                if ("0".equals(staff.getCode())) {
                    ToastUtils.showShortToast("调度成功");
                    // 待办
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(ShangBaoListActivity.class, bundle);
                    ActivityCollector.finishAll();
                } else {
                    ToastUtils.showShortToast(staff.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DiaoDuActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Only the sure button reaches this method, through the binding's debouncing listener. The
     * opinion must be non-blank after trimming; for example, "  " shows the prompt and sends
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                if (mEdt.getText().toString().trim().equals("") || mEdt.getText().toString().trim().length() == 0){
                    ToastUtils.showShortToast("请输入调度意见");
                }else {
                    // The operation type "diaod" matches the dispatch endpoint that
                    // DiaoDuZhiPaiData posts to after a "1000" reply.
                    isvalidCaoZ(shijianID,"diaod");
                }
                break;
        }
    }

    /**
     * Response "1000" goes on to the dispatch post and "1001" shows the server message. Any other
     * code does nothing visible; a failure shows its message.
     */
    public void isvalidCaoZ(String caseid,String caozlx){
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseid",caseid);
        map.put("caozlx",caozlx);
        map.put("clientStaffId",mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.grid-service.example/rest/casemanage/validCaoZ")
                .setParams(map)
                .build();
        // The reply is parsed as ErrorInfo because only its code and message are read.
        finalOkGo.request(base, new Callback<ErrorInfo>() {
            @Override
            public void onSuccess(ErrorInfo errorInfo) {
                if (errorInfo.getCode().equals("1000")){
                    DiaoDuZhiPaiData();
                }else if (errorInfo.getCode().equals("1001")){
                    ToastUtils.showShortToast(errorInfo.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(DiaoDuActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On each edit it compares the text length with MIN_NUM, both during and after the change, and
     * sets the sure button's color and its clickable, enabled and focusable state.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("输入不能为空哦");
                mSure.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            }else {
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() < MIN_NUM) {
                ToastUtils.showShortToast("输入不能为空哦");
                mSure.setClickable(false);
                mSure.setEnabled(false);
                mSure.setFocusable(false);
            }else {
                mSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                mSure.setClickable(true);
                mSure.setEnabled(true);
                mSure.setFocusable(true);
            }
        }
    };
}
