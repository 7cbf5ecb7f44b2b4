/* Stand-in for BubbleView (com.github.library.bubbleview): a TextView drawn in a speech bubble
 * whose arrow points up at the text above it. */
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrow;

    /**
     * Arrow size, place and bubble colour are fixed here; the library reads them from XML
     * attributes such as arrowLocation and bubbleColor.
     */
    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrow = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE8F0FE);
        int pad = (int) arrow;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad * 2, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, arrow, getWidth(), getHeight()), arrow, arrow, Path.Direction.CW);
        path.moveTo(arrow * 2, arrow);
        path.lineTo(arrow * 3, 0);
        path.lineTo(arrow * 4, arrow);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
