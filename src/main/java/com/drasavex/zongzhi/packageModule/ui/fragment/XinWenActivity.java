/*
 * Shows a tabbed screen of news columns. On creation it binds views, reads the Staff config and
 * starts a request for the column list. A non-empty response fills the parallel mTitles and
 * mTitlesId arrays, builds one MainListFragment per column, sizes the tabs and attaches a pager
 * adapter that reads those fields. Tab taps and page swipes update each other, so the strip and
 * the pager stay on the same index. The loading dialog pd is dismissed on both success and
 * failure.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.othermodule.MainListFragment;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.LanMuListBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新闻
 */
public class XinWenActivity extends CommonWithToolbarActivity {

    /**
     * Rebuilt together with mTitles in the success callback; MyPagerAdapter relies on both having
     * the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    private String[] mTitlesId;
    MyPagerAdapter mAdapter;
    /**
     * Page to open first, taken from the positionid intent extra and defaulting to 0.
     */
    int position;
    /**
     * Screen width in pixels; it is converted to dp for the tab width when there are fewer than
     * four columns.
     */
    int width;
    Staff staff;
    String mTitle;
    public static XinWenActivity getInstance(String title) {
        XinWenActivity newFragment = new XinWenActivity();
        newFragment.mTitle = title;
        return newFragment;
    }
    @BindView(R.id.tl_4)
    SlidingTabLayout mTl4;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.main_viewPager)
    ViewPager mMainViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_commontab_module_message_fragment);
        ButterKnife.bind(this);
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        setCenterText("新闻资讯");

        init();

        // position and width are assigned after init() has started the request; the success
        // callback reads both.
        position = getIntent().getIntExtra("positionid",0);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    private void initTab() {
        // Shown before the request and dismissed in both callbacks, including when the list comes
        // back empty.
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("siteId", "ff8081815d18f8af015d2b9e847e000f");
        OkBase okBase = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://news.example/rest/cms/append/getArticleClass")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<LanMuListBean>() {
            @Override
            public void onSuccess(LanMuListBean lmBean) {
                // A null or empty list leaves the tabs and pager untouched; only the dialog is
                // closed.
                if (lmBean.getData() != null && !lmBean.getData().isEmpty()) {

                    // Both arrays are sized from the list, so index i in mTitles, mTitlesId and
                    // mFragments always refers to the same column.
                    mFragments = new ArrayList<>();
                    mTitles = new String[lmBean.getData().size()];
                    mTitlesId = new String[lmBean.getData().size()];
                    for (int i = 0; i < lmBean.getData().size(); i++) {
                        mTitles[i] = lmBean.getData().get(i).getName();
                        mTitlesId[i] = lmBean.getData().get(i).getId();
                    }

                    for (int i = 0; i < mTitles.length; i++) {
                        mFragments.add(MainListFragment.getInstance(mTitles[i],mTitlesId[i]));
                    }
                    // With four or more columns each tab gets a fixed width of 90. Otherwise the
                    // screen's dp width is split in three: 1080 px at density 3 gives 360, so each
                    // tab gets 120.
                    if (mTitles.length >= 4) {
                        mTl4.setTabWidth(90);
                        mImgMore.setVisibility(View.GONE);
                    } else {
                        mTl4.setTabWidth(px2dip(XinWenActivity.this, width) / 3);
                        mImgMore.setVisibility(View.GONE);
                    }

                    // Skips the adapter setup if the views are not bound when the response
                    // arrives.
                    if(mMainViewPager != null && mTl4 != null) {
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        mMainViewPager.setAdapter(mAdapter);
                        mTl4.setViewPager(mMainViewPager);
                        mMainViewPager.setCurrentItem(position);
                        // ViewPager raises any limit below 1 to its default of 1, so one page on
                        // each side is still kept.
                        mMainViewPager.setOffscreenPageLimit(0);

                        // Tapping a tab moves the pager; the more icon is shown only from index 5,
                        // the sixth tab, onward.
                        mTl4.setOnTabSelectListener(new OnTabSelectListener() {
                            @Override
                            public void onTabSelect(int position) {
                                mMainViewPager.setCurrentItem(position);
                                if (position > 4) {
                                    mImgMore.setVisibility(View.VISIBLE);
                                } else {
                                    mImgMore.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onTabReselect(int position) {
                            }
                        });
                        // Swiping the pager moves the tab strip, which completes the two-way sync
                        // with the tab listener.
                        mMainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                mTl4.setCurrentTab(position);
                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int arg0) {
                            }
                        });
                    }
                }
                if(pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if(pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Reads the activity's fields on every call, so count, titles and pages reflect whatever
     * mFragments and mTitles hold at that moment.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    /**
     * 根据分辨率px转换dp
     *
     * @param context 上下文
     * @param pxValue 分辨率px
     * @return 分辨率dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by density and adds 0.5 before truncating: 100 px at density 1.5 gives 66.67 +
        // 0.5 = 67.17, returned as 67.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);//四舍五入取整
    }
    private void init() {
        //加载中部导航
        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
