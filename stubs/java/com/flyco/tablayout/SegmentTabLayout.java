/* Stand-in for FlycoTabLayout (com.flyco.tablayout): a segmented control of text tabs; the caller
 * moves its own pages from the OnTabSelectListener. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends BaseTabLayout {
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        setTabs(Arrays.asList(titles), null);
    }
}
