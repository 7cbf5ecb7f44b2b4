/*
 * Displays a static layout under the title "巡逻走访". It only sets the content view, binds
 * ButterKnife and sets the title, with no data loading or click handling.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**

 *  开始巡逻
 */

public class KaiShiXunLuoActivity extends CommonWithToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_kaishixunluo);
        ButterKnife.bind(this);
        setCenterText("巡逻走访");

    }
}
