/*
 * A builder for a chart of up to three lines. YValue1, YValue2 and YValue3 fill fixed slots, and
 * show() turns each filled slot into a line whose colour and legend name follow the slot index.
 * Slots can be set in any order; unset slots are skipped but keep their index. Call setWidget
 * before show(); Content(context) only returns the builder.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;

import com.drasavex.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条折线图（最多三条）：共用的 x 轴标签、YValue1/2/3 各一条线，setList 为各条线的名称（图例）
 */
public class ThreeLineChartItem {
    private LineChart lineChart;
    private boolean cubic;
    private List<String> xValues = new ArrayList<>();
    private final List<List<Entry>> yValues = new ArrayList<>();
    private String[] names = new String[0];

    public static ThreeLineChartItem getInstance() {
        return new ThreeLineChartItem();
    }

    public ThreeLineChartItem Content(Context context) {
        return this;
    }

    public ThreeLineChartItem setWidget(LineChart lineChart) {
        this.lineChart = lineChart;
        return this;
    }

    public ThreeLineChartItem setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public ThreeLineChartItem XValue(List<String> xValues) {
        this.xValues = xValues;
        return this;
    }

    public ThreeLineChartItem YValue1(List<Entry> values) {
        return YValue(0, values);
    }

    public ThreeLineChartItem YValue2(List<Entry> values) {
        return YValue(1, values);
    }

    public ThreeLineChartItem YValue3(List<Entry> values) {
        return YValue(2, values);
    }

    private ThreeLineChartItem YValue(int index, List<Entry> values) {
        // Pads with nulls up to the slot. For example, setting only YValue3 leaves slots 0 and 1
        // null, so that line still gets PIE_COLORS[2] and names[2].
        while (yValues.size() <= index) {
            yValues.add(null);
        }
        // Setting a slot again replaces its earlier list.
        yValues.set(index, values);
        return this;
    }

    public ThreeLineChartItem setList(String[] names) {
        this.names = names;
        return this;
    }

    public void show() {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            if (yValues.get(i) == null) {
                continue;
            }
            // Entries are copied; a slot beyond the names array gets an empty legend label.
            LineDataSet dataSet = new LineDataSet(new ArrayList<>(yValues.get(i)), i < names.length ? names[i] : "");
            dataSet.setMode(cubic ? LineDataSet.Mode.CUBIC_BEZIER : LineDataSet.Mode.LINEAR);
            dataSet.setColor(ColorTemplate.PIE_COLORS[i]);
            dataSet.setCircleColor(ColorTemplate.PIE_COLORS[i]);
            dataSets.add(dataSet);
        }
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values that index into xValues.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new ArrayList<>(xValues)));
        lineChart.getAxisRight().setEnabled(false);
        // Unlike LineChartItem, this adds no limit line and leaves the legend as the chart has it;
        // the new data replaces the old.
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
    }
}
