/*
 * Creates one template-rendered NativeExpressAd per item that the base loader asks for, and keeps
 * each in a list it hands back. Each ad reports to the loader's own ad listener.
 */
package com.pelvavik.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板广告加载器 Express ad loader of the plug-in's own ads: one template-rendered express ad per item
 */
public class TemplateExpressAdLoader extends NativeExpressAdBase {
    public final List<NativeExpressAd> expressAds = new ArrayList<>();

    public TemplateExpressAdLoader(Context context, RequestConfig requestConfig, AdLoadOptions options, ExpressAdCallback callback) {
        super(context, requestConfig, options, callback);
    }

    @Override
    public NativeExpressAd createExpressAd(Context context, RequestConfig requestConfig, AdSlotConfig adSlotConfig, int requestId, long requestTime, NativeExpressAdBase adLoader) {
        NativeExpressAd ad = new NativeExpressAd(context, requestConfig, adSlotConfig, (ExpressAdCallback) adLoader.adListener);
        // Ads pile up across loads; nothing shown removes them.
        expressAds.add(ad);
        return ad;
    }

    @Override
    public List<NativeExpressAd> getExpressAds() {
        // Returns the list itself, not a copy, so changes by the caller affect this loader.
        return expressAds;
    }
}
