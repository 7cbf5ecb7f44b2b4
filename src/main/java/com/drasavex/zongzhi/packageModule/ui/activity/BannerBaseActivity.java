/*
 * A base activity that shares three banner images and three matching titles as static lists. The
 * lists are fixed-size views over arrays, so they cannot grow or shrink.
 */
package com.drasavex.zongzhi.packageModule.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.drasavex.zongzhi.R;

import java.util.Arrays;
import java.util.List;

/**
 * 轮播图页面的基类，保存各页面共用的轮播图片和标题
 */
public class BannerBaseActivity extends AppCompatActivity {
    public static List<Integer> images = Arrays.asList(R.mipmap.zz_banner, R.mipmap.zz_banner_img2, R.mipmap.zz_msg1_img);
    public static List<String> titles = Arrays.asList("轮播图1", "轮播图2", "轮播图3");
}
