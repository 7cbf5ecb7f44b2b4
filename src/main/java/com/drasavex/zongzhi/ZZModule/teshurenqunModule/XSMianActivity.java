/*
 * Reuses TSMianActivity for type "2" people by setting its title, type and list URL in the
 * constructor.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import com.drasavex.zongzhi.packageModule.url.Urls;

/**
 * 刑满释放人员列表，点击进入该人员的帮教页面
 */
public class XSMianActivity extends TSMianActivity {

    public XSMianActivity() {
        title = "刑满释放";
        renYLX = "2";
        url = Urls.TSRQ2List;
    }
}
