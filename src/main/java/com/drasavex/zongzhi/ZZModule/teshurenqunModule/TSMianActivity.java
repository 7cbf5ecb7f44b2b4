package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.TSPeopleBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区矫正人员列表，点击进入该人员的帮教页面
 */
public class TSMianActivity extends CommonWithToolbarActivity {
    protected String title = "社区矫正";
    protected String renYLX = "1";
    protected String url = Urls.TSRQ1List;
    RecyclerView mRecyclerview;
    RelativeLayout mImgNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsinfo_list);
        setCenterText(title);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mImgNodata = (RelativeLayout) findViewById(R.id.img_nodata);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    private void initData() {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", staff.getId());
        OkBase base = new OkBase.Builder().setRequestType("get").setRequestUrl(url).setParams(map).build();
        pd.show();
        finalOkGo.request(base, new Callback<TSPeopleBean>() {
            @Override
            public void onSuccess(TSPeopleBean bean) {
                pd.dismiss();
                List<TSPeopleBean.DataMyMessageBean> list = bean.getData() == null ? new ArrayList<TSPeopleBean.DataMyMessageBean>() : bean.getData();
                mImgNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRecyclerview.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                mRecyclerview.setAdapter(new MyQuickAdapter<TSPeopleBean.DataMyMessageBean>(R.layout.item_ts_people, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, final TSPeopleBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getXingM());
                        helper.setText(R.id.sfz, item.getShenFZhH());
                        helper.setText(R.id.address, item.getJuZhDZh());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TSMianActivity.this, TSPeopleInfoListActivity.class);
                                intent.putExtra("renYid", item.getId());
                                intent.putExtra("renYLX", renYLX);
                                intent.putExtra("name", item.getXingM());
                                intent.putExtra("shenfenzheng", item.getShenFZhH());
                                intent.putExtra("address", item.getJuZhDZh());
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }
}
