/*
 * Loads a list of records for the id in renYid and shows them in a RecyclerView, or a no-data view
 * for a null or empty list. getInstance passes five strings only through the arguments Bundle, and
 * onCreate copies them into fields. onCreateView binds views, sets a vertical LinearLayoutManager
 * and calls beginRequest, which onResume also calls. beginRequest shows the inherited dialog pd,
 * sends a GET with renYid in the path and renYLX as a parameter, and on success sets a new
 * text-only adapter.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.ListWCBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

/**
 * 特殊人群跟踪管理
 */
public class ListWaichuFragment extends CommonFragment {
    /**
     * Bound in onCreateView and nulled by unbind in onDestroyView, which the check in onSuccess
     * depends on.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept from onCreateView so onDestroyView can unbind.
     */
    Unbinder unbinder;
    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;
    private Staff mStaff;
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    public ListWaichuFragment() {

    }

    /**
     * Values are passed through an arguments Bundle, so a recreated fragment keeps them.
     */
    public static ListWaichuFragment getInstance(String renYid, String renYLX, String name, String shenfenzheng, String address) {
        // No fields are set here. They stay empty strings until onCreate reads this Bundle.
        ListWaichuFragment myFragment = new ListWaichuFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        // Stored under name, shenfenzheng and address. onCreate must read them back with the same
        // keys.
        args.putString("name", name);
        args.putString("shenfenzheng", shenfenzheng);
        args.putString("address", address);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The empty-string default keeps each field non-null when a key is missing.
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
            getName = args.getString("name", "");
            getShenfenId = args.getString("shenfenzheng", "");
            getAdddress = args.getString("address", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        beginRequest();
        return view;

    }

    /**
     * Runs from onCreateView and from every onResume. Each success replaces the adapter with one
     * built on the new list.
     */
    private void beginRequest() {
        // Both callbacks dismiss this dialog after checking isShowing.
        pd.show();
        HashMap<String, String> map = new HashMap<>();
        // The query key is renyLX with a lowercase y, unlike the Bundle key renYLX.
        map.put("renyLX",renYLX);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/tsrq/client/getWChQKList/" + renYid)
                .setParams(map)
                .build();
        // onSuccess receives the reply already parsed as ListWCBean.
        finalOkGo.request(okBase, new Callback<ListWCBean>() {
            @Override
            public void onSuccess(ListWCBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A reply can arrive after onDestroyView has nulled these views. The dialog is
                // closed before this return so it never stays open.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // Null and empty lists both leave only the placeholder visible.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Rows use item_wc and show only text, with no image handling.
                adapter = new MyQuickAdapter<ListWCBean.DataMyMessageBean>(R.layout.item_wc, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListWCBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.shijian,item.getWaiChShJ());
                        helper.setText(R.id.fanhuishijian,item.getFanHShJ());
                        helper.setText(R.id.waichutianshu,item.getWaiChTSh());
                        // The three parts are joined with no separator: A, B and C show as ABC,
                        // and a null part appears as the text null.
                        helper.setText(R.id.muDD,item.getWcmddszs()+item.getWcmddszd()+item.getWcmddszx());
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failure only closes the dialog. The views keep their earlier state.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which sets the bound fields to null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again whenever the fragment resumes.
        beginRequest();
    }
}
