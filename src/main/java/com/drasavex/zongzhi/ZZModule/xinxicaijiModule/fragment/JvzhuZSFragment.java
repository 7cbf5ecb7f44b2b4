/*
 * Fills eight read-only text views from the getChuZF() part of a RentPeopleDetailBean. The bean is
 * either passed in directly or fetched from a server by id. onCreateView binds the views and
 * creates the loading dialog and request helper, then initData chooses the source. A supplied bean
 * is shown at once; otherwise the id, taken from the field or the arguments bundle, is requested
 * and the result is shown on success. The dialog is shown before the request and dismissed on both
 * success and failure. onDestroyView unbinds, and the success callback checks a bound view so it
 * skips rendering after that.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentPeopleDetailBean;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.util.HashMap;
import java.util.Map;

public class JvzhuZSFragment extends Fragment {
    /**
     * mId also goes into the arguments bundle, but param is kept only in this field. So a fragment
     * restored from its arguments can only fall back to fetching by mId.
     */
    private String mId;
    private RentPeopleDetailBean param;
    protected FinalOkGo finalOkGo;

    /**
     * The framework can recreate fragments through this constructor, so any state has to come from
     * the arguments.
     */
    public JvzhuZSFragment() {
        // Required empty public constructor
    }

    protected JiaZaiDialog pd;

    @BindView(R.id.fwlx)
    TextView fwlx;
    @BindView(R.id.xfss)
    TextView xfss;
    @BindView(R.id.fwyt)
    TextView fwyt;
    @BindView(R.id.fcczdjba)
    TextView fcczdjba;
    @BindView(R.id.fcczdjbazh)
    TextView fcczdjbazh;
    @BindView(R.id.fwcqzh)
    TextView fwcqzh;
    @BindView(R.id.czfmj)
    TextView czfmj;
    @BindView(R.id.zlfwlb)
    TextView zlfwlb;
    Unbinder unbinder;


    public static JvzhuZSFragment newInstance(String mId) {
        JvzhuZSFragment fragment = new JvzhuZSFragment();
        fragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bean is not put into arguments, so it is only available on this instance.
     */
    public static JvzhuZSFragment newInstance(RentPeopleDetailBean param) {
        JvzhuZSFragment fragment = new JvzhuZSFragment();
        fragment.param = param;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jvzhu_z_s, container, false);
        // Binding must happen before initData, because showJiBen writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        initFinalOkGo();
        initData();
        return view;
    }

    private void initFinalOkGo() {
        pd = new JiaZaiDialog(getActivity());
        // The dialog cannot be dismissed by touching outside it, so it stays up until a callback
        // dismisses it.
        pd.setCanceledOnTouchOutside(false);
        // An existing helper is reused when the view is created again; only the dialog is rebuilt.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
    }

    private void initData() {
        // The arguments bundle is the fallback when the mId field is null, for example after the
        // fragment has been recreated.
        if (mId == null && getArguments() != null) {
            mId = getArguments().getString("mId");
        }
        // A supplied bean takes priority over the id, and no request is made.
        if (param != null) {
            showJiBen(param);
            return;
        }
        initJiBen(mId);
    }

    private void initJiBen(String id) {
        Map<String, Object> map = new HashMap<>();
        pd.show();
        map.put("id",id);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.service.example/rest/hljb/client/getDetailByZhuFRYID")
                .setParams(map)
                .build();

        // Set on the class rather than on finalOkGo, before the request, so this fetch bypasses
        // the cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<RentPeopleDetailBean>() {
            @Override
            public void onSuccess(RentPeopleDetailBean param) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // fwlx is null once onDestroyView has unbound the views, and rendering would then
                // fail. Checking one field is enough because unbind nulls them all together.
                if (fwlx == null) {
                    return;
                }
                showJiBen(param);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure only the dialog is closed, so the views keep their layout defaults.
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    private void showJiBen(RentPeopleDetailBean param) {
        // A null bean or null getChuZF() leaves every view unchanged. Nested name objects are
        // null-checked one by one. getXiaoFShSh() of 1 shows 有 and any other value shows 无. A
        // getFangChChZDJBA() of "1" shows 是, another non-null value shows 否, and null leaves the
        // view as it is.
        if (param != null && param.getChuZF() != null) {
            if (param.getChuZF().getFangWLB() != null) {
                fwlx.setText(param.getChuZF().getFangWLB().getName());
            }
            xfss.setText(param.getChuZF().getXiaoFShSh() == 1 ? "有" : "无");
            if (param.getChuZF().getFangWYT() != null) {
                fwyt.setText(param.getChuZF().getFangWYT().getName());
            }
            if (param.getChuZF().getFangChChZDJBA()!= null) {
                fcczdjba.setText("1".equals(param.getChuZF().getFangChChZDJBA()) ? "是" : "否");
            }
            fcczdjbazh.setText(param.getChuZF().getFangChChZDJBAZhH());
            fwcqzh.setText(param.getChuZF().getFangWChQZhH());
            czfmj.setText(param.getChuZF().getChuZhMJ());
            if (param.getChuZF().getChuZFLB() != null) {
                zlfwlb.setText(param.getChuZF().getChuZFLB().getName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields, so a response arriving later finds fwlx null and does not
        // touch the views.
        unbinder.unbind();
    }


}
