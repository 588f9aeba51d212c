/*
 * Base screen that builds its layout in code from a serialized RWebViewVo passed in the intent,
 * then loads that object's url in a WebView. Subclasses supply the title bar and both clients. The
 * hooks are called during onCreate in this order: title bar, WebViewClient, WebChromeClient, all
 * before the page load starts.
 */
package com.ixrazo.core.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixrazo.core.ui.vo.RWebViewVo;

/**
 * 网页界面：从Intent的"vo"读取RWebViewVo，布局为标题栏加WebView（代码创建）
 */
public abstract class RWebViewActivity extends RActivity {

    protected RWebViewVo mWebViewVo;
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because the lines below read url and isBackNative from it
        // without a null check.
        mWebViewVo = (RWebViewVo) getIntent().getSerializableExtra("vo");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        View titleBar = bindTitleBar(mWebViewVo);
        if (titleBar != null) {
            layout.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mWebView = new WebView(this);
        // Height 0 with weight 1 makes the WebView fill all the space left under the title bar,
        // whether or not a title bar was added.
        layout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for every page this screen loads, including
        // pages reached by links.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // 返回null时用默认的client：WebViewClient让链接在本页内打开
        WebViewClient webViewClient = getWebViewClient();
        mWebView.setWebViewClient(webViewClient != null ? webViewClient : new WebViewClient());
        WebChromeClient webChromeClient = getWebChromeClient();
        mWebView.setWebChromeClient(webChromeClient != null ? webChromeClient : new WebChromeClient());

        mWebView.loadUrl(mWebViewVo.url);
    }

    /**
     * 返回键先回退网页历史；isBackNative为true时直接关闭界面
     */
    @Override
    public void onBackPressed() {
        // Goes back through web history only while isBackNative is false and history remains. When
        // the first page is reached, back falls through and closes the screen.
        if (!mWebViewVo.isBackNative && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is still null if onCreate did not reach the WebView's creation.
        if (mWebView != null) {
            // Releases the WebView's resources. The view must not be used after this call.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 返回null使用默认的WebViewClient
     */
    public abstract WebViewClient getWebViewClient();

    /**
     * 返回null使用默认的WebChromeClient
     */
    public abstract WebChromeClient getWebChromeClient();

    /**
     * 创建标题栏，返回null时不显示标题栏
     */
    public abstract View bindTitleBar(RWebViewVo vo);
}
