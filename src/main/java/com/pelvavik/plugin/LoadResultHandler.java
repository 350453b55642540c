package com.pelvavik.plugin;

import android.widget.ProgressBar;

/** 加载结果：收起进度条 Load result of the view's creative: removes the progress bar */
public class LoadResultHandler implements AdCallback {
    public final DownloadButtonView view;
    public final AdViewController controller;
    public final boolean portrait;
    public final ProgressBar progressBar;

    public LoadResultHandler(DownloadButtonView view, AdViewController controller, boolean portrait, ProgressBar progressBar) {
        this.view = view;
        this.controller = controller;
        this.portrait = portrait;
        this.progressBar = progressBar;
        // 视图关闭时释放此控制器 The view releases this controller when it closes
        view.adController = controller;
    }

    @Override
    public void onResult(boolean success) {
        // The progress bar is removed whether the load succeeded or failed.
        this.view.removeView(this.progressBar);
    }
}
