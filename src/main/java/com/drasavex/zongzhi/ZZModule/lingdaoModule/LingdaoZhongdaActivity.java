/*
 * Configures ShiJianYuJingActivity to show major events: it sets the title, the Urls.ZDSJ
 * endpoint, and the detail screen name, and opens rows in DaiBanXQActivity. The values are
 * assigned in the constructor, so they are in place before any lifecycle method runs.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule;

import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.ShiJianYuJingActivity;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.DaiBanXQActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

/**
 * 重大事件：本辖区的重大事件，点击进入事件详情（可督办）
 */
public class LingdaoZhongdaActivity extends ShiJianYuJingActivity {

    public LingdaoZhongdaActivity() {
        title = "重大事件";
        url = Urls.ZDSJ;
        detailName = "重大事件";
        detail = DaiBanXQActivity.class;
    }
}
