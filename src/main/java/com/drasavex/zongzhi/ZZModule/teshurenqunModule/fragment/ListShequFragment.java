/*
 * Fetches a list of records for the id in renYid and shows them in a RecyclerView, or a no-data
 * view when the list comes back null or empty. getInstance stores five strings, onCreate reads
 * them back from the arguments, and onCreateView binds the views, attaches a vertical
 * LinearLayoutManager and calls beginRequest. beginRequest shows the inherited progress dialog pd
 * and sends a GET with renYid in the path and renYLX as a parameter. On success it builds a new
 * adapter, where rows with attachments show the first image and open a pager over all of them when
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
import com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain.ListSQBean;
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
public class ListShequFragment extends CommonFragment {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView; the null check in onSuccess relies on this.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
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
    @BindView(R.id.img_nodata)
    RelativeLayout mImgNodata;
    /**
     * One flag shared by every row. Each convert call resets it to false. The first image tap
     * after that reverses the tapped row's URL list and sets the flag, so more taps before the
     * next bind do not reverse the list back.
     */
    boolean tag2 = false;
    public ListShequFragment() {

    }

    /**
     * Arguments go into fields and an arguments Bundle, so a fragment the system recreates reads
     * them back in onCreate.
     */
    public static ListShequFragment getInstance(String renYid, String renYLX, String name, String shenfenzheng, String address) {
        ListShequFragment myFragment = new ListShequFragment();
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
        // getString without a default returns null for a missing key, and that null replaces the
        // empty-string initializers.
        Bundle args = getArguments();
        if (args != null) {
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
     * Runs from onCreateView and again from every onResume, so the list is fetched again whenever
     * the fragment resumes. Each success replaces the adapter instead of updating the old one.
     */
    private void beginRequest() {
        // Both callbacks close this dialog, and the isShowing guard skips the dismiss when it is
        // already closed.
        pd.show();
        HashMap<String, String> map = new HashMap<>();
        // Sent under the key renyLX, with a lowercase y, unlike the Bundle key renYLX.
        map.put("renyLX",renYLX);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://portal.example/rest/tsrq/client/getShQGYFWList/" + renYid)
                .setParams(map)
                .build();
        // The callback receives the response already parsed as ListSQBean.
        finalOkGo.request(okBase, new Callback<ListSQBean>() {
            @Override
            public void onSuccess(ListSQBean listRCBean) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The reply can arrive after onDestroyView has nulled the bound views. Returning
                // here skips all view work, and the dialog is dismissed first so it still closes
                // in that case.
                if (recyclerView == null || mImgNodata == null) {
                    return;
                }
                // A null list and an empty list are handled the same way: only the placeholder
                // stays visible.
                if (listRCBean.getData() == null || listRCBean.getData().size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Rows use item_sq, and each text field of a record goes into its own TextView.
                adapter = new MyQuickAdapter<ListSQBean.DataMyMessageBean>(R.layout.item_sq, listRCBean.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, ListSQBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        helper.setText(R.id.name,item.getTianBRY());
                        helper.setText(R.id.riqi,item.getTianBRQ());
                        helper.setText(R.id.richangbiaoxian,item.getBiaoX());
                        helper.setText(R.id.shiCh,item.getShiCh());
                        helper.setText(R.id.shijian,item.getRiQ());
                        helper.setText(R.id.diD,item.getDiD());
                        helper.setText(R.id.neiR,item.getNeiR());
                        helper.setText(R.id.kptype_tv,item.getKaoPDJ());
                        // Built on each bind, so every click listener captures the URLs of its own
                        // row.
                        final ArrayList<String> ImageLists = new ArrayList<String>();
                        tag2=false;
                        ImageView img = (ImageView) helper.getView(R.id.img);
                        if(item.getAttList().size()>0){
                            img.setVisibility(View.VISIBLE);
                            // The thumbnail is the first attachment's file name appended to the
                            // server base. If loading fails, Glide shows zz_msg1_img instead.
                            Glide.with(getActivity()).load("https://portal.example/"+ item.getAttList().get(0).getFileName()).error(R.mipmap.zz_msg1_img).into(img);
                            for(int i =0;i<item.getAttList().size();i++){
                                // Keeps attachment order: files a, b, c give the list a, b, c
                                // before any tap.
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
                            // Rows are recycled, so an image left visible by an earlier record
                            // with attachments must be hidden here.
                            img.setVisibility(View.GONE);
                        }
                    }
                };
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // On failure only the dialog is closed. The list and the placeholder keep their
                // previous state.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView and nulls the bound fields.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the list reload each time the fragment returns to the foreground.
        beginRequest();
    }
}
