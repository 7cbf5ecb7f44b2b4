/*
 * Draws a ring progress indicator with a full ring, an arc clockwise from the top for progress out
 * of 100, and the percentage centered inside. Each setter stores its value and calls invalidate so
 * onDraw repaints.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：底环 circleColor，进度弧 circleProgressColor（满值 100），中间显示百分比
 */
public class RoundProgressBar extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleColor = Color.rgb(234, 234, 234);
    private int circleProgressColor = Color.rgb(61, 123, 243);
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sized to the shorter side: in a 200x100 view the ring is 100 across with a 10-pixel
        // stroke, and the rect is inset by 5 so the stroke's outer edge touches 0 and 100.
        float size = Math.min(getWidth(), getHeight());
        float ringWidth = size / 10;
        RectF rectF = new RectF(ringWidth / 2, ringWidth / 2, size - ringWidth / 2, size - ringWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(circleColor);
        canvas.drawOval(rectF, paint);
        paint.setColor(circleProgressColor);
        // Progress 25 sweeps 25*360/100 = 90 degrees, starting from -90, which is the top.
        canvas.drawArc(rectF, -90, progress * 360 / 100f, false, paint);

        String txt = progress + "%";
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        canvas.drawText(txt, (size - paint.measureText(txt)) / 2, size / 2 + size / 15, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }
}
