/*
 * Lets the user pick an administrative region down to the town/street level. Two tabs stand for
 * district and town, over a list of the children of the current parent code. A 6-character code is
 * a district and a 9-character code is a town. initIntent reads the intent extras, builds the tabs
 * and loads the first list through initDistrict, which fetches sub-regions and passes them to
 * initAdapter. Tapping a district row loads its towns, tapping a town row ends the choice, and the
 * confirm button posts the deepest choice on the default EventBus and closes the screen.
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
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 行政区划选择  到乡镇（街道）一级
 *
 */
public class XianAddressChooseActivity2 extends CommonWithToolbarActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    MyQuickAdapter DistrictAdapter;

    private int defaultTabCount = 4;
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";


    /**
     * Code whose children load at startup; row taps also overwrite it.
     */
    private String SELIntentCode;
    /**
     * Chosen district and town codes; picking a district clears the town, so a null town code
     * means no town is chosen yet.
     */
    private String SELDistrictCode;
    private String SELTownsCode;

    private StringBuffer stringBuffer;
    /**
     * Deepest chosen region, sent as the result's code and name; the code starts as the intent's
     * code, with no name.
     */
    private String SELToCode;
    private String SELToName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");

        initIntent();
        stringBuffer =new StringBuffer();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a region code is set, the confirm button does nothing.
                if(SELToCode != null){
                    MaodunAddressBean maodunAddressBean = new MaodunAddressBean();
                    maodunAddressBean.setCode(SELToCode);
                    maodunAddressBean.setName(SELToName);
                    // A tab still showing its literal placeholder text marks an unchosen level,
                    // whose name and code stay out of the result.
                    if(!mTabLayout.getTabAt(0).getText().equals("县区")){
                        maodunAddressBean.setXianname(mTabLayout.getTabAt(0).getText().toString());
                        maodunAddressBean.setXiancode(SELDistrictCode);
                    }
                    if(!mTabLayout.getTabAt(1).getText().equals("乡镇街办")){
                        maodunAddressBean.setXiangname(mTabLayout.getTabAt(1).getText().toString());
                        maodunAddressBean.setXiangcode(SELTownsCode);
                    }
                    EventBus.getDefault().post(maodunAddressBean);
                    finish();
                }
            }
        });
    }
    private void initIntent() {
        // Empty extras leave the placeholder labels and null codes in place.
        if(!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict= getIntent().getStringExtra("xianname");
        }
        if(!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns= getIntent().getStringExtra("xiangname");
        }
        if(!getIntent().getStringExtra("xiancode").equals("")) {
            SELDistrictCode= getIntent().getStringExtra("xiancode");
        }
        if(!getIntent().getStringExtra("xiangcode").equals("")) {
            SELTownsCode= getIntent().getStringExtra("xiangcode");
        }

        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        // A 12-character code loads the list under SELTownsCode; any other length loads the
        // children of the code itself, so a 6-character district code lists its towns.
        initTable(SELIntentCode);
        if(SELIntentCode.length() == 12){
            initDistrict(SELTownsCode);
        }else{
            initDistrict(SELIntentCode);
        }
    }

    private void initTable(String defaultclimeCode) {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));

        // Codes of length 6 or 9 both open tab 1, but only a district code resets the town label
        // to its placeholder, so a town name from the intent is dropped when the code names only a
        // district.
        if(defaultclimeCode.length() ==6){
            mTabLayout.getTabAt(1).select();
            defaultTowns = "乡镇街办";
        }else if(defaultclimeCode.length() == 9){
            mTabLayout.getTabAt(1).select();
        }

        mTabLayout.getTabAt(1).setText(defaultTowns);

        // Added after the initial select, so startup selection does not trigger a load; initIntent
        // requests the first list itself.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 lists only the intent's district as one row, and tab 1 reloads the towns under
            // the intent's xiancode.
            switch (tab.getPosition()){
                case 0:
                    List<ShiBeen.DataBean> ds = new ArrayList<>();
                    ShiBeen.DataBean DBean = new ShiBeen.DataBean();
                    DBean.setClimecode(getIntent().getStringExtra("xiancode"));
                    DBean.setClimename(getIntent().getStringExtra("xianname"));
                    ds.add(DBean);
                    initAdapter(ds);
                    break;
                case 1:
                    initDistrict(getIntent().getStringExtra("xiancode"));
                    break;
                case 2:
                    if(SELTownsCode == null){
                        ToastUtils.showShortToast("请您先选择街办");
                    }else {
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
     * 加载下级区域列表
     */
    private void initDistrict(String climeCode) {
        // Each call rebuilds the layout manager and sends a new request, so the list is replaced
        // on every level change.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> params = new HashMap<>();
        // A null code sends the request without a climeCode parameter.
        if(climeCode != null){
            params.put("climeCode",climeCode);
        }
        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.district.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(params)
                .build();
        // Caching is off, so each level is fetched from the server.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen baseBean) {
                // The returned list replaces the adapter.
                initAdapter(baseBean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the old list stays, and only a progress dialog that is showing is
                // closed.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    private void initAdapter(List<ShiBeen.DataBean> data){
        // Each row shows climename, and a tap sorts the item by the length of climecode.
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text,data) {
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle,item.getClimename());
                RelativeLayout layout = helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //截取区域选择到哪一级
                        // 县区 len == 6，乡镇办事处 len == 9
                        //选择县区之后
                        if(item.getClimecode().length() == 6){
                            // A district tap clears the town, loads its towns, resets tab 1 to the
                            // placeholder, makes the district the result and switches to tab 1; if
                            // tab 1 was not already selected, the tab listener runs too.
                            SELTownsCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            mTabLayout.getTabAt(1).setText("乡镇街办");
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            mTabLayout.getTabAt(1).select();
                        }else if(item.getClimecode().length() == 9){         //选择乡镇办事处
                            // A 9-character town is the last level: it becomes the result and
                            // names tab 1, with no further request.
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                        }
                    }
                });
            }
        };
        rvList.setAdapter(DistrictAdapter);
    }
}
