/*
 * Lets the user drill down through administrative regions, starting from the code and name in the
 * launching Intent. A region's level is read from its code length (2, 4, 6, 9 or 12 characters).
 * initTable builds one tab per level from the starting one, and initDistrict fetches a code's
 * sub-regions from the getSubClime endpoint and passes them to initAdapter. Tapping a row stores
 * its code in the matching SEL field, clears deeper ones, requests the next level and renames and
 * advances the tabs. levelTab shifts level numbers when fewer than five tabs exist.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 行政区划的逐级联动选择
 */

public class LingdaoAddressChooseActivity extends CommonWithToolbarActivity {
    RecyclerView rvList;
    TabLayout mTabLayout;
    MyQuickAdapter DistrictAdapter;//新增地址区域列表适配器
    private StringBuffer stringBuffer;
    /**
     * Chosen code per level. Picking one level nulls every deeper field, so no lower choice
     * outlives a change higher up.
     */
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELStreetCode;
    /**
     * Most recently tapped code at city level or below. A province tap leaves it unchanged.
     */
    private String SELIntentCode;
    //默认以及用户选择到的信息code code和name
    private String defaultclimeCode;
    /**
     * Tab count for a province-level start. levelTab subtracts the real tab count from it to get
     * the index offset.
     */
    private int defaultTabCount=5;//tab初次加载个数
    /**
     * Placeholder labels for levels not yet chosen. A province tap writes them back onto tabs 1 to
     * 4.
     */
    private String defaultProvince="省份";//初始化状态时的
    private  String defaultCity="城市";//初始化状态
    private  String defaultDistrict="县区";//初始化状态
    private String defaultTowns="乡镇街办";//初始化状态
    private String defaultStreet="村社区";//初始化状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        // initTable calls length() on the code extra, so the launcher must supply a "code" extra.
        initTable(getIntent().getStringExtra("code"),getIntent().getStringExtra("name"));
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer=new StringBuffer();
        setRightText("确定");

    }

    /**
     * Tab count follows the starting level. A 2-character code gives five tabs (the name, then
     * four placeholders), 4 gives four, and 6 gives three. A 9-character code gives two
     * placeholder tabs without the name, 12 gives only the name, and any other length adds no tab.
     */
    private void initTable(String code,String name) {
        if(code.length()==2){
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        }else if(code.length()==4){
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        }else if(code.length()==6){
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        }else if(code.length()==9){
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        }else if(code.length()==12){
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        // This select runs before the listener is attached, so it only moves the highlight to the
        // first level still to choose and does not trigger the position-0 handler.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Each row tap calls this again with the tapped code, so the list shows the children of the
     * last chosen region. A null code omits the climeCode parameter.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //下级区划列表
        Map<String, Object> params = new HashMap<>();
        if(climeCode!=null){
            params.put("climeCode", climeCode);
        }
        OkBase okRequest = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Each level is fetched from the server instead of from an earlier stored reply.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okRequest, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen response) {
                initAdapter(response.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Replaces the list with a new adapter over datasCS. The click handler picks the level from
     * the tapped code's length.
     */
    private void initAdapter(List<ShiBeen.DataBean> datasCS) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, datasCS) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                RelativeLayout layout = helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The province and city branches address tabs by fixed index (0 to 4),
                        // which lines up with the five-tab layout of a province-level start.
                        if (item.getClimecode().length()==2) {
                            SELProvinceCode = item.getClimecode();
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode=null;
                            SELDistrictCode=null;
                            SELTownsCode=null;
                            SELStreetCode=null;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 4) {
                            SELDistrictCode=null;
                            SELTownsCode=null;
                            SELStreetCode=null;
                                SELCityCode = item.getClimecode();
                                SELIntentCode=item.getClimecode();
                                initDistrict(SELCityCode);
                                mTabLayout.getTabAt(1).setText(item.getClimename());
                                mTabLayout.getTabAt(2).select();

                        } else if (item.getClimecode().length() == 6) {
                            SELTownsCode=null;
                            SELStreetCode=null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode=item.getClimecode();
                            initDistrict(SELDistrictCode);
                           // From district level down, tabs go through levelTab, so the same level
                           // numbers fit whatever depth the activity started at.
                           levelTab(2).setText(item.getClimename());
                           levelTab(3).select();

                        } else if (item.getClimecode().length() == 9) {
                            SELStreetCode=null;
                            SELTownsCode = item.getClimecode();
                            SELIntentCode=item.getClimecode();
                            initDistrict(item.getClimecode());
                           levelTab(3).setText(item.getClimename());
                           levelTab(4).select();
                        } else if (item.getClimecode().length() == 12) {
                            // A 12-character code is the deepest level: it is stored and labelled,
                            // but no further request is made.
                            SELStreetCode = item.getClimecode();
                            SELIntentCode=item.getClimecode();
                           levelTab(4).setText(item.getClimename());
                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }

    // Maps a five-tab layout index to the tab actually created for the incoming code.
    private TabLayout.Tab levelTab(int index) {
        // Example: a 6-character start builds three tabs, so the offset is 5 - 3 = 2 and
        // levelTab(3) returns tab 1. With a 9-character start (two tabs), levelTab(4) returns tab
        // 4 - 3 = 1.
        return mTabLayout.getTabAt(index - (defaultTabCount - mTabLayout.getTabCount()));
    }


    //Tab切换
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only position 0 is handled. It shows one row built from the intent's code and name,
            // so tapping that row reruns the click branch for the starting level. For codes
            // shorter than 12 characters, that reloads the starting region's children. Other
            // positions keep the current list.
            switch (tab.getPosition()) {
                case 0:
                    List<ShiBeen.DataBean> shengfen = new ArrayList<>();
                    ShiBeen.DataBean item = new ShiBeen.DataBean();
                    item.setClimecode(getIntent().getStringExtra("code"));
                    item.setClimename(getIntent().getStringExtra("name"));
                    shengfen.add(item);
                    initAdapter(shengfen);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

}
