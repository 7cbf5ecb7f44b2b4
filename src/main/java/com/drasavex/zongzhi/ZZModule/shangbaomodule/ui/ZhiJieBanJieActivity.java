package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.os.Bundle;

/**
 * 直接办结：与办结同一表单，提交到直接办结接口
 */
public class ZhiJieBanJieActivity extends HuiTuiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tagname", "直接办结");
        super.onCreate(savedInstanceState);
    }
}
