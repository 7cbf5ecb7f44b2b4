/*
 * A builder that holds single-line chart settings in fields and applies them to a LineChart in
 * show(). Call setWidget before show(); Content(context) only returns the builder. show() builds
 * one data set from a copy of the entries and colours it with the first palette colour. It uses
 * the title as both description and set label, hides the legend, and replaces any earlier data.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;

import com.drasavex.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条折线图：x 轴标签、y 值、是否平滑、标题；setLimitLines(true) 时在 showMean 的值处画一条平均线。
 * 每次 getInstance() 得到一份新的设置，show() 时交给图表
 */
public class LineChartItem {
    private LineChart lineChart;
    private boolean cubic;
    private List<String> xValues = new ArrayList<>();
    private List<Entry> yValues = new ArrayList<>();
    private String text = "";
    private boolean limitLines;
    private float mean;

    public static LineChartItem getInstance() {
        return new LineChartItem();
    }

    public LineChartItem Content(Context context) {
        return this;
    }

    public LineChartItem setWidget(LineChart lineChart) {
        this.lineChart = lineChart;
        return this;
    }

    public LineChartItem setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public LineChartItem XValue(List<String> xValues) {
        this.xValues = xValues;
        return this;
    }

    public LineChartItem YValue(List<Entry> yValues) {
        this.yValues = yValues;
        return this;
    }

    public LineChartItem setText(String text) {
        this.text = text;
        return this;
    }

    public LineChartItem setLimitLines(boolean limitLines) {
        this.limitLines = limitLines;
        return this;
    }

    public LineChartItem showMean(float mean) {
        this.mean = mean;
        return this;
    }

    public void show() {
        LineDataSet dataSet = new LineDataSet(new ArrayList<>(yValues), text);
        // Cubic mode draws smooth Bezier curves through the points; otherwise the points are
        // joined by straight segments.
        dataSet.setMode(cubic ? LineDataSet.Mode.CUBIC_BEZIER : LineDataSet.Mode.LINEAR);
        dataSet.setColor(ColorTemplate.PIE_COLORS[0]);
        dataSet.setCircleColor(ColorTemplate.PIE_COLORS[0]);
        Description description = new Description();
        description.setText(text);
        lineChart.setDescription(description);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which the index formatter maps to xValues
        // entries; an x with no entry at its index gets empty text.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new ArrayList<>(xValues)));
        lineChart.getAxisRight().setEnabled(false);
        // Clearing first keeps repeated show() calls from adding a second average line, and
        // setLimitLines(false) removes an old one.
        lineChart.getAxisLeft().removeAllLimitLines();
        if (limitLines) {
            lineChart.getAxisLeft().addLimitLine(new LimitLine(mean, "平均值"));
        }
        // With the legend hidden, the title appears only in the description.
        lineChart.getLegend().setEnabled(false);
        lineChart.setData(new LineData(dataSet));
        lineChart.invalidate();
    }
}
