/*
 * Loads a unit list for the current staff from subAll into an expandable list through MyAdapter.
 * Tapping the toolbar's "确定" reads the selection that MyAdapter keeps in static fields and calls
 * IsHasYHData. IsHasYHData asks ifHasYH whether that unit has users and, unless the reply contains
 * "count":0, opens DiaoDuActivity with the unit name, unit id and event id. Both requests share
 * the progress dialog pd. Its dismiss listener reads requestFailed, isRightEnable and the two
 * stored raw replies to decide whether to return to the to-do list and call
 * ActivityCollector.finishAll.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.DialogInterface;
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

public class FenLiuZhiCYDWActivity extends CommonWithToolbarActivity {
    ExpandableListView mExpandListview;
    String shijianid;

    /**
     * Set on the first confirm tap, even when nothing is selected. From then on the dismiss
     * listener also checks the unit-user reply.
     */
    boolean isRightEnable = false;
    /**
     * Either onFailed sets this just before dismissing pd, so the dismiss listener skips
     * navigation once and clears the flag.
     */
    boolean requestFailed = false;

    /**
     * Raw replies of the unit-list and unit-user requests. Each is assigned before pd is
     * dismissed, so the listener sees the new value.
     */
    String zhipaizhixiaji = "";
    String shifouyouyonghu = "";
    List<TestBean> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shangbao_zrdw);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        String centerName = getIntent().getExtras().getString("name");
        // The key read here is lowercase "shijianid", but the value is forwarded to DiaoDuActivity
        // as "shijianID".
        shijianid = getIntent().getExtras().getString("shijianid");
        setCenterText(centerName);
        ZhiPaiXiaJiData();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRightEnable = true;
                // Both static selection fields must be non-empty; an empty name or id only shows a
                // prompt.
                if (MyAdapter.selectname.equals("") || MyAdapter.selectId.equals("")) {
                    ToastUtils.showLongToast("请选择指派后在操作");
                } else {
                    IsHasYHData();
                }
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Example: a non-empty unit list arrives while isRightEnable is false, so nothing
                // happens. An empty-string reply returns to the to-do list instead. After a
                // confirm tap, an empty unit-user reply also returns there.
                if (requestFailed) {
                    requestFailed = false;
                    return;
                }
                // 待办
                if (zhipaizhixiaji == null || zhipaizhixiaji.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "待办");
                    startActivity(ShangBaoListActivity.class, bundle);
                    ActivityCollector.finishAll();
                } else if (isRightEnable) {
                    if (shifouyouyonghu == null || shifouyouyonghu.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", "待办");
                        startActivity(ShangBaoListActivity.class, bundle);
                        ActivityCollector.finishAll();
                    }
                }
            }
        });
    }

    private void ZhiPaiXiaJiData() {
        Staff mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", mStaff.getId());
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/case/info/subAll")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {
                zhipaizhixiaji = resultBean;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Each successful load builds a new adapter over the parsed TestBean list and
                // passes it the list view.
                mList = GsonUtil.stringToList(resultBean, TestBean.class);
                MyAdapter myAdapter = new MyAdapter(mList, FenLiuZhiCYDWActivity.this, mExpandListview);
                mExpandListview.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    requestFailed = true;
                    pd.dismiss();
                }
            }
        });
    }

    private void IsHasYHData() {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        // Only the unit id is sent; the name stays in MyAdapter.selectname for the next screen.
        map.put("deptid", MyAdapter.selectId);
        OkBase base = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/casemanage/ifHasYH")
                .setParams(map)
                .build();
        finalOkGo.request(base, new Callback<String>() {
            @Override
            public void onSuccess(final String resultBean) {
                shifouyouyonghu = resultBean;
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A plain substring test on the raw JSON: {"count":0} shows the prompt and
                // {"count":3} opens DiaoDuActivity. A reply written as "count": 0, with a space,
                // does not match.
                if (resultBean.contains("\"count\":0")) {
                    //该单位尚未配置有效用户信息.
                    ToastUtils.showShortToast("所选单位尚未配置有效用户信息.");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", MyAdapter.selectname);
                    bundle.putString("danweiId", MyAdapter.selectId);
                    bundle.putString("shijianID", shijianid);
                    // Nothing is finished here, so this screen stays below DiaoDuActivity until
                    // finishAll is called.
                    startActivity(DiaoDuActivity.class, bundle);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                Toast.makeText(FenLiuZhiCYDWActivity.this, errorInfo.getMsg(), Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    requestFailed = true;
                    pd.dismiss();
                }
            }
        });
    }
}
