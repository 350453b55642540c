/*
 * Keeps the WebView's latest loading progress, which WebChromeClient reports from 0 to 100, in a
 * public field for the landing page to read.
 */
package com.pelvavik.plugin;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 落地页加载进度 Follows the landing page's loading progress
 */
public class PageChromeClient extends WebChromeClient {
    public final WebViewActivity page;
    public int progress;

    public PageChromeClient(WebViewActivity page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        this.progress = newProgress;
    }
}
