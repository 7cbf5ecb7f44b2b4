/*
 * Lets the user pick an administrative region level by level (province, city, district, town) and
 * posts the chosen region on the EventBus. The intent's extras fill the four tab labels and the
 * starting codes, and initIntent builds the tabs and loads the first list. Each level's list comes
 * from initDistrict, which fetches the sub-regions of a code and hands them to initAdapter.
 * Clicking a row stores its code, clears the lower levels and moves to the next tab, whose
 * listener loads the next list. A code's length marks its level: 2 for province, 4 for city, 6 for
 * district and 9 for town.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule.addressUtils;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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

/**
 * 行政区划
 */
public class ShengAddressChooseActivity2 extends CommonWithToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Codes chosen at each level. They start from the intent extras and are reset to null when a
     * higher level is picked again.
     */
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELIntentCode;
    /**
     * Code and name of the deepest region picked so far. This is what the confirm button reports.
     * SELToCode starts as the "code" extra, so confirming works even before any row is clicked,
     * but SELToName stays null until a row is clicked.
     */
    private String SELToCode;
    private String SELToName;
    MyQuickAdapter DistrictAdapter;
    private int defaultTabCount = 5;
    /**
     * Tab labels. initIntent replaces them with non-empty name extras, and they are reset to these
     * placeholders when a higher level changes. The confirm handler compares tab text against the
     * same literal placeholders.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";

    /**
     * Collects "name," pieces for the confirmed address. It is only renewed when a province row is
     * clicked.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");

        // Must run after ButterKnife.bind, because it adds tabs to mTabLayout and configures
        // rvList.
        initIntent();
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts once some code is known. For each tab whose text is no longer its
                // placeholder, it copies that level's name and code into the bean. For example,
                // tabs "A省", "B市", "县区", "乡镇街办" give addressname "A省,B市,".
                if (SELToCode != null) {
                    MaodunAddressBean bean = new MaodunAddressBean();
                    bean.setCode(SELToCode);
                    bean.setName(SELToName);
                    if (!mTabLayout.getTabAt(0).getText().equals("省份")) {
                        bean.setShengname(mTabLayout.getTabAt(0).getText().toString());
                        bean.setShengcode(SELProvinceCode);
                        stringBuffer.append(mTabLayout.getTabAt(0).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(1).getText().equals("城市")) {
                        bean.setShiname(mTabLayout.getTabAt(1).getText().toString());
                        bean.setShicode(SELCityCode);
                        stringBuffer.append(mTabLayout.getTabAt(1).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(2).getText().equals("县区")) {
                        bean.setXianname(mTabLayout.getTabAt(2).getText().toString());
                        bean.setXiancode(SELDistrictCode);
                        stringBuffer.append(mTabLayout.getTabAt(2).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                        bean.setXiangname(mTabLayout.getTabAt(3).getText().toString());
                        bean.setXiangcode(SELTownsCode);
                        stringBuffer.append(mTabLayout.getTabAt(3).getText().toString() + ",");
                    }
                    bean.setAddressname(stringBuffer.toString());
                    // Delivers the result to whichever subscriber listens for MaodunAddressBean,
                    // then closes the screen.
                    EventBus.getDefault().post(bean);
                    finish();
                }
            }
        });
    }

    /**
     * Every one of these extras must be present: getStringExtra returns null for a missing key,
     * and calling equals on it would fail. Empty strings leave the placeholder label or the null
     * code in place.
     */
    private void initIntent() {
        if (!getIntent().getStringExtra("shengname").equals(""))
            defaultProvince = getIntent().getStringExtra("shengname");
        if (!getIntent().getStringExtra("shiname").equals(""))
            defaultCity = getIntent().getStringExtra("shiname");
        if (!getIntent().getStringExtra("xianname").equals(""))
            defaultDistrict = getIntent().getStringExtra("xianname");
        if (!getIntent().getStringExtra("xiangname").equals(""))
            defaultTowns = getIntent().getStringExtra("xiangname");

        if (!getIntent().getStringExtra("shengcode").equals(""))
            SELProvinceCode = getIntent().getStringExtra("shengcode");
        if (!getIntent().getStringExtra("shicode").equals(""))
            SELCityCode = getIntent().getStringExtra("shicode");
        if (!getIntent().getStringExtra("xiancode").equals(""))
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        if (!getIntent().getStringExtra("xiangcode").equals(""))
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        initTable(SELIntentCode);
        // A 9-character code is a town. In that case the list shows the towns under its district,
        // so the town can be changed. For shorter codes the list shows the children of the code
        // itself; for example, a 4-character city code lists its districts.
        if (SELIntentCode.length() > 6) {
            initDistrict(SELDistrictCode);
        } else {
            initDistrict(SELIntentCode);
        }
    }

    /**
     * Tabs are added before the listener is attached. That way the automatic selection of the
     * first tab and the select() calls below do not trigger a load; initIntent requests the list
     * itself.
     */
    private void initTable(String defaultclimeCode) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        // Selects the tab below the starting code's level and resets the labels of levels below it
        // to placeholders. A 9-character town code keeps all extras and stays on the town tab.
        if (defaultclimeCode.length() == 2) {
            mTabLayout.getTabAt(1).select();
            defaultCity = "城市";
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(2).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 6) {
            defaultTowns = "乡镇街办";
            mTabLayout.getTabAt(3).select();
        } else if (defaultclimeCode.length() == 9) {
            mTabLayout.getTabAt(3).select();
        }
        // Writes the possibly reset labels back, since the tabs were created with the extra names.
        mTabLayout.getTabAt(1).setText(defaultCity);
        mTabLayout.getTabAt(2).setText(defaultDistrict);
        mTabLayout.getTabAt(3).setText(defaultTowns);
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    /**
     * Loads the list for the tab the user switches to. It also fires when a row click calls
     * select() on the next tab.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            switch (index) {
                // The province tab offers only the province passed in the intent, as a one-row
                // list built locally without a request.
                case 0:
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean bean = new ShiBeen.DataBean();
                    bean.setClimecode(getIntent().getStringExtra("shengcode"));
                    bean.setClimename(getIntent().getStringExtra("shengname"));
                    list.add(bean);
                    initAdapter(list);
                    break;
                // Cities are always loaded from the intent's province code, not from
                // SELProvinceCode.
                case 1:
                    initDistrict(getIntent().getStringExtra("shengcode"));
                    break;
                case 2:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else {
                        initDistrict(SELCityCode);
                    }
                    break;
                // The town list needs both a city and a district. Each missing level is reported
                // with its own toast, city first.
                case 3:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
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
     * Replaces rvList's layout manager and then asynchronously fetches the sub-regions of
     * climeCode. A successful response rebuilds the adapter. When climeCode is null, the request
     * is sent without the climeCode parameter.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(ShengAddressChooseActivity2.this));
        HashMap<String, Object> params = new HashMap<>();
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get").setRequestUrl("https://api.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is turned off so every tab switch shows fresh sub-regions from the server.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen s) {
                initAdapter(s.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd is the progress dialog held by the base activity. It is dismissed on failure
                // so it does not stay on screen.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new adapter over list on each call, replacing the previous list. Row clicks decide
     * the level from the item's code length.
     */
    private void initAdapter(List<ShiBeen.DataBean> list) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, list) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean
                    item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());

                RelativeLayout layout = helper.getView(R.id.layout);
                TextView contain = helper.getView(R.id.itemTvTitle);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Province row: restarts the whole selection. It empties the address
                        // buffer, clears the lower codes and labels, names tab 0, and selects the
                        // city tab. That selection makes the listener load cities a second time,
                        // after the direct initDistrict call.
                        if (item.getClimecode().length() == 2) {
                            SELProvinceCode = item.getClimecode();
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            defaultCity = "城市";
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";

                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            SELProvinceCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 4) {
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            SELCityCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(2).select();
                        } else if (item.getClimecode().length() == 6) {
                            SELTownsCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            defaultTowns = "乡镇街办";
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(2).setText(item.getClimename());
                            SELDistrictCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(3).select();
                        } else if (item.getClimecode().length() == 9) {
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            mTabLayout.getTabAt(3).setText(item.getClimename());
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                        }
                    }
                });

            }
        };
        rvList.setAdapter(DistrictAdapter);
    }
}
