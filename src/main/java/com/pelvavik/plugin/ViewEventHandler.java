package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.api.FullScreenVideoAd;

/** 视频结束：告知应用 End of the view's video: tells the app when it completed */
public class ViewEventHandler implements AdCallback {
    public final DownloadButtonView view;

    public ViewEventHandler(DownloadButtonView view) {
        this.view = view;
    }

    @Override
    public void onResult(boolean completed) {
        FullScreenVideoAd.FullScreenVideoAdInteractionListener listener = this.view.provider.listener;
        // Only a completed end is reported; failures, and a missing listener, are ignored.
        if (completed && listener != null) {
            listener.onVideoComplete();
        }
    }
}
