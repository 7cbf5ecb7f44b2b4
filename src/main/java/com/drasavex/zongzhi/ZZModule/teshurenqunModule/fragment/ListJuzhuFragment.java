/*
 * Fetches one person's records and lists them, with each row filling text fields from the record
 * and showing a three-way review status. The caller's values pass through getInstance into both
 * fields and the arguments Bundle, and onCreate restores them from there. beginRequest issues a
 * GET with renYid in the path and renYLX as a parameter. Its success callback switches between the
 * list and an empty placeholder, then installs a new adapter. Loading starts from onCreateView and
 * again from every onResume, and onDestroyView releases the bound views.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.ListJZBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.HashMap;
import java.util.Map;

public class ListJuzhuFragment extends CommonFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    Unbinder unbinder;

    private Staff mStaff;

    /**
     * Overwritten in onCreate when arguments exist, so these empty defaults matter only for an
     * instance made without getInstance.
     */
    String renYid = "";
    String renYLX = "";
    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * Copies the five values into fields for immediate use and into a Bundle, so that an instance
     * recreated by the system, which gets no direct assignment, can restore them.
     */
    public static ListJuzhuFragment getInstance(String renYid,String renYLX,String getName,String getShenfenId,String getAdddress) {
        ListJuzhuFragment articleFragment = new ListJuzhuFragment();
        articleFragment.renYid = renYid;
        articleFragment.renYLX = renYLX;
        articleFragment.getName = getName;
        articleFragment.getShenfenId = getShenfenId;
        articleFragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        articleFragment.setArguments(args);
        return articleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null only when setArguments was never called.
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
        }
    }

    LinearLayoutManager mLinearLayoutManager;
    MyQuickAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means the layout parameters of container are not applied to the inflated
        // view.
        View view = inflater.inflate(R.layout.fragment_ts_list, null);
        unbinder = ButterKnife.bind(this, view);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The layout manager is set once here; the adapter that supplies rows arrives later from
        // the callback.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        beginRequest();
        return view;
    }

    /**
     * Builds and sends one GET; results reach only the callback, and nothing is returned.
     */
    private void beginRequest() {
        pd.show();
        Map<String, String> params = new HashMap<String, String>();
        // The key is spelled renyLX; renYid goes into the path rather than the parameters.
        params.put("renyLX", renYLX);
        OkBase backBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.grid-service.example/rest/tsrq/client/getJuZhDBGList/"+renYid)
                .setParams(params)
                .build();
        finalOkGo.request(backBase, new Callback<ListJZBean>() {
            @Override
            public void onSuccess(ListJZBean listJZBean) {
                // Dismissed first so it does not stay up when the method returns early below.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A response that arrives after onDestroyView finds recyclerView null and stops
                // here.
                if (recyclerView == null) {
                    return;
                }
                // Null or empty data shows the placeholder and hides the list; any non-empty list
                // reverses both.
                if (listJZBean.getData() != null && listJZBean.getData().size() != 0) {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // Each response replaces the adapter with a new one built over the returned list.
                adapter=new MyQuickAdapter<ListJZBean.DataMyMessageBean>(R.layout.item_jz,listJZBean.getData()){
                    @Override
                    protected void convert(BaseViewHolder helper, ListJZBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name,item.getTianBRY());
                        helper.setText(R.id.riqi,item.getTianBRQ());
                        helper.setText(R.id.bianGYY,item.getBianGYY());
                        helper.setText(R.id.juZhD,item.getJuZhD());
                        helper.setText(R.id.bianGShJ,item.getBianGShJ());
                        TextView safe = helper.getView(R.id.zhuangtai);
                        // getZhuangT decides the status text: "0" gives 未审核, "1" gives 审核通过, and
                        // anything else, null included, gives 审核不通过; calling equals on the literal
                        // keeps null from throwing.
                        String ss = item.getZhuangT();
                        if("0".equals(ss)){
                            safe.setText("未审核");
                        }else if ("1".equals(ss)){
                            safe.setText("审核通过");
                        }else{
                            safe.setText("审核不通过");
                        }
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo E) {
                // Apart from the base call, only pd is handled here; the list and placeholder are
                // left as they were.
                super.onFailed(E);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which the success callback checks.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, in addition to the load started in onCreateView.
        beginRequest();
    }

}
