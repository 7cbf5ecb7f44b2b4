/*
 * Shows six identical placeholder cards for incident reporting, each with a front face and a back
 * face. Tapping a card's help control flips it one way and tapping its help text flips it back.
 * Views are bound before the adapter is built, and every flip runs through one shared animation
 * helper.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.util.AnimUtilfz;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class IncindentReportActivity extends CommonWithToolbarActivity {

    List<String> mList = new ArrayList<>();
    MyQuickAdapter<String> myQuickAdapter;
    @BindView(R.id.recyerView)
    RecyclerView recyclerView;


    boolean isSelect = false;

    private AnimUtilfz animUtilfz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incindentreportactivity);
        // Binding must happen before recyclerView is used below, or setAdapter would be called on
        // a null field.
        ButterKnife.bind(this);
        setCenterText("");

        //初始化动画工具类
        animUtilfz = new AnimUtilfz();
        for (int i = 0; i < 6; i++) {
            mList.add("aa");
        }
        // convert runs each time a row is bound, so both listeners are attached afresh on reuse
        // and capture that row's own two faces.
        myQuickAdapter = new MyQuickAdapter<String>(R.layout.irtem_incident_reporting_type_1, mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                final RelativeLayout ll_zhengmian = (RelativeLayout) helper.getView(R.id.ll_zhengmian);
                final LinearLayout ll_fanmian = (LinearLayout) helper.getView(R.id.ll_fanmian);

                helper.getView(R.id.help).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animUtilfz.FlipAnimatorXViewShow(ll_zhengmian, ll_fanmian, 800);
                    }
                });
                // This listener passes the same two faces in reverse order, so the two controls
                // flip the card in opposite directions with the same 800 argument.
                helper.getView(R.id.txt_help).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animUtilfz.FlipAnimatorXViewShow(ll_fanmian, ll_zhengmian, 800);
                    }
                });
            }
        };
        recyclerView.setAdapter(myQuickAdapter);


    }
}
