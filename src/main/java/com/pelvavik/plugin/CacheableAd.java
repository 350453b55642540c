package com.pelvavik.plugin;

/**
 * 可放入软缓存的广告 An ad that SoftCacheEntry can hold softly
 */
public interface CacheableAd {
}
