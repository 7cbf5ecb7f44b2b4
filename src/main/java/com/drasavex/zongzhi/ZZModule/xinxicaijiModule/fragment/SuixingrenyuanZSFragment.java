/*
 * Shows the accompanying persons of one person record, whose id is mId, in a list, and opens the
 * companion screen either for a tapped row or for the person. onCreateView restores mId from the
 * arguments, loads the stored dictionary, and builds the dialog, the client and the adapter.
 * onResume then clears the list and fetches it again, so it relies on that adapter already
 * existing. Each fetch appends the server's list to dataList, the list the adapter was built on.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentHouseSuiXingRenYuanActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleDetailBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleSuiXingBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 随行人员展示
 */
public class SuixingrenyuanZSFragment extends Fragment {
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private String mId;
    private AllDictBean allDictBean;
    private RentPeopleDetailBean dataBean;
    List<RentPeopleSuiXingBean.ListBean> dataList = new ArrayList<>();
    MyQuickAdapter adapter_jingnei;

    /**
     * Keeps mId in the arguments as well; onCreateView reads it back from there, so the id
     * survives fragment recreation.
     */
    public static SuixingrenyuanZSFragment newInstance(String mId) {
        SuixingrenyuanZSFragment fragment = new SuixingrenyuanZSFragment();
        fragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only dataBean and passes no arguments, so this factory leaves mId unset.
     */
    public static SuixingrenyuanZSFragment newInstance(RentPeopleDetailBean bean) {
        SuixingrenyuanZSFragment fragment = new SuixingrenyuanZSFragment();
        fragment.dataBean=bean;
        return fragment;
    }

    /**
     * Fetches on every resume, so edits made in the companion screen show on return; it runs after
     * onCreateView, which creates the adapter and dialog used here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suixingrenyuan_z_s, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
        }
        // Parses the dictionary JSON stored in the app config under "alldictbean" into an
        // AllDictBean.
        allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        initFinalOkGo();
        return view;
    }

    /**
     * Creates the loading dialog and the client, then attaches an adapter built on dataList; the
     * adapter keeps that list object, so later loads change dataList in place instead of replacing
     * it.
     */
    private void initFinalOkGo() {
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingnei = new MyQuickAdapter<RentPeopleSuiXingBean.ListBean>(R.layout.item_suixingrenyuan_layout, dataList) {

            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final RentPeopleSuiXingBean.ListBean suiXRYListBean) {
                super.convert(baseViewHolder, suiXRYListBean);
                baseViewHolder.setText(R.id.txt_name,suiXRYListBean.getXingM());
                // A gender code of "1" is shown as "男"; any other value, null included, is shown
                // as "女".
                baseViewHolder.setText(R.id.txt_xb,"1".equals(suiXRYListBean.getXingB())?"男":"女");
                baseViewHolder.setText(R.id.txt_csrq,MyDateUtils.strToDateString2(suiXRYListBean.getChuShRQ()));
                baseViewHolder.setOnClickListener(R.id.linear_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the person id and the tapped companion bean, so the companion
                        // screen opens with that companion's data.
                        Intent intent = new Intent(getActivity(), RentHouseSuiXingRenYuanActivity.class);
                        intent.putExtra("mId", mId);
                        intent.putExtra("RentPeopleSuiXingBean.ListBean", suiXRYListBean);
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter_jingnei);
    }

    /**
     * Clears the list and redraws it before fetching, so a second resume does not append the same
     * companions again.
     */
    private void initData() {
        dataList.clear();
        adapter_jingnei.notifyDataSetChanged();
        initJiBen(mId);
    }

    private void initJiBen(String id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        pd.show();
        map.put("ryxxid", id);
        OkBase okBase = new OkBase .Builder()
                .setRequestType("get")
                .setRequestUrl("https://backend.example/rest/hljb/client/getSuiXRY")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RentPeopleSuiXingBean>() {
            @Override
            public void onSuccess(RentPeopleSuiXingBean dataBeanList) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A null or empty response leaves the list as initData cleared it.
                if (dataBeanList != null&&dataBeanList.getList().size()>0) {
                    dataList.addAll(dataBeanList.getList());
                    adapter_jingnei.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Opens the companion screen with only the person id and no companion bean.
     */
    @OnClick(R.id.linear_rz)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), RentHouseSuiXingRenYuanActivity.class);
        intent.putExtra("mId", mId);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
