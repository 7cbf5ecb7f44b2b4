/*
 * Shows the stored staff member's profile page: name, phone, avatar, three case counters and a
 * menu list that opens other screens. onCreateView binds views, registers with EventBus and picks
 * the counter labels from the staff's yongHLB value and climecode length. onResume runs initData,
 * which starts the statistics request, re-reads the staff config, starts the count request when a
 * password is stored and rebuilds the menu list and its adapter. The menu click handler maps list
 * positions back to screens, so the conditional adds in initData and that switch must change
 * together. A SaveInfoEvent tagged "1" re-runs initData, and onDestroyView releases the bindings
 * and the EventBus registration.
 */
package com.drasavex.zongzhi.packageModule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hikvision.security.hikkanmobilesdk.api.IHikkanCallback;
import com.hikvision.security.hikkanmobilesdk.api.impl.HikkanOpenSDK;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.EmailModule.bean.CountBean;
import com.drasavex.zongzhi.ZZModule.EmailModule.ui.FaJianXiangActivity;
import com.drasavex.zongzhi.ZZModule.EmailModule.ui.ShouJianXiangActivity;
import com.drasavex.zongzhi.ZZModule.QianDaoModule.ui.NewKaoQinJiLuActivity;
import com.drasavex.zongzhi.ZZModule.collegeModule.CollegeActivity;
import com.drasavex.zongzhi.ZZModule.epluseModule.EPlusEMapActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ShangBaoListActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.YiJingBanJieActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhengZaiBanLiActivity;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.TeShuMenuActivity;
import com.drasavex.zongzhi.ZZModule.usermodule.ui.ui.NewYJFKActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RentAddressActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.domain.ViewPagerBean;
import com.drasavex.zongzhi.main.util.CircleImageView;
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.domain.MainCountBean;
import com.drasavex.zongzhi.packageModule.domain.MyTongJiBean;
import com.drasavex.zongzhi.packageModule.ui.activity.UserActivity;
import com.drasavex.zongzhi.setting.ui.activity.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户界面
 */

public class UserFragment extends CommonFragment{


