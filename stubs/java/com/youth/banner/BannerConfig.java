/* Stand-in for the youth banner 1.4.x (com.youth.banner): banner styles and the autoplay delay. */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    public static final int TIME = 2000;
}
