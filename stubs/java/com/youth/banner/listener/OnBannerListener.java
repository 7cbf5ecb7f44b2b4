/* Stand-in for the youth banner 1.4.x (com.youth.banner): told which image was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
