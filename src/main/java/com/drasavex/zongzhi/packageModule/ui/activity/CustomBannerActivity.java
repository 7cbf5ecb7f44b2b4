/*
 * Shows three image carousels from one layout, each fed the shared image list on
 * BannerBaseActivity and loaded through GlideImageLoader. The first two use the library's default
 * style. The third also takes the shared titles and draws a circle indicator with the title
 * inside.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.packageModule.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

/**
 * 自定义banner布局
 */
public class CustomBannerActivity extends AppCompatActivity {
    Banner banner1,banner2,banner3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_module_custom);
        // The three ids must exist in banner_module_custom, or findViewById returns null and the
        // setup chains below fail.
        banner1 = (Banner) findViewById(R.id.banner1);
        banner2 = (Banner) findViewById(R.id.banner2);
        banner3 = (Banner) findViewById(R.id.banner3);
        //设置图片加载器
        banner1.setImages(BannerBaseActivity.images).setImageLoader(new GlideImageLoader()).start();
        banner2.setImages(BannerBaseActivity.images).setImageLoader(new GlideImageLoader()).start();

        banner3.setImages(BannerBaseActivity.images).setBannerTitles(BannerBaseActivity.titles).setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE).setImageLoader(new GlideImageLoader()).start();
    }
}
