/*
 * Shows the male and female split for one region. On creation the screen requests the region
 * overview for the code passed in the launching intent, then fills two progress bars with the two
 * share percentages and four text views with the shares and head counts. The binding call has to
 * run after the layout is set, because the request callback writes to the bound views. If the
 * request fails, the progress dialog is dismissed if one is showing. Only the home item finishes
 * the screen; other menu items go to the superclass.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;
import java.util.Map;

public class QuYuGaiKuang_NanNvBiLiActivity extends CommonActivity {

    @BindView(R.id.id_tool_bar)
    Toolbar toolbar;
    @BindView(R.id.pbPic)
    ProgressBar pbPic;
    @BindView(R.id.pbPic2)
    ProgressBar pbPic2;


    @BindView(R.id.tv_nan_bili)
    TextView tvNanBili;
    @BindView(R.id.tv_nan_shu)
    TextView tvNanShu;
    @BindView(R.id.tv_nv_bili)
    TextView tvNvBili;
    @BindView(R.id.tv_nv_shul)
    TextView tvNvShul;
    private Staff staff;

    /**
     * Order matters: views are bound only after setContentView, toolbar must be bound before
     * setSupportActionBar, and mainsData reads the region code the overview passes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_nannvbili);
        ButterKnife.bind(this);
        setTitle("");
        setSupportActionBar(toolbar);
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mainsData();
    }

    private void mainsData() {

        Map<String, Object> params = new HashMap<>();
        // The intent extra "code" is sent to the server under the key "climecode". If the extra is
        // missing, getStringExtra returns null and null is what gets put in the map.
        params.put("climecode", getIntent().getStringExtra("code"));
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/zhihzhl/lingdt/quygk/index")
                .setParams(params)
                .build();
        // The response arrives as a QuYuGaiKuangBean, and every value this screen shows comes from
        // its getNann() part.
        finalOkGo.request(okBase, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean indexBean) {

                // The share string is cut at its first "%", and the text before it is parsed as an
                // int. For example, "48%" becomes 48. This means the share must be a whole number,
                // because a value like "48.5%" would make Integer.valueOf throw.
                pbPic.setProgress(Integer.valueOf(indexBean.getNann().getZhanb_nan().split("%")[0]));
                pbPic2.setProgress(Integer.valueOf(indexBean.getNann().getZhanb_nv().split("%")[0]));

                tvNanBili.setText(indexBean.getNann().getZhanb_nan());
                tvNvBili.setText(indexBean.getNann().getZhanb_nv());
                // Adding "" turns the count into a String. Passing a bare int to setText would
                // instead be treated as a string resource id.
                tvNanShu.setText(indexBean.getNann().getNum_nan() + "");
                tvNvShul.setText(indexBean.getNann().getNum_nv() + "");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd may be null or already closed at this point, so it is dismissed only when it
                // exists and is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) item closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
