/*
 * Run by WebAdRenderer when its page finishes without a main-frame error. It shows the hidden
 * WebView, marks the controller's render as done, then renders the controller's listeners.
 */
package com.pelvavik.plugin;

import android.view.View;

/** 网页就绪：显示并渲染监听 Page ready: shows it and renders the controller's listeners */
public class WebReadyCallback {
    public final AdViewController controller;
    public final WebAdRenderer renderer;

    public WebReadyCallback(AdViewController controller, WebAdRenderer renderer) {
        this.controller = controller;
        this.renderer = renderer;
    }

    public void onReady() {
        this.renderer.webView.setVisibility(View.VISIBLE);
        // Render is flagged done before the listeners are rendered.
        AdViewController.setRenderDone(this.controller, true);
        AdViewController.renderListeners(this.controller);
    }
}
