package com.pelvavik.plugin;

import android.widget.FrameLayout;

/** 渲染完成后加上应用信息栏 Adds the app info bar, with its download button, once the creative is rendered */
public class DownloadViewCallback implements AdRenderable {
    public final DownloadButtonView view;
    public final AdViewController controller;
    public boolean portrait;

    public DownloadViewCallback(DownloadButtonView view, AdViewController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void render(FrameLayout container) {
        // Only the first render adds the info bar and its click listener. Later renders leave it
        // as it is, so no second bar appears.
        if (this.view.infoView == null) {
            DownloadButtonView.addInfoView(this.view);
            this.view.infoView.setOnClickListener(this.controller.downloadHandler);
        }
    }
}
