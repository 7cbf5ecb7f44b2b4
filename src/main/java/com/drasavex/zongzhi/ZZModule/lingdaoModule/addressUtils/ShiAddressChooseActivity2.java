/*
 * Lets the user pick a city, district or township through a three-tab TabLayout and a RecyclerView
 * of child regions, and sends the choice back over EventBus. initIntent seeds tab labels and
 * selected codes from the Intent, then initTable and initDistrict set up the tabs and the first
 * list. Row clicks in initAdapter record the chosen level by code length (4 for city, 6 for
 * district, 9 for township) and move to the next tab. Tab changes and row clicks both reload the
 * list through initDistrict, whose response replaces the adapter. The toolbar's right text posts
 * the selection and closes the page.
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

public class ShiAddressChooseActivity2 extends CommonWithToolbarActivity {

    //tableLayout未选择的默认显示值
    private int defaultTabCount = 4;
    /**
     * Placeholder tab labels, overwritten from the Intent when names are passed and reset whenever
     * a higher level is re-chosen. The confirm handler compares tab text against these literal
     * strings, not these fields.
     */
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";

    private String SELCityCode; //选中城市的代码
    private String SELDistrictCode; //选中区县的代码
    private String SELTownsCode; //选中乡镇的代码
    private String SELIntentCode; //传过来的区划code

    /**
     * Code and name of the deepest level picked so far, which is what confirm reports. SELToName
     * is only set from a row click, so it stays null if the user confirms the Intent's code
     * unchanged.
     */
    private String SELToCode;//当前选中的code
    private String SELToName;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Replaced with a new instance on every list load, not refreshed in place.
     */
    MyQuickAdapter DistrictAdapter;
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");
        initIntent();
        stringBuffer = new StringBuffer();

        setRightText("确定");
        // Does nothing until a code is selected. The Intent's code counts as selected, so
        // confirming right away returns it.
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SELToCode != null) {//选中了code直接返回给前页面。然后进行回显

                    MaodunAddressBean maodunAddressBean = new MaodunAddressBean();

                    maodunAddressBean.setCode(SELToCode);
                    maodunAddressBean.setName(SELToName);

                    // A level is reported only once its tab no longer shows its placeholder, so
                    // levels that were cleared by re-choosing a higher level are left out of the
                    // bean.
                    if (!mTabLayout.getTabAt(0).getText().equals("城市")) {
                        maodunAddressBean.setShiname(mTabLayout.getTabAt(0).getText().toString());
                        maodunAddressBean.setShicode(SELCityCode);
                    }
                    if (!mTabLayout.getTabAt(1).getText().equals("县区")) {
                        maodunAddressBean.setXianname(mTabLayout.getTabAt(1).getText().toString());
                        maodunAddressBean.setXiancode(SELDistrictCode);
                    }
                    if (!mTabLayout.getTabAt(2).getText().equals("乡镇街办")) {
                        maodunAddressBean.setXiangname(mTabLayout.getTabAt(2).getText().toString());
                        maodunAddressBean.setXiangcode(SELTownsCode);
                    }

                    // The previous page receives the result as an EventBus event rather than an
                    // activity result, so it must be registered to get it.
                    EventBus.getDefault().post(maodunAddressBean);
                    finish();
                }

            }
        });
    }
    private void initIntent(){
        // Empty extras keep the placeholder label or leave the code null, so later null checks
        // treat that level as not chosen.
        if (!getIntent().getStringExtra("shiname").equals("")){
            defaultCity = getIntent().getStringExtra("shiname");
        }
        if (!getIntent().getStringExtra("xianname").equals("")){
            defaultDistrict = getIntent().getStringExtra("xianname");
        }
        if (!getIntent().getStringExtra("xiangname").equals("")){
            defaultTowns = getIntent().getStringExtra("xiangname");
        }

        if (!getIntent().getStringExtra("shicode").equals("")){
            SELCityCode = getIntent().getStringExtra("shicode");
        }
        if (!getIntent().getStringExtra("xiancode").equals("")){
            SELDistrictCode = getIntent().getStringExtra("xiancode");
        }
        if (!getIntent().getStringExtra("xiangcode").equals("")){
            SELTownsCode = getIntent().getStringExtra("xiangcode");
        }


        // The passed code both picks the starting tab and becomes the current selection.
        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");//传入code时把传入的code设置为当前选中的code

        initTable(SELIntentCode);
        // A township code (9 digits) lists its district's towns, so the user sees its siblings.
        // Shorter codes list their own children: with 1234, initDistrict("1234") loads its
        // districts.
        if (SELIntentCode.length() > 6) {
            initDistrict(SELDistrictCode);
        } else {
            initDistrict(SELIntentCode);
        }

    }


    /**
     * 初始化tablayout
     *
     * @param defaultclimeCode 传入默认的code
     */
    private void initTable(String defaultclimeCode) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        // The code's length picks the tab to show. For a city code, the lower labels revert to
        // placeholders. For a district code, only the township label reverts. For a township code,
        // all three labels keep the names passed in.
        if (defaultclimeCode.length() == 4) {
            mTabLayout.getTabAt(1).select();
            defaultDistrict = "县区";
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 6) {
            mTabLayout.getTabAt(2).select();
            defaultTowns = "乡镇街办";
        } else if (defaultclimeCode.length() == 9) {
            mTabLayout.getTabAt(2).select();
        }

        // Re-applies labels 1 and 2 after the length check above may have reset them.
        mTabLayout.getTabAt(1).setText(defaultDistrict);
        mTabLayout.getTabAt(2).setText(defaultTowns);


        // Added after the initial select() so that selecting a starting tab fires no listener. The
        // first list comes from initIntent's own initDistrict call.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                // The city tab does not query the server. It shows only the city passed in the
                // Intent, as a one-row list.
                case 0:
                    //切换回城市时判断选中并显示之前选中的城市集合。。。。
                    List<ShiBeen.DataBean> dataBeans = new ArrayList<ShiBeen.DataBean>();
                    ShiBeen.DataBean dataBean = new ShiBeen.DataBean();
                    dataBean.setClimecode(getIntent().getStringExtra("shicode"));
                    dataBean.setClimename(getIntent().getStringExtra("shiname"));
                    dataBeans.add(dataBean);

                    initAdapter(dataBeans);
                    break;
                // If no city is chosen, SELCityCode is null and initDistrict sends the request
                // without a climeCode parameter.
                case 1:
                    //如果选中了市县
                    initDistrict(SELCityCode);


                    break;
                // The township list needs a district. Without one, a toast is shown and the
                // current list stays.
                case 2:
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 3:
                    if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        if (SELTownsCode == null) {
                            ToastUtils.showShortToast("请您先选择街办");
                        } else {
                            initDistrict(SELTownsCode);
                        }
                    }
                    break;
                default:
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
     * Lists the child regions of climeCode. A null code omits the parameter, so the request
     * returns whatever the endpoint gives without one.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        if (climeCode != null) {
            params.put("climeCode", climeCode);
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.county-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is turned off so every tab switch fetches fresh data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen shiBeen) {
                // The whole list is swapped for the response, so the rows always match the most
                // recently finished request.
                initAdapter(shiBeen.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // pd appears to be the inherited progress dialog. It is dismissed on failure so
                // the screen is not left blocked.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(List<ShiBeen.DataBean> dataBeans) {
        // Each row's click handler captures its own item, and the code length decides which level
        // the click selects.
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getClimename());

                RelativeLayout layout = (RelativeLayout) helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A 4-digit code is a city. Choosing it clears the district and township
                        // codes and labels, so no stale lower levels reach confirm.
                        if (item.getClimecode().length() == 4) {

                            //如果是查询的市

                            SELDistrictCode = null;
                            SELTownsCode = null;
                            defaultDistrict = "县区";
                            defaultTowns = "乡镇街办";

                            // SELCityCode is set before tab 1 is selected, so the tab listener
                            // loads this city's children rather than the old one's.
                            SELCityCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(item.getClimecode());
                            mTabLayout.getTabAt(1).setText(defaultDistrict);
                            mTabLayout.getTabAt(2).setText(defaultTowns);
                            mTabLayout.getTabAt(0).setText(item.getClimename());


                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();

                            // If tab 1 is already selected, select() only reaches the empty
                            // onTabReselected.
                            mTabLayout.getTabAt(1).select();
                        } else if (item.getClimecode().length() == 6) {

                            //如果是查询的县区
                            SELTownsCode = null;
                            // A 6-digit code is a district. It drops any township chosen earlier,
                            // because that township belonged to the old district.
                            SELDistrictCode = item.getClimecode();

                            SELIntentCode = item.getClimecode();
                            initDistrict(item.getClimecode());
                            defaultTowns = "乡镇街办";

                            mTabLayout.getTabAt(2).setText(defaultTowns);

                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).setText(item.getClimename());

                            // SELDistrictCode is already updated here, so the tab 2 listener
                            // fetches towns for the new district.
                            mTabLayout.getTabAt(2).select();

                        } else if (item.getClimecode().length() == 9) {
                            // A 9-digit township is the last level. It only records the choice and
                            // label; no new list is loaded and the tab does not change.
                            SELTownsCode = item.getClimecode();

                            SELIntentCode = item.getClimecode();

                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(2).setText(item.getClimename());

                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }
}
