/*
 * A PieChart subclass that only adds the constructor used for XML inflation, so layouts can
 * declare this type.
 */
package com.drasavex.zongzhi.common.commonModule.chartModule.item;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 饼图控件，由 PieChartsItemTest 设置
 */
public class CustomPieChart extends PieChart {

    public CustomPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
