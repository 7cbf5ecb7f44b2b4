/*
 * Shows the same "AllLeiXing3" type tree, but delivers the choice through EventBus instead of a
 * result Intent. onCreate saves the launching Intent's "leixingId" extra as fristid, clears
 * TreeAdapter's static selection fields, flattens the parsed data into list with setdata and shows
 * it in a TreeListView. A click on a node without children posts a LeixingBean built from the
 * selection and fristid to the default EventBus and then finishes. Any subscriber to LeixingBean
 * receives it, not only the screen that started this one.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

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
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.LeixingBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PiPeiLei4XingActivity extends CommonWithToolbarActivity {

    private TreeListView listView;
    RelativeLayout relativeLayout;
    List<DATA> list = new ArrayList<>();
    DATA node;
    private ShaiXuanData mListDiaoDuBean;
    /**
     * Holds the "leixingId" extra. PiPeiLeiXingActivity forwards the id of the leaf picked on its
     * own screen under that key, so this carries that earlier choice.
     */
    private String fristid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        // Cleared because these static fields can still hold the selection from the
        // PiPeiLeiXingActivity screen that launched this one.
        TreeAdapter.firstleixingName = "";
        fristid= getIntent().getStringExtra("leixingId");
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
                    // Argument order is selected name, selected id, first-level name, then fristid
                    // from the launching Intent.
                    LeixingBean leibean=new LeixingBean(TreeAdapter.SelectCurName,TreeAdapter.SelectCurId,TreeAdapter.firstleixingName,fristid);
                    EventBus.getDefault().post(leibean);
                    finish();
                }

            }
        });

    }


    /**
     * Same pre-order flattening as the other pickers. Each node is copied and appended before its
     * children, so nested children follow right after their parent.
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
