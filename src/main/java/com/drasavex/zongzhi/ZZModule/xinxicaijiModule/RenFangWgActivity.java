/*
 * Hosts a five-tab pager for one person-and-house record, choosing the tab content from the Intent
 * extras read in onCreate. When the extra mId is empty, only tab 0 gets a real form. The other
 * four tabs are NullFragment placeholders, and the pager and adapter listeners keep pulling the
 * user back to page 0 with a toast. When mId is set, the tab strip and pager follow each other.
 * Each tab's dot is set up from the "1" flags in the extras and is later recoloured by
 * SaveInfoEvent posts received over EventBus. Touches outside a focused EditText hide the soft
 * keyboard.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RefshEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.HuJiFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiBenFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuRuFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuShouFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.NullFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.ZuLinFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenFangWgActivity extends AppCompatActivity {
    SlidingTabLayout tl1;
    ViewPager vp;
    Toolbar mIdToolBar;
    TextView centerText;
    /**
     * Fragment order here must match mTitle, and the indices 0 to 4 are also the tab positions
     * used for dots.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PeopleBean.ZfryListBean mZfryListBean = null;
    /**
     * Stays null unless type is "jw". JiBenFragment receives it either way.
     */
    private PeopleBean.JwryListBean mJwryListBean = null;
    private FragmentManager fm;
    private MyPagerAdapter mAdapter;
    private List<String> mTitle;
    String type;
    String mId;
    String renkouid;
    String fangWXXId;
    String zhufangid;
    /**
     * The four flags below turn on a white dot when they equal "1": hujrk for tab 1, liudrk for
     * tab 2, lshry for tab 3 and zuf for tab 4.
     */
    String lshry;
    String liudrk;
    String hujrk;
    String zuf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang);
        // Fills tl1, vp, mIdToolBar and centerText through RenFangWgActivity_ViewBinding, so it
        // must run before any of them is touched.
        ButterKnife.bind(this);

        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(RenFangWgActivity.this)) {
            EventBus.getDefault().register(RenFangWgActivity.this);
        }

        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RenFangWgActivity.this.finish();
            }
        });
        // Later code calls equals on type, mId, hujrk, liudrk, lshry and zuf, so the launching
        // Intent must supply each of these extras.
        type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        renkouid = getIntent().getStringExtra("renkouid");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");

        centerText.setText("人房信息");

        if (type.equals("jw")) {
            mJwryListBean = (PeopleBean.JwryListBean) getIntent().getSerializableExtra("jwryListBean");
        }

        initFeagment(mId);

    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so SaveInfoEvent posts stop reaching a finished
        // activity.
        EventBus.getDefault().unregister(RenFangWgActivity.this);
        super.onDestroy();
    }

    /**
     * Builds the titles, fragments, adapter and dots. The branch taken and the dots shown depend
     * on mId and the flag extras read in onCreate.
     */
    private void initFeagment(final String id) {
        mTitle = new ArrayList<>();
        mFragments = new ArrayList<>();

        // With an id, a tab tap moves the pager and a page change moves the tab. Both re-check mId
        // when the event fires.
        if (!mId.equals("")) {
            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        vp.setCurrentItem(position);
                    }

                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } else {
            // Without an id, any scroll calls setCurrentItem(0) and shows the toast, so the user
            // cannot leave tab 0.
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (mId.equals("")) {
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else {
                        tl1.setCurrentTab(position);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }


        mTitle.add("基本");
        mTitle.add("户籍");
        mTitle.add("流入");
        mTitle.add("留守");
        mTitle.add("租赁");

        // Tab 0 is always the real basic-information form, receiving the ids, the "jw" bean and
        // the type.
        mFragments.add(JiBenFragment.newInstance(renkouid, mJwryListBean, type, mId, fangWXXId));
        // Four placeholders keep the count at five, so each title still has a page at the same
        // index.
        if (mId.equals("")) {
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
            mFragments.add(new NullFragment());
        } else {
            mFragments.add(HuJiFragment.newInstance(renkouid, mId));
            mFragments.add(LiuRuFragment.newInstance(mId, renkouid));
            mFragments.add(LiuShouFragment.newInstance(mId));
            mFragments.add(ZuLinFragment.newInstance(mId, fangWXXId));
        }

        mAdapter = new MyPagerAdapter((getSupportFragmentManager()));
        // A limit of 4 with five pages keeps every page alive from any position, so switching tabs
        // never recreates a form.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(mAdapter);
        // Binding the pager builds the tab strip from the adapter's page titles, so the adapter
        // must be set first.
        tl1.setViewPager(vp);
        if (!mId.equals("")) {
            // An existing record gets a white dot on tab 0.
            tl1.showDot(0);
            tl1.setMsgMargin(0, 20, 5);
            tl1.getMsgView(0).setBackgroundColor(getResources().getColor(R.color.white));
        }
        // For example, hujrk "1" shows a white dot on tab 1. Any other value leaves tab 1 without
        // a dot.
        if (hujrk.equals("1")) {
            tl1.showDot(1);
            tl1.setMsgMargin(1, 20, 5);
            tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (liudrk.equals("1")) {
            tl1.showDot(2);
            tl1.setMsgMargin(2, 20, 5);
            tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (lshry.equals("1")) {
            tl1.showDot(3);
            tl1.setMsgMargin(3, 20, 5);
            tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.white));
        }

        if (zuf.equals("1")) {
            tl1.showDot(4);
            tl1.setMsgMargin(4, 20, 5);
            tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.white));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent mood) {
    }


    /**
     * The event tag picks the tab: "huji" is 1, "liuru" is 2, "liushou" is 3 and "zulin" is 4.
     * Code "1" paints the dot white. Any other code keeps the dot shown but transparent. Unknown
     * tags change nothing. For example, tag "zulin" with code "0" makes tab 4's dot transparent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent mood) {
        switch (mood.getTag()) {
            case "huji":
                if (mood.getCode().equals("1")) {
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, 20, 5);
                    tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, 20, 5);
                    tl1.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liuru":
                if (mood.getCode().equals("1")) {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, 20, 5);
                    tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, 20, 5);
                    tl1.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "zulin":
                if (mood.getCode().equals("1")) {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, 20, 5);
                    tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, 20, 5);
                    tl1.getMsgView(4).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liushou":
                if (mood.getCode().equals("1")) {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, 20, 5);
                    tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, 20, 5);
                    tl1.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
        }
    }

    /**
     * Serves pages and titles straight from mFragments and mTitle by index.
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
            // Titles are also requested while the tab strip is built, so with no id this forces
            // page 0 and tab 0 each time.
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }

            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Applies the same page-0 lock when a page is first created.
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }

            return mFragments.get(position);
        }
    }

    /**
     * On ACTION_DOWN, hides the keyboard if the touch falls outside the focused EditText, then
     * dispatches normally. Other actions go to the window first and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            View view = getCurrentFocus();
            //调用方法判断是否需要隐藏键盘
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 当点击的不是editText的时候   隐藏键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);

        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * on-screen rectangle. For an EditText at (100, 200) sized 300 by 50, a touch at (150, 220)
     * returns false and a touch at (150, 260) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取EditText当前的位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = v.getWidth() + left;
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
