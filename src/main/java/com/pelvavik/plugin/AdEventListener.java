package com.pelvavik.plugin;

/**
 * 内部广告事件监听 Internal ad event listener of the plug-in's adapters
 */
public interface AdEventListener {
    void onInterstitialLoaded(AdObject ad);

    void onError(int adType, int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
