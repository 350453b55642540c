/*
 * Pairs a loaded AdData with the context its banner views are built in.
 */
package com.pelvavik.plugin;

import android.content.Context;

/**
 * 已加载的横幅广告 Loaded banner ad
 */
public class BannerAdData {
    public final Context context;
    public final AdData adData;

    public BannerAdData(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }
}
