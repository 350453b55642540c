package com.pelvavik.plugin;

import android.util.SparseArray;

/**
 * 按类型登记的软缓存 Soft-cached ads by type
 */
public class SoftCacheRegistry {
    /**
     * Keyed by int ad type. The SparseArray is raw, so values are untyped.
     */
    public static final SparseArray entries = new SparseArray();
}
