/*
 * Loads the current staff member's favorites of one category and lists their titles; tapping a row
 * hands that entry to open. type() supplies the category suffix for the request URL and open()
 * decides which screen to launch, and subclasses override both. The request runs on every
 * onResume, so the list is rebuilt whenever the fragment comes back into view. An empty or missing
 * result shows the no-data view and hides the list.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.collegeModule.domain.ShouCangBean;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏的事件，点击打开事件详情
 */
public class CollegeThingFragment extends CommonFragment {
    /**
     * View references are set in onCreateView and used later by the request callback, so that
     * callback must not run before the view exists.
     */
    RecyclerView mRecycleviewLv;
    SwipeRefreshLayout mSwipeLayout;
    View mImgNodata;

    public static CollegeThingFragment newInstance() {
        return new CollegeThingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_system_lylist, container, false);
        mRecycleviewLv = view.findViewById(R.id.recycleview_lv);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        mImgNodata = view.findViewById(R.id.img_nodata);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh is turned off because no refresh listener is attached; reloading happens
        // only through onResume.
        mSwipeLayout.setEnabled(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in onCreateView means returning from a detail screen
        // shows any favorites added or removed there.
        initData();
    }

    private void initData() {
        // The logged-in Staff comes from app config; the same id is sent as both clientStaffId and
        // staffId.
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientStaffId", staff.getId());
        map.put("staffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.SHOUCLIST + type())
                .setParams(map)
                .build();
        // Only success is handled here; on failure this code changes no views and the previous
        // list stays on screen.
        finalOkGo.request(okBase, new Callback<ShouCangBean>() {
            @Override
            public void onSuccess(ShouCangBean bean) {
                final List<ShouCangBean.DataBean> list = bean.getData();
                // Both a null list and an empty list take this branch: the no-data view is shown,
                // the list container is hidden, and no adapter is set.
                if (list == null || list.isEmpty()) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mSwipeLayout.setVisibility(View.GONE);
                    return;
                }
                // These visibilities are set again here because an earlier load may have hidden
                // the list.
                mImgNodata.setVisibility(View.GONE);
                mSwipeLayout.setVisibility(View.VISIBLE);
                // A new adapter is built on every load instead of updating the old one, so the
                // click listener always indexes the list from the latest response.
                MyQuickAdapter adapter = new MyQuickAdapter<ShouCangBean.DataBean>(R.layout.zz_my_ly_gongkai_item, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, ShouCangBean.DataBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.tv_wenti, item.getTitle());
                    }
                };
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // list is captured as final, and position indexes the same list the
                        // adapter renders, so row and entry stay matched.
                        open(list.get(position));
                    }
                });
                mRecycleviewLv.setAdapter(adapter);
            }
        });
    }

    /**
     * 收藏的类别：1 事件，2 新闻
     */
    String type() {
        return "1";
    }

    /**
     * Default behavior for category "1": opens DaiBanXQActivity with the entity id under "id" and
     * a fixed screen name; CollegeNewsFragment overrides this.
     */
    void open(ShouCangBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getEntityId());
        bundle.putString("name", "事件");
        startActivity(DaiBanXQActivity.class, bundle);
    }
}
