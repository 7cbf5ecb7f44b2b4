package com.drasavex.zongzhi.packageModule.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.collegeModule.domain.ResultVean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.domain.ArticleListBean;

import java.util.HashMap;

/**
 * 文章详情：标题栏为 name；有 title、content 时直接显示，只有 articleId 时按 id 取文章；
 * 有 articleId 时标题栏右侧可收藏、取消收藏（收藏类型 2 为新闻）
 */
public class ArticleInfoActivity extends CommonWithToolbarActivity {
    private TextView mTitle;
    private TextView mTime;
    private ImageView mImg;
    private TextView mContent;
    private String articleId;
    private boolean tag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_info);
        mTitle = findViewById(R.id.title);
        mTime = findViewById(R.id.time);
        mImg = findViewById(R.id.img);
        mContent = findViewById(R.id.content);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        setCenterText(extras.getString("name", "文章详情"));
        String content = extras.getString("content", "");
        articleId = extras.getString("articleId", "");
        if (!TextUtils.isEmpty(articleId)) {
            setRightText("收藏");
            setRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    college(tag ? "https://www.server.example/rest/shouc/del" : "https://www.server.example/rest/shouc/add");
                }
            });
            initCheck();
        }
        if (TextUtils.isEmpty(content)) {
            initData(extras.getString("articleId", ""));
        } else {
            show(extras.getString("title", ""), "", extras.getString("imgurl", ""), content);
        }
    }

    private void initData(String articleId) {
        pd.show();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.server.example/rest/cms/append/article/" + articleId)
                .build();
        finalOkGo.request(okBase, new Callback<ArticleListBean.DataBean>() {
            @Override
            public void onSuccess(ArticleListBean.DataBean article) {
                pd.dismiss();
                String img = TextUtils.isEmpty(article.getThumbnail()) ? ""
                        : "https://www.server.example/rest/upload/previewImg/" + article.getThumbnail();
                show(article.getTitle(), article.getIssueTime(), img, article.getContent());
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                pd.dismiss();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * 查询是否收藏
     */
    private void initCheck() {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("staffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://www.server.example/rest/shouc/check/2/" + articleId)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<ResultVean>() {
            @Override
            public void onSuccess(ResultVean resultVean) {
                tag = resultVean.isResult();
                setRightText(tag ? "取消收藏" : "收藏");
            }
        });
    }

    /**
     * 收藏或取消收藏（add 用 entityId，del 用 id）
     */
    private void college(String url) {
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put(tag ? "id" : "entityId", articleId);
        map.put("staffId", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("postForString")
                .setRequestUrl(url)
                .setParams(map)
                .build();
        finalOkGo.request(okBase, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.showShortToast(tag ? "取消收藏成功！" : "收藏成功！");
                tag = !tag;
                setRightText(tag ? "取消收藏" : "收藏");
            }
        });
    }

    private void show(String title, String time, String imgurl, String content) {
        mTitle.setText(title);
        mTime.setText(time);
        mTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(imgurl)) {
            mImg.setVisibility(View.GONE);
        } else {
            mImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(imgurl).into(mImg);
        }
        mContent.setText(content == null ? "" : Html.fromHtml(content));
    }
}
