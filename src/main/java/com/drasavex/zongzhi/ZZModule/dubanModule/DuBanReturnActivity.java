/*
 * Shows one supervision opinion passed in as the "bean" extra and lists its replies. When the
 * opinion allows replies, it also lets the staff member post one. onCreate fills the header from
 * the bean and shows or hides the reply area and toolbar action according to canReply. It then
 * calls initData to fetch the replies by the bean's id. initReturn posts the typed text, clears
 * the box and calls initData again so the new reply appears. DoubleTextWatcher caps the reply at
 * MaxNum characters and keeps the remaining-count label in step.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.drasavex.zongzhi.ZZModule.dubanModule.domain.DuBanXQBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

/**
 * Describe: 督办详情
 */
public class DuBanReturnActivity extends CommonWithToolbarActivity {


    TextView dubanName;
    TextView dubanTime;
    TextView dunbanContent;
    EditText shangbaoMiaoshu;
    TextView shangbaoMiaoshuNum;
    RecyclerView recyclerView;
    FrameLayout huifulayout;
    View huifuline;
    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;
    Staff mStaff;
    /**
     * Set from the intent in onCreate; initReturn and initData both read its id, so it must be
     * non-null before either runs.
     */
    private DuBanBean.DataMyMessageBean bean;
    /**
     * Reply length limit in characters; the watcher truncates to it and shows MaxNum minus the
     * current length, so 150 typed characters shows 50.
     */
    int MaxNum = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_du_ban_return);
        ButterKnife.bind(this);
        setCenterText("督办详情");
        mStaff= ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The caller must supply a "bean" extra, because the next lines dereference it at once.
        bean = (DuBanBean.DataMyMessageBean) getIntent().getSerializableExtra("bean");
        dubanName.setText(bean.getDept().getName());
        dubanTime.setText(TimeUtil.formatTime(bean.getDuBShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        // Shows the operator name inside 【】 brackets, then a colon, then the opinion text.
        dunbanContent.setText("【" + bean.getCaoZR() + "】: " + bean.getDuBYJ());
        if (bean.isCanReply()) {
            huifulayout.setVisibility(View.VISIBLE);
            setRightText("回复");
            // The toolbar action is wired only when replies are allowed, so without the flag
            // nothing on this screen can call initReturn.
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty box is rejected; text made only of spaces passes this check
                    // and is sent as is.
                    if (shangbaoMiaoshu.getText().toString().isEmpty()) {
                        ToastUtils.showShortToast("请输入回复内容");
                    } else {
                        initReturn();
                    }
                }
            });

        } else {
            huifulayout.setVisibility(View.GONE);
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        initData();
        // The watcher is attached last, so until the first edit the count label keeps whatever
        // text the layout gives it.
        shangbaoMiaoshu.addTextChangedListener(new DoubleTextWatcher());

    }

    private void initReturn() {
        pd.show();
        HashMap<String,Object> map=new HashMap<>();
        map.put("duBId",bean.getId());
        // Sent untrimmed, unlike the opinion text in LingdaoDuBanActivity, which is trimmed.
        map.put("neiR",shangbaoMiaoshu.getText().toString());
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase=new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://www.service.example/rest/case/dub/huif").setParams(map).build();
        // The callback is typed String and ignores the body, so any success response counts as a
        // posted reply.
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // Clearing the box fires the watcher, which resets the counter to MaxNum; initData
                // then reloads the replies so the new one appears.
                shangbaoMiaoshu.setText("");
                initData();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // On failure the server message is shown and the typed text is kept, so the user
                // can retry.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    private void initData() {
        // pd is shared with initReturn: after a reply, initReturn dismisses it and this call shows
        // it again for the reload.
        pd.show();
        HashMap map=new HashMap();
        map.put("clientStaffId",mStaff.getId());
        OkBase okBase=new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.service.example/rest/case/dub/xq/"+bean.getId()).setParams(map).build();
        finalOkGo.request(okBase, new Callback<DuBanXQBean>() {
            @Override
            public void onSuccess(DuBanXQBean duBanXQBean) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // When huiFus is null the previous adapter stays in place, so a reload that
                // returns no list leaves the old replies on screen.
                if (duBanXQBean.getHuiFus() != null) {
                    adapter = new MyQuickAdapter<DuBanXQBean.HuiFusMyMessageBean>(R.layout.item_duban2, duBanXQBean.getHuiFus()) {
                        @Override
                        protected void convert(BaseViewHolder baseViewHolder, DuBanXQBean.HuiFusMyMessageBean huiFusMyMessageBean) {
                            super.convert(baseViewHolder, huiFusMyMessageBean);
                            // Reply rows show the department's description, while the header uses
                            // the department's name.
                            baseViewHolder.setText(R.id.db_name, huiFusMyMessageBean.getDept().getDescription());
                            baseViewHolder.setText(R.id.duban_content, huiFusMyMessageBean.getNeiR());
                            baseViewHolder.setText(R.id.duban_time, TimeUtil.formatTime(huiFusMyMessageBean.getHuiFShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

                        }
                    };
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
     */
    private class DoubleTextWatcher implements TextWatcher {

        /**
         * 输入文本之前的状态
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 输入文本中的状态，count是一次性输入字符数
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 输入文本之后的状态
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Deleting inside afterTextChanged runs this method again. For example, pasting 230
            // characters deletes 30 and shows the toast; the second pass then finds exactly
            // MaxNum, skips the delete and sets the count to 0.
            if (s.length() > MaxNum) {
                s.delete(MaxNum, s.length());
                ToastUtils.showShortToast("您所输入的数字达到上限了哦");
            }
            int r = (MaxNum - s.length());
            shangbaoMiaoshuNum.setText(String.valueOf(r));
        }
    }
}
