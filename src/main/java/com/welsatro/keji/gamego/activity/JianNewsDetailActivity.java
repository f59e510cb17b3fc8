/*
 * Fetches one post's detail using the "ID" extra, parses the JSON reply with Gson, and renders the
 * reply's HTML body field inside a WebView. getInfo shows the shared loading dialog and starts an
 * OkGo GET request. Both callbacks dismiss that dialog: success hands the web content to
 * SetWebViewInfo, and failure shows a toast. The left title text closes the screen, and the header
 * shows a fixed label.
 */
package com.welsatro.keji.gamego.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.welsatro.keji.gamego.R;
import com.welsatro.keji.gamego.base.BaseActivity;
import com.welsatro.keji.gamego.bean.JianNewsDetailBean;
import com.welsatro.keji.gamego.utils.ToastUtils;

/**
 * 【健康新闻详情】
 */

public class JianNewsDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    WebView mWebview;
    /**
     * Assigned only in SetWebViewInfo, so it stays null until a request has succeeded.
     */
    WebSettings mWebSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_news_detail);
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mWebview = (WebView) findViewById(R.id.web);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * 请求网络
     */
    private void getInfo() {
        mDialog.show();
        // The post id is appended to the query string unencoded. The tag ties the request to this
        // activity so OkGo can cancel it by tag.
        OkGo.<String>get("https://o2o.dailyyoga.com.cn/620/yogacircle/getPostDetail?postId=" + mID)
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Walks the parsed reply as detailBean.result.web_content; the HTML string
                        // found there is all that is kept from the response.
                        JianNewsDetailBean detailBean = gson.fromJson(response.body(), JianNewsDetailBean.class);
                        JianNewsDetailBean.ResultBean bean = detailBean.result;
                        String web_content = bean.web_content;
                        SetWebViewInfo(web_content);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mDialog.cancel();
                        ToastUtils.showMyToast(JianNewsDetailActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * webview的显示的
     *
     * @param mContent
     */
    private void SetWebViewInfo(String mContent) {
        // These settings are applied before loadDataWithBaseURL so the first render already uses
        // them.
        mWebSettings = mWebview.getSettings();
        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局

        //设置支持javascript脚本
        mWebSettings.setJavaScriptEnabled(true);
        // With file and content access off, the page's scripts can reach only network resources,
        // not local files or content providers.
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowContentAccess(false);
        // Download links are handed to an external app only when the scheme is http or https; any
        // other scheme is ignored. CATEGORY_BROWSABLE with a null component lets the system pick a
        // browsable handler.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                startActivity(intent);
            }
        });
        // A null base URL means the HTML has no page origin, so relative links inside it do not
        // resolve against any site.
        mWebview.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null);

        // Set after loading has started; both callbacks currently do nothing with the title or
        // progress.
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title.contains("404")) {
                }
            }

            //加载进度回调
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View v) {
        // Only the left title text has this activity as its click listener.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
