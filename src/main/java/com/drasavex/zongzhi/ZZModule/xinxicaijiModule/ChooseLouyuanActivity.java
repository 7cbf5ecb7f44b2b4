/*
 * Lists houses for the louYId and climeCode passed in the intent extras SELIntentID and
 * SELIntentCode, and finishes as soon as one is tapped. A null or empty response swaps the list
 * for the no-data view; a failed request only closes the progress dialog.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.HuJiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ProjectBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择楼院（或县区）下的房屋，选中后以 HuJiEvent 发回地址和房屋 id
 */
public class ChooseLouyuanActivity extends CommonWithToolbarActivity {
    private RecyclerView mRecyclerView;
    private RelativeLayout mImgNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerfdfzhactivity);
        setCenterText("选择房屋");
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mImgNodata = (RelativeLayout) findViewById(R.id.img_nodata);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both extras are read as they are; a missing extra gives null, which is still put into
        // the request map.
        initData(getIntent().getStringExtra("SELIntentID"), getIntent().getStringExtra("SELIntentCode"));
    }

    private void initData(String louYId, String climeCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("louYId", louYId);
        map.put("climeCode", climeCode);
        // The progress dialog is shown before the request, and either callback closes it.
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.getFwList)
                .setParams(map)
                .build();
        // No cache is used, so the list is fetched from the server on each visit.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<ProjectBean>() {
            @Override
            public void onSuccess(ProjectBean bean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null bean, null data and an empty list are all treated the same way.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                // The adapter is built once per response from the returned list.
                mRecyclerView.setAdapter(new MyQuickAdapter<ProjectBean.DataBean>(R.layout.item_address_text, bean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final ProjectBean.DataBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.itemTvTitle, item.getName());
                        helper.setOnClickListener(R.id.layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the house name and id, then closes at once, so only one
                                // house is picked per visit.
                                EventBus.getDefault().post(new HuJiEvent(item.getName(), item.getId()));
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Neither the list nor the no-data view is changed here, and no message is shown
                // beyond whatever super.onFailed does.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
