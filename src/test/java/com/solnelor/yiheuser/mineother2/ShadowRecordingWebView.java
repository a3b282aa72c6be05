package com.solnelor.yiheuser.mineother2;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView that keeps every URL it was asked to load, in order (Robolectric's keeps only the last one, and a
 * screen that runs a javascript: URL right after its page hides the page's URL).
 */
@Implements(WebView.class)
public class ShadowRecordingWebView extends ShadowWebView {

    public final List<String> loaded = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loaded.add(url);
        super.loadUrl(url);
    }
}
