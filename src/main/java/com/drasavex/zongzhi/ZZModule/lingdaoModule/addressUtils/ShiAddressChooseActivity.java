/*
 * Lets the user pick an administrative division across four levels (city, district, town,
 * village), with each level shown as a tab over one shared list. Extras from the launching intent
 * set the starting labels, codes and selected tab. initDistrict fetches the sub-divisions of a
 * code from a remote service, and initAdapter shows them; clicking a row records it, clears the
 * deeper levels and loads its children. The choice lives in the SEL* code fields and the tab
 * texts. The confirm button reads both to post a MaodunAddressBean on EventBus before finishing.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils;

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
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.MaodunAddressBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShiAddressChooseActivity extends CommonWithToolbarActivity {

    TabLayout mTabLayout;
    RecyclerView rvList;
    /**
     * Chosen code for each level. SELToCode and SELToName hold the deepest choice made so far and
     * are what confirm sends as the main code and name.
     */
    private String SELIntentCode, SELCityCode, SELDistrictCode, SELTownsCode, SELStreetCode, SELToCode, SELToName;
    private StringBuffer stringBuffer;
    private int defaultTabCount = 4;
    /**
     * Tab labels. They start as placeholders, may be replaced by names from the intent, and are
     * put back to placeholders whenever a shallower level changes.
     */
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";
    MyQuickAdapter DistrictAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is posted and the screen stays open until some code is chosen, either
                // from the intent's code extra or from a row click.
                if (SELToCode != null) {
                    MaodunAddressBean bean = new MaodunAddressBean();
                    bean.setCode(SELToCode);
                    bean.setName(SELToName);
                    // A level's name and code are filled only when its tab no longer shows the
                    // placeholder. The check compares literal text, so these strings must match
                    // the default labels above.
                    if (!mTabLayout.getTabAt(0).getText().equals("城市")) {
                        bean.setShiname(mTabLayout.getTabAt(0).getText().toString());
                        bean.setShicode(SELCityCode);
                    }
                    if (!mTabLayout.getTabAt(1).getText().equals("县区")) {
                        bean.setXianname(mTabLayout.getTabAt(1).getText().toString());
                        bean.setXiancode(SELDistrictCode);
                    }
                    if (!mTabLayout.getTabAt(2).getText().equals("乡镇街办")) {
                        bean.setXiangname(mTabLayout.getTabAt(2).getText().toString());
                        bean.setXiangcode(SELTownsCode);
                    }
                    if (!mTabLayout.getTabAt(3).getText().equals("村社区")) {
                        bean.setCunname(mTabLayout.getTabAt(3).getText().toString());
                        bean.setCuncode(SELStreetCode);
                    }
                    EventBus.getDefault().post(bean);
                    finish();
                }
            }
        });


    }

    /**
     * Reads the starting state from the intent. Every extra read here must be present, since
     * equals is called on the returned value, and an empty string means no value for that level.
     */
    private void initIntent() {
        if (!getIntent().getStringExtra("shiname").equals("")) {
            defaultCity = getIntent().getStringExtra("shiname");
        }
        if (!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns = getIntent().getStringExtra("xiangname");
        }
        if (!getIntent().getStringExtra("cunname").equals("")) {
            defaultStreet = getIntent().getStringExtra("cunname");
        }
        if (!getIntent().getStringExtra("shicode").equals("")) {
            SELCityCode = getIntent().getStringExtra("shicode");
        }
        if (!getIntent().getStringExtra("xiancode").equals("")) {
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        }
        if (!getIntent().getStringExtra("xiangcode").equals("")) {
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        }
        if (!getIntent().getStringExtra("cuncode").equals("")) {
            SELStreetCode = getIntent().getStringExtra("cuncode");
        }

        // The intent code is both where the list starts and the preselected result, so confirm
        // works before any click.
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        initTable(SELIntentCode);
        // A 12-character code is a village, which has no children, so the list shows the villages
        // of its town by loading with SELTownsCode.
        if (SELIntentCode.length() == 12) {
            initDistrict(SELTownsCode);
        } else {
            initDistrict(SELIntentCode);
        }

    }

    // Code length marks the level: 4 city, 6 district, 9 town, 12 village.
    private void initTable(String climeCode) {
        // Tabs are built from the labels first. The branches below then select the tab one level
        // under the intent code and restore placeholders for the levels beneath it. For example, a
        // 6-character district code selects the town tab and resets the town and village labels,
        // even if the intent named them.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        if (climeCode.length() == 4) {
            mTabLayout.getTabAt(1).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (climeCode.length() == 6) {
            mTabLayout.getTabAt(2).select();
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (climeCode.length() == 9) {
            defaultStreet = "村社区";
            mTabLayout.getTabAt(3).select();
        } else if (climeCode.length() == 12) {
            mTabLayout.getTabAt(3).select();
        }
        mTabLayout.getTabAt(1).setText(defaultDistrict);
        mTabLayout.getTabAt(2).setText(defaultTowns);
        mTabLayout.getTabAt(3).setText(defaultStreet);
        // The listener is attached after the initial selection, so that selection triggers no
        // load; the starting list comes from initIntent instead.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Selecting a tab reloads the list for that level from the codes chosen so far. Deeper tabs
     * are refused with a toast until the levels above them are chosen.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    // The city tab offers only the intent's city, built locally rather than
                    // fetched.
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean bean = new ShiBeen.DataBean();
                    bean.setClimecode(getIntent().getStringExtra("shicode"));
                    bean.setClimename(getIntent().getStringExtra("shiname"));
                    list.add(bean);
                    initAdapter(list);
                    break;
                case 1:
                    // The district list always comes from the intent's city code, not from
                    // SELCityCode.
                    initDistrict(getIntent().getStringExtra("shicode"));
                    break;
                case 2:
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 3:
                    // The village tab needs both a district and a town; the district is checked
                    // first, so a missing district gives the district message even if the town is
                    // also missing.
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else if (SELTownsCode == null) {
                        ToastUtils.showShortToast("请您先选择街办");
                    } else {
                        initDistrict(SELTownsCode);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting a tab does nothing, so the current list is kept.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Sends a GET for the sub-divisions of the given code and shows the result in the list. A null
     * code sends the request with no climeCode parameter.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        if (climeCode != null) {
            map.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.district-service.example/rest/wggl/rkzf/xxcj/getSubClime").setParams(map).build();
        // The cache mode is set through a static method just before the request, so each lookup
        // made here asks for no cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen result) {
                initAdapter(result.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

    /**
     * Builds a new adapter over the given list each time, replacing the old one. Each row shows
     * the item name, and its click handler acts on the length of the item's code.
     */
    private void initAdapter(List<ShiBeen.DataBean> dataList) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                ((RelativeLayout) helper.getView(R.id.layout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a city (4 characters) clears the district, town and village
                        // codes and labels, makes the city the current result, loads its districts
                        // and moves to the district tab. If that tab is already selected, select()
                        // reaches only the empty reselect callback, so the load here supplies the
                        // list.
                        if (item.getClimecode().length() == 4) {
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;

                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";

                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            mTabLayout.getTabAt(1).setText(defaultDistrict);
                            mTabLayout.getTabAt(2).setText(defaultTowns);
                            mTabLayout.getTabAt(3).setText(defaultStreet);
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 6) {
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);

                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(2).setText(defaultTowns);
                            mTabLayout.getTabAt(3).setText(defaultStreet);
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            mTabLayout.getTabAt(2).select();
                        } else if (item.getClimecode().length() == 9) {
                            SELStreetCode = null;
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(3).setText(defaultStreet);
                            initDistrict(SELTownsCode);
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(2).setText(item.getClimename());
                            mTabLayout.getTabAt(3).select();
                        } else if (item.getClimecode().length() == 12) {
                            SELStreetCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(3).setText(item.getClimename());
                        }

                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);

    }
}
