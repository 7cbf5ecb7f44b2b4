/*
 * Extends CommonActivity so that setContentView(int) wraps the page under the toolbar built by
 * ToolBarHelper. The back image finishes the page, and the setters fill in the title and the
 * right-hand text or image.
 */
package com.drasavex.zongzhi.common.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * 带标题栏的页面：setContentView 时在内容上方加上标题栏（返回、标题、右侧文字或图标）
 */
public class CommonWithToolbarActivity extends CommonActivity {
    protected ToolBarHelper mToolBarHelper;
    protected Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        // The other setContentView overloads are not overridden, so they give no toolbar. Every
        // setter below needs this call first, because mToolBarHelper is null before it.
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        toolbar = mToolBarHelper.toolbar;
        super.setContentView(mToolBarHelper.contentView);
        mToolBarHelper.imgFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setCenterText(String text) {
        mToolBarHelper.centerText.setText(text);
    }

    public void setRightText(String text) {
        mToolBarHelper.rightText.setText(text);
        // The right-hand text and image are shown only after a setter call, so pages that don't
        // set them don't display them.
        mToolBarHelper.rightText.setVisibility(View.VISIBLE);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        mToolBarHelper.rightText.setOnClickListener(listener);
    }

    public void setRightImg(int resId) {
        mToolBarHelper.imgRight.setImageResource(resId);
        mToolBarHelper.imgRight.setVisibility(View.VISIBLE);
    }

    public void setRightImgClick(View.OnClickListener listener) {
        mToolBarHelper.imgRight.setOnClickListener(listener);
    }

    public void OnMessageResponse(String url, String jsonData) {
    }
}
