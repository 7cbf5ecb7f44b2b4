/*
 * Screen that requests a page of camera devices, using a token passed in by the launching intent,
 * then lists their names. Tapping a name opens the live-play screen with that device's record as
 * an intent extra. The list view gets its layout manager and adapter only after a successful
 * response, so until then it shows nothing.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shipinModule.bean.ShebeiBean;
import com.drasavex.zongzhi.ZZModule.shipinModule.constant.IntentConstant;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraListActivity extends CommonWithToolbarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView;
    /**
     * Starts empty. The adapter is built from the response list instead, so this list stays empty.
     */
    List<ShebeiBean.DataMyMessageBean> mDataList = new ArrayList<>();
    MyQuickAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_list);
        ButterKnife.bind(this);
        setCenterText("设备列表");
        initData();
    }

    private void initData() {
        final OkBase bases =new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:8443/api/cmr/c/get")
                .build();
        // The token comes from the "token" extra. If the caller did not set it, null goes into the
        // request map.
        String token = getIntent().getStringExtra("token");
        final Map<String, String> map =new HashMap<>();
        map.put("token",token);
        map.put("pageSize","10");
        // Page number 0 and page size 10 are sent as strings, and only the CAMERA device type is
        // asked for.
        map.put("pageNumber","0");
        map.put("deviceType","CAMERA");
        final String json = JSON.toJSONString(map);
        finalOkGo.request2(json, bases, new Callback<ShebeiBean>() {
            @Override
            public void onSuccess(ShebeiBean shebeiBean) {
                // The list view is set up on each successful response, with the response list as
                // the adapter's data.
                initRecyclerView(shebeiBean.getData());
            }
        });
    }

    private void initRecyclerView(final List<ShebeiBean.DataMyMessageBean> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter =new MyQuickAdapter<ShebeiBean.DataMyMessageBean>(R.layout.camera_list_item,data) {
            @Override
            protected void convert(final BaseViewHolder helper, ShebeiBean.DataMyMessageBean item) {
                super.convert(helper, item);
               helper.setText(R.id.tv,item.getCameraName());
                TextView   tv = helper.getView(R.id.tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      // Looks up the record by the holder's position at click time rather than
                      // capturing item, so it matches the row as currently laid out.
                      ShebeiBean.DataMyMessageBean  dataMyMessageBean=  data.get(helper.getLayoutPosition());
                        Intent intent  = new Intent(CameraListActivity.this,CameraRealPlayActivity.class);
                        // The whole record travels in the intent under the shared camera-info key,
                        // so the play screen must read the same key.
                        intent.putExtra(IntentConstant.INTENT_KEY_CAMERA_INFO, dataMyMessageBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

}
