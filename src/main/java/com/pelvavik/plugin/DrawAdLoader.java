/*
 * Adapts the shared ad-load callback for draw ads, reporting type 8: loaded AdData becomes
 * NativeAd wrappers through FeedAdLoader.toNativeAds and goes to the app's listener.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/**
 * Draw 视频流广告加载器 Draw (vertical video feed) ad loader
 */
public class DrawAdLoader implements AdLoadListener {
    public final FusionAdNative.DrawAdLoadListener loadListener;

    public DrawAdLoader(FusionAdNative.DrawAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        if (loadListener != null) {
            loadListener.onDrawAdLoad(FeedAdLoader.toNativeAds(context, ads));
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (loadListener != null) {
            // The adType argument is dropped; the app sees only code and message.
            loadListener.onError(code, message);
        }
    }
}
