/*
 * Shows a house page and a people page for the id passed in the "mId" extra, using a ViewPager
 * tied to a segment tab bar. Two right-side toolbar buttons are switched by page: one for people,
 * one for the house. Whenever a page is chosen, that page's data is fetched again with an uncached
 * GET, and the result decides whether its button shows. The buttons keep their edit state in their
 * label text and announce every change as a CodeBean on EventBus. The activity listens on EventBus
 * from onCreate to onDestroy and fetches again when a ZhuangtaiEvent asks for "people" or "house".
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.FangWuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.HouseFragment;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment.PeopleFragment;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinxiCaijiActivity extends CommonActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Pages in pager order: index 0 is the house fragment and index 1 is the people fragment,
     * matching mTitles_3.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.rightbtn)
    TextView mRightbtn;
    @BindView(R.id.rightbtn2)
    TextView mRightbtn2;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.vp)
    ViewPager mVp2;


    /**
     * Record id read from the intent; it is sent as "id" for house data and as "fwid" for people
     * data.
     */
    String fangWXXId;

    private String[] mTitles_3 = {"房屋", "人员"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_caiji);
        ButterKnife.bind(this);

        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it is missing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fangWXXId = getIntent().getStringExtra("mId");
        mFragments.add(HouseFragment.getInstance(fangWXXId));
        mFragments.add(PeopleFragment.getInstance(fangWXXId));
        //初始化房屋数据
        initFangWuInfo();
        tl_3();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void tl_3() {

        mVp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        // With two pages, a limit of 2 keeps both fragments alive while the user switches between
        // them.
        mVp2.setOffscreenPageLimit(2);

        mTabLayout_3.setTabData(mTitles_3);

        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Changing the pager item also fires onPageSelected below, so a tab tap that
                // changes the page runs the button and fetch logic from both listeners.
                mVp2.setCurrentItem(position);
                // Page 0 hides the people button and shows the house button, then fetches house
                // data; any other page does the opposite and fetches people data.
                if (position == 0){
                    mRightbtn.setVisibility(View.GONE);
                    mRightbtn2.setVisibility(View.VISIBLE);
                    initFangWuInfo();
                }else {
                    mRightbtn.setVisibility(View.VISIBLE);
                    mRightbtn2.setVisibility(View.GONE);
                    initPeopleInfo();
                }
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
                // Keeps the tab bar in step when the user swipes instead of tapping a tab.
                mTabLayout_3.setCurrentTab(position);
                if (position == 0){
                    mRightbtn.setVisibility(View.GONE);
                    mRightbtn2.setVisibility(View.VISIBLE);
                    initFangWuInfo();
                }else {
                    mRightbtn.setVisibility(View.VISIBLE);
                    mRightbtn2.setVisibility(View.GONE);
                    initPeopleInfo();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVp2.setCurrentItem(0);
    }

    /**
     * Serves the fragments built in onCreate. getItem and getPageTitle index mFragments and
     * mTitles_3 by the same position, so the two must keep the same length and order.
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

    //初始化人员情况
    private void initPeopleInfo() {
        // Fetches people data for the record; the response decides whether the people button
        // shows.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fwid", fangWXXId);
        OkBase mokBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service-portal.example/rest/wggl/rkzf/xxcj/getZhuFGLXX")
                .setParams(params)
                .build();
        // The cache mode is set on FinalOkGo before each request, so every fetch goes to the
        // server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(mokBase, new Callback<PeopleBean>() {
            @Override
            public void onSuccess(PeopleBean bean) {
                // Counts both returned lists together: for example, 0 + 2 = 2 shows the button,
                // while 0 + 0 resets it.
                if (bean.getJwryList().size()+bean.getZfryList().size()>0){
                    mRightbtn.setVisibility(View.VISIBLE);
                }else {
                    // With no people, the label goes back to "管理" and the button is hidden. It
                    // then posts "guanli_peo", the same event a "完成" click sends, so listeners
                    // leave the other state.
                    mRightbtn.setText("管理");
                    mRightbtn.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CodeBean("guanli_peo"));
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd and finalOkGo are inherited from CommonActivity; the dialog is closed only if
                // it exists and is showing.
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }

    private void initFangWuInfo(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", fangWXXId);
        OkBase mokBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service-portal.example/rest/wggl/rkzf/xxcj/getFangWXX4Once")
                .setParams(params)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(mokBase, new Callback<FangWuBean>() {
            @Override
            public void onSuccess(FangWuBean bean) {
                // A null list leaves the house button as it is; only a non-null empty list resets
                // it.
                if (bean.getWzhxx() != null) {
                    if (bean.getWzhxx().size() > 0) {
                        mRightbtn2.setVisibility(View.VISIBLE);
                    } else {
                        mRightbtn2.setText("管理");
                        mRightbtn2.setVisibility(View.GONE);
                        // Same reset as for people, but posts "guanli", the house-side event.
                        EventBus.getDefault().post(new CodeBean("guanli"));
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (null != pd && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }

    @OnClick({R.id.rightbtn, R.id.rightbtn2})
    public void onViewClicked(View view) {
        // Each button treats its label as its state: "管理" switches to "完成" and posts the delete
        // event, and "完成" switches back and posts the manage event. Any other label text does
        // nothing.
        switch (view.getId()) {
            case R.id.rightbtn:
                String text = mRightbtn.getText().toString();
                switch (text)
                {
                    case "管理":
                        mRightbtn.setText("完成");
                        EventBus.getDefault().post(new CodeBean("del_peo"));
                        break;
                    case "完成":
                        mRightbtn.setText("管理");
                        EventBus.getDefault().post(new CodeBean("guanli_peo"));
                        break;
                }

                break;
            case R.id.rightbtn2:

                String text2 = mRightbtn2.getText().toString();
                switch (text2)
                {
                    case "管理":
                        mRightbtn2.setText("完成");
                        EventBus.getDefault().post(new CodeBean("del"));
                        break;
                    case "完成":
                        mRightbtn2.setText("管理");
                        EventBus.getDefault().post(new CodeBean("guanli"));
                        break;
                }

                break;
        }
    }

    /**
     * Delivered on the main thread, so the fetches and the view changes they trigger run on the UI
     * thread; messages other than "people" and "house" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ZhuangtaiEvent event) {
        if (event.getMsg().equals("people")) {
            initPeopleInfo();
        } else if (event.getMsg().equals("house")) {
            initFangWuInfo();
        }
    }
}
