/*
 * Lets a leader enter a supervision opinion for an event and submit it. The event and department
 * ids come from the intent extras shiJXXId and duBDeptId, and the staff id comes from app config.
 * The sure button is routed by the binding class to onViewClicked, which rejects empty text and
 * otherwise calls initDuban to POST the opinion. When the response code is "0", it shows a toast,
 * finishes, and posts a SuccessBean on EventBus for subscribers elsewhere.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.SuccessBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:  领导督办
 */
public class LingdaoDuBanActivity extends CommonWithToolbarActivity {


    EditText edt;
    Button sure;
    private Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_huitui1);
        ButterKnife.bind(this);
        setCenterText("事件督办");
        edt.setHint("请输入督办意见");
        // Must be set before any click, because initDuban reads its id.
        mStaff= ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
    }

    public void onViewClicked() {
        // Checks the raw text, so input made only of spaces passes here, although initDuban then
        // sends it trimmed to an empty string.
        if(edt.getText().toString().isEmpty()){
            ToastUtils.showShortToast("请输入督办意见");
        }else{
            initDuban();
        }
    }

    private void initDuban() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shiJXXId",getIntent().getStringExtra("shiJXXId"));
        params.put("duBYJ",edt.getText().toString().trim());
        params.put("duBDeptId",getIntent().getStringExtra("duBDeptId"));
        params.put("clientStaffId", mStaff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.service.example/rest/case/dub")
                .setParams(params).setButton(sure)
                .build();
        finalOkGo.request(okBase, new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if(pd!=null&&pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code "0" counts as success; any other code leaves the screen open with no
                // message.
                if("0".equals(codeBean.getCode())){
                    ToastUtils.showShortToast("事件督办成功");
                    // The EventBus post still runs after finish, because finish only schedules the
                    // activity to close.
                    finish();
                    EventBus.getDefault().post(new SuccessBean("1","1"));

                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Shows the error with a plain Toast rather than ToastUtils, which the success
                // path uses.
                Toast.makeText(LingdaoDuBanActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
