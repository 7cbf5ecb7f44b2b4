package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

/**
 * 领导查看辖区已经办结的重大事件（position 2），列表同 ZhengZaiBanLiActivity
 */
public class YiJingBanJieActivity extends ZhengZaiBanLiActivity {
}
