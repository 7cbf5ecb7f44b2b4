/*
 * Adds intent extras before running the inherited onCreate, so they are present when that setup
 * starts.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;

import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.main.domain.Staff;

/**
 * 上报时选择指派的下级单位：同 ZhiPaiZhiXJCYDWActivity 的下级单位列表，选中后带 name、danweiId 返回
 */
public class ShangBao_ZhiPaiZhiXJCYDWActivity extends ZhiPaiZhiXJCYDWActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        getIntent().putExtra("name", "指派至下级");
        // A 12-character climecode marks the user as 村级; any other length gives 县级.
        getIntent().putExtra("yonghuleibie", staff.getClimecode().length() == 12 ? "村级" : "县级");
        getIntent().putExtra("shijianid", "");
        super.onCreate(savedInstanceState);
    }
}
