package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 区域概况-住房：本辖区住房总数
 */
public class QuYuGaiKuang_ZhuFangActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_zhufang);
        setCenterText("住房");
        final TextView tvZhufang = (TextView) findViewById(R.id.tv_zhufang);
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("climecode", staff.getClimecode());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(Urls.index_qygk).setParams(params).build();
        finalOkGo.request(okBase, new Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean indexBean) {
                tvZhufang.setText(indexBean.getZhuf() + "");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
            }
        });
    }
}
