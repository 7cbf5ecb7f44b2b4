/*
 * Collects a written opinion and posts it, together with the record id and staff id, to an
 * endpoint picked from tagname; on a zero result code it then runs done(). Subclasses change the
 * behavior through three hooks: params() for extra fields, url() for the endpoint and done() for
 * the follow-up step. onViewClicked drives the flow, calling params(), then url(), then done().
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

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
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 填写意见后办结、退回或挂起事件（tagname 为操作名称），成功后回到待办列表；核查反馈、事件审核用同一表单
 */
public class HuiTuiActivity extends CommonWithToolbarActivity {
    /**
     * Both views are bound by ButterKnife.bind in onCreate and stay null before that call.
     */
    EditText mEdt;
    Button mSure;

    private Staff mStaff;
    private String shangBId;
    protected String tagname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        ButterKnife.bind(this);
        // Registers with the collector whose finishAll() runs in done().
        ActivityCollector.addActivity(this);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // Both extras are read unconditionally, so the starting intent must carry a bundle.
        shangBId = getIntent().getExtras().getString("shangBId");
        tagname = getIntent().getExtras().getString("tagname");
        setCenterText(tagname);
        mEdt.setHint("请输入" + tagname + "意见");
    }

    public void onViewClicked() {
        if (mEdt.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast("请输入" + tagname + "意见");
            return;
        }
        pd.show();
        // The opinion and staff id are put after params(), so they overwrite any same-named keys
        // that a subclass adds.
        HashMap<String, Object> map = params();
        map.put("yiJ", mEdt.getText().toString().trim());
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl(url())
                .setParams(map)
                .setButton(mSure)
                .build();
        finalOkGo.request(base, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only the string "0" counts as success; any other code shows the server message
                // and keeps the form open for another try.
                if ("0".equals(codeBean.getCode())) {
                    done();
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

    protected HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shangBId", shangBId);
        return map;
    }

    /**
     * The exact "直接办结" check must come before the contains("办结") test, which would also match it.
     * So "直接办结" goes to zhiJBJ, "办结" to banj, "退回" to huit, and a name containing neither word
     * goes to zuof.
     */
    protected String url() {
        if (tagname.equals("直接办结")) {
            return Urls.zhiJBJ;
        } else if (tagname.contains("办结")) {
            return Urls.banj;
        } else if (tagname.contains("退回")) {
            return Urls.huit;
        }
        return Urls.zuof;
    }

    protected void done() {
        ToastUtils.showShortToast(tagname + "成功");
        Bundle bundle = new Bundle();
        bundle.putString("name", "待办");
        // The list screen is started before finishAll(), with its name extra set to "待办".
        startActivity(ShangBaoListActivity.class, bundle);
        ActivityCollector.finishAll();
    }
}
