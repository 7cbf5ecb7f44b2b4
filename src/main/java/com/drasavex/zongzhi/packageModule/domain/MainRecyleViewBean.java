package com.drasavex.zongzhi.packageModule.domain;

/**
 * 首页新闻的一个栏目：该栏目下最新的文章
 */
public class MainRecyleViewBean extends ArticleListBean {
}
