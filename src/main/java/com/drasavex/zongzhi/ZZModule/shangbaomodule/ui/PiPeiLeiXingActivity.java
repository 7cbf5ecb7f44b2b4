/*
 * Picks a report type from one of several cached JSON type trees, choosing the key from the "tag"
 * extra and from YongHLB in the stored Staff config. After parsing, setdata flattens the tree into
 * list for a TreeListView. A click on a leaf either returns the selection with result code 1, or,
 * when the tag is "daiban" and TreeAdapter.Ishlhx is "hlhx", forwards the same extras to
 * PiPeiLei4XingActivity, which reports its own choice through EventBus. The screen finishes on
 * both paths.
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

public class PiPeiLeiXingActivity extends CommonWithToolbarActivity {

    private TreeListView listView;
    RelativeLayout relativeLayout;
    List<DATA> list = new ArrayList<>();
    DATA node;
    private ShaiXuanData mListDiaoDuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_activity_pipeishangbaoleixing);
        ButterKnife.bind(this);
        setCenterText("请选择上报类型");
        TreeAdapter.SelectCurName = "";
        TreeAdapter.SelectCurId = "";
        TreeAdapter.firstleixingName = "";
        // YongHLB from this config picks the tree key in the branches below. The "hlhx" branch
        // does not read it.
        Staff config = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);


        // For "daiban", YongHLB "1" reads AllLeiXing2, "0" and "2" read AllLeiXing and "6" reads
        // AllLeiXing3.
        if (getIntent().getStringExtra("tag").equals("daiban")) {
            if (config.getYongHLB().equals("1")) {
                String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing2", "");
                Log.i("ssssssdda", goods);
                mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
            } else if (config.getYongHLB().equals("0") || config.getYongHLB().equals("2")) {
                String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
                Log.i("ssssssdda", goods);
                mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
            } else if (config.getYongHLB().equals("6")) {
                String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
                Log.i("ssssssdda", goods);
                mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
            }

        }
        else if (getIntent().getStringExtra("tag").equals("hlhx")) {
            String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
            Log.i("ssssssdda", goods);
            mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
        }
        else {
            if (config.getYongHLB().equals("6")) {
                String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing3", "");
                Log.i("ssssssdda", goods);
                mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
            }
            else {
                String goods = ProjectNameApp.getInstance().getAppConfig().getString("AllLeiXing", "");
                Log.i("ssssssdda", goods);
                mListDiaoDuBean = GsonUtil.stringToObject(goods, ShaiXuanData.class);
            }
        }




        relativeLayout = (RelativeLayout) findViewById(R.id.main_relative_layout);
        // mListDiaoDuBean stays null when the daiban branch matches none of its YongHLB values,
        // for example "3", or if parsing gives null. In that case list stays empty and the tree
        // shows no rows.
        if (mListDiaoDuBean != null) {
            setdata(mListDiaoDuBean.getData());
        }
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
                    Intent in = new Intent();
                    in.putExtra("leixingName", TreeAdapter.SelectCurName);
                    in.putExtra("leixingId", TreeAdapter.SelectCurId);
                    in.putExtra("firstleixingName", TreeAdapter.firstleixingName);
                    in.putExtra("ishlhx", TreeAdapter.Ishlhx);

                    // On this path the same Intent is reused, so PiPeiLei4XingActivity receives
                    // this leaf's id as "leixingId" and keeps it as its fristid. No result is set
                    // on this path.
                    if (getIntent().getStringExtra("tag").equals("daiban")&&TreeAdapter.Ishlhx.equals("hlhx")){
                        in.setClass(PiPeiLeiXingActivity.this,PiPeiLei4XingActivity.class);
                        startActivity(in);
                    }else{
                        // Uses result code 1, while PiPeiLei3XingActivity answers with 102 for the
                        // same extras.
                        setResult(1, in);
                    }
                    // Runs on both paths, so after forwarding, this picker is closed and
                    // PiPeiLei4XingActivity stays on top.
                    finish();
                }

            }
        });

    }


    /**
     * Depth-first copy into list, with each parent before its children. It is called once per
     * onCreate, since list is never cleared.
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
