/*
 * Shows one article: its title, source icon and name, publication time and HTML body, with buttons
 * to move to the previous or next article. initView reads the article id from the launching
 * intent, sets up the web view and asks the presenter for the article. getDataSuccess fills the
 * views and keeps the bean so the previous and next buttons can request its neighbours. Each
 * neighbour's data comes back through getDataSuccess again.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.ArticleDetailBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ArticleDetailActivity extends BaseActivity<ArticleDetailPresenter> implements ArticleDetailView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    @BindView(R.id.ivSource)
    ShapedImageView ivSource;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.webView)
    WebView mWebview;
    @BindView(R.id.line)
    View line;

    /**
     * Set only from the launching intent; moving to a neighbouring article does not update it.
     */
    private String ArticleId;

    /**
     * The last article shown; the previous and next buttons read it to find their targets.
     */
    private ArticleDetailBean bean;

    /**
     * The id travels in the ArticleId extra, which initView reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("ArticleId", id);
        context.startActivity(intent);
    }

    @Override
    protected ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ArticleId = getIntent().getStringExtra("ArticleId");

        line.setVisibility(View.INVISIBLE);
        WebSettings mWebSetting = mWebview.getSettings();
        // The wide viewport combined with overview mode scales the article's page to the screen
        // width.
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebview.setWebChromeClient(createWebChromeClient());
        mPresenter.getDetail(ArticleId);
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };
    }

    @Override
    public void getDataSuccess(ArticleDetailBean bean) {
        this.bean = bean;
        tvNewsTitle.setText(bean.ArticleTitle);
        GlideUtil.displayEspImage(bean.Image, ivSource);
        tvSource.setText(bean.Source);
        // The background colour is added only when the content contains a bare <body> tag; a body
        // tag with attributes is left as it is.
        mWebview.loadDataWithBaseURL(null, bean.ArticleContent.replace("<body>", "<body bgcolor=\"#032352\">"), "text/html", "UTF-8", null);

        // Rewrites the server's full timestamp as month, day, hour and minute only; if parsing
        // fails, the time view keeps its previous text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("MM-dd HH:mm");
        try {
            Date date1 = format.parse(bean.AddTime);
            String dateString = format2.format(date1);
            tvTime.setText(String.format("%s", dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A neighbour id of "0" hides that button.
        tvPre.setVisibility("0".equals(bean.lastPage.ArticleId) ? View.GONE : View.VISIBLE);
        tvNext.setVisibility("0".equals(bean.nextPage.ArticleId) ? View.GONE : View.VISIBLE);

    }

    @OnClick({R.id.iv_back, R.id.tvPre, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvPre:
                // The neighbour's article replaces the current one in place through
                // getDataSuccess; no new screen opens.
                if (bean.lastPage != null)
                    mPresenter.getDetail(bean.lastPage.ArticleId);
                break;
            case R.id.tvNext:
                if (bean.nextPage != null)
                    mPresenter.getDetail(bean.nextPage.ArticleId);
                break;
            default:
                break;
        }
    }
}
