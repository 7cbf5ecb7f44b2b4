/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * a bar chart, each entry drawn as a plain bar of its data set's colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /**
     * A highlighted entry is not marked here; MPAndroidChart draws a translucent overlay on the
     * highlighted bar.
     */
    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                float top = py(Math.max(e.getY(), 0));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), py(Math.min(e.getY(), 0)), paint);
                drawValue(canvas, set, s, e, px(e.getX()), top);
            }
        }
    }
}
