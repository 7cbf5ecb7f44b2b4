/*
 * Shows one house record and the people registered to it, loaded by the house id the fragment is
 * created with. Views are bound by HouseFragment_ViewBinding, and the layout is then filled in
 * initView, which also starts a map location lookup whose address reaches mAddress through
 * handler2. initFangWuInfo fetches the record and rebuilds two lists: a summary of head counts,
 * and one row per person with open and optional delete actions. Reloads happen on resume, after a
 * delete and on CodeBean events, and each reload uses mTag to decide whether delete buttons show.
 * ZhuangtaiEvent posts report the person count to other subscribers.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.HomeownersActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.FangWuBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.ZhuangtaiEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.util.DialogUtil;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;
import com.drasavex.zongzhi.main.util.LoctionResponse;
import com.drasavex.zongzhi.main.util.MapUtil;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseFragment extends Fragment implements LoctionResponse {
    TextView mAddress;
    LinearLayout mAddLocation;
    TextView mXiangxiAddress;
    RecyclerView mRecyleview;
    LinearLayout mFangwuxiangzhi;
    LinearLayout mAddfangzhuxx;
    MapView mMapview;
    RecyclerView mRecyclerview;
    Unbinder unbinder;
    protected FinalOkGo finalOkGo;

    String saddress = "";

    private MapUtil mapUtil;
  protected JiaZaiDialog pd;
    private Staff mStaff;
    private String mId;
    private String mTitle;
    /**
     * 户籍
     */
    int householdCount;
    /**
     * 流动
     */
    int floatingCount;
    /**
     * 留守
     */
    int temporaryResidentCount;
    /**
     * 租赁
     */
    int rentalCount;
    /**
     * 境外
     */
    int overseasCount;
    /**
     * 党员信息
     */
    int partyMemberCount;
    /**
     * 健康信息
     */
    int healthCount;
    /**
     * Replaced with the person list on each successful load.
     */
    List<FangWuBean.WzhxxBean> mDataList = new ArrayList<>();

    /**
     * Summary lines for the small list, rebuilt from the counters on every successful load.
     */
    List<String > sList;
    MyQuickAdapter adapter ;
    MyQuickAdapter adaptersmall;
    /**
     * Either "" or "del". It is set by the "del" and "guanli" events and decides whether reloads
     * from onResume and initdel show delete buttons.
     */
    private String mTag="";
    /**
     * Person count from the last successful load, sent in ZhuangtaiEvent posts.
     */
    private int mSum =0;




    /**
     * The default constructor ties the handler to the looper of the thread that creates the
     * fragment. OnLoctionResponse can therefore hand the address over with message 1 and let the
     * TextView be set here.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if(!saddress.equals("")&&saddress!=null) {
                    mAddress.setText(saddress);
                }
            }

        }

    };

    /**
     * Stores the id both in the field and in the arguments Bundle, so onCreate can restore mId
     * when the system re-creates the fragment without calling this factory.
     */
    public static HouseFragment getInstance(String id) {
        HouseFragment houseFragment = new HouseFragment();
        houseFragment.mId = id;
        Bundle args = new Bundle();
        args.putString("mId", id);
        houseFragment.setArguments(args);
        return houseFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString("mId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hourse, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered guard keeps a second onCreateView on the same instance from registering
        // twice, which EventBus rejects. Registration is undone only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        mStaff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        initView();
        return view;
    }

    /**
     * Runs after ButterKnife has bound the views, since MapUtil needs mMapview. MapUtil is created
     * only once per instance, and this fragment is added as its response listener before the
     * lookup starts. The loading dialog and finalOkGo must exist before initFangWuInfo runs,
     * because both are used there and in its callbacks.
     */
    private void initView() {
        if(mapUtil==null){
            mapUtil=new MapUtil(mMapview,getActivity());
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);
        if(finalOkGo == null){
            finalOkGo = new FinalOkGo(getActivity());
        }
              // This branch switches the layout to the record view (address entry hidden, owner
              // and detail sections shown) and loads the data without delete buttons.
              if(mId!=""){
                  mAddLocation.setVisibility(View.GONE);
                  mAddfangzhuxx.setVisibility(View.VISIBLE);
                  mFangwuxiangzhi.setVisibility(View.VISIBLE);
                  initFangWuInfo(mId,"");
              }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made in HomeownersActivity or FangWuAddressActivity
        // appear. The current mTag keeps delete buttons shown or hidden as they were.
        if(mId!=""){
            mAddLocation.setVisibility(View.GONE);
            mAddfangzhuxx.setVisibility(View.VISIBLE);
            mFangwuxiangzhi.setVisibility(View.VISIBLE);
            if(mTag.equals("")){
                initFangWuInfo(mId,"");
            }else {
                initFangWuInfo(mId,"del");
            }

        }
    }

    @Override
    public void OnLoctionResponse(Boolean success, BDLocation location) {
        // Ignores failed lookups and results without a street address, so mAddress keeps its
        // previous text.
        if (!Boolean.TRUE.equals(success) || location.getAddrStr() == null) {
            return;
        }
        String ab = location.getSemaAptag() == null ? "" : location.getSemaAptag();
        // Cuts the semantic tag at its last "附近". For example "公园附近" becomes "公园", and is then
        // appended to the street address.
        if (ab.contains("附近")) {
            ab = (String) ab.subSequence(0, ab.lastIndexOf("附近"));
        }
        saddress = location.getAddrStr().toString() + ab;
        handler2.sendEmptyMessage(1);
    }

    /**
     * Reached through the ViewBinding listeners. The address entry passes the current address text
     * with type "1". The add-owner entry passes an empty wuZhId, while list rows pass their own
     * id. Clicks on R.id.location fall to the default branch.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.add_location:
                Intent intent =new Intent(getActivity(), FangWuAddressActivity.class);
                intent.putExtra("address",mAddress.getText().toString());
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.addfangzhuxx:
                Intent intent1=new Intent(getActivity(), HomeownersActivity.class);
                intent1.putExtra("mId",mId);
                intent1.putExtra("wuZhId","");
                startActivity(intent1);

                break;
            default:
                break;
        }

    }

    /**
     * Sends a GET with the house id, with caching turned off on the FinalOkGo class before each
     * request. On success the person list is rebuilt using the del flag and the summary list is
     * rebuilt. On failure only the loading dialog is dismissed, so the views keep their last
     * content.
     */
    private void initFangWuInfo(String id,String del) {
        HashMap<String, Object> map = new HashMap<>();
        if (pd != null) {
            pd.show();
        }
        map.put("id",id);
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl("https://service.example/rest/wggl/rkzf/xxcj/getFangWXX4Once")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<FangWuBean>() {
            @Override
            public void onSuccess(FangWuBean fangWuBean) {
                // All result handling sits inside this check. The dialog is dismissed if it is
                // still showing, and every reply is applied.
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    if (fangWuBean.getWzhxx()!= null) {
                        mDataList = fangWuBean.getWzhxx();
                    }

                    if (fangWuBean.getFwxx() != null) {
                        // The counters keep their previous values when a reply carries no Fwxx,
                        // and they start at zero before any reply.
                        householdCount=fangWuBean.getRyxx().getHjrk();
                        floatingCount=fangWuBean.getRyxx().getLdrk();
                        temporaryResidentCount=fangWuBean.getRyxx().getLsry();
                        rentalCount=fangWuBean.getRyxx().getZfry();
                        overseasCount=fangWuBean.getRyxx().getJwry();
                        partyMemberCount=fangWuBean.getRyxx().getDyxx();
                        healthCount=fangWuBean.getRyxx().getJkzk();
                        Log.i("sjisjisj",""+householdCount+floatingCount+temporaryResidentCount+rentalCount+overseasCount);
                   // Builds the address text as building name + unit + "单元" + floor + "层" + door
                   // number, with ShunXH added when it is present. For example "X", 2, 5, "501"
                   // gives "X2单元5层501".
                   if(fangWuBean.getFwxx().getShunXH()==null){
                       mXiangxiAddress.setText(fangWuBean.getFwxx().getCzClime().getQuklpname()+fangWuBean.getFwxx().getDanY()+"单元"+fangWuBean.getFwxx().getLouC()+"层"+
                               fangWuBean.getFwxx().getMenPH());
                   }else {
                       mXiangxiAddress.setText(fangWuBean.getFwxx().getCzClime().getQuklpname()+fangWuBean.getFwxx().getDanY()+"单元"+fangWuBean.getFwxx().getLouC()+"层"+
                               fangWuBean.getFwxx().getMenPH()+fangWuBean.getFwxx().getShunXH().toString()) ;
                   }

                    }
                    if (fangWuBean.getWzhxx() != null) {
                        mSum= fangWuBean.getWzhxx().size();
                        // Subscribers receive the person count under "init_house" before the rows
                        // are bound.
                        EventBus.getDefault().post(new ZhuangtaiEvent("init_house",mSum));
                        initAdapter(fangWuBean.getWzhxx(),del);
                    }

                }
                // Each entry is a label followed by its counter, so householdCount 3 gives "户籍3".
                // Staff with getShiPRH() "1" get seven entries, including party and health. All
                // other staff get five.
                sList =new ArrayList<>();
                if(mStaff.getShiPRH().equals("1")){
                    sList.add("户籍"+householdCount);
                    sList.add("党员"+partyMemberCount);
                    sList.add("健康"+healthCount);
                    sList.add("流入"+floatingCount);
                    sList.add("留守"+temporaryResidentCount);
                    sList.add("租赁"+rentalCount);
                    sList.add("境外"+overseasCount);
                }else {
                    sList.add("户籍"+householdCount);
                    sList.add("流入"+floatingCount);
                    sList.add("留守"+temporaryResidentCount);
                    sList.add("租赁"+rentalCount);
                    sList.add("境外"+overseasCount);

                }
                Log.i("sjisjisj",""+householdCount+floatingCount+temporaryResidentCount+rentalCount+overseasCount);
                // A new layout manager and adapter replace the previous ones on every successful
                // load.
                mRecyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                 adaptersmall = new MyQuickAdapter(R.layout.item_text, sList) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, Object o) {
                        super.convert(baseViewHolder, o);
                        // Reads the label by layout position from sList instead of from the bound
                        // item.
                        baseViewHolder.setText(R.id.text, sList.get(baseViewHolder.getLayoutPosition()));
                    }
                };
                mRecyleview.setAdapter(adaptersmall);
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();

                }
            }
        });
    }

    /**
     * Binds one row per person from getRenk(). Tapping a row opens HomeownersActivity for that
     * person, with NoFastClickUtils dropping rapid repeat taps. The delete button shows only when
     * del is "del". Deleting asks for confirmation in a dialog, then calls initdel with the row's
     * id.
     */
    private void initAdapter(List<FangWuBean.WzhxxBean> wzhxxBeans, String del) {
        mRecyclerview.setNestedScrollingEnabled(false);//禁止掉嵌套滑动
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyQuickAdapter<FangWuBean.WzhxxBean>(R.layout.fangwu_item,wzhxxBeans) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, FangWuBean.WzhxxBean wzhxx) {
                super.convert(baseViewHolder, wzhxx);
                baseViewHolder.setText(R.id.name_value, wzhxx.getRenk().getXingm());
                baseViewHolder.setText(R.id.sex_value, wzhxx.getRenk().getXingb());
                baseViewHolder.setText(R.id.date_value, MyDateUtils.strToDateString(wzhxx.getRenk().getChushrq()));
                baseViewHolder.setText(R.id.sfz_value, wzhxx.getRenk().getShenfzhh());
                baseViewHolder.setText(R.id.phone_value, wzhxx.getRenk().getShoujh());
                LinearLayout layout = baseViewHolder.getView(R.id.fangzhu_ll);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!NoFastClickUtils.isFastClick()) {
                            Intent intent1 =new Intent(getActivity(), HomeownersActivity.class);
                            intent1.putExtra("mId", mId);
                            intent1.putExtra("wuZhId",wzhxx.getId());
                            startActivity(intent1);
                        }
                    }
                });
                TextView textView = baseViewHolder.getView(R.id.del);
                if(del.equals("del")){
                    textView.setVisibility(View.VISIBLE);
                }else {
                    textView.setVisibility(View.GONE);
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getBasicDialog(getActivity(), null,getString(R.string.tips_str),"确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                initdel(wzhxx.getId());
                            }
                        }).show();
                    }
                });

            }
        };
        mRecyclerview.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The request is sent as "postForString" with a "_method"=DELETE parameter. After success the
     * list is reloaded in the current mTag mode, and a "house" event is posted with one less than
     * mSum (4 becomes 3).
     */
    private void initdel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("_method","DELETE");
        OkBase okBase = new OkBase.Builder().setRequestType("postForString").setRequestUrl("https://service.example/rest/wggl/rkzf/xxcj/deleteWuZhXXById")
                .setParams(map)
                .build();
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
               ToastUtils.showShortToast("删除成功");
                if(mTag.equals("")){
                    initFangWuInfo(mId,"");
                }else {
                    initFangWuInfo(mId,"del");
                }

                EventBus.getDefault().post(new ZhuangtaiEvent("house",mSum-1));
            }
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN runs this on the main thread, so it can change views directly. "del" reloads
     * with delete buttons and remembers that in mTag. "guanli" reloads without them and clears
     * mTag. "update" reloads without them and leaves mTag as it was, so the next onResume still
     * follows the earlier mode. Other codes do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeBean codeBean) {
        if(codeBean.getCode().equals("del")){
            if(mId!=""){
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);
                initFangWuInfo(mId,"del");
                mTag="del";
            }
        }else if(codeBean.getCode().equals("guanli")){
            if(mId!=""){
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);
                initFangWuInfo(mId,"");
                mTag="";
            }
        }else if(codeBean.getCode().equals("update")){
            if(mId!=""){
                mAddLocation.setVisibility(View.GONE);
                mAddfangzhuxx.setVisibility(View.VISIBLE);
                mFangwuxiangzhi.setVisibility(View.VISIBLE);
                initFangWuInfo(mId,"");
            }
        }



    }
}
