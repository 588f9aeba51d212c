/*
 * Web view activity that builds a TitleBar showing the value object's title, and returns null from
 * both the WebViewClient and WebChromeClient hooks of RWebViewActivity.
 */
package com.rentenix.park.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.rentenix.park.ui.view.TitleBar;
import com.ixrazo.core.ui.activity.RWebViewActivity;
import com.ixrazo.core.ui.vo.RWebViewVo;

public class WebActivity extends RWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public WebViewClient getWebViewClient() {
        return null;
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return null;
    }

    @Override
    public View bindTitleBar(RWebViewVo vo) {
        //自定义的标题
        TitleBar rTitleBar = new TitleBar(mActivity);
        // Only vo.title is read here; the value object's other fields are not used in this method.
        rTitleBar.setTitle(vo.title);
        return rTitleBar;
    }
}
