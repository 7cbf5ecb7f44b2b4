/*
 * Lets the user pick an administrative division across five tabs (province, city, district,
 * township, village) and posts the result to EventBus as a MaodunAddressBean. initIntent seeds the
 * tab labels and selected codes from intent extras, then builds the tabs with initTable and loads
 * the first list with initDistrict. Each initDistrict call fetches the child divisions of a code
 * and passes them to initAdapter. A click on one of its rows records the code for the level
 * implied by the code's length, resets the deeper levels and selects the next tab, whose listener
 * loads that tab's list. The SEL* fields and the tab texts are the shared state that the confirm
 * button reads.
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

public class ShengAddressChooseActivity extends CommonWithToolbarActivity {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    /**
     * Replaced by a new adapter on every list load, so it only reflects the most recent result.
     */
    MyQuickAdapter DistrictAdapter;
    private int defaultTabCount = 5;
    /**
     * Placeholder tab labels. initIntent may replace them with names from the intent, and
     * initTable and row clicks reset the deeper ones. The confirm handler compares each tab's text
     * with these same literals to decide whether that level was chosen.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";
    /**
     * One selected code per level, from province down to village. SELToCode and SELToName hold the
     * deepest selection so far, which is what the confirm button sends. SELIntentCode starts as
     * the incoming code and is overwritten on row clicks below province level.
     */
    private String SELProvinceCode, SELCityCode, SELDistrictCode, SELTownsCode, SELStreetCode, SELIntentCode, SELToCode, SELToName;
    /**
     * Collects the chosen names, each followed by a comma, for the bean's addressname.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        // Binding must come before initIntent, because initTable and initDistrict use mTabLayout
        // and rvList.
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        // Created after initIntent. A province-level row click replaces it with a fresh buffer.
        stringBuffer = new StringBuffer();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a target code exists. It is seeded from the "code" extra
                // and updated by every row click.
                if (SELToCode != null) {
                    MaodunAddressBean maodunAddressBean = new MaodunAddressBean();
                    maodunAddressBean.setCode(SELToCode);
                    maodunAddressBean.setName(SELToName);
                    // A tab whose text differs from its placeholder counts as chosen. Its name and
                    // matching code go into the bean, and the name is appended with a comma. For
                    // example, with province A, city B and district C chosen, the result is
                    // "A,B,C,".
                    if (!mTabLayout.getTabAt(0).getText().equals("省份")) {
                        maodunAddressBean.setShengname(mTabLayout.getTabAt(0).getText().toString());
                        maodunAddressBean.setShengcode(SELProvinceCode);
                        stringBuffer.append(mTabLayout.getTabAt(0).getText().toString() + ",");
                    }
                    if (!mTabLayout.getTabAt(1).getText().equals("城市")) {
                        maodunAddressBean.setShiname(mTabLayout.getTabAt(1).getText().toString());
                        maodunAddressBean.setShicode(SELCityCode);
                        stringBuffer.append(mTabLayout.getTabAt(1).getText().toString() + ",");

                    }
                    if (!mTabLayout.getTabAt(2).getText().equals("县区")) {
                        maodunAddressBean.setXianname(mTabLayout.getTabAt(2).getText().toString());
                        maodunAddressBean.setXiancode(SELDistrictCode);
                        stringBuffer.append(mTabLayout.getTabAt(2).getText().toString() + ",");

                    }
                    if (!mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                        maodunAddressBean.setXiangname(mTabLayout.getTabAt(3).getText().toString());
                        maodunAddressBean.setXiangcode(SELTownsCode);
                        stringBuffer.append(mTabLayout.getTabAt(3).getText().toString() + ",");

                    }
                    if (!mTabLayout.getTabAt(4).getText().equals("村社区")) {
                        maodunAddressBean.setCunname(mTabLayout.getTabAt(4).getText().toString());
                        maodunAddressBean.setCuncode(SELStreetCode);
                        stringBuffer.append(mTabLayout.getTabAt(4).getText().toString() + ",");
                    }

                    // Posting and then finishing hands the bean to whatever subscriber listens for
                    // MaodunAddressBean and closes the picker.
                    maodunAddressBean.setAddressname(stringBuffer.toString());
                    EventBus.getDefault().post(maodunAddressBean);
                    finish();
                }
            }
        });
    }

    /**
     * 接收固有信息
     */
    private void initIntent() {
        // An empty extra keeps the placeholder label or null code. A non-empty extra replaces it,
        // so the tabs reopen on the previous selection.
        if (!getIntent().getStringExtra("shengname").equals("")) {
            defaultProvince = getIntent().getStringExtra("shengname");
        }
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
        if (!getIntent().getStringExtra("shengcode").equals("")) {
            SELProvinceCode = getIntent().getStringExtra("shengcode");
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
        // The "code" extra is both the level the picker opens at and the value confirm would send
        // if nothing else is clicked.
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        initTable(SELIntentCode);
        // A 12-character code is village level. Instead of requesting that code's children, the
        // list loads the children of its township code, which is the village list containing the
        // current one. Any other length loads the children of the code itself.
        if (SELIntentCode.length() == 12) {
            initDistrict(SELTownsCode);
        } else {
            initDistrict(SELIntentCode);
        }
    }

    /**
     * 初始化Table
     */
    private void initTable(String defaultclimeCode) {
        // The five tabs are always added in this fixed order, and every index-based call in the
        // class (0 to 4) depends on it.
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        // The code length picks the tab to select: 2 selects city, 4 district, 6 township, 9 and
        // 12 village. Labels below the starting level are reset to placeholders. For example, a
        // 4-character code keeps the province and city names but shows the district, township and
        // village placeholders.
        if (defaultclimeCode.length() == 2) {
            mTabLayout.getTabAt(1).select();
            defaultCity = "城市";
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(2).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        } else if (defaultclimeCode.length() == 6) {
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
            mTabLayout.getTabAt(3).select();
        } else if (defaultclimeCode.length() == 9) {
            defaultStreet = "村社区";
            mTabLayout.getTabAt(4).select();
        } else if (defaultclimeCode.length() == 12) {
            mTabLayout.getTabAt(4).select();
        }
        // Writes the possibly reset labels back to tabs 1 to 4; tab 0 keeps whatever addTab gave
        // it.
        mTabLayout.getTabAt(1).setText(defaultCity);
        mTabLayout.getTabAt(2).setText(defaultDistrict);
        mTabLayout.getTabAt(3).setText(defaultTowns);
        mTabLayout.getTabAt(4).setText(defaultStreet);
        // Attached after the initial select, so that selection triggers no fetch; initIntent
        // performs the first load itself.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab lists the children of the level above it. Tabs 2 to 4 need every higher
            // code to be set; otherwise a toast names the first missing level and the current list
            // stays.
            switch (tab.getPosition()) {
                case 0:
                    // The province tab makes no request. It shows a single row built from the
                    // intent's province code and name.
                    List<ShiBeen.DataBean> list = new ArrayList<>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("shengcode"));
                    dataBean.setClimename(getIntent().getStringExtra("shengname"));
                    list.add(dataBean);
                    initAdapter(list);
                    break;
                case 1:
                    // The city list is always loaded from the intent's province code, not from
                    // SELProvinceCode.
                    initDistrict(getIntent().getStringExtra("shengcode"));
                    break;
                case 2:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else {
                        initDistrict(SELCityCode);
                    }
                    break;
                case 3:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 4:
                    if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else if (SELTownsCode == null) {
                        ToastUtils.showShortToast("请您先选择街办");
                    } else {
                        initDistrict(SELTownsCode);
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
     * 按上级区划code加载下级区划列表
     */
    private void initDistrict(String climeCode) {
        // The layout manager is set again on every call, before the request.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        // A null code is left out of the parameters rather than sent as an empty value.
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is disabled so each tab switch fetches a fresh list.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen distrctInfo) {
                // On success the returned rows replace the whole list through a new adapter.
                initAdapter(distrctInfo.getData());
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                // On failure only the progress dialog pd is dismissed if showing. The list keeps
                // its previous contents.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * 初始化Adapter
     */
    private void initAdapter(List<ShiBeen.DataBean> data) {
        // Each row's click listener captures its own item, so clicks act on that row's code and
        // name.
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());
                RelativeLayout layout = helper.getView(R.id.layout);
                TextView textView = helper.getView(R.id.itemTvTitle);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The level is inferred from the code's length (2, 4, 6, 9 or 12). Each
                        // branch clears the deeper codes and labels, writes this level's name into
                        // its tab, records SELToCode and SELToName, and selects the next tab. That
                        // selection fires the tab listener, which starts its own load alongside
                        // the direct initDistrict call here.
                        if (item.getClimecode().length() == 2) {

                            SELProvinceCode = item.getClimecode();
                            initDistrict(SELProvinceCode);
                            // A new province discards any names collected earlier.
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            defaultCity = "城市";
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);

                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            SELProvinceCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            // Selecting tab 1 fires the listener, which reloads the city list from
                            // the intent's province code.
                            mTabLayout.getTabAt(1).select();

                        } else if (item.getClimecode().length() == 4) {
                            // Choosing a city invalidates the district, township and village, so
                            // confirm and the tab guards no longer see stale codes.
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELCityCode);
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);

                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            SELCityCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            // Moving to tab 2 makes the listener load districts from SELCityCode,
                            // set just above.
                            mTabLayout.getTabAt(2).select();
                        } else if (item.getClimecode().length() == 6) {
                            // Choosing a district keeps the city and clears only the township and
                            // village.
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);

                            mTabLayout.getTabAt(2).setText(item.getClimename());
                            SELDistrictCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(3).select();
                        } else if (item.getClimecode().length() == 9) {
                            // Choosing a township keeps the higher levels and clears only the
                            // village.
                            SELStreetCode = null;
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELTownsCode);
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(4).setText(defaultStreet);

                            mTabLayout.getTabAt(3).setText(item.getClimename());
                            SELTownsCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            // The village tab is already the last one, so after a township click
                            // the user stays there to pick a village.
                            mTabLayout.getTabAt(4).select();
                        } else if (item.getClimecode().length() == 12) {
                            SELStreetCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(4).setText(item.getClimename());
                        }

                    }
                });

            }
        };
        // Swapping in the adapter is what makes the new rows visible; until then the previous list
        // remains.
        rvList.setAdapter(DistrictAdapter);
    }
}
