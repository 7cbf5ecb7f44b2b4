package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * 帮扶需求保存结果
 */
public class BangFuBean {
}
