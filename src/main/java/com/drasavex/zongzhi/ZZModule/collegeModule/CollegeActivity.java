/*
 * Shows two pages, news and events, in a ViewPager driven by a segment tab bar. Both fragments are
 * built once in onCreate and held in a list that the adapter hands out by index, with the title
 * array in the same order. Tab selection moves the pager and page selection moves the tab, so the
 * two stay in step whichever one the user touches. The toolbar's navigation button closes the
 * screen.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.collegeModule.fragment.CollegeNewsFragment;
import com.drasavex.zongzhi.ZZModule.collegeModule.fragment.CollegeThingFragment;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;

import java.util.ArrayList;

public class CollegeActivity extends CommonActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.vp_2)
    ViewPager mVp2;
    /**
     * The order must match mTitles_3: getCount uses this list's size but getPageTitle indexes the
     * array, so a fragment without a title throws.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles_3 = new String[]{"新闻", "事件"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college);
        ButterKnife.bind(this);
        // Added before tl_3 sets the adapter, so the adapter reports two pages from the start.
        mFragments.add(CollegeNewsFragment.newInstance());
        mFragments.add(CollegeThingFragment.newInstance());
        tl_3();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Wires the pager to the tab bar in both directions and opens on the first page.
     */
    private void tl_3() {
        mVp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs never
        // rebuilds either page.
        mVp2.setOffscreenPageLimit(2);
        mTabLayout_3.setTabData(mTitles_3);
        // Tab to pager: choosing a segment moves the pager to the same index; reselecting does
        // nothing.
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Pager to tab: a swipe highlights the matching segment.
        mVp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout_3.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVp2.setCurrentItem(0);
    }

    /**
     * getItem returns the instances made in onCreate rather than creating new fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles_3[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
