package com.pelvavik.plugin;

import android.util.SparseArray;

import java.lang.ref.SoftReference;

/**
 * 软缓存条目信息
 */
public class SoftCacheEntry {
    /**
     * 类型
     */
    public int type;
    /**
     * 软引用
     */
    public SoftReference softReference;
    /**
     * 状态
     */
    public int state = 1;
    /**
     * 优先级
     */
    public int priority;

    public SoftCacheEntry(int type, int priority) {
        this.type = type;
        this.priority = priority;
    }

    /**
     * 移除缓存项（仅类型 7 和 8）
     */
    public static void removeCachedType(SoftCacheEntry entry) {
        int type = entry.type;
        SparseArray cache = SoftCacheRegistry.entries;
        if (type == 7 || type == 8) {
            cache.remove(type);
        }
    }

    public final void clearReference() {
        if (softReference != null) {
            softReference.clear();
        }
        softReference = null;
    }

    /**
     * 根据条件设置软引用
     */
    public void updateReference(CacheableAd ad) {
        if (state == 3) {
            clearReference();
        } else if(state == 1 || state == 2) {
            if (softReference != null) {
                softReference.clear();
            }
            softReference = new SoftReference(ad);
        }
    }
}
