package com.pelvavik.plugin;

/**
 * 模板广告加载器（回调所见）What the express load callbacks report to: the loaded ads, errors, and its event listener
 */
public abstract class ExpressAdLoader {
    /**
     * Read by the load callbacks to forward ad events.
     */
    public AdEventListener listener;

    public abstract void onAdLoaded(int index, LoadedAd ad);

    public abstract void onAdError(int index, int adType, int code, String message);
}
