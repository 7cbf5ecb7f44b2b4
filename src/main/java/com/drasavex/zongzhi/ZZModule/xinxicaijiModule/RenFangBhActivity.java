/*
 * Hosts seven fragment tabs for one person, in this order: basic, household, party member, health,
 * inflow, left-behind and rental, all built from ids passed in the intent. While mId is empty the
 * pager is locked to the first tab, and listeners bounce any other page back with a prompt to
 * finish the basic info. A small marker on each tab title starts from flag extras and is later
 * recoloured by SaveInfoEvent posts received through EventBus. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. Touching outside a focused EditText hides the
 * soft keyboard.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RefshEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.DangYuanFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.HuJiFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JiBenFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.JianKangFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuRuFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.LiuShouFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.ZuLinFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenFangBhActivity extends AppCompatActivity{

    @BindView(R.id.m_id_toolBar)
    Toolbar mIdToolBar;
    @BindView(R.id.tl_1)
    SlidingTabLayout tl1;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * When this is "jw", onCreate also reads a JwryListBean for the basic fragment; otherwise that
     * bean stays null.
     */
    String type;
    String mId;
    /**
     * Ids passed on to the fragments; renkouid and fangWXXId go to several of them, and zhufangid
     * is only read.
     */
    String renkouid,fangWXXId,zhufangid;
    @BindView(R.id.center_text)
    TextView centerText;
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private List<String> mTitle;
    // 是否更新
    String lshry,liudrk,zuf,hujrk,dangyuan,jiankang;
    private FragmentManager fm;
    private MyPagerAdapter mAdapter;
    private PeopleBean.ZfryListBean mZfryListBean=null;
    private PeopleBean.JwryListBean mJwryListBean=null;
    /**
     * Set to 8 in initFeagment and used as the horizontal margin of every tab marker.
     */
    private float leftpadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_fang);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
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
        // An empty mId means the basic info has not been saved yet. This class assigns mId only
        // here, so whether the pager is locked is fixed for the life of the screen.
        mId = getIntent().getStringExtra("mId");//人员  编号
        renkouid = getIntent().getStringExtra("renkouid");//人口  ID
        fangWXXId = getIntent().getStringExtra("fangWXXId");//房屋id
        zhufangid = getIntent().getStringExtra("zhufangid");
        lshry = getIntent().getStringExtra("lshry");
        liudrk = getIntent().getStringExtra("liudrk");
        zuf = getIntent().getStringExtra("zuf");
        hujrk = getIntent().getStringExtra("hujrk");
        dangyuan = getIntent().getStringExtra("dangyuan");
        jiankang = getIntent().getStringExtra("jiankang");
        centerText.setText("人房信息");
        Log.i("opodkiiv", lshry + "lshry" + liudrk + "liudrk" + zuf + "zuf" + hujrk + "hujrk");
        if(type.equals("jw")){
            mJwryListBean= (PeopleBean.JwryListBean) getIntent().getSerializableExtra("jwryListBean");
        }
        initFeagment(mId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds titles and fragments as parallel lists: index i of mTitle, mFragments and every
     * showDot, setMsgMargin and getMsgView call below all refer to the same tab.
     */
    private void initFeagment(final String id) {
        mTitle = new ArrayList<>();
        // This replaces the list created by the field initializer, and it is the list
        // MyPagerAdapter reads.
        mFragments = new ArrayList<>();
        mTitle.add("基本");
        mTitle.add("户籍");
        mTitle.add("党员");
        mTitle.add("健康");
        mTitle.add("流入");
        mTitle.add("留守");
        mTitle.add("租赁");
        leftpadding = 8;

        // 基本信息
        mFragments.add(JiBenFragment.newInstance(renkouid,mJwryListBean,type,mId,fangWXXId));
        // 户籍
        mFragments.add(HuJiFragment.newInstance(renkouid,mId));
        // 党员
        mFragments.add(DangYuanFragment.newInstance(renkouid,mId));
        // 健康
        mFragments.add(JianKangFragment.newInstance(renkouid,mId));
        // 流入
        mFragments.add(LiuRuFragment.newInstance(mId,renkouid));
        // 留守
        mFragments.add(LiuShouFragment.newInstance(mId));
        // 租赁
        mFragments.add(ZuLinFragment.newInstance(mId,fangWXXId));

        // 设置适配器
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The pager gets its adapter before it is handed to the tab layout, which reads the titles
        // from that adapter.
        vp.setAdapter(mAdapter);
        tl1.setViewPager(vp);

        // With an id present, a tab tap moves the pager and a page change moves the tab highlight,
        // so the two stay in step.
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
            // 联动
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
            // 联动
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // This runs on every scroll callback, but acts only once a page other than the
                    // first has settled.
                    if (mId.equals("") && position != 0 && positionOffset == 0) {
                        // Jumping to 0 fires further scroll callbacks, but those report position
                        // 0, which fails the position != 0 test, so the bounce does not repeat.
                        vp.setCurrentItem(0);
                        ToastUtils.showShortToast("请先完善基本信息");
                    } else if (!mId.equals("")) {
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
        }

        // The basic tab gets its marker whenever the person already has an id.
        if (!mId.equals("")) {
            tl1.showDot(0);
            // Places the marker using leftpadding (8) as the horizontal margin and 5 as the
            // vertical margin.
            tl1.setMsgMargin(0, leftpadding, 5);
            MsgView rtv_2_2 = tl1.getMsgView(0);
            // White is the colour for a filled section; the event handler below uses transparent
            // to make a marker invisible.
            rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 户籍
        if (hujrk.equals("1")) {
            tl1.showDot(1);
            tl1.setMsgMargin(1, leftpadding, 5);
            MsgView rtv_2_2 = tl1.getMsgView(1);
            rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 党员
        if (!dangyuan.equals("0")) {
            tl1.showDot(2);
            tl1.setMsgMargin(2, leftpadding, 5);
            MsgView rtv_2_2 = tl1.getMsgView(2);
            rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 健康
        if (!jiankang.equals("0")) {
            tl1.showDot(3);
            tl1.setMsgMargin(3, leftpadding, 5);
            MsgView rtv_2_2 = tl1.getMsgView(3);
            rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
        }
        //流入
        if (liudrk.equals("1")) {
            tl1.showDot(4);
            tl1.setMsgMargin(4, leftpadding, 5);
            MsgView msgView = tl1.getMsgView(4);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 留守
        if (lshry.equals("1")) {
            tl1.showDot(5);
            tl1.setMsgMargin(5, leftpadding, 5);
            MsgView msgView = tl1.getMsgView(5);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // 租赁
        if (zuf.equals("1")) {
            tl1.showDot(6);
            tl1.setMsgMargin(6, leftpadding, 5);
            MsgView msgView = tl1.getMsgView(6);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * Serves the prebuilt fragments from mFragments, so the page count is seven and each page
     * keeps the fragment instance created in initFeagment.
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
            // While there is no id, every title or item request also snaps both the pager and the
            // tab strip back to the first tab.
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (mId.equals("")) {
                vp.setCurrentItem(0);
                tl1.setCurrentTab(0);
            }
            return mFragments.get(position);
        }

    }

    /**
     * Maps the event tag to a tab: jiankang 3, dangyuan 2, liushou 5, zulin 6, liuru 4, huji 1. A
     * code of "1" paints the marker white, and any other code keeps the marker but makes it
     * transparent; for example, tag "zulin" with code "0" hides tab 6's marker visually. Other
     * tags are ignored. A null tag would throw, because a switch on a String calls its hashCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent event) {
        String tag = event.getTag();
        switch (tag) {
            case "jiankang":
                if (event.getCode().equals("1")) {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(3);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(3);
                    tl1.setMsgMargin(3, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(3);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "dangyuan":
                if (event.getCode().equals("1")) {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(2);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(2);
                    tl1.setMsgMargin(2, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(2);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liushou":
                if (event.getCode().equals("1")) {
                    tl1.showDot(5);
                    tl1.setMsgMargin(5, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(5);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(5);
                    tl1.setMsgMargin(5, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(5);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "zulin":
                if (event.getCode().equals("1")) {
                    tl1.showDot(6);
                    tl1.setMsgMargin(6, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(6);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(6);
                    tl1.setMsgMargin(6, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(6);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "liuru":
                if (event.getCode().equals("1")) {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(4);
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(4);
                    tl1.setMsgMargin(4, leftpadding, 5);
                    MsgView msgView = tl1.getMsgView(4);
                    msgView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
            case "huji":
                if (event.getCode().equals("1")) {
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(1);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    tl1.showDot(1);
                    tl1.setMsgMargin(1, leftpadding, 5);
                    MsgView rtv_2_2 = tl1.getMsgView(1);
                    rtv_2_2.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefshEvent event) {

    }


    /**
     * On ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the touch
     * lands outside it, and the event then goes through normal dispatch. Every other action takes
     * the same window-then-onTouchEvent path that Activity uses by default.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText when the touch lies outside its window bounds. For
     * an EditText at left 100, top 300, width 200 and height 50, a touch at (150, 320) gives false
     * and a touch at (150, 400) gives true. Points exactly on an edge count as outside, because
     * the comparisons are strict.
     */
    public  boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


}
