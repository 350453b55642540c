/*
 * Builds a WebView inside the given container, keeps it hidden while its page loads, and reports
 * the outcome through two callbacks. render creates the view, sets this object as its
 * WebViewClient so page events come back here, and loads either inline markup or a URL. A
 * main-frame error sets failed and reports a failed load. Once failed is set, onPageFinished
 * reports nothing. A clean finish first runs readyCallback and then reports success. Both
 * callbacks must be assigned before render is called.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/** 网页广告渲染 Renders an HTML ad into a container; shown once the page has loaded */
public class WebAdRenderer extends WebViewClient {
    public final Context context;
    public final boolean autoPlay;
    /**
     * Width and height are read only inside render, so they must be changed before render to have
     * any effect.
     */
    public int width = FrameLayout.LayoutParams.MATCH_PARENT;
    public int height = FrameLayout.LayoutParams.MATCH_PARENT;
    public WebLoadCallback loadCallback;
    public WebReadyCallback readyCallback;
    public WebView webView;
    /**
     * Set by the first main-frame error. It stops any later error or page-finish event from
     * reporting again.
     */
    public boolean failed;

    public WebAdRenderer(Context context, boolean autoPlay) {
        this.context = context;
        this.autoPlay = autoPlay;
    }

    /** isHtml: content 为页面代码，否则为地址 content is markup, else a URL */
    public void render(boolean isHtml, FrameLayout container, String content) {
        this.webView = new WebView(this.context);
        // When autoPlay is true, media on the page may start without a user tap.
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(!this.autoPlay);
        // The view stays invisible until WebReadyCallback makes it visible, so a partly loaded
        // page is not shown.
        this.webView.setVisibility(View.INVISIBLE);
        this.webView.setWebViewClient(this);
        container.addView(this.webView, new FrameLayout.LayoutParams(this.width, this.height, Gravity.CENTER));
        if (isHtml) {
            // Uses a null base URL and passes the markup as UTF-8 text/html.
            this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        } else {
            this.webView.loadUrl(content);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!this.failed) {
            // The ready step runs before the load result, so the view is visible and marked
            // rendered by the time success is reported.
            this.readyCallback.onReady();
            this.loadCallback.onLoad(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame errors fail the ad; a failed image or script does not. The failed check
        // means repeated errors report only once.
        if (request.isForMainFrame() && !this.failed) {
            this.failed = true;
            this.loadCallback.onLoad(false);
        }
    }
}