    @BindView(R.id.img_setting)
    ImageView mImgSetting;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_user_head)
    CircleImageView mIvUserHead;
    @BindView(R.id.tv_xm)
    TextView mTvXm;

    @BindView(R.id.show)
    TextView mTvWodeshangbao;
    @BindView(R.id.show1)
    TextView mTvYibanshijian;
    @BindView(R.id.show2)
    TextView mTvDaibanshijian;
    @BindView(R.id.grideview)
    MyRecycleView mGrideview;
    @BindView(R.id.middle_title_tv)
    TextView mMiddleTitleTv;
    @BindView(R.id.lin_wodeshangbao)
    LinearLayout mLinWodeshangbao;
    @BindView(R.id.lin_yibanshijian)
    LinearLayout mLinYibanshijian;
    @BindView(R.id.lin_daibanshijian)
    LinearLayout mLinDaibanshijian;
    @BindView(R.id.grxx)
    RelativeLayout mGrxx;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;

    @BindView(R.id.img_read)
    ImageView mImgRead1;

    @BindView(R.id.img_read1)
    ImageView mImgRead2;


    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.yifasong)
    TextView itemYifasong;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_views)
    TextView itemViews;
    @BindView(R.id.yifalayout)
    RelativeLayout yifalayout;

    @BindView(R.id.shoujianlayout)
    RelativeLayout shoujianlayout;

    @BindView(R.id.tv_shoujian_num)
    TextView tvShoujianNum;
    @BindView(R.id.item_img1)
    ImageView itemImg1;
    @BindView(R.id.item_phone)
    TextView phone;

    @BindView(R.id.lay_qiandao)
    LinearLayout qiandao;
    /**
     * Read from the app config in onCreateView and again in initData; callbacks and click handlers
     * use whatever value it holds when they run.
     */
    Staff staff;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zz_commontab_module_user_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The isRegistered check keeps EventBus from throwing on a second register when the view
        // is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // yongHLB "0" with a climecode shorter than 6 characters gets one set of three labels, and
        // a longer code gets another. Any other yongHLB relabels only mTv1 and leaves the layout's
        // text on mTv2 and mTv3. Example: yongHLB "0" with climecode "12345" (length 5) takes the
        // first branch. TongJi and onViewClicked branch on the same two tests.
        if (staff.getYongHLB().equals("0")){
            if (staff.getClimecode().length()<6){
                mTv1.setText("我的上报");
                mTv2.setText("已经办结");
                mTv3.setText("正在办理");
            }else {
                mTv1.setText("我的指派");
                mTv2.setText("待办事件");
                mTv3.setText("已办事件");
            }
        }else{
            mTv1.setText("我的上报");
        }
        // The attendance entry lay_qiandao is visible only when yongHLB is "1".
        if (staff.getYongHLB().equals("1")){
            qiandao.setVisibility(View.VISIBLE);
        }else{
            qiandao.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the counters and badges reflect changes made in the
        // screens opened from here.
        initData();
    }
    /**
     * Replaced on each initData; beginRequest's callback notifies whichever adapter is current
     * when it runs.
     */
    MyQuickAdapter adapter;
    /**
     * Backing list for the menu. The click listener and beginRequest's callback both index into
     * the list current at the time they run.
     */
    List<ViewPagerBean> shfwlist=new ArrayList<>();


    private void initData() {
      // TongJi runs before staff is re-read on the next line, so it uses the staff value from
      // onCreateView or the previous initData.
      TongJi();
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        // The count request and profile fields run only for a stored staff whose password is not
        // an empty string; the menu below is rebuilt either way.
        if (staff != null && (!staff.getPassword().equals(""))) {
            beginRequest();

            mTvXm.setText(staff.getName());
            phone.setText(staff.getMobile());
            // Sex "2" selects the jbxx_nv fallback image, while "1", any other value or null
            // select jbxx_nan. The fallback is shown only when loading the head image fails.
            if (staff.getSex()!=null){
                if (staff.getSex().equals("1")){
                    Glide.with(getActivity()).load("https://server.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
                }else if(staff.getSex().equals("2")) {
                    Glide.with(getActivity()).load("https://server.example/"+staff.getHead()).error(R.mipmap.jbxx_nv).into(mIvUserHead);
                }else {
                    Glide.with(getActivity()).load("https://server.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
                }
            }else {
                Glide.with(getActivity()).load("https://server.example/"+staff.getHead()).error(R.mipmap.jbxx_nan).into(mIvUserHead);
            }

        }
        mGrideview.setLayoutManager(new LinearLayoutManager(getActivity()));
         // Item order fixes the positions the listener's switch depends on. With bfxz > 0 and
         // czfgl 1 there are 5 items: special groups, favourites, feedback, rental, settings. With
         // neither there are 3: favourites, feedback, settings. 视频监控 comes last, taken by name.
         shfwlist=new ArrayList<>();
        if(staff.getBfxz()>0){
            shfwlist.add(new ViewPagerBean("特殊人群", R.mipmap.zhongdianrenqun));
        }
        shfwlist.add(new ViewPagerBean("我的收藏", R.mipmap.me_shoucang));
        shfwlist.add(new ViewPagerBean("意见建议", R.mipmap.me_yijianfankui));
        if (staff.getCzfgl()==1){
            shfwlist.add(new ViewPagerBean("租房信息", R.mipmap.me_house));
        }

        shfwlist.add(new ViewPagerBean("设置", R.mipmap.shezhi));
        shfwlist.add(new ViewPagerBean("视频监控", R.mipmap.me_shipin));

        // Each row shows its name and icon. The tv_num badge shows the item's count when it is
        // nonzero; otherwise it is set INVISIBLE, which keeps its space so the rows do not shift.
        // Example: num 3 displays "3".
        adapter = new MyQuickAdapter<ViewPagerBean>(R.layout.zz_item, shfwlist) {
            @Override
            protected void convert(BaseViewHolder helper, ViewPagerBean item) {
                super.convert(helper, item);
                ImageView img = helper.getView(R.id.item_img);
                helper.setText(R.id.item_views, item.getName());
                TextView jifen = helper.getView(R.id.tv_num);

                if(item.getNum()!=0){
                    jifen.setVisibility(View.VISIBLE);
                    jifen.setText(""+item.getNum());
                }else{
                    jifen.setVisibility(View.INVISIBLE);
                }
                // getImg here is the mipmap resource id given to the ViewPagerBean constructor in
                // the list above.
                Glide.with(getActivity()).load(item.getImg()).into(img);

            }
        };
        mGrideview.setAdapter(adapter);
        // Removing the same listener object before adding it means repeated initData calls leave
        // one registration rather than stacking copies.
        mGrideview.removeOnItemTouchListener(listener);

        mGrideview.addOnItemTouchListener(listener);
        // Scrolls to a vertical offset of 20 px after each rebuild.
        mScroll.smoothScrollTo(0,20);
    }

    OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
            // The video entry is matched by name before the switch, so it works at any index. It
            // is always the last item, e.g. index 5 when all six entries are present.
            if (shfwlist.get(position).getName().equals("视频监控")) {
                initSDK(staff.getAccess_token());
                return;
            }
            // Each case works out which entry sits at that index by re-testing bfxz and czfgl
            // exactly as initData did. Example: bfxz 0 and czfgl 1 give favourites, feedback,
            // rental, settings, video; position 2 fails bfxz > 0, passes czfgl == 1 and opens
            // RentAddressActivity, the rental entry.
            switch (position) {
                case 0:

                    if(staff.getBfxz()>0){
                        Intent intent = new Intent(getActivity(), TeShuMenuActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), CollegeActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 1:
                    if(staff.getBfxz()>0){
                        Intent intent = new Intent(getActivity(), CollegeActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), NewYJFKActivity.class);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    if(staff.getBfxz()>0){
                        Intent intent = new Intent(getActivity(), NewYJFKActivity.class);
                        startActivity(intent);
                    }else {
                        if (staff.getCzfgl()==1){
                            Intent intent = new Intent(getActivity(), RentAddressActivity.class);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), SettingActivity.class);
                            startActivity(intent);
                        }

                    }
                    break;
                // Index 3 is rental only when both entries were added; with bfxz > 0 and no rental
                // it is settings. With bfxz 0 and czfgl 1 it is also settings, so both of those
                // cases use the else branch.
                case 3:
                    if (staff.getBfxz()>0 && staff.getCzfgl()==1){
                        Intent intent = new Intent(getActivity(), RentAddressActivity.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Index 4 reaches this switch only with bfxz > 0 and czfgl 1, where it is the
                // settings entry. With bfxz 0 and czfgl 1, or with bfxz > 0 and no rental, index 4
                // is the video entry handled by name above; with neither there are only four
                // items.
                case 4:
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


    /**
     * Initialises the video SDK with the staff's access token each time the video entry is tapped.
     * EPlusEMapActivity opens only from the success callback; on error no screen opens.
     */
    private void initSDK(final String token) {
        HikkanOpenSDK.initLib(getActivity().getApplication(), "https://203.0.113.10:8443/", token, new IHikkanCallback() {
            @Override
            public void onSuccess(int taskId, Object result) {
                Intent intent = new Intent(getActivity(), EPlusEMapActivity.class);
                startActivity(intent);

            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (TextUtils.isEmpty(errMsg)) {
                }

            }
        });
    }



    /**
     * Sends a GET with clientStaffId. On success it writes tzggCount as the badge of list item 0,
     * which is special groups or favourites depending on bfxz, and refreshes only that row. It
     * then posts the whole MainCountBean on EventBus and shows mImgRead1 when shangBCount is above
     * 0.
     */
    private void beginRequest() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://server.example/rest/case/client/new")
                .setParams(maps)
                .build();
        finalOkGo.request(okBase, new Callback<MainCountBean>() {
            @Override
            public void onSuccess(final MainCountBean personalData) {
                if (personalData!=null){
                    shfwlist.get(0).setNum(personalData.getTzggCount());
                    adapter.notifyItemChanged(0);
                    // This class subscribes only to SaveInfoEvent, so its own handler does not
                    // receive this post; only other subscribers to MainCountBean do.
                    EventBus.getDefault().post(personalData);
                    if (personalData.getShangBCount()>0){
                        mImgRead1.setVisibility(View.VISIBLE);
                    }else{
                        mImgRead1.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });

    }

    /**
     * Sends a GET with staffid and fills the three counters. For yongHLB "0" with a climecode
     * under 6 characters, the second and third counters take getZhengzbl and getYibj; in every
     * other case they take getYib and getDaib. The "" + value concatenation turns each number into
     * its decimal text.
     */
    private void TongJi() {
        Map<String,Object> maps = new HashMap<>();
        maps.put("staffid",staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://server.example/rest/case/client/mytj")
                .setParams(maps)
                .build();
        finalOkGo.request(okBase, new Callback<MyTongJiBean>() {
            @Override
            public void onSuccess(final MyTongJiBean personalData) {
                if (personalData!=null){
                    if (staff.getYongHLB().equals("0")){
                        if (staff.getClimecode().length()<6){
                            mTvWodeshangbao.setText(""+personalData.getMine());
                            mTvYibanshijian.setText(""+personalData.getZhengzbl());
                            mTvDaibanshijian.setText(""+personalData.getYibj());
                        }else {
                            mTvWodeshangbao.setText(""+personalData.getMine());
                            mTvYibanshijian.setText(""+personalData.getYib());
                            mTvDaibanshijian.setText(""+personalData.getDaib());
                        }
                    }else{
                        mTvWodeshangbao.setText(""+personalData.getMine());
                        mTvYibanshijian.setText(""+personalData.getYib());
                        mTvDaibanshijian.setText(""+personalData.getDaib());
                    }


                }

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind and register done in onCreateView; a recreated view binds and registers
        // again there.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * grxx and img_setting open their screens at once. The three counter panels pass through
     * NoFastClickUtils.isFastClick, and a click it flags does nothing. The "name" extra carries
     * the panel's label into the opened list screen.
     */
    @OnClick({R.id.grxx,R.id.img_setting, R.id.lin_wodeshangbao, R.id.lin_yibanshijian, R.id.lin_daibanshijian})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.grxx:
                startActivity(UserActivity.class);
                break;
            case R.id.img_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.lin_wodeshangbao:
                if (NoFastClickUtils.isFastClick()){

                }else {
                    bundle.putString("name", "我的上报");
                    startActivity(ShangBaoListActivity.class, bundle);
                }
                break;
            case R.id.lin_yibanshijian:
                if (NoFastClickUtils.isFastClick()){

                }else {
                    // Same yongHLB and climecode split as the labels in onCreateView. Example:
                    // yongHLB "0" with climecode "1234" opens ZhengZaiBanLiActivity with position
                    // 1, while a six-character climecode opens ShangBaoListActivity with "已办".
                    if (staff.getYongHLB().equals("0")){
                        if (staff.getClimecode().length()<6){
                            bundle.putString("name", "正在办理");
                            bundle.putInt("position",1);
                            startActivity(ZhengZaiBanLiActivity.class, bundle);
                        }else{
                            bundle.putString("name", "已办");
                            startActivity(ShangBaoListActivity.class, bundle);
                        }
                    }else{
                            bundle.putString("name", "已办");
                            startActivity(ShangBaoListActivity.class, bundle);
                    }
                }


                break;
            case R.id.lin_daibanshijian:
                if (NoFastClickUtils.isFastClick()){

                }else {
                    // Mirrors the branch above: the short-climecode case opens
                    // YiJingBanJieActivity with position 2, and all other cases open
                    // ShangBaoListActivity with "待办".
                    if (staff.getYongHLB().equals("0")){
                        if (staff.getClimecode().length()<6){
                            bundle.putString("name", "已经办结");
                            bundle.putInt("position",2);
                            startActivity(YiJingBanJieActivity.class, bundle);
                        }else{
                            bundle.putString("name", "待办");
                            startActivity(ShangBaoListActivity.class, bundle);
                        }
                    }else{
                        bundle.putString("name", "待办");
                        startActivity(ShangBaoListActivity.class, bundle);
                    }
                }

                break;
        }
    }
    /**
     * Opens the inbox or sent-mail screen; unlike the counter panels, these clicks pass through no
     * fast-click check.
     */
    @OnClick({R.id.yifalayout,R.id.shoujianlayout})
    public void onViewClicked1(View view) {

        switch (view.getId()) {

            case R.id.shoujianlayout:
                startActivity(new Intent(getActivity(), ShouJianXiangActivity.class));
                break;
            case R.id.yifalayout:
                startActivity(new Intent(getActivity(),FaJianXiangActivity.class));
                break;
        }
    }

    /**
     * Sends a GET for the staff id's mail detail. It shows tvShoujianNum with the total when the
     * total is above 0 and hides it otherwise, e.g. a total of 7 displays "7".
     */
    private void initNum() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", staff.getId());
        OkBase okBase=new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://server.example/rest/email/shoujx/getDetail")
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<CountBean>() {
            @Override
            public void onSuccess(CountBean countBean) {
                if (countBean.getTotal()>0){
                    tvShoujianNum.setVisibility(View.VISIBLE);
                    tvShoujianNum.setText(countBean.getTotal()+"");

                }else{
                    tvShoujianNum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
            }
        });

    }
    /**
     * This no-argument overload opens the attendance record screen NewKaoQinJiLuActivity.
     */
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),NewKaoQinJiLuActivity.class));
    }
    /**
     * MAIN thread mode delivers the event on the UI thread, so initData can touch views whatever
     * thread posted it. Only the tag "1" triggers a reload; other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SaveInfoEvent saveInfoEvent) {
        String names = saveInfoEvent.getTag();
        switch (names){
            case "1":
                initData();
                break;
        }
    }
}
