package com.pelvavik.plugin;

/** 视频已可显示 The video view shows its picture: renders the controller's listeners */
public class RenderListener {
    public final AdViewController controller;

    public RenderListener(AdViewController controller) {
        this.controller = controller;
    }

    public void onRender() {
        // Same flag the preload callback sets, and it is set before the listeners run.
        AdViewController.setRenderDone(this.controller, true);
        AdViewController.renderListeners(this.controller);
    }
}
