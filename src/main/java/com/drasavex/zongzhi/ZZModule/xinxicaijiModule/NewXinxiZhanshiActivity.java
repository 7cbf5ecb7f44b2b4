/*
 * Shows a person/house information screen. It reads the ids "mId" and "fangWXXId" from the
 * launching intent and builds a single "基本" tab, held in a ViewPager that a SlidingTabLayout
 * mirrors. Five extra tab views only show a toast. Touches are intercepted so that a tap outside
 * the focused EditText hides the soft keyboard. The inner adapter reads the activity's title and
 * fragment lists at call time, so those lists must be filled before the adapter is attached.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.app.Activity;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RefshEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JibenZSFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewXinxiZhanshiActivity extends AppCompatActivity {

    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.id_tool_bar)
    Toolbar mIdToolBar;
    @BindView(R.id.center_text)
    TextView centerText;
    /**
     * mTitle and mFragments are parallel: the title at index i labels the fragment at index i.
     * Both currently hold one entry.
     */
    private List<String> mTitle;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentManager fm;

    /**
     * Read from the intent extra "mId". The adapter compares it with the empty string to decide
     * whether to force the first page.
     */
    String mId;

    String fangWXXId;

    private PeopleBean.ZfryListBean mZfryListBean = null;
    private PeopleBean.JwryListBean mJwryListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_xinxizhanshi);
        ButterKnife.bind(this);

        // The toolbar's navigation icon simply closes the screen.
        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are read before initFeagment, because the fragment is created with them.
        mId=getIntent().getStringExtra("mId");
        fangWXXId=getIntent().getStringExtra("fangWXXId");
        centerText.setText("人房信息");

        initFeagment(mId);

    }


    private void initFeagment(final String id) {

        mTitle = new ArrayList<>();
        // Replaces the field-initialised list. The adapter's getCount reads mFragments when
        // called, so it sees this new list.
        mFragments = new ArrayList<>();

        mTitle.add("基本");
        // The fragment receives both intent ids from the activity's fields.
        mFragments.add(JibenZSFragment.newInstance(mId,fangWXXId));

        // The lists are filled before setAdapter, since attaching the adapter makes the pager
        // query getCount and getItem. setViewPager comes last because the tab strip builds its
        // tabs from the pager's adapter titles.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tl1.setViewPager(vp);

    }

    /**
     * All five ids show the same short toast and open no page, since only the first tab exists.
     */
    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
            case R.id.tv2:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
            case R.id.tv3:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
            case R.id.tv4:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
            case R.id.tv5:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down, the keyboard is hidden if the touch lands outside the focused
        // EditText. The event is then dispatched normally, so the tapped view still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window's view hierarchy first and fall back to the activity's
        // onTouchEvent when no view consumes them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its window
     * bounds. Example: a field at window position (100, 200) sized 300×50 spans x 100–400 and y
     * 200–250. A touch at (150, 220) returns false, while (150, 300) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge such as x = 100 counts as
            // outside and hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent mEvent) {

    }


    /**
     * Sizes and fills the pager from the outer activity's lists, reading them at each call.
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

            // When mId is empty, each title lookup also resets both the pager and the tab strip to
            // the first page.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {

            // The same reset happens each time the pager requests a fragment.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }
}
