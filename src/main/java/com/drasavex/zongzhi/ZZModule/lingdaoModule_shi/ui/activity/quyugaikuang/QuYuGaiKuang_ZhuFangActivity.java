/*
 * Shows a housing total and a ranked list for the area whose code arrives as the intent extra
 * code. onCreate sets up the layout and a vertical list, sends one GET to Urls.zhuf with that code
 * as climecode, and on success writes zhuf into the header and puts an adapter over the response's
 * data list, one row per PaiMingBean entry. On failure only the base callback runs, and the screen
 * is not updated.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.PaiMingBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 区域概况-住房：所选区域的住房总数，以及各下级区域的住房数
 */
public class QuYuGaiKuang_ZhuFangActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_zhufang);
        setCenterText("住房");
        // Kept as final locals because the anonymous callback and adapter capture them.
        final TextView tvZhufang = (TextView) findViewById(R.id.tv_zhufang);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", getIntent().getStringExtra("code"));
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(Urls.zhuf).setParams(params).build();
        finalOkGo.request(okBase, new Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean indexBean) {
                // Appending an empty string turns the int into text; TextView.setText with a bare
                // int would be taken as a string resource id.
                tvZhufang.setText(indexBean.getZhuf() + "");
                // A new adapter is built for each successful response, so the list shows exactly
                // that response's entries.
                recyclerView.setAdapter(new MyQuickAdapter<PaiMingBean.DataMyMessageBean>(R.layout.ld_shi_paiming_item, indexBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, PaiMingBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        // paim is converted to text the same way; climename and shuzh are already
                        // strings.
                        helper.setText(R.id.tv_pm, item.getPaim() + "")
                                .setText(R.id.tv_dizhi, item.getClimename())
                                .setText(R.id.tv_shuh, item.getShuzh());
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
