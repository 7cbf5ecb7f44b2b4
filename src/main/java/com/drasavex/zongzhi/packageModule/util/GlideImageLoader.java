/*
 * A banner image loader that passes whatever path object it gets, whether an address or a resource
 * id, straight to Glide to load into the view.
 */
package com.drasavex.zongzhi.packageModule.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：地址或资源 id 都交给 Glide
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
