/*
 * Draws the image clipped to the largest circle that fits the view, so square pictures appear
 * round and the corners stay empty.
 */
package com.drasavex.zongzhi.main.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：只画出内切圆内的部分
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * One Path reused on every draw instead of allocating a new one each frame.
     */
    private final Path path = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // For a 100×80 view the circle is centred at (50, 40) with radius 40, so 10-pixel strips
        // on the left and right stay blank.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
