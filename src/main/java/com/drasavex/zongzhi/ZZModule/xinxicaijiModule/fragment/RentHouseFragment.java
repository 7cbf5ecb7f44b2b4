/*
 * Shows a rented house's address and its two person sections, fetched by house id, plus the
 * device's current street address from a location lookup. onCreateView binds the views, reads the
 * id from the arguments and calls initView, which starts locating and creates the loading dialog
 * and HTTP client. Location results go through handler2, which writes the address text. House data
 * is fetched in onResume and whenever the page becomes visible. The response fills the text views
 * and stores the ids that onViewClicked passes to PickerFDFZhActivity.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.PickerFDFZhActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RentHouseBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;

import java.util.HashMap;

public class RentHouseFragment extends Fragment implements LoctionResponse {

    TextView mAddress;
    TextView mXiangxiAddress;
    LinearLayout mFangwuxiangzhi;
    TextView fzName;
    TextView nameFd;
    TextView fzSex;
    TextView fzCard;
    TextView fzPhone;
    TextView fdName;
    TextView fdSex;
    TextView fdCard;
    TextView fdPhone;
    LinearLayout fangdLl;
    Unbinder unbinder;
    MapView mMapview;
    /**
     * Starts empty, so handler2 leaves the address text alone until a location has arrived.
     */
    String saddress = "";
    LinearLayout mLocation;
    LinearLayout mAddFangzhu;
    TextView mNameKey;
    TextView mNameType;
    TextView mSexKey;
    TextView mSfzKey;
    TextView mPhoneKey;
    LinearLayout mFangzhuLl;
    TextView mNameKey1;
    TextView mSexKey1;
    TextView mSfzKey1;
    TextView mPhoneKey1;
    private String mId;
    private MapUtil mapUtil;
    private Staff mStaff;
    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    private String mFZhId = "";
    /**
     * Unlike mFZhId and mChuZId this starts as null, so a fangd_ll click passes null until a
     * response carries FangDXX.
     */
    private String mFdId;
    /**
     * Filled from the response's id only when FangWXX is present; until then every picker launch
     * passes an empty "id".
     */
    private String mChuZId = "";

    /**
     * The id is stored on the instance and in the arguments. Only an empty string keeps onResume
     * and setUserVisibleHint from fetching.
     */
    public static RentHouseFragment getInstance(String mId) {
        RentHouseFragment fragment = new RentHouseFragment();
        fragment.mId = mId;
        Bundle args = new Bundle();
        args.putString("mId", mId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rent_hourse, null);
        unbinder = ButterKnife.bind(this, inflate);
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The arguments win over the field set in getInstance, so the id survives the system
        // recreating the fragment, which keeps the arguments but not the field.
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
        }
        initView();
        return inflate;
    }

    /**
     * finalOkGo is created only in initView, and getView() is non-null only while the views are
     * bound. A ViewPager can call this hint before that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (finalOkGo != null && getView() != null) {
                if (!"".equals(mId)) {
                    mFangwuxiangzhi.setVisibility(View.VISIBLE);
                    initFangWuInfo(mId);
                }
            }
        }
    }

    private void initView() {
        // Built only once per instance, so a later view creation reuses the first MapUtil.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, getActivity());
        }
        // Registers for location results before starting, so the first result reaches
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        // finalOkGo is the readiness flag that setUserVisibleHint checks, so it must exist before
        // any fetch from there.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from PickerFDFZhActivity reloads the house data.
        if (!"".equals(mId)) {
            mFangwuxiangzhi.setVisibility(View.VISIBLE);
            initFangWuInfo(mId);
        }

    }

    /**
     * Created with no Looper argument, so it is tied to the thread that builds the fragment and
     * runs handleMessage there; OnLoctionResponse only stores saddress and posts what 1, and the
     * view write happens here.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!saddress.equals("")) {
                        // mAddress is null after onDestroyView, so a location that arrives once
                        // the view is gone is dropped.
                        if (saddress != null && mAddress != null) {
                            mAddress.setText(saddress);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        // A null or false isSuccess, or a location without a street address, leaves saddress and
        // the shown text unchanged.
        if (!Boolean.TRUE.equals(isSuccess) || location.getAddrStr() == null) {
            return;
        }
        String s = location.getSemaAptag();
        if (s == null) {
            s = "";
        }
        // Cuts the tag at the last "附近", dropping it and anything after it; for the tag "Park附近",
        // lastIndexOf gives 4 and s becomes "Park".
        if (s.contains("附近")) {
            int i = location.getSemaAptag().lastIndexOf("附近");
            s = s.substring(0, i);
        }
        // Joined with no separator: address "Main St 5" and tag "Park" give "Main St 5Park".
        saddress = location.getAddrStr().toString() + s;
        handler2.sendEmptyMessage(1);
    }

    /**
     * 获取房屋数据
     *
     * @param id 房屋ID
     */
    private void initFangWuInfo(final String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The dialog's showing state doubles as a flag: the callbacks below only touch views while
        // it is still showing.
        if (pd != null) {
            pd.show();
        }
        map.put("id", id);
        OkBase okbase = new OkBase.Builder().setRequestType("get").
                setRequestUrl("https://www.county-portal.example/rest/hljb/client/getFangWXX").
                setParams(map).build();
        // Set through the class before the request, so this request does not read from a cache.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okbase, new Callback<RentHouseBean>() {
            @Override
            public void onSuccess(RentHouseBean rentHouseBean) {
                if (pd == null) {
                    return;
                }
                // With two requests in flight on the one dialog, for example from onResume and
                // setUserVisibleHint, the first response dismisses it and the second then changes
                // nothing.
                if (pd.isShowing()) {
                    pd.dismiss();
                    // After onDestroyView the bound views are null, so stop before writing to
                    // them.
                    if (getView() == null) {
                        return;
                    }
                    if (rentHouseBean.getFangWXX() != null) {
                        mChuZId = rentHouseBean.getId();
                        // Example: quklpname "A", danY "2", louC "3" and menPH "301" give
                        // "A2单元3层301".
                        mXiangxiAddress.setText(rentHouseBean.getFangWXX().getCzClime().getQuklpname() +
                                rentHouseBean.getFangWXX().getDanY() +
                                "单元" +
                                rentHouseBean.getFangWXX().getLouC() + "层" + rentHouseBean.getFangWXX().getMenPH());
                    }
                    if (rentHouseBean.getFangZhXX() != null) {
                        fzName.setText(rentHouseBean.getFangZhXX().getFangZhXm());
                        if (rentHouseBean.getFangZhXX().getFangZhXB() != null) {
                            fzSex.setText(rentHouseBean.getFangZhXX().getFangZhXB().getXingb());
                        }
                        fzCard.setText(rentHouseBean.getFangZhXX().getFangZhShFZhHStr());
                        fzPhone.setText(rentHouseBean.getFangZhXX().getFangZhLXDHStr());
                        // mFZhId stays "" when FangZhXX is null, so the picker then starts with
                        // no row chosen.
                        mFZhId = rentHouseBean.getFangZhXX().getId();
                    }
                    if (rentHouseBean.getFangDXX() != null) {
                        // These three visibility changes are not reversed in this class, so they
                        // stay after a later response without FangDXX.
                        fangdLl.setVisibility(View.VISIBLE);
                        nameFd.setVisibility(View.GONE);
                        mFdId = rentHouseBean.getFangDXX().getId();
                        fdName.setText(rentHouseBean.getFangDXX().getFangZhXm());
                        if (rentHouseBean.getFangDXX().getFangZhXB() != null) {
                            fdSex.setText(rentHouseBean.getFangDXX().getFangZhXB().getXingb());
                        }
                        fdCard.setText(rentHouseBean.getFangDXX().getFangZhShFZhHStr());
                        fdPhone.setText(rentHouseBean.getFangDXX().
                                getFangZhLXDHStr());
                        mAddFangzhu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // Only closes the dialog; the views keep whatever the last successful response put
                // there.
                super.onFailed(errorInfo);
                if (pd == null) {
                    return;
                }
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; the null checks in handler2 and onSuccess rely on this.
        unbinder.unbind();
    }

    /**
     * Every branch, and an unmatched id too, opens PickerFDFZhActivity. "type" is "2" for fangd_ll
     * and "1" for fangzhu_ll and add_fangzhu.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), PickerFDFZhActivity.class);
        switch (view.getId()) {
            case R.id.fangd_ll:
                intent.putExtra("mFDxxID", mFdId);
                intent.putExtra("id", mChuZId);
                intent.putExtra("type", "2");
                break;
            case R.id.fangzhu_ll:
                intent.putExtra("mFDxxID", mFZhId);
                intent.putExtra("id", mChuZId);
                intent.putExtra("type", "1");
                break;
            case R.id.add_fangzhu:
                intent.putExtra("mFDxxID", mFZhId);
                intent.putExtra("type", "1");
                intent.putExtra("id", mChuZId);
                break;
        }
        startActivity(intent);
    }
}
