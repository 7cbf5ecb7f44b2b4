/*
 * Builds a vertical container with the common toolbar on top and the page layout below it, and
 * exposes the toolbar's views for the activity to fill in.
 */
package com.drasavex.zongzhi.common.ui.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasavex.zongzhi.R;

/**
 * 标题栏在上、页面内容在下的容器
 */
public class ToolBarHelper {
    public final LinearLayout contentView;
    public final Toolbar toolbar;
    public final ImageView imgFanhui;
    public final TextView centerText;
    public final TextView rightText;
    public final ImageView imgRight;

    public ToolBarHelper(Context context, int layoutResID) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating the toolbar first places it above the page. It also means that lookups by ID
        // find the toolbar's views first when the page layout reuses one of these IDs.
        inflater.inflate(R.layout.common_toolbar, contentView, true);
        inflater.inflate(layoutResID, contentView, true);
        toolbar = contentView.findViewById(R.id.id_tool_bar);
        imgFanhui = contentView.findViewById(R.id.img_fanhui);
        centerText = contentView.findViewById(R.id.center_text);
        rightText = contentView.findViewById(R.id.right_text);
        imgRight = contentView.findViewById(R.id.img_right);
    }
}
