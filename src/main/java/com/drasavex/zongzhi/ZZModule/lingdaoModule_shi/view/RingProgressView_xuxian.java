/*
 * Draws a circular progress indicator: a light grey full ring, a dashed blue arc over it for the
 * progress share, and the percentage as centered text. The constructor reads colors, ring width,
 * text size and both progress values from the RingProgressView attributes, using the field values
 * as defaults. The setters change those fields. Drawing uses the measured width for both axes, so
 * the view is drawn as a square of that width. A single Paint is reused for every part, so each
 * draw step sets the properties it needs.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.drasavex.zongzhi.R;

public class RingProgressView_xuxian extends View {

    private Context context;
    private Paint paint;

    private int ringColor = Color.rgb(234,234,234);
    private int ringProgressColor = Color.RED;
    private int ringWidth = 10;
    private int textSize = 10;
    private int textColor = Color.BLUE;
    /**
     * The default is 60 out of 100, drawn as a 216-degree arc labelled "60%".
     */
    private int currentProgress = 60;
    private int maxProgress = 100;
    private int width;


    public RingProgressView_xuxian(Context context) {
        this(context, null);
    }

    public RingProgressView_xuxian(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressView_xuxian(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        ringColor = typedArray.getColor(R.styleable.RingProgressView_ringColor, ringColor);
        ringProgressColor = typedArray.getColor(R.styleable.RingProgressView_ringProgressColor, ringProgressColor);
        // Attribute dimensions arrive already in pixels, while the fallback converts 10 dp through
        // dip2px.
        ringWidth = (int) typedArray.getDimension(R.styleable.RingProgressView_ringWidth, dip2px(10));
        textSize = (int) typedArray.getDimension(R.styleable.RingProgressView_textSize, dip2px(10));
        textColor = typedArray.getColor(R.styleable.RingProgressView_textColor, textColor);
        currentProgress = typedArray.getInt(R.styleable.RingProgressView_currentProgress, currentProgress);
        maxProgress = typedArray.getColor(R.styleable.RingProgressView_maxProgress, maxProgress);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);

    }

    public int getRingProgressColor() {
        return ringProgressColor;
    }

    public void setRingProgressColor(int ringProgressColor) {
        this.ringProgressColor = ringProgressColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is stored, and onDraw never reads the height.
        width = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //原点x y坐标
        float cx = width/2;
        // width/2 is integer division, so an odd width of 201 puts the center at 100. Subtracting
        // half the stroke keeps the ring inside the bounds: a width of 200 with ringWidth 20 gives
        // a radius of 90.
        float cy = width/2;
        //半径
        float radius = width/2-ringWidth/2;
        //绘制圆环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        // This clears the dash effect left on the shared paint by the previous draw, so the base
        // ring is always solid.
        paint.setPathEffect(null);

        canvas.drawCircle(cx, cy, radius, paint);

        //设置圆点弧线
        DashPathEffect effects = new DashPathEffect(new float[]{15,15,15,15},60);
        // The pattern is 15 on and 15 off, repeated, and its intervals sum to 60, so a phase of 60
        // starts the dashes at the same point as a phase of zero.
        paint.setPathEffect(effects);

        // The arc uses the same half-stroke inset as the ring radius, so it sits on top of the
        // grey ring.
        RectF rectF = new RectF(ringWidth/2,ringWidth/2,width-ringWidth/2,width-ringWidth/2);
        paint.setColor(Color.rgb(61,123,243));
        // A start angle of 90 is the bottom of the circle, since angles run clockwise from the
        // right. The sweep uses integer math, so 60 of 100 gives 216 degrees and 1 of 7 gives 51.
        canvas.drawArc(rectF,90, currentProgress*360/maxProgress,false,paint);

        // Integer division truncates, so 2 of 3 shows "66%".
        int percentage = currentProgress*100/maxProgress;
        String txt= percentage+"%";
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(0);

        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(),rect );
        // Subtracting half the text width centers the text horizontally. Adding half the text
        // height to the baseline places it near the vertical center.
        canvas.drawText(txt, width/2-rect.width()/2,width/2+rect.height()/2,paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private int dip2px(int dipValue){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28.
        return (int) (dipValue * density +0.5f);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
