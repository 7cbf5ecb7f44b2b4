package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.shensu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.url.Urls;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 事件审核：填写审核意见提交，成功后详情页重新加载
 */
public class SJShenSUActivity extends CommonWithToolbarActivity {
    EditText mEdt;
    Button mSure;
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        setCenterText("事件审核");
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mEdt = (EditText) findViewById(R.id.edt);
        mSure = (Button) findViewById(R.id.sure);
        mEdt.setHint("请输入审核意见");
        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEdt.getText().toString().trim().isEmpty()) {
                    ToastUtils.showShortToast("请输入审核意见");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("shiJXXId", getIntent().getStringExtra("shiJXXId"));
        map.put("duBDeptId", getIntent().getStringExtra("duBDeptId"));
        map.put("yiJ", mEdt.getText().toString().trim());
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(Urls.SHIJSHS)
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
                    ToastUtils.showShortToast("审核提交成功");
                    finish();
                    EventBus.getDefault().post(new SaveInfoEvent("1", "up"));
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
