/*
 * Plain stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting):
 * a pie chart, drawn as plain slices in the data set's colours with an optional hole and centre
 * text.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Draws only the slices, the hole and the centre text, and selects a slice by the angle of a tap;
 * unlike MPAndroidChart, it draws no slice values or entry labels.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored in this stub; in MPAndroidChart it makes the chart show each slice as a percent of
     * the total.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /**
     * Ignored, so no transparent circle is drawn around the hole, unlike MPAndroidChart.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Ignored; this stub never rotates on touch, while MPAndroidChart lets the user spin the pie.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored, as entry labels are never drawn here.
     */
    public void setDrawEntryLabels(boolean enabled) {
    }

    private RectF circle() {
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        float radius = Math.max(0, Math.min(width, height) / 2f);
        float cx = offsetLeft + width / 2f;
        float cy = offsetTop + height / 2f;
        return new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private float total(IPieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        RectF circle = circle();
        float total = total(set);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 2f * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(sp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), circle.centerX(), circle.centerY() + sp(centerTextSize) / 3, paint);
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight highlight) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) highlight.getX();
        if (set == null || index < 0 || index >= set.getEntryCount() || !set.isHighlightEnabled()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF circle = circle();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2f) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 720f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float total = total(set);
        float start = 0;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            start += Math.abs(e.getY()) / total * 360f;
            if (angle < start) {
                return new Highlight(i, 0);
            }
        }
        return null;
    }
}
