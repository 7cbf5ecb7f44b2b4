package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.os.Bundle;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 入户采集：在地图上点本人位置的标记进入
 */
public class RuHuCaiJiActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_ruhucaiji);
        setCenterText("入户采集");
    }
}
