package com.pelvavik.plugin;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.api.InterstitialAd;

public class InterstitialAdAdapter implements AdEventListener {
    public FusionAdNative.InterstitialAdLoadListener loadListener;
    public InterstitialAd.AdInteractionListener interactionListener;

    public InterstitialAdAdapter(FusionAdNative.InterstitialAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onInterstitialLoaded(AdObject item) {
        if (loadListener != null) {
            InterstitialAd ad = new InterstitialAdWrapper(this, item);
            loadListener.onInterstitialAdLoad(ad);
        }
    }

    @Override
    public void onError(int adId, int errorCode, String message) {
        if (loadListener != null) {
            loadListener.onError(errorCode, message);
        }
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }
}
