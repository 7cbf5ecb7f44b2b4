/*
 * Requests a list of records for the id in renYid and shows them in a RecyclerView, or a no-data
 * view when the list is null or empty. getInstance puts five strings in fields and arguments,
 * onCreate restores them, and onCreateView binds views, sets a vertical LinearLayoutManager and
 * starts beginRequest, which onResume calls again. beginRequest shows the inherited dialog pd and
 * issues a GET with renYid as the last path segment and renYLX as a parameter. Each success builds
 * a new adapter. Its rows show a thumbnail when attachments exist and open an image pager when
 * tapped.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.ListTFBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.ui.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 特殊人群跟踪管理
 */
public class ListTufaFragment extends CommonFragment {
    /**
     * ButterKnife sets this in onCreateView and clears it when onDestroyView unbinds. onSuccess
     * checks for that cleared state.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The binding from onCreateView, released in onDestroyView.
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
    /**
     * A single flag shared by all rows. convert resets it on every bind. The first tap afterwards
     * reverses the tapped row's list and sets the flag, so later taps leave the order alone until
     * rows are bound again.
     */
    boolean tag2 = false;
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;

    public ListTufaFragment() {

    }

    /**
     * Values are stored in fields and an arguments Bundle, so after system recreation onCreate
     * reads them back.
     */
    public static ListTufaFragment getInstance(String renYid, String renYLX, String name, String shenfenzheng, String address) {
        ListTufaFragment myFragment = new ListTufaFragment();
        myFragment.renYid = renYid;
        myFragment.renYLX = renYLX;
        myFragment.getName = name;
        myFragment.getShenfenId = shenfenzheng;
        myFragment.getAdddress = address;
        Bundle args = new Bundle();
        args.putString("renYid", renYid);
        args.putString("renYLX", renYLX);
        args.putString("getName", name);
        args.putString("getShenfenId", shenfenzheng);
        args.putString("getAdddress", address);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no default given, a missing key yields null here, overwriting the empty-string
            // initial values.
            renYid = args.getString("renYid");
            renYLX = args.getString("renYLX");
            getName = args.getString("getName");
            getShenfenId = args.getString("getShenfenId");
            getAdddress = args.getString("getAdddress");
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
     * Called from onCreateView and from every onResume. Each successful reply swaps in a new
     * adapter holding the returned list.
     */
    private void beginRequest() {
        // Each callback dismisses the dialog, checking isShowing first.
        pd.show();
        HashMap<String, String> map = new HashMap<>();
        // Note the query key renyLX with a lowercase y, different from the Bundle key renYLX.
        map.put("renyLX",renYLX);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/tsrq/client/getTFShJQKList/" + renYid)
                .setParams(map)
                .build();
        // The reply reaches onSuccess already parsed into ListTFBean.
        finalOkGo.request(okBase, new Callback<ListTFBean>() {
            @Override
            public void onSuccess(ListTFBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // A reply that lands after onDestroyView finds these fields nulled by unbind.
                // Returning avoids touching a destroyed layout, and the dialog was closed just
                // before this check.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // Null and empty data both show only the placeholder.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Rows use item_tf, with one TextView per record field.
                adapter = new MyQuickAdapter<ListTFBean.DataMyMessageBean>(R.layout.item_tf, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListTFBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name,item.getTianBRY());
                        helper.setText(R.id.riqi,item.getTianBRQ());
                        helper.setText(R.id.jieG,item.getJieG());
                        helper.setText(R.id.shiJBHQK,item.getShiJBHQK());
                        helper.setText(R.id.neiR,item.getNeiR());
                        helper.setText(R.id.shijian,item.getShiJ());
                        // A new list per bind, so each row's listener opens that row's own URLs.
                        final ArrayList<String> ImageLists = new ArrayList<String>();
                        tag2=false;
                        ImageView img = (ImageView) helper.getView(R.id.img);
                        if(item.getAttList().size()>0){
                            img.setVisibility(View.VISIBLE);
                            // The first attachment becomes the thumbnail, with zz_msg1_img shown
                            // if Glide cannot load it.
                            Glide.with(getActivity()).load("https://portal.example/"+ item.getAttList().get(0).getFileName()).error(R.mipmap.zz_msg1_img).into(img);
                            for(int i =0;i<item.getAttList().size();i++){
                                // Each attachment's file name is appended to the server base in
                                // order: a, b, c stay a, b, c until the first tap.
                                ImageLists.add("https://portal.example/"+ item.getAttList().get(i).getFileName());
                            }
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(ImageLists.size()!=0){
                                        if(!tag2){
                                            Collections.reverse(ImageLists);
                                        }
                                        tag2 =true;

                                        Bundle bundle = new Bundle();
                                        bundle.putStringArrayList("image_urls", ImageLists);
                                        // After the reversal the thumbnail (the first attachment) is last: a, b, c open as
                                        // c, b, a, starting at a.
                                        bundle.putInt("image_index", ImageLists.size() - 1);
                                        bundle.putString("tag","shangbao");
                                        startActivity(ImagePagerActivity.class, bundle);
                                    }

                                }
                            });
                        }else{
                            // Needed because recycled rows may still show an image from a previous
                            // record.
                            img.setVisibility(View.GONE);
                        }
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed request only closes the dialog. Any list already shown stays in place.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views so later callbacks see nulls.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list every time the fragment resumes.
        beginRequest();
    }
}
