/*
 * Presents a drill-down picker over five region levels whose codes are 2, 4, 6, 9 or 12 characters
 * long, starting from the code and name passed in the intent. onCreate builds one tab per level
 * from the start level downward, then initDistrict fetches the sub-regions of that code and
 * initAdapter shows them as a list. Tapping a row records its code in the field for its level,
 * clears the deeper levels, labels the level's tab and fetches the next list. levelTab maps an
 * absolute level to a tab index, because fewer than five tabs exist when the start is below the
 * top level.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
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

public class CunAddressChooseActivity extends CommonWithToolbarActivity{

    @BindView(R.id.rvList)
    RecyclerView rvList;
    MyQuickAdapter DistrictAdapter;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Replaced with a fresh buffer on create and whenever a two-character code is chosen.
     */
    private StringBuffer stringBuffer;
    /**
     * One selected code per level; choosing a level nulls the deeper ones so stale picks are never
     * kept.
     */
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELStreetCode;
    /**
     * Latest code picked at any level from the four-character level down; the top level never sets
     * it.
     */
    private String SELIntentCode;

    /**
     * Total number of levels, used by levelTab to count how many leading tabs were left out.
     */
    private int defaultTabCount = 5;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";

    private String defaultclimeCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        // The intent must carry a non-null "code" extra, because initTable calls length() on it.
        initTable(getIntent().getStringExtra("code"),getIntent().getStringExtra("name"));
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer=new StringBuffer();

        setRightText("确定");
    }


    /**
     * The start code's length decides how many tabs exist: 2 gives five, 4 gives four, 6 gives
     * three, and 9 and 12 give two and one. For length 9 the tabs hold only the two placeholders
     * and the passed name is not shown.
     */
    private void initTable(String code,String name){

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

        // Selected before the listener is attached, so this programmatic selection runs no
        // listener code; with a single tab getTabAt(1) is null and nothing is selected.
        TabLayout.Tab secondTab = mTabLayout.getTabAt(1);
        if (secondTab != null) {
            secondTab.select();
        }

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Only the first tab does anything: it replaces the list with a one-item list holding the
     * caller's region, so picking that row restarts the drill-down from there.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener=new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()){
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 0:
                    // back on the first tab: list only the region passed in by the caller
                    List<ShiBeen.DataBean> dataBeen=new ArrayList<>();
                    ShiBeen.DataBean bean=new ShiBeen.DataBean();
                    bean.setClimecode(getIntent().getStringExtra("code"));
                    bean.setClimename(getIntent().getStringExtra("name"));
                    dataBeen.add(bean);
                    initAdapter(dataBeen);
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


    /**
     * Each call re-runs the list setup and sends a new request; climeCode is left out of the
     * parameters when it is null.
     */
    private void initDistrict(String climeCode){
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String,Object> params=new HashMap<>();
        if(climeCode!=null){
            params.put("climeCode",climeCode);
        }

        OkBase requOk = new OkBase.Builder().
                setRequestType("get").
                setRequestUrl("https://www.region-service.example/rest/wggl/rkzf/xxcj/getSubClime").
                setParams(params).
                build();

        // Caching is turned off so every drill-down step fetches fresh data rather than a stored
        // list.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);

        finalOkGo.request(requOk, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen entity) {
                // The response's data list replaces the whole list by building a new adapter.
                initAdapter(entity.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd comes from the base activity; it is closed here only if it is showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });



    }

    /**
     * Rebuilds the adapter on every call, so the RecyclerView always shows just the newest level.
     */
    private void initAdapter(List<ShiBeen.DataBean>datas){

        DistrictAdapter=new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text,datas){
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean data) {
                super.convert(helper, data);
                helper.setText(R.id.itemTvTitle,data.getClimename());
                RelativeLayout relativeLayout=helper.getView(R.id.layout);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The level is chosen from the code length, and each branch fetches the
                        // next level except the 12-character level, which is the last one.
                        if(data.getClimecode().length()==2){

                            SELProvinceCode =data.getClimecode();

                            initDistrict(SELProvinceCode);
                            stringBuffer=new StringBuffer();

                            SELCityCode =null;
                            SELDistrictCode =null;
                            SELTownsCode =null;
                            SELStreetCode =null;

                            // Uses absolute tab indexes 0 to 4, so it needs all five tabs, which
                            // exist when initTable was given a two-character code.
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(0).setText(data.getClimename());
                            mTabLayout.getTabAt(1).select();

                        }else if(data.getClimecode().length()==4){

                            SELDistrictCode =null;
                            SELTownsCode =null;
                            SELStreetCode =null;

                            SELCityCode =data.getClimecode();
                            SELIntentCode =data.getClimecode();

                            initDistrict(SELCityCode);
                            // levelTab shifts the index for a shorter tab row; with a
                            // four-character start code, level 1 is tab 0.
                            levelTab(1).setText(data.getClimename());
                            levelTab(2).select();
                        }else if(data.getClimecode().length()==6){

                            SELTownsCode =null;
                            SELStreetCode =null;


                            SELDistrictCode =data.getClimecode();
                            SELIntentCode =data.getClimecode();

                            initDistrict(SELDistrictCode);
                            levelTab(2).setText(data.getClimename());
                            levelTab(3).select();
                        }else if(data.getClimecode().length()==9){

                            SELStreetCode =null;


                            SELTownsCode =data.getClimecode();
                            SELIntentCode =data.getClimecode();

                            initDistrict(data.getClimecode());
                            levelTab(3).setText(data.getClimename());
                            levelTab(4).select();
                        }else if(data.getClimecode().length()==12){

                            // The deepest level only records the pick and labels its tab; no
                            // request follows.
                            SELStreetCode =data.getClimecode();
                            SELIntentCode =data.getClimecode();

                            levelTab(4).setText(data.getClimename());
                        }

                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }

    /**
     * Subtracts the number of leading tabs left out from the absolute level. Example: a
     * six-character start gives three tabs, an offset of 5 - 3 = 2, so levelTab(3) returns tab 1,
     * the towns placeholder.
     */
    private TabLayout.Tab levelTab(int level){
        return mTabLayout.getTabAt(level - (defaultTabCount - mTabLayout.getTabCount()));
    }

}
