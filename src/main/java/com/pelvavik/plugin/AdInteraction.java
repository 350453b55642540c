package com.pelvavik.plugin;

/**
 * 点击回调与广告对象 The click callback of an ad and the ad object it is told about
 */
public class AdInteraction {
    public final AdClickCallback clickListener;
    public final Object ad;

    /**
     * AdContainerView passes itself as both the listener and the ad.
     */
    public AdInteraction(AdClickCallback clickListener, Object ad) {
        this.clickListener = clickListener;
        this.ad = ad;
    }
}
