package com.pelvavik.plugin;

import android.view.View;

/** 信息栏点击：下载应用或打开落地页 Info-bar click: starts the app download or opens the landing page */
public class DownloadClickHandler implements View.OnClickListener {
    public final DownloadButtonView view;
    public final DownloadViewCallback callback;

    public DownloadClickHandler(DownloadButtonView view, DownloadViewCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Every click goes to the view's onAdClick, whichever view was clicked.
        this.view.onAdClick();
    }
}
