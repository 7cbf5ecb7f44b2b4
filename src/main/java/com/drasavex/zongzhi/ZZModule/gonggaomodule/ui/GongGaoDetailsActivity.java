/*
 * Shows one announcement loaded by the id passed in the intent, filling the title, publisher plus
 * date, and body. When the response lists attachments, a count label appears; tapping it hands the
 * whole response to FuJianXiaZaiActivity. The progress dialog opened before the request is
 * dismissed on both success and failure.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.gonggaomodule.bean.GongGaoDetailsBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;

/**
 * 公告详情：标题、发布人、发布日期和内容；有附件时可进入附件下载
 */
public class GongGaoDetailsActivity extends CommonWithToolbarActivity {
    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvContent;
    TextView mTvFujian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gonggao_activity_details);
        setCenterText("公告详情");
        mTvTitle = findViewById(R.id.tv_title);
        mTvTime = findViewById(R.id.tv_time);
        mTvContent = findViewById(R.id.tv_content);
        mTvFujian = findViewById(R.id.tv_fujian);
        // The id is read from the "id" extra, which GongGaoListActivity sets from the tapped row.
        initData(getIntent().getStringExtra("id"));
    }

    private void initData(String id) {
        pd.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.mgonggaodetails)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<GongGaoDetailsBean>() {
            @Override
            public void onSuccess(final GongGaoDetailsBean bean) {
                pd.dismiss();
                mTvTitle.setText(bean.getTongzhgg().getBiaoT());
                // Publisher and publish date are joined by two spaces, the same format the list
                // rows use.
                mTvTime.setText(bean.getTongzhgg().getFaBR() + "  " + bean.getTongzhgg().getFaBRQ());
                mTvContent.setText(bean.getTongzhgg().getNeiR());
                // The label is shown only for a non-empty list; for example, three attachments
                // produce "附件（3）". A null or empty list leaves the label untouched.
                if (bean.getAttachList() != null && !bean.getAttachList().isEmpty()) {
                    mTvFujian.setVisibility(View.VISIBLE);
                    mTvFujian.setText("附件（" + bean.getAttachList().size() + "）");
                    mTvFujian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GongGaoDetailsActivity.this, FuJianXiaZaiActivity.class);
                            // The whole details bean is passed, not only the attachment list, so
                            // the download screen receives the data under "fujian".
                            intent.putExtra("fujian", bean);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                pd.dismiss();
            }
        });
    }
}
