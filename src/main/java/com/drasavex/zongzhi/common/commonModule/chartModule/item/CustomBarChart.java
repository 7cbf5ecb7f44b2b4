/*
 * A BarChart subclass that only adds the constructor used for XML inflation, so layouts can
 * declare this type.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 柱状图控件，由 BarChartsItem 设置
 */
public class CustomBarChart extends BarChart {

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
