/* Stand-in for the youth banner 1.4.x (com.youth.banner): loads one banner image (a URL, a
 * resource id, ...) into the ImageView of its page; the app extends it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
