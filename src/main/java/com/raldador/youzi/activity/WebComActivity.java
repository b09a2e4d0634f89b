/*
 * Opens the URL from the intent in an X5 WebView with JavaScript and DOM storage on, and titles
 * the page from a second extra. Back, from the button or the system, walks the WebView history
 * before closing, and onDestroy releases the WebView.
 */
package com.raldador.youzi.activity;

import android.widget.TextView;

import com.raldador.youzi.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * In-app browser: shows extra "PageUrl" in the X5 WebView under the title "PageTitle".
 */
public class WebComActivity extends BaseActivity {

    WebView webView;

    @Override
    public int getContentId() {
        return R.layout.activity_web_com;
    }

    @Override
    public void initViewBefore() {
    }

    @Override
    public void initView() {
        findViewById(R.id.bt_back).setOnClickListener(v -> onBackPressed());
        String title = getIntent().getStringExtra("PageTitle");
        ((TextView) findViewById(R.id.tvTitle)).setText(title != null ? title : "");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a client keeps link navigation inside this WebView, so canGoBack has history to
        // walk.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("PageUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
