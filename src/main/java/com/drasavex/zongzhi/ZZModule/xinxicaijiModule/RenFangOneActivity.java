/*
 * Shows person-and-house information as a tabbed pager that holds a single "基本" page. onCreate
 * binds the views, registers with EventBus and reads the intent extras. It then builds the page's
 * JiBenFragment from those extras. The adapter serves that fragment from the parallel lists mTitle
 * and mFragments. The six tv buttons all show the same toast. A down touch outside the focused
 * EditText hides the soft keyboard, and onDestroy undoes the EventBus registration.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiBenFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 人房信息
 */
public class RenFangOneActivity extends AppCompatActivity{

    /**
     * Each of these fields is filled in onCreate from the intent extra of the same name, and is
     * null when the intent does not carry that extra. Of them, only type, mId, renkouid and
     * fangWXXId reach the fragment or the adapter.
     */
    String type;
    String mId;
    String renkouid;
    String fangWXXId;
    String zhufangid;
    String lshry;
    String liudrk;
    String zuf;
    String hujrk;
    String dangyuan;
    String jiankang;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.id_tool_bar)
    Toolbar mIdToolBar;
    @BindView(R.id.center_text)
    TextView centerText;
    /**
     * mTitle and mFragments are indexed by page position and must stay the same length.
     * getPageTitle and getItem read the same index from both lists.
     */
    private List<String> mTitle;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentManager fm;
    private MyPagerAdapter mAdapter;
    private float leftpadding;

    private PeopleBean.ZfryListBean mZfryListBean = null;    //在外人员实体类
    /**
     * Assigned only when type is "jw". Otherwise it stays null and JiBenFragment receives null.
     */
    private PeopleBean.JwryListBean mJwryListBean = null;    //境外人员实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one);
        // Must run before any @BindView field is touched. The toolbar listener on the next lines
        // depends on it.
        ButterKnife.bind(this);
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice. Registration also needs at least one @Subscribe method on this class.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIdToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("mId");
        renkouid = getIntent().getStringExtra("renkouid");
        fangWXXId = getIntent().getStringExtra("fangWXXId");
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");
        dangyuan = getIntent().getStringExtra("dangyuan");
        jiankang = getIntent().getStringExtra("jiankang");
        centerText.setText("人房信息");
        Log.i("opodkiiv",lshry+"lshry"+liudrk+"liudrk"+zuf+"zuf"+hujrk+"hujrk");
        // This check requires the "type" extra to be present, since calling equals on null throws.
        if (type.equals("jw")) {
            mJwryListBean = (PeopleBean.JwryListBean) getIntent().getSerializableExtra("jwryListBean");
        }

        // Runs after all the extras are read, because the fragment is built from renkouid, type,
        // mId and fangWXXId.
        initFeagment(mId);
    }

    private void initFeagment(String id) {
        mTitle = new ArrayList<>();
        // Replaces the list created by the field initializer, so each call starts from an empty
        // page list.
        mFragments = new ArrayList<>();
        mTitle.add("基本");
        leftpadding = 8;
        // Added at index 0 to match the title "基本", which gives the adapter a count of 1.
        mFragments.add( JiBenFragment.newInstance(renkouid, mJwryListBean,type,mId,fangWXXId));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Must follow setAdapter, because the tab layout takes its tabs and titles from the
        // pager's adapter.
        tl1.setViewPager(vp);
    }

    @OnClick({ R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5,R.id.tv6})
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
            case R.id.tv6:
                ToastUtils.showShortToast("请先完善基本信息");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent groupEvent) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Serves pages from the activity's mFragments and mTitle lists, so getCount equals
     * mFragments.size().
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
            // When mId is the empty string, each title lookup also moves both the pager and the
            // tab strip back to page 0. mId must be non-null, or equals throws.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // This applies the same page-0 reset as getPageTitle, but it runs whenever the pager
            // asks for a fragment.
            if (mId.equals("")){
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }
    }

    //点击空白隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a down touch, the keyboard is hidden first when needed. The event then still goes
        // through normal dispatch, so the tapped view gets its touch as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//收起键盘
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch point lies outside its
     * on-screen box. The comparisons are strict, so a point on the edge counts as outside. For
     * example, with an EditText at left 100 and width 200, right is 300, and a touch at x = 300
     * hides the keyboard. Any other focused view, or no focus at all, returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
