/*
 * Forwards a native ad's video start, pause, completion and error to the app's NativeVideoListener
 * unchanged. Each event is dropped when the app gave a null listener, so callers need no null
 * check of their own.
 */
package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

/**
 * 视频监听适配 Tells the app's video listener about the ad's video
 */
public class NativeVideoAdapter implements NativeAd.NativeVideoListener {
    public final NativeAdWrapper wrapper;
    public final NativeAd.NativeVideoListener listener;

    public NativeVideoAdapter(NativeAdWrapper wrapper, NativeAd.NativeVideoListener listener) {
        this.wrapper = wrapper;
        this.listener = listener;
    }

    @Override
    public void onVideoStart() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public void onVideoPause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onVideoCompleted() {
        if (listener != null) {
            listener.onVideoCompleted();
        }
    }

    @Override
    public void onVideoError(int code, String message) {
        if (listener != null) {
            // The error code and message go through as given, with no mapping.
            listener.onVideoError(code, message);
        }
    }
}
