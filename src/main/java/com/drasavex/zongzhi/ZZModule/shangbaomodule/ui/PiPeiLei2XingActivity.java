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

/**
 * Shows the report-type category tree and returns the chosen leaf. The tree is read as JSON from
 * the app config key "AllLeiXing3". setdata flattens it depth-first into list, and TreeListView
 * displays that list. Choices are passed through TreeAdapter's static fields: onCreate resets
 * them, the adapter fills them, and a tap that does not expand or collapse a node sends them back
 * with result code 1.
 */
public class PiPeiLei2XingActivity extends CommonWithToolbarActivity {

    private TreeListView listView;
    RelativeLayout relativeLayout;
    List<com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA> list = new ArrayList<>();
    DATA node;
    private ShaiXuanData mListDiaoDuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        // Clears the static selection first, so a result from an earlier visit cannot be returned
        // if the adapter sets nothing this time.
        TreeAdapter.SelectCurName="";
        TreeAdapter.SelectCurId="";
        TreeAdapter.firstleixingName="";
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        String sshshu= ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3","");
        Log.i("ssssssdda",sshshu);
        mListDiaoDuBean = GsonUtil.stringToObject(sshshu, ShaiXuanData.class);
        relativeLayout = (RelativeLayout) findViewById(R.id.main_relative_layout);
        // Flattening must finish before TreeListView is built, since the view receives the list as
        // it is at that moment.
        setdata(mListDiaoDuBean.getData());
        listView= new TreeListView(this, list);

        relativeLayout.addView(listView );
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // ExpandOrCollapse returning false is the signal that the tapped row is a
                // selectable leaf; a true return only toggles the node and keeps the screen open.
                if (!((TreeAdapter) parent.getAdapter()).ExpandOrCollapse(position)){
                    Intent intent=new Intent();
                    intent.putExtra("leixingName",TreeAdapter.SelectCurName);
                    intent.putExtra("leixingId",TreeAdapter.SelectCurId);
                    intent.putExtra("firstleixingName",TreeAdapter.firstleixingName);
                    setResult(1,intent);
                    finish();
                }

            }
        });
    }
    /**
     * Appends nodes in pre-order, each parent before its children. For example, A with children B
     * and C, followed by D, gives A, B, C, D. Calls add to the list's existing contents rather
     * than replacing them.
     */
    public void setdata( List<DATA> datas ) {
        for ( DATA data : datas ) {
            DATA item = new DATA(data.name, "dfs", data.parentid, data.id, data.type);

            list.add(item);

            //有子节点，递归添加子节点
            if(data.getChildrens()!=null && !data.getChildrens().isEmpty()){
                setdata(data.getChildrens());
            }
        }
    }

}
