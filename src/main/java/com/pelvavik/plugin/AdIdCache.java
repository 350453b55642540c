package com.pelvavik.plugin;

/**
 * 广告标识缓存 Process-wide cache of the advertising id
 */
public class AdIdCache {
    /**
     * Static and unsynchronized; null until something stores an id.
     */
    public static String adId;
}
