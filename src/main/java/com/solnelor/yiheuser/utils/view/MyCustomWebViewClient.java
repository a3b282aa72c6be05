package com.solnelor.yiheuser.utils.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links in the same WebView instead of handing them to a browser.
 */
public class MyCustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
