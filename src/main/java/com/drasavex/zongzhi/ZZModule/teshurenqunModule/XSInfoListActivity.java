/*
 * Fetches the records linked to the logged-in staff member and lists them, showing a placeholder
 * instead when none come back. The request runs from onCreate and again from every onResume, so
 * the list is rebuilt after returning from XSInfoAddActivity. That screen opens in two modes: the
 * toolbar's right text passes type "0" with an empty xinxiId, and a row tap passes type "1" with
 * that row's id; both forward this screen's mId extra.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.XSaddListBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

/**
 * 刑释信息集合
 */
public class XSInfoListActivity extends CommonWithToolbarActivity {

    /**
     * Placeholder shown in place of the list when the response has no data.
     */
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    MyQuickAdapter adapter;
    /**
     * Read in onCreate before the first initData call, since initData sends its id with every
     * request.
     */
    private Staff mStaff;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsinfo_list);
        ButterKnife.bind(this);

        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initData();

        setRightText("新增");
        setCenterText("刑满释放信息");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XSInfoListActivity.this, XSInfoAddActivity.class);
                // Forwarded unchanged from the Intent that started this screen; getStringExtra
                // gives null if the caller did not set it.
                intent.putExtra("mId", getIntent().getStringExtra("mId"));
                intent.putExtra("type", "0");
                intent.putExtra("xinxiId", "");
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Each call builds a fresh request; the progress dialog pd is shown first and dismissed in
     * whichever callback runs.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        if (pd != null) {
            pd.show();
        }
        map.put("clientStaffId", mStaff.getId());

        OkBase base = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://zongzhi.example/rest/tsrq/xsry/caij/getListByStaffId")
                .setParams(map)
                .build();
        // NO_CACHE so each call, including those from onResume, asks the server instead of reusing
        // an earlier response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(base, new Callback<XSaddListBean>() {

            @Override
            public void onSuccess(XSaddListBean xSaddListBean) {
                pd.dismiss();
                // Example: data null or an empty list shows the placeholder and hides the
                // RecyclerView; a list of three items does the reverse.
                if (xSaddListBean.getData() == null || xSaddListBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                }


                mRecyclerview.setNestedScrollingEnabled(false);
                mRecyclerview.setLayoutManager(new LinearLayoutManager(XSInfoListActivity.this));
                // The adapter is built from the response list inside the callback, so rows are
                // drawn only once the data has arrived.
                adapter = new MyQuickAdapter<XSaddListBean.DataMyMessageBean>(R.layout.shixing_item, xSaddListBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final XSaddListBean.DataMyMessageBean item) {
                        super.convert(helper, item);

                        helper.setText(R.id.name_value, item.getHouseV().getXingm());
                        helper.setText(R.id.sex_value, item.getHouseV().getXingb());
                        // Only the date is converted, through MyDateUtils.strToDateString; the
                        // other fields are shown as the server sent them.
                        helper.setText(R.id.date_value, MyDateUtils.strToDateString(item.getHouseV().getChushrq()));
                        helper.setText(R.id.sfz_value, item.getHouseV().getShenfzhh());
                        helper.setText(R.id.phone_value, item.getHouseV().getShoujh());

                        final LinearLayout fangzhuLL = ((LinearLayout) helper.getView(R.id.fangzhu_ll));
                        // Set on every bind, so a recycled row gets a listener capturing its
                        // current item and opens that record.
                        fangzhuLL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The edit screen opens only when isFastClick returns false.
                                if (!NoFastClickUtils.isFastClick()) {
                                    Intent intent = new Intent(XSInfoListActivity.this, XSInfoAddActivity.class);
                                    intent.putExtra("mId", getIntent().getStringExtra("mId"));
                                    intent.putExtra("type", "1");
                                    intent.putExtra("xinxiId", item.getId());
                                    startActivity(intent);
                                }

                            }
                        });
                    }
                };

                mRecyclerview.setAdapter(adapter);

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // Checked before dismissing because the dialog may be missing or already closed
                // when the failure arrives.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });


    }
}
