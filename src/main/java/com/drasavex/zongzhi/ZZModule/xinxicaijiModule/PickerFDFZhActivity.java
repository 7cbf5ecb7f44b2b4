/*
 * Shows the landlords (or, when type is "1", the owners) that the server returns for record mId,
 * and lets the user link one of them to that record. onCreate reads the extras, and initView
 * builds the list adapter and tap handler, then loads the rows with a GET in initData. A tap marks
 * that row as the only selected one and posts it with submit. The screen closes once the server
 * accepts. mList and mFDxxID are shared by the row binder, the tap handler and both requests, and
 * mType picks the labels and the request key.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnID;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnXXBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickerFDFZhActivity extends CommonWithToolbarActivity {
    RecyclerView mRecyclerView;
    RelativeLayout mImgNodata;// 暂无数据
    /**
     * This is the same list object handed to the adapter, so appending to it and calling
     * notifyDataSetChanged is enough to redraw the rows.
     */
    private List<RtnXXBean.FdListBean> mList;
    private MyQuickAdapter mAdapter;//适配器
    /**
     * Id of the person currently linked to the record: it is sent as fdxxid when loading,
     * preselects the matching row while binding, and is overwritten when a row is tapped.
     */
    private String mFDxxID;
    private String mId;
    private String mType;// 标志  1 房主  其他 房东

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickerfdfzhactivity);
        ButterKnife.bind(this);
        // mType must be non-null, because it is compared with equals both here and in every row
        // bind and submit call.
        this.mFDxxID = getIntent().getStringExtra("mFDxxID");
        this.mId = getIntent().getStringExtra("id");
        this.mType = getIntent().getStringExtra("type");
        if (mType.equals("1")) {
            setCenterText("房主选择");
        } else {
            setCenterText("房东选择");
        }
        // Runs after the extras are read, since the adapter, the tap handler and initData all use
        // mType, mFDxxID and mId.
        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new MyQuickAdapter<RtnXXBean.FdListBean>(R.layout.item_fdfzhxx,mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RtnXXBean.FdListBean s) {
                super.convert(baseViewHolder, s);
                baseViewHolder.setText(R.id.name, s.getFangZhXm());
                // Each row must carry a non-null FangZhXB object, because the sex text is read
                // through it without a check.
                baseViewHolder.setText(R.id.sex, s.getFangZhXB().getXingb());
                baseViewHolder.setText(R.id.sfz, s.getFangZhShFZhH());
                // Only type "1" replaces the key labels; for every other type the labels from the
                // item layout stay as they are.
                if (mType.equals("1")) {
                    baseViewHolder.setText(R.id.name_key,"房主姓名：");
                    baseViewHolder.setText(R.id.sex_key,"房主性别：");
                    baseViewHolder.setText(R.id.sfz_key,"房主证件：");
                }
                LinearLayout view = baseViewHolder.getView(R.id.item_bg);
                // Preselects the linked row: with mFDxxID "A", the row whose id is "A" gets its
                // check flag set the first time it binds. This binder never clears the flag; only
                // the tap loop does.
                if(mFDxxID.equals(s.getId())){
                    s.setCheck(true);
                }
                if (s.isCheck()) {
                    view.setBackgroundColor(getResources().getColor(R.color.item_bg));
                } else {
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: tapping position 2 of four rows leaves the flags false, false,
                // true, false.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setCheck(true);
                    } else {
                        mList.get(i).setCheck(false);
                    }
                }
                // Moving mFDxxID to the new id stops the preselect in convert from re-checking the
                // previously linked row when the list rebinds.
                mFDxxID = mList.get(position).getId();
                mAdapter.notifyDataSetChanged();
                // The choice is posted at once, without a confirmation step.
                submit(mList.get(position).getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        initData(mId);
    }

    private void initData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // flg carries mType, so the server can tell owner lookups from landlord lookups.
        map.put("fdxxid", mFDxxID);
        map.put("flg", mType);
        if (pd != null) {
            pd.show();
        }
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.gov-platform.example/rest/hljb/client/getFangDFZhXX")
                .setParams(map)
                .build();
        // NO_CACHE makes every load go to the server instead of reusing a cached response.
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RtnXXBean>() {
            @Override
            public void onSuccess(RtnXXBean rtnAddFangZhuBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    if (rtnAddFangZhuBean != null) {
                        // A non-empty list is appended and shown; a null or empty list switches to
                        // the no-data view instead.
                        if (rtnAddFangZhuBean.getFdList() != null && rtnAddFangZhuBean.getFdList().size() > 0) {
                            //有数据展示
                            mImgNodata.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            List<RtnXXBean.FdListBean> fdList = rtnAddFangZhuBean.getFdList();
                            mList.addAll(fdList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            //展示没有数据
                            mImgNodata.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    //展示没有数据
                    mImgNodata.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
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


    /**
     * Posts the record id mId, the type flag and the chosen person's id to link that person to the
     * record.
     */
    private void submit(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        //房东类型   标志  1 房主  其他 房东
        map.put("flg", mType);
        // The key depends on the type: with type "1" and id "X" the body carries fangZhXX.id=X,
        // otherwise it carries fangDXX.id=X.
        if (mType.equals("1")) {
            map.put("fangZhXX.id", id);
        } else {
            map.put("fangDXX.id", id);
        }
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://www.gov-platform.example/rest/hljb/client/editFDFZhXX")
                .setParams(map)
                .build();
        finalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RtnID>() {
            @Override
            public void onSuccess(RtnID rtnIDBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The returned RtnID is not read; success alone triggers the toast and closes the
                // screen.
                ToastUtils.showShortToast("提交成功！");
                finish();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // On failure the screen stays open with the selection already highlighted, so the
                // user can tap a row again.
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }
}
