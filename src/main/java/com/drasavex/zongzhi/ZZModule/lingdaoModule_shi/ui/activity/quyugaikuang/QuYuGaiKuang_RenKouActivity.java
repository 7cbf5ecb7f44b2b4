/*
 * Shows the region's population as three round progress rings. The screen requests the region
 * overview for the intent's "code", and each ring then shows one part of getRenk(): getHuj(),
 * getLiud() and getLiush(). Each part is turned into a whole percentage of that total by bs. The
 * raw count is shown beside each ring, and each ring gets its own pair of colours. A failed
 * request only closes the progress dialog if it is showing, and the home item finishes the screen.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.QuYuGaiKuangBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RoundProgressBar;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class QuYuGaiKuang_RenKouActivity extends CommonActivity {
    @BindView(R.id.id_tool_bar)
    Toolbar toolbar;
    @BindView(R.id.yuan)
    RoundProgressBar yuan;
    @BindView(R.id.yuan2)
    RoundProgressBar yuan2;
    @BindView(R.id.yuan3)
    RoundProgressBar yuan3;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.tv_3)
    TextView tv3;

    private Staff staff;

    /**
     * Order matters: views are bound after setContentView, the toolbar before setSupportActionBar,
     * and mainsData reads the region code the overview passes.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_renkou);
        ButterKnife.bind(this);
        setTitle("");
        setSupportActionBar(toolbar);
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mainsData();
    }

    private void mainsData() {

        Map<String, Object> params = new HashMap<>();
        // The region code from the intent is sent under the key "climecode", the same request
        // shape the male/female screen uses.
        params.put("climecode", getIntent().getStringExtra("code"));
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/zhihzhl/lingdt/quygk/index")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback<QuYuGaiKuangBean>() {
            @Override
            public void onSuccess(QuYuGaiKuangBean indexBean) {
                //户籍人口
                yuan.setProgress(bs(indexBean.getRenk().getHuj(), indexBean.getRenk().getRenk()));
                yuan.setCircleColor(Color.rgb(255, 109, 81));
                yuan.setCircleProgressColor(Color.rgb(255, 146, 39));
                // Adding "" turns the count into text, because setText(int) would look up a string
                // resource instead.
                tv1.setText(indexBean.getRenk().getHuj() + "");
                //流动人口
                yuan2.setCircleColor(Color.rgb(76, 176, 255));
                yuan2.setCircleProgressColor(Color.rgb(109, 186, 245));
                yuan2.setProgress(bs(indexBean.getRenk().getLiud(), indexBean.getRenk().getRenk()));
                tv2.setText(indexBean.getRenk().getLiud() + "");

                // The third ring shows getLiush() against the same total, with its own teal pair
                // of colours.
                yuan3.setCircleColor(Color.rgb(93, 224, 211));
                yuan3.setCircleProgressColor(Color.rgb(61, 219, 195));
                yuan3.setProgress(bs(indexBean.getRenk().getLiush(), indexBean.getRenk().getRenk()));
                tv3.setText(indexBean.getRenk().getLiush() + "");

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The dialog is dismissed only if it exists and is still showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    // Share of num in total as a whole percentage, rounded to two decimals first
    public static int bs(int num, int total) {
        // Example: 1 of 8 gives 0.125, which rounds half-up to 0.13; times 100 and truncated, that
        // is 13. A total of 0 (a region with nobody recorded) gives 0.
        if (total == 0) {
            return 0;
        }
        double dbnum = Double.valueOf(num);
        double dbtotal = Double.valueOf(total);
        double result = dbnum / dbtotal;
        // new BigDecimal(double) keeps the double's exact binary value. So 1/200, stored as a hair
        // above 0.005, rounds up to 0.01 and returns 1.
        BigDecimal bd = new BigDecimal(result);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Moving the decimal point two places gives the whole percentage exactly.
        return bd.movePointRight(2).intValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item finishes this screen; any other item is handled by the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
