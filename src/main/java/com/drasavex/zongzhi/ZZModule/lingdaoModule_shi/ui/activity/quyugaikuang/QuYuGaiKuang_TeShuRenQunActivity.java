/*
 * Shows a vertical list with ten rows built from the strings "0" to "9", using the item layout
 * ld_shi_quyugaikuang_teshurenqun_item. The toolbar title is set empty and a centre text is shown
 * instead. The anonymous adapter's convert only calls MyQuickAdapter's own convert, so what each
 * row shows is decided there.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuYuGaiKuang_TeShuRenQunActivity extends CommonWithToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MyQuickAdapter adaptersmall;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_quyugaikuang_teshurenqun);
        ButterKnife.bind(this);
        setTitle("");
        // The visible heading comes from the base class's centre text, not from the activity
        // title.
        setCenterText("特殊人群");
        init();
    }

    private void init() {

        // A RecyclerView shows no rows until it has a layout manager. This one stacks rows
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        adaptersmall = new MyQuickAdapter(R.layout.ld_shi_quyugaikuang_teshurenqun_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // This adds nothing to the superclass's handling of each row.
                super.convert(helper, item);
            }
        };
        recyclerView.setAdapter(adaptersmall);
    }
}
