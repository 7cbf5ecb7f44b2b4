/*
 * Shows an analysis screen for the logged-in staff member's climecode: two counts from one request
 * and a three-series line chart from another. onCreate loads the Staff from app config, registers
 * with EventBus, and starts both requests with date "3" and an empty shijian. The month buttons
 * restyle themselves and reload only the chart with a new date. A SaveInfoEvent can set shijian,
 * which reloads both requests, and can set the sheng text. initData shows the progress dialog; the
 * first of qusht's success, either failure path, or initChart closes it.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.QuShiBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.YanPanBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.DoubleLineChartItem;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LingdaoYanpanActivity extends CommonWithToolbarActivity {

    @BindView(R.id.sheng)
    TextView sheng;
    @BindView(R.id.zaibianrenshu)
    TextView zaibianrenshu;
    @BindView(R.id.gongzuorenyuan)
    TextView gongzuorenyuan;
    @BindView(R.id.month_3)
    TextView month3;
    @BindView(R.id.month_6)
    TextView month6;
    @BindView(R.id.month_9)
    TextView month9;
    @BindView(R.id.month_12)
    TextView month12;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;

    /**
     * Rebuilt by each chart response, with one label per data element in response order.
     */
    List<String> xList;
    List<Entry> yList1 = new ArrayList<>();
    List<Entry> yList2 = new ArrayList<>();
    List<Entry> yList3 = new ArrayList<>();
    private Staff staff;
    /**
     * Set by the month buttons to "3", "6", "9" or "12" and sent as the date parameter of the
     * chart request only.
     */
    String date = "3";
    /**
     * Empty until a SaveInfoEvent carries a non-null code. It is sent as shijlx in both requests.
     */
    String shijian = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_yanpan);
        ButterKnife.bind(this);
        // The check avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCenterText("研判分析");
        // Read once. Every later request, including reloads from buttons and events, uses this
        // staff's climecode.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initData(date, staff.getClimecode(), shijian);
        initQuShi(staff.getClimecode(), shijian);
    }

    /**
     * Does not show the dialog itself. Its success callback dismisses it, which can happen while
     * initData's request is still pending.
     */
    private void initQuShi(String code, String shijlx) {
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", code);
        params.put("shijlx", shijlx);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.grid.example/rest/lingd/shij/qusht")
                .setParams(params)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<QuShiBean>() {
            @Override
            public void onSuccess(QuShiBean quShiBean) {
                if (pd != null) {
                    pd.dismiss();
                }
                if (quShiBean != null) {
                    // getShangb fills gongzuorenyuan and getBanj fills zaibianrenshu; a null body
                    // leaves both texts as they were.
                    gongzuorenyuan.setText(quShiBean.getShangb()+"");
                    zaibianrenshu.setText(quShiBean.getBanj()+"");
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Sends climecode, date and shijlx as query parameters. The dialog shown here stays up until a
     * callback dismisses it.
     */
    private void initData(String date, String code, String shijlx) {
        pd.show();
        Map<String, Object> params = new HashMap<>();
        params.put("climecode", code);
        params.put("date", date);
        params.put("shijlx", shijlx);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.grid.example/rest/lingd/shij/qush")
                .setParams(params)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<YanPanBean>() {
            @Override
            public void onSuccess(YanPanBean yanPanBean) {
                // Fresh lists on every response, so points from a previously selected range do not
                // mix into the new chart.
                xList = new ArrayList<>();
                yList1 = new ArrayList<>();
                yList2 = new ArrayList<>();
                yList3 = new ArrayList<>();
                for (int i = 0; i < yanPanBean.getData().size(); i++) {
                    StringBuilder stringBuilder = new StringBuilder(yanPanBean.getData().get(i).getMonth()); // 在年份后插入分隔符
                    // Inserts a dash at offset 4, turning "202403" into "2024-03". A month string
                    // shorter than four characters would make insert throw.
                    xList.add(stringBuilder.insert(4, "-").toString());
                    // The x value is the index i, which lines each point up with its label at the
                    // same position in xList. The three series are built in step.
                    yList1.add(new Entry(i, yanPanBean.getData().get(i).getShangbnum()));
                    yList2.add(new Entry(i, yanPanBean.getData().get(i).getShoulnum()));
                    yList3.add(new Entry(i, yanPanBean.getData().get(i).getChuzhnum()));
                }
                initChart(xList, yList1, yList2, yList3);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Passes the labels and the three series in order. setList names them in the same order, so
     * series one, two and three get the first, second and third label. It then closes the dialog
     * and shows the chart.
     */
    private void initChart(List<String> xList, List<Entry> yList1, List<Entry> yList2, List<Entry> yList3) {
        mLineChart.invalidate();
        DoubleLineChartItem.getInstance()
                .XValue(xList)
                .setWidget(mLineChart)
                .YValue1(yList1)
                .YValue2(yList2)
                .YValue3(yList3)
                .setList(new String[]{"上报", "受理", "办结"})
                .setCubic(false)
                .Content(this)
                .show();
        pd.dismiss();
        mLineChart.setVisibility(View.VISIBLE);
    }

    /**
     * sheng opens ChooseMaoDunActivity. Each month button gives itself text_color on white and the
     * other three select_color on select_color_bg. It then stores its value in date and reloads
     * the chart only; the two counts are not requested again.
     */
    @OnClick({R.id.sheng, R.id.month_3, R.id.month_6, R.id.month_9, R.id.month_12})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sheng:
                startActivity(ChooseMaoDunActivity.class);
                break;
            case R.id.month_3:
                month3.setTextColor(getResources().getColor(R.color.text_color));
                month3.setBackgroundColor(Color.WHITE);
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date = "3";
                //清空表格集合
                initData(date, staff.getClimecode(), shijian);
                break;
            case R.id.month_6:
                month6.setTextColor(getResources().getColor(R.color.text_color));
                month6.setBackgroundColor(Color.WHITE);
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date = "6";
                //清空表格集合
                initData(date, staff.getClimecode(), shijian);
                break;
            case R.id.month_9:
                month9.setTextColor(getResources().getColor(R.color.text_color));
                month9.setBackgroundColor(Color.WHITE);
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month12.setTextColor(getResources().getColor(R.color.select_color));
                month12.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date = "9";
                initData(date, staff.getClimecode(), shijian);
                break;
            case R.id.month_12:
                month12.setTextColor(getResources().getColor(R.color.text_color));
                month12.setBackgroundColor(Color.WHITE);
                month9.setTextColor(getResources().getColor(R.color.select_color));
                month9.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month6.setTextColor(getResources().getColor(R.color.select_color));
                month6.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                month3.setTextColor(getResources().getColor(R.color.select_color));
                month3.setBackgroundColor(getResources().getColor(R.color.select_color_bg));
                date = "12";
                //清空表格集合
                initData(date, staff.getClimecode(), shijian);
                break;
        }
    }

    /**
     * Runs on the main thread, so it can update views directly. The code and the tag are handled
     * separately, and an event may carry either, both or neither.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        if (event.getCode() != null) {
            // Both requests reload for the staff climecode with the chosen type.
            shijian = event.getCode();
            initData(date, staff.getClimecode(), shijian);
            initQuShi(staff.getClimecode(), shijian);
        }
        if (event.getTag() != null) {
            sheng.setText(event.getTag());
        }
    }

    /**
     * Matches the registration in onCreate so the bus stops delivering events to this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
