/*
 * Stand-in for MarkerOverlay of the Tianditu map SDK: an icon at a point; the stand-in MapView
 * shows it as an image whose tap calls the click listener.
 */
package com.tianditu.android.maps.overlay;

import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.DrawableOption;

public class MarkerOverlay extends Overlay {
    private DrawableOption option = new DrawableOption();
    private GeoPoint position;
    private Drawable icon;
    private String title;
    private OnMarkerClickListener clickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerOverlay marker);
    }

    public void setOption(DrawableOption option) {
        this.option = option;
    }

    public DrawableOption getOption() {
        return option;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setClickListener(OnMarkerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnMarkerClickListener getClickListener() {
        return clickListener;
    }
}
