/*
 * Shows a tree picker of report types built from the cached "AllLeiXing3" JSON and returns the
 * chosen leaf to the caller. onCreate clears the static selection fields on TreeAdapter, parses
 * the JSON into a ShaiXuanData, flattens its nested nodes into list through setdata, and gives
 * that list to a TreeListView added to the layout. Clicking a node asks the adapter to expand or
 * collapse it. Only a click on a node without children packs the adapter's static selection fields
 * into an Intent, sets result code 102 and closes the screen.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.TreeAdapter;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.TreeListView;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.List;

public class PiPeiLei3XingActivity extends CommonWithToolbarActivity {

    private TreeListView listView;
    RelativeLayout relativeLayout;
    /**
     * Flat pre-order list of every node. setdata appends to it, so it must be filled before the
     * TreeListView is built from it.
     */
    List<DATA> list = new ArrayList<>();
    DATA node;
    private ShaiXuanData mListDiaoDuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        // The selection lives in static fields of TreeAdapter that other pickers share, so they
        // are emptied here so a value left by an earlier picker does not linger.
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);


        String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
        Log.i("ssssssdda", goods);
        mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);


        relativeLayout = (RelativeLayout) findViewById(R.id.main_relative_layout);
        setdata(mListDiaoDuBean.getData());
        listView = new TreeListView(this, list);
        relativeLayout.addView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // 判断是否已经打开
                boolean open = ((TreeAdapter) parent.getAdapter()).ExpandOrCollapse(position);
                // 用户点击的条目是否有子条目，open如果返回true，表示有孩子，无返回false
                if (!open) {
                    // The extras are read from TreeAdapter's static fields after ExpandOrCollapse
                    // has run for this click.
                    Intent in = new Intent();
                    in.putExtra("leixingName", TreeAdapter.SelectCurName);
                    in.putExtra("leixingId", TreeAdapter.SelectCurId);
                    in.putExtra("firstleixingName", TreeAdapter.firstleixingName);
                    in.putExtra("ishlhx", TreeAdapter.Ishlhx);
                    setResult(102, in);
                    finish();
                }

            }
        });

    }


    /**
     * Depth-first walk that copies each node (name, parentid, id, type) into a new DATA and
     * appends it to list, parent before its children. For A with children B and C, where B has
     * child D, the list becomes A, B, D, C. A null or empty child list ends the recursion for that
     * node. It only appends and never clears list.
     */
    public void setdata(List<DATA> datas) {
        for (DATA listBean : datas) {
            DATA info;
            info = new DATA(listBean.name, "dfs", listBean.parentid, listBean.id, listBean.type);
            list.add(info);
            if (listBean.getChildrens() != null && !listBean.getChildrens().isEmpty()) {
                setdata(listBean.getChildrens());
            }
        }
    }


}
