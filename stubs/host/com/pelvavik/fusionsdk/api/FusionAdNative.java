// Stand-in for the host SDK's ad-loading API: the load listeners that an app hands to the plug-in.
package com.pelvavik.fusionsdk.api;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;

import java.util.List;

public interface FusionAdNative {
    interface AdListener {
        void onError(int code, String message);
    }

    interface SplashAdLoadListener extends AdListener {
        void onSplashAdLoad(SplashAd ad);
    }

    interface BannerAdLoadListener extends AdListener {
        void onBannerAdLoad(BannerAd ad);
    }

    interface InterstitialAdLoadListener extends AdListener {
        void onInterstitialAdLoad(InterstitialAd ad);
    }

    interface FeedAdLoadListener extends AdListener {
        void onFeedAdLoad(List<NativeAd> ads);
    }

    interface NativeExpressAdLoadListener extends AdListener {
        void onNativeExpressAdLoad(List<ExpressAd> ads);
    }

    interface RewardVideoAdLoadListener extends AdListener {
        void onRewardVideoAdLoad(RewardVideoAd ad);
    }

    interface FullScreenVideoAdLoadListener extends AdListener {
        void onFullScreenVideoAdLoad(FullScreenVideoAd ad);
    }

    interface DrawAdLoadListener extends AdListener {
        void onDrawAdLoad(List<NativeAd> ads);
    }
}
