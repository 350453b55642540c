/*
 * Forwards WebAdRenderer's page result to the controller's notifyLoad: true when the page
 * finishes, false on a main-frame error.
 */
package com.pelvavik.plugin;

/** 网页加载结果 Load result of WebAdRenderer's page */
public class WebLoadCallback {
    public final AdViewController controller;

    public WebLoadCallback(AdViewController controller) {
        this.controller = controller;
    }

    public void onLoad(boolean success) {
        this.controller.notifyLoad(success);
    }
}
