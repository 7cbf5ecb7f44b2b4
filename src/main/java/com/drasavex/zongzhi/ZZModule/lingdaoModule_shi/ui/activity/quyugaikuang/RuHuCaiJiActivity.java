/*
 * Lists the items returned for the logged-in staff member's area. onCreate reads Staff from the
 * app config, sends one GET to Urls.getFwList with its climecode under the key climeCode, and on
 * success shows each item's name in its own row. img_nodata is shown when the returned list is
 * null or empty and hidden otherwise; on failure only the base callback runs.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 入户采集：在地图上点本人位置的标记进入，列出本辖区已采集的房屋
 */
public class RuHuCaiJiActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerfdfzhactivity);
        setCenterText("入户采集");
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final View noData = findViewById(R.id.img_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The area code comes from the stored Staff record, not from the intent.
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        // The key is spelled climeCode, unlike climecode in the housing screen's request.
        params.put("climeCode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(Urls.getFwList).setParams(params).build();
        finalOkGo.request(okBase, new Callback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean bean) {
                // Null and empty both count as no data; the null check comes first, so isEmpty is
                // never called on null.
                noData.setVisibility(bean.getData() == null || bean.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // The adapter is set even for an empty list, so the list and the placeholder both
                // reflect the same response.
                recyclerView.setAdapter(new MyQuickAdapter<ProjectBean.DataBean>(R.layout.item_address_text, bean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ProjectBean.DataBean item) {
                        super.convert(helper, item);
                        // Only the item's name is shown in each row.
                        helper.setText(R.id.itemTvTitle, item.getName());
                    }
                });
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }
}
