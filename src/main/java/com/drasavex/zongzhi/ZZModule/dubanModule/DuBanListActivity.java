/*
 * Shows the supervision opinions for one record as a list. The record id comes from the launching
 * intent's "id" extra and the staff id from the Staff stored in app config. beginRequest sends
 * both in a GET request. On success it switches between the empty-state view and the list, then
 * builds a fresh adapter over the returned rows. Each row opens DuBanReturnActivity with its bean.
 * onResume also calls beginRequest, so on first launch both onCreate and onResume start a request,
 * and the list reloads whenever the screen returns to the front.
 */
package com.drasavex.zongzhi.ZZModule.dubanModule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.dubanModule.domain.DuBanBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

/**
 * Describe: 督办列表
 */
public class DuBanListActivity extends CommonWithToolbarActivity {

    /**
     * Shown only when the response has no rows; it is always toggled opposite to recyclerView.
     */
    RecyclerView recyclerView;
    RelativeLayout mImgNodata;
    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;
    /**
     * Read from app config in onCreate; its id goes into every request as clientStaffId, so it
     * must be set before beginRequest runs.
     */
    Staff mStaff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_du_ban_list);
        setCenterText("督办意见");
        ButterKnife.bind(this);
        mStaff= ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        beginRequest();
    }

    private void beginRequest() {
        // The progress dialog is shown here and dismissed in both onSuccess and onFailed, so
        // either outcome closes it.
        pd.show();
        HashMap map=new HashMap();
        map.put("clientStaffId",mStaff.getId());
        // The record id is appended to the path; if the "id" extra is absent, string concatenation
        // puts the text "null" in the path.
        OkBase okBase=new OkBase.Builder().setRequestType("get").setRequestUrl("https://www.service.example/rest/case/dub/list/"+getIntent().getStringExtra("id")).setParams(map).build();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(DuBanBean duBanBean) {
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
                // Null data and an empty list both count as no data: zero rows shows the
                // placeholder and hides the list, yet the adapter below is still built with the
                // same data.
                if(duBanBean.getData()==null || duBanBean.getData().size()==0){
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else{
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A new adapter is created on every successful load instead of updating the old
                // one, so each refresh replaces the previous rows entirely.
                adapter=new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.item_duban,duBanBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder view, final DuBanBean.DataMyMessageBean bean) {
                        super.convert(view, bean);
                        view.setText(R.id.db_name,bean.getDept().getName());
                        // Reformats the compact 14-digit server timestamp into a dashed date and a
                        // colon-separated time.
                        view.setText(R.id.duban_time, TimeUtil.formatTime(bean.getDuBShJ(),"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss"));
                        view.setText(R.id.duban_content,bean.getDuBYJ());
                        ImageView img=view.getView(R.id.shifouhuifu);
                        // The icon reflects the same canReply flag that DuBanReturnActivity uses
                        // to decide whether its reply box and reply action appear.
                        if(bean.isCanReply()){
                            img.setImageResource(R.mipmap.return_db);
                        }else{
                            img.setImageResource(R.mipmap.return_db2);
                        }
                        RelativeLayout layout=view.getView(R.id.layout);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The whole row bean goes in as a serializable extra under "bean",
                                // which DuBanReturnActivity reads back with getSerializableExtra.
                                Intent intent=new Intent();
                                intent.setClass(DuBanListActivity.this,DuBanReturnActivity.class);
                                intent.putExtra("bean",bean);
                                startActivity(intent);
                            }
                        });


                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Only the dialog is closed; the list and placeholder keep whatever state they had
                // before.
                super.onFailed(errorInfo);
                if(pd!=null&&pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the screen, so changes made in the detail screen are picked
        // up when the user comes back.
        beginRequest();
    }
}
