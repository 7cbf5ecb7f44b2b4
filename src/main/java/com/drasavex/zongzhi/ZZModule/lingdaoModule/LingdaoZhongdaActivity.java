package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import android.os.Bundle;

import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.ZhengZaiBanLiActivity;

/**
 * 重大事件：本辖区的重大事件（正在办理和已经办结），点击进入可督办的事件详情
 */
public class LingdaoZhongdaActivity extends ZhengZaiBanLiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("name", "重大事件");
        super.onCreate(savedInstanceState);
    }
}
