/*
 * Drills down through administrative regions like the five-level picker, but stops at the
 * 9-character town level, so there is no village tab or code. initTable builds tabs from the start
 * code's length, initDistrict fetches sub-regions, and initAdapter replaces the list with them; a
 * row tap stores its code, fetches the next level and moves along the tabs. requestSeq is shared
 * by initDistrict, its callback and the tab listener: each fetch takes a new number and a response
 * is shown only if its number is still current. District and town taps locate their tab with
 * tabIndexFor, which compares code levels instead of counting tabs.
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

public class XiangAddressChooseActivity2 extends CommonWithToolbarActivity {

    private int defaultTabCount = 5;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";


    MyQuickAdapter DistrictAdapter;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private String defaultclimeCode;
    private StringBuffer stringBuffer;

    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELIntentCode;
    /**
     * Number of the latest fetch, bumped by each initDistrict call and by selecting tab 0, which
     * both make pending responses stale. Only equality is compared, so wrapping past
     * Integer.MAX_VALUE still works.
     */
    private int requestSeq;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择区划");
        // initTable calls length() on the "code" extra, and tabIndexFor reads it again later, so
        // it must be present for the whole lifetime of the screen.
        initTable(getIntent().getStringExtra("code"), getIntent().getStringExtra("name"));
        initDistrict(getIntent().getStringExtra("code"));
        stringBuffer = new StringBuffer();
        setRightText("确定");
    }

    /**
     * One tab for the start region plus a placeholder per remaining level down to the town.
     * Example: a 6-character start gives [name, 乡镇街办]; a 9-character start gives only the town
     * placeholder, so the select below is skipped.
     */
    private void initTable(String code, String name) {
        if (code.length() == 2) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 4) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 6) {
            mTabLayout.addTab(mTabLayout.newTab().setText(name));
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        } else if (code.length() == 9) {
            mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        }
        // Selects the second tab when there is one. The listener is added after this select, so the first
        // selection does not replace the fetched list.
        if (mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Going back to the first tab shows only the region passed in by the caller
            if (tab.getPosition() == 0) {
                // A response still on its way must not replace this list.
                requestSeq++;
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
     * Requests the sub-regions of climeCode; with a null code no climeCode parameter is sent.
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
        // Captured per request and compared when the response arrives. Example: tap A takes 4, tap
        // B takes 5; A's list arriving after that finds 4 != 5 and is dropped.
        final int seq = ++requestSeq;
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen result) {
                // A new adapter is built per response; only the latest request's response
                // replaces the list.
                if (seq != requestSeq) {
                    return;
                }
                initAdapter(result.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Failures skip the sequence check; the list stays and pd is dismissed only if
                // still showing.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * A fresh adapter per list, so each row's click handler closes over an item of the list on
     * screen; listeners are set in convert on every bind.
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
                        // Province and city taps use fixed tab indices (city 1, district 2, town 3),
                        // matching the four tabs built for a 2-character start code; district and
                        // town taps use indices relative to the start code.
                        if (item.getClimecode().length() == 2) {
                            // A province tap clears the deeper codes and stringBuffer, restores
                            // placeholders on tabs 1 to 3, names tab 0 and selects tab 1; these
                            // fixed indices need all four tabs.
                            SELProvinceCode = item.getClimecode();//省份id
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode=null;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 4) {
                            // A city tap names tab 1 and selects tab 2 whatever the start code
                            // was.
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            mTabLayout.getTabAt(2).select();
                        } else if (item.getClimecode().length() == 6) {
                            // Example: a 4-character start is level 1 and a 6-character district
                            // level 2, so index is 1; tab 1 gets the district name and tab 2, the
                            // town tab, is selected.
                            SELTownsCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            int index = tabIndexFor(item.getClimecode());
                            mTabLayout.getTabAt(index).setText(item.getClimename());
                            mTabLayout.getTabAt(index + 1).select();
                        } else if (item.getClimecode().length() == 9) {
                            // The town is the last level here: the code is stored and its tab
                            // renamed, but nothing is fetched and no tab is selected.
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            mTabLayout.getTabAt(tabIndexFor(item.getClimecode())).setText(item.getClimename());
                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }

    /**
     * Tab index for a code's level, counted from the start code's level, which sits at tab 0.
     * Example: start of 6 characters (level 2), town code of 9 (level 3) gives tab 1.
     */
    private int tabIndexFor(String code) {
        return levelOf(code.length()) - levelOf(getIntent().getStringExtra("code").length());
    }

    /**
     * Maps code length to level: 2 gives 0, 4 gives 1, 6 gives 2 and 9 gives 3.
     */
    private static int levelOf(int length) {
        return length == 9 ? 3 : length / 2 - 1;
    }

}
