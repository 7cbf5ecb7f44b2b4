/*
 * Lets the user pick an origin place by drilling down three region levels, then reports the choice
 * over EventBus. Each load asks the server for the child regions of a code (no code means the top
 * level) and rebuilds the list. Tapping a row stores its code in the SEL fields according to the
 * code's length, clears the lower levels, renames the tabs and selects the next tab. The confirm
 * button reads those shared fields and the tab texts, posts the joined names with the deepest
 * code, and closes the screen.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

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
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.LaiYuanDiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.dialog.ShiBeen;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressChooseLydActivity extends CommonWithToolbarActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Replaced by a new adapter after every successful load, so the list always shows the last
     * response that was handled.
     */
    MyQuickAdapter DistrictAdapter;

    private int defaultTabCount = 5;
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";

    /**
     * Private and never assigned here, so it stays null and every load made with it sends no
     * climeCode parameter, which is the top-level request.
     */
    private String defaultclimeCode;
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    /**
     * Deepest code picked so far. City and district taps set it and a province tap clears it, so
     * the confirm check can tell how deep the user went.
     */
    private String SELIntentCode;
    /**
     * Replaced on every province tap, so names from an earlier province are not carried into the
     * next result.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose_lyd);
        ButterKnife.bind(this);
        setCenterText("选择来源地");
        initTable();
        // A null code fetches the first level for the list.
        initDistrict(defaultclimeCode);
        stringBuffer = new StringBuffer();

        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a province chosen and SELIntentCode still null, the tap does nothing. A
                // four-character city code shows the "choose down to county" toast; only a
                // six-character district code is accepted.
                if (SELProvinceCode != null) {
                    if (SELIntentCode != null) {
                        if (SELIntentCode.length() < 6) {
                            ToastUtils.showShortToast("请选择至县区");
                        } else {
                            // A tab whose text still equals its placeholder literal (the same
                            // values as the default fields) is skipped, so only chosen names are
                            // joined, in province, city, district order.
                            if (!mTabLayout.getTabAt(0).getText().equals("省份")) {
                                stringBuffer.append(mTabLayout.getTabAt(0).getText().toString());
                            }
                            if (!mTabLayout.getTabAt(1).getText().equals("城市")) {
                                stringBuffer.append(mTabLayout.getTabAt(1).getText().toString());
                            }
                            if (!mTabLayout.getTabAt(2).getText().equals("县区")) {
                                stringBuffer.append(mTabLayout.getTabAt(2).getText().toString());
                            }
                            // The event carries the joined names and the six-character code for
                            // whichever subscriber listens for it.
                            EventBus.getDefault().post(new LaiYuanDiEvent(stringBuffer.toString(), SELIntentCode));
                            AddressChooseLydActivity.this.finish();
                        }
                    }
                } else {
                    ToastUtils.showShortToast("请选择来源地");
                }
            }
        });
    }

    /**
     * The listener is added after the three tabs. TabLayout auto-selects the first tab added to an
     * empty layout, so this order keeps that selection from firing an extra load next to the one
     * in onCreate.
     */
    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));

        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Selecting a tab reloads the list with the children of the level above, or shows a toast
     * naming the level that has to be chosen first. Programmatic select() calls in the row click
     * handler also arrive here.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    } else {
                        initDistrict(SELProvinceCode);
                    }
                    break;
                case 2:
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else {
                        initDistrict(SELCityCode);
                    }
                    break;
                case 3:
                    if (SELProvinceCode == null) {
                        ToastUtils.showShortToast("请您先选择省份");
                    } else if (SELCityCode == null) {
                        ToastUtils.showShortToast("请您先选择城市");
                    } else if (SELDistrictCode == null) {
                        ToastUtils.showShortToast("请您先选择区县");
                    } else {
                        initDistrict(SELDistrictCode);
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
     * Each call resets the layout manager and sends a GET. On success the adapter is replaced; on
     * failure only the loading dialog is dismissed and the current list stays.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        if (climeCode != null) {
            map.put("climeCode", climeCode);
        }
        OkBase build = new OkBase.Builder().setRequestType("get").setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime").setParams(map).build();
        // No cache, so every drill-down shows fresh server data.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        // finalOkGo and pd are not declared in this class, so they come from
        // CommonWithToolbarActivity.
        finalOkGo.request(build, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen laiyuandi) {
                initAdapter(laiyuandi.getData());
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

    private void initAdapter(List<ShiBeen.DataBean> data) {
        // Each row gets its own click listener on its layout. That listener decides by the length
        // of the row's code which level was picked.
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean s) {
                super.convert(helper, s);
                helper.setText(R.id.itemTvTitle, s.getClimename());
                RelativeLayout view = helper.getView(R.id.layout);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // code length: 2 = province, 4 = city, 6 = district
                        if (s.getClimecode().length() == 2) {
                            // A new province makes any earlier city and district invalid. So their
                            // codes are nulled, the name buffer is replaced and the lower tabs go
                            // back to placeholders before tab 0 takes the province name and tab 1
                            // is selected.
                            SELProvinceCode = s.getClimecode();
                            initDistrict(SELProvinceCode);
                            stringBuffer = new StringBuffer();
                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELIntentCode = null;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(0).setText(s.getClimename());
                            mTabLayout.getTabAt(1).select();
                        } else if (s.getClimecode().length() == 4) {
                            // Choosing a city clears the district and sets SELIntentCode to the
                            // four-character city code. Confirm therefore keeps refusing until a
                            // district is tapped.
                            SELDistrictCode = null;
                            SELCityCode = s.getClimecode();
                            SELIntentCode = s.getClimecode();
                            initDistrict(SELCityCode);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(1).setText(s.getClimename());
                            mTabLayout.getTabAt(2).select();
                        } else if (s.getClimecode().length() == 6) {
                            // A district tap loads nothing and changes no tab selection. The
                            // district list stays visible, so the user can tap again and the last
                            // tap wins.
                            SELDistrictCode = s.getClimecode();
                            SELIntentCode = s.getClimecode();
                            mTabLayout.getTabAt(2).setText(s.getClimename());
                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }
}
