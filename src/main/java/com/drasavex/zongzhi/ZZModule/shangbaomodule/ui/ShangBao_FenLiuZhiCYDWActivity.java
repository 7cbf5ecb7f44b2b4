/*
 * Lets the user pick a subordinate unit to assign a case to and returns that choice to the caller.
 * onCreate loads the unit tree into an ExpandableListView through MyAdapter, and the current
 * choice is held in MyAdapter's static selectname and selectId, which the 确定 button reads.
 * Confirming asks the server whether the chosen unit has users. When the server reports a count
 * other than zero, the name and id go back with result code 111 and the screen finishes.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.adapter.MyAdapter;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.TestBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;
import java.util.List;

public class ShangBao_FenLiuZhiCYDWActivity extends CommonWithToolbarActivity {
    /**
     * Replaced by a freshly parsed list on each successful load, and passed into a new adapter.
     */
    List<TestBean> mList;
    ExpandableListView mExpandListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_zrdw);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("指派至下级");
        ZhiPaiXiaJiData();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name or an empty id counts as no selection. Both static fields must
                // therefore be non-null here, or equals throws.
                if (MyAdapter.selectname.equals("") || MyAdapter.selectId.equals("")) {
                    ToastUtils.showLongToast("请选择指派后在操作");
                } else {
                    IsHasYHData();
                }
            }
        });
    }

    private void ZhiPaiXiaJiData() {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // pd is used without a null check here, so it must already exist when onCreate runs.
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientStaffId", staff.getId());
        OkBase ok = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.pingan.gov.cn/rest/case/info/subAll")
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The body is parsed as a JSON array of TestBean, and a new adapter is built
                // around the result for the list view.
                mList = GsonUtil.stringToList(resultBean, TestBean.class);
                MyAdapter adapter = new MyAdapter(mList, ShangBao_FenLiuZhiCYDWActivity.this, mExpandListview);
                mExpandListview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(ShangBao_FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void IsHasYHData() {
        pd.show();
        HashMap<String, Object> params = new HashMap<>();
        // The unit id chosen in the list is the only parameter of the check.
        params.put("deptid", MyAdapter.selectId);
        OkBase ok = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.pingan.gov.cn/rest/casemanage/ifHasYH")
                .setParams(params)
                .build();
        finalOkGo.request(ok, new Callback<String>() {
            @Override
            public void onSuccess(String resultBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // the selected department has no configured users
                if (resultBean.contains("\"count\":0")) {
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", MyAdapter.selectname);
                    intent.putExtra("danweiId", MyAdapter.selectId);
                    // Result code 111 together with the name and danweiId extras is what the
                    // calling screen receives as the chosen unit.
                    ShangBao_FenLiuZhiCYDWActivity.this.setResult(111, intent);
                    finish();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failure shows the server message and keeps the screen open, so the user can
                // confirm again.
                Toast.makeText(ShangBao_FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
