package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 保存境外人员后的返回，调用方不读取内容
 */
public class JIngwaiBean {
}
