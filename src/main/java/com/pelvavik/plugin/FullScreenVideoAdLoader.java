/*
 * Adapts the shared ad-load callback for full-screen video, reporting type 7: the first loaded
 * AdData is wrapped in a NativeAdProvider for the app, and errors pass on without their ad type.
 */
package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/** 全屏视频加载 Hands the app a full-screen video ad */
public class FullScreenVideoAdLoader implements AdLoadListener {
    public final FusionAdNative.FullScreenVideoAdLoadListener listener;

    public FullScreenVideoAdLoader(FusionAdNative.FullScreenVideoAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdType() {
        return 7;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        if (this.listener != null) {
            // Needs at least one ad, since get(0) on an empty list throws; ads after the first are
            // ignored.
            this.listener.onFullScreenVideoAdLoad(new NativeAdProvider(context, ads.get(0)));
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (this.listener != null) {
            this.listener.onError(code, message);
        }
    }
}
