/*
 * Adapts the shared ad-load callback for feed ads, reporting type 4. Each loaded AdData becomes a
 * NativeAdWrapper around a fresh AdContainerView, and the whole list goes to the app's feed
 * listener; errors pass on without their ad type. A null listener drops both.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.ads.nativ.NativeAd;
import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告加载器 Feed (native) ad loader: one NativeAdWrapper per ad
 */
public class FeedAdLoader implements AdLoadListener {
    public final FusionAdNative.FeedAdLoadListener loadListener;

    public FeedAdLoader(FusionAdNative.FeedAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        if (loadListener != null) {
            loadListener.onFeedAdLoad(toNativeAds(context, ads));
        }
    }

    /**
     * Shared with DrawAdLoader; keeps the input order, and an empty input gives an empty list, not
     * null.
     */
    public static List<NativeAd> toNativeAds(Context context, List<AdData> ads) {
        List<NativeAd> list = new ArrayList<>();
        for (AdData ad : ads) {
            list.add(new NativeAdWrapper(new AdContainerView(context, ad)));
        }
        return list;
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (loadListener != null) {
            loadListener.onError(code, message);
        }
    }
}
