package com.pelvavik.plugin;

import java.util.List;

/**
 * 加载结果 What an ad load returns: its source type and the express ads it made
 */
public interface LoadedAd {
    /**
     * Type code of the loader that produced the ads.
     */
    int getAdType();

    List<NativeExpressAd> getExpressAds();
}
