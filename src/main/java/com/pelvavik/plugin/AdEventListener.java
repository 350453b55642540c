/*
 * Listener for interstitial loads, turning the generic ads-loaded callback into an interstitial ad
 * object.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/**
 * 内部广告事件监听 Internal ad event listener of the plug-in's adapters
 */
public interface AdEventListener extends AdLoadListener {
    void onInterstitialLoaded(AdObject ad);

    void onError(int adType, int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    @Override
    default int getAdType() {
        return 3;
    }

    @Override
    default void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        // Only the first ad is used, since the load contract promises at least one; the new object
        // reports back to this listener.
        onInterstitialLoaded(new InterstitialAdObject(ads.get(0), this));
    }
}
