/*
 * Shows a read-only record of one person, fetched by id from a REST endpoint. The id and four
 * related strings come in through getInstance and are restored from the arguments Bundle in
 * onCreate. onCreateView inflates the layout, binds the views, loads the Staff config and starts a
 * GET. The success callback copies the response's fields into the text views, while a progress
 * dialog covers the request. Views are released in onDestroyView, and a response that arrives
 * after that is discarded.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.JiBenXSBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;

import java.util.HashMap;
import java.util.Map;

public class XSJibenFragment extends CommonFragment {

    /**
     * Set by the bind in onCreateView and released in onDestroyView; it must be non-null by the
     * time the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.teshu_img)
    ImageView teshuImg;
    @BindView(R.id.huji_Rel)
    RelativeLayout hujiRel;
    @BindView(R.id.jben_name)
    TextView jbenName;
    @BindView(R.id.jben_xingbie)
    TextView jbenXingbie;
    @BindView(R.id.teshu_shenfenzheng)
    TextView teshuShenfenzheng;
    @BindView(R.id.teshu_dizhi)
    TextView teshuDizhi;
    @BindView(R.id.teshu_lianxi)
    TextView teshuLianxi;
    @BindView(R.id.teshu_zuim)
    TextView teshuZuim;
    @BindView(R.id.teshu_jiechbjrq)
    TextView teshuJiechbjrq;
    @BindView(R.id.teshu_jiechjzhrq)
    TextView teshuJiechjzhrq;
    @BindView(R.id.teshu_shifrq)
    TextView teshuShifrq;
    @BindView(R.id.teshu_juzhdzh)
    TextView teshuJuzhdzh;
    @BindView(R.id.teshu_sifsmch)
    TextView teshuSifsmch;
    @BindView(R.id.teshu_sifszhxm)
    TextView teshuSifszhxm;
    @BindView(R.id.teshu_sifszhlxfsh)
    TextView teshuSifszhlxfsh;
    @BindView(R.id.jiben_lay)
    LinearLayout jibenLay;
    /**
     * Empty-string defaults mean the request URL still builds when the fragment is created without
     * arguments.
     */
    String renYid = "", renYLX = "";
    private Staff mStaff;
    String getName = "", getShenfenId = "", getAdddress = "";

    /**
     * A public no-argument constructor lets the framework recreate the fragment; its values then
     * come from the arguments.
     */
    public XSJibenFragment() {
    }

    /**
     * Values go into plain fields and the arguments Bundle. A fragment recreated through the
     * empty constructor restores them from the arguments in onCreate.
     */
    public static XSJibenFragment getInstance(String renYid, String renYLX, String getName, String getShenfenId, String getAdddress) {
        XSJibenFragment fragment = new XSJibenFragment();
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", getName);
        args.putString("getShenfenId", getShenfenId);
        args.putString("getAdddress", getAdddress);
        fragment.setArguments(args);
        fragment.renYid = renYid;
        fragment.renYLX = renYLX;
        fragment.getName = getName;
        fragment.getShenfenId = getShenfenId;
        fragment.getAdddress = getAdddress;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor. A key stored
        // as null also reads back as the "" default, so a null id passed to getInstance becomes
        // "".
        Bundle args = getArguments();
        if (args != null) {
            renYid = args.getString("renYid", "");
            renYLX = args.getString("renYLX", "");
            getName = args.getString("getName", "");
            getShenfenId = args.getString("getShenfenId", "");
            getAdddress = args.getString("getAdddress", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jiben_xs, null);
        // Binding has to happen before initData, because the callback writes to the bound fields.
        unbinder = ButterKnife.bind(this, rootView);

        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initData();
        return rootView;
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The dialog is shown before the request and is dismissed in both the success and the
        // failure callback.
        pd.show();
        // The id is appended as the last path segment, e.g. renYid "42" gives ".../guanl/42"; an
        // empty id leaves the URL ending in "guanl/". The params map stays empty.
        OkBase okBase = new OkBase.Builder()
            .setRequestType("get")
            .setRequestUrl("https://gov-portal.example/rest/tsrq/xsry/guanl/" + renYid)
            .setParams(params)
            .build();

        // The cache mode is set through a static call right before the request so this fetch does
        // not use a cached response.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<JiBenXSBean>() {
            @Override
            public void onSuccess(JiBenXSBean obj) {
                pd.dismiss();
                // jbenName is null once unbind has run, meaning the view was destroyed before the
                // response arrived. Returning here avoids writing into views that are gone, and
                // the dialog has already been dismissed.
                if (jbenName == null) {
                    return;
                }
                jbenName.setText(obj.getXingM());
                jbenXingbie.setText(obj.getXb().getXingb());
                teshuShenfenzheng.setText(obj.getShenFZhH());
                teshuDizhi.setText(obj.getHuJDZh());
                teshuLianxi.setText(obj.getLianXFSh());
                teshuZuim.setText(obj.getZuiM());
                teshuJiechbjrq.setText(obj.getJieChBJRQ());
                teshuJiechjzhrq.setText(obj.getJieChJZhRQ());
                teshuShifrq.setText(obj.getShiFRQ());
                teshuSifsmch.setText(obj.getSiFSMCh());
                teshuSifszhxm.setText(obj.getSiFSChXM());
                teshuSifszhlxfsh.setText(obj.getSiFSChLXFSh());
                teshuJuzhdzh.setText(obj.getJuZhDZh());
            }
            @Override
            public void onFailed(ErrorInfo err) {
                // The dialog is dismissed only if still showing, then the server or network
                // message is shown as a long toast.
                super.onFailed(err);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(err.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unbinding throws if done twice; it relies on onDestroyView running once per
        // onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

}
