package com.pelvavik.plugin;

/**
 * 渠道回调基类 Base of the load callbacks: ad type, index of the load and source of the loaded ad
 */
public abstract class BaseAdCallback {
    public final int adType;
    public int index;
    public int source;

    public BaseAdCallback(int adType) {
        this.adType = adType;
    }

    /** 记下广告来源，供错误转换 Keeps the loaded ad's source for error mapping */
    public void prepareAd(LoadedAd ad) {
        // Overwritten on each call, so it holds the source of the last prepared ad.
        source = ad.getAdType();
    }
}
