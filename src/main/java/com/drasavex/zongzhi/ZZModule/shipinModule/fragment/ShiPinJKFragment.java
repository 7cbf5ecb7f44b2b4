/*
 * Fragment that inflates its layout, binds its views, shows a title in one text view and fills a
 * two-column grid with ten placeholder strings. getInstance stores the title both in the field and
 * in the arguments bundle. onCreateView reads the title back from the arguments, which survive the
 * system recreating the fragment, while the field alone would not. The binder handle obtained in
 * onCreateView is released in onDestroyView.
 */
package com.drasavex.zongzhi.ZZModule.shipinModule.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.fragment.CommonFragment;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShiPinJKFragment extends CommonFragment {

    Unbinder                unbinder;
    @BindView(R.id.btn)
    TextView                titleTv;
    String                  title;
    @BindView(R.id.appRecycleView)
    RecyclerView            appRecycleView;
    MyQuickAdapter          adapter;
    List<String>            stringList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shi_pin_jk, container,false);
        unbinder =ButterKnife.bind(this,view);
        // Arguments set by getInstance take precedence. With no arguments, the field value is used
        // as it is and may be null.
        if (getArguments() != null) {
            title = getArguments().getString("title");
        }
        titleTv.setText(title);
        initRecycler();
        return view;
    }

    public static ShiPinJKFragment getInstance(String title){
        ShiPinJKFragment sMyFragment=new ShiPinJKFragment();
        sMyFragment.title=title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sMyFragment.setArguments(args);
        return sMyFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView. The bound fields must not be used after this.
        unbinder.unbind();
    }
    private void initRecycler() {
        stringList =new ArrayList<>();
        // Fills the list with "0" to "9", so the grid always shows ten items.
        for (int i=0;i<10;i++){
            stringList.add(""+i);
        }
        appRecycleView.setLayoutManager(new GridLayoutManager(getContext(),2));
        appRecycleView.setNestedScrollingEnabled(true);
        adapter =new MyQuickAdapter<String>(R.layout.fragment_listitem_spjk, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
            }
        };
        appRecycleView.setAdapter(adapter);
    }
}
