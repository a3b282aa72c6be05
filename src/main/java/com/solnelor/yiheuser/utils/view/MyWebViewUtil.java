/*
 * Sets up a WebView found by id and loads a page into it with JavaScript and DOM storage turned
 * on. The two static overloads do the same steps and differ only in whether the WebView is looked
 * up in an Activity or inside a View.
 */
package com.solnelor.yiheuser.utils.view;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebViewUtil extends Activity {

    public static  void  myWebViewUtil(Activity mActivity , int mWebViewID,    String mUrl) {
        WebView mWebView = (WebView) mActivity.findViewById(mWebViewID);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);   // 启用或禁用DOM缓存
        mWebView.setWebViewClient(new MyCustomWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // Scrollbars are drawn over the page content rather than taking space from it.
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Loaded last so the first page already uses the settings and clients set above.
        mWebView.loadUrl(mUrl);
    }


    public static  void  myWebViewUtil(View mActivity , int mWebViewID,    String mUrl) {
        WebView mWebView = (WebView) mActivity.findViewById(mWebViewID);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);   // 启用或禁用DOM缓存
        mWebView.setWebViewClient(new MyCustomWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(mUrl);
    }

}
