/*
 * Shows a list of records fetched for one person, chosen by renYid and renYLX. getInstance stores
 * the arguments, onCreate restores them, and onCreateView binds the views, sets a vertical layout
 * manager and calls beginRequest. beginRequest shows a progress dialog and issues a GET with
 * renYid in the URL path and renYLX as a parameter. On success it either shows the empty-state
 * view or fills the RecyclerView through a new adapter. onResume repeats the request, so the list
 * is reloaded each time the fragment returns to the foreground.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.ListXLBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;

public class ListXinliFragment extends CommonFragment {

    Unbinder unbinder;
    RecyclerView recyclerView;
    RelativeLayout mImgNodata;
    /**
     * Both start as empty strings. renYid becomes the last URL path segment and renYLX the renyLX
     * request parameter, so an empty renYid ends the URL at a trailing slash.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";
    private Staff mStaff;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Built anew on each successful response rather than updated in place, so every reload
     * replaces both the adapter and its data.
     */
    MyQuickAdapter adapter;

    /**
     * Arguments go into plain fields and into the arguments Bundle, so a recreated instance
     * reads them back in onCreate.
     */
    public static ListXinliFragment getInstance(String renyid, String renylx, String name, String shenfenId, String adddress) {
        ListXinliFragment fragment = new ListXinliFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renyid);
        args.putString("renYLX", renylx);
        args.putString("getName", name);
        args.putString("getShenfenId", shenfenId);
        args.putString("getAdddress", adddress);
        fragment.setArguments(args);
        fragment.renYid = renyid;
        fragment.renYLX = renylx;
        fragment.getName = name;
        fragment.getShenfenId = shenfenId;
        fragment.getAdddress = adddress;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each read falls back to the field's current value. A key missing from the Bundle
            // therefore keeps what getInstance assigned directly, or the empty default.
            renYid = args.getString("renYid", renYid);
            renYLX = args.getString("renYLX", renYLX);
            getName = args.getString("getName", getName);
            getShenfenId = args.getString("getShenfenId", getShenfenId);
            getAdddress = args.getString("getAdddress", getAdddress);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        // Binding must come before recyclerView is used below. The Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // The request starts here and again from onResume, which follows this on first display, so
        // a new fragment sends it twice.
        beginRequest();
        return view;
    }

    private void beginRequest() {
        pd.show();
        HashMap<String, Object> m = new HashMap<>();
        m.put("renyLX", renYLX);
        OkBase request = new OkBase.Builder().setRequestType("get")
                .setRequestUrl("https://www.zz-platform.example/rest/tsrq/client/getXLZXFWList/" + renYid)
                .setParams(m)
                .build();
        finalOkGo.request(request, new Callback<ListXLBean>() {
            @Override
            public void onSuccess(ListXLBean listRCBean) {
                // The dialog is closed before the view check, so it does not stay up when the view
                // is already gone.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The response can arrive after onDestroyView. With no view, nothing is updated.
                if (getView() == null) {
                    return;
                }
                // A null or empty list shows the no-data view and hides the list. The adapter
                // below is set in both cases.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Each row copies text from one bean into the item_xl layout. The xinLZXFSh row
                // shows the name of a nested object rather than a plain string.
                adapter = new MyQuickAdapter<ListXLBean.DataMyMessageBean>(R.layout.item_xl, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListXLBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name, item.getTianBRY());
                        helper.setText(R.id.riqi, item.getTianBRQ());
                        helper.setText(R.id.shijian, item.getRiQ());
                        helper.setText(R.id.shiCh, item.getShiCh());
                        helper.setText(R.id.diD, item.getDiD());
                        helper.setText(R.id.neiR, item.getZiXWT());
                        helper.setText(R.id.jieguo, item.getZiXJieG());
                        helper.setText(R.id.xinLZXFSh, item.getXinLZXFSh().getName());
                        helper.setText(R.id.xinLZXJG, item.getXinLZXJG());
                        helper.setText(R.id.xinLZXSh, item.getXinLZXSh());
                    }
                };
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed(ErrorInfo e) {
                super.onFailed(e);
                // The base Callback's failure handling runs first. Here only the dialog is closed,
                // and the list keeps whatever it showed before.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from another screen.
        beginRequest();
    }
}
