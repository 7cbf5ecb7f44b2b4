/*
 * Walks the user down a seven-level administrative hierarchy, from province to building, one list
 * at a time, and hands the final selection to ChooseLouyuanActivity. initDistrict fetches the
 * children of a parent code and initAdapter shows them as a list. Tapping a row stores its code in
 * the SEL field for its level, chosen by the code's length; it also clears every deeper field and
 * tab label and loads the next level. The tab listener lets the user go back to an earlier level,
 * but only when every level above it already holds a code. The toolbar's confirm button checks how
 * deep the selection goes, then starts the next screen and closes this one.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.content.Intent;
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
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Tab positions 0 to 6 serve as level indexes throughout. The tab listener, the row click handler
 * and the confirm check all address tabs by these fixed positions, so adding, removing or
 * reordering a tab in initTable has to be mirrored in each of them.
 */
public class AddressChoose2Activity extends CommonWithToolbarActivity {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Replaced by a new adapter on each successful load, so it holds the list for the most
     * recently fetched level.
     */
    MyQuickAdapter DistrictAdapter;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    private int defaultTabCount = 6;
    /**
     * Placeholder labels shown on tabs 0 to 6 while their level has no selection. The confirm
     * handler compares tab text against the same literal strings, so changing one here without
     * changing it there makes the placeholder get appended as if it were a chosen name.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "县区";
    private String defaultTowns = "乡镇街办";
    private String defaultStreet = "村社区";
    private String defaultwangge = "网格";
    private String defaultlouyuan = "楼院";

    /**
     * Never assigned, so it stays null and initDistrict sends no climeCode parameter; that is how
     * the top-level list is requested, both on start and from tab 0.
     */
    private String defaultclimeCode;

    /**
     * One code per level. A level's field is non-null only after a row of that level was tapped,
     * and the tab listener treats null as "not yet chosen".
     */
    private String SELProvinceCode;
    private String SELCityCode;
    private String SELDistrictCode;
    private String SELTownsCode;
    private String SELStreetCode;
    private String SELWgCode;
    private String SELLouyuanCode;

    /**
     * Set to the tapped row's id only for a 19-character building code. Every shallower selection
     * resets it to the empty string, so the next screen receives "" unless a building was picked.
     */
    private String SELIntentID = "";
    /**
     * Code of the deepest level picked below province; its length is what the confirm button
     * checks. Picking a province sets it back to null.
     */
    private String SELIntentCode;

