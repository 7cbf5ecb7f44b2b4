/*
 * Draws a download progress indicator: a grey full ring, a blue arc for the finished fraction
 * starting at the top, and a centered whole-number percentage. upDateProgress clamps its input to
 * 0..1, updates the using flag, and triggers a redraw. using is false before the first update and
 * becomes false again once progress reaches 1.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.xiazai;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度：圆环和百分比。下载开始后到完成前 using() 为 true
 */
public class FreshDownloadView extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    /**
     * true only while 0 <= progress < 1 after at least one update.
     */
    private boolean using;

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by density, so at density 3 the stroke is 6 px and the
        // text is 30 px.
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setColor(Color.parseColor("#1E88E5"));
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean using() {
        return using;
    }

    /**
     * progress 为 0 到 1
     */
    public void upDateProgress(float progress) {
        // Out-of-range values are clamped: 1.3 becomes 1 and -0.2 becomes 0. A value of 1 sets
        // using to false.
        this.progress = Math.max(0, Math.min(1, progress));
        using = this.progress < 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = circlePaint.getStrokeWidth();
        // The stroke width is subtracted so the ring stays inside the view. For example, a 100x80
        // view with a 4 px stroke gets radius 40 - 4 = 36.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        rect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawOval(rect, circlePaint);
        // -90 degrees puts the start at the top; the sweep grows clockwise, so progress 0.25 draws
        // a 90 degree arc.
        canvas.drawArc(rect, -90, 360 * progress, false, progressPaint);
        // The percentage is truncated, so 0.999 shows 99%. Subtracting half of (descent + ascent)
        // centers the text vertically on the view's middle.
        canvas.drawText((int) (progress * 100) + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
