/*
 * Reuses the event-warning list screen with a different title, request address and detail-screen
 * name, set in the constructor so onCreate and every request see them.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing.ShiJianYuJingActivity;
import com.drasavex.zongzhi.packageModule.url.Urls;

/**
 * 我的督办：本人督办过的事件，点击查看督办详情
 */
public class WoDeDuBanActivity extends ShiJianYuJingActivity {

    public WoDeDuBanActivity() {
        title = "我的督办";
        url = Urls.mydub;
        detailName = "督办详情";
    }
}
