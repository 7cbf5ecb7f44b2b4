/*
 * Shows a picker of event types read from the cached "AllLeiXing" configuration JSON, spread over
 * six TabLayout tabs, and hands the tapped entry to EventBus subscribers. onCreate parses the JSON
 * once into mListDiaoDuBean. Each tab selection then replaces datas with a fresh list, fills it
 * through initData, and lets initAdapter rebuild the adapter over that list. Tapping any row posts
 * a SaveInfoEvent with the entry's id and name and closes the activity.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseMaoDunActivity extends CommonWithToolbarActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    MyQuickAdapter adapter;
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;

    /**
     * Parsed category tree. Each top-level entry is a category whose children become the
     * selectable rows. It is only read after onCreate sets it.
     */
    private ShaiXuanData mListDiaoDuBean;
    /**
     * Tab labels, added in this order, so their positions must match the cases in
     * tabSelectedListener.
     */
    private String tab1 = "全部事件";
    private String tab2 = "矛盾纠纷";
    private String tab3 = "治安问题";
    private String tab4 = "安全隐患";
    private String tab5 = "利益群体信访诉求";
    private String tab6 = "其他事件";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mao_dun);
        ButterKnife.bind(this);
        setCenterText("事件类型");
        String deleteResponse = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
        Log.i("ssssssdda",deleteResponse);
        mListDiaoDuBean = GsonUtil.stringToObject(deleteResponse, ShaiXuanData.class);
        // The tab listener is attached only after the tabs exist, so the first tab, selected on
        // creation, never fires onTabSelected. This entry seeds that tab's list by hand. Its empty
        // id is what a tap on it posts.
        DATA data = new DATA("全部事件", "", "");
        datas.add(data);
        initAdapter();
        initTab();
    }
    private void initTab() {
        mTabLayout.addTab(mTabLayout.newTab().setText(tab1));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab2));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab3));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab4));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab5));
        mTabLayout.addTab(mTabLayout.newTab().setText(tab6));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    //TabLayout 的选中监听
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // A new list is created on every selection so the previous tab's rows are dropped
            // before initData fills it.
            datas = new ArrayList<>();
            // Keywords passed to initData are substrings matched against category names. For tabs
            // 1 to 4, a whole-category row with a fixed id ("01", "02", "03", "05") is then put at
            // the head of datas so the category itself can be chosen. Tabs 0 and 5 get no such
            // row.
            switch (tab.getPosition()){
                case 0:
                   initData("全部事件");
                    break;
                case 1:
                    initData("矛盾纠纷");
                    DATA data1 = new DATA("矛盾纠纷", "", "01");
                    datas.add(0, data1);
                    break;
                case 2:
                    initData("治安");
                    DATA data2 = new DATA("治安问题", "", "02");
                    datas.add(0, data2);
                    break;
                case 3:
                    initData("风险");
                    DATA data3 = new DATA("安全隐患", "", "03");
                    datas.add(0, data3);
                    break;
                case 4:
                    initData("信访");
                    DATA data4 = new DATA("利益群体信访诉求", "", "05");
                    datas.add(0, data4);
                    break;
                case 5:
                    initData("其他");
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
     * Rows for the current adapter. The field is reassigned on every tab change.
     */
    List<DATA> datas=new ArrayList<>();
    /**
     * Stops at the first category whose name contains code and adds its children, so a later match
     * is never used. If no category matches, datas gets nothing from the loop.
     */
    private void initData(String code) {
        pd.show();
        if(!code.equals("全部事件")) {
            for (int i = 0; i < mListDiaoDuBean.getData().size(); i++) {
                if (mListDiaoDuBean.getData().get(i).getName().contains(code)) {
                    // The category named exactly "其他事件" becomes a single selectable row itself
                    // instead of contributing its children.
                    if(mListDiaoDuBean.getData().get(i).getName().equals("其他事件")){
                        datas.add(mListDiaoDuBean.getData().get(i));
                        break;
                    }

                    datas.addAll(mListDiaoDuBean.getData().get(i).getChildrens());
                    break;
                }
            }
        }else{
            //全部事件,离散数据，需再次添加
            DATA data = new DATA("全部事件", "", "");
            datas.add(data);
        }
        // Called on every path so the progress dialog shown above is dismissed inside initAdapter.
        initAdapter();
    }


    private void initAdapter(){
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Each call builds a new adapter over whatever list datas currently holds, rather than
        // updating the previous adapter.
        adapter = new MyQuickAdapter<DATA>(R.layout.item_address_text, datas) {
            @Override
            protected void convert(BaseViewHolder helper, final DATA item) {
                super.convert(helper, item);
                helper.setText(R.id.itemTvTitle, item.getName());
                RelativeLayout layout = helper.getView(R.id.layout);
                Log.i("tetteetet",item.getName());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id can be empty, as for the "全部事件" row. The receiver gets exactly
                        // the id and name the tapped entry holds.
                        EventBus.getDefault().post(new SaveInfoEvent(item.getId(),item.getName()));
                        finish();
                    }
                });

            }
        };

        rvList.setAdapter(adapter);
        pd.dismiss();
    }

}
