/*
 * A builder that keeps bar-chart settings in fields through chained setters and applies them all
 * to a CustomBarChart in show(). Take a fresh one from getInstance() and call setWidget, and
 * Content for the tooltip, before show(). show() makes one data set per added list, sets up the
 * axes, limit line and legend, and groups bars only when there are two or more sets.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.widget.Toast;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图：每次 addYValue 加一组柱子，ColorList、setList 依次为各组的颜色和名称，多组时按 groupSpace 分组排列；
 * setLimitLines(true) 时在 showMean 的值处画平均线；setLocation 为图例位置。
 * setMarker(0) 时点一根柱子提示它附带的说明（BarEntry 的 data），其他值由调用方自己处理选中
 */
public class BarChartsItem {
    /**
     * 图例在图下方
     */
    public static final int BOTTOM = 1;

    private Context context;
    private CustomBarChart barChart;
    private final List<List<BarEntry>> yValues = new ArrayList<>();
    private List<String> xValues = new ArrayList<>();
    /**
     * Defaults to 0, so the tooltip listener is installed unless another value is set.
     */
    private int marker;
    private int[] colors = new int[0];
    private String[] names = new String[0];
    private boolean limitLines;
    private float mean;
    private double groupSpace;
    private int location = BOTTOM;

    public static BarChartsItem getInstance() {
        return new BarChartsItem();
    }

    public BarChartsItem Content(Context context) {
        this.context = context;
        return this;
    }

    public BarChartsItem setWidget(CustomBarChart barChart) {
        this.barChart = barChart;
        return this;
    }

    public BarChartsItem addYValue(List<BarEntry> values) {
        yValues.add(values);
        return this;
    }

    public BarChartsItem XValue(List<String> xValues) {
        this.xValues = xValues;
        return this;
    }

    public BarChartsItem setMarker(int marker) {
        this.marker = marker;
        return this;
    }

    public BarChartsItem ColorList(int[] colors) {
        this.colors = colors;
        return this;
    }

    public BarChartsItem setList(String[] names) {
        this.names = names;
        return this;
    }

    public BarChartsItem setLimitLines(boolean limitLines) {
        this.limitLines = limitLines;
        return this;
    }

    public BarChartsItem showMean(float mean) {
        this.mean = mean;
        return this;
    }

    public BarChartsItem groupSpace(double groupSpace) {
        this.groupSpace = groupSpace;
        return this;
    }

    public BarChartsItem setLocation(int location) {
        this.location = location;
        return this;
    }

    public void show() {
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            // Entries are copied so that later changes to the caller's list do not alter the data
            // set; a group without a name gets an empty label.
            BarDataSet dataSet = new BarDataSet(new ArrayList<>(yValues.get(i)), i < names.length ? names[i] : "");
            if (colors.length > 0) {
                // Colours wrap around: with 2 colours and 3 groups, group index 2 reuses
                // colors[0].
                dataSet.setColor(colors[i % colors.length]);
            }
            dataSets.add(dataSet);
        }
        BarData data = new BarData(dataSets);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 stops the axis from placing labels between whole x values, where the index
        // formatter would repeat names.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(new ArrayList<>(xValues)));
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setAxisMinimum(0f);
        // Old limit lines are removed first so that calling show() again does not stack average
        // lines.
        barChart.getAxisLeft().removeAllLimitLines();
        if (limitLines) {
            barChart.getAxisLeft().addLimitLine(new LimitLine(mean, "平均值"));
        }
        barChart.getLegend().setVerticalAlignment(location == BOTTOM
                ? Legend.LegendVerticalAlignment.BOTTOM : Legend.LegendVerticalAlignment.TOP);
        barChart.setData(data);
        if (dataSets.size() > 1) {
            // Bar width splits the space left after groupSpace across the sets. For example,
            // groupSpace 0.4 with 3 sets gives 0.2 per bar, and groupBars with no bar space makes
            // each group 0.2 × 3 + 0.4 = 1 x unit wide, starting at x 0.
            data.setBarWidth((float) (1 - groupSpace) / dataSets.size());
            barChart.groupBars(0f, (float) groupSpace, 0f);
        }
        // Only the tooltip is wired here. With any other marker value no listener is set, and any
        // listener already on the chart stays.
        if (marker == 0) {
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Bars without attached data are ignored; otherwise the data's toString() is
                    // shown.
                    if (e.getData() != null) {
                        Toast.makeText(context, e.getData().toString(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected() {
                }
            });
        }
        barChart.invalidate();
    }
}
