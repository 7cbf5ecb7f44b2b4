/*
 * Lets the user pick an administrative region by drilling down from the region passed in the
 * launching intent as "code" and "name", one level per tab. A code's length sets its level: 2, 4,
 * 6, 9 and 12 characters are the province, city, district, town and village steps. onCreate builds
 * the tabs with initTable, then initDistrict fetches the sub-regions of the start code and hands
 * them to initAdapter, which replaces the list. Tapping a row stores its code in the matching SEL
 * field, clears the deeper ones, fetches the next level and relabels and selects tabs.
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

public class XiangAddressChooseActivity extends CommonWithToolbarActivity {

    /**
     * Tab count for a 2-character start code; the row click handler subtracts the real tab count
     * from it to shift every level's tab index on shorter paths.
     */
    private int defaultTabCount = 5;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";


    MyQuickAdapter DistrictAdapter;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private String defaultclimeCode;
    private StringBuffer stringBuffer;

    /**
     * Codes picked per level; a tap at one level nulls every deeper one, so stored codes always
     * belong to a single branch.
     */
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELStreetCode;
    /**
     * Latest tapped code of 4, 6, 9 or 12 characters; a province tap leaves it unchanged.
     */
    private String SELIntentCode;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        // initTable calls length() on the "code" extra, so it must be present; a code of any other
        // length than 2, 4, 6, 9 or 12 adds no tab.
        initTable(getIntent().getStringExtra("code"), getIntent().getStringExtra("name"));
        // The first list holds the children of the start region, not the region itself; tab 0
        // shows that one only when selected.
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer = new StringBuffer();
        setRightText("确定");
    }

    /**
     * One tab for the start region, then one placeholder per remaining level down to the village.
     * Example: a 4-character start gives [name, 县区, 乡镇街办, 村社区]; a 9-character start adds only the
     * town and village placeholders.
     */
    private void initTable(String code, String name) {
        if (code.length() == 2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 4) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 6) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        } else if (code.length() == 9) {
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));

        } else if (code.length() == 12) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
        }
        // Selects the second tab when one was added above. The listener is attached only after this
        // select, so the first selection does not swap the fetched list for the single start item.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Selecting any tab other than 0 leaves the list as it is, still showing the last fetched
     * level.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Going back to the first tab shows only the region passed in by the caller
            if (tab.getPosition() == 0) {
                List<ShiBeen.DataBean> dataBeanList = new ArrayList<>();
                ShiBeen.DataBean bean = new ShiBeen.DataBean();
                bean.setClimecode(getIntent().getStringExtra("code"));
                bean.setClimename(getIntent().getStringExtra("name"));
                dataBeanList.add(bean);
                initAdapter(dataBeanList);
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
     * Requests the sub-regions of climeCode and shows them through initAdapter when they arrive; a
     * null code sends the request without a climeCode parameter.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, Object> map = new HashMap<>();
        if (climeCode != null) {
            map.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(map)
                .build();
        // Set on FinalOkGo itself, with NO_CACHE so each drill-down asks the server again.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen result) {
                initAdapter(result.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure the list stays as it was; pd is dismissed only if it is still
                // showing.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * A fresh adapter is built per list, so each row's click handler closes over an item of the
     * list being shown; listeners are set in convert on every bind.
     */
    private void initAdapter(List<ShiBeen.DataBean> list) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab indices per level (city 1, district 2, town 3, village 4) match the
                        // five tabs built for a 2-character start code; fewer tabs shift them down.
                        int offset = defaultTabCount - mTabLayout.getTabCount();
                        // A province tap resets the deeper codes and stringBuffer, restores
                        // placeholders on tabs 1 to 4, names tab 0 and selects tab 1; these fixed
                        // indices need all five tabs.
                        if (item.getClimecode().length() == 2) {
                            SELProvinceCode = item.getClimecode();//省份id
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 4) {
                            // With a 2-character start, offset is 0, so the city name goes on tab
                            // 1 and the district tab 2 is selected.
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            mTabLayout.getTabAt(1 - offset).setText(item.getClimename());
                            mTabLayout.getTabAt(2 - offset).select();
                        } else if (item.getClimecode().length() == 6) {
                            // Example with a 4-character start: four tabs give offset 1, so a
                            // district tap renames tab 2 - 1 = 1 and selects tab 3 - 1 = 2, the
                            // town tab.
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            mTabLayout.getTabAt(2 - offset).setText(item.getClimename());
                            mTabLayout.getTabAt(3 - offset).select();
                        } else if (item.getClimecode().length() == 9) {
                            // With a 9-character start only two tabs exist, offset 3, so a town
                            // tap renames tab 0 and selects the village tab 1.
                            SELStreetCode = null;
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(item.getClimecode());
                            mTabLayout.getTabAt(3 - offset).setText(item.getClimename());
                            mTabLayout.getTabAt(4 - offset).select();
                        } else if (item.getClimecode().length() == 12) {
                            // The village is the last level: the code is stored and the tab
                            // renamed, but nothing is fetched and no tab is selected.
                            SELStreetCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            mTabLayout.getTabAt(4 - offset).setText(item.getClimename());

                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }

}
