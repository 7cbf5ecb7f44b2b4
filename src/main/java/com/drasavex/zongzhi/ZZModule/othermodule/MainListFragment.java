/*
 * Shows one article category as a paged list. The first page is requested when the view is
 * created, and each load-more callback asks for the next page until the loaded count reaches the
 * server's total. Pages are appended to mDataList, which the adapter holds by reference, so
 * notifying the adapter after addAll is enough to show them. Tapping a row opens the article
 * screen with its id, title, content and image address; pull-to-refresh is switched off.
 */
package com.drasavex.zongzhi.ZZModule.othermodule;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.ArticleListBean;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻资讯中一个栏目的文章列表，滑到底部时加载下一页
 */
public class MainListFragment extends CommonFragment {
    /**
     * Re-read from the arguments in onCreateView, so it survives the system recreating the
     * fragment, which the direct assignment in getInstance would not.
     */
    private String mClassId;
    RecyclerView mRecycleviewLv;
    SwipeRefreshLayout mSwipeLayout;
    View mImgNodata;
    MyQuickAdapter adapter;
    List<ArticleListBean.DataBean> mDataList = new ArrayList<>();
    /**
     * page starts at 1 and goes up by one before each load-more request; total keeps the server's
     * count from the latest response.
     */
    public int page = 1;
    public int pageSize = 10;
    private int total;

    public static MainListFragment getInstance(String title, String classId) {
        MainListFragment fragment = new MainListFragment();
        fragment.mClassId = classId;
        Bundle args = new Bundle();
        args.putString("classId", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mClassId = getArguments().getString("classId");
        }
        View view = inflater.inflate(R.layout.activity_system_lylist, container, false);
        mRecycleviewLv = view.findViewById(R.id.recycleview_lv);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        mImgNodata = view.findViewById(R.id.img_nodata);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeLayout.setEnabled(false);
        // The adapter wraps mDataList itself, so the list must be changed in place with addAll or
        // clear and never reassigned.
        adapter = new MyQuickAdapter<ArticleListBean.DataBean>(R.layout.zz_list_fragment_item, mDataList) {
            @Override
            protected void convert(BaseViewHolder helper, ArticleListBean.DataBean item) {
                super.convert(helper, item);
                helper.setText(R.id.contentview, item.getTitle());
                helper.setText(R.id.timeview, item.getIssueTime());
                ImageView img_bg = helper.getView(R.id.img_bg);
                Glide.with(getActivity())
                        .load(Urls.getPreviewImg + item.getThumbnail())
                        .error(R.mipmap.zz_msg1_img)
                        .into(img_bg);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Indexes mDataList directly, which matches the adapter's positions because both
                // use the same list.
                ArticleListBean.DataBean item = mDataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("articleId", item.getId());
                bundle.putString("title", item.getTitle());
                bundle.putString("content", item.getContent());
                bundle.putString("imgurl", Urls.getPreviewImg + item.getThumbnail());
                bundle.putString("name", "文章详情");
                startActivity(ArticleInfoActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops paging once the loaded count reaches total. With total 23 and pageSize 10,
                // pages 1 to 3 load 10, 20 and then 23 items, and the next callback ends loading.
                if (mDataList.size() >= total) {
                    adapter.loadMoreEnd(false);
                } else {
                    page++;
                    beginRequest();
                }
            }
        });
        mRecycleviewLv.setAdapter(adapter);
        // Resets paging on every view creation, so a recreated view does not append to a stale
        // list.
        page = 1;
        mDataList.clear();
        beginRequest();
        return view;
    }

    private void beginRequest() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleClassId", mClassId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.getArticlelb)
                .setParams(params)
                .build();
        finalOkGo.request(base, new Callback<ArticleListBean>() {
            @Override
            public void onSuccess(ArticleListBean bean) {
                // total is overwritten by each page's value, and a null data list adds nothing but
                // still completes the load-more state.
                total = bean.getTotal();
                if (bean.getData() != null) {
                    mDataList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // loadMoreComplete lets the adapter request another page on the next scroll to the
                // bottom.
                adapter.loadMoreComplete();
                // Visibility depends on the whole accumulated list rather than this page, so an
                // empty later page keeps the earlier rows shown.
                mImgNodata.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
                mSwipeLayout.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }
}
