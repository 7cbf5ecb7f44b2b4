/*
 * Displays a static layout under the title "巡逻走访". DongTaiJianGuanActivity opens it from any row,
 * and it does no loading or click handling.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.dongtaijianguan;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**

 *  巡逻走访
 */

public class XunLuoZouFangActivity extends CommonWithToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_xunluozoufang);
        ButterKnife.bind(this);
        setCenterText("巡逻走访");

    }
}
