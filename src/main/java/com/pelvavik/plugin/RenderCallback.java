/*
 * Relays the outcome of the controller's video preload. A finished download marks the controller
 * as rendered and reports a successful load; an error reports a failed load without touching the
 * render flag.
 */
package com.pelvavik.plugin;

import java.io.File;

/** 视频预加载回调 Callback of the video preload started by AdViewController.renderAd */
public class RenderCallback implements TaskListener {
    public final AdViewController controller;

    public RenderCallback(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(AdRequest task, File file) {
        // The flag is set before notifyLoad, so listeners already see the controller as rendered.
        AdViewController.setRenderDone(this.controller, true);
        this.controller.notifyLoad(true);
    }

    @Override
    public void onError(AdRequest task, Exception error) {
        this.controller.notifyLoad(false);
    }
}
