/*
 * Forwards download status changes and clicks of a native ad to the app's
 * NativeStatusChangeListener; when that listener is null, both events are dropped.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/**
 * 状态监听适配 Tells the app's status listener about downloads and clicks
 */
public class NativeStatusChangeAdapter implements NativeAd.NativeStatusChangeListener {
    public final NativeAdWrapper wrapper;
    public final NativeAd.NativeStatusChangeListener listener;

    public NativeStatusChangeAdapter(NativeAdWrapper wrapper, NativeAd.NativeStatusChangeListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onStatusChanged(int downloadStatus, int progress) {
        if (listener != null) {
            // Status and progress pass through unchanged.
            listener.onStatusChanged(downloadStatus, progress);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
