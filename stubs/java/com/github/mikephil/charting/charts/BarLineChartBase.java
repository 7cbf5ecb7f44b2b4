/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * the base of the line and bar charts, with their x axis and left and right y axes, drawn
 * plainly: axis lines, x labels and limit lines of the left axis.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    protected float xMin() {
        return xAxis.getAxisMinimum(mData.getXMin() - 0.5f);
    }

    protected float xMax() {
        return mData.getXMax() + 0.5f;
    }

    protected float yMin() {
        return axisLeft.getAxisMinimum(Math.min(0f, mData.getYMin()));
    }

    protected float yMax() {
        float max = mData.getYMax();
        // Limit lines widen the range here so that each one shows; in MPAndroidChart the axis
        // range comes from the data or a set minimum or maximum only, so a limit above the data
        // can fall off the chart there.
        for (LimitLine line : axisLeft.getLimitLines()) {
            max = Math.max(max, line.getLimit());
        }
        return max > 0 ? max * 1.1f : 1f;
    }

    protected float px(float x) {
        float left = offsetLeft;
        float width = getWidth() - offsetLeft - offsetRight;
        return left + (x - xMin()) / (xMax() - xMin()) * width;
    }

    protected float py(float y) {
        float bottom = getHeight() - offsetBottom - sp(xAxis.getTextSize()) - dp(4);
        float height = bottom - offsetTop;
        return bottom - (y - yMin()) / (yMax() - yMin()) * height;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        float bottom = py(yMin());
        canvas.drawLine(offsetLeft, bottom, getWidth() - offsetRight, bottom, paint);
        canvas.drawLine(offsetLeft, offsetTop, offsetLeft, bottom, paint);
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(sp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(xMin()); x <= xMax(); x++) {
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(x, xAxis) : String.valueOf(x);
                canvas.drawText(label, px(x), bottom + sp(xAxis.getTextSize()) + dp(2), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        // Only the left axis's limit lines are drawn, and without their labels; MPAndroidChart
        // also draws right-axis limit lines and label text, and y-axis labels and grid lines.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(offsetLeft, py(line.getLimit()), getWidth() - offsetRight, py(line.getLimit()), paint);
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, null) : String.valueOf(e.getY());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(sp(set.getValueTextSize()) / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y - dp(3), paint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float best = Float.MAX_VALUE;
        Highlight highlight = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(px(e.getX()) - x);
                if (distance < best) {
                    best = distance;
                    highlight = new Highlight(e.getX(), s);
                }
            }
        }
        return highlight;
    }
}
