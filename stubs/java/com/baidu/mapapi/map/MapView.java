/*
 * Stand-in for MapView of the Baidu map SDK: a view that can be used from XML. It draws no map,
 * only a plain background; markers show as their icons and an info window as its view, placed by
 * a Web-Mercator-like projection around the map centre. Tapping a marker calls the marker
 * listener, tapping elsewhere the map-click listener, and dragging moves the map centre.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final List<View> overlayViews = new ArrayList<>();
    private float downX, downY;
    private MapStatus downStatus;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    void syncOverlays() {
        for (View v : overlayViews) {
            removeView(v);
        }
        overlayViews.clear();
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            final Marker marker = (Marker) overlay;
            ImageView image = new ImageView(getContext());
            Bitmap bitmap = marker.icon.load(getContext());
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageDrawable(new ColorDrawable(Color.RED));
                image.setMinimumWidth(24);
                image.setMinimumHeight(24);
            }
            image.setContentDescription("marker");
            image.setTag(marker);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.markerTapped(marker);
                }
            });
            addOverlayView(image);
        }
        if (map.infoWindow != null) {
            View info = map.infoWindow.view;
            if (info.getParent() instanceof ViewGroup) {
                ((ViewGroup) info.getParent()).removeView(info);
            }
            info.setTag(map.infoWindow);
            addOverlayView(info);
        }
    }

    private void addOverlayView(View v) {
        overlayViews.add(v);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (View v : overlayViews) {
            LatLng at;
            int offset = 0;
            if (v.getTag() instanceof Marker) {
                at = ((Marker) v.getTag()).position;
            } else {
                InfoWindow info = (InfoWindow) v.getTag();
                at = info.position;
                offset = info.yOffset;
            }
            float[] p = project(at);
            int w = v.getMeasuredWidth();
            int h = v.getMeasuredHeight();
            int x = (int) p[0] - w / 2;
            int y = (int) p[1] - h + offset;
            v.layout(x, y, x + w, y + h);
        }
    }

    private float[] project(LatLng point) {
        MapStatus status = map.getMapStatus();
        double perPixel = status.degreesPerPixel();
        double latPerPixel = perPixel * Math.cos(Math.toRadians(status.target.latitude));
        float x = (float) (getWidth() / 2.0 + (point.longitude - status.target.longitude) / perPixel);
        float y = (float) (getHeight() / 2.0 - (point.latitude - status.target.latitude) / latPerPixel);
        return new float[]{x, y};
    }

    private LatLng unproject(MapStatus status, float x, float y) {
        double perPixel = status.degreesPerPixel();
        double latPerPixel = perPixel * Math.cos(Math.toRadians(status.target.latitude));
        return new LatLng(status.target.latitude - (y - getHeight() / 2.0) * latPerPixel,
                status.target.longitude + (x - getWidth() / 2.0) * perPixel);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downStatus = map.getMapStatus();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (downStatus == null) {
                    return true;
                }
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    map.dragStart();
                }
                if (dragging) {
                    map.dragTo(unproject(downStatus, getWidth() / 2f - dx, getHeight() / 2f - dy));
                    requestLayout();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.dragEnd();
                } else {
                    performClick();
                    map.mapTapped(unproject(map.getMapStatus(), event.getX(), event.getY()));
                }
                downStatus = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragEnd();
                }
                downStatus = null;
                return true;
            // A second finger lands here and is ignored, so this stub has no pinch zoom, rotation
            // or fling and only a one-finger drag moves the map, unlike the Baidu map view, which
            // zooms on a pinch by default.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
