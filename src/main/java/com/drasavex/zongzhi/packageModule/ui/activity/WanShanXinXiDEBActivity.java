/*
 * Second step of binding a phone number: the activity takes the number from its launching intent,
 * shows it, and lets the user enter the six-digit SMS code. A background thread counts down from
 * 60 and posts messages to timeHandler, which updates the resend text on the main thread. The
 * count, flag and countThread fields are shared between them, and onDestroy stops both. The next
 * button posts the staff id, number and code to the update endpoint; on code "1000" the stored
 * Staff gets the new mobile, the home screen opens and ActivityCollector.finishAll is called.
 * Tapping the resend text, which is enabled only once a countdown ends, requests a new code and
 * restarts the countdown.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.YzmEntity;
import com.drasavex.zongzhi.packageModule.util.VerifyCodeView;

import java.util.HashMap;

public class WanShanXinXiDEBActivity extends CommonActivity {
    @BindView(R.id.img_fanhui)
    ImageView mImgFanhui;
    @BindView(R.id.verify_code_view)
    VerifyCodeView mVerifyCodeView;
    @BindView(R.id.btn_xiayibu)
    Button mBtnXiayibu;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_fasong)
    TextView mTvFasong;
    /**
     * Phone number passed in by the launching activity; it is sent with both the code request and
     * the update.
     */
    String edttel="";
    /**
     * Seconds left. The countdown thread writes it and timeHandler reads it when a message is
     * handled, since the messages carry no value.
     */
    private int count = 0;
    /**
     * Loop condition of the countdown thread; it is cleared when the count runs out or the
     * activity is destroyed.
     */
    private boolean flag = true;
    private Thread countThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.zhaohuimima_dierbu);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with the key "edtyel", which
        // WanShanXinXiDYBActivity supplies; without extras getExtras returns null and this line
        // throws.
        edttel = bundle.getString("edtyel");
        // The countdown starts at once because the previous screen has just sent a code.
        daoJiShi();
        mTvTel.setText("验证码已发送至"+edttel);
    }

    @Override
    protected void onDestroy() {
        // Clearing flag ends the loop after its current sleep, and interrupt wakes a sleeping
        // thread at once so it exits through InterruptedException. Removing queued messages keeps
        // pending ticks from touching views after destroy.
        flag = false;
        if (countThread != null) {
            countThread.interrupt();
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Resets count to 60, stops any earlier countdown thread and starts a new background thread.
     */
    public void daoJiShi(){
        // Interrupting the earlier thread ends it at its next sleep, so only one thread decrements
        // count after a restart.
        if (countThread != null) {
            countThread.interrupt();
        }
        count = 60;
        // A finished countdown leaves flag false, so it must be set again or the new loop would
        // not run.
        flag=true;
        countThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (flag) {
                        sleep(1000);
                        count--;
                        timeHandler.sendEmptyMessage(0);
                        // Starting from 60 the thread sleeps 61 times. Ticks 1 to 60 bring count
                        // to 0, and the 61st drops it to -1, which is clamped back to 0 before the
                        // finish message is queued after that tick's message.
                        if (count < 0) {
                            count = 0;
                            flag=false;
                            timeHandler.sendEmptyMessage(1);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        countThread.start();
    }
    // what 0: countdown tick, what 1: countdown finished and resend enabled
    Handler timeHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The text is disabled while counting, so no extra code can be requested
                    // before the countdown ends.
                    mTvFasong.setText(String.format(getString(R.string.personal_register_code_time), count));
                    mTvFasong.setEnabled(false);
                    mTvFasong.setTextColor(getResources().getColor(R.color.ty_color10));
                    break;
                case 1:

                    // Re-enables the text so its click reaches getCode.
                    mTvFasong.setText(R.string.personal_register_code_resend);
                    mTvFasong.setEnabled(true);
                    mTvFasong.setTextColor(getResources().getColor(R.color.red));
                    break;
            }
        }
    };
    @OnClick({R.id.img_fanhui, R.id.btn_xiayibu, R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.btn_xiayibu:
                // Only a code of exactly six characters is submitted; null or any other length
                // just shows a prompt.
                if (mVerifyCodeView.getEditContent()==null||mVerifyCodeView.getEditContent().length()!=6){
                    Toast.makeText(this,"请输入验证码！",Toast.LENGTH_SHORT).show();
                }else {
                    changePMobile();
                }
                break;
            case R.id.tv_fasong:
                getCode();
                break;
        }
    }
    private void changePMobile() {
        // The dialog is dismissed in both callbacks.
        pd.show();
        final Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", staff.getId());
        params.put("shoujh", edttel);
        params.put("yanzhm", mVerifyCodeView.getEditContent());
        finalOkGo.request(new OkBase.Builder().setRequestType("post").setRequestUrl("https://www.app.example/rest/system/app/updateMobile")
                .setParams(params).build(), new Callback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean codeBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Codes other than 1000, 1001 and 1002 show nothing; the dialog has already been
                // dismissed.
                if (codeBean.getCode().equals("1000")) {
                    staff.setMobile(edttel);
                    ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                    ToastUtils.showShortToast("信息完善成功");
                    WanShanXinXiDEBActivity.this.startActivity(CommonHomeActivity.class);
                    // Both this activity and WanShanXinXiDYBActivity add themselves to
                    // ActivityCollector in onCreate.
                    ActivityCollector.finishAll();
                } else if (codeBean.getCode().equals("1001")) {
                    ToastUtils.showShortToast("验证码不正确");
                } else if (codeBean.getCode().equals("1002")) {
                    ToastUtils.showShortToast("验证码过期");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(WanShanXinXiDEBActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }
    public void getCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shoujh", edttel);
        // Same type value as the request in WanShanXinXiDYBActivity.getCode.
        params.put("type", "3");
        finalOkGo.request(new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.app.example/rest/system/app/yanzhm")
                .setParams(params).build(), new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                // A null or empty code is reported as an expired code, and the countdown is not
                // restarted.
                if (yzmEntity.getCode() == null || "".equals(String.valueOf(yzmEntity.getCode()))) {
                    Toast.makeText(WanShanXinXiDEBActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                } else {
                    if (yzmEntity.getCode().equals("1000")) {
                        ToastUtils.showShortToast("验证码发送成功。");
                        // Only a successful send restarts the countdown; other codes leave the
                        // resend text enabled.
                        daoJiShi();
                    } else if (yzmEntity.getCode().equals("1003")) {
                        ToastUtils.showShortToast("手机号格式不正确。");
                    } else if (yzmEntity.getCode().equals("1004")) {
                        ToastUtils.showShortToast("手机号重复。");
                    } else {
                        ToastUtils.showShortToast("验证码发送异常。");
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Failures go only to the base callback, and no message is shown here.
                super.onFailed(errorInfo);
            }
        });
    }
}
