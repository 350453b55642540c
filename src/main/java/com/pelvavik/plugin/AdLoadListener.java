package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/**
 * 广告加载回调 What CommonUtils.loadAd hands the loaded ads to
 */
public interface AdLoadListener {
    /** 广告类型 1..8 Ad type, as AdLoaderDispatcher numbers it */
    int getAdType();

    /** 主线程回调，ads 不为空 Called on the main thread with at least one ad */
    void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads);

    /**
     * Reports a failed load with the ad type it was for.
     */
    void onError(int adType, int code, String message);
}
