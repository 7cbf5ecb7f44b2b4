/*
 * Reuses the favorites list loading of CollegeThingFragment but asks for category "2". Each tapped
 * entry opens in ArticleInfoActivity, with the entity id passed as articleId together with the
 * title.
 */
package com.drasavex.zongzhi.ZZModule.collegeModule.fragment;

import android.os.Bundle;

import com.drasavex.zongzhi.ZZModule.collegeModule.domain.ShouCangBean;
import com.drasavex.zongzhi.packageModule.ui.activity.ArticleInfoActivity;

/**
 * 收藏的新闻，点击打开文章详情
 */
public class CollegeNewsFragment extends CollegeThingFragment {

    public static CollegeNewsFragment newInstance() {
        return new CollegeNewsFragment();
    }

    @Override
    String type() {
        return "2";
    }

    @Override
    void open(ShouCangBean.DataBean item) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", item.getEntityId());
        bundle.putString("title", item.getTitle());
        // A list entry carries only an id and a title, so the image URL and content extras are
        // sent empty.
        bundle.putString("imgurl", "");
        bundle.putString("content", "");
        bundle.putString("name", "文章详情");
        startActivity(ArticleInfoActivity.class, bundle);
    }
}
