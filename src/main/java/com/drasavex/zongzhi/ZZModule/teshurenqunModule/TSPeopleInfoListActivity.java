/*
 * Shows one person's records as swipeable tabs, passing the id, type, name, ID number and address
 * from the launching Intent to every tab's fragment. The boolean extra "list" picks the tab set.
 * Without it, the page shows entry fragments plus a "记录" button that relaunches this activity with
 * list=true. With it, the matching list fragments appear. Type "1" adds three extra tabs, and any
 * other type adds one residence-change tab. Titles and fragments live in two parallel lists that
 * add fills and MyPagerAdapter reads by position.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.BangfuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.JuZhuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListBangfuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListJuzhuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListRichangFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListShequFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListTufaFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListWaichuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ListXinliFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.RichangFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.ShequFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.TSJibenFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.TufaFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.WaichuFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.XSJibenFragment;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment.XinliFragment;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一名特殊人群人员的帮教：基本信息和各项填报（renYLX 1 社区矫正，2 刑满释放）；
 * 右上角“记录”打开同一页面的已填报记录（extra list=true）
 */
public class TSPeopleInfoListActivity extends CommonActivity {
    /**
     * These six views have no initializer. ButterKnife.bind in onCreate assigns them, so they are
     * null until that call and must not be used before it.
     */
    TextView rightText;
    ImageView rightImg;
    TextView centerText;
    Toolbar idToolBar;
    SlidingTabLayout tl1;
    ViewPager vp;
    /**
     * These lists run in parallel: the title at index i belongs to the fragment at index i, which
     * holds because add appends to both at once.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ts_people_info_list);
        ButterKnife.bind(this);
        idToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String renYid = getIntent().getStringExtra("renYid");
        String renYLX = getIntent().getStringExtra("renYLX");
        String name = getIntent().getStringExtra("name");
        String shenfenzheng = getIntent().getStringExtra("shenfenzheng");
        String address = getIntent().getStringExtra("address");
        // Comparing from the literal keeps a missing type safe: renYLX null or "2" gives false, so
        // the residence-change tab and XSJibenFragment are used.
        boolean jiaozheng = "1".equals(renYLX);
        // Record mode gives six tabs for type "1" (two common, three type-specific, one incident
        // tab) and four for any other type. The 记录 button is left untouched here.
        if (getIntent().getBooleanExtra("list", false)) {
            centerText.setText(name + "的记录");
            add("日常报告", ListRichangFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            add("帮扶需求", ListBangfuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            if (jiaozheng) {
                add("社区服务", ListShequFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
                add("外出", ListWaichuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
                add("心理咨询", ListXinliFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            } else {
                add("居住地变更", ListJuzhuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            }
            add("突发事件", ListTufaFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
        } else {
            // Entry mode puts the basic-info tab first, giving seven tabs for type "1" and five
            // otherwise.
            centerText.setText(name);
            rightText.setText("记录");
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copying the current Intent carries over every person extra, so the
                    // relaunched page shows the same person. list=true then sends it down the
                    // record branch.
                    Intent intent = new Intent(getIntent());
                    intent.putExtra("list", true);
                    startActivity(intent);
                }
            });
            add("基本信息", jiaozheng ? TSJibenFragment.getInstance(renYid, renYLX, name, shenfenzheng, address)
                    : XSJibenFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            add("日常报告", RichangFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            add("帮扶需求", BangfuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            if (jiaozheng) {
                add("社区服务", ShequFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
                add("外出", WaichuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
                add("心理咨询", XinliFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            } else {
                add("居住地变更", JuZhuFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
            }
            add("突发事件", TufaFragment.getInstance(renYid, renYLX, name, shenfenzheng, address));
        }
        // Keeping as many offscreen pages as there are tabs (seven in the type "1" entry case)
        // keeps every page alive. It reads the count, so it must follow every add call.
        vp.setOffscreenPageLimit(mFragments.size());
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // This runs after setAdapter so the tab strip can read the adapter's page titles and
        // count.
        tl1.setViewPager(vp);
    }

    /**
     * Appends to both lists together so positions stay aligned. Every call happens in onCreate
     * before the adapter is created.
     */
    private void add(String title, Fragment fragment) {
        mTitle.add(title);
        mFragments.add(fragment);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate rather than a new one. FragmentPagerAdapter
            // asks for it only when the FragmentManager does not already hold a fragment for that
            // position.
            return mFragments.get(position);
        }
    }
}
