/*
 * Shows the fault-report screen by inflating a fixed layout under the shared toolbar activity, and
 * does nothing else.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 故障上报
 */
public class IncindentReport2Activity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incindentreport2activity);
    }


}
