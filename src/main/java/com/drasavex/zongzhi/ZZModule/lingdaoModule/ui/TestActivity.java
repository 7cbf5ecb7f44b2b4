/*
 * Shows a three-series line chart filled with fixed sample data. onCreate sets the layout and
 * finds the chart view, then initdata builds the points and hands them to ThreeLineChartItem.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.commonModule.chartModule.item.ThreeLineChartItem;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {
    LineChart lineChart;
    List<String> xList = new ArrayList<>();
    List<Entry> yList1 = new ArrayList<>();
    List<Entry> yList2 = new ArrayList<>();
    List<Entry> yList3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Has to come after setContentView, or findViewById has no layout to search and lineChart
        // would be null when passed to setWidget.
        lineChart = (LineChart) findViewById(R.id.chart);
        initdata();
    }

    private void initdata() {
        // Builds 14 points per series: x runs 0 to 13, and y is 20+i, 40+i or 60+i, so at i = 13
        // the values are 33, 53 and 73. Every x label gets the same fixed text.
        for (int i = 0; i < 14; i++) {
            yList1.add(new Entry(i, 20 + i));
            yList2.add(new Entry(i, 40 + i));
            yList3.add(new Entry(i, 60 + i));
            xList.add("06:07");
        }
        ThreeLineChartItem.getInstance()
                .setWidget(lineChart)
                .Content(TestActivity.this)
                .YValue1(yList1)
                .YValue2(yList2)
                .YValue3(yList3)
                .XValue(xList)
                .setList(new String[]{"脉率", "收缩压", "舒张压"})
                .setCubic(false)
                .show();
    }
}
