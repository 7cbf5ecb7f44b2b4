/*
 * Shows six information pages for one record, each a fragment in a ViewPager tied to a sliding tab
 * bar. The record id from the "mId" extra goes to every fragment. The "fangWXXId" extra goes only
 * to the first page. Titles and fragments are kept in two parallel lists that the adapter indexes
 * by position.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JibenZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JishengZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiuyeZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JvzhuZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.PeiouZSFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.SuixingrenyuanZSFragment;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

import java.util.ArrayList;
import java.util.List;

public class XinxiZhanshiActivity extends CommonWithToolbarActivity {
    @BindView(R.id.toolbar)
    Toolbar mIdToolBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tl)
    SlidingTabLayout tl1;


    String mId;
    String fangWXXId;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<String> mTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_zhanshi);
        ButterKnife.bind(this);

        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both extras are read before initFeagment, because the fragments are created with these
        // values.
        mId = getIntent().getStringExtra("mId");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        setCenterText("人房信息");
        initFeagment();
    }

    private void initFeagment() {
        mTitle = new ArrayList<>();
        // Replaces the list created at the field; the adapter reads the field, so it sees this
        // list.
        mFragments = new ArrayList<>();
        mTitle.add("基本");
        mTitle.add("配偶");
        mTitle.add("计生");
        mTitle.add("随行");
        mTitle.add("就业");
        mTitle.add("居住");
        // The fragments are added in the same order as the titles above, so position n pairs title
        // n with fragment n.
        mFragments.add(JibenZSFragment.newInstance(mId,fangWXXId));
        mFragments.add(PeiouZSFragment.newInstance(mId));
        mFragments.add(JishengZSFragment.newInstance(mId));
        mFragments.add(SuixingrenyuanZSFragment.newInstance(mId));
        mFragments.add(JiuyeZSFragment.newInstance(mId));
        mFragments.add(JvzhuZSFragment.newInstance(mId));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The tab bar builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tl1.setViewPager(vp);
    }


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
            // When mId is the empty string, every title or page lookup sends both the pager and
            // the tab bar back to index 0.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }
}
