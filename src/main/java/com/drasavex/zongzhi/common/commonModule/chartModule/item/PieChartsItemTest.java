/*
 * A builder that stores pie-chart options through chained setters and applies them to a
 * CustomPieChart in show(). Call setWidget before show(); Content(context) only returns the
 * builder. Every flag defaults to false, so with no setters the chart has no hole, centre text,
 * legend or rotation, but slice labels are drawn.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;

import com.drasavex.zongzhi.common.commonModule.chartModule.utils.ColorTemplate;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：各块按 ColorTemplate.PIE_COLORS 的顺序着色，显示百分比。
 * setRecyclerEnabled(true) 时图例在图外的列表中，块上不再写名称
 */
public class PieChartsItemTest {
    private CustomPieChart pieChart;
    private List<PieEntry> values = new ArrayList<>();
    private boolean centerEnabled;
    private boolean legendEnabled;
    private boolean rotationEnabled;
    private boolean drawHoleEnabled;
    private boolean recyclerEnabled;
    private String centerText = "";

    public static PieChartsItemTest getInstance() {
        return new PieChartsItemTest();
    }

    public PieChartsItemTest Content(Context context) {
        return this;
    }

    public PieChartsItemTest setWidget(CustomPieChart pieChart) {
        this.pieChart = pieChart;
        return this;
    }

    public PieChartsItemTest setValue(List<PieEntry> values) {
        this.values = values;
        return this;
    }

    public PieChartsItemTest setCenterEnabled(boolean centerEnabled) {
        this.centerEnabled = centerEnabled;
        return this;
    }

    public PieChartsItemTest setLegendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public PieChartsItemTest setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
        return this;
    }

    public PieChartsItemTest setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
        return this;
    }

    public PieChartsItemTest setRecyclerEnabled(boolean recyclerEnabled) {
        this.recyclerEnabled = recyclerEnabled;
        return this;
    }

    public PieChartsItemTest setCenterText(String centerText) {
        this.centerText = centerText;
        return this;
    }

    public void show() {
        // Entries are copied so that later changes to the caller's list do not reach the chart.
        PieDataSet dataSet = new PieDataSet(new ArrayList<>(values), "");
        // Colours cycle through the twelve palette entries, so slice 13 gets the first colour
        // again.
        dataSet.setColors(ColorTemplate.PIE_COLORS);
        dataSet.setSliceSpace(1f);
        PieData data = new PieData(dataSet);
        // With percent values on, the chart passes each slice's share of the total (30 of 120
        // becomes 25), and PercentFormatter shows it as a percentage.
        data.setValueFormatter(new PercentFormatter());
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(drawHoleEnabled);
        pieChart.setDrawCenterText(centerEnabled);
        // The centre text is stored even when hidden; setDrawCenterText decides whether it
        // appears.
        pieChart.setCenterText(centerText);
        pieChart.setRotationEnabled(rotationEnabled);
        pieChart.getLegend().setEnabled(legendEnabled);
        // Slice names are left off when an outside list shows them instead.
        pieChart.setDrawEntryLabels(!recyclerEnabled);
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
