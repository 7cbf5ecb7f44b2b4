/*
 * Reuses HuiTuiActivity's form and request, replacing only its endpoint and its after-success
 * step.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.url.Urls;

/**
 * 核查反馈：提交核查意见，成功后以结果码 4000 返回并关闭详情页
 */
public class HeChaFKActivity extends HuiTuiActivity {
    private static final int CODE = 4000;

    @Override
    protected String url() {
        return Urls.HECH;
    }

    @Override
    protected void done() {
        ToastUtils.showShortToast(tagname + "成功");
        // Returns result code 4000 to the caller instead of opening the to-do list.
        setResult(CODE);
        finish();
    }
}
