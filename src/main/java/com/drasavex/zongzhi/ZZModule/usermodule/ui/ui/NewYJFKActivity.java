/*
 * Form for submitting a new message with a contact phone. The contact phone is prefilled from the
 * staff config. A text watcher caps the body at 1000 characters and shows how many remain. The
 * submit button checks the phone is non-empty, passes RegexUtils.checkMobile, and checks the body
 * is non-empty, in that order. It then posts neiR, lianXDH and staffid. A non-null response opens
 * the history list. The other buttons open the public message list, open the history list, or
 * close this screen.
 */
package com.drasavex.zongzhi.ZZModule.usermodule.ui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.RegexUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.GongKaiLiuYanDetails;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewYJFKActivity extends Activity {

    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    /**
     * Read only by isMobileNO; the submit path validates with RegexUtils.checkMobile instead.
     */
    public static final String REGEX_MOBILE = "^((17[0-9])|(14[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))|(16[0-9])||(19[0-9])\\d{8}$"; //手机
    /**
     * Created lazily in init, which runs from onCreate before any request can be made.
     */
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * Upper bound on body length, also the starting value of the remaining-characters counter.
     */
    int MAX_NUM = 1000;
    @BindView(R.id.tv_tel)
    TextView mTvTel;

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Pasting to 1005 characters deletes positions 1000 to 1005, leaving 1000 and a
            // counter of 0. The delete fires this watcher again, but length is then not above the
            // limit, so it does not recurse further.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }

            // Remaining characters, never negative because the excess was just removed.
            int number = MAX_NUM - s.length();
            mTvNum.setText(String.valueOf(number));


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_new_yjfk);
        ButterKnife.bind(this);
        // Shows the full allowance before the watcher has fired.
        mTvNum.setText(MAX_NUM + "");
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // Concatenating with an empty string means a null mobile shows as the text "null" rather
        // than throwing.
        mTvTel.setText(config.getMobile() + "");
        init();
    }

    private void init() {
        mEditText.addTextChangedListener(watcher);
        // pd must exist before beginRequest, which shows it unconditionally.
        pd = new JiaZaiDialog(NewYJFKActivity.this);
        if (finalOkGo == null)
            finalOkGo = new FinalOkGo(this);
    }

    @OnClick({R.id.rel_gongkai, R.id.rel_zijifankui, R.id.img_fanhui, R.id.right_text})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rel_gongkai:
                intent = new Intent(this, SystemLYListActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.rel_zijifankui:
                intent = new Intent(this, LiShiLiuYanActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.right_text:
                // A blank or whitespace-only phone is rejected before the format check runs.
                if (mTvTel.getText().toString().trim().equals("") || mTvTel.getText().toString().trim().length() == 0) {
                    ToastUtils.showShortToast("请输入联系电话！");
                } else {
                    if (RegexUtils.checkMobile(mTvTel.getText().toString().trim())) {
                        if (mEditText.getText().toString().trim().equals("") || mEditText.getText().toString().trim().length() == 0) {
                            ToastUtils.showShortToast("请输入内容后在提交！");
                        } else {
                            // Reached only after the phone passes the format check and the trimmed
                            // body is non-empty.
                            beginRequest();
                        }
                    } else {
                        ToastUtils.showShortToast("请输入正确的手机号！");
                    }
                }

                break;
        }
    }

    private void beginRequest() {
        pd.show();
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        // Both values are sent trimmed, matching what was validated.
        map.put("neiR", mEditText.getText().toString().trim());
        map.put("lianXDH", mTvTel.getText().toString().trim());
        map.put("staffid", config.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.portal.example/rest/mess/liuygl/addliuy")
                .setParams(map)
                .build();
        finalOkGo.request(request, new Callback<GongKaiLiuYanDetails>() {
            @Override
            public void onSuccess(final GongKaiLiuYanDetails personalData) {
                // This screen is not finished, so going back from the history list returns to the
                // form.
                if (personalData != null) {
                    ToastUtils.showShortToast("提交成功");
                    Intent intent = new Intent(NewYJFKActivity.this, LiShiLiuYanActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed; the typed text stays for another try.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home action closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Uses matches, so the whole string must fit REGEX_MOBILE, not just a prefix.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile(REGEX_MOBILE);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
