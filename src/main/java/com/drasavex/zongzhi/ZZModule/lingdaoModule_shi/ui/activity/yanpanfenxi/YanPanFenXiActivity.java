/*
 * Builds a three-page pager of fragments and a matching row of dot images that marks the visible
 * page. onCreate sets the layout, binds the view fields, sets the toolbar title and then calls
 * init. init fills mFragments, creates one dot per fragment, attaches the adapter and registers a
 * page listener. mCurrentIndex is shared between the first drawing of the dots and the listener,
 * and the dots rely on child i of ll_container standing for page i.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.GeLeiShiJianShuLiang;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.ShiJianLeiXingZhanBi;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.yanpanfenxi.fragment.ShiJianQuShiFenXi;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyViewPagerAdapter;

import java.util.ArrayList;

public class YanPanFenXiActivity extends CommonWithToolbarActivity {

    /**
     * Both view fields are filled by ButterKnife.bind in onCreate and are null before that call,
     * so init must run after it.
     */
    LinearLayout ll_container;
    ViewPager mainViewPager;

    MyViewPagerAdapter  myViewPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the page whose dot is drawn white; it starts at 0 so the first page is marked
     * before any swipe, and the listener updates it on each page selection.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_yanpanfenxi);
        // Must follow setContentView, because binding looks up main_viewPager and indicator in the
        // window's view tree; if either is missing or of the wrong type the bind throws.
        ButterKnife.bind(this);
        setCenterText("研判分析");
        init();
    }

    private void init() {

        // Page order equals insertion order: page 0 is GeLeiShiJianShuLiang, page 1
        // ShiJianLeiXingZhanBi and page 2 ShiJianQuShiFenXi, and the loop below creates dot i for
        // page i.
        GeLeiShiJianShuLiang stongji = new GeLeiShiJianShuLiang();
        mFragments.add(stongji);

        ShiJianLeiXingZhanBi qianshou = new ShiJianLeiXingZhanBi();
        mFragments.add(qianshou);

        ShiJianQuShiFenXi wantajiansu = new ShiJianQuShiFenXi();
        mFragments.add(wantajiansu);

        //动态添加小圆点
        for (int i = 0; i < mFragments.size(); i++) {

            ImageView view = new ImageView(this);
            if (i == mCurrentIndex) {
                view.setImageResource(R.drawable.bai_yuan);
            } else {
                view.setImageResource(R.drawable.hui_yuan);
            }
            LinearLayout.LayoutParams ll = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);

            //通过布局参数设置控件的宽高
            if (i > 0) {
                // LayoutParams margins are in pixels, so the gap is 10 px on every screen density;
                // the first dot gets no margin so the row has no leading gap.
                ll.leftMargin = 10;//设置圆点之间的空隙
            }
            view.setLayoutParams(ll);
            ll_container.addView(view);//添加圆点
        }

        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), this, mFragments);
        mainViewPager.setAdapter(myViewPagerAdapter);

        myViewPagerAdapter.notifyDataSetChanged();
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //记录当前选中位置
                mCurrentIndex = position;
                // Walks every child and casts it to ImageView, so ll_container must hold only the
                // dots added in init; with three dots and position 2, dots 0 and 1 turn gray and
                // dot 2 turns white.
                for (int i = 0; i < ll_container.getChildCount(); i++) {
                    ImageView childAt = (ImageView) ll_container.getChildAt(i);
                    //选中位置显示白点，其余显示灰点
                    if (i == position) {
                        childAt.setImageResource(R.drawable.bai_yuan);
                    } else {
                        childAt.setImageResource(R.drawable.hui_yuan);
                    }
                }
            }

            // Left empty because the listener interface requires both methods, and only page
            // selection changes the dots.
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

    }
}
