package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 保存结果
 */
public class RtnIDBean {
}
