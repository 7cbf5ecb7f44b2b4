/*
 * Shows a read-only profile of one person record fetched by id from a REST endpoint. getInstance
 * stores the id, the type and three display values both in fields and in the argument bundle, and
 * onCreate copies them back from the bundle. onCreateView binds the views through ButterKnife and
 * then starts the request in initData. The response callback fills the bound text views, and
 * onDestroyView unbinds them, so a response that arrives after the view is gone finds null fields
 * and stops.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.JiBenJZBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class TSJibenFragment extends CommonFragment {
    ImageView teshuImg;
    RelativeLayout hujiRel;
    TextView jbenName;
    TextView jbenXingbie;
    TextView teshuShenfenzheng;
    TextView teshuDizhi;
    TextView teshuLianxi;
    TextView teshuZuim;
    TextView teshuJuzhdzh;
    LinearLayout jibenLay;
    TextView teshuJiaozhlx;
    TextView teshuJiaozhqx;
    TextView teshuJiaozhqzhrq;
    TextView teshuJiaozhjzhrq;
    TextView teshuZhiXQK;
    TextView teshuSifsmch;
    TextView teshuSifszhxm;
    TextView teshuSifszhlxfsh;
    TextView teshuBeizhu;
    Unbinder unbinder;

    private Staff mStaff;
    /**
     * Start as empty strings so that a fragment created without arguments still has non-null
     * values.
     */
    String renYid = "";
    String renYLX = "";

    String getName = "";
    String getShenfenId = "";
    String getAdddress = "";

    /**
     * 构造方法
     */
    public static TSJibenFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        TSJibenFragment fragment = new TSJibenFragment();
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Android re-creates fragments through this no-argument constructor, so the values come from
     * arguments rather than from constructor parameters.
     */
    public TSJibenFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to "", which matches the field defaults.
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
            getName = args.getString("getName", "");
            getShenfenId = args.getString("getShenfenId", "");
            getAdddress = args.getString("getAdddress", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_jiben_ts, null);
        // Binding must come before initData so that the callback sees non-null view fields; the
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);

        initData();
        return inflate;
    }

    private void initData() {
        // No query parameters are sent, because the record id travels in the URL path.
        HashMap map = new HashMap<>();
        pd.show();

        OkBase request = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://gov-portal.example/rest/tsrq/shqfxry/" + renYid)
                .setParams(map)
                .build();
        // Caching is switched off before each request, so the record is not served from OkGo's
        // cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(request, new Callback<JiBenJZBean>() {
            @Override
            public void onSuccess(JiBenJZBean bean) {
                pd.dismiss();
                // After onDestroyView the unbinder has nulled every view field, so checking this
                // one field stops a late response from touching released views.
                if (jbenName == null) {
                    return;
                }
                jbenName.setText(bean.getXingM());
                jbenXingbie.setText(bean.getXingB().getXingb());
                teshuShenfenzheng.setText(bean.getShenFZhH());
                teshuDizhi.setText(bean.getClimeV().getClimename());
                teshuLianxi.setText(bean.getLianXFSh());
                teshuZuim.setText(bean.getZuiM());
                teshuJiaozhlx.setText(bean.getJiaoZhLX().getName());
                teshuJiaozhqx.setText(bean.getJiaoZhQX());
                teshuJiaozhqzhrq.setText(bean.getJiaoZhQZhRQ());
                teshuJiaozhjzhrq.setText(bean.getJiaoZhJZhRQ());
                // These three rows are hidden and the remark row is forced visible, whatever the
                // response holds.
                teshuZhiXQK.setVisibility(View.GONE);
                teshuSifszhxm.setVisibility(View.GONE);
                teshuSifszhlxfsh.setVisibility(View.GONE);
                teshuSifsmch.setText(bean.getSiFSMCh());
                teshuJuzhdzh.setText(bean.getJuZhDZh());
                teshuBeizhu.setVisibility(View.VISIBLE);
                teshuBeizhu.setText(bean.getBeiZh());
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Failure feedback is a long toast of the error message; unlike onSuccess, this
                // path does not check whether the view still exists.
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in onCreateView; it must run once per binding, because a
        // second unbind on the same unbinder throws.
        unbinder.unbind();
    }

}
