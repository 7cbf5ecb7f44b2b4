/*
 * A full-screen image viewer. It reads a list of image addresses and a start index from the intent
 * and pages through them with a ViewPager, whose adapter builds one ImageView per page. A
 * position/total text stays in step with the current page through a page-change listener. A
 * missing list becomes empty, which gives zero pages and a blank indicator, and tapping any image
 * closes the screen.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览 image_urls（本地路径或网址），从 image_index 开始，点图片返回。
 * tag 为 "shangbao"（上报时选的图片）或 "shangbao_info"（详情中的图片），显示方式相同
 */
public class ImagePagerActivity extends CommonActivity {
    private ArrayList<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra("image_urls");
        // Without this default, getCount and showIndicator would fail on a null list.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra("image_index", 0);
        ViewPager pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, returned from instantiateItem, so this
                // identity check matches a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view the pager discards, undoing the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // The indicator reads getCurrentItem rather than index, so it uses the position the pager
        // accepted after clamping it to the page range. For example, index 5 with 3 images shows
        // 3/3.
        pager.setCurrentItem(index);
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Shows a one-based position over the total, so position 0 of 3 images gives 1/3. With no
        // images the text is empty.
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