    /**
     * Collects the names of the chosen levels in tab order once confirm passes its checks. It is
     * recreated when a province row is tapped.
     */
    private StringBuffer stringBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_choose);
        ButterKnife.bind(this);
        setCenterText("选择户籍地");

        // Tabs must exist before any row can be tapped, since the click handler writes to tab
        // positions 0 to 6.
        initTable();

        // Loads the first, top-level list when the screen opens.
        initDistrict(defaultclimeCode);

        stringBuffer = new StringBuffer();

        setRightText("确定");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no province chosen, a toast is shown. Otherwise a province code of exactly
                // "14" requires a 19-character code (building level), and any other province
                // requires at least 6 characters (district level or deeper). If SELIntentCode is
                // still null, as right after picking only a province, the tap shows no message and
                // does nothing.
                if (SELProvinceCode!=null){
                    if (SELProvinceCode.equals("14")){
                        if (SELIntentCode!=null){
                            // Only a building code has 19 characters, so anything shallower, for
                            // example a 15-character grid code, is rejected here.
                            if (SELIntentCode.length()<19){
                                ToastUtils.showShortToast("请选择至楼院");
                                return;
                            }else {
                                    // A tab whose text still equals its placeholder is skipped.
                                    // For a selection that stopped at the town level, only tabs 0
                                    // to 3 contribute names.
                                    if (!mTabLayout.getTabAt(0).getText().equals("省份")) {
                                        stringBuffer.append(mTabLayout.getTabAt(0).getText().toString());
                                    }
                                    if (!mTabLayout.getTabAt(1).getText().equals("城市")) {
                                        stringBuffer.append(mTabLayout.getTabAt(1).getText().toString());
                                    }
                                    if (!mTabLayout.getTabAt(2).getText().equals("县区")) {
                                        stringBuffer.append(mTabLayout.getTabAt(2).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(3).getText().equals("乡镇街办")) {
                                    stringBuffer.append(mTabLayout.getTabAt(3).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(4).getText().equals("村社区")) {
                                    stringBuffer.append(mTabLayout.getTabAt(4).getText().toString());
                                    }
                                if (!mTabLayout.getTabAt(5).getText().equals("网格")) {
                                    stringBuffer.append(mTabLayout.getTabAt(5).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(6).getText().equals("楼院")) {
                                    stringBuffer.append(mTabLayout.getTabAt(6).getText().toString());
                                }
                                    // Passes the selected id and code onward and finishes this
                                    // activity, so going back from the next screen does not return
                                    // here.
                                    Intent intent = new Intent(AddressChoose2Activity.this, ChooseLouyuanActivity.class);
                                    intent.putExtra("SELIntentID", SELIntentID);
                                    intent.putExtra("SELIntentCode", SELIntentCode);
                                    startActivity(intent);
                                    finish();
                            }
                        }
                    }else {
                        if (SELIntentCode!=null){
                            // Codes of 2 or 4 characters (province, city) fail this check; codes
                            // of 6, 9, 12, 15 or 19 characters pass.
                            if (SELIntentCode.length()<6){
                                ToastUtils.showShortToast("请选择至县区");
                                return;
                            }else {
                                // Only tabs 0 to 4 are read on this path, so grid and building
                                // names are not appended even when chosen.
                                if (!mTabLayout.getTabAt(0).getText().equals("省份")){
                                    stringBuffer.append(mTabLayout.getTabAt(0).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(1).getText().equals("城市")){
                                    stringBuffer.append(mTabLayout.getTabAt(1).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(2).getText().equals("县区")){
                                    stringBuffer.append(mTabLayout.getTabAt(2).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(3).getText().equals("乡镇街办")){
                                    stringBuffer.append(mTabLayout.getTabAt(3).getText().toString());
                                }
                                if (!mTabLayout.getTabAt(4).getText().equals("村社区")){
                                    stringBuffer.append(mTabLayout.getTabAt(4).getText().toString());
                                }

                                    Intent intent = new Intent(AddressChoose2Activity.this, ChooseLouyuanActivity.class);
                                    intent.putExtra("SELIntentID", SELIntentID);
                                    intent.putExtra("SELIntentCode", SELIntentCode);
                                    startActivity(intent);
                                    finish();

                            }
                        }
                    }
                }else {
                    ToastUtils.showShortToast("请选择居住地址");
                    return;
                }

            }
        });
    }

    /**
     * Adds the seven tabs in level order before attaching the listener, so adding them does not
     * run the listener's loading logic.
     */
    private void initTable() {
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultTowns));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultStreet));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultwangge));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultlouyuan));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Tapping tab N reloads the children of the code picked at level N-1, which shows the options
     * for level N again; tab 0 reloads the top-level list. Each case first checks that every level
     * above is chosen; if one is missing, it shows a toast for the first missing level and leaves
     * the list unchanged.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // With a province and city chosen but no district, tapping tab 3 finds SELDistrictCode
            // null and shows the district toast instead of loading.
            switch (tab.getPosition()){
                case 0:
                    initDistrict(defaultclimeCode);
                    break;
                case 1:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else {
                        initDistrict(SELProvinceCode);
                    }
                    break;
                case 2:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else if (SELCityCode==null){

                        ToastUtils.showShortToast("请您先选择城市");
                    }else {
                        initDistrict(SELCityCode);
                    }
                    break;
                case 3:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else if (SELCityCode==null){

                        ToastUtils.showShortToast("请您先选择城市");
                    }else if (SELDistrictCode==null){

                        ToastUtils.showShortToast("请您先选择区县");
                    }else {
                        initDistrict(SELDistrictCode);
                    }
                    break;
                case 4:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else if (SELCityCode==null){

                        ToastUtils.showShortToast("请您先选择城市");
                    }else if (SELDistrictCode==null){

                        ToastUtils.showShortToast("请您先选择区县");
                    }else if (SELTownsCode==null){

                        ToastUtils.showShortToast("请您先选择街办");
                    }else {
                        initDistrict(SELTownsCode);
                    }
                    break;
                case 5:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else if (SELCityCode==null){

                        ToastUtils.showShortToast("请您先选择城市");
                    }else if (SELDistrictCode==null){

                        ToastUtils.showShortToast("请您先选择区县");
                    }else if (SELTownsCode==null){

                        ToastUtils.showShortToast("请您先选择街办");
                    }else if (SELStreetCode==null){

                        ToastUtils.showShortToast("请您先选择网格");
                    }else {
                        initDistrict(SELStreetCode);
                    }
                    break;
                case 6:
                    if (SELProvinceCode==null){

                        ToastUtils.showShortToast("请您先选择省份");
                    }else if (SELCityCode==null){

                        ToastUtils.showShortToast("请您先选择城市");
                    }else if (SELDistrictCode==null){

                        ToastUtils.showShortToast("请您先选择区县");
                    }else if (SELTownsCode==null){

                        ToastUtils.showShortToast("请您先选择街办");
                    }else if (SELStreetCode==null){

                        ToastUtils.showShortToast("请您先选择网格");
                    }else if (SELWgCode==null){

                        ToastUtils.showShortToast("请您先选择楼院");
                    }else {
                        initDistrict(SELWgCode);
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
     * Fetches the child entries of climeCode with a GET request and, on success, replaces the list
     * through initAdapter. A null climeCode leaves out the parameter and asks for the top level.
     */
    private void initDistrict(String climeCode) {
        rvList.setNestedScrollingEnabled(false);
        // A new LinearLayoutManager is set on every call and replaces the previous one.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, Object> map = new HashMap<>();
        // Only a non-null code is put in the map, so the request has either one parameter or none.
        if (climeCode!=null){
            map.put("climeCode",climeCode);
        }

        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/wggl/rkzf/xxcj/getSubClime")
                .setParams(map)
                .build();

        // NO_CACHE sends every level switch to the server instead of reusing an earlier response
        // for the same code.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<ShiBeen>() {
            @Override
            public void onSuccess(ShiBeen baen) {

                // The returned entries replace whatever level was shown before.
                initAdapter(baen.getData());
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);

                // On failure the previous list stays on screen; pd is dismissed only if it exists
                // and is showing.
                if (pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Builds a new adapter for one level's entries. Each row's click handler works out the level
     * from the length of the row's code alone.
     */
    private void initAdapter(final List<ShiBeen.DataBean> data) {
        DistrictAdapter = new MyQuickAdapter<ShiBeen.DataBean>(R.layout.item_address_text, data){
            @Override
            protected void convert(BaseViewHolder helper, final ShiBeen.DataBean item) {
                super.convert(helper, item);

                // The row shows climename, and the same name is later written onto the level's tab
                // when the row is tapped.
                helper.setText(R.id.itemTvTitle,item.getClimename());

                // The click listener sits on the row's layout view, so a tap anywhere on that view
                // selects the entry.
                RelativeLayout layout = helper.getView(R.id.layout);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Code length maps to level: 2 province, 4 city, 6 district, 9 town, 12
                        // community, 15 grid, 19 building. Each branch stores the code, clears
                        // every deeper SEL field and resets deeper tab labels to placeholders. It
                        // then writes the row name on its own tab, loads that code's children and
                        // selects the next tab. A code of any other length is ignored.
                        if (item.getClimecode().length()==2){
                            SELProvinceCode = item.getClimecode();//省份
                            initDistrict(SELProvinceCode);
                            // Starting over from a new province discards the names collected so
                            // far.
                            stringBuffer = new StringBuffer();

                            SELCityCode = null;
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELLouyuanCode = null;
                            SELIntentCode = null;
                            SELIntentID = "";

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(5).setText(defaultwangge);
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(0).setText(item.getClimename());
                            // Selecting the next tab marks it as the current level, so the user
                            // sees which level the list now holds.
                            mTabLayout.getTabAt(1).select();

                        }else if (item.getClimecode().length()==4){
                            SELDistrictCode = null;
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELWgCode = null;
                            SELLouyuanCode = null;
                            SELCityCode = item.getClimecode();//城市
                            // From the city level on, SELIntentCode follows the newest pick, so
                            // its length tells the confirm button how deep the selection reaches.
                            SELIntentCode = item.getClimecode();

                            initDistrict(SELCityCode);

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(5).setText(defaultwangge);
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(1).setText(item.getClimename());
                            mTabLayout.getTabAt(2).select();
                        }else if (item.getClimecode().length()==6){
                            SELTownsCode = null;
                            SELStreetCode = null;
                            SELWgCode = null;
                            SELLouyuanCode = null;
                            SELDistrictCode = item.getClimecode();//县区
                            SELIntentID = "";
                            SELIntentCode = item.getClimecode();

                            initDistrict(SELDistrictCode);

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(3).setText(defaultTowns);
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(5).setText(defaultwangge);
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(2).setText(item.getClimename());
                            mTabLayout.getTabAt(3).select();
                        }else if (item.getClimecode().length()==9){
                            SELStreetCode = null;
                            SELWgCode = null;
                            SELLouyuanCode = null;
                            SELTownsCode = item.getClimecode();//乡镇街办
                            SELIntentID = "";
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELTownsCode);

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(4).setText(defaultStreet);
                            mTabLayout.getTabAt(5).setText(defaultwangge);
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(3).setText(item.getClimename());
                            mTabLayout.getTabAt(4).select();
                        }else if (item.getClimecode().length()==12){
                            SELStreetCode = item.getClimecode();//社区、街道、村
                            SELIntentID = "";
                            SELWgCode = null;
                            SELLouyuanCode = null;
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELStreetCode);

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(5).setText(defaultwangge);
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(4).setText(item.getClimename());
                            mTabLayout.getTabAt(5).select();
                        }else if (item.getClimecode().length()==15){
                            SELWgCode = item.getClimecode();//网格
                            SELIntentID = "";
                            SELLouyuanCode = null;
                            SELIntentCode = item.getClimecode();
                            initDistrict(SELWgCode);

                            //重置其他的tab选项卡内容
                            mTabLayout.getTabAt(6).setText(defaultlouyuan);

                            //更改当前tab选项卡
                            mTabLayout.getTabAt(5).setText(item.getClimename());
                            mTabLayout.getTabAt(6).select();
                        }else if (item.getClimecode().length()==19){
                            SELLouyuanCode = item.getClimecode();//楼院
                            SELIntentCode = item.getClimecode();
                            // This is the only place SELIntentID gets a non-empty value, and it
                            // comes from the tapped entry's climeid.
                            SELIntentID = item.getClimeid();

                            mTabLayout.getTabAt(6).setText(item.getClimename());
                        }

                    }
                });

            }
        };

        // Setting the new adapter replaces the list of the previous level in the RecyclerView.
        rvList.setAdapter(DistrictAdapter);
    }

}
