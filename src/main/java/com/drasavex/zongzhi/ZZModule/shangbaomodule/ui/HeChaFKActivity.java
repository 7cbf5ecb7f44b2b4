package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 核查反馈：提交核查意见，成功后以结果码 4000 返回并关闭详情页
 */
public class HeChaFKActivity extends CommonWithToolbarActivity {
    private static final int CODE = 4000;
    EditText mEdt;
    Button mSure;
    private Staff mStaff;
    private String shangBId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        shangBId = getIntent().getExtras().getString("shangBId");
        setCenterText(getIntent().getExtras().getString("tagname"));
        mEdt = (EditText) findViewById(R.id.edt);
        mSure = (Button) findViewById(R.id.sure);
        mEdt.setHint("请输入核查意见");
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdt.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast("请输入核查意见");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shangBId);
        map.put("yiJ", mEdt.getText().toString().trim());
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.HECH)
                .setParams(map)
                .setButton(mSure)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if ("0".equals(codeBean.getCode())) {
                    ToastUtils.showShortToast("核查反馈成功");
                    setResult(CODE);
                    finish();
                } else {
                    ToastUtils.showShortToast(codeBean.getMsg());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                ToastUtils.showShortToast(errorInfo.getMsg());
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
