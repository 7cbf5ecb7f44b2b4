/*
 * Shows the people recorded for one house, keyed by fangWXXId, as two lists in a ScrollView:
 * overseas persons and resident persons. initFangWuInfo fetches both lists and rebuilds each
 * RecyclerView adapter through initAdapterJW and initAdapterZF. A string flag, "del" or "",
 * decides whether rows show a delete button; the flag is kept in mTag and is switched by CodeBean
 * events. Deleting a row goes through initdel, which reloads the lists and posts events with the
 * new count. Row taps and the add button open editor activities, and the staff flag getShiPRH()
 * picks which activity and how many extras it gets.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.cache.CacheMode;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.CodeBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.JingwaiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangBhActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangOneActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.RenFangWgActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.PeopleBean;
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
import com.drasavex.zongzhi.main.util.MyRecycleView;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleFragment extends Fragment {

    @BindView(R.id.mScrollview)
    ScrollView mScrollview;

    @BindView(R.id.add_people1)
    LinearLayout addPeople1;

    private Staff staff;
    private String fangWXXId;//获取房屋Id
    private String renkouid;

    protected FinalOkGo finalOkGo;
    protected JiaZaiDialog pd;
    protected PeopleBean mPeopleBean;

    List<PeopleBean.JwryListBean> mDataList_jingwai = new ArrayList<>();
    List<PeopleBean.ZfryListBean> mDataList_jingnei = new ArrayList<>();
    /**
     * The same list objects that the adapters hold, set on each load. Click handlers index them by
     * adapter position to find the record behind a row.
     */
    private List<PeopleBean.ZfryListBean> mZfryListBeans = new ArrayList<>();
    private List<PeopleBean.JwryListBean> mJwryListBeans = new ArrayList<>();
    MyQuickAdapter adapterjingwai;
    MyQuickAdapter adapter_jingnei;

    /**
     * Current list mode: "" is normal, "del" shows the delete buttons. Each reload after a delete
     * or on resume passes this mode on, so the chosen mode lasts until the next CodeBean event.
     */
    private String mTag = "";

    Unbinder unbinder;
    /**
     * Total rows from the last successful load, overseas plus residents. initdel uses it to report
     * the count after a delete.
     */
    private int mSum=0;

    /**
     * The house id is kept in a field and in the arguments Bundle, so a recreated instance reads
     * it back.
     */
    public static PeopleFragment getInstance(String fangWXXId) {

        PeopleFragment fragment = new PeopleFragment();
        fragment.fangWXXId = fangWXXId;
        Bundle args = new Bundle();
        args.putString("fangWXXId", fangWXXId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the root layout's layout_* attributes are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_people, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Posting defers the scroll until the view has been laid out; fullScroll on a view that
        // has not been measured yet would have no content height to work with.
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        pd = new JiaZaiDialog(getActivity());
        pd.setCanceledOnTouchOutside(false);

        // Created once per instance and kept, because the fields survive when only the view is
        // rebuilt.
        if (finalOkGo == null) {
            finalOkGo = new FinalOkGo(getActivity());
        }

        // The logged-in staff config is read here because the resident row binding and row clicks
        // use getShiPRH().
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);

        // When the system recreates the fragment, the field set in getInstance is lost, so the id
        // is restored from the arguments.
        if (fangWXXId == null && getArguments() != null) {
            fangWXXId = getArguments().getString("fangWXXId");
        }

        initFangWuInfo(fangWXXId, "");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null. initFangWuInfo checks for this before
        // it touches the lists.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads both person lists for house srt. del is passed through to the adapters: only the exact
     * string "del" shows delete buttons, and any other value hides them. The loading dialog shown
     * here is also the one left open by initdel; it is closed in either callback.
     */
    private void initFangWuInfo(String srt, final String del) {
        Map<String, Object> map = new HashMap<>();
        // The show is skipped when the dialog is already up, for example when initdel opened it
        // and then triggered this reload.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        map.put("fwid", srt);
        OkBase base = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.grid-service.example/rest/wggl/rkzf/xxcj/getZhuFGLXX")
                .setParams(map)
                .build();

        // The cache mode is a static setting on FinalOkGo, so it is set right before each request.
        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);

        finalOkGo.request(base, new Callback<PeopleBean>() {

            @Override
            public void onSuccess(PeopleBean peopleBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The response can arrive after the view has been destroyed and the ButterKnife
                // fields cleared; binding then would dereference null views.
                if (mRecyclerviewJingwai == null || mRecyclerviewJingnei == null) {
                    return;
                }
                mPeopleBean = peopleBean;
                // Example: 3 overseas records and 2 residents give mSum = 5.
                mSum = peopleBean.getJwryList().size() + peopleBean.getZfryList().size();

                if (peopleBean.getJwryList().size() > -1) {
                    mJwryListBeans = peopleBean.getJwryList();
                    initAdapterJW(peopleBean.getJwryList(), del);
                }

                if (peopleBean.getZfryList().size() > -1) {
                    mZfryListBeans = peopleBean.getZfryList();
                    initAdapterZF(peopleBean.getZfryList(), del);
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

    private void initAdapterJW(List<PeopleBean.JwryListBean> list, final String del) {

        // Nested scrolling is turned off so the outer ScrollView scrolls both lists as one page.
        mRecyclerviewJingwai.setNestedScrollingEnabled(false);
        mRecyclerviewJingwai.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on every load. Its rows capture del, so switching modes takes
        // another load.
        adapterjingwai = new MyQuickAdapter<PeopleBean.JwryListBean>(R.layout.item_people, list) {
            @Override
            protected void convert(final BaseViewHolder helper, PeopleBean.JwryListBean item) {
                super.convert(helper, item);

                helper.setText(R.id.name, item.getXingMEN());
                helper.setText(R.id.zhengjiantype, "证件号码：");
                helper.setText(R.id.shenhgri, MyDateUtils.strToDateString(item.getChuShRQ()));
                helper.setText(R.id.shengfenz, item.getZhengJHM());
                helper.setText(R.id.sex, item.getXingB().getXingb());

                TextView textView = (TextView) helper.getView(R.id.jingwai);
                textView.setVisibility(View.VISIBLE);

                TextView del_je = (TextView) helper.getView(R.id.del);
                // del is compared as the receiver, so a null would throw here. Callers pass only
                // "" or "del".
                if (del.equals("del")) {
                    del_je.setVisibility(View.VISIBLE);
                } else {
                    del_je.setVisibility(View.GONE);
                }
                del_je.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                                "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // "0" marks the record as overseas, and initdel then adds
                                        // jwry=0 to the request. The layout position picks the
                                        // record: for example, position 2 is the third entry of
                                        // mJwryListBeans, which is the same list the adapter
                                        // shows.
                                        initdel(mJwryListBeans.get(helper.getLayoutPosition()).getId(), "0");


                                        adapterjingwai.notifyDataSetChanged();
                                    }
                                }).show();

                    }
                });
                LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isFastClick guards against a double tap opening the editor twice.
                        if (!NoFastClickUtils.isFastClick()) {
                            PeopleBean.JwryListBean jwryListBean = mJwryListBeans.get(helper.getLayoutPosition());

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), JingwaiActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole record goes to the editor as a Serializable extra. The
                            // flag extras are fixed "0" strings because overseas records carry
                            // none of those flags.
                            bundle.putSerializable("jwryListBean", jwryListBean);
                            intent.putExtra("type", "jw");
                            intent.putExtra("fangWXXId", jwryListBean.getFangWXXId());
                            intent.putExtra("mId", "");
                            intent.putExtra("renkouid", "");
                            intent.putExtra("hujrk", "0");
                            intent.putExtra("zuf", "0");
                            intent.putExtra("liudrk", "0");
                            intent.putExtra("lshry", "0");
                            intent.putExtra("dangyuan", "0");
                            intent.putExtra("jiankang", "0");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        mRecyclerviewJingwai.setAdapter(adapterjingwai);
        // 每次刷新都会走到这里，先移除避免重复注册长按监听
        mRecyclerviewJingwai.removeOnItemTouchListener(listenerjingwai);
        mRecyclerviewJingwai.addOnItemTouchListener(listenerjingwai);
    }

    /**
     * Binds the resident list. Each row shows tag views driven by integer flags on the item: a tag
     * is hidden when its flag is 0 and shown for any other value.
     */
    private void initAdapterZF(List<PeopleBean.ZfryListBean> list, final String del) {
        mRecyclerviewJingnei.setNestedScrollingEnabled(false);
        mRecyclerviewJingnei.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_jingnei = new MyQuickAdapter<PeopleBean.ZfryListBean>(R.layout.item_people, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final PeopleBean.ZfryListBean item) {
                super.convert(helper, item);

                helper.setText(R.id.name, item.getHousev().getXingm());
                helper.setText(R.id.zhengjiantype, "身份证号：");
                helper.setText(R.id.shenhgri, MyDateUtils.strToDateString(item.getHousev().getChushrq()));
                helper.setText(R.id.shengfenz, item.getHousev().getShenfzhh());
                helper.setText(R.id.sex, item.getHousev().getXingb());

                TextView liushou = (TextView) helper.getView(R.id.liushou);
                TextView huji = (TextView) helper.getView(R.id.huji);
                TextView liuru = (TextView) helper.getView(R.id.liuru);
                TextView zhulin = (TextView) helper.getView(R.id.zhulin);
                TextView dangyuan = (TextView) helper.getView(R.id.dangyuan);
                TextView jiankang = (TextView) helper.getView(R.id.jiankang);

                // The party and health tags are set only for staff whose getShiPRH() is "1". For
                // other staff they keep whatever visibility the item layout gives them.
                if (staff.getShiPRH().equals("1")) {
                    if (item.getDyxx() == 0) {
                        dangyuan.setVisibility(View.GONE);
                    } else {
                        dangyuan.setVisibility(View.VISIBLE);
                    }
                    if (item.getJkzk() == 0) {
                        jiankang.setVisibility(View.GONE);
                    } else {
                        jiankang.setVisibility(View.VISIBLE);
                    }
                }

                if (item.getLshry() == 0) {
                    liushou.setVisibility(View.GONE);
                } else {
                    liushou.setVisibility(View.VISIBLE);
                }

                if (item.getZuf() == 0) {
                    zhulin.setVisibility(View.GONE);
                } else {
                    zhulin.setVisibility(View.VISIBLE);
                }

                if (item.getLiudrk() == 0) {
                    liuru.setVisibility(View.GONE);
                } else {
                    liuru.setVisibility(View.VISIBLE);
                }

                if (item.getHujrk() == 0) {
                    huji.setVisibility(View.GONE);
                } else {
                    huji.setVisibility(View.VISIBLE);
                }

                TextView del_je = (TextView) helper.getView(R.id.del);
                if (del.equals("del")) {
                    del_je.setVisibility(View.VISIBLE);
                } else {
                    del_je.setVisibility(View.GONE);
                }
                del_je.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                                "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The resident id lives on the nested housev object. The
                                        // empty second argument leaves out the jwry parameter,
                                        // which tells the server this is not an overseas record.
                                        initdel(mZfryListBeans.get(helper.getLayoutPosition()).getHousev().getId(), "");
                                        adapter_jingnei.notifyDataSetChanged();
                                    }
                                }).show();

                    }
                });

                LinearLayout layout = (LinearLayout) helper.getView(R.id.layout);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!NoFastClickUtils.isFastClick()) {
                            // The editor is chosen by staff type. "1" opens RenFangBhActivity with
                            // six flag extras, including party and health; other staff get
                            // RenFangWgActivity with four.
                            if (staff.getShiPRH().equals("1")) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), RenFangBhActivity.class);
                                intent.putExtra("type", "zf");
                                intent.putExtra("fangWXXId", fangWXXId);
                                // Numbers are turned into strings by concatenation, so a zuf flag
                                // of 1 arrives as "1". The receiving activities read every flag as
                                // a string extra.
                                intent.putExtra("mId", item.getHousev().getId() + "");
                                intent.putExtra("renkouid", item.getHousev().getRenkid());
                                intent.putExtra("hujrk", item.getHujrk() + "");
                                intent.putExtra("zuf", item.getZuf() + "");
                                intent.putExtra("liudrk", item.getLiudrk() + "");
                                intent.putExtra("lshry", item.getLshry() + "");
                                intent.putExtra("dangyuan", item.getDyxx() + "");
                                intent.putExtra("jiankang", item.getJkzk() + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), RenFangWgActivity.class);
                                intent.putExtra("type", "zf");
                                intent.putExtra("fangWXXId", fangWXXId);
                                intent.putExtra("mId", item.getHousev().getId() + "");
                                intent.putExtra("renkouid", item.getHousev().getRenkid());
                                intent.putExtra("hujrk", item.getHujrk() + "");
                                intent.putExtra("zuf", item.getZuf() + "");
                                intent.putExtra("liudrk", item.getLiudrk() + "");
                                intent.putExtra("lshry", item.getLshry() + "");
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        mRecyclerviewJingnei.setAdapter(adapter_jingnei);

        // 每次刷新都会走到这里，先移除避免重复注册长按监听
        mRecyclerviewJingnei.removeOnItemTouchListener(listenerjingnei);
        mRecyclerviewJingnei.addOnItemTouchListener(listenerjingnei);
    }

    //删除
    private void initdel(String id, String jwry) {
        // The dialog is not dismissed in the success path here; the reload started below closes it
        // when its own response arrives.
        pd.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request is a form POST that carries _method=DELETE, so the server treats it as a
        // delete.
        map.put("_method", "DELETE");
        // Only the exact string "0" adds the jwry field, and it is sent as the integer 0.
        if (jwry.equals("0")) {
            map.put("jwry", 0);
        }
        OkBase base = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl("https://www.grid-service.example/rest/wggl/rkzf/xxcj/deleteZhuFRYXXById")
                .setParams(map)
                .build();

        FinalOkGo.setCacheMode(CacheMode.NO_CACHE);

        finalOkGo.request(base, new Callback<String>() {

            @Override
            public void onSuccess(String peopleBean) {
                // The reload keeps the current mode, so a user in delete mode stays in delete mode
                // after deleting.
                if (mTag.equals("")) {
                    initFangWuInfo(fangWXXId, "");

                    ToastUtils.showShortToast("删除成功");

                } else {
                    initFangWuInfo(fangWXXId, "del");

                    ToastUtils.showShortToast("删除成功");
                }

                EventBus.getDefault().post(new CodeBean("update"));
                // mSum still holds the count from before this delete, because the reload above is
                // asynchronous and has not finished yet. With mSum = 5 the event carries 4.
                EventBus.getDefault().post(new ZhuangtaiEvent("people", mSum - 1));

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

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an editor scrolls back to the top and reloads, so edits made there show
        // up here.
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                mScrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (mTag.equals("")) {
            initFangWuInfo(fangWXXId, "");

        } else {
            initFangWuInfo(fangWXXId, "del");

        }
    }

    /**
     * Delivered on the main thread because the reload touches views and the dialog. The mode is
     * stored in mTag so later reloads keep it; any other code leaves both the list and the mode
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeBean event) {
        if (event.getCode().equals("del_peo")) {
            initFangWuInfo(fangWXXId, "del");
            mTag = "del";
        } else if (event.getCode().equals("guanli_peo")) {
            initFangWuInfo(fangWXXId, "");
            mTag = "";
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.add_people1)
    public void onViewClicked() {
        // The staff config is read again at click time rather than reusing the value cached in
        // onCreateView.
        staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        //判断人口采集还是管理
        if (staff.getShiPRH().equals("1")) {
            Intent intent2 = new Intent(getContext(), RenFangOneActivity.class);
            // Type "wu" with empty mId and renkouid opens the editor for a new record. Every flag
            // starts at "0".
            intent2.putExtra("type", "wu");
            intent2.putExtra("fangWXXId", fangWXXId);
            intent2.putExtra("mId", "");
            intent2.putExtra("renkouid", "");
            intent2.putExtra("hujrk", "0");
            intent2.putExtra("zuf", "0");
            intent2.putExtra("liudrk", "0");
            intent2.putExtra("lshry", "0");
            intent2.putExtra("dangyuan", "0");
            intent2.putExtra("jiankang", "0");
            startActivity(intent2);
        } else {
            Intent intent = new Intent(getContext(), RenFangWgActivity.class);
            intent.putExtra("type", "wu");
            intent.putExtra("fangWXXId", fangWXXId);
            intent.putExtra("mId", "");
            intent.putExtra("renkouid", "");
            intent.putExtra("hujrk", "0");
            intent.putExtra("zuf", "0");
            intent.putExtra("liudrk", "0");
            intent.putExtra("lshry", "0");
            startActivity(intent);
        }

    }

    /**
     * Long-press handler for the overseas list, attached after each adapter rebuild. The position
     * comes from the library callback and indexes mJwryListBeans, which is the list the adapter
     * holds. Plain taps are left empty because each row's layout has its own click listener.
     */
    OnItemClickListener listenerjingwai = new OnItemClickListener() {
        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view,final int position) {
            DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                    "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The delete itself is asynchronous; the list changes only when
                            // initdel's reload replaces the adapter.
                            initdel(mJwryListBeans.get(position).getId(), "0");

                            adapter.notifyDataSetChanged();
                        }
                    }).show();
            super.onItemLongClick(adapter, view, position);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }

    };

    /**
     * Long-press handler for the resident list. It works the same way as the overseas one, but it
     * reads the id from housev and does not send the jwry field.
     */
    OnItemClickListener listenerjingnei = new OnItemClickListener() {
        @Override
        public void onItemLongClick(final BaseQuickAdapter adapter, View view,final int position) {
            DialogUtil.getBasicDialog(getActivity(), null, getString(R.string.tips_str),
                    "确定要删除此条数据吗", 0, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            initdel(mZfryListBeans.get(position).getHousev().getId(), "");
                            adapter.notifyDataSetChanged();
                        }
                    }).show();
            super.onItemLongClick(adapter, view, position);
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    /**
     * These are bound only while the view exists; before ButterKnife binds them and after it
     * unbinds, they are null.
     */
    @BindView(R.id.mRecyclerview_jingwai)
    MyRecycleView mRecyclerviewJingwai;
    @BindView(R.id.mRecyclerview_jingnei)
    MyRecycleView mRecyclerviewJingnei;
}
