/*
 * Lets the user pick an administrative region down to the village/community level. Three tabs
 * stand for district, town and village, and the list below shows the children of the current
 * parent code. Codes are told apart by length: 6 characters for a district, 9 for a town and 12
 * for a village. initIntent reads the intent extras, builds the tabs and loads the first list
 * through initDistrict, which fetches sub-regions and hands them to initAdapter. Each tapped row
 * then stores its code, relabels the tabs and loads the next level, and the confirm button posts
 * the deepest choice on the default EventBus and closes the screen.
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
 * 行政区划选择  到村社区一级
 *
 */
public class XianAddressChooseActivity extends CommonWithToolbarActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    MyQuickAdapter DistrictAdapter;

    private int defaultTabCount = 4;
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";

    /**
     * Code whose children are requested at startup; row taps also overwrite it.
     */
    private String SELIntentCode;
    /**
     * Code chosen at each level; a pick at a higher level clears the lower ones, so null here
     * means that level is still open.
     */
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELStreetCode;

    private StringBuffer stringBuffer;
    /**
     * Code and name of the deepest region chosen so far, sent as the result's code and name; the
     * code starts as the intent's code while the name starts unset.
     */
    private String SELToCode;
    private String SELToName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("行政区划");

        // initIntent must run after ButterKnife.bind, since it adds tabs to mTabLayout and loads
        // data into rvList.
        initIntent();
        stringBuffer =new StringBuffer();
        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a region code exists, either from the intent or from a
                // tapped row.
                if(SELToCode != null){
                    MaodunAddressBean maodunAddressBean = new MaodunAddressBean();
                    maodunAddressBean.setCode(SELToCode);
                    maodunAddressBean.setName(SELToName);
                    // A tab still showing its placeholder text marks a level that was never
                    // chosen, so its name and code stay out of the result; the checks compare with
                    // the literal placeholders, so a name passed in through the intent counts as
                    // chosen.
                    if(!mTabLayout.getTabAt(0).getText().equals("县区")){
                        maodunAddressBean.setXianname(mTabLayout.getTabAt(0).getText().toString());
                        maodunAddressBean.setXiancode(SELDistrictCode);
                    }
                    if(!mTabLayout.getTabAt(1).getText().equals("乡镇街办")){
                        maodunAddressBean.setXiangname(mTabLayout.getTabAt(1).getText().toString());
                        maodunAddressBean.setXiangcode(SELTownsCode);
                    }
                    if(!mTabLayout.getTabAt(2).getText().equals("村社区")) {
                        maodunAddressBean.setCunname(mTabLayout.getTabAt(2).getText().toString());
                        maodunAddressBean.setCuncode(SELStreetCode);
                    }

                    // Subscribers receive the bean, and the screen closes right after posting.
                    EventBus.getDefault().post(maodunAddressBean);
                    finish();
                }
            }
        });
    }
    private void initIntent() {
        // Empty extras keep the placeholder labels and leave the level codes null.
        if(!getIntent().getStringExtra("xianname").equals("")) {
            defaultDistrict= getIntent().getStringExtra("xianname");
        }
        if(!getIntent().getStringExtra("xiangname").equals("")) {
            defaultTowns= getIntent().getStringExtra("xiangname");
        }
        if(!getIntent().getStringExtra("cunname").equals("")) {
            defaultStreet= getIntent().getStringExtra("cunname");
        }
        if(!getIntent().getStringExtra("xiancode").equals("")) {
            SELDistrictCode= getIntent().getStringExtra("xiancode");
        }
        if(!getIntent().getStringExtra("xiangcode").equals("")) {
            SELTownsCode= getIntent().getStringExtra("xiangcode");
        }
        if(!getIntent().getStringExtra("cuncode").equals("")) {
            SELStreetCode= getIntent().getStringExtra("cuncode");
        }

        SELIntentCode = getIntent().getStringExtra("code");
        SELToCode = getIntent().getStringExtra("code");
        // For a 12-character village code the list shows the villages of its town by loading the
        // children of SELTownsCode; for a 6- or 9-character code it shows that region's own
        // children.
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
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));

        // The starting tab follows the code's length: a 6-character district code opens tab 1 and
        // resets the town and village labels to placeholders, a 9-character town code opens tab 2
        // and resets only the village label, and a 12-character village code keeps all three names
        // from the intent.
        if(defaultclimeCode.length() ==6){
            mTabLayout.getTabAt(1).select();
            defaultTowns = "乡镇街办";
            defaultStreet = "村社区";
        }else if(defaultclimeCode.length() == 9){
            mTabLayout.getTabAt(2).select();
            defaultStreet = "村社区";
        } else if(defaultclimeCode.length() == 12){
            mTabLayout.getTabAt(2).select();
        }

        mTabLayout.getTabAt(1).setText(defaultTowns);
        mTabLayout.getTabAt(2).setText(defaultStreet);

        // The listener is attached after the initial select, so that select does not start a
        // request; initIntent issues the first load itself.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 offers only the district passed in through the intent, as a one-row list; tab
            // 1 loads the towns under the intent's xiancode; tab 2 needs a chosen town, otherwise
            // it shows a toast and keeps the current list.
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
        // The layout manager and the request are rebuilt on each call, so every level change
        // replaces the list.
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
        // NO_CACHE makes each level come from the server rather than from an earlier response.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen baseBean) {
                // The returned sub-regions replace the whole list through a new adapter.
                initAdapter(baseBean.getData());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure the current list stays, and only the progress dialog, if showing, is
                // closed.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
    private void initAdapter(List<ShiBeen.DataBean> data){
        // A new adapter is built for each list; each row shows climename, and a tap decides the
        // level from the length of climecode.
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
                        // 县区 len == 6，乡镇办事处 len == 9，村社区 len == 12
                        //选择县区之后
                        if(item.getClimecode().length() == 6){
                            // Picking a district clears the town and village, resets their tab
                            // labels, loads that district's towns, makes it the result and moves
                            // to tab 1; if tab 1 was not already selected, the tab listener runs
                            // too.
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELDistrictCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELDistrictCode);
                            defaultTowns = "乡镇街办";
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(1).setText(defaultTowns);
                            mTabLayout.getTabAt(2).setText(defaultStreet);
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            mTabLayout.getTabAt(1).select();
                        }else if(item.getClimecode().length() == 9){         //选择乡镇办事处
                            // Picking a 9-character town clears the village, resets the village
                            // label, loads the town's villages, makes it the result and moves to
                            // tab 2.
                            SELStreetCode = null;
                            SELTownsCode = item.getClimecode();
                            SELIntentCode = item.getClimecode();
                            defaultStreet = "村社区";
                            mTabLayout.getTabAt(2).setText(defaultStreet);
                            initDistrict(SELTownsCode);
                            SELToCode = item.getClimecode();
                            SELToName = item.getClimename();
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            mTabLayout.getTabAt(2).select();
                        }else if(item.getClimecode().length() == 12){       //选择村社区
                            // A 12-character village is the last level: it becomes the result and
                            // names tab 2, and no further list is loaded.
                            SELStreetCode = item.getClimecode();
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
