package com.pelvavik.plugin;

/**
 * 视图挂载回调 Told when an ad view is attached to a window
 */
public interface AttachCallback {
    /**
     * BannerAdWrapper's callback reports a show only on the first call.
     */
    void onAttached();
}
