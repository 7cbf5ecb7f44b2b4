package com.drasavex.zongzhi.main.domain;

/**
 * 提交意见建议后返回的记录，调用方只判断是否为空
 */
public class GongKaiLiuYanDetails {
}
