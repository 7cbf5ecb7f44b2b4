/*
 * Stand-in for MapView of the Tianditu map SDK: a view that can be used from XML. It draws no
 * map tiles, only a plain background, polygons as filled outlines and markers as their icons,
 * placed by a Web-Mercator-like projection around the centre; tapping a marker calls its listener.
 */
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tianditu.android.maps.overlay.MarkerOverlay;
import com.tianditu.android.maps.overlay.PolygonOverlay;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    GeoPoint center = new GeoPoint(39915000, 116404000);
    int zoom = 12;
    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
        setWillNotDraw(false);
    }

    /**
     * Empty in this stub, so every map type looks the same; the Tianditu MapView switches its map
     * type here.
     */
    public void setMapType(int mapType) {
    }

    /**
     * Empty in this stub, so no zoom buttons ever appear, unlike the Tianditu MapView.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    /**
     * Empty in this stub; no logo is drawn, so there is nothing to place.
     */
    public void setLogoPos(int logoPos) {
    }

    public MapController getController() {
        return controller;
    }

    public void addOverlay(Overlay overlay) {
        overlays.add(overlay);
        if (overlay instanceof MarkerOverlay) {
            final MarkerOverlay marker = (MarkerOverlay) overlay;
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(marker.getIcon());
            image.setContentDescription(marker.getTitle());
            image.setTag(marker);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (marker.getClickListener() != null) {
                        marker.getClickListener().onMarkerClick(marker);
                    }
                }
            });
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!(v.getTag() instanceof MarkerOverlay)) {
                continue;
            }
            MarkerOverlay marker = (MarkerOverlay) v.getTag();
            if (marker.getPosition() == null) {
                continue;
            }
            float[] p = project(marker.getPosition());
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            int x = (int) (p[0] - w * marker.getOption().getAnchorX());
            int y = (int) (p[1] - h * marker.getOption().getAnchorY());
            v.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof PolygonOverlay)) {
                continue;
            }
            PolygonOverlay polygon = (PolygonOverlay) overlay;
            Path path = new Path();
            for (GeoPoint point : polygon.getPoints()) {
                float[] p = project(point);
                if (path.isEmpty()) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getOption().getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getOption().getStrokeWidth());
            paint.setColor(polygon.getOption().getStrokeColor());
            canvas.drawPath(path, paint);
        }
    }

    private float[] project(GeoPoint point) {
        double perPixel = 360.0 / (256 * Math.pow(2, zoom));
        double centerLat = center.getLatitudeE6() / 1E6;
        double latPerPixel = perPixel * Math.cos(Math.toRadians(centerLat));
        float x = (float) (getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) / 1E6 / perPixel);
        float y = (float) (getHeight() / 2.0 - (point.getLatitudeE6() / 1E6 - centerLat) / latPerPixel);
        return new float[]{x, y};
    }
}
