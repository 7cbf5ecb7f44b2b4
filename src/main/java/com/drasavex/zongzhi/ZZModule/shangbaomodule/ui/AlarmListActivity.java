/*
 * Shows the on-duty staff for the signed-in staff member, grouped by alarm level, and lets the
 * user call any of them. onCreate reads the Staff config and builds the views. onResume, which
 * also runs right after onCreate, clears mDataList and calls beginRequest, so the list reloads
 * whenever the screen returns. beginRequest parses a JSON string into AlarmBean rows and appends
 * them to mDataList, which the outer adapter renders; each row holds a nested list of its staff. A
 * call tap asks AgoraManager whether the peer is online and sends an invitation, falling back to a
 * phone call otherwise.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.AlarmBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.AgoraManager;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmListActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView mRecycleviewLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Placeholder shown instead of mRefreshLayout when a loaded response yields no rows.
     */
    @BindView(R.id.img_nodata)
    @Nullable
    RelativeLayout mImgNodata;

    private int mCurrentCounter = 0;
    private static int TOTAL_COUNTER = 0;

    MyQuickAdapter adapter;

    private boolean isErr = true;
    private int delayMillis = 1000;

    boolean isShowDialog = true;
    private boolean mLoadMoreEndGone = false;

    /**
     * Backing list shared with the outer adapter. It is only cleared and appended to, never
     * reassigned, so the adapter keeps working on the same list object.
     */
    List<AlarmBean> mDataList = new ArrayList<>();

    /**
     * Current staff member from the app config. Its id is sent as the staffid parameter, so it
     * must be set before beginRequest runs.
     */
    Staff staff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_alarm_liebiao);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        setCenterText("值班人员");
        setRightImg(R.mipmap.icon_record);
        // The toolbar's right icon opens the alarm record history screen.
        setRightImgClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AlarmRecordListActivity.class);
            }
        });
        // Read before initView, so staff is already available when onResume issues the first
        // request.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initView();
    }

    private void initView() {

        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MyQuickAdapter<AlarmBean>(R.layout.zz_alarm_listitem, mDataList) {

            @Override
            public void convert(final BaseViewHolder recyclerHolder, final AlarmBean resultBean) {
                // The level text picks the row background: "村级" gives the village icon and "乡级"
                // the township icon. Any other value, null included, falls through to the county
                // icon.
                if ("村级".equals(resultBean.getJib())) {
                    recyclerHolder.setBackgroundRes(R.id.img_bg, R.mipmap.icon_village);
                } else if ("乡级".equals(resultBean.getJib())) {
                    recyclerHolder.setBackgroundRes(R.id.img_bg, R.mipmap.icon_towns);
                } else {
                    recyclerHolder.setBackgroundRes(R.id.img_bg, R.mipmap.icon_county);
                }
                recyclerHolder.setText(R.id.txt_type, resultBean.getClime());

                // Each bind gives the row's inner list a fresh layout manager and adapter over
                // that alarm's staff, so a recycled row never keeps the previous alarm's people.
                RecyclerView recyclerView = recyclerHolder.getView(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(AlarmListActivity.this));
                List<AlarmBean.StaffsBean> staffs = resultBean.getStaffs();
                recyclerView.setAdapter(new MyQuickAdapter<AlarmBean.StaffsBean>(R.layout.zz_alarm_sub_listitem, staffs) {
                    @Override
                    public void convert(final BaseViewHolder recyclerHolder, final AlarmBean.StaffsBean staffsBean) {
                        recyclerHolder.setText(R.id.txt_name, staffsBean.getStaffName());
                        recyclerHolder.setText(R.id.txt_phone, staffsBean.getStaffMobile());
                        recyclerHolder.setOnClickListener(R.id.txt_call, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 对方在线时发起呼叫邀请，否则直接拨打电话
                                final String peerId = staffsBean.getStaffId();
                                // Three paths end in a direct call to getStaffMobile(): a failed
                                // status query, an offline peer, and a failed invitation. Only a
                                // successful invitation places no phone call.
                                AgoraManager.getInstance().queryOnlineStatus(peerId, new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean online) {
                                        if (online) {
                                            AgoraManager.getInstance().sendInvitation(peerId, new ResultCallback<Void>() {
                                                @Override
                                                public void onSuccess(Void v) {

                                                }

                                                @Override
                                                public void onFailure(ErrorInfo errorInfo) {
                                                    ToastUtils.showLongToastSafe("呼叫用户失败");
                                                    // Intent.ACTION_CALL dials at once without opening
                                                    // the dialer, and Android requires the CALL_PHONE
                                                    // permission for it. A null mobile number turns the
                                                    // URI into "tel:null".
                                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                                    Uri data = Uri.parse("tel:" + staffsBean.getStaffMobile());
                                                    intent.setData(data);
                                                    startActivity(intent);
                                                }
                                            });
                                        } else {
                                            ToastUtils.showLongToastSafe("呼叫的用户不在线");
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + staffsBean.getStaffMobile());
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onFailure(ErrorInfo errorInfo) {
                                        // The status query failed, so the online state is unknown
                                        // and the code falls back to dialing.
                                        ToastUtils.showLongToastSafe("呼叫用户失败");
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + staffsBean.getStaffMobile());
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        };
        mRecycleviewLv.setAdapter(adapter);
        // Removing before adding keeps the listener from being registered twice if initView runs
        // again.
        mRecycleviewLv.removeOnItemTouchListener(listener);
        mRecycleviewLv.addOnItemTouchListener(listener);
        // Pull to refresh clears the rows first because beginRequest appends to mDataList. Without
        // the clear, each refresh would duplicate every row.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mDataList.clear();
                adapter.notifyDataSetChanged();
                beginRequest();
            }
        });
        // The request carries no paging parameters and the response is taken as one whole list, so
        // load-more stays off.
        mRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * Fetches the on-duty list for staff.getId() as a raw string and appends the parsed rows to
     * mDataList. Callers clear the list beforehand.
     */
    private void beginRequest() {
        if (pd != null) {
            pd.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("staffid", staff.getId());
        OkBase request = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://www.grid-service.example/rest/shjcfw/wgyyjbj/yjbj/getZhiBRY")
                .setParams(params)
                .build();
        // finalOkGo is inherited from the base activity. The callback finishes the refresh state
        // and dismisses pd when it is showing.
        finalOkGo.request(request, new Callback<String>() {
            @Override
            public void onSuccess(String personalData) {
                // Ends the pull-to-refresh state after a 1 ms delay, whether or not data came
                // back.
                mRefreshLayout.finishRefresh(1);
                // An empty body skips parsing and leaves the rows, the placeholder and the adapter
                // as they were.
                if (!TextUtils.isEmpty(personalData)) {
                    // A body holding a JSON array of two objects adds two outer rows.
                    mDataList.addAll(GsonUtil.stringToList(personalData, AlarmBean.class));
                    // Visibility is decided after appending, over the whole list. Zero rows hides
                    // the refresh layout and shows mImgNodata; otherwise the reverse.
                    if (mDataList == null || mDataList.size() == 0) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    } else {
                        mImgNodata.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            // On failure only pd is dismissed; rows and visibility stay as they were.
            @Override
            public void onFailed(com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * onResume follows onCreate, so this is also the first load. Clearing first keeps the append
     * in beginRequest from duplicating rows on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDataList.clear();
        adapter.notifyDataSetChanged();
        beginRequest();
    }

    int position = -1;
    private final int REQUEST_CODE = 101;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getStringExtra("result").equals("finish")) {

            } else {
            }
        }
    }

    @Override
    public void OnMessageResponse(String requestIdentify, String result) {

    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            if (NoFastClickUtils.isFastClick()) {
            } else {
            }
        }
    };
}
