/*
 * Counts landing-page activity in the static WebPageStats counters: each navigation request, each
 * finished page together with its finish time, and main-frame load errors.
 */
package com.pelvavik.plugin;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 落地页 WebViewClient：页内跳转并计数 Keeps navigation inside the view and counts loads, errors and clicks
 */
public class PageWebViewClient extends WebViewClient {
    public final WebViewActivity page;

    public PageWebViewClient(WebViewActivity page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebPageStats.clickCount++;
        // Returning false lets the WebView load the link itself, which keeps navigation inside the
        // page.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebPageStats.loadCount++;
        WebPageStats.endTime = System.currentTimeMillis();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only errors for the main document are counted; errors for sub-resources are not.
        if (request.isForMainFrame()) {
            WebPageStats.errorCount++;
        }
    }
}
