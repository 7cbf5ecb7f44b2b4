/*
 * Shows two tabs, "房屋" and "人员", each backed by a fragment built from the same "mId" Intent extra.
 * The SegmentTabLayout and the ViewPager mirror each other: a tab tap moves the pager, and a swipe
 * moves the highlighted tab. The toolbar's navigation button closes the screen.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.RentHouseFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.RentPeopleFragment;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;

import java.util.ArrayList;

public class RentHouseXinxiActivity extends CommonActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.vp_2)
    ViewPager mVp2;
    /**
     * Can be null if the Intent lacks "mId"; it is passed unchanged to both fragments.
     */
    String fangWXXId;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Index-aligned with mFragments: position 0 is RentHouseFragment and position 1 is
     * RentPeopleFragment.
     */
    private String[] mTitles_3 = {"房屋", "人员"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_xinxi);
        ButterKnife.bind(this);
        fangWXXId = getIntent().getStringExtra("mId");
        // The fragments are added before tl_3 installs the adapter, so getCount already sees both.
        mFragments.add(RentHouseFragment.getInstance(fangWXXId));
        mFragments.add(RentPeopleFragment.getInstance(fangWXXId));
        tl_3();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void tl_3() {

        mVp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 is at least the page count, so neither fragment is torn down when the other
        // tab is shown.
        mVp2.setOffscreenPageLimit(2);

        mTabLayout_3.setTabData(mTitles_3);
        // Reselecting the current tab does nothing.
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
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
     * Serves pages straight from mFragments, so getCount is 2 here and any position must stay
     * within both arrays.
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
