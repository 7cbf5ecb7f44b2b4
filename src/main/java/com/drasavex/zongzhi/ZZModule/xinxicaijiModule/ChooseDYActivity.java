/*
 * Shows a searchable list fetched by POST with the typed name and the logged-in staff id. Tapping
 * a row posts its name and id as a DangzhibuEvent and closes the screen. Each text change sends a
 * new query, and the counter mRequestSeq makes sure only the newest response replaces the list. A
 * touch outside the focused input hides the keyboard. ButterKnife.bind fills the view fields
 * through ChooseDYActivity_ViewBinding.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.DangzhibuEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChooseDYActivity extends AppCompatActivity {

    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them during bind.
     */
    RecyclerView mainRecycler;
    ImageView souimg;
    EditText searchEdit;
    ImageView delectimg;
    RelativeLayout mImgNodata;

    private Staff mStaff;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    /**
     * Increased once per request. Each callback captures its own value and handles the response
     * only if that value is still the latest.
     */
    private int mRequestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dy);
        ButterKnife.bind(this);
        // The staff record from app config supplies the id sent with every search.
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        pd = new JiaZaiDialog(this);
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(this);
        }
        // The first load runs before any typing, so it sends an empty name.
        initData(searchEdit.getText().toString());
        mainRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon and searches. Empty text only hides the icon
                // and sends nothing, so the list keeps its last results until onViewClicked
                // reloads it.
                if (s.length() > 0) {
                    delectimg.setVisibility(View.VISIBLE);
                    initData(searchEdit.getText().toString());
                } else {
                    delectimg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData(String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", s);
        params.put("clientStaffId", mStaff.getId());
        OkBase dzhibuOk = new OkBase.Builder().setRequestType("post").setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/jzhrkxx/getDangZZhList").setParams(params).build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // Example: the initial load gets 1, typing "a" gets 2 and "ab" gets 3. If the reply to 2
        // arrives after 3 was sent, 2 != 3 and it is dropped.
        final int seq = ++mRequestSeq;
        finalOkGo.request(dzhibuOk, new Callback<DangzhibuBean>() {
            @Override
            public void onSuccess(DangzhibuBean dangzhibuBean) {
                if (seq != mRequestSeq) {
                    return;
                }

                // Only the response to the latest request builds a new adapter, so the list
                // shows the results of the most recent search.
                MyQuickAdapter adapter = new MyQuickAdapter<DangzhibuBean.DataMyMessageBean>(R.layout.item_dzhibu, dangzhibuBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final DangzhibuBean.DataMyMessageBean ss) {
                        super.convert(helper, ss);
                        helper.setText(R.id.textview, ss.getDangZZhMCh());
                        helper.setOnClickListener(R.id.layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The event carries the row's display name, its id and a fixed tag
                                // string.
                                EventBus.getDefault().post(new DangzhibuEvent(ss.getDangZZhMCh(),ss.getId(),"dangzhz"));
                                ChooseDYActivity.this.finish();
                            }
                        });
                    }
                };
                mainRecycler.setAdapter(adapter);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the list is left as it was and only the loading dialog is closed if
                // it is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN checks the keyboard. It is hidden when the focused view is an EditText
        // and the touch falls outside it, and the event is then dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first and fall back to the activity's onTouchEvent if the
        // window does not consume them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * True only when an EditText has focus and the touch is strictly outside its box, so a touch
     * on the edge counts as outside. Example: box 40..640 by 200..300, touch at (700, 250) gives
     * true and hides the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    /**
     * Called from the clear icon. setText("") hides the icon through afterTextChanged but sends no
     * request, so initData runs here with an empty name to reload the list.
     */
    public void onViewClicked() {
        searchEdit.setText("");
        initData(searchEdit.getText().toString());
    }


}
