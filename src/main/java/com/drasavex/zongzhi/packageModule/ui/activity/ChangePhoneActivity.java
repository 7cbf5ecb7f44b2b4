/*
 * Lets the signed-in staff member replace their bound mobile number in two steps. Tapping the
 * countdown view checks the typed number with the server and, if the number is free, requests a
 * verification code; the confirm button then posts the number together with the typed code. The
 * current Staff record is read from app config in onCreate, shown read-only, and used to refuse
 * the same number locally. A successful code request starts a worker thread that ticks once a
 * second and updates the countdown view through timeHandler; onDestroy stops that thread and drops
 * its pending messages.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.CountBean;
import com.drasavex.zongzhi.packageModule.domain.PassEvent;
import com.drasavex.zongzhi.packageModule.domain.YzmEntity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneActivity extends CommonWithToolbarActivity {

    /**
     * These fields are package-private rather than private so that
     * ChangePhoneActivity_ViewBinding, in the same package, can assign them; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    TextView tvJiushoujihao;
    TextView edtJiushoujihao;
    TextView tvDaojishi;
    TextView tvXinshoujihao;
    EditText edtXinmima;
    TextView tvQuerenXinmima;
    EditText edtYanzhengma;
    Button confirmBtn;


    private Staff staff;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // This must run after setContentView, because the binding looks the views up in the
        // inflated layout, and before the setText below, which needs edtJiushoujihao to be filled
        // in.
        ButterKnife.bind(this);
        setCenterText("更换手机号");
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        edtJiushoujihao.setText(staff.getMobile());
    }

    @Override
    protected void onDestroy() {
        // Clearing flag ends the loop at its next check, and interrupt wakes the thread out of its
        // sleep at once, so it exits through the catch instead of waiting up to a second.
        flag = false;
        if (th != null) {
            th.interrupt();
        }
        // Drops ticks that are already queued, so handleMessage never runs against the views of a
        // destroyed activity.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取验证码
     */
    public void getCode(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("shoujh", edtXinmima.getText().toString().trim());
        params.put("type","3");
        OkBase baseRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/system/app/yanzhm")
                .setParams(params)
                .build();

        finalOkGo.request(baseRequest, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                // There is no pd.show in this method; when it is reached through isBindPhone, the
                // dialog shown there stays up across both requests and is closed in this callback.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only code 1000 starts the countdown; 1003 and 1004 get their own toasts, any
                // other code gets a generic failure toast, and a null or empty code gets the
                // network toast.
                if (yzmEntity.getCode()!=null && !"".equals(yzmEntity.getCode())){
                    if (yzmEntity.getCode().equals("1000")){
                        ToastUtils.showShortToast("验证码发送成功");
                        daoJiShi();
                    }else if (yzmEntity.getCode().equals("1003")){
                        ToastUtils.showShortToast("手机号格式不正确");
                    }else if (yzmEntity.getCode().equals("1004")){
                        ToastUtils.showShortToast("手机号重复。");
                    }else ToastUtils.showShortToast("验证码发送异常");
                }else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * 一分钟计时
     */
    private int count = 0;
    private boolean flag = true;
    private Thread th;
    public void daoJiShi(){
        // Example: count starts at 60 and drops by one after each one-second sleep, so the view
        // shows 59 down to 0. On the 61st tick count falls below zero, is clamped to 0 and the
        // loop is told to stop. Message 1 then re-enables the resend view, about 61 seconds after
        // the start.
        count = 60;
        flag = true;
        // Disabled at once so the resend control cannot be tapped before the first tick.
        tvDaojishi.setEnabled(false);
        // count and flag are written on this thread and read on the main thread. Views may only
        // be touched on the main thread, so the worker changes them through timeHandler.
        th = new Thread() {
            public void run() {
                try {
                    while (flag) {
                        Thread.sleep(1000);
                        count--;
                        timeHandler.sendEmptyMessage(0);
                        if (count < 0) {
                            count = 0;
                            flag = false;
                            timeHandler.sendEmptyMessage(1);
                        }
                    }
                } catch(InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        th.start();

    }
    /**
     * The Handler is created with no Looper argument, so it is tied to the thread that builds the
     * activity, the main thread, and handleMessage may touch views. Message 0 is one tick; message
     * 1 ends the countdown.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    tvDaojishi.setText(String.format(getString(R.string.personal_register_code_time), count));
                    tvDaojishi.setEnabled(false);
                    tvDaojishi.setBackground(getResources().getDrawable(R.drawable.submit_button_style));
                    break;
                case 1:
                    tvDaojishi.setText(R.string.personal_register_code_resend);
                    tvDaojishi.setEnabled(true);
                    tvDaojishi.setBackground(getResources().getDrawable(R.drawable.daojishi_chongxinfasong));
                    break;
                default:
                    break;
            }
        };
    };


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_daojishi:
                // The countdown view only checks for an empty entry and for the current number;
                // the RegexUtils format check runs on confirm only.
                if (edtXinmima.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入手机号");
                }else {
                    if (edtXinmima.getText().toString().trim().equals(staff.getMobile())){
                        ToastUtils.showShortToast("该手机号已绑定");
                    }else {
                        isBindPhone();
                    }
                }
                break;
            case R.id.confirm_btn:
                // The checks run in order, and the first failure shows its toast and stops;
                // savePhoto sends the request only when all of them pass.
                if (!RegexUtils.checkMobile(edtXinmima.getText().toString().trim())){
                    ToastUtils.showShortToast("请输入正确的手机号！");
                }else if (edtXinmima.getText().toString().trim().equals(staff.getMobile())){
                    ToastUtils.showShortToast("该手机号已绑定");
                }else if (edtXinmima.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入新的手机号");
                }else if (edtYanzhengma.getText().toString().trim().equals("")){
                    ToastUtils.showShortToast("请输入验证码");
                }else savePhoto();
                break;
        }
    }

    /**
     *  判断手机号是否已绑定
     */
    private void isBindPhone() {
        // The dialog shown here is closed in the callback when the number is already bound or the
        // request fails. When the number is free it stays open, and getCode closes it.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", staff.getId());
        params.put("shoujh", edtXinmima.getText().toString().trim());
        OkBase baseRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/xtgl/yhgl/zzyh/check_shoujh_only")
                .setParams(params)
                .build();

        finalOkGo.request(baseRequest, new Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean yzmEntity) {
                if (String.valueOf(yzmEntity.getCount())!=null && !"".equals(String.valueOf(yzmEntity.getCount()))){
                    // A count of 0 lets the code request go ahead; any other value shows the
                    // already-bound toast and closes the dialog.
                    if (yzmEntity.getCount() == 0){
                        getCode();
                    }else {
                        ToastUtils.showShortToast("该手机号已绑定");
                        if (pd != null) {
                            pd.dismiss();
                        }
                    }
                }else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 保存修改的手机号
     */
    public void savePhoto(){
        // Posts the staff id, the new number and the code together, each read from the fields at
        // the time of the call.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("staffid", staff.getId());
        params.put("shoujh", edtXinmima.getText().toString().trim());
        params.put("yanzhm",edtYanzhengma.getText().toString().trim());
        OkBase baseRequest = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://portal.example/rest/system/app/updateMobile")
                .setParams(params)
                .build();

        finalOkGo.request(baseRequest, new Callback<YzmEntity>() {
            @Override
            public void onSuccess(YzmEntity yzmEntity) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (yzmEntity.getCode()!=null && !"".equals(yzmEntity.getCode())){
                    if (yzmEntity.getCode().equals("1000")){
                        ToastUtils.showShortToast("手机号修改成功");
                        // On success the new number is written to the in-memory Staff and saved
                        // back with setConfig, the same store onCreate reads it from. It is also
                        // posted on EventBus as a PassEvent for subscribers, and only then does
                        // finish close the screen.
                        staff.setMobile(edtXinmima.getText().toString().trim());
                        ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                        EventBus.getDefault().post(new PassEvent(edtXinmima.getText().toString().trim(),"2"));
                        finish();
                    }else if (yzmEntity.getCode().equals("1001")){
                        ToastUtils.showShortToast("验证码不正确");
                    }else if (yzmEntity.getCode().equals("1002")){
                        ToastUtils.showShortToast("验证码过期");
                    }else ToastUtils.showShortToast("手机号修改失败");
                }else {
                    Toast.makeText(ChangePhoneActivity.this, "网络状态差，验证码已失效，请重新获取！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

}
