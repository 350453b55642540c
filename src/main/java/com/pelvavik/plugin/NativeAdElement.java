package com.pelvavik.plugin;

import android.content.Context;

/** 原生广告元素 The native ad behind a native ad view */
public class NativeAdElement {
    public final AdData adData;
    public final AdContainerView nativeAd;

    public NativeAdElement(Context context, AdData adData) {
        this.adData = adData;
        // The container view is built at once, with the context given here.
        this.nativeAd = new AdContainerView(context, adData);
    }
}
