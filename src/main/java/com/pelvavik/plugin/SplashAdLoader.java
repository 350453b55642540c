/*
 * Adapts the plug-in's load result to the app's splash listener: the app gets a SplashView of the
 * loaded ad or the error code and message.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/**
 * 开屏广告加载器 Splash ad loader
 */
public class SplashAdLoader implements AdLoadListener {
    public final FusionAdNative.SplashAdLoadListener loadListener;

    public SplashAdLoader(FusionAdNative.SplashAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        // Only the first ad of the list is used, so the list must hold at least one entry; with no
        // listener the result is dropped.
        if (loadListener != null) {
            loadListener.onSplashAdLoad(new SplashView(context, ads.get(0)));
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (loadListener != null) {
            loadListener.onError(code, message);
        }
    }
}
