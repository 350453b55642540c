package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.fusionsdk.api.BannerAd;
import com.pelvavik.fusionsdk.api.FusionAdNative;

/**
 * 横幅广告加载器
 * Banner ad loader
 */
public class BannerAdLoader implements BannerAdListener {

    public FusionAdNative.BannerAdLoadListener loadListener;

    public BannerAd.AdInteractionListener interactionListener;
    public BannerAdLoader(FusionAdNative.BannerAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdLoad(BannerAdData bannerAd) {
        if (loadListener != null) {
            loadListener.onBannerAdLoad(new BannerAdWrapper(this, bannerAd));
        }
    }

    @Override
    public void onError(int adType, int errorCode, String errorMsg) {
        if (loadListener != null) {
            loadListener.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null) {
            interactionListener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdClicked(View view) {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }
}
