/*
 * Shows a list of grid rows for an area code that arrives in the "code" intent extra, loaded with
 * a GET request whose path ends in that code. onCreate reads the extra and calls initData, which
 * shows the progress dialog, requests a WangGeBean, and on success builds the adapter from its
 * data list. Each row fills its counts and three progress bars. Tapping a row that is not the
 * first and whose climecode has at most 12 characters starts a new instance of this activity with
 * that code, so each tap moves one level down.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.bean.WangGeBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LingdaoWanggeActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Replaced with a new adapter each time a response arrives.
     */
    MyQuickAdapter adapter;
    List<WangGeBean.DataMyMessageBean> mDataList = new ArrayList<>();
    private String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingdao_wangge);
        ButterKnife.bind(this);
        setCenterText("网格管理");
        // The code from the extra feeds the request URL. Child screens started from a row tap
        // receive their code the same way.
        code = getIntent().getStringExtra("code");
        initData(code);
    }

    /**
     * The params map stays empty; the code is added to the end of the URL path instead, so "4101"
     * ends the path with "/4101".
     */
    private void initData(String climecode) {
        pd.show();
        final Map<String, Object> params = new HashMap<>();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://api.grid.example/rest/lingd/wg/" + climecode)
                .setParams(params)
                .build();
        // NO_CACHE makes every opening of the screen load from the network.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<WangGeBean>() {
            @Override
            public void onSuccess(WangGeBean wangGeBean) {
                // A null body leaves the list unbuilt and the dialog up.
                if (wangGeBean != null) {
                    pd.dismiss();
                    initAdapter(wangGeBean.getData());
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // This check lets the failure path run whether or not the dialog is still showing.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void initAdapter(final List<WangGeBean.DataMyMessageBean> data) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyQuickAdapter<WangGeBean.DataMyMessageBean>(R.layout.lingdao_wangge_item, data) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, WangGeBean.DataMyMessageBean dataMyMessageBean) {
                super.convert(baseViewHolder, dataMyMessageBean);
                LinearLayout linearLayout = baseViewHolder.getView(R.id.layout);
                TextView text = baseViewHolder.getView(R.id.frist);
                LinearLayout shuoming_lay = baseViewHolder.getView(R.id.shuoming_lay);
                RoundCornerProgressBar shangbaoProgressBar = baseViewHolder.getView(R.id.shangbaoProgressBar);
                final RoundCornerProgressBar shouliProgressBar = baseViewHolder.getView(R.id.shouliProgressBar);
                RoundCornerProgressBar chuzhiProgressBar = baseViewHolder.getView(R.id.chuzhiProgressBar);

                // All three bars take getShangb as their maximum, so receipt and handling show as
                // a share of it. For example, shangb 20 and shoul 5 fill the shouli bar to a
                // quarter.
                shangbaoProgressBar.setMax(dataMyMessageBean.getShangb());
                shouliProgressBar.setMax(dataMyMessageBean.getShangb());
                chuzhiProgressBar.setMax(dataMyMessageBean.getShangb());

                baseViewHolder.setText(R.id.shangbaonum, dataMyMessageBean.getShangb() + "");

                baseViewHolder.setText(R.id.shengtv, dataMyMessageBean.getClimename());
                baseViewHolder.setText(R.id.total, dataMyMessageBean.getShangb() + "");
                baseViewHolder.setText(R.id.wangge, dataMyMessageBean.getWangg() + "");
                baseViewHolder.setText(R.id.renkou, dataMyMessageBean.getRenk() + "");
                // Codes longer than 12 characters get the first label and the rest get the second.
                // The same 12-character limit decides below whether a tap opens a child screen.
                if (dataMyMessageBean.getClimecode().length() > 12) {
                    text.setText("楼院");
                } else {
                    text.setText("网格");
                }
                String wgynum = dataMyMessageBean.getWgynum();
                // Cuts from the last comma onward: "a,b," becomes "a,b" and "a,b" becomes "a". A
                // value without a comma is shown unchanged.
                if (wgynum.contains(",")) {
                    baseViewHolder.setText(R.id.wanggezhang, dataMyMessageBean.getWgynum().substring(0, dataMyMessageBean.getWgynum().lastIndexOf(",")));
                } else {
                    baseViewHolder.setText(R.id.wanggezhang, dataMyMessageBean.getWgynum() + "");
                }
                baseViewHolder.setText(R.id.zhufang, dataMyMessageBean.getZhufnum() + "");


                shangbaoProgressBar.setProgress(dataMyMessageBean.getShangb());
                baseViewHolder.setText(R.id.shoulinum, dataMyMessageBean.getShoul() + "");
                shouliProgressBar.setProgress(dataMyMessageBean.getShoul());
                baseViewHolder.setText(R.id.chuzhinum, dataMyMessageBean.getChuzh() + "");
                chuzhiProgressBar.setProgress(dataMyMessageBean.getChuzh());

                // Row 0 gets the f2 background and shows shuoming_lay, while every other row is
                // white with it hidden. Both branches set both properties because recycled holders
                // would otherwise keep the previous row's style.
                if (baseViewHolder.getLayoutPosition() == 0) {
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.f2));
                    shuoming_lay.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setBackgroundColor(Color.WHITE);
                    shuoming_lay.setVisibility(View.GONE);
                }

                // Set anew on every bind. The position is read at click time, so it matches the
                // row currently in this holder.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first row never navigates. Other rows open a child screen only when
                        // their code has at most 12 characters, and they pass that code as "code".
                        if (baseViewHolder.getLayoutPosition() != 0) {
                            if (data.get(baseViewHolder.getLayoutPosition()).getClimecode().length() <= 12) {
                                Intent intent = new Intent(LingdaoWanggeActivity.this, LingdaoWanggeActivity.class);
                                intent.putExtra("code", data.get(baseViewHolder.getLayoutPosition()).getClimecode());
                                LingdaoWanggeActivity.this.startActivity(intent);
                            }
                        }

                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
